/*
 * Draws a swipe gesture as a red dot at the start point, a thick red line and a triangular
 * arrowhead at the end point. The four coordinates are shared fields. The constructor and change
 * place them at fixed fractions of the display size, setData sets them from outside, and touch
 * dragging moves them. Each of these paths ends in invalidate, so onDraw clamps and repaints the
 * points. The getters read back whatever onDraw last left in the fields.
 */
package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.Base.MyApp;

public class SwipeView extends View {

    private static final String TAG = "PointView";
    /**
     * Display size, read once in the constructor and never refreshed here; used for default
     * placement, for change and for onDraw's clamping.
     */
    private int mWidth, mHeight;
    private Paint mPaint;
    private Paint mPaintLine;
    private int mCententX0;
    private int mCententY0;
    private int mCententX1;



    private int mCententY1;
    private int mPointAngle;// 旋转角度
    private boolean mHasInsign0 = false;// 是否在第一个点上
    private boolean mHasInsign1 = false;// 是否在第二个点上
    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);// 反锯齿
        mPaintLine = new Paint();
        mPaintLine.setColor(Color.RED);
        mPaintLine.setStrokeWidth(20);
        mPaintLine.setAntiAlias(true);

        // In landscape the roles swap, so X comes from mHeight and Y from mWidth. In portrait on a
        // 1080x1920 display the start is (135, 960) and the end is (945, 960), a left-to-right
        // swipe across the middle.
        if(ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())){
            mCententX0 = mWidth / 8;// 开始点X坐标
            mCententY0 = mHeight / 2;// 开始点Y坐标
            mCententX1 = mWidth * 7 / 8;// 结束点X坐标
            mCententY1 = mHeight / 2;// 结束点Y坐标
        }else{
            mCententX0 = mHeight / 8;// 开始点X坐标
            mCententY0 = mWidth / 2;// 开始点Y坐标
            mCententX1 = mHeight * 7 / 8;// 结束点X坐标
            mCententY1 = mWidth / 2;// 结束点Y坐标
        }
    }

    /**
     * Passes null attributes to the two-argument constructor, so the setup is the same either way.
     */
    public SwipeView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 防止错误
        if (mCententX0 <= 0) {
            mCententX0 = 0;
        }
        if (mCententY0 <= 0) {
            mCententY0 = 0;
        }
        if (mCententX1 <= 0) {
            mCententX1 = 0;
        }
        if (mCententY1 <= 0) {
            mCententY1 = 0;
        }
        if(ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())){
            // 竖屏时
            if (mCententX0 >= mWidth) {
                mCententX0 = mWidth;
            }
            if (mCententY0 >= mHeight) {
                mCententY0 = mHeight;
            }
            if (mCententX1 >= mWidth) {
                mCententX1 = mWidth;
            }
            if (mCententY1 >= mHeight) {
                mCententY1 = mHeight;
            }
        }else{
            // 横屏时
            if (mCententX0 >= mHeight) {
                mCententX0 = mHeight;
            }
            if (mCententY0 >= mWidth) {
                mCententY0 = mWidth;
            }
            if (mCententX1 >= mHeight) {
                mCententX1 = mHeight;
            }
            if (mCententY1 >= mWidth) {
                mCententY1 = mWidth;
            }
        }


        // 画点
        canvas.drawCircle(mCententX0, mCententY0, 25, mPaint);// 画点就是圆形

        // 画箭头
        Path path1 = new Path();
        // Triangle whose 60 px base sits on the end point, with its tip 60 px along +x; the canvas
        // rotation below turns that tip toward the swipe direction.
        path1.moveTo(mCententX1, mCententY1 - 30);// 此点为多边形的起点
        path1.lineTo(mCententX1, mCententY1 + 30);
        path1.lineTo(mCententX1 + 60, mCententY1);

        path1.close(); // 使这些点构成封闭的多边形

        // Vector from start to end. The offsets in the branches below, plus the 90 added at
        // rotate, make the total rotation equal, modulo 360, to the clockwise angle from +x to
        // this vector; for px > 0 and py > 0 it is atan(py/px) + 360.
        float px = mCententX1 - mCententX0;
        float py = mCententY1 - mCententY0;
        // 根据两点所在象限计算旋转角度
        if (px <= 0 & py >= 0) {
            // 1Q
            mPointAngle = (int) Math.toDegrees(Math
                    .atan((px * (-1)) / py));
        }
        if (px <= 0 & py <= 0) {
            // 2Q
            mPointAngle = (int) Math.toDegrees(Math
                    .atan((py * (-1)) / (px * (-1)))) + 90;
        }
        if (px >= 0 & py <= 0) {
            // 3Q
            mPointAngle = (int) Math.toDegrees(Math
                    .atan((px) / ((-1) * py)))
                    + 180;
        }
        // The tests overlap on the axes, so several may match and the last one wins. Rightward,
        // with px = 810 and py = 0, the third and fourth both match and the fourth sets 270, so
        // rotating by 360 leaves the tip pointing right. Coinciding points reach this branch with
        // atan(NaN), which casts to 0, giving 270.
        if (py >= 0 & px >= 0) {
            // 4Q
            mPointAngle = (int) Math.toDegrees(Math.atan((py) / (px))) + 270;

        }

        canvas.drawLine(mCententX0, mCententY0, mCententX1, mCententY1,
                mPaintLine);
        // The rotation is about the end point and affects only drawing done after it, so the dot
        // and line already drawn stay put while only the arrowhead turns.
        canvas.rotate(mPointAngle + 90, mCententX1, mCententY1);

        // 画箭头
        canvas.drawPath(path1, mPaint);


    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 抬起点
                mHasInsign0 = false;
                mHasInsign1 = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mHasInsign0) {
                    mCententX0 = (int) event.getX();
                    mCententY0 = (int) event.getY();
                    invalidate();
                }
                if (mHasInsign1) {
                    mCententX1 = (int) event.getX();
                    mCententY1 = (int) event.getY();
                    invalidate();
                }
                break;
            // A touch grabs a point if it lands in the 80x80 box (±40 px) around it; when both
            // boxes contain the touch, both flags are set and MOVE drags both points to the
            // finger.
            case MotionEvent.ACTION_DOWN:
                int mX = (int) event.getX();
                int mY = (int) event.getY();
                if (mX >= (mCententX0 - 40) && mX <= (mCententX0 + 40)
                        && mY >= (mCententY0 - 40) && mY <= (mCententY0 + 40)) {
                    mHasInsign0 = true;
                }
                if (mX >= (mCententX1 - 40) && mX <= (mCententX1 + 40)
                        && mY >= (mCententY1 - 40) && mY <= (mCententY1 + 40)) {
                    mHasInsign1 = true;
                }
                break;
            default:
                break;

        }
        // Returning true for DOWN is what keeps MOVE and UP events coming for the rest of the
        // gesture.
        return true;
    }

    /**
     * 按滑动方向重置开始点和结束点
     *
     * @param position "up"、"down"、"left" 或 "right"
     */
    public void change(String position) {
        int nWidth,nHeight;
        // Uses the constructor's orientation swap for the width and height the points are placed
        // against.
        if(ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())){
            nWidth = mWidth;
            nHeight = mHeight;
        }else{
            nWidth = mHeight;
            nHeight = mWidth;
        }
        // A null position throws NullPointerException from the string switch, while an unknown
        // string leaves the points unchanged but still repaints. For "up" on a 1080x1920 portrait
        // display, the start becomes (540, 1680) and the end (540, 240).
        switch (position) {
            case "left":
                mCententX0 = nWidth * 7 / 8;
                mCententY0 = nHeight / 2;
                mCententX1 = nWidth / 8;
                mCententY1 = nHeight / 2;
                break;

            case "right":
                // 因为向右滑动，所以开始点在左边
                mCententX0 = nWidth / 8;
                mCententY0 = nHeight / 2;
                mCententX1 = nWidth * 7 / 8;
                mCententY1 = nHeight / 2;

                break;

            case "up":
                // 因为向上滑动，所以开始点在下边
                mCententX0 = nWidth / 2;
                mCententY0 = nHeight * 7 / 8;
                mCententX1 = nWidth / 2;
                mCententY1 = nHeight / 8;

                break;

            case "down":
                // 因为向下滑动，所以开始点在上边
                mCententX0 = nWidth / 2;
                mCententY0 = nHeight / 8;
                mCententX1 = nWidth / 2;
                mCententY1 = nHeight * 7 / 8;
                break;

            default:
                break;
        }

        invalidate();
    }

    /**
     * These return the stored fields, which onDraw clamps in place, so after a draw they can
     * differ from the values passed to setData.
     */
    public int getCententX0() {
        return mCententX0;
    }

    public int getCententY0() {
        return mCententY0;
    }

    public int getCententX1() {
        return mCententX1;
    }

    public int getCententY1() {
        return mCententY1;
    }

    /**
     * 设置开始点和结束点，坐标限制在屏幕范围内；全为0时忽略
     */
    public void setData(int cententX0, int cententY0, int cententX1,
                        int cententY1) {

        // Any single nonzero argument lets the call through; only all four being zero is ignored.
        if (cententX0 == 0 && cententY0 == 0 && cententX1 == 0
                && cententY1 == 0)
            return;

        mCententX0 = cententX0;
        mCententY0 = cententY0;
        mCententX1 = cententX1;
        mCententY1 = cententY1;
        // The bounds here come from MyApp.mWidth and MyApp.mHeight, not this view's display
        // fields, and are not swapped by orientation. With MyApp.mHeight at 1920, setData(-5,
        // 3000, 100, 200) stores (0, 1920, 100, 200).
        if (mCententY0 < 0) {
            mCententY0 = 0;
        }
        if (mCententY0 > MyApp.mHeight) {
            mCententY0 = MyApp.mHeight;
        }
        if (mCententY1 < 0) {
            mCententY1 = 0;
        }
        if (mCententY1 > MyApp.mHeight) {
            mCententY1 = MyApp.mHeight;
        }
        if (mCententX0 < 0) {
            mCententX0 = 0;
        }
        if (mCententX0 > MyApp.mWidth) {
            mCententX0 = MyApp.mWidth;
        }
        if (mCententX1 < 0) {
            mCententX1 = 0;
        }
        if (mCententX1 > MyApp.mWidth) {
            mCententX1 = MyApp.mWidth;
        }

        invalidate();

    }
}
