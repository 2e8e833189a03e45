/*
 * Stand-in for the maker's watermark library (com.brabevel.yywaterimgviewlibrary): a frame whose
 * content the user zooms with two fingers (1x to 4x).
 */
package com.brabevel.yywaterimgviewlibrary.Core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public class MyZoomLayout extends FrameLayout {

    private final ScaleGestureDetector mDetector;
    private float mScale = 1f;

    public MyZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScale = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setScaleX(mScale);
                    getChildAt(i).setScaleY(mScale);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        return event.getPointerCount() > 1 || super.onTouchEvent(event);
    }
}
