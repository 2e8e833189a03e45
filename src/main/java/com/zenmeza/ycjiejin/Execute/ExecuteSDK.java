/*
 * Singleton that links stored automations to device events and also builds the dialogs for
 * choosing an automation's trigger. checkListener re-reads every AutoBean on a background task.
 * For each trigger kind it either installs an EvenSDK listener or takes a one-off battery reading,
 * and posts a start DoAutoBean to EventBus whenever a condition matches. A kind with no enabled
 * trigger has its listener removed. On the editing side, addExecuteMethod saves the context and
 * the trigger being edited, then shows a grid of types; choseExecuteType opens the chosen type's
 * editor and hands a new ExecuteBean to OnExecuteListener.
 */
package com.zenmeza.ycjiejin.Execute;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.SDK.Search.SearchSDK;
import com.zenmeza.ycjiejin.APP.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.AutoUtils.AlarmUtil;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.Bean.SQL.LogBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.BackgroundExecutor;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.zenmeza.ycjiejin.Util.WifiUtil;
import com.zenmeza.ycjiejin.View.TextConfigNumberPicker;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.View.MyButtomView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ExecuteSDK {
    /**
     * Comparison signs offered by the battery editor. buttomBigger maps a saved sign to its index
     * here, with ">" at 0 and "!=" at 5, and returns signArray[mChoseSign]. This order and the
     * switch in buttomBigger must change together.
     */
    private String[] signArray = {">", "=", "<", ">=", "<=", "!="};
    /**
     * Labels "0" to "100" for the number wheel, refilled on every buttomBigger call. The 101 slots
     * let both 0 and 100 be picked as a battery threshold.
     */
    private String[] signNumList = new String[101];
    /**
     * Built once, eagerly, and the constructor is private, so every caller shares the dialog and
     * battery fields declared further down.
     */
    private static final ExecuteSDK ourInstance = new ExecuteSDK();

    /**
     * Returns the shared instance; ExecutAdapter also reaches choseExecuteType through it.
     */
    public static ExecuteSDK getInstance() {
        return ourInstance;
    }

    private ExecuteSDK() {
    }

    /**
     * 入口
     */
    public void checkListener() {
        // The timer check and the ten trigger checks run one after another on a single background
        // task. Each check reads the whole AutoBean table again and hands its own snapshot maps to
        // its listener, so a trigger saved or enabled later is only seen when checkListener runs
        // again.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                //在这个里面跑监听电池，循环计时
                AlarmUtil.checkStartTime();//计时器的监听
                //跑监听方法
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
     * Watches the foreground activity name. It builds a name-to-automation map from the enabled
     * Activity triggers and gives EvenSDK one listener that compares every reported name against
     * that map. With no such trigger the listener is set to null.
     */
    private void checkActivityName() {
        Map<String, AutoBean> autotSet = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    // The map is keyed by the stored activity name, so if two automations use the
                    // same name only the one read later stays in the map.
                    if (executeBean.getExecuteType().equals(ExecuteType.Activity)) {
                        //入库
                        autotSet.put(executeBean.getExecuteDetailBean().getActivityName(), bean);
                    }
                }
            }
        }
        if (autotSet.size() > 0) {
            // The listener closes over this call's map. Triggers edited afterwards are only
            // honoured once checkListener builds a new map and listener.
            EvenSDK.getInstance().setOnActivityNameListener(new EvenSDK.OnActivityNameListener() {
                @Override
                public void onResult(NowActivityNameBean nowActivityNameBean) {
                    //挨个判断并执行
                    for (Map.Entry<String, AutoBean> entry : autotSet.entrySet()
                            ) {
                        String activityName = entry.getKey();
                        // Empty names are skipped, and matching is exact, case-sensitive string
                        // equality with the reported name. For example, a saved "a.b.MainActivity"
                        // does not match a reported "MainActivity".
                        if (!TextUtils.isEmpty(activityName) && activityName.equals(nowActivityNameBean.getActivityName())) {
                            //满足条件并执行动作
                            AutoBean autoBean = entry.getValue();
                            LogBeanSqlUtil.getInstance().addLog("检测到页面：" + activityName + "，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                            // Every matching trigger in this class posts a DOAUTO_TYPE_START DoAutoBean.
                            // Whatever subscribes to DoAutoBean runs the automation, so nothing
                            // here runs actions directly.
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().setOnActivityNameListener(null);
        }
    }

    //开始监听
    private void checkBattery() {
        // Battery triggers are checked once per call of checkListener rather than on each battery
        // change. The reading comes from the sticky battery intent read on each call, and
        // the current level is compared against every threshold.
        Map<ExecuteDetailBean, AutoBean> executeBeanSet = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                // Only enabled triggers of this kind are collected; disabled or detail-less
                // AutoBeans are passed over.
                if (executeBean != null && executeBean.isEnable()) {
                    if (executeBean.getExecuteType().equals(ExecuteType.Battery)) {
                        // The key is the detail bean itself, which carries both the sign and the
                        // threshold read in the comparison loop below.
                        executeBeanSet.put(executeBean.getExecuteDetailBean(), bean);
                    }
                }
            }
        }
        if (executeBeanSet.size() > 0) {
            // registerReceiver with a null receiver returns the last sticky ACTION_BATTERY_CHANGED
            // intent without subscribing. The filter is kept while battery triggers exist, and
            // the intent is read again on every call so the level is current.
            if (mBatteryFilter == null) {
                mBatteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            }
            mBatteryIntent = MyApp.getContext().registerReceiver(null, mBatteryFilter);
            // 获取当前电量
            int level = mBatteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // The raw EXTRA_LEVEL is compared directly with the 0 to 100 threshold that the editor
            // offers. If the extra is missing, the -1 fallback makes every "<", "<=" and "!=" rule
            // with a threshold of 0 or more match.
            LogUtil.d("ExecuteSDK", "电池电量level:" + level);
            //挨个判断
            for (Map.Entry<ExecuteDetailBean, AutoBean> entry : executeBeanSet.entrySet()) {
                ExecuteDetailBean executeDetailBean = entry.getKey();
                String judgeSign = executeDetailBean.getJudgeSign();//符号 >=
                int powerNum = executeDetailBean.getPowerNum();//电量
                AutoBean autoBean = entry.getValue();//要执行的命令
                // Worked example: a level of 35 with rule "<=" 40 logs and posts, while rule ">"
                // 40 does nothing. A sign outside the six cases matches nothing. A rule that stays
                // true posts again on every later checkListener call, because nothing records that
                // it already fired.
                switch (judgeSign) {
                    case "<":
                        if (level < powerNum) {
                            //满足条件并执行动作
                            LogBeanSqlUtil.getInstance().addLog("电池电量:" + level + "<" + powerNum + ",满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                        break;
                    case "=":
                        if (level == powerNum) {
                            //满足条件并执行动作
                            LogBeanSqlUtil.getInstance().addLog("电池电量:" + level + "=" + powerNum + ",满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                        break;
                    case ">":
                        if (level > powerNum) {
                            //满足条件并执行动作
                            LogBeanSqlUtil.getInstance().addLog("电池电量:" + level + ">" + powerNum + ",满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                        break;
                    case "!=":
                        if (level != powerNum) {
                            //满足条件并执行动作
                            LogBeanSqlUtil.getInstance().addLog("电池电量:" + level + "!=" + powerNum + ",满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                        break;
                    case "<=":
                        if (level <= powerNum) {
                            //满足条件并执行动作
                            LogBeanSqlUtil.getInstance().addLog("电池电量:" + level + "<=" + powerNum + ",满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                        break;
                    case ">=":
                        if (level >= powerNum) {
                            //满足条件并执行动作
                            LogBeanSqlUtil.getInstance().addLog("电池电量:" + level + ">=" + powerNum + ",满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                        }
                        break;
                }
            }
        } else {
            // With no battery trigger left, the cached filter and intent are dropped, and the next
            // call that finds a battery trigger builds the filter again.
            mBatteryFilter = null;
            mBatteryIntent = null;
        }
    }

    /**
     * Mobile-data triggers. A stored true means "data switched on" and a stored false means "data
     * switched off".
     */
    private void checkNetWork() {
        Map<Boolean, AutoBean> netState = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    // Keyed by the on/off flag, so at most two Data automations are watched: the
                    // last one read with true and the last one read with false.
                    if (executeBean.getExecuteType().equals(ExecuteType.Data)) {
                        //入库
                        netState.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                    }
                }
            }
        }
        if (netState.size() > 0) {
            EvenSDK.getInstance().setOnNetWorkListener(MyApp.getContext(), new EvenSDK.OnNetWorkEventListener() {
                @Override
                public void onResult(EvenSDK.NetworkType type, String info) {
                    //挨个判断并执行
                    for (Map.Entry<Boolean, AutoBean> entry : netState.entrySet()
                            ) {
                        // True entries fire only on NETWORK_DATA and false entries only on
                        // NETWORK_DATA_DISCONNECT. Any other NetworkType is ignored, and the info
                        // string is not used.
                        boolean result = entry.getKey();
                        if (result) {
                            if (type == EvenSDK.NetworkType.NETWORK_DATA) {
                                LogBeanSqlUtil.getInstance().addLog("数据打开,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        } else {
                            if (type == EvenSDK.NetworkType.NETWORK_DATA_DISCONNECT) {
                                LogBeanSqlUtil.getInstance().addLog("数据关闭,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            // No Data trigger remains, so the network listener is unregistered from EvenSDK.
            EvenSDK.getInstance().unRegistNetWork();
        }
    }

    /**
     * Charger triggers in the same true/false form. PowerType.OPEN matches true entries and is
     * logged as plugged in; PowerType.CLOSE matches false entries and is logged as unplugged. At
     * most one automation per flag survives in the map.
     */
    private void checkPower() {
        Map<Boolean, AutoBean> pState = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    if (executeBean.getExecuteType().equals(ExecuteType.PowerState)) {
                        //入库
                        pState.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                    }
                }
            }
        }
        // The charger listener is installed only when at least one PowerState rule exists;
        // otherwise unRegistPower removes it.
        if (pState.size() > 0) {
            EvenSDK.getInstance().setOnPowerListener(MyApp.getContext(), new EvenSDK.OnPowerEventListener() {
                @Override
                public void onResult(EvenSDK.PowerType type) {
                    //挨个判断并执行
                    for (Map.Entry<Boolean, AutoBean> entry : pState.entrySet()
                            ) {
                        boolean result = entry.getKey();
                        if (result) {
                            if (type == EvenSDK.PowerType.OPEN) {
                                LogBeanSqlUtil.getInstance().addLog("插入电源,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        } else {
                            if (type == EvenSDK.PowerType.CLOSE) {
                                LogBeanSqlUtil.getInstance().addLog("拔出电源,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistPower();
        }
    }

    /**
     * Airplane-mode triggers, shaped like checkPower. FlyType.OPEN matches true entries and
     * FlyType.CLOSE matches false entries, with one automation kept per flag.
     */
    private void checkFly() {
        Map<Boolean, AutoBean> flyState = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    if (executeBean.getExecuteType().equals(ExecuteType.Fly)) {
                        //入库
                        flyState.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                    }
                }
            }
        }
        // Each call installs a new listener over this call's flyState map, so the rules it checks
        // are the ones read from the database in this pass.
        if (flyState.size() > 0) {
            EvenSDK.getInstance().setOnFlyListener(MyApp.getContext(), new EvenSDK.OnFlyEventListener() {
                @Override
                public void onResult(EvenSDK.FlyType type) {
                    //挨个判断并执行
                    for (Map.Entry<Boolean, AutoBean> entry : flyState.entrySet()
                            ) {
                        boolean result = entry.getKey();
                        if (result) {
                            if (type == EvenSDK.FlyType.OPEN) {
                                LogBeanSqlUtil.getInstance().addLog("飞行模式打开,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        } else {
                            if (type == EvenSDK.FlyType.CLOSE) {
                                LogBeanSqlUtil.getInstance().addLog("飞行模式关闭,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            EvenSDK.getInstance().unRegistFly();
        }
    }

    /**
     * Earphone triggers. EarType.OPEN, logged as plugged in, matches true entries; EarType.CLOSE,
     * logged as unplugged, matches false entries.
     */
    private void checkEar() {
        Map<Boolean, AutoBean> earState = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    if (executeBean.getExecuteType().equals(ExecuteType.EarPhone)) {
                        //入库
                        earState.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                    }
                }
            }
        }
        if (earState.size() > 0) {
            EvenSDK.getInstance().setOnEarListener(MyApp.getContext(), new EvenSDK.OnEarEventListener() {
                @Override
                public void onResult(EvenSDK.EarType type) {
                    //挨个判断并执行
                    for (Map.Entry<Boolean, AutoBean> entry : earState.entrySet()
                            ) {
                        boolean result = entry.getKey();
                        // A true key waits for OPEN and a false key waits for CLOSE. Any other
                        // EarType value leaves both untouched.
                        if (result) {
                            if (type == EvenSDK.EarType.OPEN) {
                                LogBeanSqlUtil.getInstance().addLog("接入耳机,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        } else {
                            if (type == EvenSDK.EarType.CLOSE) {
                                LogBeanSqlUtil.getInstance().addLog("拔出耳机,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            // When no EarPhone triggers remain, the earphone listener is removed.
            EvenSDK.getInstance().unRegistEar();
        }
    }

    /**
     * GPS triggers use the same true/false pattern, with GPSType.OPEN and GPSType.CLOSE.
     */
    private void checkGPS() {
        Map<Boolean, AutoBean> gpsState = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    if (executeBean.getExecuteType().equals(ExecuteType.GPS)) {
                        //入库
                        gpsState.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                    }
                }
            }
        }
        if (gpsState.size() > 0) {
            EvenSDK.getInstance().setOnGPSListener(MyApp.getContext(), new EvenSDK.OnGPSEventListener() {
                @Override
                public void onResult(EvenSDK.GPSType type) {
                    //挨个判断并执行
                    for (Map.Entry<Boolean, AutoBean> entry : gpsState.entrySet()
                            ) {
                        boolean result = entry.getKey();
                        if (result) {
                            if (type == EvenSDK.GPSType.OPEN) {
                                LogBeanSqlUtil.getInstance().addLog("GPS打开,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        } else {
                            if (type == EvenSDK.GPSType.CLOSE) {
                                LogBeanSqlUtil.getInstance().addLog("GPS关闭,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        }
                    }
                }
            });
        } else {
            // No GPS trigger remains, so the GPS listener is removed through EvenSDK.
            EvenSDK.getInstance().unRegistGPS();
        }
    }

    /**
     * Three kinds of Wi-Fi trigger share one EvenSDK Wi-Fi listener: WifiState for the switch
     * turning on or off, and WifiNameCon/WifiNameDis for a named network. Both maps go to getwifi,
     * which installs the listener. With neither kind present, the Wi-Fi listener is unregistered.
     */
    private void checkwifi() {
        Map<Boolean, AutoBean> wifiStateSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> wifiNameSet = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    if (executeBean.getExecuteType().equals(ExecuteType.WifiState)) {
                        //入库
                        wifiStateSet.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                    } else if (executeBean.getExecuteType().equals(ExecuteType.WifiNameCon)) {
                        ExecuteDetailBean executeDetailBean = executeBean.getExecuteDetailBean();
                        // The connect/disconnect choice is written into the stored detail bean's
                        // flag so that getwifi can tell the two name kinds apart from the bean
                        // alone: true for WifiNameCon, false for WifiNameDis.
                        executeDetailBean.setTrue(true);
                        wifiNameSet.put(executeDetailBean, bean);
                    } else if (executeBean.getExecuteType().equals(ExecuteType.WifiNameDis)) {
                        ExecuteDetailBean executeDetailBean = executeBean.getExecuteDetailBean();
                        executeDetailBean.setTrue(false);
                        wifiNameSet.put(executeDetailBean, bean);
                    }
                }
            }
        }
        if (wifiStateSet.size() > 0 || wifiNameSet.size() > 0) {
            if (wifiNameSet.size() > 0) {
                // Location permission is checked only when a name trigger exists, because reading
                // the SSID needs it. Rules that only watch on/off go straight to getwifi.
                if (!YYPerUtils.hasLocaton()) {
                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示", "您设置了wifi名称触发，Android6.0以上需要申请定位权限才可以正常获取wifi名称！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean sure) {
                            // The dialog's sure flag is not read, so the permission request
                            // follows whichever button is pressed. If permission is refused,
                            // getwifi is not called, and in this pass neither the name rules nor
                            // the state rules get a listener.
                            YYPerUtils.location(new OnPerListener() {
                                @Override
                                public void result(boolean result, String info) {
                                    if (result) {
                                        //开始监听
                                        getwifi(wifiStateSet, wifiNameSet);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    //开始监听
                    getwifi(wifiStateSet, wifiNameSet);
                }
            } else {
                //开始监听
                getwifi(wifiStateSet, wifiNameSet);
            }
        } else {
            EvenSDK.getInstance().unRegistWifi();
        }
    }


    /**
     * Phone triggers. CallState rules are keyed by state code: 0 for an incoming ring, 1 for an
     * outgoing call, 2 for hang-up. CallName rules are for one specific incoming number. The
     * listener is installed by call() once the phone permission is held.
     */
    private void checkCall() {
        Map<Integer, AutoBean> callStateSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> callNameSet = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    // Keyed by the state code, so one automation is kept per code and the last one
                    // read wins.
                    if (executeBean.getExecuteType().equals(ExecuteType.CallState)) {
                        //入库
                        callStateSet.put(executeBean.getExecuteDetailBean().getCallState(), bean);
                    } else if (executeBean.getExecuteType().equals(ExecuteType.CallName)) {
                        ExecuteDetailBean executeDetailBean = executeBean.getExecuteDetailBean();
                        executeDetailBean.setTrue(true);
                        callNameSet.put(executeDetailBean, bean);
                    }
                }
            }
        }
        if (callStateSet.size() > 0 || callNameSet.size() > 0) {
            // Unlike the Wi-Fi and Bluetooth checks, the permission prompt here is shown even when
            // only state rules exist.
            if (!YYPerUtils.hasCallExecute()) {
                LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示", "您设置了来电或去电触发，Android6.0以上需要电话权限才可以正常触发哦", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        // As with the Wi-Fi prompt, the permission request runs whatever the
                        // dialog returns. A refusal means call() is not reached and no phone
                        // listener is installed in this pass.
                        YYPerUtils.callExecute(new OnPerListener() {
                            @Override
                            public void result(boolean result, String info) {
                                if (result) {
                                    //开始监听
                                    call(callStateSet, callNameSet);
                                }
                            }
                        });
                    }
                });
            } else {
                //开始监听
                call(callStateSet, callNameSet);
            }
        } else {
            EvenSDK.getInstance().unRegistCall();
        }
    }

    /**
     * Dispatches each phone event to both maps. Example: a PHONE_RING from "12345" fires the
     * code-0 rule, if one exists, and every CallName rule whose number equals "12345". CALL fires
     * only the code-1 rule, and PHONE_HAND_UP fires only the code-2 rule.
     */
    private void call(Map<Integer, AutoBean> callStateSet, Map<ExecuteDetailBean, AutoBean> callNameSet) {
        //开始监听
        EvenSDK.getInstance().setOnPhoneCallListener(MyApp.getContext(), new EvenSDK.OnPhoneCallEventListener() {
            @Override
            public void onResult(EvenSDK.PhoneCallType type, String number) {
                if (callStateSet.size() > 0) {
                    for (Map.Entry<Integer, AutoBean> entry : callStateSet.entrySet()) {
                        // Codes outside 0 to 2 match no case and never fire.
                        int key = entry.getKey();
                        AutoBean autoBean = entry.getValue();
                        switch (key) {
                            case 0:
                                if (type == EvenSDK.PhoneCallType.PHONE_RING) {
                                    //来电，满足条件，发命令
                                    LogBeanSqlUtil.getInstance().addLog("来电,满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                                }
                                break;
                            case 1:
                                if (type == EvenSDK.PhoneCallType.CALL) {
                                    //去电，满足条件，发命令
                                    LogBeanSqlUtil.getInstance().addLog("去电,满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                                }
                                break;
                            case 2:
                                if (type == EvenSDK.PhoneCallType.PHONE_HAND_UP) {
                                    //挂断，满足条件，发命令
                                    LogBeanSqlUtil.getInstance().addLog("挂断,满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                                }
                                break;
                        }
                    }
                }
                if (callNameSet.size() > 0) {
                    for (Map.Entry<ExecuteDetailBean, AutoBean> entry : callNameSet.entrySet()) {
                        ExecuteDetailBean key = entry.getKey();
                        AutoBean autoBean = entry.getValue();
                        if (type == EvenSDK.PhoneCallType.PHONE_RING) {
                            // Plain string equality, so the stored number must match the reported
                            // one character for character, including any spaces or prefix.
                            if (key.getPhoneNum().equals(number)) {
                                //来电，满足条件，发命令
                                LogBeanSqlUtil.getInstance().addLog(number + "来电,满足条件，执行动作：" + autoBean.getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, autoBean));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Bluetooth triggers mirror checkwifi. BlueState rules are keyed by their on/off flag.
     * BlueNameCon and BlueNameDis rules have their detail bean flag set here to true or false, so
     * blueMethod can tell connect from disconnect.
     */
    private void checkBlue() {
        Map<Boolean, AutoBean> blueStateSet = new HashMap<>();
        Map<ExecuteDetailBean, AutoBean> blueNameSet = new HashMap<>();
        //第一步，从数据库中轮询取出所有的判断条件
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        if (list.size() > 0) {
            for (final AutoBean bean : list
                    ) {
                final ExecuteBean executeBean = bean.getExecuteBean();//取出触发条件
                if (executeBean != null && executeBean.isEnable()) {
                    if (executeBean.getExecuteType().equals(ExecuteType.BlueState)) {
                        //入库
                        blueStateSet.put(executeBean.getExecuteDetailBean().isTrue(), bean);
                    } else if (executeBean.getExecuteType().equals(ExecuteType.BlueNameCon)) {
                        ExecuteDetailBean executeDetailBean = executeBean.getExecuteDetailBean();
                        executeDetailBean.setTrue(true);
                        blueNameSet.put(executeDetailBean, bean);
                    } else if (executeBean.getExecuteType().equals(ExecuteType.BlueNameDis)) {
                        ExecuteDetailBean executeDetailBean = executeBean.getExecuteDetailBean();
                        executeDetailBean.setTrue(false);
                        blueNameSet.put(executeDetailBean, bean);
                    }
                }
            }
        }
        if (blueStateSet.size() > 0 || blueNameSet.size() > 0) {
            if (blueNameSet.size() > 0) {
                // Location permission is asked for only when a name rule exists. As with Wi-Fi,
                // the request follows either dialog button, and a refusal leaves this pass without
                // a Bluetooth listener.
                if (!YYPerUtils.hasLocaton()) {
                    LayoutDialogUtil.showSureDialog(MyApp.getContext(), false, "温馨提示", "您设置了蓝牙名称触发，Android6.0以上需要申请定位权限才可以正常获取蓝牙名称！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean sure) {
                            YYPerUtils.location(new OnPerListener() {
                                @Override
                                public void result(boolean result, String info) {
                                    if (result) {
                                        //开始监听
                                        blueMethod(blueStateSet, blueNameSet);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    blueMethod(blueStateSet, blueNameSet);
                }
            } else {
                //开始监听
                blueMethod(blueStateSet, blueNameSet);
            }
        } else {
            EvenSDK.getInstance().unRegistBlue();
        }
    }

    /**
     * Installs the single Bluetooth listener. State rules react to BLUETOOTH_ON and BLUETOOTH_OFF.
     * Name rules compare msg with the stored device name: for example, a rule for "Speaker A" with
     * flag true fires only on BLUETOOTH_CONNECTED with msg "Speaker A".
     */
    private void blueMethod(Map<Boolean, AutoBean> executeBeanSet, Map<ExecuteDetailBean, AutoBean> executeBeanSet1) {
        //开始监听
        EvenSDK.getInstance().setOnBlueToothListener(MyApp.getContext(), new EvenSDK.OnBlueToothEventListener() {
            @Override
            public void onResult(EvenSDK.BlueToothType blueToothType, String msg) {
                Log.d("ExecuteSDK", "blueToothType:" + blueToothType + ":" + msg);
                if (executeBeanSet.size() > 0) {
                    for (Map.Entry<Boolean, AutoBean> entry : executeBeanSet.entrySet()) {
                        if (entry.getKey()) {
                            //打开
                            if (blueToothType == EvenSDK.BlueToothType.BLUETOOTH_ON) {
                                LogBeanSqlUtil.getInstance().addLog("蓝牙打开,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        } else {
                            //关闭
                            if (blueToothType == EvenSDK.BlueToothType.BLUETOOTH_OFF) {
                                LogBeanSqlUtil.getInstance().addLog("蓝牙关闭,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        }
                    }
                }
                if (executeBeanSet1.size() > 0) {
                    for (Map.Entry<ExecuteDetailBean, AutoBean> entry : executeBeanSet1.entrySet()) {
                        ExecuteDetailBean key = entry.getKey();
                        if (key.isTrue()) {
                            //连接
                            if (blueToothType == EvenSDK.BlueToothType.BLUETOOTH_CONNECTED) {
                                // Exact, case-sensitive name match; a device reported under a
                                // different name does not fire the rule.
                                if (msg.equals(key.getBlueDevName())) {
                                    LogBeanSqlUtil.getInstance().addLog(msg + "蓝牙打开,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                                }
                            }
                        } else {
                            //断开
                            if (blueToothType == EvenSDK.BlueToothType.BLUETOOTH_DISCONNECTED) {
                                if (msg.equals(key.getBlueDevName())) {
                                    LogBeanSqlUtil.getInstance().addLog(msg + "蓝牙关闭,满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Installs the Wi-Fi listener for both rule maps. State rules fire on WifiType.ENABLING (on)
     * and DISABLING (off); no other WifiType value triggers anything.
     */
    private void getwifi(Map<Boolean, AutoBean> executeBeanSet, Map<ExecuteDetailBean, AutoBean> executeBeanSet1) {
        //开始监听
        EvenSDK.getInstance().setOnWifiListener(MyApp.getContext(), new EvenSDK.OnWifiEventListener() {
            @Override
            public void onResult(EvenSDK.WifiType wifiType) {
                if (executeBeanSet.size() > 0) {
                    //挨个判断并执行
                    for (Map.Entry<Boolean, AutoBean> entry : executeBeanSet.entrySet()
                            ) {
                        boolean result = entry.getKey();
                        if (result) {
                            if (wifiType == EvenSDK.WifiType.ENABLING) {
                                LogBeanSqlUtil.getInstance().addLog("Wi-Fi打开，满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        } else {
                            if (wifiType == EvenSDK.WifiType.DISABLING) {
                                LogBeanSqlUtil.getInstance().addLog("Wi-Fi关闭，满足条件，执行动作：" + entry.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, entry.getValue()));
                            }
                        }
                    }
                }
                if (executeBeanSet1.size() > 0) {
                    //挨个判断并执行
                    for (final Map.Entry<ExecuteDetailBean, AutoBean> map : executeBeanSet1.entrySet()
                            ) {
                        final ExecuteDetailBean executeDetailBean = map.getKey();
                        // Connect-by-name rules do not take the SSID from the event. On ENABLING
                        // they wait 3000 ms and then read the connected SSID. Example: rule
                        // "Office", Wi-Fi switched on, and an SSID of "Office" read 3 s later
                        // gives a post. Any other SSID fires nothing, and there is no retry.
                        if (executeDetailBean.isTrue()) {
                            if (wifiType == EvenSDK.WifiType.ENABLING) {
                                //延时3秒再判断一下，以免超时返回
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        String wifiName = WifiUtil.getConnectWifiSsid();
                                        if (wifiName.equals(executeDetailBean.getWifiName())) {
                                            LogBeanSqlUtil.getInstance().addLog(wifiName + "Wi-Fi打开，满足条件，执行动作：" + map.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                                        }
                                    }
                                }, 3000);
                            }
                        } else {
                            // Disconnect-by-name rules read the SSID immediately when DISABLING is
                            // reported, with no delay, and compare it with the stored name.
                            if (wifiType == EvenSDK.WifiType.DISABLING) {
                                String wifiName = WifiUtil.getConnectWifiSsid();
                                if (wifiName.equals(executeDetailBean.getWifiName())) {
                                    //满足条件并执行动作
                                    LogBeanSqlUtil.getInstance().addLog(wifiName + "Wi-Fi关闭，满足条件，执行动作：" + map.getValue().getAutoName(), LogBeanSqlUtil.LogLevel.success);
                                    EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, map.getValue()));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Trigger currently being edited, set by addExecuteMethod; it may be null. choseExecuteType
     * reads it for editor defaults, and ExecutAdapter reads it to mark the current type.
     */
    private ExecuteBean mExecuteBean;
    /**
     * Context from the latest addExecuteMethod call. The editor dialogs and adapter rows below
     * inflate with it.
     */
    private Context mContext;
    /**
     * The type-grid dialog and the device-list dialog. Each is dismissed and replaced when its
     * builder runs again, so at most one of each is shown by this class.
     */
    private Dialog mDialogButtom, mDialogDev;
    /**
     * Index into signArray picked in buttomBigger. It is a field, so it keeps its value between
     * editor openings.
     */
    private int mChoseSign;
    /**
     * Last sticky battery intent read by checkBattery; cleared together with the filter when no
     * battery rule exists.
     */
    private Intent mBatteryIntent;
    private IntentFilter mBatteryFilter;
    /**
     * Names already listed in the current Bluetooth scan. BleDevAdapter.addDev reads it to skip
     * repeats, and choseBlueDevName resets it for every scan.
     */
    private Set<String> mBlueSet;
    /**
     * Scanner from the latest choseBlueDevName. Its search is stopped on cancel or on picking a
     * device.
     */
    private BluetoothClient mBlueClient;

    private int mDistanceSet;
    /**
     * Number picked in buttomBigger, in the 0 to 100 range, starting from the old value.
     */
    private int mChoseNum;

    /**
     * 添加执行软件
     *
     * @param executeBean
     * @param onExecuteListener
     */
    public void addExecuteMethod(Context context, ExecuteBean executeBean, OnExecuteListener onExecuteListener) {
        mExecuteBean = executeBean;
        mContext = context;
        if (mDialogButtom != null) {
            if (mDialogButtom.isShowing()) {
                mDialogButtom.dismiss();
            }
            mDialogButtom = null;
        }
        mDialogButtom = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_chose_execute);
        ImageView id_cancel = (ImageView) mDialogButtom.findViewById(R.id.id_cancel);
        GridView gridView = mDialogButtom.findViewById(R.id.id_gridview);
        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogButtom.dismiss();
            }
        });
        // Only types whose isShow is true are listed, in enum declaration order.
        List<ExecuteType> list = new ArrayList<>();
        for (ExecuteType executeType : ExecuteType.values()
                ) {
            if (executeType.isShow()) {
                list.add(executeType);
            }
        }
        ExecutAdapter adapter = new ExecutAdapter(list, onExecuteListener);
        gridView.setAdapter(adapter);
    }

    /**
     * 选择执行动作
     *
     * @param typeBean
     * @param onExecuteListener
     */
    public void choseExecuteType(final ExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        switch (typeBean) {
            case Hand:
                // A manual trigger needs no detail, so its bean carries a null detail;
                // getShowDetail never reads it for Hand.
                onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), null, true));
                break;
            case Time:
                // Defaults are the current time from TimeUtils and week "0123456", meaning every
                // day, with digit 0 rendered as 日 by getShowDetail. Saved values replace both only
                // when the edited bean has a non-empty time.
                String time = TimeUtils.getCurrentHour();
                String week = "0123456";
                if (mExecuteBean != null) {
                    ExecuteDetailBean executeDetailBean = mExecuteBean.getExecuteDetailBean();
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getTime())) {
                        time = executeDetailBean.getTime();
                        week = executeDetailBean.getWeek();
                    }
                }
                buttomTime(mContext, time, week, new OnTimerBeanListener() {
                    @Override
                    public void result(boolean sure, String time, String week) {
                        if (sure) {
                            ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                            executeDetailBean.setTime(time);
                            executeDetailBean.setWeek(week);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
            case NoticText:
                // Without notification access the user is sent to the settings screen and no
                // result is delivered, so the type can be tapped again once access is granted.
                if (!NoticUtil.notificationListenerEnable(mContext)) {
                    ToastUtil.err("请先同意通知栏权限！");
                    NoticUtil.gotoNotificationAccessSetting(MyApp.getContext());
                    return;
                }
                String notictext = "";
                if (mExecuteBean != null) {
                    ExecuteDetailBean executeDetailBean = mExecuteBean.getExecuteDetailBean();
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getNoticText())) {
                        notictext = executeDetailBean.getNoticText();
                    }
                }
                LayoutDialogUtil.getInstance().edit(mContext, 1, typeBean.getName(), "请输入通知栏触发文字", notictext, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        // An empty text counts as a cancel and reports (false, null).
                        if (!TextUtils.isEmpty(result)) {
                            ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                            executeDetailBean.setNoticText(result);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
            case Battery:
                String judgeSign = ">";
                // Defaults are ">" and 50 when the edited bean has no saved sign. With a saved
                // sign, its threshold is taken too.
                int power = 50;
                if (mExecuteBean != null) {
                    ExecuteDetailBean executeDetailBean = mExecuteBean.getExecuteDetailBean();
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getJudgeSign())) {
                        judgeSign = executeDetailBean.getJudgeSign();
                        power = executeDetailBean.getPowerNum();
                    }
                }
                buttomBigger(mContext, "当电量", judgeSign, power, new OnBiggerListener() {
                    @Override
                    public void result(boolean sure, String sign, int distance) {
                        if (sure) {
                            ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                            executeDetailBean.setJudgeSign(sign);
                            executeDetailBean.setPowerNum(distance);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
            case WifiState:
                setBooleanMethod(typeBean, "打开wifi", "关闭wifi", onExecuteListener);
                break;
            case WifiNameCon:
            case WifiNameDis:
                // Choosing a network by name needs Wi-Fi switched on. Otherwise the Wi-Fi settings
                // are opened and the method returns with no result.
                if (!WifiUtil.isWifiEnabled(mContext)) {
                    ToastUtil.err("请打开wifi");
                    WifiUtil.openWifiSetting(MyApp.getContext());
                    return;
                }
                // The device list needs location permission. The request runs whatever the dialog
                // returns, and the list is shown only if permission is granted.
                if (!YYPerUtils.hasLocaton()) {
                    LayoutDialogUtil.showSureDialog(mContext, false, "温馨提示", "Android 6.0以上需要定位开启才可以正常获取wifi名称哦！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean sure) {
                            YYPerUtils.location(new OnPerListener() {
                                @Override
                                public void result(boolean result, String info) {
                                    if (result) {
                                        choseWifiDevName(typeBean, onExecuteListener);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    choseWifiDevName(typeBean, onExecuteListener);
                }
                break;
            case BlueState:
                setBooleanMethod(typeBean, "打开蓝牙", "关闭蓝牙", onExecuteListener);
                break;
            case BlueNameCon:
            case BlueNameDis:
                // If Bluetooth is off, the grid is closed and Bluetooth is switched on through
                // ActionNormalSDK. No result is delivered, so the user opens the editor again to
                // pick a device.
                if (!SearchSDK.getInstance().getBlueToothState(MyApp.getContext())) {
                    mDialogButtom.dismiss();
                    ActionNormalSDK.getInstance().controlBlueTooth(MyApp.getContext(), true);
                    return;
                }
                if (!YYPerUtils.hasLocaton()) {
                    LayoutDialogUtil.showSureDialog(mContext, false, "温馨提示", "Android 6.0以上需要定位开启才可以正常获取蓝牙名称哦！", true, true, "取消", "我已了解", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean sure) {
                            YYPerUtils.location(new OnPerListener() {
                                @Override
                                public void result(boolean result, String info) {
                                    if (result) {
                                        choseBlueDevName(typeBean, onExecuteListener);
                                    }
                                }
                            });
                        }
                    });
                } else {
                    choseBlueDevName(typeBean, onExecuteListener);
                }
                break;
            case GPS:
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
            // Three-choice menu whose positions become the call state codes that call() matches.
            case CallState:
                setCallStateMethod(typeBean, onExecuteListener);
                break;
            case CallName:
                String phone = "";
                if (mExecuteBean != null) {
                    ExecuteDetailBean executeDetailBean = mExecuteBean.getExecuteDetailBean();
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getPhoneNum())) {
                        phone = executeDetailBean.getPhoneNum();
                    }
                }
                LayoutDialogUtil.getInstance().edit(mContext, 3, typeBean.getName(), "请输入来电号码", phone, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        // An empty number is treated as a cancel and reports (false, null).
                        if (!TextUtils.isEmpty(result)) {
                            ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                            executeDetailBean.setPhoneNum(result);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
            case Activity:
                String activityName = "";
                if (mExecuteBean != null) {
                    ExecuteDetailBean executeDetailBean = mExecuteBean.getExecuteDetailBean();
                    if (executeDetailBean != null && !TextUtils.isEmpty(executeDetailBean.getActivityName())) {
                        activityName = executeDetailBean.getActivityName();
                    }
                }
                LayoutDialogUtil.getInstance().edit(mContext, 1, typeBean.getName(), "请输入页面的完整类名(ActivityName)", activityName, new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        // An empty class name is treated as a cancel. A non-empty one is stored
                        // exactly as typed and compared exactly by checkActivityName.
                        if (!TextUtils.isEmpty(result)) {
                            ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                            executeDetailBean.setActivityName(result);
                            onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                        } else {
                            onExecuteListener.result(false, null);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows a list filled live by a Bluetooth scan; any earlier device dialog is closed first.
     * Tapping a name ends the scan and returns a bean of the given type holding that device name.
     */
    private void choseBlueDevName(final ExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        if (mDialogDev != null) {
            if (mDialogDev.isShowing()) {
                mDialogDev.dismiss();
            }
            mDialogDev = null;
        }
        mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue);
        TextView id_title = mDialogDev.findViewById(R.id.id_title);
        id_title.setText("选择一个蓝牙设备名称");
        ImageView id_cancel = (ImageView) mDialogDev.findViewById(R.id.id_cancel);
        ListView id_listview = mDialogDev.findViewById(R.id.id_listview);
        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogDev.dismiss();
                if (mBlueClient != null) {
                    mBlueClient.stopSearch();
                }

                // Cancel stops the scan and reports (false, null) so the caller's grid callback
                // can close the grid.
                onExecuteListener.result(false, null);
            }
        });
        //扫描显示蓝牙,显示名称
        mBleList = new ArrayList<>();
        mBleDevAdapter = new BleDevAdapter(mBleList, typeBean, onExecuteListener);
        id_listview.setAdapter(mBleDevAdapter);
        mBlueClient = new BluetoothClient(MyApp.getContext());
        mBlueSet = new HashSet<>();
        // Scan plan built with the Bluetooth library's SearchRequest: three BLE rounds of 3000 ms,
        // one classic round of 5000 ms, then one BLE round of 2000 ms, run in that order.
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
                String devName = searchResult.getName();
                // Devices with no name, or with the literal name "NULL", are left out. Repeats are
                // dropped by addDev through mBlueSet.
                if (!TextUtils.isEmpty(devName) && !devName.equals("NULL")) {
                    mBleDevAdapter.addDev(devName);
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

    private List<String> mBleList;
    private WifiDevAdapter mWifiDevAdapter;
    private BleDevAdapter mBleDevAdapter;

    /**
     * 选择wifi连接名称和断开名称
     *
     * @param typeBean
     * @param onExecuteListener
     */
    private void choseWifiDevName(final ExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        // Choosing a network by name also needs the location switch on. Otherwise the GPS settings
        // are opened and the method returns without a result.
        if (!SearchSDK.getInstance().getGPSState(mContext)) {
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
        mDialogDev = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_chose_blue);
        TextView id_title = mDialogDev.findViewById(R.id.id_title);
        id_title.setText("选择一个wifi名称");
        ImageView id_cancel = (ImageView) mDialogDev.findViewById(R.id.id_cancel);
        ListView id_listview = mDialogDev.findViewById(R.id.id_listview);
        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogDev.dismiss();
                onExecuteListener.result(false, null);
            }
        });
        // Rows come from the Wi-Fi scan results, and a null list becomes empty, giving an empty
        // dialog. There is one row per scan result, so a network seen through several access
        // points appears several times.
        List<ScanResult> list = WifiUtil.getWifiList();
        if (list == null) {
            list = new ArrayList<>();
        }
        List<String> devList = new ArrayList<>();
        for (ScanResult scanResult : list
                ) {
            devList.add(scanResult.SSID);
        }
        mWifiDevAdapter = new WifiDevAdapter(devList, typeBean, onExecuteListener);
        id_listview.setAdapter(mWifiDevAdapter);
    }

    /**
     * Two-row bottom list. Row 0 stores true and row 1 stores false in the detail bean, which the
     * check methods read through isTrue. For example, WifiState with the second row picked gives
     * isTrue false, so the rule fires on DISABLING.
     */
    private void setBooleanMethod(final ExecuteType typeBean, String boolean1, String boolean2, final OnExecuteListener onExecuteListener) {
        List<String> list = new ArrayList<>();
        list.add(boolean1);
        list.add(boolean2);
        YYSDK.getInstance().showDefineBottomList(mContext, false, "", list, new YYSDK.OnBottomClickListener() {
            @Override
            public void result(boolean isConfirm, int number) {
                if (isConfirm) {
                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                    if (number == 0) {
                        executeDetailBean.setTrue(true);
                        onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                    } else {
                        executeDetailBean.setTrue(false);
                        onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                    }
                } else {
                    onExecuteListener.result(false, null);
                }
            }
        });
    }

    /**
     * Menu positions 0, 1 and 2 become call state codes 0, 1 and 2, which call() matches to an
     * incoming ring, an outgoing call and a hang-up. Position -1 is a cancel, and any other
     * position produces no callback.
     */
    private void setCallStateMethod(final ExecuteType typeBean, final OnExecuteListener onExecuteListener) {
        List<LayoutDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, R.color.bg01, "有来电时", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, R.color.bg02, "有去电时", null));
        menuBeanList.add(new LayoutDialogUtil.MenuBean(0, R.color.red, "挂断电话时", null));
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeanList, new LayoutDialogUtil.OnMenuClickListener() {
                    @Override
                    public void click(int position) {
                        ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                        switch (position) {
                            case -1:
                                onExecuteListener.result(false, null);
                                break;
                            case 0:
                                executeDetailBean.setCallState(0);
                                onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                                break;
                            case 1:
                                executeDetailBean.setCallState(1);
                                onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                                break;
                            case 2:
                                executeDetailBean.setCallState(2);
                                onExecuteListener.result(true, new ExecuteBean(typeBean, typeBean.getName(), typeBean.getDetail(), executeDetailBean, true));
                                break;
                        }
                    }
                }, false
        );
    }

    /**
     * 获取执行动作的详情文字
     *
     * @param executeBean
     * @return
     */
    public String getShowDetail(ExecuteBean executeBean) {
        try {
            ExecuteType executeType = executeBean.getExecuteType();
            ExecuteDetailBean executeDetailBean = executeBean.getExecuteDetailBean();
            switch (executeType) {
                case Hand:
                    return "手动执行";
                case Time:
                    // Week digits become day characters: for example, "135" becomes "一三五". The
                    // "\r\r" pairs separate the parts of the text.
                    return "时间：<font color='#FF0000'>" + executeDetailBean.getTime() + "</font>\r\r" + "重复：<font color='#FF0000'>" + executeDetailBean.getWeek().replace("0", "日").replace("1", "一").replace("2", "二").replace("3", "三").replace("4", "四").replace("5", "五").replace("6", "六");
                case NoticText:
                    return "通知栏出现文字：<font color='#FF0000'>" + executeDetailBean.getNoticText() + "</font>时";
                case Battery:
                    return "电量：<font color='#FF0000'>" + executeDetailBean.getJudgeSign() + "\r\r" + executeDetailBean.getPowerNum() + "%</font>时";
                case WifiState:
                    return executeDetailBean.isTrue() ? "打开wifi时" : "关闭wifi时";
                case WifiNameCon:
                    return "wifi：<font color='#FF0000'>" + executeDetailBean.getWifiName() + "</font>连接时";
                case WifiNameDis:
                    return "wifi：<font color='#FF0000'>" + executeDetailBean.getWifiName() + "</font>断开时";
                case BlueState:
                    return executeDetailBean.isTrue() ? "打开蓝牙" : "关闭蓝牙时";
                case BlueNameCon:
                    return "蓝牙：<font color='#FF0000'>" + executeDetailBean.getBlueDevName() + "</font>连接时";
                case BlueNameDis:
                    return "蓝牙：<font color='#FF0000'>" + executeDetailBean.getBlueDevName() + "</font>断开时";
                case GPS:
                    return executeDetailBean.isTrue() ? "打开GPS时" : "关闭GPS时";
                case Data:
                    return executeDetailBean.isTrue() ? "打开移动数据时" : "关闭移动数据时";
                case Fly:
                    return executeDetailBean.isTrue() ? "打开飞行模式时" : "关闭飞行模式时";
                case EarPhone:
                    return executeDetailBean.isTrue() ? "插入耳机时" : "拔出耳机时";
                case PowerState:
                    return executeDetailBean.isTrue() ? "接入电源时" : "断开电源时";
                case CallState:
                    // Codes other than 0 and 1 share the hang-up text, through the default label
                    // placed above case 2.
                    switch (executeDetailBean.getCallState()) {
                        case 0:
                            return "<font color='#FF0000'>来电时</font>";
                        case 1:
                            return "<font color='#FF0000'>去电时</font>";
                        default:
                        case 2:
                            return "<font color='#FF0000'>挂断电话时</font>";
                    }
                case CallName:
                    return "<font color='#FF0000'>" + executeDetailBean.getPhoneNum() + "</font>来电时";
                case Activity:
                    return "切换到页面：<font color='#FF0000'>" + executeDetailBean.getActivityName() + "</font>时";
                default:
                    return "暂无法识别该触发条件？";
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return executeBean.getName();
        }
    }

    /**
     * Grid adapter over trigger types. Each tap runs choseExecuteType on the shared instance and
     * passes on only confirmed results.
     */
    private class ExecutAdapter extends BaseAdapter {
        private List<ExecuteType> mList;
        private OnExecuteListener mOnExecuteListener;

        public ExecutAdapter(List<ExecuteType> mList, OnExecuteListener onExecuteListener) {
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
            // A new view is inflated on every call, and the recycled view argument is ignored.
            view = View.inflate(mContext, R.layout.item_execute, null);
            TextView id_name = view.findViewById(R.id.id_name);
            TextView id_detail = view.findViewById(R.id.id_detail);
            RoundedImageView id_img = view.findViewById(R.id.id_img);
            ImageView id_chose = view.findViewById(R.id.id_chose);
            ImageView id_unchose = view.findViewById(R.id.id_unchose);
            final ExecuteType executeBean = mList.get(i);
            id_name.setText(executeBean.getName());
            id_detail.setText(executeBean.getDetail());
            Glide.with(mContext).load(executeBean.getImg()).into(id_img);
            if (mExecuteBean != null) {
                // The row whose type matches the edited bean shows the chosen mark; all other rows
                // show the unchosen mark.
                if (mExecuteBean.getExecuteType().equals(executeBean)) {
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
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The grid is dismissed after any callback, confirmed or not. Branches of
                    // choseExecuteType that return without calling back leave it open.
                    getInstance().choseExecuteType(executeBean, new OnExecuteListener() {
                        @Override
                        public void result(boolean sure, ExecuteBean result) {
                            if (sure) {
                                mOnExecuteListener.result(true, result);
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
     * Adapter over mBleList, which the scan callback grows through addDev while the dialog is
     * open.
     */
    private class BleDevAdapter extends BaseAdapter {
        List<String> mList;
        private ExecuteType mTypeBean;
        private OnExecuteListener mOnExecuteListener;

        public BleDevAdapter(List<String> list, ExecuteType executeBean, OnExecuteListener onExecuteListener) {
            mList = list;
            this.mTypeBean = executeBean;
            mOnExecuteListener = onExecuteListener;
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
            view = View.inflate(mContext, R.layout.item_blue, null);
            TextView id_name = view.findViewById(R.id.id_name);
            final String devName = mList.get(i);
            id_name.setText(devName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a device ends the running scan before the dialog closes, so no
                    // further names are added to a list that is no longer shown.
                    if (mBlueClient != null) {
                        mBlueClient.stopSearch();
                    }
                    mDialogDev.dismiss();
                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                    executeDetailBean.setBlueDevName(devName);
                    mOnExecuteListener.result(true, new ExecuteBean(mTypeBean, mTypeBean.getName(), mTypeBean.getDetail(), executeDetailBean, true));
                }
            });
            return view;
        }

        /**
         * Called from the scan callback. mBlueSet keeps a name that is seen twice in one scan, for
         * example in both a BLE round and the classic round, to a single row.
         */
        public void addDev(String devName) {
            if (!mBlueSet.contains(devName)) {
                mBlueSet.add(devName);
                mList.add(devName);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter over SSID strings from choseWifiDevName. Tapping a row closes the device dialog and
     * returns a bean holding that SSID.
     */
    private class WifiDevAdapter extends BaseAdapter {
        List<String> mList;
        private ExecuteType mTypeBean;
        private OnExecuteListener mOnExecuteListener;

        public WifiDevAdapter(List<String> list, ExecuteType executeBean, OnExecuteListener onExecuteListener) {
            mList = list;
            this.mTypeBean = executeBean;
            mOnExecuteListener = onExecuteListener;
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
            view = View.inflate(mContext, R.layout.item_wifi, null);
            TextView id_name = view.findViewById(R.id.id_name);
            final String devName = mList.get(i);
            id_name.setText(devName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialogDev.dismiss();
                    ExecuteDetailBean executeDetailBean = new ExecuteDetailBean();
                    executeDetailBean.setWifiName(devName);
                    mOnExecuteListener.result(true, new ExecuteBean(mTypeBean, mTypeBean.getName(), mTypeBean.getDetail(), executeDetailBean, true));
                }
            });
            return view;
        }
    }


    /**
     * 添加定时器的菜单
     *
     * @param context
     * @param oldFruit
     * @param oldWeek
     * @param onTimerBeanListener
     */
    public void buttomTime(Context context, String oldFruit, String oldWeek, final OnTimerBeanListener onTimerBeanListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_change_tasktime_layout);
        final TextConfigNumberPicker id_picker_hour = (TextConfigNumberPicker) dialog.findViewById(R.id.id_picker_hour);
        final TextConfigNumberPicker id_picker_min = (TextConfigNumberPicker) dialog.findViewById(R.id.id_picker_min);
        final TextConfigNumberPicker id_picker_second = (TextConfigNumberPicker) dialog.findViewById(R.id.id_picker_second);
        final CheckBox id_bt0 = (CheckBox) dialog.findViewById(R.id.id_bt0);
        final CheckBox id_bt1 = (CheckBox) dialog.findViewById(R.id.id_bt1);
        final CheckBox id_bt2 = (CheckBox) dialog.findViewById(R.id.id_bt2);
        final CheckBox id_bt3 = (CheckBox) dialog.findViewById(R.id.id_bt3);
        final CheckBox id_bt4 = (CheckBox) dialog.findViewById(R.id.id_bt4);
        final CheckBox id_bt5 = (CheckBox) dialog.findViewById(R.id.id_bt5);
        final CheckBox id_bt6 = (CheckBox) dialog.findViewById(R.id.id_bt6);
        MyButtomView id_s = dialog.findViewById(R.id.id_my_buttomview);
        String[] nowtime = oldFruit.split(":");
        id_picker_hour.showValue(nowtime[0]);
        id_picker_min.showValue(nowtime[1]);
        id_picker_second.showValue(nowtime[2]);
        if (oldWeek.contains("0")) {
            id_bt0.setChecked(true);
        } else {
            id_bt0.setChecked(false);
        }
        if (oldWeek.contains("1")) {
            id_bt1.setChecked(true);
        } else {
            id_bt1.setChecked(false);
        }
        if (oldWeek.contains("2")) {
            id_bt2.setChecked(true);
        } else {
            id_bt2.setChecked(false);
        }
        if (oldWeek.contains("3")) {
            id_bt3.setChecked(true);
        } else {
            id_bt3.setChecked(false);
        }
        if (oldWeek.contains("4")) {
            id_bt4.setChecked(true);
        } else {
            id_bt4.setChecked(false);
        }
        if (oldWeek.contains("5")) {
            id_bt5.setChecked(true);
        } else {
            id_bt5.setChecked(false);
        }
        if (oldWeek.contains("6")) {
            id_bt6.setChecked(true);
        } else {
            id_bt6.setChecked(false);
        }
        id_s.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
                if (onTimerBeanListener != null) {
                    onTimerBeanListener.result(false, null, null);
                }
            }

            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
                // The returned time joins the three picker values with ":" in hour, minute, second
                // order.
                String nowtime = id_picker_hour.getNowValue() + ":" + id_picker_min.getNowValue() + ":" + id_picker_second.getNowValue();
                StringBuffer stringBuffer = new StringBuffer();
                // The week is rebuilt in day order whatever the click order: for example, ticking
                // boxes 5 and 1 gives "15". With no box ticked it is empty.
                if (id_bt0.isChecked()) {
                    stringBuffer.append("0");
                }
                if (id_bt1.isChecked()) {
                    stringBuffer.append("1");
                }
                if (id_bt2.isChecked()) {
                    stringBuffer.append("2");
                }
                if (id_bt3.isChecked()) {
                    stringBuffer.append("3");
                }
                if (id_bt4.isChecked()) {
                    stringBuffer.append("4");
                }
                if (id_bt5.isChecked()) {
                    stringBuffer.append("5");
                }
                if (id_bt6.isChecked()) {
                    stringBuffer.append("6");
                }
                String week = stringBuffer.toString().trim();
                if (onTimerBeanListener != null) {
                    onTimerBeanListener.result(true, nowtime, week);
                }
            }
        });
    }

    /**
     * 大于小于条件编辑器
     *
     * @param context
     * @param name
     * @param oldSign        原符号，只允许">","<","<=",">=","!=","="
     * @param oldDisatnce    原值
     * @param onBiggerListener
     */
    public void buttomBigger(Context context, String name, String oldSign, int oldDisatnce, final OnBiggerListener onBiggerListener) {

        // Fills signNumList with "0" to "100" before the number wheel displays it.
        int len = signNumList.length;
        for (int i = 0; i < len; i++) {
            signNumList[i] = "" + i;
        }
        mChoseNum = oldDisatnce;
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_buttom_edit_bigger);
        NumberPicker id_picker_sign = dialog.findViewById(R.id.id_picker_sign);
        NumberPicker id_picker_num = dialog.findViewById(R.id.id_picker_num);
        id_picker_sign.setDisplayedValues(signArray);
        id_picker_sign.setMaxValue(signArray.length - 1);
        id_picker_sign.setMinValue(0);
        id_picker_sign.setWrapSelectorWheel(false);//关闭循环滚动
        id_picker_sign.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//设置不可编辑
        // Puts the wheel on the saved sign and records its index. An unlisted sign leaves the
        // wheel at index 0 and mChoseSign at whatever the previous call left.
        switch (oldSign) {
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
        id_picker_sign.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                mChoseSign = i1;
            }
        });
        id_picker_num.setDisplayedValues(signNumList);
        id_picker_num.setMaxValue(signNumList.length - 1);
        id_picker_num.setMinValue(0);
        id_picker_num.setWrapSelectorWheel(false);//关闭循环滚动
        id_picker_num.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//设置不可编辑
        // The wheel starts at the old threshold. Both listeners update the fields only when a
        // wheel moves, so confirming without touching the wheels returns the old values.
        id_picker_num.setValue(oldDisatnce);
        id_picker_num.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                mChoseNum = i1;
            }
        });
        MyButtomView id_my_buttomview = dialog.findViewById(R.id.id_my_buttomview);
        id_my_buttomview.setTitle(name);
        id_my_buttomview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
                if (onBiggerListener != null) {
                    onBiggerListener.result(false, null, 0);
                }
            }

            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
                if (onBiggerListener != null) {
                    // Example: wheels on index 4 and 20 return ("<=", 20), which checkBattery
                    // applies as level <= 20.
                    onBiggerListener.result(true, signArray[mChoseSign], mChoseNum);
                }
            }
        });
    }



    /**
     * Result of buttomTime. On cancel, time and week are both null.
     */
    public interface OnTimerBeanListener {
        void result(boolean sure, String time, String week);
    }


    /**
     * Result of buttomBigger. On cancel, sign is null and distance is 0.
     */
    public interface OnBiggerListener {
        void result(boolean sure, String sign, int distance);
    }


    /**
     * Result of a trigger editor. executeBean is null whenever sure is false.
     */
    public interface OnExecuteListener {
        void result(boolean sure, ExecuteBean executeBean);
    }

}
