package com.zenmeza.ycjiejin.Util;

import android.util.Log;

/**
 * Debug log lines of the app, written to logcat.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
