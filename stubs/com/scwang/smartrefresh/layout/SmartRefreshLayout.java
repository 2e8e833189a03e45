/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a FrameLayout holding one
 * scrolling content view. Pulling down when the content is at its top refreshes, pulling up at its
 * bottom loads more (when enabled); a spinner shows at the top or bottom until finishRefresh or
 * finishLoadMore. Inflatable from a layout.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;

    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = true;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Shows the refresh spinner and calls the refresh listener (after the current work on the main
     * thread), unless a refresh or load-more is already going on.
     */
    public void autoRefresh() {
        if (!mRefreshing && !mLoading) {
            startRefresh();
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                settle();
            }
        }, Math.max(0, delayed));
    }

    @Override
    public void finishLoadMore(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoading = false;
                settle();
            }
        }, Math.max(0, delayed));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private ProgressBar spinner(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        int size = mTriggerDistance * 2 / 3;
        LayoutParams params = new LayoutParams(size, size, gravity | Gravity.CENTER_HORIZONTAL);
        int margin = mTriggerDistance / 6;
        params.topMargin = margin;
        params.bottomMargin = margin;
        bar.setVisibility(GONE);
        addView(bar, params);
        return bar;
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mHeader == null) {
            mHeader = spinner(Gravity.TOP);
        }
        mHeader.setVisibility(VISIBLE);
        mHeader.bringToFront();
        View content = content();
        if (content != null) {
            content.setTranslationY(mTriggerDistance);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        mLoading = true;
        if (mFooter == null) {
            mFooter = spinner(Gravity.BOTTOM);
        }
        mFooter.setVisibility(VISIBLE);
        mFooter.bringToFront();
        View content = content();
        if (content != null) {
            content.setTranslationY(-mTriggerDistance);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** Puts the content back and hides the spinners that have nothing left to show. */
    private void settle() {
        if (!mRefreshing && mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        if (!mLoading && mFooter != null) {
            mFooter.setVisibility(GONE);
        }
        View content = content();
        if (content != null && !mRefreshing && !mLoading) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mRefreshing || mLoading || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadMore && !content.canScrollVertically(1)) {
                    mDragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || mDragDirection == 0) {
            return super.onTouchEvent(event);
        }
        float dy = (event.getY() - mDownY) * DRAG_RATE;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 1) {
                    content.setTranslationY(Math.max(0, Math.min(dy, mTriggerDistance * 2)));
                } else {
                    content.setTranslationY(Math.min(0, Math.max(dy, -mTriggerDistance * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction == 1 && dy >= mTriggerDistance) {
                    startRefresh();
                } else if (direction == -1 && -dy >= mTriggerDistance) {
                    startLoadMore();
                } else {
                    settle();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                settle();
                return true;
            default:
                return true;
        }
    }
}
