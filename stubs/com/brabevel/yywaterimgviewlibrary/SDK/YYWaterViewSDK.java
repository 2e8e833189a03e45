/*
 * Stand-in for the maker's watermark library (com.brabevel.yywaterimgviewlibrary): keeps the
 * picture and the listener for the library's own editor screen (SDK.YYWateViewActivity, kept in
 * the app's tree) and opens it; the watermark settings (text, angle, size, alpha, colour) are
 * kept in the app's preferences so they carry over to the next time.
 */
package com.brabevel.yywaterimgviewlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

public class YYWaterViewSDK {

    public interface OnMarkListener {
        void result(boolean isOk, Bitmap bitmap);
    }

    public static Bitmap mBitmap;
    public static OnMarkListener mOnMarkListener;

    private static final YYWaterViewSDK ourInstance = new YYWaterViewSDK();

    public static YYWaterViewSDK getInstance() {
        return ourInstance;
    }

    private YYWaterViewSDK() {
    }

    public void startMarkByBitmap(Context context, Bitmap bitmap, OnMarkListener listener) {
        if (bitmap == null) {
            if (listener != null) {
                listener.result(false, null);
            }
            return;
        }
        mBitmap = bitmap;
        mOnMarkListener = listener;
        Intent intent = new Intent(context, YYWateViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("YYWaterViewSDK", Context.MODE_PRIVATE);
    }

    public static void setWaterText(Context context, String text) {
        prefs(context).edit().putString("text", text).apply();
    }

    public static String getWaterText(Context context) {
        return prefs(context).getString("text", "仅供办理业务使用");
    }

    public static void setWaterDegree(Context context, int degree) {
        prefs(context).edit().putInt("degree", degree).apply();
    }

    public static int getWaterDegree(Context context) {
        return prefs(context).getInt("degree", 30);
    }

    public static void setWaterFontSize(Context context, int size) {
        prefs(context).edit().putInt("size", size).apply();
    }

    public static int getWaterFontSize(Context context) {
        return prefs(context).getInt("size", 20);
    }

    public static void setWaterAlpha(Context context, int alpha) {
        prefs(context).edit().putInt("alpha", alpha).apply();
    }

    public static int getWaterAlpha(Context context) {
        return prefs(context).getInt("alpha", 50);
    }

    public static void setWaterColor(Context context, int color) {
        prefs(context).edit().putInt("color", color).apply();
    }

    public static int getWaterColor(Context context) {
        return prefs(context).getInt("color", Color.RED);
    }
}
