package com.zenmeza.ycjiejin.BaseThread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import com.xiaoyi.intentsdklibrary.SDK.Action.Accessibility;
import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test support: starts the app as the tests install it (TestApp), from its launcher past the guide
 * (which opens the databases), connects the accessibility service, saves shortcuts, waits for a run
 * while the main looper delivers its events, and leaves no run behind.
 */
public class RunSupport {
    private static ServiceController<Accessibility> sService;

    /** Starts the app from its launcher; returns the intent it sends to the home screen. */
    public static Intent start() throws IOException {
        Application app = TestApp.install();
        DataUtil.setHasShowGuide(app, true);
        DataUtil.setFisrtData(app, false);
        Robolectric.buildActivity(FirstActivity.class).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The accessibility service, connected as the system connects it once the user turns it on. */
    public static Accessibility connect() throws Exception {
        sService = Robolectric.buildService(Accessibility.class).create();
        Method connected = Accessibility.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(sService.get());
        return sService.get();
    }

    public static ActionBean action(ActionEnum type, DetailBean detail, int delay, boolean msUnit) {
        return new ActionBean(type.toString() + System.nanoTime(), type.toString(), type.getActionName(), "",
                delay, msUnit, 0, "", true, type.isAs(), detail, "");
    }

    public static AutoBean save(String id, String name, ExecuteBean trigger, ActionBean... actions) {
        List<ActionBean> list = new ArrayList<>(Arrays.asList(actions));
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSortNum(i);
        }
        AutoBean auto = new AutoBean(null, id, "", name, "", "", "666", "", 1, true, true, false,
                "2026-12-18 12:00:00", "", "", 0, trigger, new ArrayList<String>(), list, true, "");
        AutoBeanSqlUtil.getInstance().add(auto);
        return AutoBeanSqlUtil.getInstance().searchByID(id);
    }

    /** Lets the main looper deliver events until the condition holds or the time is up. */
    public static boolean waitFor(Callable<Boolean> condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
        }
    }

    /** The receiver the app now listens for calls with, or null. */
    public static BroadcastReceiver callReceiver() {
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        return receivers.isEmpty() ? null : receivers.get(0);
    }

    /** The phone goes to a call state (TelephonyManager.EXTRA_STATE_...), as the system tells apps. */
    public static void phone(String state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True once every run thread has ended. */
    public static boolean idle() {
        for (DoAutoThread thread : YYThreadSDK.getInstance().mAutoThreadList) {
            if (thread.isAlive()) {
                return false;
            }
        }
        return true;
    }

    /** Stops any run, waits for its thread to end, disconnects the service and the app. */
    public static void finish() throws Exception {
        YYThreadSDK.getInstance().stopThread();
        for (DoAutoThread thread : YYThreadSDK.getInstance().mAutoThreadList) {
            thread.join(10000);
            assertFalse(thread.isAlive());
        }
        YYThreadSDK.getInstance().mAutoThreadList.clear();
        if (sService != null) {
            sService.destroy();
            sService = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(MyApp.getInstance());
    }

    /**
     * A finger on the floating window that holds the view, as the system delivers it: down at the
     * view's centre, moved by (dx, dy) in two steps when either is not 0, and up.
     */
    public static void touch(View view, int dx, int dy) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isShown() && view.getWidth() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; (dx != 0 || dy != 0) && step <= 2; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x + dx * step / 2f, y + dy * step / 2f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
