/*
 * Handles automation triggers in two ways: it lets the user pick a trigger type and its parameters
 * through dialogs, and at run time it watches for those triggers. The chosen parameters are stored
 * as an ExecuteDetailBean serialised to JSON inside an ExecuteBean, with the enum constant name as
 * the type. At run time, checkListener makes each check method re-read every stored AutoBean, sort
 * the enabled triggers of its type into a map, and then either register an EvenSDK listener or
 * unregister it. A listener posts a DoAutoBean start event on the EventBus when an event matches.
 * addExecuteMethod stores the context and the current trigger in fields that the adapters and
 * choseExecuteType then read, so it has to run before the pickers are used. getShowDetail turns a
 * stored trigger back into display text.
 */
package com.zenmeza.ycjiejin.ActionSDK;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.Bean.TopClickType;
import com.xiaoyi.intentsdklibrary.Bean.TopClickTypeBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.SDK.Search.SearchSDK;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ExecuteDetailBean;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.BaseThread.YYThreadSDK;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.BackgroundExecutor;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.WifiUtil;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.View.TextConfigNumberPicker;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Only one instance ever exists, because the constructor is private and ourInstance is created
 * eagerly. Fields such as mContext, mExecuteBean, mDialogDev, mBlueClient and the picker
 * selections are therefore shared by all callers, and they hold the values from the most recently
 * opened dialog.
 */
public class ExecuteSDK {
    //声明一个私有的静态实例，以供调用
    private static final ExecuteSDK ourInstance = new ExecuteSDK();

    //给出一个公共的静态方法获取实例
    public static ExecuteSDK getInstance() {
        return ourInstance;
    }

    private ExecuteSDK() {
    }

    /**
     * List adapter for the Bluetooth device chooser that choseBlueDevName opens. It reads the
     * outer fields mContext, mBlueClient, mBlueSet and mDialogDev, so it only works while the
     * chooser that created it is the current mDialogDev.
     */
    private class BleDevAdapter extends BaseAdapter {
        List<String> mList;
        GroupExecuteType mTypeBean;
        OnExecuteListener mOnExecuteListener;

        public BleDevAdapter(List<String> list, GroupExecuteType nbean, OnExecuteListener ml) {
            mList = list;
            mTypeBean = nbean;
            mOnExecuteListener = ml;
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
            // A fresh row is inflated on every call, and the name is captured in the click
            // listener, so each row reports the device name it was bound to.
            convertView = View.inflate(mContext, R.layout.item_blue, null);
            TextView textView = convertView.findViewById(R.id.id_name);
            String devName = mList.get(position);
            textView.setText(devName);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search is stopped before the dialog closes and the result is reported,
                    // so no more devices are added to a list that is no longer shown.
                    if (mBlueClient != null)
                        mBlueClient.stopSearch();
                    mDialogDev.dismiss();
                    ExecuteDetailBean bean = new ExecuteDetailBean();
                    bean.setBlueDevName(devName);
                    // The type is stored as the enum constant name (toString), which checkBlue
                    // later compares against BlueNameCon or BlueNameDis. Only the device name goes
                    // into the JSON.
                    mOnExecuteListener.result(true, new ExecuteBean(mTypeBean.toString(), mTypeBean.getName(), mTypeBean.getDetail(), new Gson().toJson(bean), true));
                }
            });
            return convertView;
        }

        /**
         * Repeats are removed by name through mBlueSet. For example, if a device named "Watch" is
         * found by both the LE and the classic scan passes, it appears only once in the list.
         */
        public void addDev(String devName) {
            if (!mBlueSet.contains(devName)) {
                mBlueSet.add(devName);
                mList.add(devName);
                notifyDataSetChanged();
            }
        }
    }

    private Context mContext;
    // The app that the call listener without call triggers was set for (checkCall).
    private Context mCallApp;
    /**
     * The bottom sheet that lists trigger types. addExecuteMethod replaces it, and the
     * ExecutAdapter row handler dismisses it after a choice.
     */
    private Dialog mDialogButtom;
    /**
     * The trigger being edited, set by addExecuteMethod. It may be null. ExecutAdapter uses it to
     * mark the selected type, and choseExecuteType uses it to pre-fill the time, battery,
     * notification text, phone and page dialogs.
     */
    private ExecuteBean mExecuteBean;
    /**
     * The device chooser for either Bluetooth names or wifi names. It is shared by both choosers,
     * so opening one dismisses the other.
     */
    private Dialog mDialogDev;
    //BLE
    private BluetoothClient mBlueClient;
    //去重
    private Set<String> mBlueSet;
    /**
     * Backing list for mBleDevAdapter. It is replaced with a new list each time choseBlueDevName
     * runs.
     */
    private List<String> mBleList;
    private BleDevAdapter mBleDevAdapter;
    private WifiDevAdapter mWifiDevAdapter;

    /**
     * Rebuilds every run-time trigger listener from the stored AutoBeans. Call it again after
     * triggers are added, edited, enabled or removed. Each check starts from an empty map and
     * either re-registers or unregisters its listener, so calling it again after a change replaces
     * the old setup.
     */
    public void checkListener() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The alarm check runs first, then the checks run one after another in the same
                // Runnable. Each check runs its own AutoBeanSqlUtil.searchAll.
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
            }
        });
    }

    /**
     * Registers a page-name listener for enabled Activity triggers. Any trigger whose stored class
     * name equals the reported activity name posts a start event.
     */
    private void checkActivityName() {
        Map<String, AutoBean> autotSet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable() && bean.getType().equals(GroupExecuteType.Activity.toString())) {
                    String json = bean.getJson();
                    ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                    // The map is keyed by class name, so if two enabled triggers store the same
                    // name, the one read later replaces the earlier one and only that AutoBean
                    // fires.
                    autotSet.put(eb.getActivityName(), autoBean);
                }
            }
        }
        if (autotSet.size() > 0) {
            // The listener captures autotSet as it is now. Triggers saved later are picked up only
            // when checkListener runs again.
            EvenSDK.getInstance().setOnActivityNameListener(new EvenSDK.OnActivityNameListener() {
                @Override
                public void onResult(NowActivityNameBean activityName) {
                    for (Map.Entry<String, AutoBean> map : autotSet.entrySet()) {
                        String classPath = map.getKey();
                        // Empty names are skipped, so a trigger saved with no class name never
                        // matches even if the reported name is empty.
                        if (!TextUtils.isEmpty(classPath) && classPath.equals(activityName.getActivityName())) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }
            });
        } else {
            // With no Activity trigger left, passing null removes any listener set by an earlier
            // pass.
            EvenSDK.getInstance().setOnActivityNameListener(null);
        }
    }

    /**
     * Lazily built filter for the battery-change intent, and the last sticky intent read with it.
     * Both are cleared when there is no battery trigger.
     */
    private IntentFilter mBatteryFilter;
    private Intent mBatteryIntent;

    /**
     * Unlike the other checks, this one registers no listener. It compares the battery level with
     * each enabled Battery trigger once, each time checkListener runs, and posts a start event for
     * every trigger whose condition holds at that moment.
     */
    private void checkBattery() {
        Map<ExecuteDetailBean, AutoBean> mBatterySet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable() && bean.getType().equals(GroupExecuteType.Battery.toString())) {
                    String json = bean.getJson();
                    ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                    // Each parsed detail bean is its own key, so two Battery triggers with
                    // different signs or numbers are both kept and both evaluated.
                    mBatterySet.put(eb, autoBean);
                }
            }
        }
        if (mBatterySet.size() > 0) {
            if (mBatteryFilter == null) {
                //通过过滤的方法进行
                mBatteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            }
            // Passing a null receiver only reads the sticky ACTION_BATTERY_CHANGED intent, so
            // nothing has to be unregistered afterwards.
            mBatteryIntent = MyApp.getContext().registerReceiver(null, mBatteryFilter);
            // Reads the level from the sticky battery intent, read again on every call so the level
            // is current. The reading is -1 when the extra is absent.
            int level = mBatteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);//电池电量
            LogUtil.d("ExecuteSDK", "电池电量level:" + level);
            // The do/while(false) block runs its body exactly once.
            do {
                for (Map.Entry<ExecuteDetailBean, AutoBean> map : mBatterySet.entrySet()) {
                    ExecuteDetailBean bean = map.getKey();
                    String judgeSign = bean.getJudgeSign();
                    int mNum = bean.getPowerNum();

                    // The sign and number come from buttomBigger, which stores one of the six
                    // signArray strings and a number from 0 to 100. For example, a level of 30
                    // with "<" and 50 gives 30 < 50 and posts the event, while ">=" with 50 posts
                    // nothing. A sign outside the six cases matches no branch and posts nothing.
                    switch (judgeSign) {
                        case ">":
                            if (level > mNum) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                            break;
                        case "=":
                            if (level == mNum) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                            break;
                        case "<":
                            if (level < mNum) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                            break;
                        case ">=":
                            if (level >= mNum) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                            break;
                        case "<=":
                            if (level <= mNum) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                            break;
                        case "!=":
                            if (level != mNum) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                            break;
                    }
                }
            } while (false);
        } else {
            // With no Battery trigger left, the filter and intent are released, and the next pass
            // that finds one builds them again.
            mBatteryFilter = null;
            mBatteryIntent = null;
        }
    }

    /**
     * Registers the mobile-data listener when any enabled Data trigger exists, and unregisters it
     * otherwise. A trigger saved as true fires on NETWORK_DATA, and one saved as false fires on
     * NETWORK_DATA_DISCONNECT.
     */
    private void checkNetWork() {
        Map<Boolean, AutoBean> mNetWorkSet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable() && bean.getType().equals(GroupExecuteType.Data.toString())) {
                    String json = bean.getJson();
                    ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                    // The key is the saved true/false choice, so at most two triggers take part:
                    // the last "on" one read and the last "off" one read. Any earlier one with the
                    // same value is replaced in the map.
                    mNetWorkSet.put(eb.isTrue(), autoBean);
                }
            }
        }
        if (mNetWorkSet.size() > 0) {
            EvenSDK.getInstance().setOnNetWorkListener(MyApp.getContext(), new EvenSDK.OnNetWorkEventListener() {
                @Override
                public void onResult(EvenSDK.NetworkType type, String result) {
                    for (Map.Entry<Boolean, AutoBean> map : mNetWorkSet.entrySet()) {
                        // Every entry is tested against the same event, so an "on" and an "off"
                        // trigger can both be present without interfering; only the one matching
                        // the event type fires.
                        if (map.getKey()) {
                            if (type == EvenSDK.NetworkType.NETWORK_DATA) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        } else if (type == EvenSDK.NetworkType.NETWORK_DATA_DISCONNECT) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }
            });
        } else {
            // Nothing is registered when the map is empty, so any earlier listener is removed.
            EvenSDK.getInstance().unRegistNetWork();
        }
    }

    /**
     * Same pattern as checkNetWork, for the charging state. A true key fires on PowerType.OPEN and
     * a false key fires on PowerType.CLOSE, with at most one AutoBean kept per value.
     */
    private void checkPower() {
        Map<Boolean, AutoBean> mPowerSet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable() && bean.getType().equals(GroupExecuteType.PowerState.toString())) {
                    String json = bean.getJson();
                    ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                    mPowerSet.put(eb.isTrue(), autoBean);
                }
            }
        }
        if (mPowerSet.size() > 0) {
            EvenSDK.getInstance().setOnPowerListener(MyApp.getContext(), new EvenSDK.OnPowerEventListener() {
                @Override
                public void onResult(EvenSDK.PowerType type) {
                    for (Map.Entry<Boolean, AutoBean> map : mPowerSet.entrySet()) {
                        if (map.getKey()) {
                            if (type == EvenSDK.PowerType.OPEN) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        } else if (type == EvenSDK.PowerType.CLOSE) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistPower();
        }
    }

    /**
     * Same pattern, for airplane mode. A true key fires on FlyType.OPEN and a false key on
     * FlyType.CLOSE, and if no Fly trigger is enabled the listener is unregistered.
     */
    private void checkFly() {
        Map<Boolean, AutoBean> mFlySet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable() && bean.getType().equals(GroupExecuteType.Fly.toString())) {
                    String json = bean.getJson();
                    ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                    mFlySet.put(eb.isTrue(), autoBean);
                }
            }
        }
        if (mFlySet.size() > 0) {
            EvenSDK.getInstance().setOnFlyListener(MyApp.getContext(), new EvenSDK.OnFlyEventListener() {
                @Override
                public void onResult(EvenSDK.FlyType type) {
                    for (Map.Entry<Boolean, AutoBean> map : mFlySet.entrySet()) {
                        if (map.getKey()) {
                            if (type == EvenSDK.FlyType.OPEN) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        } else if (type == EvenSDK.FlyType.CLOSE) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistFly();
        }
    }

    /**
     * Same pattern, for the headset. A true key fires on EarType.OPEN and a false key on
     * EarType.CLOSE, with one AutoBean kept per value.
     */
    private void checkEar() {
        Map<Boolean, AutoBean> mEarSet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable() && bean.getType().equals(GroupExecuteType.EarPhone.toString())) {
                    String json = bean.getJson();
                    ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                    mEarSet.put(eb.isTrue(), autoBean);
                }
            }
        }
        if (mEarSet.size() > 0) {
            EvenSDK.getInstance().setOnEarListener(MyApp.getContext(), new EvenSDK.OnEarEventListener() {
                @Override
                public void onResult(EvenSDK.EarType type) {
                    for (Map.Entry<Boolean, AutoBean> map : mEarSet.entrySet()) {
                        if (map.getKey()) {
                            if (type == EvenSDK.EarType.OPEN) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        } else if (type == EvenSDK.EarType.CLOSE) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistEar();
        }
    }

    /**
     * Same pattern, for GPS. A true key fires on GPSType.OPEN and a false key on GPSType.CLOSE,
     * and the listener is unregistered when no GPS trigger is enabled.
     */
    private void checkGPS() {
        Map<Boolean, AutoBean> mGpsSet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable() && bean.getType().equals(GroupExecuteType.GPS.toString())) {
                    String json = bean.getJson();
                    ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                    mGpsSet.put(eb.isTrue(), autoBean);
                }
            }
        }
        if (mGpsSet.size() > 0) {
            EvenSDK.getInstance().setOnGPSListener(MyApp.getContext(), new EvenSDK.OnGPSEventListener() {
                @Override
                public void onResult(EvenSDK.GPSType type) {
                    for (Map.Entry<Boolean, AutoBean> map : mGpsSet.entrySet()) {
                        if (map.getKey()) {
                            if (type == EvenSDK.GPSType.OPEN) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        } else if (type == EvenSDK.GPSType.CLOSE) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistGPS();
        }
    }

    /**
     * Collects wifi on/off triggers and wifi-name triggers, then installs one shared wifi listener
     * through getwifi. The listener is unregistered only when both kinds are absent.
     */
    private void checkwifi() {
        Map<Boolean, AutoBean> mWifiSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> mWifiNameSet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable()) {
                    if (bean.getType().equals(GroupExecuteType.WifiState.toString())) {
                        String json = bean.getJson();
                        ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                        mWifiSet.put(eb.isTrue(), autoBean);
                    } else if (bean.getType().equals(GroupExecuteType.WifiNameCon.toString())) {
                        String json = bean.getJson();
                        ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                        // WifiNameCon and WifiNameDis share one map, so isTrue is overwritten here
                        // to record which of the two a trigger is. true means "connected to this
                        // name" and false means "disconnected from it", regardless of what the
                        // stored JSON held.
                        eb.setTrue(true);
                        mWifiNameSet.put(eb, autoBean);
                    } else if (bean.getType().equals(GroupExecuteType.WifiNameDis.toString())) {
                        String json = bean.getJson();
                        ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                        eb.setTrue(false);
                        mWifiNameSet.put(eb, autoBean);
                    }
                }
            }
        }
        if (mWifiSet.size() > 0 || mWifiNameSet.size() > 0) {
//            因为要获取wifi名称的话6.0以上要定位权限，所以在这里检测下权限
            if (mWifiNameSet.size() > 0) {
                if (!YYPerUtils.hasLocaton()) {
                    // If the permission is not granted, getwifi is not called during this pass,
                    // and the listener is installed only through the permission callback once all
                    // permissions are granted.
                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示", "您设置了wifi名称触发，Android6.0以上需要申请定位权限才可以正常获取wifi名称！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            YYPerUtils.location(new OnPerListener() {
                                @Override
                                public void result(boolean isAllGranted, String message) {
                                    if (isAllGranted) {
                                        getwifi(mWifiSet, mWifiNameSet);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    getwifi(mWifiSet, mWifiNameSet);
                }
            } else {
                getwifi(mWifiSet, mWifiNameSet);
            }
        } else {
            // Reached only when there is neither a state trigger nor a name trigger for wifi.
            EvenSDK.getInstance().unRegistWifi();
        }
    }

    //来电去电挂断监听
    private void checkCall() {
        // Collects call-state triggers, keyed by their stored code, and specific-number triggers,
        // then installs the phone listener through call. The listener is also installed once when
        // there are no call triggers, because it also pauses running tasks on an incoming call.
        Map<Integer, AutoBean> mCallStateSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> mCallNameSet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable()) {
                    if (bean.getType().equals(GroupExecuteType.CallState.toString())) {
                        String json = bean.getJson();
                        ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                        // The codes come from setCallStateMethod: 0 is incoming, 1 is outgoing and
                        // 2 is hang-up. One AutoBean is kept per code, and the last one read wins.
                        mCallStateSet.put(eb.getCallState(), autoBean);
                    } else if (bean.getType().equals(GroupExecuteType.CallName.toString())) {
                        String json = bean.getJson();
                        ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                        // CallName triggers only ever fire on an incoming ring. The flag keeps the
                        // bean in the same form as the other name maps; call does not read it.
                        eb.setTrue(true);
                        mCallNameSet.put(eb, autoBean);
                    }
                }
            }
        }
        if (mCallStateSet.size() > 0 || mCallNameSet.size() > 0) {
            // Clearing mCallApp here means that, once call triggers are later removed, the else-if
            // branch sees a different value and installs the trigger-free listener again instead
            // of keeping the old one.
            mCallApp = null;
//            6.0以上需要电话权限，所以在这里检测下权限
            if (!YYPerUtils.hasCallExecute()) {
                LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示", "您设置了来电或去电触发，Android6.0以上需要电话权限才可以正常触发哦", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        YYPerUtils.callExecute(new OnPerListener() {
                            @Override
                            public void result(boolean isAllGranted, String message) {
                                if (isAllGranted) {
                                    call(mCallStateSet, mCallNameSet);
                                }
                            }
                        });
                    }
                });
            } else {
                call(mCallStateSet, mCallNameSet);
            }
        } else if (mCallApp != MyApp.getContext()) {
            // With no call trigger the listener still serves the pause-on-call setting; set once per app.
            mCallApp = MyApp.getContext();
            call(mCallStateSet, mCallNameSet);
        }
    }

    /**
     * Installs the single phone listener. For every event it checks the pause setting first, then
     * the call-state triggers, then the number triggers, so one event can post several events.
     */
    private void call(Map<Integer, AutoBean> mCallStateSet, Map<ExecuteDetailBean, AutoBean> mCallNameSet) {
        EvenSDK.getInstance().setOnPhoneCallListener(MyApp.getContext(), new EvenSDK.OnPhoneCallEventListener() {
            @Override
            public void onResult(EvenSDK.PhoneCallType type, String phoneNum) {
                // The pause is posted only on a ring, only when the pause-on-call setting is on,
                // and only while YYThreadSDK reports that it is running.
                if (type == EvenSDK.PhoneCallType.PHONE_RING && DataUtil.getPauseCall(MyApp.getContext()) && YYThreadSDK.getInstance().mIsRunning) {
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                }
                if (mCallStateSet.size() > 0) {
                    for (Map.Entry<Integer, AutoBean> map : mCallStateSet.entrySet()) {
                        // The codes match setCallStateMethod. For example, a trigger stored with
                        // code 1 fires only on PhoneCallType.CALL. Any other code matches no case
                        // and never fires.
                        switch (map.getKey()) {
                            case 0:
                                if (type == EvenSDK.PhoneCallType.PHONE_RING) {
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                                }
                                break;
                            case 1:
                                if (type == EvenSDK.PhoneCallType.CALL) {
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                                }
                                break;
                            case 2:
                                if (type == EvenSDK.PhoneCallType.PHONE_HAND_UP) {
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                                }
                                break;
                        }
                    }
                }

                if (mCallNameSet.size() > 0) {
                    for (Map.Entry<ExecuteDetailBean, AutoBean> map : mCallNameSet.entrySet()) {
                        ExecuteDetailBean executeDetailBean = map.getKey();
                        // The number must match exactly as typed, with no normalisation. For
                        // example, a saved "10086" does not match a reported "+8610086".
                        if (type == EvenSDK.PhoneCallType.PHONE_RING && executeDetailBean.getPhoneNum().equals(phoneNum)) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }
            }
        });
    }

    //蓝牙相关
    private void checkBlue() {
        // Bluetooth counterpart of checkwifi: on/off triggers go in one map and device-name
        // triggers in another, and the listener is installed through blueMethod or unregistered
        // when both maps are empty.
        Map<Boolean, AutoBean> mBlueStateSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> mBlueNameSet = new HashMap<>();
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                ExecuteBean bean = autoBean.getExecuteBean();
                if (bean != null && bean.isEnable()) {
                    if (bean.getType().equals(GroupExecuteType.BlueState.toString())) {
                        String json = bean.getJson();
                        ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                        mBlueStateSet.put(eb.isTrue(), autoBean);
                    } else if (bean.getType().equals(GroupExecuteType.BlueNameCon.toString())) {
                        String json = bean.getJson();
                        ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                        // BlueNameCon and BlueNameDis share one map, so isTrue is overwritten here
                        // to mark "connected to this device" (true) versus "disconnected from it"
                        // (false).
                        eb.setTrue(true);
                        mBlueNameSet.put(eb, autoBean);
                    } else if (bean.getType().equals(GroupExecuteType.BlueNameDis.toString())) {
                        String json = bean.getJson();
                        ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
                        eb.setTrue(false);
                        mBlueNameSet.put(eb, autoBean);
                    }
                }
            }
        }
        if (mBlueStateSet.size() > 0 || mBlueNameSet.size() > 0) {
//            获取蓝牙名称的话6.0以上要定位权限，所以在这里检测下权限
            if (mBlueNameSet.size() > 0) {
                if (!YYPerUtils.hasLocaton()) {
                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示", "您设置了蓝牙名称触发，Android6.0以上需要申请定位权限才可以正常获取蓝牙名称！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            YYPerUtils.location(new OnPerListener() {
                                @Override
                                public void result(boolean isAllGranted, String message) {
                                    if (isAllGranted) {
                                        blueMethod(mBlueStateSet, mBlueNameSet);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    blueMethod(mBlueStateSet, mBlueNameSet);
                }
            } else {
                blueMethod(mBlueStateSet, mBlueNameSet);
            }
        } else {
            EvenSDK.getInstance().unRegistBlue();
        }
    }

    /**
     * Registers one Bluetooth listener that serves both maps. The maps are captured as built by
     * checkBlue, so later changes need another checkListener pass.
     */
    private void blueMethod(Map<Boolean, AutoBean> mBlueStateSet, Map<ExecuteDetailBean, AutoBean> mBlueNameSet) {
        EvenSDK.getInstance().setOnBlueToothListener(MyApp.getContext(), new EvenSDK.OnBlueToothEventListener() {
            @Override
            public void onResult(EvenSDK.BlueToothType type, String devName) {
                if (mBlueStateSet.size() > 0) {
                    for (Map.Entry<Boolean, AutoBean> map : mBlueStateSet.entrySet()) {
                        // A true key fires on BLUETOOTH_ON and a false key on BLUETOOTH_OFF. The
                        // adapter on/off events are separate from device connection events.
                        if (map.getKey()) {
                            if (type == EvenSDK.BlueToothType.BLUETOOTH_ON) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        } else if (type == EvenSDK.BlueToothType.BLUETOOTH_OFF) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }

                if (mBlueNameSet.size() > 0) {
                    for (Map.Entry<ExecuteDetailBean, AutoBean> map : mBlueNameSet.entrySet()) {
                        ExecuteDetailBean executeDetailBean = map.getKey();
                        // The name must equal the stored device name exactly. A connect trigger
                        // ignores disconnect events for that name, and a disconnect trigger
                        // ignores connect events.
                        if (executeDetailBean.isTrue()) {
                            if (type == EvenSDK.BlueToothType.BLUETOOTH_CONNECTED && devName.equals(executeDetailBean.getBlueDevName())) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        } else if (type == EvenSDK.BlueToothType.BLUETOOTH_DISCONNECTED && devName.equals(executeDetailBean.getBlueDevName())) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers the wifi listener for both maps. On/off triggers react to ENABLING and DISABLING
     * directly, and name triggers compare the current SSID from WifiUtil with the stored name.
     */
    private void getwifi(Map<Boolean, AutoBean> mWifiSet, Map<ExecuteDetailBean, AutoBean> mWifiNameSet) {
        EvenSDK.getInstance().setOnWifiListener(MyApp.getContext(), new EvenSDK.OnWifiEventListener() {
            @Override
            public void onResult(EvenSDK.WifiType type) {
                if (mWifiSet.size() > 0) {
                    for (Map.Entry<Boolean, AutoBean> map : mWifiSet.entrySet()) {
                        if (map.getKey()) {
                            if (type == EvenSDK.WifiType.ENABLING) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        } else if (type == EvenSDK.WifiType.DISABLING) {
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                        }
                    }
                }

                if (mWifiNameSet.size() > 0) {
                    for (Map.Entry<ExecuteDetailBean, AutoBean> map : mWifiNameSet.entrySet()) {
                        ExecuteDetailBean executeDetailBean = map.getKey();
                        if (executeDetailBean.isTrue()) {
                            // Connect-name triggers are keyed to the ENABLING event, not to a
                            // connection event, so the SSID is checked later.
                            if (type == EvenSDK.WifiType.ENABLING) {
                                //延迟一点时间再获取名称
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (WifiUtil.getConnectWifiSsid().equals(executeDetailBean.getWifiName())) {
                                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                                        }
                                    }
                                }, 3000);
                            }
                        } else if (type == EvenSDK.WifiType.DISABLING) {
                            // Disconnect-name triggers read the SSID immediately on DISABLING,
                            // with no delay, and fire only if it still equals the stored name at
                            // that moment.
                            if (WifiUtil.getConnectWifiSsid().equals(executeDetailBean.getWifiName())) {
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The trigger types. The constant name (toString) is what ExecuteBean stores as its type, and
     * what the check methods, getShowDetail and getExecuteImgByType match with equals or valueOf,
     * so renaming a constant stops saved triggers of that type from matching. The first two
     * strings are the label and description shown in the chooser.
     */
    public static enum GroupExecuteType {
        //        触发条件分类
//        手动执行，点击就执行
        Hand("手动触发", "手动点击才执行", R.drawable.click01, false, false, true),
        //        时间，启动时间到就自动执行
        Time("时间触发", "时间到达后自动执行", R.drawable.e_time, false, false, true),
        //        通知栏，
//        有通知栏出现
        NoticText("通知栏文字", "通知栏出现关键文字后自动执行", R.drawable.e_notic, false, false, false),
        //        电池
        Battery("电池电量", "电池电量低于或高于多少时触发", R.drawable.e_battery, false, false, false),
        //        wifi
//        wifi状态
        WifiState("wifi状态", "wifi打开或关闭时触发", R.drawable.e_wifi, false, false, false),
        //        连接wifi名称/断开wifi名称
        WifiNameCon("某个wifi连接时", "指定名称的wifi连接时触发", R.drawable.e_wifi_name, false, false, false),
        WifiNameDis("某个wifi断开时", "指定名称的wifi断开时触发", R.drawable.e_wifi_name, false, false, false),
        //        蓝牙
//        蓝牙状态
        BlueState("蓝牙状态", "蓝牙打开或关闭时触发", R.drawable.e_blue, false, false, false),
        //        连接某个蓝牙/断开某个蓝牙
        BlueNameCon("xx蓝牙连接时", "xx蓝牙连接成功时触发", R.drawable.e_blue_name, false, false, false),
        BlueNameDis("xx蓝牙断开时", "xx蓝牙断开时触发", R.drawable.e_blue_name, false, false, false),
        //        GPS打开或关闭
        GPS("GPS状态", "GPS打开或关闭时触发", R.drawable.e_location, false, false, false),
        //        数据打开或关闭
        Data("移动数据", "移动数据断开或连接时触发", R.drawable.e_data, false, false, false),
        //        飞行模式
        Fly("飞行模式", "飞行模式打开或关闭时触发", R.drawable.e_fly, false, false, false),
        //        耳机
        EarPhone("耳机状态", "耳机插入或拔出时触发", R.drawable.e_earphone, false, false, false),
        //        充电
        PowerState("充电状态", "接入电源或断开电源时触发", R.drawable.e_power, false, false, false),
        //        电话状态
        CallState("来电去电", "来电、去电、挂断时触发", R.drawable.e_call01, false, false, false),
        //        指定号码来电
        CallName("指定号码来电", "指定号码来电时触发", R.drawable.e_call, false, false, false),
        //        打开APP页面
        Activity("打开APP页面", "打开某个APP页面时触发", R.drawable.e_activity, true, false, false);


        private String name;
        private String detail;
        private int img;
        private boolean isAs;
        private boolean isVIP;
        /**
         * Controls whether addExecuteMethod lists the type. Of the constants declared here, only
         * Hand and Time pass true.
         */
        private boolean isShow;


        GroupExecuteType(String name, String detail, int img, boolean isAs, boolean isVIP, boolean isShow) {
            this.name = name;
            this.detail = detail;
            this.img = img;
            this.isAs = isAs;
            this.isVIP = isVIP;
            this.isShow = isShow;
        }

        public String getName() {
            return name;
        }

        /**
         * The setters change the enum constants themselves, which are shared for the whole
         * process, so a changed label or flag is seen everywhere the constant is used.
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

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    //    判断时，让用户可以选的运算符
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};
    //    判断时，让用户选择的数字，0-100；
    private String[] signNumList = new String[101];

    /**
     * Opens the trigger-type chooser for a new or existing trigger. The context and the bean
     * passed in are stored in fields for the adapter and for choseExecuteType, and bean may be
     * null for a new trigger. onExecuteListener is called only when a detail dialog reports a
     * save.
     */
    public void addExecuteMethod(Context mContext, final ExecuteBean bean, final OnExecuteListener onExecuteListener) {
        this.mExecuteBean = bean;
        this.mContext = mContext;
        // A sheet left over from an earlier call is dismissed and dropped before the new one
        // replaces it, so only one chooser is open at a time.
        if (mDialogButtom != null) {
            if (mDialogButtom.isShowing())
                mDialogButtom.dismiss();
            mDialogButtom = null;
        }
        mDialogButtom = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_execute);
        ImageView id_cancel = mDialogButtom.findViewById(R.id.id_cancel);
        ListView id_listview = mDialogButtom.findViewById(R.id.id_listview);

        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
            }
        });
        // Only types with isShow set are offered. With the flags declared here, that means Hand
        // and Time; the other types are reached only by calling choseExecuteType directly.
        GroupExecuteType[] values = GroupExecuteType.values();
        List<GroupExecuteType> mList = new ArrayList<>();
        for (GroupExecuteType type : values) {
            if (type.isShow()) {
                mList.add(type);
            }
        }

        id_listview.setAdapter(new ExecutAdapter(mList, onExecuteListener));
    }

    /**
     * Lists the offered trigger types and marks the one matching mExecuteBean. A tap opens that
     * type's detail dialog and closes this sheet after the dialog reports.
     */
    private class ExecutAdapter extends BaseAdapter {
        private List<GroupExecuteType> mList;
        private OnExecuteListener mOnExecuteListener;

        public ExecutAdapter(List<GroupExecuteType> mList, OnExecuteListener onExecuteListener) {
            this.mList = mList;
            this.mOnExecuteListener = onExecuteListener;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A row is inflated fresh for each position. The outer mContext set by
            // addExecuteMethod is used for inflation and for the Glide icon load.
            view = View.inflate(mContext, R.layout.item_execute, null);
            TextView id_name = view.findViewById(R.id.id_name);
            TextView id_detail = view.findViewById(R.id.id_detail);
            ImageView id_img = view.findViewById(R.id.id_img);
            ImageView id_chose = view.findViewById(R.id.id_chose);
            ImageView id_unchose = view.findViewById(R.id.id_unchose);

            final GroupExecuteType executeType = mList.get(i);
            id_name.setText(executeType.getName());
            id_detail.setText(executeType.getDetail());
            Glide.with(mContext).load(executeType.getImg()).into(id_img);

            // A type is marked chosen only when the stored type string equals this constant's
            // name. With no bean being edited, every row shows the unchosen icon.
            if (mExecuteBean != null) {
                if (mExecuteBean.getType().equals(executeType.toString())) {
                    id_chose.setVisibility(View.VISIBLE);
                    id_unchose.setVisibility(View.GONE);
                } else {
                    id_chose.setVisibility(View.GONE);
                    id_unchose.setVisibility(View.VISIBLE);
                }

            } else {
                id_chose.setVisibility(View.GONE);
                id_unchose.setVisibility(View.VISIBLE);
            }

            // The sheet is dismissed only when the detail flow reports back. Branches of
            // choseExecuteType that end on a toast, a settings screen or a denied permission never
            // report, and in those cases the sheet stays open.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                    在这里完成每个类型需要调用的dialog详情,比如选择时间
                    choseExecuteType(executeType, new OnExecuteListener() {
                        @Override
                        public void result(boolean isSave, ExecuteBean newExecuteBean) {
                            if (isSave)
                                mOnExecuteListener.result(true, newExecuteBean);
                            mDialogButtom.dismiss();
                        }
                    });
                }
            });

            return view;
        }
    }

    /**
     * Result of a trigger dialog. In the shown callers, isSave false always comes with a null
     * bean, and isSave true always comes with a new ExecuteBean holding the type name, label,
     * description and detail JSON.
     */
    public interface OnExecuteListener {
        public void result(boolean isSave, ExecuteBean newExecuteBean);
    }

    /**
     * Shows the detail input for one trigger type and reports a new ExecuteBean through
     * onExecuteListener. It reads mContext and mExecuteBean, so addExecuteMethod must have run
     * first. Several branches first require a setting or a permission and report nothing when it
     * is missing.
     */
    public void choseExecuteType(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        switch (typeBean) {
            case Hand:
//                手动执行
                onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), "", true));
                break;
            case Time:
//                定时时间
                String chosetime = TimeUtils.getCurrentHour();
//                没有已保存的时间时，默认每天重复
                String chosePoint = "0123456";
                // A saved time replaces both defaults only when its time string is non-empty, and
                // the saved week string is then used even if it is empty.
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean bean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getTime())) {
                        chosetime = bean.getTime();
                        chosePoint = bean.getWeek();
                    }
                }
                buttomTime(mContext, chosetime, chosePoint, new OnTimerBeanListener() {
                    @Override
                    public void result(boolean isSave, String tasktime, String iswikeDay) {
                        if (isSave) {
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setTime(tasktime);
                            bean.setWeek(iswikeDay);
                            onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
            case NoticText:
//                先检测是否开通了通知栏权限
                if (!NoticUtil.notificationListenerEnable(mContext)) {
                    ToastUtil.err("请先同意通知栏权限！");
                    NoticUtil.gotoNotificationAccessSetting(MyApp.getContext());
                } else {
                    String noticString = "";
                    if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                        ExecuteDetailBean bean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                        if (bean != null && !TextUtils.isEmpty(bean.getNoticText())) {
                            noticString = bean.getNoticText();
                        }
                    }
                    LayoutDialogUtil.getInstance().edit(mContext, 1, typeBean.getName(), "请输入通知栏触发文字", noticString, new LayoutDialogUtil.EditMethod() {
                        @Override
                        public void edit(String string) {
                            // Empty text is reported as not saved, so a NoticText trigger always
                            // stores non-empty text.
                            if (!TextUtils.isEmpty(string)) {
                                ExecuteDetailBean bean = new ExecuteDetailBean();
                                bean.setNoticText(string);
                                onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                            } else {
                                onExecuteListener.result(false, null);
                            }
                        }
                    });
                }
                break;
            case Battery:
//                电池电量
                String judgeSign = ">";
                // The defaults are ">" and 50. A saved trigger overrides both only when it has a
                // non-empty sign, and its saved number is then taken as is.
                int powerNum = 50;
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean bean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getJudgeSign())) {
                        judgeSign = bean.getJudgeSign();
                        powerNum = bean.getPowerNum();
                    }
                }
                buttomBigger(mContext, "当电量", judgeSign, powerNum, new OnBiggerListener() {
                    @Override
                    public void result(boolean isSave, String resultSign, int resultNum) {
                        if (isSave) {
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setJudgeSign(resultSign);
                            bean.setPowerNum(resultNum);
                            onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
            //        wifi状态
            case WifiState:
                // The first label stands for true (on, inserted, connected) and the second for
                // false. The same pair order holds for every on/off trigger below.
                setBooleanMethod(typeBean, "打开wifi", "关闭wifi", onExecuteListener);
                break;
            //        连接wifi名称/断开wifi名称
            case WifiNameCon:
            case WifiNameDis:
//                需要先打开wifi
                if (!WifiUtil.isWifiEnabled(mContext)) {
                    ToastUtil.err("请打开wifi");
                    WifiUtil.openWifiSetting(MyApp.getContext());
                } else {
//                    Android 6.0以上需要先判断是否有定位权限
                    if (!YYPerUtils.hasLocaton()) {
                        LayoutDialogUtil.showSureDialog(mContext, false, "温馨提示", "Android 6.0以上需要定位开启才可以正常获取wifi名称哦！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                YYPerUtils.location(new OnPerListener() {
                                    @Override
                                    public void result(boolean isAllGranted, String message) {
                                        if (isAllGranted) {
                                            choseWifiDevName(typeBean, onExecuteListener);
                                        }
                                    }
                                });
                            }
                        });
                    } else
                        choseWifiDevName(typeBean, onExecuteListener);
                }
                break;

            //        蓝牙状态
            case BlueState:
                setBooleanMethod(typeBean, "打开蓝牙", "关闭蓝牙", onExecuteListener);
                break;
            //        连接某个蓝牙/断开某个蓝牙
            case BlueNameCon:
            case BlueNameDis:
                //先判断蓝牙开关是否打开
                if (!SearchSDK.getInstance().getBlueToothState(MyApp.getContext())) {
                    mDialogButtom.dismiss();
                    ActionNormalSDK.getInstance().controlBlueTooth(MyApp.getContext(), true);
                } else {
//                    Android 6.0以上需要先判断是否有定位权限
                    if (!YYPerUtils.hasLocaton()) {
                        LayoutDialogUtil.showSureDialog(mContext, false, "温馨提示", "Android 6.0以上需要定位开启才可以正常获取蓝牙名称哦！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                YYPerUtils.location(new OnPerListener() {
                                    @Override
                                    public void result(boolean isAllGranted, String message) {
                                        if (isAllGranted) {
                                            choseBlueDevName(typeBean, onExecuteListener);
                                        }
                                    }
                                });
                            }
                        });
                    } else
                        choseBlueDevName(typeBean, onExecuteListener);
                }
                break;
            //        GPS打开或关闭
            case GPS:
                setBooleanMethod(typeBean, "打开GPS", "关闭GPS", onExecuteListener);
                break;
            //        数据状态
            case Data:
                setBooleanMethod(typeBean, "打开数据", "关闭数据", onExecuteListener);
                break;
            //        飞行模式
            case Fly:
                setBooleanMethod(typeBean, "打开飞行模式", "关闭飞行模式", onExecuteListener);
                break;
            //        耳机
            case EarPhone:
                setBooleanMethod(typeBean, "插入耳机", "拔出耳机", onExecuteListener);
                break;
            //        充电
            case PowerState:
                setBooleanMethod(typeBean, "插入电源", "断开电源", onExecuteListener);
                break;
            //        电话状态
            case CallState:
                // The stored call codes 0, 1 and 2 come from the menu order in setCallStateMethod.
                setCallStateMethod(typeBean, onExecuteListener);
                break;
            //        指定号码来电
            case CallName:
                // An existing trigger's number pre-fills the input. Empty input is reported as not
                // saved.
                String phone = "";
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean bean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getPhoneNum())) {
                        phone = bean.getPhoneNum();
                    }
                }
//                录入来电号码
                LayoutDialogUtil.getInstance().edit(mContext, 3, typeBean.getName(), "请输入来电号码", phone, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String string) {
                        if (!TextUtils.isEmpty(string)) {
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setPhoneNum(string);
                            onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
            case Activity:
                // The class name is stored as typed and later compared exactly with the name
                // EvenSDK reports, so it must be the full name.
                String activityName = "";
                if (mExecuteBean != null && !TextUtils.isEmpty(mExecuteBean.getJson())) {
                    ExecuteDetailBean bean = new Gson().fromJson(mExecuteBean.getJson(), ExecuteDetailBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getActivityName())) {
                        activityName = bean.getActivityName();
                    }
                }
//                录入页面类名
                LayoutDialogUtil.getInstance().edit(mContext, 1, typeBean.getName(), "请输入页面的完整类名(ActivityName)", activityName, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String string) {
                        if (!TextUtils.isEmpty(string)) {
                            ExecuteDetailBean bean = new ExecuteDetailBean();
                            bean.setActivityName(string);
                            onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
        }

    }

    /**
     * Opens the device list and starts a Bluetooth scan that fills it as devices are found. A tap
     * reports the device name and a cancel reports no save, and both stop the scan.
     */
    private void choseBlueDevName(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        // Any earlier device dialog, whether Bluetooth or wifi, is dismissed and dropped, since
        // both choosers share mDialogDev.
        if (mDialogDev != null) {
            if (mDialogDev.isShowing())
                mDialogDev.dismiss();
            mDialogDev = null;
        }
        mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue);
        TextView id_title = mDialogDev.findViewById(R.id.id_title);
        id_title.setText("选择一个蓝牙设备名称");
        ImageView id_cancel = mDialogDev.findViewById(R.id.id_cancel);
        ListView id_listview = mDialogDev.findViewById(R.id.id_listview);

        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogDev.dismiss();
                if (mBlueClient != null)
                    mBlueClient.stopSearch();
                onExecuteListener.result(false, null);
            }
        });
        // The list, adapter, client and set of seen names are created anew for each chooser, so
        // names from an earlier scan do not carry over.
        mBleList = new ArrayList<>();
        mBleDevAdapter = new BleDevAdapter(mBleList, typeBean, onExecuteListener);
        id_listview.setAdapter(mBleDevAdapter);

        mBlueClient = new BluetoothClient(MyApp.getContext());
        mBlueSet = new HashSet<>();

        // The scan runs in the order given to the builder: an LE pass of 3000 ms repeated 3 times,
        // then a classic pass of 5000 ms, then one more LE pass of 2000 ms.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000).build();

        mBlueClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult searchResult) {
                String name = searchResult.getName();
                // Devices with no name, or whose name is the literal text "NULL", are skipped,
                // since a trigger can only match by name.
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
     * Requires GPS to be on, then lists the SSIDs from the last wifi scan. A tap reports the
     * chosen name through WifiDevAdapter, and cancel reports no save. With GPS off, the GPS
     * settings are opened and nothing is reported.
     */
    private void choseWifiDevName(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        boolean gpsState = SearchSDK.getInstance().getGPSState(mContext);
        if (!gpsState) {
            ToastUtil.err("请先打开GPS开关！");
//           跳转到GPS选项界面
            ActionNormalSDK.getInstance().gotoSettingGPS(mContext);
        } else {
            if (mDialogDev != null) {
                if (mDialogDev.isShowing())
                    mDialogDev.dismiss();
                mDialogDev = null;
            }
            mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue);
            TextView id_title = mDialogDev.findViewById(R.id.id_title);
            id_title.setText("选择一个wifi名称");
            ImageView id_cancel = mDialogDev.findViewById(R.id.id_cancel);
            ListView id_listview = mDialogDev.findViewById(R.id.id_listview);

            id_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogDev.dismiss();
                    onExecuteListener.result(false, null);
                }
            });
            // A null scan list is treated as empty. SSIDs are listed in scan order with no removal
            // of repeats, so a name seen on several access points appears several times.
            List<ScanResult> wifiList = WifiUtil.getWifiList();
            if (wifiList == null)
                wifiList = new ArrayList<>();
            List<String> mList = new ArrayList<>();
            for (ScanResult result : wifiList) {
                mList.add(result.SSID);
            }
            mWifiDevAdapter = new WifiDevAdapter(mList, typeBean, onExecuteListener);
            id_listview.setAdapter(mWifiDevAdapter);
        }
    }

    /**
     * List adapter for the wifi-name chooser. It matches BleDevAdapter, but has no scan to stop
     * and no adding of names while the dialog is open.
     */
    private class WifiDevAdapter extends BaseAdapter {
        List<String> mList;
        GroupExecuteType mTypeBean;
        OnExecuteListener mOnExecuteListener;

        public WifiDevAdapter(List<String> list, GroupExecuteType nbean, OnExecuteListener ml) {
            mList = list;
            mTypeBean = nbean;
            mOnExecuteListener = ml;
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
            convertView = View.inflate(mContext, R.layout.item_wifi, null);
            TextView textView = convertView.findViewById(R.id.id_name);
            final String devName = mList.get(position);
            textView.setText(devName);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the result is reported, and only the SSID goes into
                    // the JSON.
                    mDialogDev.dismiss();
                    ExecuteDetailBean bean = new ExecuteDetailBean();
                    bean.setWifiName(devName);
                    mOnExecuteListener.result(true, new ExecuteBean(mTypeBean.toString(), mTypeBean.getName(), mTypeBean.getDetail(), new Gson().toJson(bean), true));
                }
            });
            return convertView;
        }
    }

    /**
     * Shows a two-item bottom list and stores the choice in isTrue. The code saves when isCancel
     * is true: position 0 stores true and any other position stores false. When isCancel is false,
     * no save is reported.
     */
    private void setBooleanMethod(final GroupExecuteType typeBean, String itemOneString, String itemTwoString, final OnExecuteListener onExecuteListener) {
        List<String> stringList = new ArrayList<>();
        stringList.add(itemOneString);
        stringList.add(itemTwoString);
        YYSDK.getInstance().showDefineBottomList(mContext, false, "", stringList, new YYSDK.OnBottomClickListener() {
            @Override
            public void result(boolean isCancel, int position) {
                if (isCancel) {
                    ExecuteDetailBean bean = new ExecuteDetailBean();
                    if (position != 0) {
                        bean.setTrue(false);
                        onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                    } else {
                        bean.setTrue(true);
                        onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                    }
                } else {
                    onExecuteListener.result(false, null);
                }
            }
        });
    }

    private void setCallStateMethod(final GroupExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, "有来电时", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, "有去电时", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, "挂断电话时", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int clickIndex) {
                ExecuteDetailBean bean = new ExecuteDetailBean();
                // Index -1 reports no save, and 0, 1 and 2 become the stored call code. Any other
                // index reports nothing.
                switch (clickIndex) {
                    case -1:
                        onExecuteListener.result(false, null);
                        break;
                    case 0:
                        bean.setCallState(0);
                        onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                        break;
                    case 1:
                        bean.setCallState(1);
                        onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                        break;
                    case 2:
                        bean.setCallState(2);
                        onExecuteListener.result(true, new ExecuteBean(typeBean.toString(), typeBean.getName(), typeBean.getDetail(), new Gson().toJson(bean), true));
                        break;
                }
            }
        }, false);
    }

    /**
     * Looks up the drawable for a stored type string. valueOf matches the exact, case-sensitive
     * constant name, which is the form ExecuteBean stores.
     */
    public int getExecuteImgByType(String type) {
        GroupExecuteType groupExecuteType = GroupExecuteType.valueOf(type);
        if (groupExecuteType != null) {
            return groupExecuteType.getImg();
        }
        return R.drawable.home_help;
    }

    /**
     * Builds the text shown for a stored trigger. Values are wrapped in red font tags, and "\r\r"
     * is used as a separator. Any exception, such as an unknown type name or a JSON parse failure,
     * falls back to the bean's stored name.
     */
    public String getShowDetail(ExecuteBean bean) {
        try {
            GroupExecuteType type = GroupExecuteType.valueOf(bean.getType());
            String json = bean.getJson();
            ExecuteDetailBean eb = new Gson().fromJson(json, ExecuteDetailBean.class);
            switch (type) {
                case Hand:
                    return "手动执行";
                case Time:
                    // Each weekday digit becomes its Chinese day name, with 0 for Sunday through 6
                    // for Saturday. For example, week "135" shows as "一三五", and "0123456" shows
                    // all seven days.
                    return "时间：<font color='#FF0000'>" + eb.getTime() + "</font>\r\r重复：<font color='#FF0000'>" + eb.getWeek()
                            .replace("0", "日")
                            .replace("1", "一")
                            .replace("2", "二")
                            .replace("3", "三")
                            .replace("4", "四")
                            .replace("5", "五")
                            .replace("6", "六");
                case NoticText:
                    return "通知栏出现文字：<font color='#FF0000'>" + eb.getNoticText() + "</font>时";
                case Battery:
                    // For example, a stored sign "<" and number 20 give the sign and "20%" inside
                    // the red tag, followed by "时".
                    return "电量：<font color='#FF0000'>" + eb.getJudgeSign() + "\r\r" + eb.getPowerNum() + "%" + "</font>时";
                case WifiState:
                    return eb.isTrue() ? "打开wifi时" : "关闭wifi时";
                case WifiNameCon:
                    return "wifi：<font color='#FF0000'>" + eb.getWifiName() + "</font>连接时";
                case WifiNameDis:
                    return "wifi：<font color='#FF0000'>" + eb.getWifiName() + "</font>断开时";
                case BlueState:
                    return eb.isTrue() ? "打开蓝牙" : "关闭蓝牙时";
                case BlueNameCon:
                    return "蓝牙：<font color='#FF0000'>" + eb.getBlueDevName() + "</font>连接时";
                case BlueNameDis:
                    return "蓝牙：<font color='#FF0000'>" + eb.getBlueDevName() + "</font>断开时";
                case GPS:
                    return eb.isTrue() ? "打开GPS时" : "关闭GPS时";
                case Data:
                    return eb.isTrue() ? "打开移动数据时" : "关闭移动数据时";
                case Fly:
                    return eb.isTrue() ? "打开飞行模式时" : "关闭飞行模式时";
                case EarPhone:
                    return eb.isTrue() ? "插入耳机时" : "拔出耳机时";
                case PowerState:
                    return eb.isTrue() ? "接入电源时" : "断开电源时";
                case CallState:
                    // Any code other than 0 or 1 falls through to the hang-up label, so unexpected
                    // codes display as hang-up.
                    switch (eb.getCallState()) {
                        case 0:
                            return "<font color='#FF0000'>来电时</font>";
                        case 1:
                            return "<font color='#FF0000'>去电时</font>";
                        case 2:
                        default:
                            return "<font color='#FF0000'>挂断电话时</font>";
                    }
                case CallName:
                    return "<font color='#FF0000'>" + eb.getPhoneNum() + "</font>来电时";
                case Activity:
                    return "切换到页面：<font color='#FF0000'>" + eb.getActivityName() + "</font>时";
                default:
                    return "暂无法识别该触发条件？";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bean.getName();
        }
    }

    /**
     * Shows the hour, minute and second pickers plus seven weekday checkboxes, pre-set from
     * chosetime and chosePoint. On confirm it reports the time as "h:m:s" and the week as digits.
     * Cancel reports false with nulls, and the listener may be null.
     */
    public void buttomTime(Context mContext, String chosetime, String chosePoint, final OnTimerBeanListener onTimerBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_change_tasktime_layout);
        final TextConfigNumberPicker
                id_picker_hour = dialog.findViewById(R.id.id_picker_hour),
                id_picker_min = dialog.findViewById(R.id.id_picker_min),
                id_picker_second = dialog.findViewById(R.id.id_picker_second);

        MyButtomView id_my_buttomview = dialog.findViewById(R.id.id_my_buttomview);
        final CheckBox id_bt0 = dialog.findViewById(R.id.id_bt0);
        final CheckBox id_bt1 = dialog.findViewById(R.id.id_bt1);
        final CheckBox id_bt2 = dialog.findViewById(R.id.id_bt2);
        final CheckBox id_bt3 = dialog.findViewById(R.id.id_bt3);
        final CheckBox id_bt4 = dialog.findViewById(R.id.id_bt4);
        final CheckBox id_bt5 = dialog.findViewById(R.id.id_bt5);
        final CheckBox id_bt6 = dialog.findViewById(R.id.id_bt6);
        // chosetime must contain at least three ":"-separated parts; "08:30:00" gives "08", "30"
        // and "00" to the pickers.
        String[] split = chosetime.split(":");
        id_picker_hour.showValue(split[0]);
        id_picker_min.showValue(split[1]);
        id_picker_second.showValue(split[2]);

        // Each box is checked when its digit appears anywhere in chosePoint, so the order and
        // repeats in the string do not matter.
        if (chosePoint.contains("0")) {
            id_bt0.setChecked(true);
        } else {
            id_bt0.setChecked(false);
        }

        if (chosePoint.contains("1")) {
            id_bt1.setChecked(true);
        } else {
            id_bt1.setChecked(false);
        }

        if (chosePoint.contains("2")) {
            id_bt2.setChecked(true);
        } else {
            id_bt2.setChecked(false);
        }

        if (chosePoint.contains("3")) {
            id_bt3.setChecked(true);
        } else {
            id_bt3.setChecked(false);
        }

        if (chosePoint.contains("4")) {
            id_bt4.setChecked(true);
        } else {
            id_bt4.setChecked(false);
        }

        if (chosePoint.contains("5")) {
            id_bt5.setChecked(true);
        } else {
            id_bt5.setChecked(false);
        }
        if (chosePoint.contains("6")) {
            id_bt6.setChecked(true);
        } else {
            id_bt6.setChecked(false);
        }
        id_my_buttomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                if (onTimerBeanListener != null)
                    onTimerBeanListener.result(false, null, null);
            }

            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
                String hour = id_picker_hour.getNowValue();
                String min = id_picker_min.getNowValue();
                String second = id_picker_second.getNowValue();
                // The time is rebuilt from the values shown in the pickers, in the form each
                // picker returns.
                String resultTime = hour + ":" + min + ":" + second;
                StringBuffer buffer = new StringBuffer();
                // The digits are appended in ascending order, whatever the input order, so a saved
                // "531" shows boxes 1, 3 and 5 and comes back as "135". With no box checked, the
                // week string is empty.
                if (id_bt0.isChecked()) {
                    buffer.append("0");
                }
                if (id_bt1.isChecked()) {
                    buffer.append("1");
                }
                if (id_bt2.isChecked()) {
                    buffer.append("2");
                }
                if (id_bt3.isChecked()) {
                    buffer.append("3");
                }
                if (id_bt4.isChecked()) {
                    buffer.append("4");
                }
                if (id_bt5.isChecked()) {
                    buffer.append("5");
                }
                if (id_bt6.isChecked()) {
                    buffer.append("6");
                }

                String resultString = buffer.toString().trim();
                if (onTimerBeanListener != null)
                    onTimerBeanListener.result(true, resultTime, resultString);
            }
        });
    }

    /**
     * Result of buttomTime. On cancel both strings are null, and on confirm tasktime is "h:m:s"
     * and iswikeDay is the ascending weekday digits.
     */
    public interface OnTimerBeanListener {
        void result(boolean isSave, String tasktime, String iswikeDay);
    }

    /**
     * 说明:   专门设置>当小于等功能的dialog
     */
    public interface OnBiggerListener {
        public void result(boolean isSave, String resultSign, int resultNum);
    }

    //                当电池电量<50时
    private int mChoseSign;
    /**
     * mChoseSign is an index into signArray and mChoseNum is the chosen number. Both live on the
     * singleton and are overwritten by each buttomBigger call and by its picker callbacks.
     */
    private int mChoseNum;


    /**
     * Shows a sign picker and a 0 to 100 number picker, starting from judgeSign and powerNum. On
     * confirm it reports the sign string and the number, and on cancel it reports false, null and
     * 0.
     */
    public void buttomBigger(Context mContext, String title, String judgeSign, int powerNum, final OnBiggerListener onBiggerListener) {
//        对signNumList进行赋值
        for (int i = 0; i < 101; i++) {
            signNumList[i] = i + "";
        }

        // The initial number is taken even if the user never moves the picker, because the change
        // listener only updates it on movement.
        mChoseNum = powerNum;
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_buttom_edit_bigger);
        NumberPicker id_picker_sign = dialog.findViewById(R.id.id_picker_sign);
        NumberPicker id_picker_num = dialog.findViewById(R.id.id_picker_num);
//进行对运算符的赋值
        id_picker_sign.setDisplayedValues(signArray);               //设置需要滚动的数据
        // The picker index runs from 0 to 5, matching the positions in signArray that the switch
        // below and the confirm handler rely on.
        id_picker_sign.setMaxValue(signArray.length - 1);
        id_picker_sign.setMinValue(0);
        id_picker_sign.setWrapSelectorWheel(false);
        id_picker_sign.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The index set here must match the position in signArray; for example "<=" is index 4. A
        // sign outside the six leaves the picker at its first value and leaves mChoseSign at
        // whatever an earlier dialog set.
        switch (judgeSign) {
            case ">":
                id_picker_sign.setValue(0);
                mChoseSign = 0;
                break;
            case "=":
                id_picker_sign.setValue(1);
                mChoseSign = 1;
                break;
            case "<":
                id_picker_sign.setValue(2);
                mChoseSign = 2;
                break;
            case ">=":
                id_picker_sign.setValue(3);
                mChoseSign = 3;
                break;
            case "<=":
                id_picker_sign.setValue(4);
                mChoseSign = 4;
                break;
            case "!=":
                id_picker_sign.setValue(5);
                mChoseSign = 5;
                break;
        }


        // Only movement updates the selection; the starting value comes from the switch above.
        id_picker_sign.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mChoseSign = newVal;
            }
        });
//        进行对需要判断的数字的赋值
        id_picker_num.setDisplayedValues(signNumList);               //设置需要滚动的数据
        id_picker_num.setMaxValue(signNumList.length - 1);
        id_picker_num.setMinValue(0);
        id_picker_num.setWrapSelectorWheel(false);
        id_picker_num.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Because each label equals its index, setting the index to powerNum shows that number.
        // For example, 50 selects the label "50".
        id_picker_num.setValue(powerNum);
        id_picker_num.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mChoseNum = newVal;
            }
        });
        MyButtomView mMyButtomView = dialog.findViewById(R.id.id_my_buttomview);
        mMyButtomView.setTitle(title);
        mMyButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
                if (onBiggerListener != null)
                    onBiggerListener.result(false, null, 0);
            }

            @Override
            public void onSureClick(View view) {
                // The sign is looked up from signArray by index when confirmed. For example, index
                // 2 reports "<", and that string is what checkBattery later switches on.
                dialog.dismiss();
                if (onBiggerListener != null)
                    onBiggerListener.result(true, signArray[mChoseSign], mChoseNum);
            }
        });
    }
}
