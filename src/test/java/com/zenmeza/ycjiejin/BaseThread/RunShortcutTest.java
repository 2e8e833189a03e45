package com.zenmeza.ycjiejin.BaseThread;

import static com.zenmeza.ycjiejin.BaseThread.RunSupport.action;
import static com.zenmeza.ycjiejin.BaseThread.RunSupport.save;
import static com.zenmeza.ycjiejin.BaseThread.RunSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.Action.Accessibility;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.ActionSDK.AlarmUtil;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Bean.ExecuteDetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.Bean.SQL.LogBean;
import com.zenmeza.ycjiejin.Bean.SQL.LogBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.TextUserName;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** A shortcut runs from the grid through the accessibility service; the rules the run rests on. */
@RunWith(RobolectricTestRunner.class)
public class RunShortcutTest {
    private static final int BACK = AccessibilityService.GLOBAL_ACTION_BACK;
    private static final int HOME = AccessibilityService.GLOBAL_ACTION_HOME;
    private Intent home;
    private ShadowAccessibilityService service;

    @Before
    public void setUp() throws Exception {
        home = RunSupport.start();
        service = shadowOf(RunSupport.connect());
    }

    @After
    public void tearDown() throws Exception {
        RunSupport.finish();
    }

    @Test
    public void shortcutOfTapTextAndToastRunsFromTheGrid() throws Exception {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain();
        field.setClassName("android.widget.EditText");
        field.setEditable(true);
        shadowOf(root).addChild(field);
        service.setRootInActiveWindow(root);
        DetailBean tap = new DetailBean();
        tap.setPointX0(100);
        tap.setPointY0(200);
        tap.setRepeat(1);
        tap.setDruation(1);
        DetailBean text = new DetailBean();
        text.setText("hello");
        text.setCover(true);
        DetailBean toast = new DetailBean();
        toast.setText("done");
        save("grid1", "Tap and type", null, action(ActionEnum.ACTION_CLICK_PLUS, tap, 0, true),
                action(ActionEnum.TEXT_INPUT, text, 0, true), action(ActionEnum.TIP_TOAST, toast, 0, true));

        HomeMainActivity activity = Robolectric.buildActivity(HomeMainActivity.class, home).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        assertTrue(waitFor(() -> "done".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(waitFor(RunSupport::idle, 10000));
        List<ShadowAccessibilityService.GestureDispatch> gestures = service.getGesturesDispatched();
        assertEquals(1, gestures.size());
        RectF at = new RectF();
        gestures.get(0).description().getStroke(0).getPath().computeBounds(at, true);
        assertEquals(new RectF(100, 200, 100, 200), at);
        Pair<Integer, Bundle> typed = shadowOf(field).getPerformedActionsWithArgs().get(1);
        assertEquals(AccessibilityNodeInfo.ACTION_SET_TEXT, (int) typed.first);
        assertEquals("hello", typed.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        assertEquals(Arrays.asList("执行：点击某个坐标", "执行：输入文字", "执行：Toast提示"), logged());
        TextView panel = FloatEnum.pause.getView().findViewById(R.id.id_step);
        assertEquals("(3/3)1/1", panel.getText().toString());
    }

    @Test
    public void delayIsInMillisecondsOrSecondsAndADisabledActionIsSkipped() throws Exception {
        ActionBean skipped = action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true);
        skipped.setEnable(false);
        run(save("delay", "Delays", null, action(ActionEnum.ACTION_BACK, new DetailBean(), 1, false),
                skipped, action(ActionEnum.ACTION_BACK, new DetailBean(), 150, true),
                action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true)));

        assertEquals(Arrays.asList(BACK, BACK, BACK), service.getGlobalActionsPerformed());
        List<LogBean> log = new ArrayList<>(LogBeanSqlUtil.getInstance().searchAll());
        Collections.reverse(log);
        List<Long> at = new ArrayList<>();
        for (LogBean bean : log) {
            if (bean.getLogName().startsWith("执行：")) {
                at.add(bean.getLogTimeMillis());
            }
        }
        assertTrue(at.get(1) - at.get(0) >= 1000);
        assertTrue(at.get(2) - at.get(1) >= 150 && at.get(2) - at.get(1) < 1000);
        assertTrue(logged().contains("跳过：Home键"));
    }

    @Test
    public void screenLockActionLocksTheScreen() throws Exception {
        run(save("lock", "Lock", null, action(ActionEnum.ACTION_SCREEN_LOCK, new DetailBean(), 0, true)));

        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), service.getGlobalActionsPerformed());
    }

    @Test
    public void ifOnAVariableTakesEachBranch() throws Exception {
        DataUtil.setVip(RuntimeEnvironment.getApplication(), true);
        VibraryBean count = new VibraryBean(null, "v1", "count", "int", "5", "", "");
        VibraryBean limit = new VibraryBean(null, "v2", "limit", "int", "3", "", "");
        VibraryBeanSqlUtil.getInstance().add(count);
        VibraryBeanSqlUtil.getInstance().add(limit);
        DetailBean ifBigger = new DetailBean();
        ifBigger.setVibrary01(count);
        ifBigger.setVibrary02(limit);
        ifBigger.setVibrarySign(">");
        ifBigger.setActionBeanList(Collections.singletonList(action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true)));
        ifBigger.setElseActionBeanList(Collections.singletonList(action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true)));

        run(save("if1", "If", null, action(ActionEnum.LOGIC_IF, ifBigger, 0, true)));
        assertEquals(Collections.singletonList(BACK), service.getGlobalActionsPerformed());

        DetailBean setOne = new DetailBean();
        setOne.setVibrary01(count);
        setOne.setText("1");
        run(save("if2", "Set then if", null, action(ActionEnum.VIBRARY_SET, setOne, 0, true),
                action(ActionEnum.LOGIC_IF, ifBigger, 0, true)));
        assertEquals(Arrays.asList(BACK, HOME), service.getGlobalActionsPerformed());
    }

    @Test
    public void loopStopsAtItsCount() throws Exception {
        DataUtil.setVip(RuntimeEnvironment.getApplication(), true);
        DetailBean three = new DetailBean();
        three.setRepeat(3);
        three.setActionBeanList(Collections.singletonList(action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true)));
        run(save("for", "Loop", null, action(ActionEnum.LOGIC_FOR, three, 0, true),
                action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true)));

        assertEquals(Arrays.asList(BACK, BACK, BACK, HOME), service.getGlobalActionsPerformed());
    }

    @Test
    public void beijingTimeConditionRunsItsBranchBeforeTheNextAction() throws Exception {
        DataUtil.setVip(RuntimeEnvironment.getApplication(), true);
        DetailBean allDay = new DetailBean();
        allDay.setStartTime("00:00:00");
        allDay.setEndTime("23:59:59");
        allDay.setActionBeanList(Collections.singletonList(action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true)));
        run(save("beijing", "Beijing time", null, action(ActionEnum.TIME_BEIJIN, allDay, 0, true),
                action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true)));

        assertEquals(Arrays.asList(BACK, HOME), service.getGlobalActionsPerformed());
    }

    @Test
    public void textLibrariesTypeEntryNOnPassN() throws Exception {
        DataUtil.setVip(RuntimeEnvironment.getApplication(), true);
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo user = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo password = AccessibilityNodeInfo.obtain();
        for (AccessibilityNodeInfo field : Arrays.asList(user, password)) {
            field.setEditable(true);
            shadowOf(root).addChild(field);
        }
        service.setRootInActiveWindow(root);
        DetailBean lines = new DetailBean();
        lines.setStringList(Arrays.asList("A", "B", "C"));
        DetailBean accounts = new DetailBean();
        accounts.setUserNameList(Arrays.asList(new TextUserName("u1", "p1"), new TextUserName("u2", "p2")));
        AutoBean auto = save("library", "Libraries", null, action(ActionEnum.TEXT_INPUT_LIBRARY, lines, 0, true),
                action(ActionEnum.TEXT_INPUT_LIBRARY_USERNAME, accounts, 0, true));
        auto.setRepeatNum(3);
        run(auto);

        assertEquals(Arrays.asList("A", "u1", "B", "u2", "C", "u2"), typed(user));
        assertEquals(Arrays.asList("p1", "p2", "p2"), typed(password));
    }

    @Test
    public void stopEndsARunMidwayAlsoWhenPausedOrInAShortcutItCalls() throws Exception {
        DetailBean tapping = new DetailBean();
        tapping.setPointX0(10);
        tapping.setPointY0(10);
        tapping.setRepeat(-1);
        AutoBean auto = save("stop", "Tap until stopped", null, action(ActionEnum.ACTION_CLICK_PLUS, tapping, 0, true),
                action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true));
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, auto));
        assertTrue(waitFor(() -> !service.getGesturesDispatched().isEmpty(), 10000));
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
        assertTrue(waitFor(RunSupport::idle, 10000));

        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, auto));
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_PAUSE, null));
        List<DoAutoThread> threads = YYThreadSDK.getInstance().mAutoThreadList;
        assertTrue(waitFor(() -> threads.get(threads.size() - 1).getState() == Thread.State.WAITING, 10000));
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
        assertTrue(waitFor(RunSupport::idle, 10000));
        assertTrue(service.getGlobalActionsPerformed().isEmpty());

        DetailBean callStop = new DetailBean();
        callStop.setAutoID("stop");
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, save("outer", "Calls a shortcut", null,
                action(ActionEnum.AUTO_NAME, callStop, 0, true))));
        int before = service.getGesturesDispatched().size();
        assertTrue(waitFor(() -> service.getGesturesDispatched().size() > before, 10000));
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_STOP, null));
        assertTrue(waitFor(RunSupport::idle, 10000));
        int stopped = service.getGesturesDispatched().size();
        waitFor(() -> false, 700);
        assertEquals(stopped, service.getGesturesDispatched().size());
    }

    @Test
    public void withHideAndPauseOnCallOnTheMenuHidesForARunAndACallPausesIt() throws Exception {
        DataUtil.setShowFloatMenu(RuntimeEnvironment.getApplication(), true);
        DataUtil.setHideFloat(RuntimeEnvironment.getApplication(), true);
        View menu = (View) YYFloatViewSDK.getInstance().getView(FloatEnum.menu.toString()).getParent();
        DetailBean tap = new DetailBean();
        tap.setPointX0(10);
        tap.setPointY0(10);
        tap.setRepeat(1);
        AutoBean auto = save("tap", "Tap, wait, home", null,
                action(ActionEnum.ACTION_CLICK_PLUS, tap, 1, false), action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true));
        // Started twice: the stop of the first run arrives after the second has started.
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, auto));
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, AutoBeanSqlUtil.getInstance().searchByID("tap")));
        assertEquals(View.GONE, menu.getVisibility());
        assertTrue(waitFor(() -> RunSupport.callReceiver() != null && !service.getGesturesDispatched().isEmpty(), 10000));

        RunSupport.phone(TelephonyManager.EXTRA_STATE_RINGING);
        DoAutoThread thread = YYThreadSDK.getInstance().mAutoThreadList.get(0);
        assertTrue(waitFor(() -> thread.getState() == Thread.State.WAITING, 10000));
        assertEquals(View.VISIBLE, FloatEnum.pause.getView().findViewById(R.id.id_play).getVisibility());
        assertEquals(View.GONE, menu.getVisibility());
        assertTrue(service.getGlobalActionsPerformed().isEmpty());
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_RESUME, null));
        assertTrue(waitFor(() -> menu.getVisibility() == View.VISIBLE, 10000));
        assertEquals(Collections.singletonList(HOME), service.getGlobalActionsPerformed());
    }

    @Test
    public void withHideAndPauseOnCallOffARunKeepsTheMenuAndACallOnlyFiresItsTrigger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataUtil.setShowFloatMenu(app, true);
        DataUtil.setPauseCall(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        View menu = (View) YYFloatViewSDK.getInstance().getView(FloatEnum.menu.toString()).getParent();
        assertTrue(waitFor(() -> RunSupport.callReceiver() != null, 10000));
        BroadcastReceiver before = RunSupport.callReceiver();
        ExecuteDetailBean hangUp = new ExecuteDetailBean();
        hangUp.setCallState(2);
        DetailBean tapping = new DetailBean();
        tapping.setPointX0(10);
        tapping.setPointY0(10);
        tapping.setRepeat(-1);
        AutoBean auto = save("hangup", "Tap until hung up", new ExecuteBean("CallState", "来电去电", "", new Gson().toJson(hangUp), true),
                action(ActionEnum.ACTION_CLICK_PLUS, tapping, 0, true));
        assertTrue(waitFor(() -> RunSupport.callReceiver() != before, 10000));

        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, auto));
        assertTrue(waitFor(() -> !service.getGesturesDispatched().isEmpty(), 10000));
        DoAutoThread first = YYThreadSDK.getInstance().mAutoThreadList.get(0);
        RunSupport.phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertFalse(YYThreadSDK.getInstance().mIsPause);
        assertSame(first, YYThreadSDK.getInstance().mAutoThreadList.get(0));
        RunSupport.phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertNotSame(first, YYThreadSDK.getInstance().mAutoThreadList.get(0));
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void timeTriggerFiresAtItsMinuteAndNotBefore() throws Exception {
        // The app's timer checks once a second, counted from when a save sets it: setting it early
        // in a second keeps its checks clear of the edges of the second it waits for.
        assertTrue(waitFor(() -> System.currentTimeMillis() % 1000 < 100, 2000));
        long at = (System.currentTimeMillis() / 1000 + 3) * 1000;
        ExecuteDetailBean when = new ExecuteDetailBean();
        when.setTime(new SimpleDateFormat("HH:mm:ss").format(new Date(at)));
        when.setWeek("0123456");
        save("timed", "Timed", new ExecuteBean("Time", "时间触发", "", new Gson().toJson(when), true),
                action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true));

        assertFalse(waitFor(() -> !service.getGlobalActionsPerformed().isEmpty(), at - 300 - System.currentTimeMillis()));
        assertTrue(waitFor(() -> !service.getGlobalActionsPerformed().isEmpty(), 10000));
        assertTrue(System.currentTimeMillis() >= at);
        assertTrue(waitFor(RunSupport::idle, 10000));
        assertEquals(Collections.singletonList(BACK), service.getGlobalActionsPerformed());
        AutoBeanSqlUtil.getInstance().delByID("timed");
        AlarmUtil.checkStartTime();
    }

    @Test
    public void twoShortcutsTimedForTheSameSecondBothRun() throws Exception {
        // The app's timer checks once a second, counted from when a save sets it: setting it early
        // in a second keeps its checks clear of the edges of the second it waits for.
        assertTrue(waitFor(() -> System.currentTimeMillis() % 1000 < 100, 2000));
        ExecuteDetailBean when = new ExecuteDetailBean();
        when.setTime(new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis() + 3000)));
        when.setWeek("0123456");
        save("timedBack", "Timed back", new ExecuteBean("Time", "时间触发", "", new Gson().toJson(when), true),
                action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true));
        save("timedHome", "Timed home", new ExecuteBean("Time", "时间触发", "", new Gson().toJson(when), true),
                action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true));

        assertTrue(waitFor(() -> service.getGlobalActionsPerformed().size() == 2, 10000));
        assertTrue(service.getGlobalActionsPerformed().containsAll(Arrays.asList(BACK, HOME)));
        assertTrue(waitFor(RunSupport::idle, 10000));
        AutoBeanSqlUtil.getInstance().delByID("timedBack");
        AutoBeanSqlUtil.getInstance().delByID("timedHome");
        AlarmUtil.checkStartTime();
    }

    @Test
    public void gpsTriggerRunsItsShortcutWhenGpsTurnsOnAndNoHeadsetRuleLeavesNoHeadsetListener() throws Exception {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ExecuteDetailBean on = new ExecuteDetailBean();
        on.setTrue(true);
        save("ear", "On headset", new ExecuteBean("EarPhone", "耳机状态", "", new Gson().toJson(on), true));
        // The listeners are set off the main thread; each check is let end before the next step.
        assertTrue(waitFor(() -> listening(Intent.ACTION_HEADSET_PLUG), 10000));
        AutoBeanSqlUtil.getInstance().delByID("ear");
        save("gps", "On GPS", new ExecuteBean("GPS", "GPS状态", "", new Gson().toJson(on), true),
                action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true));
        assertTrue(waitFor(() -> listening(LocationManager.PROVIDERS_CHANGED_ACTION), 10000));
        waitFor(() -> false, 300);
        assertFalse(listening(Intent.ACTION_HEADSET_PLUG));

        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(waitFor(() -> !service.getGlobalActionsPerformed().isEmpty(), 10000));
        assertTrue(waitFor(RunSupport::idle, 10000));
        assertEquals(Collections.singletonList(BACK), service.getGlobalActionsPerformed());
    }

    @Test
    public void batteryTriggerComparesTheLevelReadAtEachCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50));
        ExecuteDetailBean low = new ExecuteDetailBean();
        low.setJudgeSign("<");
        low.setPowerNum(20);
        save("battery", "On low battery", new ExecuteBean("Battery", "电池电量", "", new Gson().toJson(low), true),
                action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true));
        assertFalse(waitFor(() -> !service.getGlobalActionsPerformed().isEmpty(), 500));

        // The level drops; the next check (here, saving another shortcut) reads it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10));
        save("other", "Other", null, action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true));
        assertTrue(waitFor(() -> !service.getGlobalActionsPerformed().isEmpty(), 10000));
        assertTrue(waitFor(RunSupport::idle, 10000));
        assertEquals(Collections.singletonList(BACK), service.getGlobalActionsPerformed());
    }

    @Test
    public void vipOnlyActionIsRefusedForAnUnpaidUser() throws Exception {
        DetailBean set = new DetailBean();
        set.setVibrary01(new VibraryBean(null, "v1", "count", "int", "5", "", ""));
        set.setText("1");
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, save("vip", "Vip", null,
                action(ActionEnum.VIBRARY_SET, set, 0, true), action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true))));
        waitFor(() -> false, 200);

        assertEquals("部分动作需要VIP才可以执行哦！", ShadowToast.getTextOfLatestToast());
        assertTrue(YYThreadSDK.getInstance().mAutoThreadList.isEmpty());
        assertTrue(service.getGlobalActionsPerformed().isEmpty());
    }

    @Test
    public void pauseBarButtonsAnswerRealTouches() throws Exception {
        DetailBean tapping = new DetailBean();
        tapping.setPointX0(10);
        tapping.setPointY0(10);
        tapping.setRepeat(-1);
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, save("bar", "Tap until stopped", null,
                action(ActionEnum.ACTION_CLICK_PLUS, tapping, 0, true), action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true))));
        View bar = FloatEnum.pause.getView();
        assertTrue(waitFor(() -> bar.findViewById(R.id.id_pause).isShown(), 10000));
        // A drag that starts on a button moves the bar; a tap presses the button.
        int x = ((WindowManager.LayoutParams) bar.getRootView().getLayoutParams()).x;
        RunSupport.touch(bar.findViewById(R.id.id_pause), 200, 0);
        assertEquals(x + 200, DataUtil.getPauseLayoutX(RuntimeEnvironment.getApplication()));
        assertFalse(YYThreadSDK.getInstance().mIsPause);

        RunSupport.touch(bar.findViewById(R.id.id_pause), 0, 0);
        DoAutoThread thread = YYThreadSDK.getInstance().mAutoThreadList.get(0);
        assertTrue(waitFor(() -> thread.getState() == Thread.State.WAITING, 10000));
        RunSupport.touch(bar.findViewById(R.id.id_play), 0, 0);
        assertFalse(YYThreadSDK.getInstance().mIsPause);
        RunSupport.touch(bar.findViewById(R.id.id_exit), 0, 0);
        assertTrue(waitFor(RunSupport::idle, 10000));
        assertTrue(service.getGlobalActionsPerformed().isEmpty());
    }

    private static void run(AutoBean auto) throws Exception {
        EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, auto));
        assertFalse(YYThreadSDK.getInstance().mAutoThreadList.isEmpty());
        assertTrue(waitFor(RunSupport::idle, 10000));
    }

    private static boolean listening(String action) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> typed(AccessibilityNodeInfo field) {
        List<String> texts = new ArrayList<>();
        for (Pair<Integer, Bundle> done : shadowOf(field).getPerformedActionsWithArgs()) {
            if (done.first == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                texts.add(done.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
            }
        }
        return texts;
    }

    private static List<String> logged() {
        List<String> names = new ArrayList<>();
        List<LogBean> log = new ArrayList<>(LogBeanSqlUtil.getInstance().searchAll());
        Collections.reverse(log);
        for (LogBean bean : log) {
            names.add(bean.getLogName());
        }
        return names;
    }
}
