package com.zenmeza.ycjiejin.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.zenmeza.ycjiejin.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures: icons kept as text (PNG in Base64), scaling, drawing a view into a picture, and saving
 * pictures to the app folder.
 */
public class ImgUtil {

    private static final String UPLOAD_FOLDER = "AAA";

    /**
     * The picture as PNG in Base64 (no line breaks), or "" for no picture.
     */
    public static String bitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Reverses bitmapToString; null when the text is empty or no picture.
     */
    public static Bitmap stringToBitMap(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The picture scaled by this factor in both directions.
     */
    public static Bitmap zoomImg(Bitmap bitmap, float scale) {
        if (bitmap == null || scale <= 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The picture scaled to this width, keeping its proportions.
     */
    public static Bitmap zoomImgWidth(Bitmap bitmap, int width) {
        if (bitmap == null || width <= 0 || bitmap.getWidth() <= 0) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Draws the view (laid out first when it has no size yet) into a new picture.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the picture as name.jpg in the app folder and returns the path, or "" when there is no
     * picture or it can't be written.
     */
    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        return save(bitmap, new File(FileUtils.appDir(), name + ".jpg"), Bitmap.CompressFormat.JPEG);
    }

    /**
     * Saves the picture as name.png in the app folder and returns the path ("" as above).
     */
    public static String saveBitmpToAPPFilePng(Bitmap bitmap, String name) {
        return save(bitmap, new File(FileUtils.appDir(), name + ".png"), Bitmap.CompressFormat.PNG);
    }

    /**
     * Saves the picture as PNG under this file name in the app's upload folder and returns the
     * path ("" as above).
     */
    public static String saveBitmpToAAA(Bitmap bitmap, String fileName) {
        return save(bitmap, new File(new File(FileUtils.appDir(), UPLOAD_FOLDER), fileName), Bitmap.CompressFormat.PNG);
    }

    /**
     * Shows a shortcut icon kept as text; shortcuts without one (or with one that is no picture)
     * show the app's small icon.
     */
    public static void setAutoIcon(ImageView imageView, String iconString) {
        if (imageView == null) {
            return;
        }
        Bitmap bitmap = stringToBitMap(iconString);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.icon_small);
        }
    }

    private static String save(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return "";
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(format, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
