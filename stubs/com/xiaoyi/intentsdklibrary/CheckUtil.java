/*
 * Stand-in for the accessibility and intent engine's permission checks (com.xiaoyi.intentsdklibrary):
 * the overlay ("draw over other apps") permission, and on Xiaomi phones the MIUI "show pop-up
 * windows while running in the background" app-op (op 10021), read through AppOpsManager.
 */
package com.xiaoyi.intentsdklibrary;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

public class CheckUtil {
    private static final int OP_MIUI_BACKGROUND_START_ACTIVITY = 10021;

    public static boolean checkOp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * True where the MIUI background pop-up op is allowed; phones of other makers have no such
     * op and pass. A Xiaomi phone whose op cannot be read fails.
     */
    public static boolean checkXiaoMiOP(Context context) {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = method.invoke(ops, OP_MIUI_BACKGROUND_START_ACTIVITY, Process.myUid(), context.getPackageName());
            return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }
}
