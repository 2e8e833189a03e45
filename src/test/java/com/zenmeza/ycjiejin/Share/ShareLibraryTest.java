package com.zenmeza.ycjiejin.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The library tab against the store server stand-in, in the app as the tests install it. */
@RunWith(RobolectricTestRunner.class)
public class ShareLibraryTest {
    private MyApp app;
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    @Before
    public void setUp() throws Exception {
        app = TestApp.install();
        DataUtil.setHasShowGuide(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(FirstActivity.class).setup();
    }

    @Test
    public void anUploadedShortcutIsFoundByNameListedUnderItsTypeAndDownloaded() throws Exception {
        ShareCenterActivity uploader = Robolectric.buildActivity(ShareCenterActivity.class).setup().get();
        logIn("a" + run, () -> MyApp.getInstance().checkLogin(uploader));
        AutoBean shared = shortcut("Lib " + run);
        DataUtil.scriptBean = null;
        ShareUploadActivity upload = Robolectric.buildActivity(ShareUploadActivity.class,
                new Intent(app, ShareUploadActivity.class).putExtra("autoID", shared.getAutoID())).setup().get();
        ((EditText) upload.findViewById(R.id.id_edit_detail)).setText("intro");
        ((ViewGroup) upload.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        waitFor(upload::isFinishing);
        AutoBeanSqlUtil.getInstance().delByID(shared.getAutoID());
        SearchShareActivity search = Robolectric.buildActivity(SearchShareActivity.class,
                new Intent(app, SearchShareActivity.class).putExtra("keyword", shared.getAutoName())).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> names(found).equals(Collections.singletonList(shared.getAutoName())));

        ShareCenterActivity library = Robolectric.buildActivity(ShareCenterActivity.class).setup().get();
        ((ViewPager) library.findViewById(R.id.id_viewpager)).setCurrentItem(MarketEnum.TOOL.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tools = library.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + MarketEnum.TOOL.ordinal()).getView().findViewById(R.id.recyclerView);
        waitFor(() -> names(tools).contains(shared.getAutoName()));
        holder(tools, names(tools).indexOf(shared.getAutoName())).itemView.findViewById(R.id.id_down).performClick();

        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class).setup().get();
        assertEquals(shared.getAutoName(), ((TextView) detail.findViewById(R.id.id_name)).getText().toString());
        assertEquals("动作数量：1个", ((TextView) detail.findViewById(R.id.id_action_num)).getText().toString());
        logIn("b" + run, () -> detail.findViewById(R.id.id_down).performClick());
        detail.findViewById(R.id.id_down).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        ((CheckBox) tip.findViewById(R.id.id_checkbox)).setChecked(true);
        tip.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "下载成功，请前往首页查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shared.getAutoName(), AutoBeanSqlUtil.getInstance().searchByID(shared.getAutoID()).getAutoName());
    }

    @Test
    public void aRecreatedLibraryPageStillListsOnlyItsType() throws Exception {
        ActivityController<ShareCenterActivity> library = Robolectric.buildActivity(ShareCenterActivity.class).setup();
        logIn("d" + run, () -> MyApp.getInstance().checkLogin(library.get()));
        AutoBean tool = shortcut("Tool " + run);
        AutoBean work = shortcut("Work " + run);
        for (AutoBean auto : new AutoBean[]{tool, work}) {
            String[] done = new String[1];
            HttpUtilXYPro.getInstance().uploadShareFile(library.get(), auto.getAutoID(), auto == tool ? "TOOL" : "WORK", "", "intro", "", 0,
                    (ok, msg, path) -> done[0] = ok + msg);
            waitFor(() -> done[0] != null);
        }
        ((ViewPager) library.get().findViewById(R.id.id_viewpager)).setCurrentItem(MarketEnum.TOOL.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        library.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tools = library.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + MarketEnum.TOOL.ordinal()).getView().findViewById(R.id.recyclerView);
        waitFor(() -> names(tools).contains(tool.getAutoName()));
        assertFalse(names(tools).contains(work.getAutoName()));
    }

    @Test
    public void libraryMenuShowsTheServersPointsAndAnUnwatchedAdEarnsNone() throws Exception {
        ShareCenterActivity library = Robolectric.buildActivity(ShareCenterActivity.class).setup().get();
        logIn("c" + run, () -> MyApp.getInstance().checkLogin(library));
        DataUtil.setShareFen(app, 55);

        ((ViewGroup) library.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview) != null);
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        assertEquals(3, menu.getAdapter().getCount());
        assertEquals(0, DataUtil.getShareFen(app));
        menu.getAdapter().getView(2, null, menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("需要完整观看广告哦", ShadowToast.getTextOfLatestToast());
        assertEquals(3, DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay()));
    }

    private AutoBean shortcut(String name) {
        ActionBean action = new ActionBean(UUID.randomUUID().toString(), "ACTION_CLICK_PLUS", "click", "", 500, true, 0, "t", true, true, new DetailBean(), "");
        AutoBean auto = new AutoBean(null, UUID.randomUUID().toString(), "", name, "", "", "666", "", 1, false, true, false,
                "2026-01-01", "", "", 0, new ExecuteBean("Hand", "manual", "", "", true), new ArrayList<String>(),
                new ArrayList<>(Collections.singletonList(action)), false, "#FF8800");
        AutoBeanSqlUtil.getInstance().add(auto);
        return AutoBeanSqlUtil.getInstance().searchByID(auto.getAutoID());
    }

    /** Logs in on this device as the given user through the login menu the trigger opens. */
    private void logIn(String user, Runnable trigger) throws Exception {
        FileUtils.saveIDFile(user);
        DataUtil.setUserID(app, user);
        DataUtil.setSessionID(app, "");
        ShadowToast.reset();
        trigger.run();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        grid.getAdapter().getView(1, null, grid).performClick();
        waitFor(() -> "登录本机成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) holder(list, i).itemView.findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
