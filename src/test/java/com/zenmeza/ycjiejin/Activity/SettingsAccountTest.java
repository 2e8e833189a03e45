package com.zenmeza.ycjiejin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xiaoyi.intentsdklibrary.SDK.Action.Accessibility;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.PhoneUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Settings, permissions, account and VIP purchase, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestApp.install();
        DataUtil.setHasShowGuide(app, true);
        DataUtil.setFisrtData(app, false);
    }

    private HomeMainActivity startHome() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent home = shadowOf(first).getNextStartedActivity();
        HomeMainActivity activity = Robolectric.buildActivity(HomeMainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Home's settings menu -> the row at index. */
    private Intent settingsMenu(HomeMainActivity home, int index) {
        home.findViewById(R.id.bt_setting).performClick();
        ((LinearLayout) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(index).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void typeDelay(AppSettingActivity settings, String text) {
        settings.findViewById(R.id.id_delaytime_layout).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editText)).setText(text);
        ((ViewGroup) edit.findViewById(R.id.id_my_buttomview)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void delaySettingSurvivesARestartAndIsWhatQuickAddUses() {
        HomeMainActivity home = startHome();
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, settingsMenu(home, 0)).setup().get();
        typeDelay(settings, "3");
        assertEquals("3秒", ((TextView) settings.findViewById(R.id.id_delaytime)).getText().toString());

        home = startHome();
        settings = Robolectric.buildActivity(AppSettingActivity.class, settingsMenu(home, 0)).setup().get();
        assertEquals("3秒", ((TextView) settings.findViewById(R.id.id_delaytime)).getText().toString());

        AddToolActivity tool = Robolectric.buildActivity(AddToolActivity.class).setup().get();
        GridView tiles = tool.findViewById(R.id.id_gridview);
        tiles.getAdapter().getView(1, null, tiles).performClick();
        AutoBean saved = AutoBeanSqlUtil.getInstance().searchAll().get(0);
        assertEquals(3, saved.getActionList().get(0).getDelayTime());
    }

    @Test
    public void anEmptyDelayIsRefused() {
        HomeMainActivity home = startHome();
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, settingsMenu(home, 0)).setup().get();
        typeDelay(settings, "");

        assertEquals(app.getString(R.string.nepty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, DataUtil.getNormalDelayTime(app));
        assertEquals("1秒", ((TextView) settings.findViewById(R.id.id_delaytime)).getText().toString());
    }

    private static String state(Activity activity, int row) {
        View view = activity.findViewById(row);
        if (view.findViewById(R.id.id_view_per_yes).getVisibility() == View.VISIBLE) {
            return "yes";
        }
        if (view.findViewById(R.id.id_view_per_no).getVisibility() == View.VISIBLE) {
            return "no";
        }
        return ((TextView) view.findViewById(R.id.id_view_per_normal)).getText().toString();
    }

    private String rows(Activity activity) {
        return state(activity, R.id.id_per_as) + "," + state(activity, R.id.id_per_float) + ","
                + state(activity, R.id.id_per_sd) + "," + state(activity, R.id.id_per_camera) + ","
                + state(activity, R.id.id_per_call);
    }

    @Test
    public void eachPermissionRowShowsItsGrantedAndDeniedState() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeMainActivity home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_tip_layout).getVisibility());
        home.findViewById(R.id.id_tip_layout).performClick();
        ActivityController<PermissionSetting> page =
                Robolectric.buildActivity(PermissionSetting.class, shadowOf(home).getNextStartedActivity()).setup();
        assertEquals("no,no,未授权,已授权,未授权", rows(page.get()));
        assertEquals(View.GONE, page.get().findViewById(R.id.id_per_hou).getVisibility());

        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, Accessibility.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        page.pause().resume();
        assertEquals("yes,yes,已授权,未授权,已授权", rows(page.get()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Home -> system settings -> login -> the way at index (0 WeChat, 1 this device). */
    private SysSettingActivity openLogin(int way) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeMainActivity home = startHome();
        SysSettingActivity sys = Robolectric.buildActivity(SysSettingActivity.class, settingsMenu(home, 3)).setup().get();
        assertEquals(View.GONE, sys.findViewById(R.id.id_user_id_layout).getVisibility());
        sys.findViewById(R.id.id_login_layout).performClick();
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        menu.getAdapter().getView(way, null, menu).performClick();
        return sys;
    }

    /** Home -> system settings -> login -> "this device". */
    private SysSettingActivity logIn() throws InterruptedException {
        SysSettingActivity sys = openLogin(1);
        waitFor(() -> sys.findViewById(R.id.id_user_id_layout).getVisibility() == View.VISIBLE);
        return sys;
    }

    @Test
    public void deviceLoginRegistersTheDeviceAndShowsItsId() throws Exception {
        SysSettingActivity sys = logIn();

        assertEquals("登录本机成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(PhoneUtil.getIMEI(app), ((TextView) sys.findViewById(R.id.id_user_id)).getText().toString());
        final List<Boolean> found = new ArrayList<>();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                found.add(isSuccess);
            }
        }, null);
        waitFor(() -> !found.isEmpty());
        assertTrue(found.get(0));
    }

    @Test
    public void weChatLoginStoresTheUserItsCodeNames() throws Exception {
        SysSettingActivity sys = openLogin(0);
        // WeChat is not on this phone: its answer to the sign-in comes back as WeChat would send it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c42";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        TextView name = sys.findViewById(R.id.id_user_name);
        waitFor(() -> name.getText().toString().equals("微信用户c42"));
        assertEquals("o_c42" + ADSDK.appFlag, DataUtil.getWxID(app));
        assertEquals(View.VISIBLE, sys.findViewById(R.id.id_vip_no).getVisibility());
    }

    @Test
    public void aWeChatCodeTheSignInServiceRefusesLogsNobodyIn() throws Exception {
        SysSettingActivity sys = openLogin(0);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "";
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", DataUtil.getWxID(app));
        assertEquals(View.GONE, sys.findViewById(R.id.id_user_id_layout).getVisibility());
    }

    @Test
    public void termsAndPrivacyRowsShowTheServedPages() throws Exception {
        SysSettingActivity sys = Robolectric.buildActivity(SysSettingActivity.class, settingsMenu(startHome(), 3)).setup().get();
        for (int row : new int[]{R.id.id_server, R.id.id_private}) {
            sys.findViewById(row).performClick();
            H5Activity page = Robolectric.buildActivity(H5Activity.class, shadowOf(sys).getNextStartedActivity()).setup().get();
            String title = ((TextView) ((ViewGroup) page.findViewById(R.id.id_title_bar)).getChildAt(1)).getText().toString();
            URL url = new URL(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            String text = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("<h3>" + title.replaceAll("[《》]", "") + "</h3>"));
        }
    }

    @Test
    public void aPurchaseAttemptLeavesTheUserUnpaid() throws Exception {
        SysSettingActivity sys = logIn();
        assertEquals(View.VISIBLE, sys.findViewById(R.id.id_vip_no).getVisibility());
        sys.findViewById(R.id.id_vip_layout).performClick();
        PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, shadowOf(sys).getNextStartedActivity()).setup().get();
        TextView money = pay.findViewById(R.id.id_money);
        waitFor(() -> money.getText().toString().equals("¥12"));
        assertEquals(View.GONE, pay.findViewById(R.id.id_wx_chose).getVisibility());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        pay.findViewById(R.id.id_bt_pay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DataUtil.getVip(app));

        pay.findViewById(R.id.id_wx_layout).performClick();
        assertEquals("¥13", money.getText().toString());
        pay.findViewById(R.id.id_bt_pay).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());

        SysSettingActivity again = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.id_vip_no).getVisibility() == View.VISIBLE);
        assertFalse(DataUtil.getVip(app));
        assertEquals(View.VISIBLE, again.findViewById(R.id.id_vip_layout).getVisibility());
    }
}
