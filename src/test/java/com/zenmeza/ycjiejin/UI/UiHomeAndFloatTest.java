package com.zenmeza.ycjiejin.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.UI.Activity.BindRenServiceActivity;
import com.zenmeza.ycjiejin.UI.Activity.FloatEditActivity;
import com.zenmeza.ycjiejin.UI.Activity.FloatSettingActivity;
import com.zenmeza.ycjiejin.UI.Activity.MainActivity;
import com.zenmeza.ycjiejin.UI.Activity.PayVIPActivity;
import com.zenmeza.ycjiejin.UI.Activity.SearchLocationActivity;
import com.zenmeza.ycjiejin.UI.Activity.WebViewActivity;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.wxapi.PayResult;


import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The other version's home (tabs), float-button screens, bindings, location and pay screens. */
@RunWith(RobolectricTestRunner.class)
public class UiHomeAndFloatTest {
    private final ArrayList<DoAutoBean> runs = new ArrayList<>();

    @Subscribe
    public void onRun(DoAutoBean bean) {
        runs.add(bean);
    }

    @Before
    public void startApp() throws Exception {
        // ButterKnife's click debouncer is static; a click left pending by an earlier test would
        // swallow the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        DataUtil.setFisrtData(RuntimeEnvironment.getApplication(), false);
        TestApp.install().init();
    }

    @After
    public void stop() {
        YYFloatButton.hide();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static AutoBean saveAuto(String id, String name) {
        AutoBean auto = new AutoBean(null, id, "", name, "", "", "666", "", 1, false, true, false, "t", "", "", 0,
                null, null, new ArrayList<ActionBean>(), false, "");
        AutoBeanSqlUtil.getInstance().add(auto);
        return auto;
    }

    @Test
    public void homeListsTheStoredShortcuts() {
        saveAuto("a1", "早上好");
        MainActivity activity = open(MainActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // The front-service setting is on by default: the running notice is up.
        android.app.NotificationManager notices = (android.app.NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notices).size());
    }

    @Test
    public void floatTabSwitchesTheFloatButtonOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        MainActivity activity = open(MainActivity.class, new Intent());
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_bind);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.id_float_layout).performClick();
        assertTrue(DataUtil.getShowFlow(activity));
        assertTrue(YYFloatButton.isShowing());
    }

    @Test
    public void settingsLogoutClearsTheAccount() {
        DataUtil.setSessionID(RuntimeEnvironment.getApplication(), "session");
        DataUtil.setVip(RuntimeEnvironment.getApplication(), true);
        MainActivity activity = open(MainActivity.class, new Intent());
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_login_out).getVisibility());
        activity.findViewById(R.id.id_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("", DataUtil.getSessionID(activity));
        assertFalse(DataUtil.getVip(activity));
    }

    @Test
    public void settingsOfflineShowTheSignedInAccountAtOnce() {
        DataUtil.setSessionID(RuntimeEnvironment.getApplication(), "session");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = open(MainActivity.class, new Intent());
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_login_out).getVisibility());
    }

    @Test
    public void settingsPrivacyRowShowsTheServedPage() throws Exception {
        MainActivity activity = open(MainActivity.class, new Intent());
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        ShadowLooper.idleMainLooper();
        // Logged out, the tab shows the login prompt and none of the user's rows.
        assertEquals("登录账号", ((TextView) activity.findViewById(R.id.id_user_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.id_login_out).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_user_id_layout).getVisibility());
        activity.findViewById(R.id.id_private).performClick();
        WebViewActivity page = open(WebViewActivity.class, shadowOf(activity).getNextStartedActivity());
        URL url = new URL(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void floatEditBindsTheTappedActionAndTheShortcutRunsIt() {
        saveAuto("a2", "下班");
        FloatEditActivity edit = open(FloatEditActivity.class,
                new Intent().putExtra("title", "长按应用图标").putExtra("bindEnum", "B_SHORTCUT"));
        android.support.v4.view.ViewPager pager = edit.findViewById(R.id.id_viewpager);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ListView list = edit.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":1").getView().findViewById(R.id.id_listview);
        list.getAdapter().getView(0, null, list).performClick();
        ActionBean bound = new Gson().fromJson(DataUtil.getDirectData(edit, "B_SHORTCUT"), ActionBean.class);
        assertEquals("AUTO_NAME", bound.getActionType());

        EventBus.getDefault().register(this);
        open(BindRenServiceActivity.class, new Intent());
        assertEquals(1, runs.size());
        assertEquals("a2", runs.get(0).getAutoBean().getAutoID());
    }

    @Test
    public void floatSettingStoresTheButtonSize() {
        FloatSettingActivity activity = open(FloatSettingActivity.class, new Intent());
        ((SeekBar) activity.findViewById(R.id.id_floatmenu_seekbar)).setProgress(44);
        assertEquals(44, YYFloatButton.getFloatViewSize(activity));
    }

    @Test
    public void searchLocationSavesThePresentPlaceAsHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        SearchLocationActivity activity = open(SearchLocationActivity.class,
                new Intent().putExtra("title", "家").putExtra("type", "home"));
        for (int i = 0; i < 250 && activity.findViewById(R.id.id_location_now).getVisibility() != android.view.View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        activity.findViewById(R.id.id_chose).performClick();
        assertTrue(DataUtil.getLocationHome(activity).contains("31.23"));
    }

    @Test
    public void payVipFromTheSettingsTabShowsThePricesAndStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataUtil.setVip(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.id_login_layout).performClick();
        GridView ways = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        ways.getAdapter().getView(1, null, ways).performClick();
        for (int i = 0; i < 250 && (DataUtil.getSessionID(app).isEmpty() || DataUtil.nowNoicBean == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        main.findViewById(R.id.id_vip_layout).performClick();
        PayVIPActivity activity = open(PayVIPActivity.class, shadowOf(main).getNextStartedActivity());
        TextView money = activity.findViewById(R.id.id_money);
        assertEquals("¥12", money.getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.id_wx_chose).getVisibility());
        activity.findViewById(R.id.id_pay_year).performClick();
        assertEquals("¥48", money.getText().toString());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.id_wx_layout).performClick();
        assertEquals("¥49", money.getText().toString());
        EventBus.getDefault().post(new PayResult(new PayTask(activity).payV2("order", true)));
        ShadowLooper.idleMainLooper();
        assertFalse(DataUtil.getVip(activity));
    }
}
