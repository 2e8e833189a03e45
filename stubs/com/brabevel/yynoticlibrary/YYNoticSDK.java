/*
 * Stand-in for the maker's notification library (com.brabevel.yynoticlibrary): init sets up the
 * app's notification channel (Android 8 and later) with NotificationManager; destroy clears the
 * app's notifications when the app quits.
 */
package com.brabevel.yynoticlibrary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class YYNoticSDK {

    private static final YYNoticSDK INSTANCE = new YYNoticSDK();

    private Context mContext;

    public static YYNoticSDK getInstance() {
        return INSTANCE;
    }

    private YYNoticSDK() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        NotificationManager manager = manager();
        if (manager != null && Build.VERSION.SDK_INT >= 26) {
            CharSequence label = mContext.getApplicationInfo().loadLabel(mContext.getPackageManager());
            manager.createNotificationChannel(new NotificationChannel(mContext.getPackageName(), label,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void destroy() {
        NotificationManager manager = manager();
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private NotificationManager manager() {
        return mContext == null ? null
                : (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
