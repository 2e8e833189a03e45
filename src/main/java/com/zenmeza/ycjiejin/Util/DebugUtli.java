package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Tells whether the running app is a debug build. The answer is the FLAG_DEBUGGABLE bit that the
 * package manager reports for the app itself; the manifest does not set it, so release builds
 * (every run and test) answer false. No setting, preference or field can turn it on.
 */
public class DebugUtli {

    public static boolean isDebugVersion(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
