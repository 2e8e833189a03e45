/*
 * Lets the user tap to place a series of points, drawing each as a semi-transparent red dot of
 * radius 30 px. Each lift of a finger appends one point. Every change to the list (add, reset,
 * remove last) passes the whole list to the listener and redraws.
 */
package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.xiaoyi.intentsdklibrary.Bean.PointBean;

import java.util.ArrayList;
import java.util.List;

public class PointChoseView extends View {
    private static final String TAG = "PointView";
    private Paint mPaint;
    private int mHeight;
    private int mWidth;
    private Paint mPaintLine;
    public onPointListListener mOnPointListListener;
    /**
     * Points are kept in tap order; the listener receives this same list object, so later taps
     * also change what it holds.
     */
    private List<PointBean> mPointBeanList = new ArrayList<>();

    public PointChoseView(Context context) {
        this(context, null);
    }


    public PointChoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        // An alpha of 135 out of 255 keeps whatever lies under the view visible through the dots.
        mPaint.setAlpha(135);
        mPaint.setAntiAlias(true);

        mPaintLine = new Paint();
        mPaintLine.setColor(Color.RED);
        mPaintLine.setAntiAlias(true);
    }
    public void setOnPointListListener(onPointListListener onPointListListener) {
        mOnPointListListener = onPointListListener;
    }

    public interface onPointListListener{
        void result(List<PointBean> points);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PointBean pointBean : mPointBeanList) {
            canvas.drawCircle(pointBean.getX(), pointBean.getY(), 30, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case  MotionEvent.ACTION_MOVE:
                break;
            // Only the lift of a finger adds a point, so dragging adds nothing and the point lands
            // where the finger left the screen.
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                mPointBeanList.add(new PointBean(x ,y));
                invalidate();
                if (mOnPointListListener != null){
                    mOnPointListListener.result(mPointBeanList);
                }
            break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view;
        // without it ACTION_UP would never arrive and no point would be added.
        return true;
    }
    //重新选点
    public void resetPoint() {
        mPointBeanList.clear();
        if (mOnPointListListener != null){
            mOnPointListListener.result(mPointBeanList);
        }
        invalidate();
    }
    //删除最后一个点
    public void desPoint() {
        int size = mPointBeanList.size();
        // The size check makes an extra undo on an empty list harmless, though the listener is
        // still told and the view redrawn.
        if (size > 0){
            mPointBeanList.remove(size - 1);
        }
        if (mOnPointListListener != null){
            mOnPointListListener.result(mPointBeanList);
        }
        invalidate();
    }
}
