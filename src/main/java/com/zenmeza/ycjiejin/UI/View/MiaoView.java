package com.zenmeza.ycjiejin.UI.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Aim marker laid over a picture: a cross at a point the user drags it to or steps with
 * change("left" / "right" / "up" / "down"); it reports its own size when laid out and the point
 * (in its own pixels) each time it moves, on the main thread.
 */
public class MiaoView extends View {

    public interface onSizeListener {
        void result(int with, int height);
    }

    public interface onLocationListener {
        void result(int x, int y);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private onSizeListener mOnSizeListener;
    private onLocationListener mOnLocationListener;
    private int mX = -1;
    private int mY = -1;

    public MiaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnSizeListener(onSizeListener listener) {
        mOnSizeListener = listener;
        if (listener != null && getWidth() > 0) {
            listener.result(getWidth(), getHeight());
        }
    }

    public void setOnLocationListener(onLocationListener listener) {
        mOnLocationListener = listener;
    }

    /** Steps the cross one pixel the way flag names; may be called from any thread. */
    public void change(final String flag) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int x = mX, y = mY;
                switch (flag) {
                    case "left":
                        x--;
                        break;
                    case "right":
                        x++;
                        break;
                    case "up":
                        y--;
                        break;
                    case "down":
                        y++;
                        break;
                }
                moveTo(x, y);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mX < 0) {
            mX = w / 2;
            mY = h / 2;
        }
        if (mOnSizeListener != null) {
            mOnSizeListener.result(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            moveTo((int) event.getX(), (int) event.getY());
        }
        return true;
    }

    private void moveTo(int x, int y) {
        mX = Math.max(0, Math.min(x, getWidth() - 1));
        mY = Math.max(0, Math.min(y, getHeight() - 1));
        invalidate();
        if (mOnLocationListener != null) {
            mOnLocationListener.result(mX, mY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mX < 0) {
            return;
        }
        canvas.drawCircle(mX, mY, 20, mPaint);
        canvas.drawLine(mX - 30, mY, mX + 30, mY, mPaint);
        canvas.drawLine(mX, mY - 30, mX, mY + 30, mPaint);
    }
}
