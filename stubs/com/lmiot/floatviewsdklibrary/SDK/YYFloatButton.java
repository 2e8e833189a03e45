/*
 * Stand-in for the float-button library (com.lmiot.floatviewsdklibrary): one round button in an
 * overlay window (WindowManager), whose size (dp), colour (index 1 to 8) and mode are kept in the
 * library's own preferences and applied to the button on screen.
 */
package com.lmiot.floatviewsdklibrary.SDK;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class YYFloatButton {
    private static final String PREFS = "yyfloatbutton";
    private static final int[] COLORS = {0xFF2196F3, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50,
            0xFF00BCD4, 0xFF9C27B0, 0x00000000};
    private static View sButton;
    private static WindowManager sWindowManager;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void show(Context context) {
        if (sButton != null) {
            return;
        }
        Context app = context.getApplicationContext();
        sWindowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        sButton = new View(app);
        int size = px(app, getFloatViewSize(app));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        paint(app);
        sWindowManager.addView(sButton, params);
    }

    public static void hide() {
        if (sButton != null) {
            sWindowManager.removeView(sButton);
            sButton = null;
        }
    }

    public static boolean isShowing() {
        return sButton != null;
    }

    public static void setFloatViewSize(Context context, int sizeDp) {
        prefs(context).edit().putInt("size", sizeDp).apply();
    }

    public static int getFloatViewSize(Context context) {
        return prefs(context).getInt("size", 30);
    }

    public static void updateSize(Context context, int sizeDp) {
        setFloatViewSize(context, sizeDp);
        if (sButton != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) sButton.getLayoutParams();
            params.width = params.height = px(context, sizeDp);
            sWindowManager.updateViewLayout(sButton, params);
        }
    }

    /** The button mode the settings screen switches (kept for it). */
    public static void setFloatMode(Context context, boolean value) {
        prefs(context).edit().putBoolean("mode", value).apply();
    }

    public static boolean getFloatMode(Context context) {
        return prefs(context).getBoolean("mode", false);
    }

    public static int getFloatViewColor(Context context) {
        return prefs(context).getInt("color", 1);
    }

    public static void changeColor(Context context, int colorIndex) {
        prefs(context).edit().putInt("color", colorIndex).apply();
        if (sButton != null) {
            paint(context);
        }
    }

    private static void paint(Context context) {
        int index = getFloatViewColor(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(index >= 1 && index <= COLORS.length ? COLORS[index - 1] : Color.GRAY);
        sButton.setBackground(circle);
    }

    private static int px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
