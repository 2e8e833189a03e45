package com.zenmeza.ycjiejin.Friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.google.gson.JsonObject;
import com.zenmeza.server.PushServer;
import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Remote devices from the groups screen (which UI.Fragment.DesignFragment's menu opens). */
@RunWith(RobolectricTestRunner.class)
public class RemoteDevJobTest {

    private final String run = UUID.randomUUID().toString().substring(0, 8);
    private MyApp app;
    private PushServer push;

    @Before
    public void start() throws Exception {
        push = PushServer.start(0);
        System.setProperty("ycjiejin.push", push.getUrl());
        app = TestApp.install();
        DataUtil.setHasShowGuide(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(FirstActivity.class).setup();
    }

    @After
    public void stop() {
        System.clearProperty("ycjiejin.push");
        push.stop();
    }

    /** Types into the latest bottom edit dialog and confirms it. */
    private static void enter(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        ((ViewGroup) dialog.findViewById(R.id.id_my_buttomview)).getChildAt(2).performClick();
    }

    /** Taps the given cell of the latest bottom menu dialog. */
    private static void menu(int index) {
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        grid.getAdapter().getView(index, null, grid).performClick();
    }

    /** The device's menu, "share", the first shortcut ticked, confirmed. */
    private static void share(ListView devices) {
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.id_more).performClick();
        menu(2);
        ListView autos = ShadowDialog.getLatestDialog().findViewById(R.id.id_listivew);
        autos.getAdapter().getView(0, null, autos).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_my_buttomview)).getChildAt(2).performClick();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aDeviceAddedToAGroupIsSentAShortcutThroughThePushService() throws Exception {
        FileUtils.saveIDFile("me" + run);
        DataUtil.setUserID(app, "me" + run);
        DataUtil.setSessionID(app, "");
        DataUtil.setPushNum(app, TimeUtils.getAlarmTimeDay(), 5);
        AutoBean auto = new AutoBean(null, "auto" + run, "", "Morning " + run, "", "", "", "", 1, false, true, false,
                TimeUtils.getCurrentTime(), "", "", 0, null, null, new ArrayList<>(), false, "");
        AutoBeanSqlUtil.getInstance().add(auto);

        // The groups screen: the default group, then the "add group" row.
        AllFriendActivity groups = Robolectric.buildActivity(AllFriendActivity.class).setup().get();
        ListView groupList = groups.findViewById(R.id.id_listview);
        int add = groupList.getAdapter().getCount() - 1;
        groupList.getAdapter().getView(add, null, groupList).performClick();
        enter("Office " + run);
        List<RemoteGroupBean> stored = RemoteGroupBeanSqlUtil.getInstance().searchAll();
        RemoteGroupBean office = stored.get(stored.size() - 1);
        assertEquals("Office " + run, office.getRemoteGroupName());

        groupList.getAdapter().getView(add, null, groupList).performClick();
        Intent open = shadowOf(groups).getNextStartedActivity();
        assertEquals(FriendGroupActivity.class.getName(), open.getComponent().getClassName());

        // The group's screen: add a device by its typed ID.
        FriendGroupActivity officeScreen = Robolectric.buildActivity(FriendGroupActivity.class, open).setup().get();
        ((TitleBarView) officeScreen.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        menu(2);
        enter("dev" + run);
        assertEquals(office.getRemoteGroupID(), RemoteDevBeanSqlUtil.getInstance().searchByID("dev" + run).getRemoteGroupID());
        ListView devices = officeScreen.findViewById(R.id.id_listview);
        assertEquals(1, devices.getAdapter().getCount());

        // Sharing needs a login first: the login menu comes, the device logs in, the user shares again.
        share(devices);
        menu(1);
        waitFor(() -> "登录本机成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, push.requests().size());
        share(devices);

        List<JsonObject> sent = new ArrayList<>();
        waitFor(() -> {
            sent.clear();
            for (PushServer.Request request : push.requests()) {
                if (request.path.endsWith("/push/list/alias")) {
                    sent.add(request.body);
                }
            }
            return sent.size() == 2;
        });
        assertEquals("[\"dev" + run + "\"]", sent.get(0).getAsJsonObject("audience").get("alias").toString());
        String transmission = null;
        for (PushServer.Request request : push.requests()) {
            JsonObject message = request.body.getAsJsonObject("push_message");
            if (message != null && message.has("transmission")) {
                transmission = message.get("transmission").getAsString();
            }
        }
        String file = "me" + run + "_autolist.tsm";
        assertTrue(transmission, transmission.contains("\"type\":\"PUSH_TYPE_AUTO\"") && transmission.contains("\"fileName\":\"" + file + "\""));
        assertEquals(4, DataUtil.getPushNum(app, TimeUtils.getAlarmTimeDay()));

        // The receiving side fetches the pushed file from the server and gets the shortcut.
        AutoBeanSqlUtil.getInstance().delByID(auto.getAutoID());
        String[] got = new String[1];
        HttpUtilXYPro00.getInstance().downFile(groups, file, "", (ok, msg) -> got[0] = ok + ":" + msg);
        waitFor(() -> got[0] != null);
        assertEquals("true:" + auto.getAutoID(), got[0]);
        assertEquals(auto.getAutoName(), AutoBeanSqlUtil.getInstance().searchByID(auto.getAutoID()).getAutoName());
    }

    @Test
    public void aDeviceIsRenamedAndConfirmingTheDialogUneditedKeepsItsName() {
        AllFriendActivity groups = Robolectric.buildActivity(AllFriendActivity.class).setup().get();
        ListView groupList = groups.findViewById(R.id.id_listview);
        groupList.getAdapter().getView(0, null, groupList).performClick();
        FriendGroupActivity all = Robolectric.buildActivity(FriendGroupActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        ((TitleBarView) all.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        menu(2);
        enter("dev" + run);
        ListView devices = all.findViewById(R.id.id_listview);
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.id_more).performClick();
        menu(0);
        enter("Desk " + run);
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.id_more).performClick();
        menu(0);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_my_buttomview)).getChildAt(2).performClick();
        assertEquals("Desk " + run, RemoteDevBeanSqlUtil.getInstance().searchByID("dev" + run).getRemoteName());
    }

    @Test
    public void theRemoteSettingsOpenFromTheGroupsScreenAndKeepTheirSwitches() {
        AllFriendActivity groups = Robolectric.buildActivity(AllFriendActivity.class).setup().get();
        ((TitleBarView) groups.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        Intent open = shadowOf(groups).getNextStartedActivity();
        assertEquals(FriendSettingActivity.class.getName(), open.getComponent().getClassName());

        FriendSettingActivity settings = Robolectric.buildActivity(FriendSettingActivity.class, open).setup().get();
        settings.findViewById(R.id.id_remote_layout).performClick();

        assertEquals(false, DataUtil.getRemote(app));
        FriendSettingActivity again = Robolectric.buildActivity(FriendSettingActivity.class).setup().get();
        assertEquals(false, ((SwitchCompat) again.findViewById(R.id.id_remote_switch)).isChecked());
        assertEquals(true, ((SwitchCompat) again.findViewById(R.id.id_doauto_switch)).isChecked());
    }
}
