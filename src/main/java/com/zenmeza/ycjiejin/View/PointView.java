/*
 * Shows a crosshair: a red dot of radius 30 px with a horizontal and a vertical line through it,
 * starting at the display's center. Touches, the change nudges and setLocation move the center,
 * and touches and nudges report it to the listener. onDraw then clamps the center into the screen
 * and writes the clamped value back to the fields that the getters return. Whether the screen is
 * portrait is asked of the SDK at draw time, and in landscape the stored display size is used with
 * its axes swapped.
 */
package com.zenmeza.ycjiejin.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.StateBarUtil;
import com.zenmeza.ycjiejin.Base.MyApp;

public class PointView extends View {
    private static final String TAG = "PointView";
    private Paint mPaint;
    private int mCententX;
    private int mCententY;
    /**
     * The display size is read once in the constructor; nothing here updates it on rotation.
     */
    private int mHeight;
    private int mWidth;
    private Paint mPaintLine;
    public onLocationListener mOnLocationListener;

    public void setOnLocationListener(onLocationListener onLocationListener) {
        mOnLocationListener = onLocationListener;
    }

    public PointView(Context context) {
        this(context, null);
    }


    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
        Log.d(TAG, "mWidth001:"+mWidth + ":" + mHeight);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        mPaint.setAlpha(135);
        mPaint.setAntiAlias(true);

        mPaintLine = new Paint();
        mPaintLine.setColor(Color.RED);
        mPaintLine.setAntiAlias(true);

        // Example: a 1080 by 2340 display starts the center at (540, 1170).
        mCententX =  mWidth / 2;
        mCententY = mHeight / 2;

    }

    public interface onLocationListener{
        void result(int x,int y);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Negative values, for example from repeated left nudges, are pinned to 0 so the dot stays
        // at the left or top edge.
        if (mCententX <= 0){
            mCententX = 0;
        }
        if (mCententY <= 0){
            mCententY = 0;
        }
        if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
            //竖屏
            if (mCententX >= mWidth - 30){
                mCententX = mWidth - 30 ;
            }
            if (mCententY >= mHeight - 30){
                mCententY = mHeight - 30;
            }
            canvas.drawCircle(mCententX, mCententY, 30, mPaint);
            //画线
            canvas.drawLine(0, mCententY,mWidth, mCententY, mPaintLine);
            canvas.drawLine(mCententX,0, mCententX,mHeight, mPaintLine);

        } else {
            // Example: with 1080 by 2340 stored, Y is capped at 1050 and X at 2310.
            if (mCententY >= mWidth - 30){
                mCententY = mWidth - 30 ;
            }
            if (mCententX >= mHeight - 30){
                mCententX = mHeight - 30;
            }
            canvas.drawCircle(mCententX, mCententY, 30, mPaint);
            //画线
            canvas.drawLine(0, mCententY,mHeight + StateBarUtil.getStatusBarHeight(MyApp.getContext()), mCententY, mPaintLine);
            canvas.drawLine(mCententX,0, mCententX,mWidth, mPaintLine);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action, including down and each move, relocates the center, so the dot follows the
        // finger; returning true keeps the later events of the gesture coming.
        mCententX = (int) event.getX();
        mCententY = (int) event.getY();
        if (mOnLocationListener != null){
            mOnLocationListener.result(mCententX, mCententY);
        }
        invalidate();
        return true;
    }

    /**
     * Each call moves the center 2 px in the named direction; any other string leaves it in place
     * but still reports it and redraws.
     */
    public void change(String dir) {
        int stage = 0;
        try {
            switch (dir) {
                case "up":
                    mCententY -= 2;
                    break;
                case "down":
                    mCententY += 2;
                    break;
                case "left":
                    mCententX -= 2;
                    break;
                case "right":
                    mCententX += 2;
                    break;
            }
            // stage records how far the try got: 1 after the move and 2 after the listener call.
            stage = 1;

            if (mOnLocationListener != null){
                mOnLocationListener.result(mCententX, mCententY);
            }
            stage = 2;
            invalidate();
        }catch (Exception e){
            //出现异常宽在重新加载一边
            e.printStackTrace();
            // On failure only the parts not yet completed are repeated and the redraw is posted.
            try {
                // Once stage is past 0 the move has already happened, so the empty string matches
                // no case and the position is not moved twice.
                switch (stage > 0 ? "" : dir) {
                    case "up":
                        mCententY -= 2;
                        break;
                    case "down":
                        mCententY += 2;
                        break;
                    case "left":
                        mCententX -= 2;
                        break;
                    case "right":
                        mCententX += 2;
                        break;
                }

                if (stage < 2 && mOnLocationListener != null){
                    mOnLocationListener.result(mCententX, mCententY);
                }
                // postInvalidate may be called from any thread, unlike invalidate.
                postInvalidate();
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }
    }

    /**
     * 获取X坐标
     */
    public int getCententX() {
        return mCententX;
    }
    /**
     * 获取Y坐标
     */
    public int getCententY() {
        return mCententY;
    }
    /**
     * 重新设置坐标
     * @param cententX
     * @param cententY*/

    public void setLocation(int cententX, int cententY) {
        // (0, 0) is treated as no location and ignored, keeping the current center.
        if (cententX == 0 && cententY == 0){
            return;
        }
        mCententX = cententX;
        mCententY = cententY;
        int y = 0;
        int x = 0;
        // Example: in portrait with a 60 px status bar, (500, 40) gives y = -20, which is pinned
        // to 0, so the center becomes (500, 0).
        if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())){
            y = cententY - StateBarUtil.getStatusBarHeight(MyApp.getContext());
            x = cententX;
        }else {
            y = cententY;
            x = cententX - StateBarUtil.getStatusBarHeight(MyApp.getContext());
        }
        if (y < 0 ){
            y = 0;
        }
        // The upper bounds come from MyApp's stored size, not from the display size this view
        // read.
        if (y > MyApp.mHeight){
            y = MyApp.mHeight;
        }
        if (x < 0 ){
            x = 0 ;
        }
        if (x > MyApp.mWidth){
            x = MyApp.mWidth;
        }
        mCententX = x;
        mCententY = y;
        // Unlike touches and change, this does not call the listener.
        invalidate();
    }
}
