package com.zenmeza.ycjiejin.Activity;

import static com.zenmeza.ycjiejin.BaseThread.RunSupport.action;
import static com.zenmeza.ycjiejin.BaseThread.RunSupport.save;
import static com.zenmeza.ycjiejin.BaseThread.RunSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.ComponentName;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import com.zenmeza.ycjiejin.APP.AppWidget;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.BaseThread.RunSupport;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ShortCutUtils;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The floating menu, the home-screen widget and the launcher shortcuts start a shortcut. */
@RunWith(RobolectricTestRunner.class)
public class WaysInTest {
    private static final int BACK = AccessibilityService.GLOBAL_ACTION_BACK;
    private Application app;
    private Intent home;
    private ShadowAccessibilityService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        home = RunSupport.start();
        service = shadowOf(RunSupport.connect());
        save("quick1", "Back", null, action(ActionEnum.ACTION_BACK, new DetailBean(), 0, true));
    }

    @After
    public void tearDown() throws Exception {
        FloatEnum.hide(FloatEnum.menu);
        RunSupport.finish();
    }

    @Test
    public void tapOnTheFloatingMenuTileRunsThatShortcut() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        HomeMainActivity activity = Robolectric.buildActivity(HomeMainActivity.class, home).setup().get();
        activity.findViewById(R.id.id_float_layout).performClick();
        View button = (View) YYFloatViewSDK.getInstance().getView(FloatEnum.menu.toString()).getParent();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) button.getLayoutParams()).type);

        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        tapFirstTileOfTheQuickList();

        assertTrue(waitFor(() -> service.getGlobalActionsPerformed().equals(Collections.singletonList(BACK)), 10000));
    }

    @Test
    public void widgetClickOpensTheQuickList() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int id = shadowOf(widgets).createWidget(AppWidget.class, R.layout.appwidget_layout);
        shadowOf(widgets).getViewFor(id).findViewById(R.id.id_img01).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickAutoListServiceActivity.class.getName(), opened.getComponent().getClassName());

        Robolectric.buildActivity(QuickAutoListServiceActivity.class, opened).setup();
        tapFirstTileOfTheQuickList();

        assertTrue(waitFor(() -> service.getGlobalActionsPerformed().equals(Collections.singletonList(BACK)), 10000));
    }

    @Test
    public void launcherShortcutRunsAndStopsByIdAndRefusesAnUnknownId() throws Exception {
        DetailBean tapping = new DetailBean();
        tapping.setPointX0(10);
        tapping.setPointY0(10);
        tapping.setRepeat(-1);
        save("stop1", "Tap until stopped", null, action(ActionEnum.ACTION_CLICK_PLUS, tapping, 0, true),
                action(ActionEnum.ACTION_HOME, new DetailBean(), 0, true));
        ShortCutUtils.addShortcut(Robolectric.buildActivity(HomeMainActivity.class, home).setup().get(), "Tap", "stop1");
        ShortcutInfo pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        Robolectric.buildActivity(IntentActivity.class, pinned.getIntent()).setup();
        assertTrue(waitFor(() -> !service.getGesturesDispatched().isEmpty(), 10000));
        send("auto_stop", null);
        assertTrue(waitFor(RunSupport::idle, 10000));
        assertTrue(service.getGlobalActionsPerformed().isEmpty());

        send("executeAuto", "no_such_id");
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.ff10), ShadowToast.getTextOfLatestToast());
        assertTrue(service.getGlobalActionsPerformed().isEmpty());
    }

    @Test
    public void launcherShortcutShowsAndHidesTheFloatingMenu() {
        send("show_floatview", null);
        View button = (View) YYFloatViewSDK.getInstance().getView(FloatEnum.menu.toString()).getParent();
        assertEquals(View.VISIBLE, button.getVisibility());
        send("hide_floatview", null);
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void launcherShortcutsOpenWeChatAndAlipayCodes() {
        send("bt01", null);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.not_wx), ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        send("bt01", null);
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", scan.getComponent().getPackageName());
        assertTrue(scan.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));

        for (String[] code : Arrays.asList(new String[]{"bt02", "10000007"}, new String[]{"bt03", "20000123"},
                new String[]{"bt04", "20000056"})) {
            send(code[0], null);
            Intent alipay = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, alipay.getAction());
            assertEquals("alipayqr://platformapi/startapp?saId=" + code[1], alipay.getDataString());
        }
    }

    private void send(String flag, String autoID) {
        Intent intent = new Intent(app, IntentActivity.class).putExtra("flag", flag);
        if (autoID != null) {
            intent.putExtra("autoID", autoID);
        }
        Robolectric.buildActivity(IntentActivity.class, intent).setup();
    }


    private static void tapFirstTileOfTheQuickList() {
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        grid.getAdapter().getView(0, null, grid).performClick();
    }
}
