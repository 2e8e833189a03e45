/*
 * Stand-in for the maker's UI kit (com.brabevel.yyviewsdklibrary): toasts for success, error,
 * warning and info messages (errors and warnings stay longer), through android.widget.Toast.
 * Callable from any thread: the toast is posted to the main thread, on the running application.
 */
package com.brabevel.yyviewsdklibrary.Dialog.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public final class ToastUtil {

    private static final String TAG = "ToastUtil";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void success(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void err(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void warning(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void info(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Context context = currentApplication();
                if (context == null) {
                    Log.w(TAG, msg);
                    return;
                }
                Toast.makeText(context, msg, duration).show();
            }
        });
    }

    /** The running application, as the framework's ActivityThread holds it. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
