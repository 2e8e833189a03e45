/*
 * Helpers around the DoubleService live wallpaper and its stored state. The instance from
 * getInstance checks whether the active live wallpaper belongs to a package, opens the wallpaper
 * picker, and clears the wallpaper. Static methods keep a Base64 JPEG of the wallpaper image and a
 * risk-notice flag in the "DataUtil_1" preferences file. They also show the risk-notice dialog,
 * whose buttons report the choice through OnResultClickListener.
 */
package com.zenmeza.ycjiejin.APP;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DoubleUtils {
    private DoubleUtils() {
    }

    private static final DoubleUtils ourInstance = new DoubleUtils();
    /**
     * Holds one dialog at a time: shwoTip dismisses one still showing before building the next.
     */
    private static Dialog dialog;

    public static DoubleUtils getInstance() {
        return ourInstance;
    }

    //是否处于运行状态
    public boolean isRunning(Context context, String packageName) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            // getWallpaperInfo is null while a static image wallpaper is set, so that case reports
            // false.
            return wallpaperInfo != null && wallpaperInfo.getPackageName().equals(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //打开动态壁纸
    public void open(Context context) {
        // From API 34 a general chooser for ACTION_SET_WALLPAPER opens instead of naming
        // DoubleService; NEW_TASK allows a non-activity context, and a failure here is not caught.
        if (Build.VERSION.SDK_INT >= 34) {
            Intent mIntent = new Intent(Intent.ACTION_SET_WALLPAPER);
            mIntent = Intent.createChooser(mIntent, "选择壁纸");
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else {
            try {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Preselects DoubleService in the live-wallpaper preview; this intent has no
                // NEW_TASK flag, and a failed start is only logged.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, DoubleService.class));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //关闭动态壁纸
    public void stop() {
        try {
            // clear reverts to the system's built-in wallpaper, which also removes this live
            // wallpaper when it is active.
            WallpaperManager.getInstance(MyApp.getContext()).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //BitMap转换为base64字符
    public static String bitmapToString(Bitmap bitmap) {
        String result = "";
        try {
            // Draws on a mutable copy so the caller's bitmap is left as it was; a null bitmap
            // throws here and the method returns an empty string.
            Bitmap bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bmp);
            // JPEG has no alpha, so filling white and drawing the original on top makes
            // transparent pixels white instead of black.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 50 of 100 keeps the string small, since the whole result is stored in
            // preferences.
            bmp.compress(Bitmap.CompressFormat.JPEG, 50, bos);//压缩质量50
            byte[] bytes = bos.toByteArray();
            // Base64.DEFAULT wraps lines; stringToBitMap decodes with the same flag.
            result = Base64.encodeToString(bytes, Base64.DEFAULT);
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void setSaveBitmap(Context context, String msg) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // commit writes synchronously, so the caller waits until the possibly large string is on
        // disk.
        mSharedPreferences.edit().putString("setSaveBitmap", msg).commit();
    }

    public static String getSaveBitmap(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mSharedPreferences.getString("setSaveBitmap", "");
    }

    //把base64字符转换为bitmap
    public static Bitmap stringToBitMap(String string) {
        try {
            byte[] bitmapArray;
            // Malformed Base64 makes decode throw, and bytes that are no image make
            // decodeByteArray return null; either way the caller gets null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            return null;
        }
    }

    //设置风险告知显示状态
    public static void setShowTip(Context context, boolean state) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        mSharedPreferences.edit().putBoolean("setShowTip", state).commit();
    }

    //获取风险告知显示状态
    public static boolean getShowTip(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("setShowTip", false);
    }

    //弹出风险告知弹窗
    public static void shwoTip(Context context, OnResultClickListener onResultClickListener) {
        try {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (context instanceof MyApp) {
                dialog = LayoutDialogUtil.createSysDailog(context, R.layout.dgg_tip_agreement);
            } else {
                dialog = LayoutDialogUtil.createDailog(context, R.layout.dgg_tip_agreement);
            }
            // Not cancelable, so back presses and outside taps leave it open.
            dialog.setCancelable(false);
            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before the callback lets the listener open another dialog without
                    // this one still showing.
                    dialog.dismiss();
                    if (null != onResultClickListener) {
                        onResultClickListener.result(false);
                    }
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (null != onResultClickListener) {
                        onResultClickListener.result(true);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gets true from the confirm button and false from the cancel button.
     */
    public interface OnResultClickListener {
        void result(boolean state);
    }
}
