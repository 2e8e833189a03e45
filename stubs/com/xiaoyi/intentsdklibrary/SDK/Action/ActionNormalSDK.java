/*
 * Stand-in for the accessibility and intent engine's system actions
 * (com.xiaoyi.intentsdklibrary.SDK.Action): opening apps, settings pages, URLs, URL schemes, calls
 * and chats with intents, and system switches through Android's managers (AudioManager ringer mode
 * and volume, Wi-Fi and Bluetooth where the API level still allows an app to switch them, else the
 * system panel, the torch through CameraManager, brightness through Settings.System, the
 * clipboard, text to speech, the notification shade, waking the screen). Each intent is started as
 * a new task, so any context will do; a start that fails reports false.
 */
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ActionNormalSDK {
    private static final ActionNormalSDK sInstance = new ActionNormalSDK();

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WX_SHORTCUT_ACTION = "com.tencent.mm.ui.ShortCutDispatchAction";
    private static final String WX_SHORTCUT_EXTRA = "LauncherUI.Shortcut.LaunchType";
    private static final String WX_SCAN = "launch_type_scan_qrcode";
    private static final String ZFB_SCAN = "alipayqr://platformapi/startapp?saId=10000007";
    private static final String ZFB_PAY_CODE = "alipay://platformapi/startapp?appId=20000056";
    private static final String ZFB_RECEIVE = "alipays://platformapi/startapp?appId=20000123";
    private static final String QQ_CHAT = "mqqwpa://im/chat?chat_type=wpa&uin=";

    private TextToSpeech mTts;
    private boolean mTtsReady;
    private String mPendingSpeech;

    private ActionNormalSDK() {
    }

    public static ActionNormalSDK getInstance() {
        return sInstance;
    }

    private static boolean start(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean startSettings(Context context, String action) {
        return start(context, new Intent(action));
    }

    private static Uri selfPackage(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    // ------------------------------------------------------------------ checks

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean checkPackName(Context context, String packName) {
        if (context == null || TextUtils.isEmpty(packName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isScreenPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isGPSOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void gotoSetGPS(Context context) {
        startSettings(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /**
     * The activity the accessibility service last saw come to the front ("" when it is not
     * running or saw none yet).
     */
    public String getNowActivityName(Context context) {
        return ActionAsSDK.getInstance().findActivityName();
    }

    // ------------------------------------------------------------------ settings pages

    public void gotoAsSetting(Context context) {
        startSettings(context, Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    public void gotoAssibilityPermissionSetting(Context context) {
        startSettings(context, Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    public void gotoFloatPermissionSetting(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (start(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, selfPackage(context)))) {
                return;
            }
        }
        gotoSelfSetting(context);
    }

    public void gotoSelfSetting(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, selfPackage(context)));
    }

    public void gotoSelfSettingByPackName(Context context, String packName) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packName)));
    }

    public void gotoSettingGPS(Context context) {
        startSettings(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public void gotoSetingWifi(Context context) {
        startSettings(context, Settings.ACTION_WIFI_SETTINGS);
    }

    public void gotoSetingFLy(Context context) {
        startSettings(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS);
    }

    public void gotoSettingFly(Context context) {
        startSettings(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS);
    }

    public void gotoSetingNFC(Context context) {
        startSettings(context, Settings.ACTION_NFC_SETTINGS);
    }

    public void gotoSettingAppList(Context context) {
        startSettings(context, Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
    }

    public void gotoSettingDeveloper(Context context) {
        startSettings(context, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
    }

    public void gotoSettingMemory(Context context) {
        startSettings(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
    }

    /**
     * The "modify system settings" page of this app.
     */
    public void gotoSystemPermissionSetting(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && start(context, new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, selfPackage(context)))) {
            return;
        }
        gotoSelfSetting(context);
    }

    public void gotoSystemSetting(Context context) {
        startSettings(context, Settings.ACTION_SETTINGS);
    }

    // ------------------------------------------------------------------ system switches

    /**
     * Switches Bluetooth; from Android 13 apps may no longer do so, and the system asks the user
     * (on) or the Bluetooth settings open (off).
     */
    public void controlBlueTooth(Context context, boolean open) {
        if (Build.VERSION.SDK_INT < 33) {
            try {
                BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
                if (adapter != null) {
                    if (open) {
                        adapter.enable();
                    } else {
                        adapter.disable();
                    }
                    return;
                }
            } catch (SecurityException ignored) {
                // fall through to the system screens
            }
        }
        if (open) {
            start(context, new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } else {
            startSettings(context, Settings.ACTION_BLUETOOTH_SETTINGS);
        }
    }

    /**
     * Switches Wi-Fi; from Android 10 apps may no longer do so, and the system Wi-Fi panel opens.
     */
    public void controlWifi(Context context, boolean open) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (manager != null && manager.setWifiEnabled(open)) {
                    return;
                }
            } catch (SecurityException ignored) {
                // fall through to the settings page
            }
            startSettings(context, Settings.ACTION_WIFI_SETTINGS);
            return;
        }
        startSettings(context, Settings.Panel.ACTION_WIFI);
    }

    /**
     * Mobile data cannot be switched by an app: opens the system page where the user does it.
     */
    public void controlFlow(Context context, boolean open) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startSettings(context, Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        } else {
            startSettings(context, Settings.ACTION_DATA_ROAMING_SETTINGS);
        }
    }

    /**
     * The torch of the first camera that has a flash.
     */
    public void controlLight(Context context, boolean open) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager == null) {
                return;
            }
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (flash != null && flash) {
                    manager.setTorchMode(id, open);
                    return;
                }
            }
        } catch (Exception ignored) {
            // no camera, or it is in use
        }
    }

    /**
     * Media volume in percent (0..100) of the stream's range.
     */
    public void controlVolume(Context context, int percent) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        int p = Math.max(0, Math.min(100, percent));
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(max * p / 100f), AudioManager.FLAG_SHOW_UI);
    }

    /**
     * Screen brightness in percent (0..100), set as a manual brightness; needs the "modify system
     * settings" permission.
     */
    public void saveBrightness(Context context, int percent) {
        int p = Math.max(0, Math.min(100, percent));
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, Math.round(255 * p / 100f));
        } catch (SecurityException ignored) {
            // permission not granted
        }
    }

    public void expandNotification(Context context) {
        Accessibility service = Accessibility.getService();
        if (service != null && service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)) {
            return;
        }
        statusBar(context, "expandNotificationsPanel");
    }

    public void closeNotification(Context context) {
        Accessibility service = Accessibility.getService();
        if (service != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE)) {
            return;
        }
        if (!statusBar(context, "collapsePanels") && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    private static boolean statusBar(Context context, String method) {
        try {
            Object statusBar = context.getSystemService("statusbar");
            if (statusBar == null) {
                return false;
            }
            Method m = statusBar.getClass().getMethod(method);
            m.invoke(statusBar);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void vibrateModel(Context context) {
        setRinger(context, AudioManager.RINGER_MODE_VIBRATE);
    }

    public void ringAndVibrateModel(Context context) {
        setRinger(context, AudioManager.RINGER_MODE_NORMAL);
    }

    public void noRingAndVibrateModel(Context context) {
        setRinger(context, AudioManager.RINGER_MODE_SILENT);
    }

    private static void setRinger(Context context, int mode) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        try {
            audio.setRingerMode(mode);
        } catch (SecurityException ignored) {
            // do-not-disturb access not granted
        }
    }

    /**
     * Turns the screen on for a moment when it is off.
     */
    @SuppressWarnings("deprecation")
    public void wakeUp(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (power == null || power.isInteractive()) {
            return;
        }
        try {
            PowerManager.WakeLock lock = power.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "intentsdk:wakeup");
            lock.acquire(3000);
        } catch (SecurityException ignored) {
            // WAKE_LOCK not granted
        }
    }

    public void setCopyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * Reads the text aloud with the system text-to-speech engine.
     */
    public synchronized void speakText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mTts != null && mTtsReady) {
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "intentsdk");
            return;
        }
        mPendingSpeech = text;
        if (mTts == null) {
            mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    synchronized (ActionNormalSDK.this) {
                        mTtsReady = status == TextToSpeech.SUCCESS;
                        if (mTtsReady && mPendingSpeech != null) {
                            mTts.speak(mPendingSpeech, TextToSpeech.QUEUE_FLUSH, null, "intentsdk");
                        }
                        if (!mTtsReady) {
                            mTts.shutdown();
                            mTts = null;
                        }
                        mPendingSpeech = null;
                    }
                }
            });
        }
    }

    // ------------------------------------------------------------------ apps, links, calls

    /**
     * Starts the app; with restart the app's task is cleared and it starts afresh, otherwise an
     * open task is brought to the front.
     */
    public boolean openAPp(Context context, String packName, boolean restart) {
        if (context == null || TextUtils.isEmpty(packName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
        if (intent == null) {
            return false;
        }
        if (restart) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return start(context, intent);
    }

    public void unInstallAPP(Context context, String packName) {
        start(context, new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packName)));
    }

    /**
     * Starts an intent given as text: an intent URI ("intent:..."/"#Intent;...") or an action
     * name such as android.settings.SETTINGS.
     */
    public boolean openIntent(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String value = text.trim();
        Intent intent;
        try {
            if (value.startsWith("intent:") || value.startsWith("#Intent")) {
                intent = Intent.parseUri(value, Intent.URI_INTENT_SCHEME);
            } else if (value.contains("://")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            } else {
                intent = new Intent(value);
            }
        } catch (Exception e) {
            return false;
        }
        return start(context, intent);
    }

    /**
     * Opens a URL scheme (app deep link); false when no app handles it.
     */
    public boolean openUrlScheme(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
    }

    /**
     * Opens a web page in the browser (http:// is added to an address without a scheme).
     */
    public boolean openWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String value = url.trim();
        if (!value.contains("://")) {
            value = "http://" + value;
        }
        Uri uri = Uri.parse(value);
        if (TextUtils.isEmpty(uri.getHost())) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Calls the number; without the call permission the dialer opens with it.
     */
    public void call(Context context, String phone) {
        Uri uri = Uri.parse("tel:" + (phone == null ? "" : phone.trim()));
        if (!start(context, new Intent(Intent.ACTION_CALL, uri))) {
            start(context, new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    public void talkQQ(Context context, String qq) {
        openUrlScheme(context, QQ_CHAT + (qq == null ? "" : qq.trim()));
    }

    public void toolWxZxing(Context context) {
        Intent intent = new Intent(WX_SHORTCUT_ACTION);
        intent.setPackage(WX_PACKAGE);
        intent.putExtra(WX_SHORTCUT_EXTRA, WX_SCAN);
        start(context, intent);
    }

    public void toolZfbCode(Context context) {
        openUrlScheme(context, ZFB_PAY_CODE);
    }

    public void openZfbZxing(Context context) {
        openUrlScheme(context, ZFB_SCAN);
    }

    public void openZfbShou(Context context) {
        openUrlScheme(context, ZFB_RECEIVE);
    }
}
