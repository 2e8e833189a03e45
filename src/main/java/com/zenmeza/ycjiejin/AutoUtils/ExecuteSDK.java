/*
 * Turns the saved automation rules into live triggers and lets the user pick or edit a rule's
 * trigger. checkListener reads every AutoBean from the database, groups the enabled rules by
 * trigger kind, and registers one EvenSDK listener per kind, or clears it when no rule uses that
 * kind. Each listener compares the incoming system event with the rule's saved detail and posts a
 * DoAutoBean start request on the default EventBus. The picker side starts at addExecuteMethod,
 * which stores the context and the bean being edited in shared fields for every later dialog. A
 * tap then goes through choseExecuteType, which opens a type-specific dialog and hands a new
 * ExecuteBean, with its detail serialised to JSON by Gson, to OnExecuteListener; getShowDetail
 * turns a saved bean back into an HTML-coloured summary.
 */
package com.zenmeza.ycjiejin.AutoUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.SDK.Search.SearchSDK;
import com.xiaoyi.locationlibrary.LocationUtil;
import com.xiaoyi.locationlibrary.NowLocationBean;
import com.xiaoyi.locationlibrary.SearchLocationBean;
import com.zenmeza.ycjiejin.App.MyApp;
import com.zenmeza.ycjiejin.AutoUtils.Bean.ExecuteDetailBean;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyButtomView;
import com.zenmeza.ycjiejin.UI.View.TextConfigNumberPicker;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.KeyBordUtils;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.Util.WifiUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:触发条件数据实现类
 */
public class ExecuteSDK {

    /**
     * Eagerly created single instance, so every field below, including dialogs, pickers and the
     * bean being edited, is shared by all callers for the life of the process.
     */
    private static final ExecuteSDK ourInstance = new ExecuteSDK();

    public static ExecuteSDK getInstance() {
        return ourInstance;
    }

    private ExecuteSDK() {
    }

    /**
     * Rebuilds every trigger from the rules currently stored, so it has to be called again after a
     * rule is added, edited, enabled or disabled for the change to take effect. Each check method
     * queries the database on its own and captures fresh maps in a new listener. Trigger kinds
     * with no enabled rule get their listener cleared or unregistered. Time and location rules are
     * not handled by any listener in this class; the first and last calls hand them to AlarmUtil
     * and LocatonTimeUtil.
     */
    public void checkListener(){
        AlarmUtil.checkStartTime();
        checkBattery();
        checkwifi();
        checkBlue();
        checkGPS();
        checkNetWork();
        checkFly();
        checkEar();
        checkPower();
        checkCall();
        checkActivityName();
        LocatonTimeUtil.checkStartTime();
    }


    /**
     * Builds a map from screen (activity) class name to rule for every enabled Activity trigger.
     * Two rules naming the same activity collapse into one entry, and the later rule in the
     * database order replaces the earlier one. The listener then posts a start request for every
     * entry whose name equals the reported foreground activity.
     */
    private void checkActivityName(){
        // Declared final because the anonymous listener below captures it; the listener keeps this
        // snapshot until the next checkListener call builds a new one.
        final Map<String, AutoBean> autotSet = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                // Rules without an ExecuteBean have no trigger and are skipped by every check
                // method in this class.
                if (executeBean == null) {
                    continue;
                }
                // The stored type is the enum constant's name, the same string choseExecuteType
                // writes through typeBean.toString(), so comparing with toString() selects only
                // rules of this kind.
                if (executeBean.isEnable() && executeBean.getType().equals(ExecuteSDK.GroupExecuteType.Activity.toString())) {
                    String json = executeBean.getJson();
                    // The detail JSON holds only the fields the picker set for this type; here
                    // only the activity name is read.
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    autotSet.put(executeDetailBean.getActivityName(), bean);
                }
            }
        }
        if(autotSet.size() > 0){
            // Registered only when at least one rule exists, so no activity-name events are
            // delivered when nothing listens for them.
            EvenSDK.getInstance().setOnActivityNameListener(new EvenSDK.OnActivityNameListener() {
                @Override
                public void onResult(NowActivityNameBean nowActivityNameBean) {
                    Iterator<Map.Entry<String, AutoBean>> iterator1 = autotSet.entrySet().iterator();
                    while (iterator1.hasNext()) {
                        Map.Entry<String, AutoBean> next1 = iterator1.next();
                        String activityName = next1.getKey();
                        // The emptiness check keeps a rule saved with an empty name from matching.
                        // Matching is exact, so a rule must hold the full class name as reported,
                        // for example a fully qualified name, not a short one.
                        if(!TextUtils.isEmpty(activityName) && activityName.equals(nowActivityNameBean.getActivityName())){
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next1.getValue()));
                        }
                    }
                }
            });
        }else{
            // Passing null clears the listener so foreground changes no longer reach stale rules.
            EvenSDK.getInstance().setOnActivityNameListener(null);
        }
    }


    //电池电量
    private Intent mBatteryIntent;
    /**
     * Filter for the sticky ACTION_BATTERY_CHANGED broadcast; created lazily on the first check
     * that has battery rules and dropped again when none remain.
     */
    private IntentFilter mBatteryFilter;
    /**
     * Unlike the other triggers, battery rules are evaluated once, right now, against the current
     * level rather than on a change event. So a rule fires on every checkListener call while its
     * comparison holds. Each enabled Battery rule's detail bean is the map key and the rule is the
     * value.
     */
    private void checkBattery(){
        Map<ExecuteDetailBean, AutoBean> executeMap = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                if (executeBean.isEnable() && executeBean.getType().equals(ExecuteSDK.GroupExecuteType.Battery.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    executeMap.put(executeDetailBean, bean);
                }
            }
        }
        if(executeMap.size() > 0){
            // Registering with a null receiver only returns the sticky ACTION_BATTERY_CHANGED
            // intent. A fresh intent is read on every check so the level is current.
            if(mBatteryFilter == null){
                // Built once and reused while battery rules exist.
                mBatteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            }
            mBatteryIntent = MyApp.getContext().registerReceiver(null, mBatteryFilter);
            // EXTRA_LEVEL is read as a raw integer and falls back to -1 when the extra is absent.
            // With -1, only "<", "<=" and "!=" rules against a non-negative threshold can match.
            int level = mBatteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            LogUtil.d("ExecuteSDK", "电池电量level:" + level);
            Iterator<Map.Entry<ExecuteDetailBean, AutoBean>> iterator = executeMap.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<ExecuteDetailBean, AutoBean> next = iterator.next();
                ExecuteDetailBean key = next.getKey();
                String judgeSign = key.getJudgeSign();
                int powerNum = key.getPowerNum();
                // The sign is one of the six strings from signArray chosen in buttomBigger.
                // Example: a rule saved as "<" with powerNum 20 and a current level of 15 takes
                // the "<" branch, 15 < 20 holds, and a start request is posted. A sign outside the
                // six matches no case and the rule stays silent.
                switch (judgeSign){
                    case ">":
                        if(level > powerNum){
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                        }
                        break;
                    case "=":
                        if(level == powerNum){
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                        }
                        break;
                    case "<":
                        if(level < powerNum){
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                        }
                        break;
                    case ">=":
                        if(level >= powerNum){
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                        }
                        break;
                    case "<=":
                        if(level <= powerNum){
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                        }
                        break;
                    case "!=":
                        if(level != powerNum){
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                        }
                        break;
                }
            }
        }else{
            // With no battery rules left the cached filter and intent are released so they are
            // rebuilt next time.
            mBatteryFilter = null;
            mBatteryIntent = null;
        }
    }

    //数据网络
    private void checkNetWork() {
        // Keyed by the rule's on/off choice: true means "mobile data connected" and false means
        // "disconnected". Only one rule per choice survives; a later rule with the same choice
        // replaces the earlier one in the map.
        Map<Boolean, AutoBean> netState = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                if (executeBean.isEnable() && executeBean.getType().equals(ExecuteSDK.GroupExecuteType.Data.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    netState.put(executeDetailBean.isTrue(), bean);
                }
            }
        }
        if(netState.size() > 0){
            // The listener receives every network change and filters by type. Events other than
            // the two mobile-data states are ignored by both kinds of rule.
            EvenSDK.getInstance().setOnNetWorkListener(MyApp.getContext(), new EvenSDK.OnNetWorkEventListener() {
                @Override
                public void onResult(EvenSDK.NetworkType mNetworkType, String msg) {
                    Iterator<Map.Entry<Boolean, AutoBean>> iterator = netState.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Boolean, AutoBean> next = iterator.next();
                        // A true key waits for NETWORK_DATA and a false key for
                        // NETWORK_DATA_DISCONNECT. Both entries are checked on every event, so
                        // with both rules present each event can fire at most one of them.
                        if(next.getKey()){
                            if(mNetworkType == EvenSDK.NetworkType.NETWORK_DATA){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }else{
                            if(mNetworkType == EvenSDK.NetworkType.NETWORK_DATA_DISCONNECT){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }
                    }
                }
            });
        }else{
            // No data rules, so the network receiver is removed.
            EvenSDK.getInstance().unRegistNetWork();
        }
    }
    //电源
    private void checkPower() {
        // Same pattern as the data trigger: true means power plugged in, false means unplugged,
        // with at most one rule kept per choice.
        Map<Boolean, AutoBean> pState = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                if (executeBean.isEnable() && executeBean.getType().equals(ExecuteSDK.GroupExecuteType.PowerState.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean detailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    pState.put(detailBean.isTrue(), bean);
                }
            }
        }
        if(pState.size() > 0){
            // On each power event, rules keyed true fire on PowerType.OPEN and rules keyed false
            // on PowerType.CLOSE.
            EvenSDK.getInstance().setOnPowerListener(MyApp.getContext(), new EvenSDK.OnPowerEventListener() {
                @Override
                public void onResult(EvenSDK.PowerType mPowerType) {
                    Iterator<Map.Entry<Boolean, AutoBean>> iterator = pState.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Boolean, AutoBean> next = iterator.next();
                        if(next.getKey()){
                            if(mPowerType == EvenSDK.PowerType.OPEN){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }else{
                            if(mPowerType == EvenSDK.PowerType.CLOSE){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }
                    }
                }
            });
        }else{
            // No charging rules, so the power receiver is removed.
            EvenSDK.getInstance().unRegistPower();
        }
    }
    //飞行模式
    private void checkFly(){
        // Flight-mode rules keyed by on/off; at most two rules are active at once, one per choice.
        Map<Boolean, AutoBean> pState = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                if (executeBean.isEnable() && executeBean.getType().equals(ExecuteSDK.GroupExecuteType.Fly.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean detailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    pState.put(detailBean.isTrue(), bean);
                }
            }
        }
        if(pState.size() > 0){
            // A true key fires when flight mode turns on (FlyType.OPEN) and a false key when it
            // turns off (FlyType.CLOSE).
            EvenSDK.getInstance().setOnFlyListener(MyApp.getContext(), new EvenSDK.OnFlyEventListener() {
                @Override
                public void onResult(EvenSDK.FlyType mFlyType) {
                    Iterator<Map.Entry<Boolean, AutoBean>> iterator = pState.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Boolean, AutoBean> next = iterator.next();
                        if(next.getKey()){
                            if(mFlyType == EvenSDK.FlyType.OPEN){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }else{
                            if(mFlyType == EvenSDK.FlyType.CLOSE){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }
                    }
                }
            });
        }else{
            // No flight-mode rules, so that receiver is removed.
            EvenSDK.getInstance().unRegistFly();
        }
    }
    //耳机状态
    private void checkEar(){
        // Headset rules keyed by plug-in (true) and unplug (false); a duplicate choice keeps only
        // the later rule.
        Map<Boolean, AutoBean> pState = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                if (executeBean.isEnable() && executeBean.getType().equals(ExecuteSDK.GroupExecuteType.EarPhone.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean detailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    pState.put(detailBean.isTrue(), bean);
                }
            }
        }
        if(pState.size() > 0){
            // EarType.OPEN is matched against the true entry and EarType.CLOSE against the false
            // entry.
            EvenSDK.getInstance().setOnEarListener(MyApp.getContext(), new EvenSDK.OnEarEventListener() {
                @Override
                public void onResult(EvenSDK.EarType mEarType) {
                    Iterator<Map.Entry<Boolean, AutoBean>> iterator = pState.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Boolean, AutoBean> next = iterator.next();
                        if(next.getKey()){
                            if(mEarType == EvenSDK.EarType.OPEN){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }else{
                            if(mEarType == EvenSDK.EarType.CLOSE){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }
                    }
                }
            });
        }else{
            // No headset rules, so that receiver is removed.
            EvenSDK.getInstance().unRegistEar();
        }
    }
    //GPS开关
    private void checkGPS(){
        // GPS switch rules keyed by on (true) and off (false); a duplicate choice keeps only the
        // later rule.
        Map<Boolean, AutoBean> pState = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                if (executeBean.isEnable() && executeBean.getType().equals(ExecuteSDK.GroupExecuteType.GPS.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean detailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    pState.put(detailBean.isTrue(), bean);
                }
            }
        }
        if(pState.size() > 0){
            // GPSType.OPEN fires the true entry and GPSType.CLOSE the false entry; any other GPS
            // type fires nothing.
            EvenSDK.getInstance().setOnGPSListener(MyApp.getContext(), new EvenSDK.OnGPSEventListener() {
                @Override
                public void onResult(EvenSDK.GPSType mGPSType) {
                    Iterator<Map.Entry<Boolean, AutoBean>> iterator = pState.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Boolean, AutoBean> next = iterator.next();
                        if(next.getKey()){
                            if(mGPSType == EvenSDK.GPSType.OPEN){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }else{
                            if(mGPSType == EvenSDK.GPSType.CLOSE){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }
                    }
                }
            });
        }else{
            // No GPS rules, so the GPS receiver is removed.
            EvenSDK.getInstance().unRegistGPS();
        }
    }

    //WIFI开关
    private void checkwifi() {
        // Wi-Fi rules come in two kinds that share one EvenSDK listener. Switch rules are keyed by
        // on/off. Name rules are keyed by their detail bean, whose isTrue flag is overwritten
        // here: true for "connected" and false for "disconnected". That lets getwifi tell the two
        // name kinds apart without reading the rule type again.
        Map<Boolean, AutoBean> wifiStateSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> wifiNameSet = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                // Disabled rules are skipped before the type is compared, so they contribute to
                // neither map.
                if (!executeBean.isEnable()) {
                    continue;
                }
                if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.WifiState.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    wifiStateSet.put(executeDetailBean.isTrue(), bean);
                } else if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.WifiNameCon.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    // Marks a WifiNameCon rule as a connect rule for getwifi.
                    executeDetailBean.setTrue(true);
                    wifiNameSet.put(executeDetailBean, bean);
                } else if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.WifiNameDis.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    // Marks a WifiNameDis rule as a disconnect rule for getwifi.
                    executeDetailBean.setTrue(false);
                    wifiNameSet.put(executeDetailBean, bean);
                }
            }
        }
        // Only when neither map has entries is the Wi-Fi receiver removed.
        if(wifiStateSet.size() <= 0 && wifiNameSet.size() <= 0){
            EvenSDK.getInstance().unRegistWifi();
        }else{
            if(wifiNameSet.size() > 0){
                // Reading the connected network name needs location permission, so name rules
                // first show an explanation dialog when it is missing. The dialog callback ignores
                // which button was pressed and always goes on to request location permission. If
                // the permission is refused, getwifi is never called, so for this check even plain
                // on/off Wi-Fi rules get no listener.
                if(!YYPerUtils.hasLocaton()){
                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示",
                            "您设置了wifi名称触发，Android6.0以上需要申请定位权限才可以正常获取wifi名称！", true,true,"取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean chose) {
                                    YYPerUtils.location(new OnPerListener() {
                                        @Override
                                        public void result(boolean isOpen, String message) {
                                            if(isOpen){
                                                getwifi(wifiStateSet, wifiNameSet);
                                            }
                                        }
                                    });
                                }
                            });
                }else{
                    // Permission already held, so the listener is registered straight away.
                    getwifi(wifiStateSet, wifiNameSet);
                }
            }else{
                // Only on/off rules exist, which need no permission.
                getwifi(wifiStateSet, wifiNameSet);
            }
        }
    }
    //电话状态
    private void checkCall() {
        // Call-state rules keyed by the index setCallStateMethod stored: 0 incoming ring, 1
        // outgoing call, 2 hang-up. Number rules are keyed by their detail bean. Each index keeps
        // at most one rule.
        Map<Integer, AutoBean> callStateSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> callNameSet = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                if (!executeBean.isEnable()) {
                    continue;
                }
                if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.CallState.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    callStateSet.put(executeDetailBean.getCallState(), bean);
                } else if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.CallName.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    executeDetailBean.setTrue(true);
                    callNameSet.put(executeDetailBean, bean);
                }
            }
        }
        // Neither kind of call rule exists, so the phone-state listener is removed.
        if(callStateSet.size() <= 0 && callNameSet.size() <= 0){
            EvenSDK.getInstance().unRegistCall();
        }else{
            // Both kinds of call rule need the phone permission. As with Wi-Fi, the explanation
            // dialog proceeds to the request whichever button is pressed. The listener is
            // registered only if the permission is granted.
            if(!YYPerUtils.hasCallExecute()){
                LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示",
                        "您设置了来电或去电触发，Android6.0以上需要电话权限才可以正常触发哦", true,true,"取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean chose) {
                                YYPerUtils.callExecute(new OnPerListener() {
                                    @Override
                                    public void result(boolean isOpen, String message) {
                                        if(isOpen){
                                            call(callStateSet, callNameSet);
                                        }
                                    }
                                });
                            }
                        });
            }else{
                call(callStateSet, callNameSet);
            }
        }
    }

    /**
     * Registers one phone listener that serves both maps. Each event is checked against every
     * state rule and then every number rule, so one ring can fire several rules, for example a
     * "ring" state rule and a matching number rule together.
     */
    private void call(final Map<Integer, AutoBean> callStateSet, final Map<ExecuteDetailBean, AutoBean> callNameSet){
        //监听电话状态
        EvenSDK.getInstance().setOnPhoneCallListener(MyApp.getContext(), new EvenSDK.OnPhoneCallEventListener() {
            @Override
            public void onResult(EvenSDK.PhoneCallType mPhoneCallType, String phoneNumber) {
                if(callStateSet.size() > 0){
                    Iterator<Map.Entry<Integer, AutoBean>> iterator = callStateSet.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Integer, AutoBean> next = iterator.next();
                        int key = next.getKey();
                        // The key is the index from setCallStateMethod. Example: key 1 fires only
                        // on PhoneCallType.CALL. Keys outside 0 to 2 never fire.
                        switch (key){
                            case 0://来电
                                if(mPhoneCallType == EvenSDK.PhoneCallType.PHONE_RING){
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                                }
                                break;
                            case 1://去电
                                if(mPhoneCallType == EvenSDK.PhoneCallType.CALL){
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                                }
                                break;
                            case 2://挂断电话
                                if(mPhoneCallType == EvenSDK.PhoneCallType.PHONE_HAND_UP){
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                                }
                                break;
                        }
                    }
                }
                if(callNameSet.size() > 0){
                    Iterator<Map.Entry<ExecuteDetailBean, AutoBean>> iterator = callNameSet.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<ExecuteDetailBean, AutoBean> next = iterator.next();
                        ExecuteDetailBean key = next.getKey();
                        // Number rules react only to an incoming ring. The saved number must equal
                        // the reported one character for character, so spacing or a country prefix
                        // makes them differ. A null reported number never matches.
                        if(mPhoneCallType == EvenSDK.PhoneCallType.PHONE_RING){
                            if(key.getPhoneNum().equals(phoneNumber)){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Bluetooth rules mirror the Wi-Fi ones. Switch rules are keyed by on/off. Name rules are
     * keyed by detail bean, with isTrue forced to true for BlueNameCon and false for BlueNameDis
     * so blueMethod can tell connect from disconnect.
     */
    private void checkBlue() {
        Map<Boolean, AutoBean> blueStateSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> blueNameSet = new HashMap<>();
        List<AutoBean> mModels = AutoBeanSqlUtil.getInstance().searchAll();
        if (mModels.size() > 0){
            for (AutoBean bean : mModels) {
                ExecuteBean executeBean = bean.getExecuteBean();
                if (executeBean == null) {
                    continue;
                }
                if (!executeBean.isEnable()) {
                    continue;
                }
                if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.BlueState.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean detailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    blueStateSet.put(detailBean.isTrue(), bean);
                } else if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.BlueNameCon.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean detailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    detailBean.setTrue(true);
                    blueNameSet.put(detailBean, bean);
                } else if (executeBean.getType().equals(ExecuteSDK.GroupExecuteType.BlueNameDis.toString())) {
                    String json = executeBean.getJson();
                    ExecuteDetailBean detailBean = new Gson().fromJson(json, ExecuteDetailBean.class);
                    detailBean.setTrue(false);
                    blueNameSet.put(detailBean, bean);
                }
            }
        }

        // The Bluetooth receiver is removed only when both maps are empty.
        if(blueStateSet.size() <= 0 && blueNameSet.size() <= 0){
            EvenSDK.getInstance().unRegistBlue();
        }else{
            if(blueNameSet.size() > 0){
                // Device-name rules need location permission. The explanation dialog leads to the
                // permission request on either button, and the listener is registered only if the
                // permission is granted. A refusal therefore also leaves on/off Bluetooth rules
                // without a listener for this check.
                if(!YYPerUtils.hasLocaton()){
                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示",
                            "您设置了蓝牙名称触发，Android6.0以上需要申请定位权限才可以正常获取蓝牙名称！", true,true,"取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean chose) {
                                    YYPerUtils.location(new OnPerListener() {
                                        @Override
                                        public void result(boolean isOpen, String message) {
                                            if(isOpen){
                                                blueMethod(blueStateSet, blueNameSet);
                                            }
                                        }
                                    });
                                }
                            });
                }else{
                    blueMethod(blueStateSet, blueNameSet);
                }
            }else{
                // Only on/off rules exist, which need no permission.
                blueMethod(blueStateSet, blueNameSet);
            }
        }
    }

    /**
     * Registers one Bluetooth listener for both maps. Every event is run through both loops, so an
     * adapter event and a device event are judged against all matching rules.
     */
    private void blueMethod(final Map<Boolean, AutoBean> blueStateSet, final Map<ExecuteDetailBean, AutoBean> blueNameSet){
        EvenSDK.getInstance().setOnBlueToothListener(MyApp.getContext(), new EvenSDK.OnBlueToothEventListener() {
            @Override
            public void onResult(EvenSDK.BlueToothType mBlueToothType, String blueToothDevName) {
                if(blueStateSet.size() > 0){
                    Iterator<Map.Entry<Boolean, AutoBean>> iterator1 = blueStateSet.entrySet().iterator();
                    while (iterator1.hasNext()){
                        Map.Entry<Boolean, AutoBean> next1 = iterator1.next();
                        // A true key waits for BLUETOOTH_ON and a false key for BLUETOOTH_OFF.
                        if(next1.getKey()){
                            if(mBlueToothType == EvenSDK.BlueToothType.BLUETOOTH_ON){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next1.getValue()));
                            }
                        }else{
                            if(mBlueToothType == EvenSDK.BlueToothType.BLUETOOTH_OFF){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next1.getValue()));
                            }
                        }
                    }
                }

                if(blueNameSet.size() > 0){
                    Iterator<Map.Entry<ExecuteDetailBean, AutoBean>> iterator1 = blueNameSet.entrySet().iterator();
                    while (iterator1.hasNext()) {
                        Map.Entry<ExecuteDetailBean, AutoBean> next1 = iterator1.next();
                        ExecuteDetailBean detail = next1.getKey();
                        // Connect rules fire on BLUETOOTH_CONNECTED and disconnect rules on
                        // BLUETOOTH_DISCONNECTED, each only when the reported device name exactly
                        // equals the saved one picked in choseBlueDevName.
                        if(detail.isTrue()){
                            if(mBlueToothType == EvenSDK.BlueToothType.BLUETOOTH_CONNECTED && blueToothDevName.equals(detail.getBlueDevName())){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next1.getValue()));
                            }
                        }else{
                            if(mBlueToothType == EvenSDK.BlueToothType.BLUETOOTH_DISCONNECTED && blueToothDevName.equals(detail.getBlueDevName())){
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next1.getValue()));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers one Wi-Fi listener for both maps. On/off rules fire on ENABLING or DISABLING. Name
     * rules compare the currently connected SSID, read through WifiUtil, with the saved name,
     * which is an entry from the picker list built in choseWifiDevName.
     */
    private void getwifi(final Map<Boolean, AutoBean> wifiStateSet, final Map<ExecuteDetailBean, AutoBean> wifiNameSet){
        EvenSDK.getInstance().setOnWifiListener(MyApp.getContext(), new EvenSDK.OnWifiEventListener() {
            @Override
            public void onResult(EvenSDK.WifiType mWifiType) {
                if (wifiStateSet.size() > 0) {
                    Iterator<Map.Entry<Boolean, AutoBean>> iterator1 = wifiStateSet.entrySet().iterator();
                    while (iterator1.hasNext()) {
                        Map.Entry<Boolean, AutoBean> next = iterator1.next();
                        // A true key fires when Wi-Fi is being enabled and a false key when it is
                        // being disabled.
                        if (next.getKey()) {
                            if (mWifiType == EvenSDK.WifiType.ENABLING) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        } else {
                            if (mWifiType == EvenSDK.WifiType.DISABLING) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next.getValue()));
                            }
                        }
                    }
                }
                if (wifiNameSet.size() > 0) {
                    Iterator<Map.Entry<ExecuteDetailBean, AutoBean>> iterator1 = wifiNameSet.entrySet().iterator();
                    while (iterator1.hasNext()) {
                        final Map.Entry<ExecuteDetailBean, AutoBean> next1 = iterator1.next();
                        final ExecuteDetailBean executeDetailBean = next1.getKey();
                        if (executeDetailBean.isTrue()) {
                            // Connect rules are judged on the ENABLING event, but the SSID is read
                            // only after a delay, giving the device time to join a network before
                            // the comparison.
                            if (mWifiType == EvenSDK.WifiType.ENABLING) {
                                // new Handler() binds to the looper of the thread delivering the
                                // event, so that thread must have a Looper. The delay is 3000 ms,
                                // and one runnable is posted per connect rule.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String ssid = WifiUtil.getConnectWifiSsid();
                                        if (ssid.equals(executeDetailBean.getWifiName())) {
                                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next1.getValue()));
                                        }
                                    }
                                }, 3000);
                            }
                        } else {
                            // Disconnect rules read the SSID at once on the DISABLING event, while
                            // the old network is still reported, and fire if it is the saved one.
                            if (mWifiType == EvenSDK.WifiType.DISABLING) {
                                String ssid = WifiUtil.getConnectWifiSsid();
                                if (ssid.equals(executeDetailBean.getWifiName())) {
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, next1.getValue()));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Comparison signs in picker order. The index chosen in buttomBigger is looked up here, and
     * the switch in buttomBigger maps a saved sign back to the same index, so the order and the
     * switch must change together.
     */
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};
    /**
     * Labels "0" to "100" for the battery number picker, filled in buttomBigger. Because label i
     * sits at index i, the picker's value is the percentage itself.
     */
    private String[] signNumList = new String[101];

    /**
     * Trigger of the rule being edited, or null for a new rule. choseExecuteType parses its JSON
     * to prefill dialogs, and ExecutAdapter uses its type to tick the current row.
     */
    private ExecuteBean mExecuteBean;
    /**
     * Context of the last addExecuteMethod call. Every dialog and adapter row here is built with
     * it, so addExecuteMethod must run before choseExecuteType or any of the dialogs.
     */
    private Context mContext;

    /**
     * Entry point of the trigger picker. It remembers the context and the bean being edited,
     * closes any earlier picker, and shows a bottom dialog listing every GroupExecuteType. The
     * chosen and saved bean reaches onExecuteListener through ExecutAdapter.
     */
    public void addExecuteMethod(Context context, ExecuteBean executeBean, final OnExecuteListener onExecuteListener) {
        this.mExecuteBean = executeBean;
        this.mContext = context;
        // Only one type list exists at a time; an earlier one is closed and dropped before the new
        // one is built.
        if (mDialogButtom != null) {
            if (mDialogButtom.isShowing()) {
                mDialogButtom.dismiss();
            }
            mDialogButtom = null;
        }
        // The third argument is true only when the context is the application object. Every bottom
        // dialog in this class follows the same rule.
        if (context instanceof MyApp) {
            mDialogButtom = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_chose_execute, true);
        } else {
            mDialogButtom = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_chose_execute, false);
        }
        ImageView cancelView = mDialogButtom.findViewById(R.id.id_cancel);
        ListView listView = mDialogButtom.findViewById(R.id.id_listview);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the cancel icon reports nothing to onExecuteListener.
                mDialogButtom.dismiss();
            }
        });

        // values() returns the constants in declaration order, so the enum order is the on-screen
        // order.
        GroupExecuteType[] executeBeans = GroupExecuteType.values();
        ExecutAdapter executAdapter = new ExecutAdapter(executeBeans, onExecuteListener);
        listView.setAdapter(executAdapter);
    }

    /**
     * Row adapter for the type list. It inflates a new row on every getView call without reusing
     * convertView. getItem and getItemId carry no data, so rows are only addressed by position.
     */
    private class ExecutAdapter extends BaseAdapter {

        private GroupExecuteType[] mValues;
        private OnExecuteListener mOnExecuteListener;

        public ExecutAdapter(GroupExecuteType[] executeBeans, OnExecuteListener onExecuteListener) {
            this.mValues = executeBeans;
            this.mOnExecuteListener = onExecuteListener;
        }

        @Override
        public int getCount() {
            return mValues.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_execute, null);
            TextView nameView = view.findViewById(R.id.id_name);
            TextView detailView = view.findViewById(R.id.id_detail);
            ImageView imgView = view.findViewById(R.id.id_img);
            ImageView choseView = view.findViewById(R.id.id_chose);
            ImageView unchoseView = view.findViewById(R.id.id_unchose);

            final GroupExecuteType executeBean = mValues[position];
            nameView.setText(executeBean.getName());
            detailView.setText(executeBean.getDetail());
            Glide.with(mContext).load(executeBean.getImg()).into(imgView);

            // The row whose type name equals the edited bean's type shows the ticked icon. Every
            // row shows the unticked icon when creating a new rule.
            if (mExecuteBean != null) {
                if (mExecuteBean.getType().equals(executeBean.toString())) {
                    choseView.setVisibility(View.VISIBLE);
                    unchoseView.setVisibility(View.GONE);
                } else {
                    choseView.setVisibility(View.GONE);
                    unchoseView.setVisibility(View.VISIBLE);
                }
            } else {
                choseView.setVisibility(View.GONE);
                unchoseView.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap runs the type's own dialog flow. A saved result is passed up and the
                    // list is closed; a cancelled result closes the list without passing anything
                    // up. Branches of choseExecuteType that return early without a callback leave
                    // the list open.
                    ExecuteSDK.getInstance().choseExecuteType(executeBean, new OnExecuteListener() {
                        @Override
                        public void result(boolean enable, ExecuteBean executeBean) {
                            if (enable) {
                                mOnExecuteListener.result(true, executeBean);
                            }
                            mDialogButtom.dismiss();
                        }
                    });
                }
            });
            return view;
        }
    }


    /**
     * Opens the dialog for one trigger type. Each completed flow calls onExecuteListener with true
     * and a new ExecuteBean, built from the constant's name, display name and description, the
     * detail serialised by Gson, and true. A cancelled flow calls it with false and null. Branches
     * that first send the user to turn on a setting or grant a permission return without any
     * callback.
     */
    public void choseExecuteType(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        switch (typeBean) {
            case Hand://手动触发
                // Manual triggers need no detail, so the JSON is empty.
                onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), "", true));
                break;
            case Time://时间触发
                // Defaults for a new time rule: the current time from TimeUtils and all seven
                // days, where digit 0 to 6 each stand for one weekday (getShowDetail maps 0 to
                // Sunday).
                String nTime = TimeUtils.getCurrentHour();
                String nWeek = "0123456";

                // The edited bean's JSON is parsed even if it belongs to another trigger type.
                // Such JSON has no time, so the defaults stay; for example, switching a battery
                // rule to a time rule starts from the current time.
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getTime())) {
                        nTime = executeDetailBean.getTime();
                        nWeek = executeDetailBean.getWeek();
                    }
                }
                buttomTime(mContext, nTime, nWeek, new OnTimerBeanListener() {
                    @Override
                    public void result(boolean chose, String time, String week) {
                        if (chose) {
                            ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                            executeDetailBean.setTime(time);
                            executeDetailBean.setWeek(week);
                            onExecuteListener.result(true,
                                    new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
            case NoticText://通知栏文字
                // Notification-text rules need notification-listener access. Without it the user
                // is sent to the settings screen and no result is reported.
                if (!NoticUtil.notificationListenerEnable(mContext)) {
                    ToastUtil.err("请先同意通知栏权限！");
                    NoticUtil.gotoNotificationAccessSetting(MyApp.getContext());
                    return;
                }

                String nText = "";
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getNoticText())) {
                        nText = executeDetailBean.getNoticText();
                    }
                }
                // An empty entry is reported as a cancel, so a notification rule always has some
                // text to look for.
                LayoutDialogUtil.getInstance().edit(mContext, 1,
                        typeBean.getName(), "请输入通知栏触发文字", nText, new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                if (!TextUtils.isEmpty(text)) {
                                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                                    executeDetailBean.setNoticText(text);
                                    onExecuteListener.result(true,
                                            new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                                } else {
                                    onExecuteListener.result(false, null);
                                }

                            }
                        });
                break;
            case LocationIn://进入某地
            case LocationOut://离开某地
                //需要选择地点名称
                boolean gpsState = SearchSDK.getInstance().getGPSState(mContext);
                // Location rules need GPS switched on and location permission. If GPS is off the
                // user is sent to the GPS settings. If permission is refused, choseLocationName
                // never runs and no result is reported.
                if (!gpsState) {
                    ToastUtil.err("请先打开GPS开关！");
                    ActionNormalSDK.getInstance().gotoSettingGPS(mContext);
                    return;
                }
                YYPerUtils.location(new OnPerListener() {
                    @Override
                    public void result(boolean isOpen, String message) {
                        if(isOpen){
                            choseLocationName(typeBean, onExecuteListener);
                        }
                    }
                });
                break;
            case Battery://电池电量
                //数字增减，符号选择
                String nSign = ">";
                // Defaults for a new battery rule are "> 50". They are replaced only when the
                // edited JSON carries a sign, and then the saved number is taken with it.
                int nNum = 50;
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getJudgeSign())) {
                        nSign = executeDetailBean.getJudgeSign();
                        nNum = executeDetailBean.getPowerNum();
                    }
                }
                // The two picker values come back as a sign string and a 0 to 100 number, stored
                // as judgeSign and powerNum. checkBattery later compares exactly these two against
                // the current level.
                buttomBigger(mContext, "当电量", nSign, nNum, new OnBiggerListener() {
                    @Override
                    public void result(boolean chose, String sign, int num) {
                        if (chose) {
                            ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                            executeDetailBean.setJudgeSign(sign);
                            executeDetailBean.setPowerNum(num);
                            onExecuteListener.result(true,
                                    new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                        } else {
                            onExecuteListener.result(false, null);
                        }

                    }
                });
                break;
            case WifiState:
                // Position 0 of the two-item list saves isTrue true (Wi-Fi turned on), any other
                // saves false.
                setBooleanMethod(typeBean, "打开wifi", "关闭wifi", onExecuteListener);
                break;
            case WifiNameCon:
            case WifiNameDis:
                // Wi-Fi must be on for a scan list to exist. If it is off, the user is sent to
                // Wi-Fi settings and nothing is reported.
                boolean wifiEnabled = WifiUtil.isWifiEnabled(mContext);
                if (!wifiEnabled) {
                    ToastUtil.err("请打开wifi");
                    WifiUtil.openWifiSetting(MyApp.getContext());
                    return;
                }
                //需要选择wifi名称
                if(!YYPerUtils.hasLocaton()){
                    // Listing network names needs location permission. The explanation dialog
                    // moves on to the request whichever button is pressed, and the network list
                    // opens only if the permission is granted.
                    LayoutDialogUtil.showSureDialog(mContext, false, "温馨提示",
                            "Android 6.0以上需要定位开启才可以正常获取wifi名称哦！", true,true,"取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean chose) {
                                    YYPerUtils.location(new OnPerListener() {
                                        @Override
                                        public void result(boolean isOpen, String message) {
                                            if(isOpen){
                                                choseWifiDevName(typeBean, onExecuteListener);
                                            }
                                        }
                                    });
                                }
                            });
                }else{
                    choseWifiDevName(typeBean, onExecuteListener);
                }
                break;
            case BlueState:
                setBooleanMethod(typeBean, "打开蓝牙", "关闭蓝牙", onExecuteListener);
                break;
            case BlueNameCon:
            case BlueNameDis:
                // With Bluetooth off, the type list is closed, Bluetooth is asked to switch on,
                // and no result is reported; the user has to start the choice again.
                boolean blueToothState = SearchSDK.getInstance().getBlueToothState(MyApp.getContext());
                if (!blueToothState) {
                    mDialogButtom.dismiss();
                    ActionNormalSDK.getInstance().controlBlueTooth(MyApp.getContext(), true);
                    return;
                }

                //需要选择蓝牙设备名称
                if(!YYPerUtils.hasLocaton()){
                    // Scanning for device names needs location permission. As with Wi-Fi, either
                    // dialog button leads to the request, and the device list opens only when it
                    // is granted.
                    LayoutDialogUtil.showSureDialog(mContext, false, "温馨提示",
                            "Android 6.0以上需要定位开启才可以正常获取蓝牙名称哦！", true,true,"取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean chose) {
                                    YYPerUtils.location(new OnPerListener() {
                                        @Override
                                        public void result(boolean isOpen, String message) {
                                            if(isOpen){
                                                choseBlueDevName(typeBean, onExecuteListener);
                                            }
                                        }
                                    });
                                }
                            });
                }else{
                    choseBlueDevName(typeBean, onExecuteListener);
                }
                break;
            case GPS:
                // The GPS, data, flight-mode, headset and charging cases all reuse
                // setBooleanMethod with their own two labels. Their rules then store only isTrue.
                setBooleanMethod(typeBean, "打开GPS", "关闭GPS", onExecuteListener);
                break;
            case Data:
                setBooleanMethod(typeBean, "打开数据", "关闭数据", onExecuteListener);
                break;
            case Fly:
                setBooleanMethod(typeBean, "打开飞行模式", "关闭飞行模式", onExecuteListener);
                break;
            case EarPhone:
                setBooleanMethod(typeBean, "插入耳机", "拔出耳机", onExecuteListener);
                break;
            case PowerState:
                setBooleanMethod(typeBean, "插入电源", "断开电源", onExecuteListener);
                break;
            // The three call states are saved as index 0, 1 or 2, which call() switches on.
            case CallState:
                //来电、去电、挂断电话
                setCallStateMethod(typeBean, onExecuteListener);
                break;
            case CallName:
                //来电的电话号码
                String nowPhone = "";
                // Prefills the number from the edited rule when its JSON carries one.
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getPhoneNum())) {
                        nowPhone = executeDetailBean.getPhoneNum();
                    }
                }
                // An empty number counts as a cancel. The text is stored as typed and matched
                // exactly against incoming numbers.
                LayoutDialogUtil.getInstance().edit(mContext, 3,
                        typeBean.getName(), "请输入来电号码", nowPhone, new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                if (!TextUtils.isEmpty(text)) {
                                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                                    executeDetailBean.setPhoneNum(text);
                                    onExecuteListener.result(true,
                                            new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                                } else {
                                    onExecuteListener.result(false, null);
                                }

                            }
                        });
                break;
            case Activity://打开APP页面
                // The activity name is typed by the user. checkActivityName later requires it to
                // equal the reported foreground activity exactly, so the full class name is asked
                // for.
                String nActivityName = "";
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean executeDetailBean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getActivityName())) {
                        nActivityName = executeDetailBean.getActivityName();
                    }
                }
                LayoutDialogUtil.getInstance().edit(mContext, 3,
                        typeBean.getName(), "请输入页面的完整类名(ActivityName)", nActivityName, new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                if (!TextUtils.isEmpty(text)) {
                                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                                    executeDetailBean.setActivityName(text);
                                    onExecuteListener.result(true,
                                            new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                                } else {
                                    onExecuteListener.result(false, null);
                                }

                            }
                        });
                break;
        }
    }
    /**
     * The type-list dialog from addExecuteMethod. It is also closed from ExecutAdapter clicks and
     * from the Bluetooth-off branch.
     */
    private Dialog mDialogButtom;

    /**
     * Shows a list that fills as a Bluetooth scan finds named devices, and reports the tapped name
     * as the rule's device. mDialogDev is shared with the Wi-Fi and location pickers, so opening
     * any of them closes the one before.
     */
    private void choseBlueDevName(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener){
        if (mDialogDev != null) {
            if (mDialogDev.isShowing()) {
                mDialogDev.dismiss();
            }
            mDialogDev = null;
        }
        if (mContext instanceof MyApp) {
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue, true);
        } else {
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue, false);
        }
        TextView titleView = mDialogDev.findViewById(R.id.id_title);
        titleView.setText("选择一个蓝牙设备名称");
        ImageView cancelView = mDialogDev.findViewById(R.id.id_cancel);
        ListView listView = mDialogDev.findViewById(R.id.id_listview);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also stops the running scan, so it does not keep adding names to a
                // closed list.
                mDialogDev.dismiss();
                if(mBlueClient != null){
                    mBlueClient.stopSearch();
                }
                onExecuteListener.result(false, null);
            }
        });
        // A fresh list and name set each time, so names from a previous scan do not carry over.
        mBleList = new ArrayList<>();
        mBleDevAdapter = new BleDevAdapter(mBleList, typeBean, onExecuteListener);
        listView.setAdapter(mBleDevAdapter);

        //搜索蓝牙设备
        mBlueClient = new BluetoothClient(MyApp.getContext());
        mBlueSet = new HashSet<>();
        // Three search phases run in order: low-energy for 3000 ms repeated 3 times, classic for
        // 5000 ms, then low-energy for 2000 ms. Classic-only and low-energy-only devices can both
        // appear.
        SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(3000, 3).searchBluetoothClassicDevice(5000).searchBluetoothLeDevice(2000).build();
        mBlueClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult searchResult) {
                String name = searchResult.getName();
                // Nameless results and the literal "NULL" are dropped because a rule is matched by
                // name. addDev drops repeats, since one device is usually reported in several
                // phases.
                if (!TextUtils.isEmpty(name) && !name.equals("NULL")) {
                    mBleDevAdapter.addDev(name);
                }
            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    /**
     * Lists the SSIDs of the last Wi-Fi scan and reports the tapped one as the rule's network
     * name. GPS must be on first; otherwise the user is sent to its settings and nothing is
     * reported.
     */
    private void choseWifiDevName(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener){
        boolean gpsState = SearchSDK.getInstance().getGPSState(mContext);
        if (!gpsState) {
            ToastUtil.err("请先打开GPS开关！");
            ActionNormalSDK.getInstance().gotoSettingGPS(mContext);
            return;
        }


        if (mDialogDev != null) {
            if (mDialogDev.isShowing()) {
                mDialogDev.dismiss();
            }
            mDialogDev = null;
        }
        if (mContext instanceof MyApp) {
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue, true);
        } else {
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue, false);
        }
        TextView titleView = mDialogDev.findViewById(R.id.id_title);
        titleView.setText("选择一个wifi名称");

        ImageView cancelView = mDialogDev.findViewById(R.id.id_cancel);
        ListView listView = mDialogDev.findViewById(R.id.id_listview);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogDev.dismiss();
                onExecuteListener.result(false, null);
            }
        });
        // A null scan list is treated as empty, giving an empty picker rather than a crash.
        List<ScanResult> wifiList = WifiUtil.getWifiList();
        if(wifiList == null){
            wifiList = new ArrayList<>();
        }

        List<String> wifiDevList = new ArrayList<>();
        // SSIDs are listed as returned, without removing repeats or blanks, so one network seen
        // from several access points can appear more than once.
        for (ScanResult result : wifiList) {
            wifiDevList.add(result.SSID);
        }
        mWifiDevAdapter = new WifiDevAdapter(wifiDevList, typeBean, onExecuteListener);
        listView.setAdapter(mWifiDevAdapter);
    }

    /**
     * Location picker: a search box, a result list that starts with the current position, and a
     * radius slider. Confirming saves name, longitude, latitude and radius into the rule;
     * cancelling reports false. The chosen place and radius live in the shared fields
     * mPoisBeanChose and mDistanceSet, so only one location picker can be in use at a time.
     */
    private void choseLocationName(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener){
        if (mDialogDev != null) {
            if (mDialogDev.isShowing()) {
                mDialogDev.dismiss();
            }
            mDialogDev = null;
        }
        if (mContext instanceof MyApp) {
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_location, true);
        } else {
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_location, false);
        }
        ImageView cancelView = mDialogDev.findViewById(R.id.id_cancel);
        TextView sureView = mDialogDev.findViewById(R.id.id_sure);
        ListView listView = mDialogDev.findViewById(R.id.id_listview);
        final EditText editText = mDialogDev.findViewById(R.id.id_search_edit);
        final TextView btSearch = mDialogDev.findViewById(R.id.id_search);
        final ImageView btClear = mDialogDev.findViewById(R.id.id_search_clear);
        // The keyboard opens for search right away and is closed on any dismissal through the
        // listener below.
        KeyBordUtils.openKeybord(mContext, editText);
        mDialogDev.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyBordUtils.closeKeybord(editText);
            }
        });

        final TextView distance = mDialogDev.findViewById(R.id.id_distance);
        SeekBar bar = mDialogDev.findViewById(R.id.id_seekbar);


        List<SearchLocationBean.DataBean> dataBeans = new ArrayList<>();
        // Clearing the selection stops a place picked in an earlier dialog from being confirmed
        // here.
        mPoisBeanChose = null;
        mLocationAdapter = new LocationAdapter(dataBeans);
        listView.setAdapter(mLocationAdapter);

        // The fix arrives asynchronously. Until then the list is empty and searches use whatever
        // coordinates DataUtil already holds.
        LocationUtil.getLocation(MyApp.getContext(), new LocationUtil.OnLocationListener() {
            @Override
            public void result(boolean isSuccess, String msg, NowLocationBean nowLocationBean) {
                if (isSuccess) {
                    // Stored as the centre for later place searches in this dialog.
                    DataUtil.SetLongtitude(nowLocationBean.getLongitude());
                    DataUtil.setLatitude(nowLocationBean.getLatitude());

                    SearchLocationBean.DataBean nowposition = new SearchLocationBean.DataBean();
                    // The current position is shown with a distance of 0 m and put at the top of
                    // the list through addFirt, ahead of any search results already there.
                    nowposition.set_distance((double)0);
                    nowposition.setTitle("当前位置");
                    nowposition.setAddress(nowLocationBean.getAddress());
                    SearchLocationBean.DataBean.LocationBean location = new SearchLocationBean.DataBean.LocationBean();
                    location.setLng(nowLocationBean.getLongitude());
                    location.setLat(nowLocationBean.getLatitude());
                    nowposition.setLocation(location);

                    mLocationAdapter.addFirt(nowposition);
                } else {
                    ToastUtil.err("定位失败！");
                }
            }
        });

        // Radius starts at 500 m on each opening. Slider progress is read directly as metres.
        mDistanceSet = 500;
        distance.setText("半径范围：" + mDistanceSet +"米");
        bar.setProgress(mDistanceSet);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDistanceSet = progress;
                distance.setText("半径范围：" + mDistanceSet +"米");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a selected place only warns and keeps the dialog open.
                if(mPoisBeanChose == null){
                    ToastUtil.warning("请先设置一个地址!");
                    return;
                }
                mDialogDev.dismiss();
                ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                executeDetailBean.setLocationName(mPoisBeanChose.getTitle());
                // Coordinates are stored as strings made by appending "" to the numbers, so the
                // JSON holds them as text.
                executeDetailBean.setLongitude(mPoisBeanChose.getLocation().getLng() + "");
                executeDetailBean.setLatitude(mPoisBeanChose.getLocation().getLat() + "");
                executeDetailBean.setDistance(mDistanceSet);

                onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text hides the search and clear buttons and refreshes the list.
                // Earlier search results stay in it.
                mSearchName = s.toString();
                if(TextUtils.isEmpty(mSearchName)){
                    btSearch.setVisibility(View.GONE);
                    btClear.setVisibility(View.GONE);
                    mLocationAdapter.notifyDataSetChanged();
                }else{
                    btSearch.setVisibility(View.VISIBLE);
                    btClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editText.getText().toString().trim();
                // The search is centred on the coordinates last saved in DataUtil, normally those
                // of this dialog's location fix.
                LocationUtil.searchLocation(name, DataUtil.GetLongtitude(), DataUtil.GetLatitude(), new LocationUtil.OnLocationSearchListener() {
                    @Override
                    public void result(boolean isSuccess, String msg, List<SearchLocationBean.DataBean> data) {
                        if (isSuccess) {
                            // Results are appended, so repeated searches add to the list rather
                            // than replacing it.
                            mLocationAdapter.addList(data);
                        } else {
                            ToastUtil.err("定位失败！");
                        }
                    }
                });
            }
        });
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        // Cancel closes the dialog, which also closes the keyboard through the dismiss listener,
        // and reports false.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogDev.dismiss();
                onExecuteListener.result(false, null);
            }
        });
    }

    //设置布尔型的方法
    private void setBooleanMethod(final GroupExecuteType typeBean, String openStr, String closeStr, final OnExecuteListener onExecuteListener) {
        // Offers two options for an on/off trigger. Position 0 saves isTrue true, any other
        // position saves false, and cancelling reports false with no bean. The check methods read
        // this flag as "fire on the first event" versus "fire on the second".
        List<String> groupBasicTypes = new ArrayList<>();
        groupBasicTypes.add(openStr);
        groupBasicTypes.add(closeStr);
        YYSDK.getInstance().showDefineBottomList(mContext, false, "", groupBasicTypes, new YYSDK.OnBottomClickListener() {
            @Override
            public void result(boolean chose, int postion) {
                if (chose) {
                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                    switch (postion) {
                        case 0://打开
                            executeDetailBean.setTrue(true);
                            onExecuteListener.result(true,
                                    new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                            break;
                        default://关闭
                            executeDetailBean.setTrue(false);
                            onExecuteListener.result(true,
                                    new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                            break;
                    }
                } else {
                    onExecuteListener.result(false, null);
                }
            }
        });
    }

    //设置电话的方法
    private void setCallStateMethod(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        // Menu order gives the saved index, 0 ring, 1 outgoing, 2 hang-up, which call() and
        // getShowDetail depend on. Reordering the items would change what saved rules mean.
        final List<LayoutDialogUtil.MenuBean> mMenuBeanList = new ArrayList<>();
        mMenuBeanList.add(new LayoutDialogUtil.MenuBean(0, "有来电时", null));
        mMenuBeanList.add(new LayoutDialogUtil.MenuBean(0, "有去电时", null));
        mMenuBeanList.add(new LayoutDialogUtil.MenuBean(0, "挂断电话时", null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, mMenuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int resultIndex) {
                ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                switch (resultIndex) {
                    // Index -1 is the menu's cancel result and reports no bean.
                    case -1:
                        onExecuteListener.result(false, null);
                        break;
                    case 0://有来电时
                        executeDetailBean.setCallState(0);
                        onExecuteListener.result(true,
                                new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                        break;
                    case 1://有去电时
                        executeDetailBean.setCallState(1);
                        onExecuteListener.result(true,
                                new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                        break;
                    case 2://挂断电话时
                        executeDetailBean.setCallState(2);
                        onExecuteListener.result(true,
                                new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                        break;
                }
            }
        }, false);
    }

    /**
     * The constant names are what rules store as their type string, so renaming or removing a
     * constant leaves saved rules with a type that valueOf cannot resolve. Declaration order is
     * the order of the picker list. Activity is the only constant created with isAs true, and
     * every constant has isVIP false.
     */
    public enum GroupExecuteType {
        Hand("手动触发", "手动点击才执行", R.drawable.click01, false, false),
        Time("时间触发", "时间到达后自动执行", R.drawable.e_time, false, false),
        NoticText("通知栏文字", "通知栏出现关键文字后自动执行", R.drawable.e_notic, false, false),
        Battery("电池电量", "电池电量低于或高于多少时触发", R.drawable.e_battery, false, false),
        WifiState("wifi状态", "wifi打开或关闭时触发", R.drawable.e_wifi, false, false),
        WifiNameCon("某个wifi连接时", "指定名称的wifi连接时触发", R.drawable.e_wifi_name, false, false),
        WifiNameDis("某个wifi断开时", "指定名称的wifi断开时触发", R.drawable.e_wifi_name, false, false),
        BlueState("蓝牙状态", "蓝牙打开或关闭时触发", R.drawable.e_blue, false, false),
        BlueNameCon("xx蓝牙连接时", "xx蓝牙连接成功时触发", R.drawable.e_blue_name, false, false),
        BlueNameDis("xx蓝牙断开时", "xx蓝牙断开时触发", R.drawable.e_blue_name, false, false),
        GPS("GPS状态", "GPS打开或关闭时触发", R.drawable.e_location, false, false),
        Data("移动数据", "移动数据断开或连接时触发", R.drawable.e_data, false, false),
        Fly("飞行模式", "飞行模式打开或关闭时触发", R.drawable.e_fly, false, false),
        EarPhone("耳机状态", "耳机插入或拔出时触发", R.drawable.e_earphone, false, false),
        PowerState("充电状态", "接入电源或断开电源时触发", R.drawable.e_power, false, false),
        CallState("来电去电", "来电、去电、挂断时触发", R.drawable.e_call01, false, false),
        CallName("指定号码来电", "指定号码来电时触发", R.drawable.e_call, false, false),
        Activity("打开APP页面", "打开某个APP页面时触发", R.drawable.e_activity, true, false),
        LocationIn("进入某地", "进入某个地理围栏时触发，1分钟获取一次定位判断", R.drawable.e_location_in, false, false),
        LocationOut("离开某地", "离开某个地理围栏时触发，1分钟获取一次定位判断", R.drawable.e_location_out, false, false);
        private String name;
        private String detail;
        private int img;
        private boolean isAs = false;
        private boolean isVIP = false;

        public String getName() {
            return name;
        }

        /**
         * The setters change the shared enum constant for the whole process, affecting every list
         * and summary that reads it afterwards.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public boolean isAs() {
            return isAs;
        }

        public void setAs(boolean as) {
            isAs = as;
        }

        public boolean isVIP() {
            return isVIP;
        }

        public void setVIP(boolean VIP) {
            isVIP = VIP;
        }

        GroupExecuteType(String name, String detail, int img, boolean isAs, boolean isVIP) {
            this.name = name;
            this.detail = detail;
            this.img = img;
            this.isAs = isAs;
            this.isVIP = isVIP;
        }
    }

    /**
     * save is true only with a newly built bean; false always comes with null.
     */
    public interface OnExecuteListener {
        void result(boolean save, ExecuteBean executeBean);
    }

    /**
     * Maps a stored type name to the icon of its enum constant, falling back to a help icon
     * otherwise.
     */
    public int getExecuteImgByType(String type) {
        GroupExecuteType groupAutoType = GroupExecuteType.valueOf(type);
        if (groupAutoType != null) {
            return groupAutoType.getImg();
        } else {
            return R.drawable.home_help;
        }
    }

    /**
     * Builds a one-line summary for a saved trigger, using font colour tags that the caller
     * renders as HTML. Any exception while resolving the type, parsing the JSON or reading a
     * missing field falls back to the rule's plain name.
     */
    public String getShowDetail(ExecuteBean executeBean){
        try {
            GroupExecuteType type = GroupExecuteType.valueOf(executeBean.getType());
            ExecuteDetailBean executeDetailBean = new Gson().fromJson(executeBean.getJson(), ExecuteDetailBean.class);
            switch (type){
                case Hand://手动触发
                    return "手动执行";
                case Time://时间触发
                    // Time and days are separated by two carriage returns. Each weekday digit is
                    // swapped for its Chinese day name. Example: time "08:30:00" and week "135"
                    // render the days as 一三五, Monday, Wednesday and Friday.
                    return "时间：<font color='#FF0000'>" + executeDetailBean.getTime() + "</font>" +
                            "\r\r重复：<font color='#FF0000'>" +
                            executeDetailBean.getWeek()
                                    .replace("0","日")
                                    .replace("1","一")
                                    .replace("2","二")
                                    .replace("3","三")
                                    .replace("4","四")
                                    .replace("5","五")
                                    .replace("6","六");
                case NoticText://通知栏文字
                    return "通知栏出现文字：<font color='#FF0000'>" + executeDetailBean.getNoticText() + "</font>时";
                case LocationIn://进入某地
                    // Shows the place name and radius in metres, as saved by choseLocationName.
                    return "进入：<font color='#FF0000'>" + executeDetailBean.getLocationName() +
                            "\r\r" + executeDetailBean.getDistance() + "</font>米范围时";
                case LocationOut://离开某地
                    return "离开：<font color='#FF0000'>" + executeDetailBean.getLocationName() + executeDetailBean.getDistance() + "</font>米范围时";
                case Battery://电池电量
                    // Example: sign "<" and powerNum 20 render as 电量：<, two carriage returns, then
                    // 20%.
                    return "电量：<font color='#FF0000'>" + executeDetailBean.getJudgeSign() +
                            "\r\r"
                            + executeDetailBean.getPowerNum() + "%</font>时";
                case WifiState:
                    return executeDetailBean.isTrue()?  "打开wifi时" : "关闭wifi时";
                case WifiNameCon:
                    return "wifi：<font color='#FF0000'>" + executeDetailBean.getWifiName() + "</font>连接时";
                case WifiNameDis:
                    return "wifi：<font color='#FF0000'>" + executeDetailBean.getWifiName() + "</font>断开时";
                case BlueState:
                    return executeDetailBean.isTrue()? "打开蓝牙" : "关闭蓝牙时";
                case BlueNameCon:
                    return "蓝牙：<font color='#FF0000'>" + executeDetailBean.getBlueDevName() + "</font>连接时";
                case BlueNameDis:
                    return "蓝牙：<font color='#FF0000'>" + executeDetailBean.getBlueDevName() + "</font>断开时";
                case GPS:
                    return executeDetailBean.isTrue()? "打开GPS时" : "关闭GPS时";
                case Data:
                    return executeDetailBean.isTrue()? "打开移动数据时" : "关闭移动数据时";
                case Fly:
                    return executeDetailBean.isTrue()? "打开飞行模式时" : "关闭飞行模式时";
                case EarPhone:
                    return executeDetailBean.isTrue()? "插入耳机时" : "拔出耳机时";
                case PowerState:
                    return executeDetailBean.isTrue()? "接入电源时" : "断开电源时";
                case CallState:
                    // Index 0 reads as incoming and 1 as outgoing; 2 or any other index falls to
                    // the hang-up text.
                    switch (executeDetailBean.getCallState()){
                        case 0:
                            return "<font color='#FF0000'>" + "来电时" + "</font>";
                        case 1:
                            return "<font color='#FF0000'>" + "去电时" + "</font>";
                        default:
                            return "<font color='#FF0000'>" + "挂断电话时" + "</font>";
                    }
                case CallName:
                    return "<font color='#FF0000'>" + executeDetailBean.getPhoneNum() + "</font>来电时";
                case Activity:
                    return "切换到页面：<font color='#FF0000'>" + executeDetailBean.getActivityName() + "</font>时";
                default:
                    return "暂无法识别该触发条件？";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return executeBean.getName();
        }
    }
    //设置时间底部框
    public void buttomTime(Context context, String nTime, String nWeek, final OnTimerBeanListener onTimerBeanListener) {
        // Time dialog with hour, minute and second pickers and seven day check boxes. nTime must
        // have three colon-separated parts, since split[2] is read without a length check. nWeek's
        // digits 0 to 6 decide which boxes start ticked.
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_change_tasktime_layout, context instanceof MyApp);
        TextConfigNumberPicker pickerHour = dialog.findViewById(R.id.id_picker_hour);
        TextConfigNumberPicker pickerMin = dialog.findViewById(R.id.id_picker_min);
        TextConfigNumberPicker pickerSecond = dialog.findViewById(R.id.id_picker_second);
        CheckBox bt0 = dialog.findViewById(R.id.id_bt0);
        CheckBox bt1 = dialog.findViewById(R.id.id_bt1);
        CheckBox bt2 = dialog.findViewById(R.id.id_bt2);
        CheckBox bt3 = dialog.findViewById(R.id.id_bt3);
        CheckBox bt4 = dialog.findViewById(R.id.id_bt4);
        CheckBox bt5 = dialog.findViewById(R.id.id_bt5);
        CheckBox bt6 = dialog.findViewById(R.id.id_bt6);

        String[] split = nTime.split(":");
        pickerHour.showValue(split[0]);
        pickerMin.showValue(split[1]);
        pickerSecond.showValue(split[2]);

        // Box i is ticked exactly when digit i appears in nWeek, in any order. Example: "531"
        // ticks boxes 1, 3 and 5.
        if (nWeek.contains("0")) {
            bt0.setChecked(true);
        } else {
            bt0.setChecked(false);
        }
        if (nWeek.contains("1")) {
            bt1.setChecked(true);
        } else {
            bt1.setChecked(false);
        }
        if (nWeek.contains("2")) {
            bt2.setChecked(true);
        } else {
            bt2.setChecked(false);
        }
        if (nWeek.contains("3")) {
            bt3.setChecked(true);
        } else {
            bt3.setChecked(false);
        }
        if (nWeek.contains("4")) {
            bt4.setChecked(true);
        } else {
            bt4.setChecked(false);
        }
        if (nWeek.contains("5")) {
            bt5.setChecked(true);
        } else {
            bt5.setChecked(false);
        }
        if (nWeek.contains("6")) {
            bt6.setChecked(true);
        } else {
            bt6.setChecked(false);
        }

        final MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                if (onTimerBeanListener != null) {
                    // Cancel reports false with null time and week.
                    onTimerBeanListener.result(false, null, null);
                }
            }

            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
                // The time is the three pickers' current values joined by colons, the same shape
                // the split above expects when the dialog is reopened.
                String time = pickerHour.getNowValue() + ":" + pickerMin.getNowValue() + ":" + pickerSecond.getNowValue();
                StringBuffer stringBuffer = new StringBuffer();
                // The week is rebuilt in ascending digit order from the ticked boxes. Example:
                // boxes 5 and 1 ticked give "15". No boxes give an empty string.
                if (bt0.isChecked()) {
                    stringBuffer.append("0");
                }
                if (bt1.isChecked()) {
                    stringBuffer.append("1");
                }
                if (bt2.isChecked()) {
                    stringBuffer.append("2");
                }
                if (bt3.isChecked()) {
                    stringBuffer.append("3");
                }
                if (bt4.isChecked()) {
                    stringBuffer.append("4");
                }
                if (bt5.isChecked()) {
                    stringBuffer.append("5");
                }
                if (bt6.isChecked()) {
                    stringBuffer.append("6");
                }
                String week = stringBuffer.toString().trim();

                if (onTimerBeanListener != null) {
                    onTimerBeanListener.result(true, time, week);
                }
            }
        });
    }

    public interface OnTimerBeanListener {
        void result(boolean save, String time, String week);
    }

    /**
     * Picker state shared by buttomBigger and its listeners. mChoseSign is an index into signArray
     * and mChoseNum the chosen percentage.
     */
    private int mChoseSign, mChoseNum;

    //大于关系的底部框
    public void buttomBigger(Context context, String title, String nSign, int nNum, final OnBiggerListener onBiggerListener) {
        // Fills signNumList with "0" to "100" so the number picker's values and labels match. nNum
        // must therefore be between 0 and 100.
        for (int i = 0; i < 101; i++) {
            signNumList[i] = i + "";
        }
        mChoseNum = nNum;
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_buttom_edit_bigger, context instanceof MyApp);
        NumberPicker pickerSign = dialog.findViewById(R.id.id_picker_sign);
        NumberPicker picker = dialog.findViewById(R.id.id_picker_num);

        pickerSign.setDisplayedValues(signArray);
        pickerSign.setMaxValue(signArray.length - 1);
        pickerSign.setMinValue(0);
        pickerSign.setWrapSelectorWheel(false);
        pickerSign.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Maps the saved sign back to its index in signArray. A sign not among the six leaves both
        // the picker and mChoseSign as they were.
        switch (nSign){
            case ">":
                pickerSign.setValue(0);
                mChoseSign = 0;
                break;
            case "=":
                pickerSign.setValue(1);
                mChoseSign = 1;
                break;
            case "<":
                pickerSign.setValue(2);
                mChoseSign = 2;
                break;
            case ">=":
                pickerSign.setValue(3);
                mChoseSign = 3;
                break;
            case "<=":
                pickerSign.setValue(4);
                mChoseSign = 4;
                break;
            case "!=":
                pickerSign.setValue(5);
                mChoseSign = 5;
                break;
        }
        // Scrolling updates the index right away, so confirming needs no read-back from the
        // picker.
        pickerSign.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mChoseSign = newVal;
            }
        });

        picker.setDisplayedValues(signNumList);
        picker.setMaxValue(signNumList.length - 1);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Because label i sits at index i, setting the value to nNum shows that number. Example:
        // 50 shows "50".
        picker.setValue(nNum);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mChoseNum = newVal;
            }
        });

        MyButtomView buttomView = dialog.findViewById(R.id.id_my_buttomview);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                if (onBiggerListener != null) {
                    onBiggerListener.result(false, null, 0);
                }
            }
            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
                if (onBiggerListener != null) {
                    // Example: with "<=" at index 4 and 30 picked, the listener gets true, "<=",
                    // 30.
                    onBiggerListener.result(true, signArray[mChoseSign], mChoseNum);
                }
            }
        });
    }
    public interface OnBiggerListener {
        void result(boolean save, String sign, int num);
    }

    /**
     * State of the Bluetooth device picker: list rows, the adapter, the scan client and the set of
     * names already shown. All are recreated on each choseBlueDevName call.
     */
    private List<String> mBleList;
    private BleDevAdapter mBleDevAdapter;
    private BluetoothClient mBlueClient;
    /**
     * Names already added, so addDev can drop repeats across scan phases.
     */
    private Set<String> mBlueSet;
    /**
     * Device or location dialog currently shown; choseBlueDevName, choseWifiDevName and
     * choseLocationName each close the previous one before showing theirs.
     */
    private Dialog mDialogDev;
    /**
     * Rows for the Bluetooth picker, one per unique device name, without view reuse. Tapping a row
     * finishes the choice.
     */
    private class BleDevAdapter extends BaseAdapter {

        List<String> mList;
        GroupExecuteType mTypeBean;
        OnExecuteListener mOnExecuteListener;
        public BleDevAdapter(List<String> bleList, GroupExecuteType typeBean, OnExecuteListener onExecuteListener) {
            this.mList = bleList;
            this.mTypeBean = typeBean;
            this.mOnExecuteListener = onExecuteListener;
        }
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_blue, null);
            TextView nameView = view.findViewById(R.id.id_name);
            final String devName = mList.get(position);
            nameView.setText(devName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scan is stopped before the dialog closes so no more devices are added
                    // after a choice is made.
                    if(mBlueClient != null){
                        mBlueClient.stopSearch();
                    }

                    mDialogDev.dismiss();
                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                    // Only the device name is stored. blueMethod later matches rules by exact
                    // name.
                    executeDetailBean.setBlueDevName(devName);
                    mOnExecuteListener.result(true,
                            new ExecuteBean(mTypeBean.toString(), mTypeBean.getName(), mTypeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                }
            });

            return view;
        }

        /**
         * Called from the scan callback for each named device found. A name already in mBlueSet is
         * ignored; a new one is recorded in the set and the list, and the rows are redrawn.
         */
        public void addDev(String name){
            if(!mBlueSet.contains(name)){
                mBlueSet.add(name);
                mList.add(name);
                notifyDataSetChanged();
            }
        }
    }


    private WifiDevAdapter mWifiDevAdapter;
    /**
     * Rows for the Wi-Fi picker, one per SSID from the scan list. Tapping a row closes the dialog
     * and saves that SSID as the rule's network name.
     */
    private class WifiDevAdapter extends BaseAdapter {

        List<String> mList;
        GroupExecuteType mTypeBean;
        OnExecuteListener mOnExecuteListener;
        public WifiDevAdapter(List<String> bleList, GroupExecuteType typeBean, OnExecuteListener onExecuteListener) {
            this.mList = bleList;
            this.mTypeBean = typeBean;
            this.mOnExecuteListener = onExecuteListener;
        }
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_wifi, null);
            TextView nameView = view.findViewById(R.id.id_name);
            final String devName = mList.get(position);
            nameView.setText(devName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogDev.dismiss();
                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                    executeDetailBean.setWifiName(devName);
                    mOnExecuteListener.result(true,
                            new ExecuteBean(mTypeBean.toString(), mTypeBean.getName(), mTypeBean.getDetail(), new Gson().toJson(executeDetailBean), true));
                }
            });
            return view;
        }
    }

    /**
     * State of the location picker, shared with its adapter rows. mPoisBeanChose is the tapped
     * place and mDistanceSet the radius in metres.
     */
    private LocationAdapter mLocationAdapter;
    private String mSearchName;
    private SearchLocationBean.DataBean mPoisBeanChose;
    private int mDistanceSet;
    /**
     * Rows for the location picker: the current position first, then search results in arrival
     * order.
     */
    private class LocationAdapter extends BaseAdapter {
        List<SearchLocationBean.DataBean> mList;
        public LocationAdapter(List<SearchLocationBean.DataBean> list) {
            this.mList = list;
        }
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_location, null);
            TextView nameView = view.findViewById(R.id.id_name);
            TextView detailView = view.findViewById(R.id.id_detail);
            ImageView choseView = view.findViewById(R.id.id_chose);
            ImageView unchoseView = view.findViewById(R.id.id_unchose);
            final SearchLocationBean.DataBean poisBean = mList.get(position);
            nameView.setText(poisBean.getTitle());
            // Shows the address with the place's distance in metres; the current position shows 0.
            detailView.setText(poisBean.getAddress() + "("+ poisBean.get_distance() + "米)");

            if(mPoisBeanChose != null){
                // Selection is compared by object identity. The same place returned by two
                // searches counts as two rows, and only the tapped one is ticked.
                if(mPoisBeanChose == poisBean){
                    choseView.setVisibility(View.VISIBLE);
                    unchoseView.setVisibility(View.GONE);
                }else{
                    choseView.setVisibility(View.GONE);
                    unchoseView.setVisibility(View.VISIBLE);
                }
            }else{
                choseView.setVisibility(View.GONE);
                unchoseView.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping only marks the place and redraws the ticks. The rule is saved when
                    // the confirm button is pressed.
                    mPoisBeanChose = poisBean;
                    LocationAdapter.this.notifyDataSetChanged();
                }
            });

            return view;
        }

        /**
         * Puts the current position above any search results that arrived earlier.
         */
        public void addFirt(SearchLocationBean.DataBean dataBean){
            mList.add(0, dataBean);
            notifyDataSetChanged();
        }
        /**
         * Appends a page of search results to the rows already shown.
         */
        public void addList(List<SearchLocationBean.DataBean> list){
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }
}
