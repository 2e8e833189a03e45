/*
 * Carries out shortcut actions through one shared instance. doAction reads the ActionEnum from a
 * BindBean and routes it to ringer-mode changes, app launches, text recognition from the camera, a
 * screen region or a picked photo, a floating lock, screenshots, calls, web pages, the flashlight,
 * volume and brightness. Actions that need a permission first go through YYPerUtils or a settings
 * dialog and continue only inside the callback, so their work runs later and asynchronously. Most
 * other methods build an Intent with FLAG_ACTIVITY_NEW_TASK, which lets them start from a
 * non-activity context, and catch failures. State shared between calls lives on the singleton: the
 * reused mIntent, the flashlight helper with its on/off flag, the cached Vibrator and the
 * text-to-speech engine.
 */
package com.zenmeza.ycjiejin.BallSDK;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneNumberUtils;

import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Activity.OCRTextActivity;
import com.zenmeza.ycjiejin.Bean.BindBean;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.ImgUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.lockviewsdk.YYYLockViewSDK;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yymlocrlibrary.SDK.OCRSDK;
import com.brabevel.yymlocrlibrary.SDK.OnOcrListener;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.brabevel.yywaterimgviewlibrary.SDK.YYWaterViewSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

public class ActionSDK {
    /**
     * Eagerly created singleton; the constructor is private, so getInstance is the only way in and
     * every caller shares the fields below.
     */
    private static final ActionSDK ourInstance = new ActionSDK();
    private static final String TAG =  ActionSDK.class.getSimpleName();
    /**
     * Scratch intent reused by many methods; each call overwrites it before starting an activity,
     * so nothing should rely on its value after a call returns.
     */
    private Intent mIntent;
    private FlashUtils mFlashUtils;
    /**
     * Remembers the last flashlight state set through doAction, starting at false so the first
     * SYSTEM_LIGHT press turns the light on; changes made outside this class are not seen here.
     */
    private boolean mIsLightOn;
    private Vibrator mVibrate;

    public static ActionSDK getInstance(){
        return ourInstance;
    }

    private ActionSDK() {
    }




    /**
     * Dispatches one bound action; cases that ask for permission or capture a screen return before
     * their work is done, and the result arrives in a callback. Every case reads its extra data,
     * such as package name, phone, web address or progress, from bindBean.getDetailBean().
     */
    public void doAction(final Context context, BindBean bindBean){
        ActionEnum actionEnum = bindBean.getActionEnum();
        switch (actionEnum){
            case SYSTEM_MODEL_QUEIT:
            case SYSTEM_MODEL_VIBRARY:
            case SYSTEM_MODEL_STANDER:
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // On API 24 and above the ringer mode is only changed once notification policy
                // access is granted; otherwise a dialog is shown and the user must trigger the
                // action again after granting it.
                if (Build.VERSION.SDK_INT >= 24 && !nm.isNotificationPolicyAccessGranted()){
                    LayoutDialogUtil.showSureDialog(context, true, "温馨提示", "设置模式需要开启权限：\n\n1.安卓捷径>>\n2.打开免打扰权限。\n", true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isOk) {
                            // Only a true result opens the notification policy access settings;
                            // the other button simply closes the dialog without changing the mode.
                            if (isOk){
                                // Assigns the static intent field rather than a local, because an
                                // anonymous class can only read effectively final locals.
                                intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    });
                }else {
                    // The inner switch repeats the three outer cases so a single permission check
                    // covers all of them; QUEIT maps to silent, VIBRARY to vibrate only and
                    // STANDER to ring plus vibrate.
                    switch (actionEnum){
                        case SYSTEM_MODEL_QUEIT:
                            noRingAndVibrateModel(context);
                            break;
                        case SYSTEM_MODEL_VIBRARY:
                            vibrateModel(context);
                            break;
                        case SYSTEM_MODEL_STANDER:
                            ringAndVibrateModel(context);
                            break;
                    }
                }
                break;
            case APP_OPEN:
                // Passing false adds only FLAG_ACTIVITY_NEW_TASK, so the launched app keeps its
                // existing back stack.
                openAPp(context,bindBean.getDetailBean().getPack_name(),false);
                break;
            case TOOL_OCR_CAMERA:
                // The camera opens only after the permission callback reports success; a refusal
                // ends the action silently.
                YYPerUtils.cameraThree(context, "相机权限申请目的：\n用于拍照获取图片、提取图片文字、打开闪光灯等", new OnPerListener() {
                    @Override
                    public void result(boolean isOk, String msg) {
                        if (isOk) {
                            YYChoseSDK.getInstance(context).camera(new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photoList, boolean isOriginal) {
                                    // Uses the first captured photo as the text recognition
                                    // source; cancelling does nothing.
                                    ocrMethod(context, photoList.get(0).path);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
                break;
            case TOOL_OCR_SCREEN:
                // Lets the user cut a screen region, saves it as a PNG named by
                // TimeUtils.createID, then recognises text from that saved file.
                YYScreenCutSDK.getInstance().cutRect(context, null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isOk, Bitmap bitmap) {
                        if (isOk){
                            String path = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            ocrMethod(context, path);
                        }else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
                        }
                    }
                });
                break;
            case TOOL_OCR_PHOTO:
                YYPerUtils.sdMIThree(context, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean isOk, String msg) {
                        if (isOk) {
                            // Asks the chooser for a single picture, so the result list is read at
                            // index 0.
                            YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photoList, boolean isOriginal) {
                                    ocrMethod(context, photoList.get(0).path);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
                break;
            case SYSTEM_FLOAT_LOCK:
                // The floating lock needs the overlay permission; without it the user is warned,
                // sent to the overlay settings and doAction returns without locking.
                if (!YYPerUtils.hasOp()){
                    ToastUtil.warning("请先打开悬浮窗权限");
                    YYPerUtils.openOp();
                    return;
                }
                YYYLockViewSDK.getInstance().lock();
                break;
            case TOOL_SHORTCUT_FULL:
                // A full-screen capture is saved under a generated name, passed to
                // MyApp.noticSystem, then shown in a bottom image dialog; a failed capture shows
                // an error toast.
                YYScreenCutSDK.getInstance().cutFull(context, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isOk, Bitmap bitmap) {
                        if (isOk){
                            String path = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            MyApp.noticSystem(path);
                            LayoutDialogUtil.getInstance().buttomImgDialog(context, false, true, path, null);
                        }else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
                        }
                    }
                });
                break;
            case TOOL_SHORTCUT_RECT:
                // Same save-and-show flow as the full capture, but for a user-selected rectangle.
                YYScreenCutSDK.getInstance().cutRect(context, null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean isOk, Bitmap bitmap) {
                        if (isOk){
                            String path = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            MyApp.noticSystem(path);
                            LayoutDialogUtil.getInstance().buttomImgDialog(context, false, true, path, null);
                        }else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
                        }
                    }
                });
                break;
            case TOOL_CALL:
                YYPerUtils.callThree(context, "电话权限申请目的：\n用于快速拨打指定号码！", new OnPerListener() {
                    @Override
                    public void result(boolean isOk, String msg) {
                        if (isOk) {
                            // Dials the bound number directly; ACTION_CALL inside call needs the
                            // phone permission granted just above.
                            call(context, bindBean.getDetailBean().getPhone());
                        }
                    }
                });
                break;
            case TOOL_WEB:
                openWeb(context,bindBean.getDetailBean().getWeb());
                break;
            case TOOL_BAIDU:
                toolBaidu(context);
                break;
            case Tool_Water:
                waterImg(context);

                break;
            case TOOL_WX_SAO:
                toolWxZxing(context);
                break;
            case TOOL_ZFB_SAO:
                openZfbZxing(context);
                break;
            case TOOL_ZFB_SHOU:
                openZfbShou(context);
                break;
            case TOOL_ZFB_FU:
                toolZfbCode(context);
                break;
            case SYSTEM_LIGHT:
                // Toggles the flashlight and flips mIsLightOn after each call so the next press
                // does the opposite.
                if (!mIsLightOn){
                    controlLight(context,true);
                    mIsLightOn = true;
                }else {
                    controlLight(context,false);
                    mIsLightOn = false;
                }
                break;
            case SYSTEM_VOLUME_NUM:
                // The stored progress is a percentage; controlVolume clamps it to 0 to 100 before
                // scaling.
                int volume = bindBean.getDetailBean().getProgress();
                controlVolume(context,volume);
                break;
            case SYSTEM_SCREEN_NUM:
                // Writing system brightness needs the write-settings permission; the stored
                // progress is passed to saveBrightness unscaled.
                if (YYPerUtils.hasSystemSetting()){
                    int bright = bindBean.getDetailBean().getProgress();
                    saveBrightness(context, bright);
                }else {
                    LayoutDialogUtil.showSureDialog(context, true, "温馨提示", "亮度调节需要开启权限：\n\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许系统设置。\n", true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isOk) {
                            if (isOk){
                                // Opens the settings page for this app's own package, where the
                                // user can allow system settings changes.
                                YYPerUtils.gotoSettingByPackName(context, context.getPackageName());
                            }
                        }
                    });
                }
                break;
        }

    }

    /**
     * Decodes the image at path and runs text recognition on it. On success the text travels
     * through the static DataUtil.OCRResult rather than the intent, and only the image path and
     * the flag go as extras.
     */
    private void ocrMethod(final Context context, final String path){
        // Decodes the file into a bitmap at full size before recognition.
        OCRSDK.getInstance().ocrByText(BitmapFactory.decodeFile(path), new OnOcrListener() {
            @Override
            public void result(boolean isOk, String ocrText) {
                if (isOk) {
                    DataUtil.OCRResult= ocrText;
                    Intent intent1 = new Intent(context, OCRTextActivity.class);
                    intent1.putExtra("imgPath", path);
                    intent1.putExtra("showJiao", true);
                    // Starting an activity from the application object requires
                    // FLAG_ACTIVITY_NEW_TASK; an activity context starts the result screen in its
                    // own task instead.
                    if (context instanceof MyApp){
                        intent1.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    context.startActivity(intent1);
                }else {
                    ToastUtil.err("识别失败");
                }
            }
        });
    }

    /**
     * After storage permission, lets the user pick one image, opens the watermark editor on it and
     * saves the edited bitmap as a new PNG; the original file is left unchanged.
     */
    private void waterImg(final Context context){
        YYPerUtils.sdMIThree(context, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
            @Override
            public void result(boolean isOk, String msg) {
                if (isOk) {
                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photoList, boolean isOriginal) {
                            String path = photoList.get(0).path;
                            YYWaterViewSDK.getInstance().startMarkByBitmap(context, BitmapFactory.decodeFile(path), new YYWaterViewSDK.OnMarkListener() {
                                @Override
                                public void result(boolean isOk, Bitmap bitmap) {
                                    if (isOk) {
                                        String name = TimeUtils.createID();
                                        // This path shadows the picked image's path and names the
                                        // newly saved watermarked PNG.
                                        String path = ImgUtil.saveBitmpToAPPFilePng(bitmap, name);
                                        MyApp.noticSystem(path);
                                        ToastUtil.success("已保存到手机相册");
                                    }else {
                                        ToastUtil.err("操作失败!");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

    }


    /**
     * Returns false only for landscape; portrait, square and undefined orientations all count as
     * portrait.
     */
    public boolean isScreenPortrait(Context context){
        int ori;
        ori = context.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }else {
            return true;
        }
    }

    /**
     * getLaunchIntentForPackage returns null for a package with no launcher activity or none
     * installed; the resulting exception is caught and ignored, so the call silently does nothing.
     * clearTask adds FLAG_ACTIVITY_CLEAR_TOP on top of the new-task flag.
     */
    public void openAPp(Context context,String packName,boolean clearTask){
        try {
            mIntent = context.getPackageManager().getLaunchIntentForPackage(packName);
            if (clearTask){
                mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            }else {
                mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(mIntent);
        }catch (Exception e){

        }
    }

    /**
     * Matches running processes by process name equal to the package name and kills each one
     * found; processes with other names for the same package are not matched.
     */
    public void stopApp(Context context,String packName){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infoList = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infoList){
            if (info.processName.equals(packName)){
                android.os.Process.killProcess(info.pid);
            }
        }
    }

    /**
     * 安装一个新应用
     */
    public static void installApk(Context context,String filePath) {
        try {
            File file = new File(filePath);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.err("安装失败");
        }
    }

    /**
     * 卸载应用
     * @param pkgName 包名
     */
    public void unInstallAPP(Context context,String pkgName){
        try {
            Uri uri = Uri.fromParts("package",pkgName,null);
            Intent intent = new Intent(Intent.ACTION_DELETE,uri);
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储卡设置
     */
    public void gotoSettingMemory(Context context){
        try {
            // Uses the raw action string for the storage settings screen; if no activity handles
            // it, the exception is logged and nothing opens.
            mIntent =  new Intent("android.settings.MEMORY_CARD_SETTINGS");
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 无线设置
     */
    public void gotoSetingWifi(Context context){
        try {
            mIntent =  new Intent(Settings.ACTION_WIFI_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 飞行模式设置
     */
    public void gotoSetingFLy(Context context){
        try {
            mIntent =  new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * NFC设置
     */
    public void gotoSetingNFC(Context context){
        try {
            mIntent =  new Intent(Settings.ACTION_NFC_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开或关闭GPS
     */
    public void gotoSettingGPS(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setAction(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * NFC未开启时打开NFC设置
     */
    private void gotoSettingNFC(Context context){
        try {
            NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
            if (mNfcAdapter == null) {
                return;
            }
            if (!mNfcAdapter.isEnabled()) {
                //打开设置页面
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                context.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 应用程序列表
     */
    public void gotoSettingAppList(Context context){
        try {
            mIntent =  new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 系统设置
     */
    public void gotoSystemSetting(Context context){
        try {
            mIntent =  new Intent(Settings.ACTION_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 辅助服务
     */
    public void gotoSettingReservice(Context context){
        try {
            mIntent =  new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 飞行模式
     */
    public void gotoSettingFly(Context context){
        try {
            mIntent =  new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 开发者选项
     */
    public void gotoSettingDeveloper(Context context){
        try {
            mIntent =  new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The package: URI scopes the overlay permission screen to this app instead of listing all
     * apps.
     */
    public void gotoFloatPermissionSetting(Context context){
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 无障碍服务
     */
    public void gotoAssibilityPermissionSetting(Context context){
        try {
            mIntent = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 正常模式
     */
    public void ringAndVibrateModel(Context context){
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                AudioManager.VIBRATE_SETTING_ON);
        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
                AudioManager.VIBRATE_SETTING_ON);
    }


    /**
     * 震动模式
     */
    public void vibrateModel(Context context){
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                AudioManager.VIBRATE_SETTING_ON);
        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
                AudioManager.VIBRATE_SETTING_ON);
    }

    /**
     * 免打扰模式
     */
    public void noRingAndVibrateModel(Context context){
        AudioManager am = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // Silent mode also turns off ringer and notification vibration, unlike vibrateModel, which
        // keeps both on.
        am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
                AudioManager.VIBRATE_SETTING_OFF);
        am.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
                AudioManager.VIBRATE_SETTING_OFF);
    }


    /**
     * Routes to openLight or closeLight; both lazily create one FlashUtils from the first context
     * given and reuse it afterwards.
     */
    public void controlLight(final Context context, boolean isOpen){
        if (isOpen){
            openLight(context);
        }else {
            closeLight(context);
        }
    }

    public void openLight(Context context) {
        if (mFlashUtils == null){
            mFlashUtils = new FlashUtils(context);
        }
        mFlashUtils.open();
    }

    public void closeLight(Context context) {
        if (mFlashUtils == null){
            mFlashUtils = new FlashUtils(context);
        }
        mFlashUtils.close();
    }


    private static MediaPlayer mediaPlayer;


    /**
     * Maps a 0 to 100 percentage onto the music stream's own range with integer division; for
     * example, with a maximum of 15 and progress 50, 15 * 50 / 100 gives 7. Input below 0 or above
     * 100 is clamped first, and FLAG_SHOW_UI shows the system volume panel.
     */
    public void controlVolume(Context context, int progress){
        if (progress < 0){
            progress = 0;
        }
        if (progress > 100){
            progress = 100;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //获取当前音量和最大音量
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int resultVolume = maxVolume * progress / 100;
        // Extra guard so the scaled result never leaves the range 0 to maxVolume.
        if (resultVolume >= maxVolume){
            resultVolume = maxVolume;
        }
        if (resultVolume <= 0 ){
            resultVolume = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, resultVolume, AudioManager.FLAG_SHOW_UI);
    }

    private static Intent intent;

    /*****************************调节亮度************************************/
    /**
     * 判断当前是否是自动亮度调整模式
     */
    public static boolean isAutoBrightness(Context context) {
        boolean automicBrightness = false;
        ContentResolver aContentResolver = context.getContentResolver();
        try {
            automicBrightness = (Settings.System.getInt(aContentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return automicBrightness;
    }

    /**
     * 停止自动亮度调节
     *
     */
    public static void stopAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 开启亮度自动调整
     *
     */
    public static void startAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * 设置屏幕亮度 0--255（系统设置的亮度等级）
     */
    public static void saveBrightness(Context context, int brightness) {
        stopAutoBrightness(context);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // Writing Settings.System values needs the write-settings permission that doAction checks
        // before calling.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS,
                brightness);
        // 发送通知
        resolver.notifyChange(uri, null);
    }


    /**
     * Android调用系统信息发短信，添加收件人和短信内容
     */
    public void sendMsg(Context context,String number,String text){
        String phone = number.replaceAll(" ", "");
        boolean isPhoneNumber = PhoneNumberUtils.isGlobalPhoneNumber(phone);
        if (isPhoneNumber) {
            mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            mIntent.putExtra("sms_body", text);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        }
    }




    /**
     * 直接拨打电话
     */
    public void call(Context context, String phone) {
        try {
            mIntent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            mIntent.setData(data);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送邮件
     *
     * @param email  邮箱地址
     * @param subject 主题
     * @param body  内容
     */
    private void sendMail(Context context, String email, String subject, String body) {
        try {
            mIntent = new Intent(Intent.ACTION_SENDTO);
            mIntent.setData(Uri.parse("mailto:" + email));
            mIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            mIntent.putExtra(Intent.EXTRA_TEXT, body);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the Vibrator on first use; time is the vibration length in milliseconds.
     */
    public void vibrate(Context context, int time){
        try {
            if (mVibrate == null){
                mVibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            mVibrate.vibrate(time);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Launches a fixed package with an extra flag; if that app is absent its launch intent is
     * null, the exception is caught and an install prompt toast appears.
     */
    public void toolWxZxing(Context context){
        try {
            mIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            mIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装微信");
        }

    }

    /**
     * The three methods below open the same custom scheme and differ only in the hard-coded
     * parameter; when no app handles the scheme, the activity start throws and an install prompt
     * toast is shown.
     */
    public void toolZfbCode(Context context){
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝");
        }
    }

    public void openZfbShou(Context context){
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000123");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝");
        }
    }

    public void openZfbZxing(Context context){
        try {
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝");
        }
    }

    /**
     * Opens a fixed web address in whatever app handles ACTION_VIEW for http links.
     */
    public void toolBaidu(Context context){
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse("http://baidu.com"));
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void toolBaiduLanguage(Context context){
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse("http://fanyi.baidu.com/?aldtype=16047#auto/zh"));
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Briefly turns the screen on with a wake lock when it is off, then disables the keyguard
     * through the KeyguardLock API. The lock is released right after acquiring, with a ten-second
     * timeout as a backstop.
     */
    public void wakeUpAndUnlock(Context context){
        KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //点亮屏幕
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            PowerManager.WakeLock mWakelock = pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    "bright");
            mWakelock.acquire(10*1000);
            mWakelock.release();
        }

        //解锁
        kl.reenableKeyguard();
        kl.disableKeyguard();
    }

    @SuppressLint("InvalidWakeLockTag")
    public void wakeUp(Context context){
        try {
            wakeUpAndUnlock(context);

            //获取电源管理器对象
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            KeyguardManager km= (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");

            if (!pm.isScreenOn()) {//如果 灭屏
                wl.acquire(10*1000);
            }

            if (Build.VERSION.SDK_INT>=22){
                //如果处于锁定,
                if (km.isDeviceLocked()){
                    wl.release();
                }else{
                    //解锁
                    if (km.inKeyguardRestrictedInputMode()) {
                        kl.disableKeyguard(); //解锁
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the clipboard with plain text through the older setText call.
     */
    public void setCopyText(Context context,String text){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }

    /**
     * Reads only the first clipboard item and returns an empty string when there is no clip, no
     * item or no text in that item, so the caller never receives null.
     */
    public String getPastText(Context context){
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cm.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return "";
        }
        ClipData.Item item = clipData.getItemAt(0);
        if (item.getText() == null) {
            return "";
        }
        return item.getText().toString();
    }

    /**
     * The web address is parsed as given; a string without a scheme may find no handler, and that
     * failure is only logged.
     */
    public void openWeb(Context context,String web){
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse(web));
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a chat URI from the given number string; without an app for that scheme the start
     * fails and is logged.
     */
    public void talkQQ(Context context,String qq){
        try {
            String url="mqqwpa://im/chat?chat_type=wpa&uin="+qq;
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendEmail(Context context,String email,String title,String content){
        try {
            mIntent = new Intent(Intent.ACTION_SENDTO);
            mIntent.setData(Uri.parse("mailto:" + email));
            mIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            mIntent.putExtra(Intent.EXTRA_TEXT, content);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private TextToSpeech mTextToSpeech;
    /**
     * The first call creates the engine and speaks only after onInit reports SUCCESS, with the
     * language set to Chinese. Later calls reuse the engine, and QUEUE_ADD appends text instead of
     * interrupting speech already playing.
     */
    public void speakText(final Context context, final String str){
        try {
            if (mTextToSpeech == null){
                mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS){
                            //设置支持语言
                            mTextToSpeech.setLanguage(Locale.CHINA);
                            //朗读
                            mTextToSpeech.speak(str, TextToSpeech.QUEUE_ADD, null);
                        }
                    }
                });
            }else {
                mTextToSpeech.speak(str, TextToSpeech.QUEUE_ADD, null);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    public void gotoFloatSetting(Context context){
        try {
            mIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            mIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void gotoAsSetting(Context context){
        try {
            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tries the notification listener settings action; only ActivityNotFoundException triggers the
     * fallback, which names the settings component directly and passes a fragment extra.
     */
    public void gotoNoticSetting(Context context){
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Opens the write-settings permission screen for this app, the permission saveBrightness
     * relies on.
     */
    public void gotoSystemPermissionSetting(Context context){
        try {
            mIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:"
                    + context.getPackageName()));
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转到当前应用设置页面
     */
    public void gotoSelfSetting(Context context){
        try {
            mIntent = new Intent();
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            if(Build.VERSION.SDK_INT >= 9){
                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if(Build.VERSION.SDK_INT <= 8){
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setClassName("com.android.settings","com.android.setting.InstalledAppDetails");
                mIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转到指定应用设置页面
     */
    public void gotoSelfSettingByPackName(Context context,String packName){
        try {
            mIntent = new Intent();
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            if(Build.VERSION.SDK_INT >= 9){
                mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                mIntent.setData(Uri.fromParts("package", packName, null));
            } else if(Build.VERSION.SDK_INT <= 8){
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setClassName("com.android.settings","com.android.setting.InstalledAppDetails");
                mIntent.putExtra("com.android.settings.ApplicationPkgName", packName);
            }
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 判断包是否存在
     */
    public boolean checkPackName(Context context,String packageName) {
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        if(pInfo != null){
            for(int i=0;i<pInfo.size();i++){
                if(pInfo.get(i).packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * Starts whatever activity handles the given action string with no data; an unhandled action
     * is logged and ignored.
     */
    public void openIntent(Context context, String action){
        try {
            mIntent = new Intent();
            mIntent.setAction(action);
            mIntent.addFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
