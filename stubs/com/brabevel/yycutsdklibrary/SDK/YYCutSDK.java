/*
 * Stand-in for the maker's crop library (com.brabevel.yycutsdklibrary): instead of an interactive
 * crop screen it cuts the picture itself: the centred square for CutShape.Squar, the whole picture
 * for CutShape.Rect, scaled down to at most MAX_SIDE px. The result goes to the listener as a
 * Bitmap and as a PNG file in the app's cache (the app always asks to save).
 */
package com.brabevel.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class YYCutSDK {

    public enum CutShape {
        Squar, Rect
    }

    public interface OnYYCutListener {
        void result(boolean isSuccess, String filePath, Bitmap bitmap);
    }

    private static final int MAX_SIDE = 512;

    private final Context mContext;

    private YYCutSDK(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static YYCutSDK getInstance(Context context) {
        return new YYCutSDK(context);
    }

    public void cut(String imgPath, boolean save, CutShape shape, OnYYCutListener listener) {
        Bitmap source = decode(imgPath);
        if (source == null) {
            listener.result(false, "图片读取失败", null);
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap cut = source;
        if (shape == CutShape.Squar && w != h) {
            int side = Math.min(w, h);
            cut = Bitmap.createBitmap(source, (w - side) / 2, (h - side) / 2, side, side);
        }
        int longest = Math.max(cut.getWidth(), cut.getHeight());
        if (longest > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longest;
            cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(cut.getWidth() * scale)),
                    Math.max(1, Math.round(cut.getHeight() * scale)), true);
        }
        String path = savePng(cut);
        if (path == null) {
            listener.result(false, "图片保存失败", cut);
            return;
        }
        listener.result(true, path, cut);
    }

    /** Reads the picture at no more than about twice MAX_SIDE on its shorter side. */
    private static Bitmap decode(String imgPath) {
        if (imgPath == null || !new File(imgPath).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, bounds);
        int sample = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    private String savePng(Bitmap bitmap) {
        File dir = new File(mContext.getCacheDir(), "yycut");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, System.currentTimeMillis() + ".png");
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                    // nothing to do
                }
            }
        }
    }
}
