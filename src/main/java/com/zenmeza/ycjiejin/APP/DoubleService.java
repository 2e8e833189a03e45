/*
 * Live wallpaper service whose engine draws a stored image of the system wallpaper and watches for
 * double taps on the home screen. On API 34 and above, a double tap is two "android.wallpaper.tap"
 * commands within 300 ms in onCommand; below that, touch events feed a GestureDetector whose G
 * listener gets onDoubleTap. Both paths log the tap position. The image is kept as a Base64 string
 * through DoubleUtils. When the engine becomes visible it draws that image, first capturing and
 * saving the system wallpaper if none is stored and image permission is held, and otherwise
 * requesting the permission.
 */
package com.zenmeza.ycjiejin.APP;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

public class DoubleService extends WallpaperService {

    private static final String TAG = "DoubleService";
    /**
     * Largest gap in milliseconds between two tap commands that still counts as a double tap.
     */
    private final long delayTime = 300;
    /**
     * Time of the first tap of a pending pair; reset to 0 after a double tap, so a third quick tap
     * starts a new pair.
     */
    private long lastClickTime = 0;
    /**
     * Held by the service rather than the engine, so it holds the detector from the most recently
     * created engine.
     */
    private GestureDetector mGestureDetector;

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    public class WallpaperEngine extends Engine {
        private Context context;

        public WallpaperEngine(DoubleService doubleService) {
            super();
            this.context = doubleService;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine gets no onTouchEvent calls and the GestureDetector path
            // never sees a tap.
            setTouchEventsEnabled(true);
            mGestureDetector = new GestureDetector(context, new DoubleService.G());
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            // From API 34 taps come as wallpaper commands; G.onDoubleTap acts only below that
            // level, so one gesture is handled by one path.
            if (Build.VERSION.SDK_INT >= 34) {
                if ("android.wallpaper.tap".equals(action)) {
                    long now = System.currentTimeMillis();
                    // Example: taps at 1000 ms and 1200 ms differ by 200, not over 300, so the
                    // second is a double tap; a tap at 1500 ms after one at 1000 ms only records a
                    // new first tap.
                    if (now - lastClickTime > delayTime) {
                        lastClickTime = now;
                    } else {
                        lastClickTime = 0;
                        LogUtil.d(TAG, "双击桌面方式一:" + x + ":" + y + ":" + action);
                        int screenWidth = MyApp.mWidth / 2;
                    }
                }
            }
            return super.onCommand(action, x, y, z, extras, resultRequested);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        public void showWall() {
            try {
                // lockCanvas returns null when the surface is not available, and the method then
                // draws nothing.
                Canvas mCanvas = this.getSurfaceHolder().lockCanvas();
                if (mCanvas == null) {
                    return;
                }
                //处理需要绘制的内容
                Bitmap b;
                // Cache first: a stored Base64 image is decoded if present; otherwise the system
                // wallpaper is captured, encoded and saved, so later calls skip the capture.
                String mBit = DoubleUtils.getSaveBitmap(MyApp.getContext());
                if (TextUtils.isEmpty(mBit)) {
                    LogUtil.d(TAG, "使用壁纸0001");
                    b = creatBitamp();
                    // If creatBitamp returned null, bitmapToString catches the failure and returns
                    // an empty string, so the next call captures again.
                    mBit = DoubleUtils.bitmapToString(b);
                    DoubleUtils.setSaveBitmap(MyApp.getContext(), mBit);
                } else {
                    LogUtil.d(TAG, "使用壁纸002");
                    b = DoubleUtils.stringToBitMap(mBit);
                }
                // A null bitmap, from a failed capture or an undecodable string, clears the screen
                // to white and is drawn at its own size from the top-left corner.
                if (b != null) {
                    mCanvas.drawBitmap(b, 0, 0, new Paint());//绘制bitmap
                } else {
                    mCanvas.drawColor(Color.WHITE);//清屏
                }
                //提交更改
                this.getSurfaceHolder().unlockCanvasAndPost(mCanvas);
            } catch (Exception e) {
                LogUtil.d(TAG, "showWall failed: " + e);
            }
        }

        /**
         * Draws a given Base64 image without reading or writing the stored copy;
         * onVisibilityChanged uses it when image permission is missing but an image is saved.
         */
        public void showWallBitmap(String mBit) {
            try {
                Canvas mCanvas = this.getSurfaceHolder().lockCanvas();
                if (mCanvas == null) {
                    return;
                }
                //处理需要绘制的内容
                Bitmap b = DoubleUtils.stringToBitMap(mBit);
                if (b != null) {
                    mCanvas.drawBitmap(b, 0, 0, new Paint());//绘制bitmap
                } else {
                    mCanvas.drawColor(Color.WHITE);//清屏
                }
                //提交更改
                this.getSurfaceHolder().unlockCanvasAndPost(mCanvas);
            } catch (Exception e) {
                LogUtil.d(TAG, "showWallBitmap failed: " + e);
            }
        }


        public Bitmap creatBitamp() {
            // Below API 24 no capture is tried and null is returned, so callers fall back to a
            // white screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager wallpaperManager =
                            WallpaperManager.getInstance(DoubleService.this.getApplicationContext());
                    // Any exception while reading the system wallpaper is caught and turns into a
                    // null result.
                    Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                    return drawableToBitmap(wallpaperDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public Bitmap drawableToBitmap(Drawable drawable) {
            Bitmap bitmap = null;
            // Config follows opacity: an opaque drawable uses RGB_565 at 2 bytes per pixel,
            // otherwise ARGB_8888 at 4, so a 1080x2400 opaque image takes about 5.2 MB instead of
            // 10.4 MB. A drawable with no intrinsic size reports -1, and the resulting exception
            // ends in creatBitamp's catch.
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into whatever bounds it had
            // before.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                if (YYPerUtils.hasImage()) {
                    showWall();
                } else {
                    //读取上次保存的
                    String mBit = DoubleUtils.getSaveBitmap(MyApp.getContext());
                    if (!TextUtils.isEmpty(mBit)) {
                        showWallBitmap(mBit);
                    }else{
                        // A denial shows an error toast and leaves the surface undrawn until the
                        // engine next becomes visible.
                        YYPerUtils.image(new OnPerListener() {
                            @Override
                            public void result(boolean state, String msg) {
                                if(state){
                                    showWall();
                                }else{
                                    ToastUtil.err("缺少必要权限");
                                }
                            }
                        });
                    }

                }
            }
        }


    }

    class G extends GestureDetector.SimpleOnGestureListener {//监听双击事件

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            //对双击事件做处理
            if (Build.VERSION.SDK_INT < 34) {
                float x = e.getX();
                float y = e.getY();
                int screenWidth = MyApp.mWidth / 2;
                LogUtil.d(TAG, "双击桌面方式二():" + x + ":" + y);
            }
            // The default result is false, so the double tap is not reported as consumed.
            return super.onDoubleTap(e);
        }
    }
}
