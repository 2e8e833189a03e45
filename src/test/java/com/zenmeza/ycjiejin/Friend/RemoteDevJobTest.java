package com.zenmeza.ycjiejin.Friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteDevBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.RemoteGroupBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteDevJobTest {

    private PushServer push;

    @Before
    public void startServices() throws Exception {
        push = PushServer.start(0);
        System.setProperty("ycjiejin.push", push.getUrl());
    }

    @After
    public void stopServices() {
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

    @Test
    public void aDeviceAddedToAGroupIsSentAShortcutThroughThePushService() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.init();
        DataUtil.setSessionID(app, "session-of-this-device");
        DataUtil.setPushNum(app, TimeUtils.getAlarmTimeDay(), 5);
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "auto-1", "", "Morning", "", "", "", "", 1, false, true, false,
                TimeUtils.getCurrentTime(), "", "", 0, null, null, new ArrayList<>(), false, ""));

        // The groups screen: the default group, then the "add group" row.
        AllFriendActivity groups = Robolectric.buildActivity(AllFriendActivity.class).setup().get();
        ListView groupList = groups.findViewById(R.id.id_listview);
        assertEquals(2, groupList.getAdapter().getCount());
        groupList.getAdapter().getView(1, null, groupList).performClick();
        enter("Office");
        List<RemoteGroupBean> stored = RemoteGroupBeanSqlUtil.getInstance().searchAll();
        assertEquals("Office", stored.get(1).getRemoteGroupName());
        String officeID = stored.get(1).getRemoteGroupID();

        groupList.getAdapter().getView(1, null, groupList).performClick();
        Intent open = shadowOf(groups).getNextStartedActivity();
        assertEquals(FriendGroupActivity.class.getName(), open.getComponent().getClassName());

        // The group's screen: add a device by its typed ID.
        FriendGroupActivity office = Robolectric.buildActivity(FriendGroupActivity.class, open).setup().get();
        TitleBarView title = office.findViewById(R.id.id_title_bar);
        title.getChildAt(2).performClick();
        menu(2);
        enter("dev-42");
        RemoteDevBean device = RemoteDevBeanSqlUtil.getInstance().searchByID("dev-42");
        assertEquals(officeID, device.getRemoteGroupID());
        ListView devices = office.findViewById(R.id.id_listview);
        assertEquals(1, devices.getAdapter().getCount());

        // Share a shortcut with it: the device's menu, "share", pick the shortcut, confirm.
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.id_more).performClick();
        menu(2);
        ListView autos = ShadowDialog.getLatestDialog().findViewById(R.id.id_listivew);
        autos.getAdapter().getView(0, null, autos).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_my_buttomview)).getChildAt(2).performClick();

        long end = System.currentTimeMillis() + 20000;
        List<JsonObject> sent = new ArrayList<>();
        while (sent.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sent.clear();
            for (PushServer.Request request : push.requests()) {
                if (request.path.endsWith("/push/list/alias")) {
                    sent.add(request.body);
                }
            }
            Thread.yield();
        }
        assertEquals(2, sent.size());
        assertEquals("[\"dev-42\"]", sent.get(0).getAsJsonObject("audience").get("alias").toString());
        String transmission = null;
        for (PushServer.Request request : push.requests()) {
            JsonObject message = request.body.getAsJsonObject("push_message");
            if (message != null && message.has("transmission")) {
                transmission = message.get("transmission").getAsString();
            }
        }
        assertTrue(transmission, transmission.contains("\"type\":\"PUSH_TYPE_AUTO\""));
        assertEquals(4, DataUtil.getPushNum(app, TimeUtils.getAlarmTimeDay()));
    }

    @Test
    public void theRemoteSettingsOpenFromTheGroupsScreenAndKeepTheirSwitches() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.init();
        AllFriendActivity groups = Robolectric.buildActivity(AllFriendActivity.class).setup().get();
        ((TitleBarView) groups.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        Intent open = shadowOf(groups).getNextStartedActivity();
        assertEquals(FriendSettingActivity.class.getName(), open.getComponent().getClassName());

        FriendSettingActivity settings = Robolectric.buildActivity(FriendSettingActivity.class, open).setup().get();
        settings.findViewById(R.id.id_remote_layout).performClick();

        assertEquals(false, DataUtil.getRemote(app));
        assertEquals(true, DataUtil.getRemoteDoAuto(app));
        FriendSettingActivity again = Robolectric.buildActivity(FriendSettingActivity.class).setup().get();
        assertEquals(false, ((SwitchCompat) again.findViewById(R.id.id_remote_switch)).isChecked());
        assertEquals(true, ((SwitchCompat) again.findViewById(R.id.id_doauto_switch)).isChecked());
    }
}
