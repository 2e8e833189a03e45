package com.zenmeza.ycjiejin.Bean.SQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.Bean.TextUserName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoLayerTest {

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private AutoBeanDao openAutoBeanDao(DaoSession[] session) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context(), "AutoBean-db", null);
        session[0] = new DaoMaster(helper.getWritableDatabase()).newSession();
        return session[0].getAutoBeanDao();
    }

    @Test
    public void shortcutIsSavedReadBackUpdatedAndDeleted() {
        DaoSession[] session = new DaoSession[1];
        AutoBeanDao dao = openAutoBeanDao(session);

        DetailBean click = new DetailBean();
        click.setPointX0(120);
        click.setPointY0(340);
        click.setRepeat(3);
        click.setRect(new Rect(1, 2, 30, 40));
        click.setOCR(true);
        click.setUserNameList(Collections.singletonList(new TextUserName("user", "pass")));
        DetailBean open = new DetailBean();
        open.setPackName("com.example.app");
        open.setAppName("Example");
        open.setStringList(Arrays.asList("a", "b"));
        open.setVibrary01(new VibraryBean(null, "v1", "count", "int", "7", "2026-01-01", ""));

        List<ActionBean> actions = new ArrayList<>();
        actions.add(new ActionBean("a1", "ACTION_CLICK", "click", "", 500, true, 0, "t", true, true, click, ""));
        actions.add(new ActionBean("a2", "APP_OPEN_NEW", "open", "", 1000, false, 1, "t", true, false, open, "x"));
        AutoBean auto = new AutoBean(null, "auto1", "", "Shortcut", "icon", "", "666", "", 1, true, true, false,
                "2026-01-01", "imei", "", 5, new ExecuteBean("Hand", "manual", "", "", true),
                Arrays.asList("img1"), actions, true, "#FFFFFF");

        long id = dao.insert(auto);
        session[0].clear();

        AutoBean read = dao.load(id);
        assertEquals("auto1", read.getAutoID());
        assertEquals("Shortcut", read.getAutoName());
        assertEquals(5, read.getSortNum());
        assertTrue(read.getIsAs());
        assertTrue(read.getIsQuickerAuto());
        assertEquals("#FFFFFF", read.getBgColorRgb());
        assertEquals("Hand", read.getExecuteBean().getType());
        assertTrue(read.getExecuteBean().isEnable());
        assertEquals(Collections.singletonList("img1"), read.getImgList());
        assertEquals(2, read.getActionList().size());

        ActionBean first = read.getActionList().get(0);
        assertEquals("ACTION_CLICK", first.getActionType());
        assertEquals(500, first.getDelayTime());
        assertTrue(first.isMsUnit());
        assertTrue(first.isAs());
        DetailBean firstDetail = first.getDetailBean();
        assertEquals(120, firstDetail.getPointX0());
        assertEquals(340, firstDetail.getPointY0());
        assertEquals(3, firstDetail.getRepeat());
        assertEquals(new Rect(1, 2, 30, 40), firstDetail.getRect());
        assertTrue(firstDetail.isOCR());
        assertEquals("pass", firstDetail.getUserNameList().get(0).getPassword());

        ActionBean second = read.getActionList().get(1);
        assertEquals("x", second.getCaseValue());
        assertEquals("com.example.app", second.getDetailBean().getPackName());
        assertEquals(Arrays.asList("a", "b"), second.getDetailBean().getStringList());
        assertEquals("7", second.getDetailBean().getVibrary01().getVibraryValue());

        read.setAutoName("Renamed");
        read.getActionList().get(1).getDetailBean().setPackName("com.example.other");
        dao.update(read);
        session[0].clear();
        AutoBean updated = dao.load(id);
        assertEquals("Renamed", updated.getAutoName());
        assertEquals("com.example.other", updated.getActionList().get(1).getDetailBean().getPackName());
        assertEquals(1, dao.count());

        dao.delete(updated);
        assertEquals(0, dao.count());
        assertNull(dao.load(id));
    }

    @Test
    public void remoteDevicesAreSearchedByGroup() {
        RemoteGroupBeanSqlUtil.getInstance().initDbHelp(context());
        RemoteDevBeanSqlUtil.getInstance().initDbHelp(context());
        RemoteGroupBeanSqlUtil.getInstance().add(new RemoteGroupBean(null, "g1", "Home", 0, "t"));
        RemoteDevBeanSqlUtil util = RemoteDevBeanSqlUtil.getInstance();
        util.add(new RemoteDevBean(null, "d1", "phone", "", "", "", "g1", "Home"));
        util.add(new RemoteDevBean(null, "d2", "tablet", "", "", "", "g1", "Home"));
        util.add(new RemoteDevBean(null, "d3", "tv", "", "", "", "666", ""));
        util.add(new RemoteDevBean(null, "d4", "watch", "", "", "", "gone", ""));

        assertEquals(2, util.searchAllByGroupID("g1").size());
        assertEquals(new java.util.HashSet<>(Arrays.asList("d1", "d2")), util.searchAllByGroupIDSet("g1"));
        assertEquals(2, util.searchAllByGroupIDOther("g1").size());
        List<RemoteDevBean> unGroup = util.searchAllUnGroup();
        assertEquals(2, unGroup.size());

        RemoteDevBean moved = util.searchByID("d3");
        moved.setRemoteGroupID("g1");
        util.update(moved);
        assertEquals(3, util.searchAllByGroupID("g1").size());
    }

    @Test
    public void groupIsDeletedByIdOnly() {
        GroupBeanSqlUtil util = GroupBeanSqlUtil.getInstance();
        util.initDbHelp(context());
        util.add(new GroupBean(null, "g1", "Work", 1, "t", ""), true);
        util.add(new GroupBean(null, "g2", "Play", 0, "t", ""), true);
        assertEquals("g2", util.searchAll().get(0).getGroupID());

        GroupBean work = util.searchByID("g1");
        work.setGroupName("Office");
        util.add(work, false);
        assertEquals("Office", util.searchByID("g1").getGroupName());

        util.delByID("g1");
        assertNull(util.searchByID("g1"));
        assertNotNull(util.searchByID("g2"));
        assertEquals(1, util.searchAll().size());
    }

    @Test
    public void searchHistoryKeepsAKeywordOnceNewestFirst() {
        SearchBeanSqlUtil util = SearchBeanSqlUtil.getInstance();
        util.initDbHelp(context());
        util.add(new SearchBean(null, "wifi", "t1"));
        util.add(new SearchBean(null, "alarm", "t2"));
        util.add(new SearchBean(null, "wifi", "t3"));

        List<SearchBean> all = util.searchAll();
        assertEquals(2, all.size());
        assertEquals("wifi", all.get(0).getKeyWord());
        assertEquals("t3", all.get(0).getTime());

        util.delByID("wifi");
        assertEquals(1, util.searchAll().size());
        assertEquals("alarm", util.searchAll().get(0).getKeyWord());
        util.delAll();
        assertFalse(util.searchAll().iterator().hasNext());
    }
}
