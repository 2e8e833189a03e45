/*
 * Stand-in for the maker's screen-capture library (com.brabevel.yyscreencutlibrary). Screen
 * capture belongs to the device; this stand-in hands back a picture of what the app has on screen:
 * every window of the app (activities, dialogs, overlays) drawn into one screen-sized Bitmap at its
 * place. cutRect cuts the given area out of it (the whole picture when no area is given).
 * getRectData lets the user drag out an area on a full-screen overlay; pickColor lets the user tap
 * a point of the picture and reports its colour. Listeners are called on the main thread.
 */
package com.brabevel.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YYScreenCutSDK {

    public interface OnCutListener {
        void result(boolean isYes, Bitmap bitmap);
    }

    public interface OnRectListener {
        void result(boolean isYes, Rect rect);
    }

    /** x and y are the screen point the colour was taken at; color is "#RRGGBB". */
    public interface OnColorPickListener {
        void result(boolean isSuccess, int x, int y, String color);
    }

    private static final YYScreenCutSDK INSTANCE = new YYScreenCutSDK();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static YYScreenCutSDK getInstance() {
        return INSTANCE;
    }

    private YYScreenCutSDK() {
    }

    public void cutFull(final Context context, final OnCutListener listener) {
        cutRect(context, null, listener);
    }

    public void cutRect(final Context context, final Rect rect, final OnCutListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Bitmap screen = capture(context);
                if (screen == null) {
                    listener.result(false, null);
                    return;
                }
                if (rect == null) {
                    listener.result(true, screen);
                    return;
                }
                Rect area = new Rect(rect);
                if (!area.intersect(0, 0, screen.getWidth(), screen.getHeight())) {
                    listener.result(false, null);
                    return;
                }
                listener.result(true, Bitmap.createBitmap(screen, area.left, area.top, area.width(), area.height()));
            }
        });
    }

    /** A full-screen overlay showing lastRect; dragging draws a new area, reported on release. */
    public void getRectData(final Context context, final Rect lastRect, final OnRectListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                final RectView view = new RectView(context, lastRect);
                view.setOnTouchListener(new View.OnTouchListener() {
                    private int startX;
                    private int startY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                startX = x;
                                startY = y;
                                view.setArea(new Rect(x, y, x, y));
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                view.setArea(ordered(startX, startY, x, y));
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                Rect area = ordered(startX, startY, x, y);
                                removeQuietly(wm, view);
                                boolean drawn = event.getActionMasked() == MotionEvent.ACTION_UP
                                        && area.width() > 10 && area.height() > 10;
                                listener.result(drawn, drawn ? area : null);
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                if (!addOverlay(wm, view)) {
                    listener.result(false, null);
                }
            }
        });
    }

    /** Shows the picture of the screen; the colour of the point the user taps is reported. */
    public void pickColor(final Context context, final OnColorPickListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap screen = capture(context);
                if (screen == null) {
                    listener.result(false, 0, 0, null);
                    return;
                }
                final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                final View view = new View(context) {
                    @Override
                    protected void onDraw(Canvas canvas) {
                        canvas.drawBitmap(screen, 0, 0, null);
                    }
                };
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                            return true;
                        }
                        removeQuietly(wm, view);
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        if (x < 0 || y < 0 || x >= screen.getWidth() || y >= screen.getHeight()) {
                            listener.result(false, x, y, null);
                            return true;
                        }
                        int pixel = screen.getPixel(x, y);
                        listener.result(true, x, y, String.format(Locale.US, "#%02X%02X%02X",
                                Color.red(pixel), Color.green(pixel), Color.blue(pixel)));
                        return true;
                    }
                });
                if (!addOverlay(wm, view)) {
                    listener.result(false, 0, 0, null);
                }
            }
        });
    }

    // ---- internals ----

    /** Draws each of the app's visible windows at its place on a screen-sized picture. */
    private static Bitmap capture(Context context) {
        List<View> roots = rootViews();
        if (roots.isEmpty()) {
            return null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        if (metrics.widthPixels <= 0 || metrics.heightPixels <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        boolean drawn = false;
        int[] location = new int[2];
        for (View root : roots) {
            if (root.getVisibility() != View.VISIBLE || root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            root.getLocationOnScreen(location);
            int save = canvas.save();
            canvas.translate(location[0], location[1]);
            root.draw(canvas);
            canvas.restoreToCount(save);
            drawn = true;
        }
        return drawn ? bitmap : null;
    }

    /** The root views of the app's windows, bottom first, as WindowManagerGlobal keeps them. */
    @SuppressWarnings("unchecked")
    private static List<View> rootViews() {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field views = globalClass.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static boolean addOverlay(WindowManager wm, View view) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        try {
            wm.addView(view, params);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void removeQuietly(WindowManager wm, View view) {
        try {
            wm.removeView(view);
        } catch (RuntimeException ignored) {
            // already gone
        }
    }

    private static Rect ordered(int x1, int y1, int x2, int y2) {
        return new Rect(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
    }

    /** Dims the screen and outlines the area being chosen. */
    private static class RectView extends View {

        private final Paint mFill = new Paint();
        private final Paint mStroke = new Paint();
        private Rect mArea;

        RectView(Context context, Rect area) {
            super(context);
            mArea = area == null ? null : new Rect(area);
            mFill.setColor(0x33000000);
            mStroke.setColor(Color.RED);
            mStroke.setStyle(Paint.Style.STROKE);
            mStroke.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        void setArea(Rect area) {
            mArea = area;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mFill);
            if (mArea != null) {
                int[] location = new int[2];
                getLocationOnScreen(location);
                Rect local = new Rect(mArea);
                local.offset(-location[0], -location[1]);
                canvas.drawRect(local, mStroke);
            }
        }
    }
}
