/*
 * Holds the app's settings and cross-screen state behind static getter and setter pairs. Most
 * pairs read or write one key in one of two SharedPreferences files, DataUtil_1 or VoiceData_1.
 * They commit each write synchronously and return a fixed default when the key is absent. Several
 * pairs append a caller-supplied name, id, date or number to the key, so one pair covers many
 * entries. Another group keeps values only in static fields, shared by every caller in the process
 * and lost when it ends. A few methods go beyond storage: getVip can answer true without reading
 * preferences, setShowFloatMenu also calls FloatEnum.show or hide for the menu, the free-point
 * pair picks file or preference storage by YYPerUtils.hasSD(), and the screen-size helpers cache
 * the display size on first use.
 */
package com.zenmeza.ycjiejin.Util;

import android.content.Context;
import android.graphics.Point;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.brabevel.yyhttplibrary.Bean.AppInfoBean;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

/**
 * Every member is static, so the class works as a process-wide registry. Preference-backed values
 * survive restarts, while plain static fields start again from their initialisers in each new
 * process.
 */
public class DataUtil {
    public static boolean isRepeat = false;
    /**
     * Preference setters here share this shape: open the file by name, edit, put, then commit().
     * commit() writes to disk on the calling thread before returning, and its boolean result is
     * discarded, so callers do not learn whether the write succeeded and a main-thread caller
     * waits for the disk.
     */
    public static void setHasPer(Context context,boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHasPer", value).commit();
    }

    /**
     * The second argument is the value returned when the key has never been written, so a fresh
     * install reads false here until setHasPer(context, true) has been called.
     */
    public static boolean getHasPer(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setHasPer", false);
    }

    /**
     * The key is the fixed prefix plus name, so each name is remembered separately: name "copy"
     * stores under "setHasShowActionTipcopy", and a null name becomes the suffix "null" through
     * string concatenation.
     */
    public static void setHasShowActionTip(Context context, String name, boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHasShowActionTip" + name, value).commit();
    }

    /**
     * Reads the same prefix-plus-name key as the setter and returns false for any name not yet
     * written.
     */
    public static boolean getHasShowActionTip(Context context, String name) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setHasShowActionTip" + name, false);
    }

    /**
     * The stored key is "setFisrtData204", not the method name; changing that literal would make
     * every existing install read the default again.
     */
    public static void setFisrtData(Context context, boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrtData204", value).commit();
    }

    /**
     * Defaults to true, so this reports true on a fresh install and keeps doing so until
     * setFisrtData(context, false) is committed.
     */
    public static boolean getFisrtData(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrtData204", true);
    }

    public static void setHasReadShareDown(Context context, boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHasReadShareDown", value).commit();
    }

    public static boolean getHasReadShareDown(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setHasReadShareDown", false);
    }

    public static void setHasReadShareUpload(Context context, boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHasReadShareUpload", value).commit();
    }

    public static boolean getHasReadShareUpload(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setHasReadShareUpload", false);
    }

    /**
     * Stores an int under "setShareFen"; getShareFen gives 0 until this has been called once.
     */
    public static void setShareFen(Context context, int value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setShareFen", value).commit();
    }

    public static int getShareFen(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setShareFen", 0);
    }

    public static void setPowerSet(Context context, boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setPowerSet", value).commit();
    }

    public static boolean getPowerSet(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setPowerSet", false);
    }
    /**
     * The three floating-button settings are plain ints, and nothing here clamps or validates
     * them, so whatever the caller passes is what the later getters return.
     */
    public static void setFloatButtonSize(Context context, int value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setFloatButtonSize", value).commit();
    }

    public static int getFloatButtonSize(Context context) {
        // Returns 50 when no size has been stored; the alpha getter below falls back to 90 and the
        // mode getter to 0.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFloatButtonSize", 50);
    }
    public static void setFloatButtonAlpha(Context context, int value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setFloatButtonAlpha", value).commit();
    }

    public static int getFloatButtonAlpha(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFloatButtonAlpha", 90);
    }
    public static void setFloatButtonMode(Context context, int value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setFloatButtonMode", value).commit();
    }

    public static int getFloatButtonMode(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFloatButtonMode", 0);
    }


    public static void setCheckSPlashActivity(Context context, boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setCheckSPlashActivity", value).commit();
    }

    public static boolean getCheckSPlashActivity(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setCheckSPlashActivity", false);
    }

    public static String getSign(Context context) {

        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("WxUtils", "WX_APP_SIGNATURE_PLACEHOLDER".toLowerCase());
    }
    public static void setUserHasRegist(Context context, boolean value) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setUserHasRegist", value).commit();

    }

    public static boolean getUserHasRegist(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setUserHasRegist", false);

    }
    /**
     * A null context makes this a silent no-op, so the stored flag keeps its previous value
     * instead of an exception being thrown.
     */
    public static void setGDT(Context context,boolean value){
        if(context!=null){
            context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putBoolean("setGDT",value).commit();

        }
    }
    /**
     * A null context gives false, the same answer as a key that was never written, so callers
     * cannot tell the two cases apart.
     */
    public static boolean getGDT(Context context){
        if(context==null)return false;
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setGDT", false);
    }
    public static void setVip(Context context,boolean value){
        if(context!=null){
            context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putBoolean("setVip",value).commit();

        }
    }
    /**
     * The answer is decided in a fixed order: a debug build wins first, then ADSDK.mIsGDT, and
     * only then the stored setVip flag.
     */
    public static boolean getVip(Context context){
        // Uses the application context from MyApp.getContext() rather than the argument, so this
        // check does not depend on what the caller passed.
        if(DebugUtli.isDebugVersion(MyApp.getContext())){
            return  true;
        }
        // While ADSDK.mIsGDT is true, the stored flag is ignored, so setVip(context, false) has no
        // visible effect until that field turns false.
        if(ADSDK.mIsGDT){
            return true;
        }
        // Only this last step touches the passed context. With both earlier checks false, the
        // result is the committed flag, defaulting to false.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setVip", false);
    }
    public static void setLocalPay(Context context,boolean value){
        if(context!=null){
            context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putBoolean("setLocalPay",value).commit();

        }
    }
    public static boolean getLocalPay(Context context){
        if(context==null)return false;
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLocalPay", false);
    }
    /**
     * Same null-guard pattern as setGDT: a null context skips the write, and getLocked below
     * answers false for null.
     */
    public static void setLocked(Context context,boolean value){
        if(context!=null){
            context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putBoolean("setLocked", value).commit();

        }
    }
    public static boolean getLocked(Context context){
        if(context==null)return false;
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLocked", false);
    }

    /**
     * Stored under "AutoFloat" rather than a key matching the method name. The getter defaults to
     * true, so this flag reads as on until it is switched off.
     */
    public static void setFloat(Context context,boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("AutoFloat", value).commit();
    }
    public static boolean getFloat(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("AutoFloat", true);
    }
    public static void setNickName(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setNickName", value).commit();
    }
  /**
   * A null context returns the empty string instead of throwing.
   */
  public static String getNickName(Context context){
      if(context==null)return "";
        // PhoneUtil.getBrand() is evaluated as the default argument on every call, even when a
        // nickname is already stored, because Java evaluates arguments before getString runs.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setNickName",PhoneUtil.getBrand());
    }
    /**
     * Voice frequency, speed and volume are kept as strings under voice_* keys, each defaulting to
     * "50", so callers must parse them into numbers themselves.
     */
    public static void setFre(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_fre", value).commit();
    }
    public static String getFre(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_fre", "50");
    }
    public static void setNoticJson(Context context, String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setNoticJson", value).commit();
    }
    /**
     * Returns "" when nothing is stored, so callers should check for the empty string before
     * parsing the value.
     */
    public static String getNoticJson(Context context){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getString("setNoticJson","");
    }public static void setHasReadNoticID(Context context,String name, boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHasReadNoticID" + name, value).commit();
    }
    /**
     * Read state is tracked per name: the key is "setHasReadNoticID" plus name, and it defaults to
     * false for any name never marked.
     */
    public static boolean getHasReadNoticID(Context context,String name){
        return context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).getBoolean("setHasReadNoticID"+name,false);
    }
    /**
     * Static AppInfoBean slot shared by all callers. It is held only in memory and is null until
     * assigned.
     */
    public static AppInfoBean nowNoicBean;
    public static final int NOTICID_REMIND=6004;
    public static void setSpeed(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_speed", value).commit();
    }
    public static String getSpeed(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_speed", "50");
    }
    public static void setVoice(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_voice", value).commit();
    }
    public static String getVoice(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_voice", "50");
    }
    public static void setLanguage(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_language", value).commit();
    }
    public static String getLanguage(Context context){
        // Language is free text with the default "mandarin"; no check here limits it to a known
        // set of values.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_language", "mandarin");
    }
    public static void setQuietTime(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_quiet_time", value).commit();
    }
    /**
     * Quiet time and stop time are both strings defaulting to "3000". The class attaches no unit,
     * so interpretation belongs to the code that parses them.
     */
    public static String getQuietTime(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_quiet_time", "3000");
    }
    public static void setStopTime(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("voice_stop_time", value).commit();
    }
    public static String getStopTime(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("voice_stop_time", "3000");
    }

    /**
     * autoID01 has no initialiser, so getAutoID returns null until setAutoID is called in the
     * current process.
     */
    private static String autoID01;
    public static void setAutoID(String value){
        autoID01=value;
    }
    public static String getAutoID(){
        return  autoID01;
    }
    /**
     * Coordinates are memory-only doubles starting at 0, so before SetLongtitude or setLatitude
     * runs, the getters return 0.0, the same as a reading of exactly 0.
     */
    private static double longitude01=0;
    public static void SetLongtitude(double value){
        longitude01=value;
    }
    public static double GetLongtitude(){
        return  longitude01;
    }
    private static double latitude01=0;
    public static void setLatitude(double value){
        latitude01=value;
    }
    public static double GetLatitude(){
        return  latitude01;
    }

    /**
     * Location name and detail start as "" rather than null and, like the coordinates, are lost
     * when the process ends.
     */
    private static String city01="";
    public static void SetLocationName(String value){
        city01=value;
    }
    public static String GetLocationName(){
        return city01;
    }
    private static String locationDetail01="";
    public static void SetLocationDetail(String value){
        locationDetail01=value;
    }
    public static String GetLocationDetail(){
        return locationDetail01;
    }
    public static void setHasShowGuide(Context context,boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setHasShowGuide", value).commit();
    }
    public static boolean getHasShowGuide(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setHasShowGuide", false);
    }



    public static void setFisrtTip(Context context,boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrtTip", value).commit();
    }
    /**
     * Defaults to true until setFisrtTip(context, false) is stored.
     */
    public static boolean getFisrtTip(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrtTip", true);
    }

    /**
     * The setter writes the key "getUserID" and the getter reads that same literal, so the pair
     * matches even though the key looks like a getter name.
     */
    public static void setUserID(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("getUserID", value).commit();
    }
    public static String getUserID(Context context){
        // Unlike the other string getters here, the default is null, so callers must null-check.
        // Passing null to setUserID removes the key, because SharedPreferences treats putString
        // with null as remove, so the next read returns null again.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("getUserID", null);
    }

    public static void setSessionID(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setSessionID", value).commit();
    }
    public static String getSessionID(Context context){
        // Defaults to ""; setSessionID(context, null) also clears the key, after which this
        // returns "" rather than null.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setSessionID", "" );
    }



    public static void setHandClickTime(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setHandClickTime", value ).commit();
    }
    /**
     * Falls back to 1000 when nothing is stored; no unit is attached here.
     */
    public static int getHandClickTime(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setHandClickTime", 1000 );
    }


    /**
     * An arbitrary string, with "" returned by the getter when nothing is stored.
     */
    public static void setRecentBackFile(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setRecentBackFile", value).commit();
    }
    public static String getRecentBackFile(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setRecentBackFile", "");
    }

    public static void setShowShare(Context context,boolean value){
        if(context!=null){
            context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowShare", value).commit();
        }
    }

    public static boolean getShowShare(Context context){
        if(context==null)return false;
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowShare", false);
    }

    public static void setShowViewTip(Context context,boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowViewTip", value).commit();
    }

    public static boolean getShowViewTip(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowViewTip", false);
    }

    public static void setADType(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setADType", value).commit();
    }

    public static int getADType(Context context){
        // Returns 1 when no ad type has been stored.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setADType", 1);
    }
    /**
     * Saved menu, add-view and pause-layout positions are separate int keys, and the X positions
     * all default to 0.
     */
    public static void setMenuLayoutX(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setMenuLayoutX", value).commit();
    }

    public static int getMenuLayoutX(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setMenuLayoutX", 0);
    }

    public static void setMenuLayoutY(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setMenuLayoutY", value).commit();
    }

    public static int getMenuLayoutY(Context context){
        // When no Y is stored, the default is computed on each call from MyApp.mHeight with
        // integer division: an mHeight of 1921 gives 960, and an mHeight still at 0 gives 0.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setMenuLayoutY", MyApp.mHeight/2);
    }

    public static void setAddViewX(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setAddViewX", value).commit();
    }

    public static int getAddViewX(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setAddViewX", 0);
    }

    public static void setAddViewY(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setAddViewY", value).commit();
    }

    public static int getAddViewY(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setAddViewY", 0);
    }

    public static void setPauseLayoutX(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setPauseLayoutX", value).commit();
    }

    public static int getPauseLayoutX(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setPauseLayoutX", 0);
    }

    public static void setPauseLayoutY(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setPauseLayoutY", value).commit();
    }

    public static int getPauseLayoutY(Context context){
        // Same half-screen-height default as getMenuLayoutY, while getAddViewY above defaults to
        // 0.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setPauseLayoutY", MyApp.mHeight/2);
    }

    public static void setNormalDelayTime(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setNormalDelayTime", value).commit();
    }

    /**
     * Defaults to 1 when unset.
     */
    public static int getNormalDelayTime(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setNormalDelayTime", 1);
    }
    /**
     * Counts are kept per date string. The key is "setADDayNum" plus date, so each distinct date
     * value, whatever its format, gets its own entry, and this class never removes old entries.
     */
    public static void setADDayNum(Context context,String date,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setADDayNum"+date, value).commit();
    }

    public static int getADDayNum(Context context,String date){
        // A date with no stored count returns 1, not 0, so the first read for a new date already
        // reports 1.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setADDayNum"+date, 1);
    }

    /**
     * One flag per id under "setShowAuto"+id. The getter defaults to true, so an id reads as shown
     * until it is explicitly set to false.
     */
    public static void setShowAuto(Context context,String id,boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowAuto"+id, value).commit();
    }
    /**
     * Static ActionBean slot kept only in memory. It is null until some caller assigns it and is
     * shared by every reader.
     */
    public static ActionBean mCopyAction;
    public static boolean getShowAuto(Context context,String id){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowAuto"+id, true);
    }
    public static void setTrackClick(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTrackClick", value).commit();
    }

    /**
     * Defaults to 60 when no value is stored.
     */
    public static int getTrackClick(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTrackClick", 60);
    }
    /**
     * Same null-guard pattern as setGDT; getFriendGroup returns false for null.
     */
    public static void setFriendGroup(Context context,boolean value){
        if(context!=null){
            context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFriendGroup", value).commit();
        }
    }

    public static boolean getFriendGroup(Context context){
        if(context==null)return false;
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFriendGroup", false);
    }

    public static void setNowADNum(Context context,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setNowADNum", value).commit();
    }

    public static int getNowADNum(Context context){
        // Defaults to 1, like getGDTRewardNum and getADDayNum.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setNowADNum", 1);
    }

    /**
     * The key is "setPushNum" plus date, giving one entry per date string.
     */
    public static void setPushNum(Context context,String date,int value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setPushNum"+date, value).commit();
    }

    public static int getPushNum(Context context,String date){
        // A date never written reads 10000 rather than 0.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setPushNum"+date, 10000);
    }

    public static void setAutoBackEdit(Context context,boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setAutoBackEdit", value).commit();
    }

    public static boolean getAutoBackEdit(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setAutoBackEdit", true);
    }
    public static void setWxID(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setWxID", value).commit();
    }

    /**
     * The three Wx* strings default to ""; an empty result means nothing is stored, including
     * after a null was written.
     */
    public static String getWxID(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setWxID", "");
    }
    public static void setWxNickName(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setWxNickName", value).commit();
    }

    public static String getWxNickName(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setWxNickName", "");
    }
    public static void setWxImg(Context context,String value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setWxImg", value).commit();
    }
    public static String getWxImg(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setWxImg", "");
    }
    /**
     * One boolean per id under "setLoveAction"+id, false for any id never set.
     */
    public static void setLoveAction(Context context,String id,boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setLoveAction"+id, value).commit();
    }
    public static boolean getLoveAction(Context context,String id){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLoveAction"+id, false);
    }

    public static void setVerView(Context context,boolean value){
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setVerView", value).commit();
    }
    public static boolean getVerView(Context context){
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setVerView", false);
    }
    /**
     * From here on, settings live in the second file, VoiceData_1. Keys in the two files are
     * independent, so moving a setting from one file to the other would drop its stored value. The
     * key also carries a "New" suffix that the method name lacks.
     */
    public static void setCloseAllVibrate(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setCloseAllVibrateNew", value).commit();
    }
    public static boolean getCloseAllVibrate(Context context){//默认关闭震动，需要改的用户自己开启
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setCloseAllVibrateNew", true);
    }
    public static void setLockStop(Context context,boolean value){
        // Stored under "setLockStop01" and read with the default true.
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setLockStop01", value).commit();
    }
    public static boolean getLockStop(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setLockStop01", true);
    }
    public static void setHideFloat(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setHideFloat", value).commit();
    }
    /**
     * HideFloat defaults to false, ClickView to true and FloatPoint to 50.
     */
    public static boolean getHideFloat(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setHideFloat", false);
    }
    public static void setClickView(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setClickView", value).commit();
    }
    public static boolean getClickView(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setClickView", true);
    }
    public static void setFloatPoint(Context context,int value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putInt("setFloatPoint", value).commit();
    }
    public static int getFloatPoint(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getInt("setFloatPoint", 50);
    }

    public static void setRunTip(Context context,int value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putInt("setRunTip", value).commit();
    }
    public static int getRunTip(Context context){
        // Defaults to 1 when unset.
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getInt("setRunTip", 1);
    }

    public static void setTrackImgString(Context context,String value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putString("setTrackImgString", value).commit();
    }
    public static String getTrackImgString(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getString("setTrackImgString", "");
    }
    public static void setPauseCall(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setPauseCall", value).commit();
    }
    public static boolean getPauseCall(Context context){
        // Defaults to true until set false.
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setPauseCall", true);
    }
    public static void setShowFloatMenu(Context context,boolean value){//是否显示MENU菜单
        // The flag is committed before the menu is shown or hidden, so anything reading
        // getShowFloatMenu during that call already sees the new value.
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setShowFloatMenu", value).commit();
        // One of the two branches runs on every call, even when value matches what was stored, so
        // passing true again calls FloatEnum.show for the menu once more.
        if(value){
            FloatEnum.show(FloatEnum.menu);
        }else{
            FloatEnum.hide(FloatEnum.menu);
        }
    }
    public static boolean getShowFloatMenu(Context context){
        // This reads only the stored flag, which defaults to false; it does not ask FloatEnum
        // whether the menu is on screen.
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setShowFloatMenu",false);
    }
    /**
     * Uses MyApp.getInstance() rather than a passed context, so it can be called without one.
     */
    public static void setFreePoint(String day,int value){
        // Storage is chosen on each call by YYPerUtils.hasSD(). True sends the value to
        // FileUtils.savePoint, false writes VoiceData_1 under "setFreePoint"+day, and only one
        // store is written.
        if(YYPerUtils.hasSD()){
            FileUtils.savePoint(day,value);
        }else{
            MyApp.getInstance().getSharedPreferences("VoiceData_1",Context.MODE_PRIVATE).edit().putInt("setFreePoint"+day,value).commit();
        }

    }
    /**
     * Mirrors setFreePoint's choice, so a value round-trips only when hasSD() gives the same
     * answer at read time as at write time.
     */
    public static int getFreePoint(String day){
      if(YYPerUtils.hasSD()){
          return FileUtils.getPoint(day);
      }else{
          // In the preference branch, a day never written returns 3; the file branch's default is
          // whatever FileUtils.getPoint returns.
          return MyApp.getInstance().getSharedPreferences("VoiceData_1",Context.MODE_PRIVATE).getInt("setFreePoint"+day,3);
      }
    }
    /**
     * Memory-only flag behind setSwipe and getSwipe, false at process start.
     */
    private static boolean isSwipe=false;

    public static void setOffTime(Context context,String value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putString("setOffTime", value).commit();
    }
    public static String getOffTime(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getString("setOffTime", "");
    }

    public static void setLoginByWx(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setLoginByWx", value).commit();
    }
    public static boolean getLoginByWx(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setLoginByWx", false);
    }

    /**
     * Back in DataUtil_1; defaults to 1 when unset.
     */
    public static void setGDTRewardNum(Context context,int value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum",value).commit();
    }
    public static int getGDTRewardNum(Context context){
        return  context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }

    /**
     * The deny list and the home and company locations are stored as single strings defaulting to
     * "", and any inner format is left to the callers.
     */
    public static void setDenyList(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setDenyList",value).commit();
    }
    public static String getDenyList(Context context){
        return  context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setDenyList", "");
    }

    public static void setLocationHome(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setLocationHome",value).commit();
    }
    public static String getLocationHome(Context context){
        return  context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setLocationHome", "");
    }

    public static void setLocationCompany(Context context,String value){
        context.getSharedPreferences("DataUtil_1",Context.MODE_PRIVATE).edit().putString("setLocationCompany",value).commit();
    }
    public static String getLocationCompany(Context context){
        return  context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setLocationCompany", "");
    }

    /**
     * isSpeaking is public and is also wrapped by setShowSpeaking and getShowSpeaking, so direct
     * writes and the setter change the same field.
     */
    public static boolean isSpeaking=false;
    public static boolean isControling=false;
    public static void setShowSpeaking(boolean speaking){
        isSpeaking=speaking;
    }
    public static boolean getShowSpeaking(){
        return isSpeaking;
    }
    /**
     * scriptBean and mFileBean are separate static FileBean slots, null until assigned and held
     * only in memory.
     */
    public static FileBean scriptBean;
    public static void setSwipe(boolean isSwipe){
        DataUtil.isSwipe=isSwipe;
    }

    public static boolean getSwipe() {
        return isSwipe;
    }
    public static FileBean mFileBean;
    /**
     * Display size, cached on first use by either screen-size helper and shared by both.
     */
    private static Point sPoint;
    private static Vibrator vibrator;

    /**
     * Package-private helper. Inflating with a null root returns a detached view and drops the XML
     * root's layout_* attributes, so the caller must attach it with its own layout parameters.
     */
    static View inflate(Context context, int resource)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(resource, null);
    }
    static int getScreenWidth(Context context)
    {
        // The first call of either helper fills both x and y. After that, the context is not used
        // and the cached size is returned unchanged, even if the display later rotates.
        if (DataUtil.sPoint == null)
        {
            DataUtil.sPoint = new Point();
            ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(DataUtil.sPoint);
        }
        // Returns the cached width in pixels as reported by Display.getSize.
        return DataUtil.sPoint.x;
    }
    static int getScreenHeight(Context context)
    {
        if (DataUtil.sPoint == null)
        {
            DataUtil.sPoint = new Point();
            ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(DataUtil.sPoint);
        }
        // Returns the cached height from the same Point that getScreenWidth uses.
        return DataUtil.sPoint.y;
    }

    private static boolean isPointView=false;//图像点击
    /**
     * The view-mode flags below are plain static booleans, false at process start, set and read
     * through paired accessors with no persistence.
     */
    public static void setPointView(boolean isPointView){
        DataUtil.isPointView=isPointView;
    }
    public static boolean getPointView(){
        return DataUtil.isPointView;
    }
    private static boolean isPointListView=false;//创建点击
    public static void setPointListView(boolean isPointListView){
        DataUtil.isPointListView=isPointListView;
    }
    public static boolean getPointListView(){
        return DataUtil.isPointListView;
    }
    private static boolean isPathView=false;//路径
    public static void setPathView(boolean isPathView){
        DataUtil.isPathView=isPathView;
    }
    public static boolean getPathView(){
        return DataUtil.isPathView;
    }

    private static boolean isAutoViewBig=false;//修改auto大小
    /**
     * Assigns isAutoViewBig. The parameter name matches setPathView's, but only isAutoViewBig
     * changes here, and setActionView and setIsTip follow the same form.
     */
    public static void setAutoViewBig(boolean isPathView){
        DataUtil.isAutoViewBig=isPathView;
    }
    public static boolean getAutoViewBig(){
        return DataUtil.isAutoViewBig;
    }
    private static boolean isActionView=false;
    public static void setActionView(boolean isPathView){
        DataUtil.isActionView=isPathView;
    }
    public static boolean getActionView(){
        return DataUtil.isActionView;
    }

    private static boolean isTip=false;
    public static void setIsTip(boolean isPathView){
        DataUtil.isTip=isPathView;
    }
    public static boolean getIsTip(){
        return DataUtil.isTip;
    }
    /**
     * fgID and fgTitle start as "" and are public, so any class may overwrite them directly.
     */
    public static String fgID="";
    public static String fgTitle="";
    /**
     * isShowPause is public and is also exposed through setShowPause and getShowPause below; both
     * routes touch the same field.
     */
    public static boolean isShowPause=false;
    /**
     * The flow-click flags have different defaults: ShowFlowClick and ShowTrackClick default to
     * false, and ShowFlowClickHand to true.
     */
    public static void setShowFlowClick(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setShowFlowClick", value).commit();
    }
    public static boolean getShowFlowClick(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setShowFlowClick", false);
    }    public static void setShowTrackClick(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setShowTrackClick", value).commit();
    }
    public static boolean getShowTrackClick(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setShowTrackClick", false);
    }
    public static void setShowFlowClickHand(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setShowFlowClickHand", value).commit();
    }
    public static boolean getShowFlowClickHand(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setShowFlowClickHand", true);
    }
    public static void setShowPause(boolean value){
        DataUtil.isShowPause=value;
    }
    public static boolean getShowPause(){
        return isShowPause;
    }
    public static void setRemote(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setRemote", value).commit();
    }
    public static boolean getRemote(Context context){
        // Remote and RemoteDoAuto both default to true, so they read as enabled on a fresh
        // install.
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setRemote", true);
    }
    public static void setRemoteDoAuto(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setRemoteDoAuto", value).commit();
    }
    public static boolean getRemoteDoAuto(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setRemoteDoAuto", true);
    }
    public static void setFloatJump(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setFloatJump", value).commit();
    }
    public static boolean getFloatJump(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setFloatJump", false);
    }
    public static void setShowFlow(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setShowFlow", value).commit();
    }
    public static boolean getShowFlow(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setShowFlow", false);
    }
    public static void setFrontService(Context context,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setFrontService", value).commit();
    }
    public static boolean getFrontService(Context context){
        // Defaults to true, like getRemote.
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setFrontService", true);
    }
    // The action (ActionBean JSON) bound to a trigger, keyed by the BindEnum name.
    public static void setDirectData(Context context,String key,String value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putString("setDirectData"+key, value).commit();
    }
    /**
     * Reads the key "setDirectData" plus the given key. It returns "" when nothing is bound or the
     * binding was cleared with null, so callers should test for that before parsing.
     */
    public static String getDirectData(Context context,String key){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getString("setDirectData"+key, "");
    }
    /**
     * The int ID is appended by string concatenation, so ID 3 stores under
     * "setShowFlowClickPlus3", and the getter defaults to false for any ID never set.
     */
    public static void setShowFlowClickPlus(Context context,int ID,boolean value){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putBoolean("setShowFlowClickPlus"+ID, value).commit();
    }
    public static boolean getShowFlowClickPlus(Context context,int ID){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getBoolean("setShowFlowClickPlus"+ID, false);
    }


    public static void setStopAuto(Context context,String stopAuto){
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit().putString("setStopAuto", stopAuto).commit();
    }
    public static String getStopAuto(Context context){
        // A never-written value returns "cutDownVolumeLongPress", so callers get that literal
        // rather than "" on a fresh install.
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).getString("setStopAuto", "cutDownVolumeLongPress");
    }

    /**
     * Memory-only ids with no initialiser, so both are null until assigned.
     */
    public static String talkUserID;
    public static String talkSessionID;

    /**
     * Public flag, false at process start and not persisted.
     */
    public static boolean mIsAutoIcon=false;
    public static final String ImgChoseAPP="ImgAPP";
    public static String editImgPath;
    /**
     * OCRResult starts as "" while editImgPath and editImgType start as null, so readers of these
     * public fields need different empty checks.
     */
    public static String OCRResult="";
    public static String editImgType;
}
