/*
 * Stand-in for the title-bar library (com.lmiot.tiblebarlibrary): the same bar as the UI kit's
 * TitleBarView (back arrow, title, menu button, each reported to the listener when tapped).
 */
package com.lmiot.tiblebarlibrary;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class LmiotTitleBar extends TitleBarView {

    public interface onItemClickListener extends TitleBarView.onItemClickListener {
    }

    public LmiotTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
