package com.zenmeza.ycjiejin.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zenmeza.server.PushServer;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushUtilsTest {

    private PushServer server;

    @Before
    public void startPushService() throws Exception {
        server = PushServer.start(0);
        System.setProperty("ycjiejin.push", server.getUrl());
    }

    @After
    public void stopPushService() {
        System.clearProperty("ycjiejin.push");
        server.stop();
    }

    @Test
    public void pushingAShortcutToDevicesSendsItsRequestsAndUsesOneOfTheDaysPushes() {
        Context app = RuntimeEnvironment.getApplication();
        String day = TimeUtils.getAlarmTimeDay();
        DataUtil.setPushNum(app, day, 2);
        String extra = PushUtils.getInstance().getAdminExtraString(PushUtils.PUSH_TYPE_AUTO, "dev1", "auto.tsm");
        Boolean[] result = new Boolean[1];

        PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, new LinkedHashSet<>(Arrays.asList("dev2", "dev3")),
                "收到分享自动化指令", "自动化名称：auto", extra, (ok, msg) -> result[0] = ok);

        assertEquals(1, DataUtil.getPushNum(app, day));
        long end = System.currentTimeMillis() + 20000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(Boolean.TRUE, result[0]);
        List<String> transmissions = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int listPushes = 0;
        for (PushServer.Request request : server.requests()) {
            JsonObject message = request.body.getAsJsonObject("push_message");
            if (request.path.endsWith("/push/list/message") && message.has("transmission")) {
                transmissions.add(message.get("transmission").getAsString());
            } else if (request.path.endsWith("/push/list/message")) {
                titles.add(message.getAsJsonObject("notification").get("title").getAsString());
            } else if (request.path.endsWith("/push/list/alias")) {
                listPushes++;
                assertEquals("[\"dev2\",\"dev3\"]", request.body.getAsJsonObject("audience").get("alias").toString());
            }
        }
        assertEquals(Arrays.asList(extra), transmissions);
        assertTrue(extra.contains("\"fileName\":\"auto.tsm\""));
        assertEquals(Arrays.asList("收到分享自动化指令"), titles);
        assertEquals(2, listPushes);
    }

    @Test
    public void pushingWhileThePushServiceIsDownReportsTheFailure() {
        DataUtil.setPushNum(RuntimeEnvironment.getApplication(), TimeUtils.getAlarmTimeDay(), 2);
        server.stop();
        Boolean[] result = new Boolean[1];

        PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, new LinkedHashSet<>(Arrays.asList("dev2")),
                "收到指令", "停止自动化", "", (ok, msg) -> result[0] = ok);

        long end = System.currentTimeMillis() + 20000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(Boolean.FALSE, result[0]);
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPushLeftTodaySendsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        DataUtil.setPushNum(app, TimeUtils.getAlarmTimeDay(), 0);

        PushUtils.getInstance().pushOne(PushTemplate.PushType.OnlyNotic, "dev2", "title", "body", "", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("当天推送次数太多！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests().size());
        assertEquals(0, DataUtil.getPushNum(app, TimeUtils.getAlarmTimeDay()));
    }
}
