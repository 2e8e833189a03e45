/*
 * Stand-in for the maker's permission library (com.brabevel.yypermissionlibrary): checks runtime
 * permissions with ContextCompat.checkSelfPermission and the special ones through their system
 * services (overlay, battery optimisation, write-settings, usage access), and asks for them: a
 * runtime request goes through a headless Fragment on the current activity (optionally after a
 * dialog telling why), the special ones open their settings pages. The listener hears the outcome.
 */
package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class YYPerUtils {

    private static final String FRAGMENT_TAG = "YYPerUtils.request";
    private static final String MSG_GRANTED = "已获得权限";
    private static final String MSG_DENIED = "权限被拒绝";
    private static final String MSG_NO_PAGE = "当前没有可申请权限的界面";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context sContext;
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    private YYPerUtils() {
    }

    /** Keeps the application context and follows which activity is in front, to ask from it. */
    public static void initContext(Context context) {
        if (sContext != null) {
            return;
        }
        sContext = context.getApplicationContext();
        if (sContext instanceof Application) {
            ((Application) sContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    sTopActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    sTopActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (sTopActivity.get() == activity) {
                        sTopActivity = new WeakReference<>(null);
                    }
                }
            });
        }
    }

    // ---- runtime permissions ----

    public static boolean hasSD() {
        return granted(sdPermissions());
    }

    public static void sd(OnPerListener listener) {
        request(null, null, sdPermissions(), listener);
    }

    public static void sd(Context context, String reason, OnPerListener listener) {
        request(context, reason, sdPermissions(), listener);
    }

    public static void sdMIThree(Context context, String reason, OnPerListener listener) {
        request(context, reason, sdPermissions(), listener);
    }

    public static boolean hasCamera() {
        return granted(Manifest.permission.CAMERA);
    }

    public static void camera(OnPerListener listener) {
        request(null, null, new String[]{Manifest.permission.CAMERA}, listener);
    }

    public static void camera(Context context, String reason, OnPerListener listener) {
        request(context, reason, new String[]{Manifest.permission.CAMERA}, listener);
    }

    public static void cameraThree(Context context, String reason, OnPerListener listener) {
        request(context, reason, new String[]{Manifest.permission.CAMERA}, listener);
    }

    public static boolean hasCall() {
        return granted(Manifest.permission.CALL_PHONE);
    }

    public static void call(OnPerListener listener) {
        request(null, null, new String[]{Manifest.permission.CALL_PHONE}, listener);
    }

    public static void callThree(Context context, String reason, OnPerListener listener) {
        request(context, reason, new String[]{Manifest.permission.CALL_PHONE}, listener);
    }

    /** The phone-state permission that incoming and outgoing call triggers need. */
    public static boolean hasCallExecute() {
        return granted(Manifest.permission.READ_PHONE_STATE);
    }

    public static void callExecute(OnPerListener listener) {
        request(null, null, new String[]{Manifest.permission.READ_PHONE_STATE}, listener);
    }

    public static boolean hasLocaton() {
        return granted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void location(OnPerListener listener) {
        request(null, null, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, listener);
    }

    /** Reading shared pictures (wallpapers, the gallery). */
    public static boolean hasImage() {
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void image(OnPerListener listener) {
        request(null, null, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, listener);
    }

    public static void image(Context context, String reason, OnPerListener listener) {
        request(context, reason, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, listener);
    }

    // ---- special permissions ----

    /** Drawing over other apps (the floating windows). */
    public static boolean hasOp() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context());
    }

    public static void openOp() {
        if (Build.VERSION.SDK_INT >= 23) {
            startSettings(context(), new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context().getPackageName())));
        }
    }

    /** Whether the app is exempt from battery optimisation (keeps running in the background). */
    public static boolean hasBgOp() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        PowerManager pm = (PowerManager) context().getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(context().getPackageName());
    }

    /** Writing system settings (screen brightness). */
    public static boolean hasSystemSetting() {
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context());
    }

    /** Usage access (which app is in front). */
    public static boolean hasAPPUse(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        @SuppressWarnings("deprecation")
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static void openAPPUse(Context context) {
        startSettings(context, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }

    /** Opens the system page of the given app (its permissions and settings). */
    public static void gotoSettingByPackName(Context context, String packageName) {
        startSettings(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName)));
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // ---- internals ----

    /** The context initContext was given; before that, the running application. */
    private static Context context() {
        if (sContext == null) {
            try {
                initContext((Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null));
            } catch (Exception e) {
                throw new IllegalStateException("YYPerUtils.initContext has not been called", e);
            }
        }
        return sContext;
    }

    private static String[] sdPermissions() {
        // From Android 11 on, WRITE_EXTERNAL_STORAGE is no longer granted to apps.
        return Build.VERSION.SDK_INT >= 30
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static boolean granted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void startSettings(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }

    private static void request(final Context host, final String reason, final String[] permissions,
                                final OnPerListener listener) {
        if (sContext == null && host != null) {
            initContext(host);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (granted(permissions)) {
                    deliver(listener, true, MSG_GRANTED);
                    return;
                }
                final Activity activity = host instanceof Activity ? (Activity) host : sTopActivity.get();
                if (activity == null || activity.isFinishing()) {
                    deliver(listener, false, MSG_NO_PAGE);
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    PermissionFragment.ask(activity, permissions, listener);
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setMessage(reason)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionFragment.ask(activity, permissions, listener);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deliver(listener, false, MSG_DENIED);
                            }
                        })
                        .show();
            }
        });
    }

    private static void deliver(OnPerListener listener, boolean granted, String msg) {
        if (listener != null) {
            listener.result(granted, msg);
        }
    }

    /** Asks for the permissions from its activity and reports the answer, then removes itself. */
    public static class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 0x5950;
        private String[] mPermissions;
        private OnPerListener mListener;

        static void ask(Activity activity, String[] permissions, OnPerListener listener) {
            if (Build.VERSION.SDK_INT < 23) {
                deliver(listener, granted(permissions), granted(permissions) ? MSG_GRANTED : MSG_DENIED);
                return;
            }
            PermissionFragment fragment = new PermissionFragment();
            fragment.mPermissions = permissions;
            fragment.mListener = listener;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // recreated by the system without its request: nothing to ask
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            deliver(mListener, all, all ? MSG_GRANTED : MSG_DENIED);
        }
    }
}
