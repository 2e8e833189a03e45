package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zenmeza.ycjiejin.Base.MyApp;

import java.util.Locale;
import java.util.UUID;

/**
 * The phone and the app: the user id, brand, model, maker and versions.
 */
public class PhoneUtil {

    /**
     * The user's id on this phone: the server account, the owner of uploads and the user in a
     * user QR code. It is the id in the preferences (DataUtil.getUserID); when that is empty, the
     * id kept in the id file (FileUtils.saveIDFile); and when both are empty, a new random id
     * (32 hex digits), which is then kept in both. It stays the same until the user resets it.
     */
    public static synchronized String getIMEI(Context context) {
        Context ctx = context != null ? context : MyApp.getContext();
        String id = DataUtil.getUserID(ctx);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = FileUtils.readIDFile();
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            FileUtils.saveIDFile(id);
        }
        DataUtil.setUserID(ctx, id);
        return id;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The maker in lower case, e.g. "xiaomi".
     */
    public static String getPhoneCompany() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    /**
     * The Android version, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The app's versionName, or "" when the package manager can't tell.
     */
    public static String getAPPVersion() {
        try {
            Context context = MyApp.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
