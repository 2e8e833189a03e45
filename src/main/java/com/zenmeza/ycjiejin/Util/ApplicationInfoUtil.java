package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Looks up installed apps through the package manager.
 */
public class ApplicationInfoUtil {

    /**
     * The launcher icon of the app with this package name, or null when the package is empty or
     * not installed.
     */
    public static Drawable findAppIcon(Context context, String packName) {
        if (context == null || TextUtils.isEmpty(packName)) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationIcon(packName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
