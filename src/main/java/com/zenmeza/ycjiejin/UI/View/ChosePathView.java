package com.zenmeza.ycjiejin.UI.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xiaoyi.intentsdklibrary.Bean.PointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the path a finger draws: its points and how long the drawing took (ms). The listener
 * hears the path each time the finger lifts, and an empty one after a reset.
 */
public class ChosePathView extends View {
    private final Paint mPaint = new Paint();
    private List<PointBean> mPointList = new ArrayList<>();
    private int mDuration;
    private long mDownTime;
    private onPathListener mOnPathListener;

    public ChosePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(8);
        mPaint.setAntiAlias(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PointBean point = new PointBean((int) event.getRawX(), (int) event.getRawY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPointList = new ArrayList<>();
                mDownTime = event.getEventTime();
                mPointList.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                mPointList.add(point);
                break;
            case MotionEvent.ACTION_UP:
                mPointList.add(point);
                mDuration = (int) (event.getEventTime() - mDownTime);
                if (mOnPathListener != null) {
                    mOnPathListener.result(mPointList, mDuration);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPointList == null || mPointList.isEmpty()) {
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        Path path = new Path();
        for (int i = 0; i < mPointList.size(); i++) {
            float x = mPointList.get(i).getX() - location[0];
            float y = mPointList.get(i).getY() - location[1];
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, mPaint);
    }

    public void setPointList(List<PointBean> pointList) {
        mPointList = pointList == null ? new ArrayList<PointBean>() : new ArrayList<>(pointList);
        invalidate();
    }

    public List<PointBean> getPointList() {
        return mPointList;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public int getDuration() {
        return mDuration;
    }

    public void resetPath() {
        mPointList = new ArrayList<>();
        mDuration = 0;
        invalidate();
        if (mOnPathListener != null) {
            mOnPathListener.result(mPointList, 0);
        }
    }

    public void setOnPathListener(onPathListener onPathListener) {
        mOnPathListener = onPathListener;
    }

    public interface onPathListener {
        void result(List<PointBean> list, int time);
    }
}
