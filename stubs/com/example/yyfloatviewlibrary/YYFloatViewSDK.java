/*
 * Stand-in for the floating-view library (com.example.yyfloatviewlibrary): keeps overlay windows
 * by tag and puts them on screen through WindowManager.addView (TYPE_APPLICATION_OVERLAY, or
 * TYPE_PHONE before Android 8). Build, show, hide, move to a centre, swap the content view, resize,
 * change alpha and destroy, as the app calls them. Window work runs on the main thread.
 */
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YYFloatViewSDK {
    private static final String TAG = "YYFloatViewSDK";
    private static final YYFloatViewSDK sInstance = new YYFloatViewSDK();

    private final Map<String, YYFloatView> mViews = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private YYFloatViewSDK() {
    }

    public static YYFloatViewSDK getInstance() {
        return sInstance;
    }

    public Builder getBulider(Context context) {
        return new Builder(context);
    }

    /**
     * The content view of the overlay under this tag, or null when none was built (or it was
     * destroyed).
     */
    public View getView(String tag) {
        if (tag == null) {
            return null;
        }
        YYFloatView floatView = mViews.get(tag);
        return floatView == null ? null : floatView.getContentView();
    }

    public void show(String tag) {
        final YYFloatView floatView = find(tag);
        if (floatView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                showNow(floatView);
            }
        });
    }

    public void hide(String tag) {
        final YYFloatView floatView = find(tag);
        if (floatView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                floatView.setVisibility(View.GONE);
            }
        });
    }

    public void destroy(String tag) {
        if (tag == null) {
            return;
        }
        final YYFloatView floatView = mViews.remove(tag);
        if (floatView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                removeWindow(floatView);
            }
        });
    }

    /**
     * Moves the overlay so its centre lies on the given screen point and shows it.
     */
    public void showCenter(String tag, final int centerX, final int centerY) {
        final YYFloatView floatView = find(tag);
        if (floatView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                placeCenter(floatView, centerX, centerY);
                floatView.updateLayout();
                showNow(floatView);
            }
        });
    }

    public void updateView(String tag, final View view) {
        final YYFloatView floatView = find(tag);
        if (floatView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (floatView.getContentView() != view) {
                    floatView.setContentView(view);
                } else if (view != null) {
                    view.invalidate();
                }
                showNow(floatView);
            }
        });
    }

    public void updateSizeAndshow(String tag, final int width, final int height) {
        final YYFloatView floatView = find(tag);
        if (floatView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams params = floatView.getParams();
                params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
                floatView.updateLayout();
                showNow(floatView);
            }
        });
    }

    public void updateAlphaAndshow(String tag, final float alpha) {
        final YYFloatView floatView = find(tag);
        if (floatView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                floatView.getParams().alpha = Math.max(0f, Math.min(1f, alpha));
                floatView.updateLayout();
                showNow(floatView);
            }
        });
    }

    private YYFloatView find(String tag) {
        return tag == null ? null : mViews.get(tag);
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    private void showNow(final YYFloatView floatView) {
        floatView.setVisibility(View.VISIBLE);
        if (floatView.getParent() == null) {
            try {
                WindowManager windowManager = (WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(floatView, floatView.getParams());
            } catch (Exception e) {
                // No overlay permission, or the window is refused: the overlay stays off screen.
                Log.e(TAG, "addView failed: " + e);
                return;
            }
        }
        final int duration = floatView.mShowDuration;
        if (duration > 0) {
            mMainHandler.removeCallbacksAndMessages(floatView);
            mMainHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    floatView.setVisibility(View.GONE);
                }
            }, floatView, android.os.SystemClock.uptimeMillis() + duration);
        }
    }

    private void removeWindow(YYFloatView floatView) {
        mMainHandler.removeCallbacksAndMessages(floatView);
        try {
            if (floatView.getParent() != null) {
                WindowManager windowManager = (WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeViewImmediate(floatView);
            }
        } catch (Exception e) {
            Log.e(TAG, "removeView failed: " + e);
        }
    }

    private static void placeCenter(YYFloatView floatView, int centerX, int centerY) {
        WindowManager.LayoutParams params = floatView.getParams();
        int width = params.width;
        int height = params.height;
        if (width <= 0 || height <= 0) {
            int screenWidth = floatView.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = floatView.getResources().getDisplayMetrics().heightPixels;
            floatView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
            if (width <= 0) {
                width = params.width == WindowManager.LayoutParams.MATCH_PARENT ? screenWidth : floatView.getMeasuredWidth();
            }
            if (height <= 0) {
                height = params.height == WindowManager.LayoutParams.MATCH_PARENT ? screenHeight : floatView.getMeasuredHeight();
            }
        }
        params.x = centerX - width / 2;
        params.y = centerY - height / 2;
    }

    public class Builder {
        private final Context mContext;
        private String mTag;
        private int mStartX;
        private int mStartY;
        private int mCenterX;
        private int mCenterY;
        private int mWidth;
        private int mHeight;
        private YYFloatView.FloatType mFloatType = YYFloatView.FloatType.NoTouch;
        private View mView;
        private int mShowDuration = -1;
        private YYFloatView.OnMoveListener mOnMoveListener;
        private YYFloatView.OnViewClickListener mOnViewClickListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setStartX(int startX) {
            mStartX = startX;
            return this;
        }

        public Builder setStartY(int startY) {
            mStartY = startY;
            return this;
        }

        public Builder setCenterX(int centerX) {
            mCenterX = centerX;
            return this;
        }

        public Builder setCenterY(int centerY) {
            mCenterY = centerY;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setFloatType(YYFloatView.FloatType floatType) {
            mFloatType = floatType;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /**
         * Milliseconds the overlay stays visible after each show; -1 (or 0) keeps it up.
         */
        public Builder setShowDuration(int showDuration) {
            mShowDuration = showDuration;
            return this;
        }

        public Builder setOnMoveListener(YYFloatView.OnMoveListener onMoveListener) {
            mOnMoveListener = onMoveListener;
            return this;
        }

        public Builder setOnViewClickListener(YYFloatView.OnViewClickListener onViewClickListener) {
            mOnViewClickListener = onViewClickListener;
            return this;
        }

        /**
         * Registers the overlay under its tag (replacing one with the same tag) and shows it.
         */
        public void build() {
            final String tag = mTag == null ? String.valueOf(System.identityHashCode(this)) : mTag;
            YYFloatView.FloatType type = mFloatType == null ? YYFloatView.FloatType.NoTouch : mFloatType;

            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            // A size of 0 wraps the content; a touch-through overlay with no size covers the screen
            // (path and rectangle marks are drawn in screen coordinates).
            int whole = type == YYFloatView.FloatType.NoTouch
                    ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = mWidth > 0 ? mWidth : whole;
            params.height = mHeight > 0 ? mHeight : whole;
            if (type == YYFloatView.FloatType.NoTouch) {
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            }
            params.x = mStartX;
            params.y = mStartY;

            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            final YYFloatView floatView = new YYFloatView(mContext, tag, windowManager, params, type, mView,
                    mOnViewClickListener, mOnMoveListener);
            floatView.mShowDuration = mShowDuration;
            final int centerX = mCenterX;
            final int centerY = mCenterY;

            final YYFloatView old = mViews.put(tag, floatView);
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (old != null) {
                        removeWindow(old);
                    }
                    if (centerX != 0 || centerY != 0) {
                        placeCenter(floatView, centerX, centerY);
                    }
                    showNow(floatView);
                }
            });
        }
    }
}
