/*
 * Relative layout that measures itself square, using its width for both sides.
 */
package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec, so an exact 300 px width also makes the
        // height exactly 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
