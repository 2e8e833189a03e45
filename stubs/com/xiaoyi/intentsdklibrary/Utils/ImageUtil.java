/*
 * Stand-in for the accessibility and intent engine's image helper (com.xiaoyi.intentsdklibrary.Utils):
 * turns a picked image's Uri into a file path: the path of a file Uri, the media store's data
 * column for a content Uri, or else a copy of the content in the app's cache folder.
 */
package com.xiaoyi.intentsdklibrary.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtil {
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (Exception ignored) {
            // no data column for this provider: fall back to a copy
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File out = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (Exception ignored) {
            }
        }
    }
}
