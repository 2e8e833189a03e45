/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): a RecyclerView decoration that
 * leaves the given space (in px) round every item.
 */
package com.brabevel.yyviewsdklibrary;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public MyItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
