/*
 * A RelativeLayout that takes its height from its width when measured, so that it comes out
 * square.
 */
package com.zenmeza.ycjiejin.BallSDK;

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
        // The width spec is passed for both dimensions. For example, an exact width of 120px makes
        // the height an exact 120px as well, and the height spec the parent supplied is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


}
