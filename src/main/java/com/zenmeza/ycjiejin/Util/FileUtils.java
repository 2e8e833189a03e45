package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.zenmeza.ycjiejin.Base.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Files of the app.
 * <p>
 * App files (shortcut files to share or upload, pictures) go to the app's own folder on external
 * storage (getExternalFilesDir), or to its internal files folder when there is no external
 * storage; both are shared through the app's FileProvider.
 * The user id file and the daily free points go to a folder named after the package at the top of
 * shared storage, so that they outlive a reinstall; where that folder can't be written they go to
 * the app's own folder.
 */
public class FileUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String ID_FILE = "user_id.txt";
    private static final String POINT_FOLDER = "point";
    private static final String DOWN_FOLDER = "AAA";
    private static final int DEFAULT_POINT = 3;

    /**
     * Writes the text to a file with this name in the app folder (replacing an older one) and
     * returns its path.
     */
    public static String saveAPPFile(String fileName, String content) {
        File file = new File(appDir(), fileName);
        try {
            saveStringToFile(content, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes the text (UTF-8) to the file, creating its folder when needed.
     */
    public static void saveStringToFile(String content, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write((content == null ? "" : content).getBytes(UTF8));
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * The whole file as UTF-8 text, or "" when it can't be read.
     */
    public static String readFileToString(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Keeps the user id in the id file, next to the copy in the preferences.
     */
    public static void saveIDFile(String userID) {
        try {
            saveStringToFile(userID, new File(sdDir(), ID_FILE));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The user id kept by saveIDFile, or "" when there is none.
     */
    static String readIDFile() {
        return readFileToString(new File(sdDir(), ID_FILE)).trim();
    }

    /**
     * Encodes a share password for the server (Base64 of its UTF-8 bytes, no line breaks);
     * decode gives it back.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    /**
     * Reverses encode. Text that is no such encoding is returned as it stands.
     */
    public static String decode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * Size of the text in UTF-8, as "12B", "3.40KB" or "1.20MB".
     */
    public static String getStringSize(String text) {
        return formatSize(text == null ? 0 : text.getBytes(UTF8).length);
    }

    /**
     * Size of the file, as "12B", "3.40KB" or "1.20MB" ("0B" when it does not exist).
     */
    public static String getFileSize(File file) {
        return formatSize(file != null && file.isFile() ? file.length() : 0);
    }

    /**
     * Keeps the last answer of a file download in the download folder of the app.
     */
    public static void saveAAA(String content) {
        try {
            saveStringToFile(content, new File(new File(appDir(), DOWN_FOLDER), "down.txt"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the free points left for this day.
     */
    public static void savePoint(String day, int value) {
        try {
            saveStringToFile(String.valueOf(value), new File(new File(sdDir(), POINT_FOLDER), day + ".txt"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The free points left for this day; 3 for a day with no entry (as the preference store).
     */
    public static int getPoint(String day) {
        String text = readFileToString(new File(new File(sdDir(), POINT_FOLDER), day + ".txt")).trim();
        if (TextUtils.isEmpty(text)) {
            return DEFAULT_POINT;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return DEFAULT_POINT;
        }
    }

    /**
     * The app's own folder for its files.
     */
    static File appDir() {
        Context context = MyApp.getContext();
        File dir = null;
        try {
            dir = context.getExternalFilesDir(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File sdDir() {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File dir = new File(Environment.getExternalStorageDirectory(), MyApp.getContext().getPackageName());
                if ((dir.isDirectory() || dir.mkdirs()) && dir.canWrite()) {
                    return dir;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appDir();
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }
    }
}
