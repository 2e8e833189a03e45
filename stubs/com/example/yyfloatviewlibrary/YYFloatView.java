/*
 * Stand-in for the floating-view library (com.example.yyfloatviewlibrary): one overlay window. It
 * is the container added to the WindowManager; it holds the caller's content view and handles the
 * touch type (drag, drag-and-snap to a side, fixed, or not touchable) and the click and move
 * listeners.
 */
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class YYFloatView extends FrameLayout {

    /**
     * How the overlay answers touches: Move drags and stays where dropped, Slid drags and snaps to
     * the nearer side edge, Stop stays put and only clicks, NoTouch lets every touch pass through.
     */
    public enum FloatType {
        Move, Slid, Stop, NoTouch
    }

    public interface OnViewClickListener {
        void onClick(String tag, View view);
    }

    public interface OnMoveListener {
        void onMove(int startX, int startY);
    }

    private final String mTag;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams;
    private FloatType mFloatType;
    private View mContentView;
    private OnViewClickListener mOnViewClickListener;
    private OnMoveListener mOnMoveListener;
    private final int mTouchSlop;
    /** Milliseconds the overlay stays visible after each show; 0 or less keeps it up. */
    int mShowDuration = -1;

    private float mDownRawX;
    private float mDownRawY;
    private int mDownX;
    private int mDownY;
    private boolean mDragging;

    YYFloatView(Context context, String tag, WindowManager windowManager, WindowManager.LayoutParams params,
                FloatType floatType, View contentView,
                OnViewClickListener onViewClickListener, OnMoveListener onMoveListener) {
        super(context);
        mTag = tag;
        mWindowManager = windowManager;
        mParams = params;
        mFloatType = floatType == null ? FloatType.NoTouch : floatType;
        mOnViewClickListener = onViewClickListener;
        mOnMoveListener = onMoveListener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setContentView(contentView);
    }

    void setContentView(View contentView) {
        removeAllViews();
        mContentView = contentView;
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    View getContentView() {
        return mContentView;
    }

    WindowManager.LayoutParams getParams() {
        return mParams;
    }

    /**
     * The content's views get each touch first; what they leave comes to onTouchEvent. For Move and
     * Slid the container takes over a drag past the touch slop, unless the content under the finger
     * can scroll that way.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mFloatType != FloatType.Move && mFloatType != FloatType.Slid) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && !canScroll(this, ev.getRawX() - mDownRawX, ev.getRawY() - mDownRawY, (int) ev.getX(), (int) ev.getY())) {
            drag(ev);
        }
        return mDragging;
    }

    private void startTouch(MotionEvent event) {
        mDownRawX = event.getRawX();
        mDownRawY = event.getRawY();
        mDownX = mParams.x;
        mDownY = mParams.y;
        mDragging = false;
    }

    private void drag(MotionEvent event) {
        float dx = event.getRawX() - mDownRawX;
        float dy = event.getRawY() - mDownRawY;
        if (!mDragging && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
            mDragging = true;
        }
        if (mDragging && mFloatType != FloatType.Stop) {
            mParams.x = mDownX + (int) dx;
            mParams.y = mDownY + (int) dy;
            updateLayout();
        }
    }

    /** Whether a view under (x, y), given in view's coordinates, can scroll against a drag of (dx, dy). */
    private static boolean canScroll(View view, float dx, float dy, int x, int y) {
        if (Math.abs(dx) > Math.abs(dy) ? view.canScrollHorizontally(dx > 0 ? -1 : 1) : view.canScrollVertically(dy > 0 ? -1 : 1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int childX = x + view.getScrollX() - child.getLeft();
                int childY = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, dx, dy, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFloatType == FloatType.NoTouch) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(event);
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onClick(mTag, mContentView);
                    }
                } else if (mFloatType != FloatType.Stop) {
                    if (mFloatType == FloatType.Slid) {
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int width = getWidth();
                        mParams.x = (mParams.x + width / 2) < screenWidth / 2 ? 0 : Math.max(0, screenWidth - width);
                        updateLayout();
                    }
                    if (mOnMoveListener != null) {
                        mOnMoveListener.onMove(mParams.x, mParams.y);
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    void updateLayout() {
        if (getParent() != null) {
            try {
                mWindowManager.updateViewLayout(this, mParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
