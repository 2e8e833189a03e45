/*
 * Stand-in for the maker's phone-frame library (com.brabevel.yyaddbglibrary): keeps the chosen
 * frame (Core.BgInfoBean, as JSON in the app's preferences), the listener that gets the saved
 * picture from the library's own screen (Core.DefineBgActivity_Img, kept in the app's tree), and
 * the file helpers those screens call.
 */
package com.brabevel.yyaddbglibrary;

import android.content.Context;
import android.graphics.Bitmap;

import com.brabevel.yyaddbglibrary.Core.BgInfoBean;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class YYAddBgSDK {

    public interface OnImgResultListener {
        void result(boolean success, String path);
    }

    public static OnImgResultListener mOnImgResultListener;

    /** The chosen frame, or null when none was chosen yet. */
    public static BgInfoBean getBgJson(Context context) {
        String json = context.getSharedPreferences("YYAddBgSDK", Context.MODE_PRIVATE).getString("bgJson", "");
        if (json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, BgInfoBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void setBgJson(Context context, BgInfoBean bean) {
        context.getSharedPreferences("YYAddBgSDK", Context.MODE_PRIVATE).edit()
                .putString("bgJson", bean == null ? "" : new Gson().toJson(bean)).apply();
    }

    /** The file's text (UTF-8), or "" when it can't be read. */
    public static String readFileToString(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Saves the picture as name.png in the app's files and returns the path, or "" on failure. */
    public static String saveBitmpToAPPFile(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(context.getFilesDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
