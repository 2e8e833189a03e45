package com.zenmeza.ycjiejin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.ActionSDK.ActionData;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Design.DesignSortActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The home grid, the quick-add screens and a shortcut's menu, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class HomeShortcutTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestApp.install();
        DataUtil.setHasShowGuide(app, true);
        DataUtil.setFisrtData(app, false);
    }

    /** The launcher sets the app going and opens the home screen. */
    private HomeMainActivity startHome() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent home = shadowOf(first).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        HomeMainActivity activity = Robolectric.buildActivity(HomeMainActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static AutoBean saveShortcut(String autoID, String name, int sortNum) {
        List<ActionBean> actions = new ArrayList<>();
        actions.add(new ActionBean("act_" + autoID, "ACTION_HOME", "Home", "", 1, false, 0, "t", true, true, null, ""));
        AutoBean bean = new AutoBean(null, autoID, "", name, "", "", "666", "", 1, true, true, false, "t", "dev",
                "", sortNum, null, null, actions, true, "");
        AutoBeanSqlUtil.getInstance().add(bean);
        ShadowLooper.idleMainLooper();
        return bean;
    }

    private static RecyclerView grid(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static void openMenu(HomeMainActivity home, int position) {
        grid(home, R.id.recycler_view).findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.id_more).performClick();
    }

    private static void clickMenu(int index) {
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        menu.getAdapter().getView(index, null, menu).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.id_name);
            names.append(name.getText()).append(';');
        }
        return names.toString();
    }

    /** Settings menu -> restore (a VIP job) -> the system picker answers with this file. */
    private void restore(HomeMainActivity home, Uri file) throws InterruptedException {
        home.findViewById(R.id.bt_setting).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((LinearLayout) popup.getContentView()).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        String before = String.valueOf(ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 100 && before.equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void quickAddToolTileSavesAOneActionShortcut() {
        HomeMainActivity home = startHome();
        home.findViewById(R.id.layout_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_tool).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        AddToolActivity tool = Robolectric.buildActivity(AddToolActivity.class, next).setup().get();

        GridView tiles = tool.findViewById(R.id.id_gridview);
        tiles.getAdapter().getView(1, null, tiles).performClick();
        ShadowLooper.idleMainLooper();

        List<AutoBean> all = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals(1, all.get(0).getActionList().size());
        assertEquals("ACTION_HOME", all.get(0).getActionList().get(0).getActionType());
        assertTrue(tool.isFinishing());
        assertEquals(1, grid(home, R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void copyMakesASecondShortcutWithNewIds() {
        HomeMainActivity home = startHome();
        AutoBean original = saveShortcut("auto_1", "Go home", 0);

        openMenu(home, 0);
        clickMenu(3);

        List<AutoBean> all = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(2, all.size());
        AutoBean copy = all.get(0).getAutoID().equals("auto_1") ? all.get(1) : all.get(0);
        assertNotEquals("auto_1", copy.getAutoID());
        assertNotEquals(original.getId(), copy.getId());
        assertEquals("Go home_副本", copy.getAutoName());
        assertEquals("ACTION_HOME", copy.getActionList().get(0).getActionType());
        assertNotNull(AutoBeanSqlUtil.getInstance().searchByID("auto_1"));
    }

    @Test
    public void sharedFileImportsBackAnEqualShortcut() throws Exception {
        HomeMainActivity home = startHome();
        saveShortcut("auto_1", "Go home", 3);
        String sharedJson = new com.google.gson.Gson().toJson(AutoBeanSqlUtil.getInstance().searchByID("auto_1"));

        openMenu(home, 0);
        clickMenu(5);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        AutoBeanSqlUtil.getInstance().delByID("auto_1");
        assertEquals(0, AutoBeanSqlUtil.getInstance().searchAll().size());

        DataUtil.setVip(app, true);
        restore(home, file);

        assertEquals("数据恢复成功", ShadowToast.getTextOfLatestToast());
        assertEquals(sharedJson, new com.google.gson.Gson().toJson(AutoBeanSqlUtil.getInstance().searchByID("auto_1")));
        assertEquals("Go home;", names(grid(home, R.id.recycler_view)));
    }

    @Test
    public void deleteRemovesTheShortcut() {
        HomeMainActivity home = startHome();
        saveShortcut("auto_1", "Go home", 0);

        openMenu(home, 0);
        clickMenu(9);
        sure();

        assertNull(AutoBeanSqlUtil.getInstance().searchByID("auto_1"));
        assertEquals(0, grid(home, R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void comingBackToHomeEndsTheSelectionAndItsBar() {
        startHome();
        saveShortcut("auto_1", "Go home", 0);
        ActivityController<HomeMainActivity> screen = Robolectric.buildActivity(HomeMainActivity.class).setup();
        HomeMainActivity home = screen.get();
        grid(home, R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_buttom_layout).getVisibility());

        screen.pause().stop().restart().start().resume();

        assertEquals(View.GONE, home.findViewById(R.id.id_buttom_layout).getVisibility());
    }

    public static class RunListener {
        final List<DoAutoBean> runs = new ArrayList<>();

        @Subscribe
        public void onRun(DoAutoBean bean) {
            runs.add(bean);
        }
    }

    @Test
    public void launcherShortcutRunsTheShortcutItNames() {
        HomeMainActivity home = startHome();
        saveShortcut("auto_1", "Go home", 0);

        openMenu(home, 0);
        clickMenu(8);
        sure();
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Go home", pinned.get(0).getShortLabel().toString());

        RunListener listener = new RunListener();
        EventBus.getDefault().register(listener);
        try {
            Robolectric.buildActivity(IntentActivity.class, pinned.get(0).getIntent()).setup();
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.runs.size());
        assertEquals(ActionData.DOAUTO_TYPE_START, listener.runs.get(0).getType());
        assertEquals("auto_1", listener.runs.get(0).getAutoBean().getAutoID());
    }

    @Test
    public void sortOrderAfterADragSurvivesARestart() {
        HomeMainActivity home = startHome();
        saveShortcut("a", "A", 0);
        saveShortcut("b", "B", 1);
        saveShortcut("c", "C", 2);
        assertEquals("A;B;C;", names(grid(home, R.id.recycler_view)));

        openMenu(home, 0);
        clickMenu(4);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DesignSortActivity.class.getName(), next.getComponent().getClassName());
        DesignSortActivity sort = Robolectric.buildActivity(DesignSortActivity.class, next).setup().get();
        RecyclerView list = grid(sort, R.id.recyclerView);
        drag(list, 0, 1);

        assertEquals("B;A;C;", names(grid(startHome(), R.id.recycler_view)));
    }

    /** A finger on row from's handle moves down past row to's middle and lets go. */
    private static void drag(RecyclerView list, int from, int to) {
        View handle = list.findViewHolderForAdapterPosition(from).itemView.findViewById(R.id.id_sort);
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        float endY = y + (target.getTop() - row.getTop()) + 1;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + (endY - y) * i / 10, 0));
            ShadowLooper.idleMainLooper();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, endY, 0));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void malformedFileOrCodeIsRefusedWithAMessageAndAddsNothing() throws Exception {
        HomeMainActivity home = startHome();
        saveShortcut("auto_1", "Go home", 0);
        DataUtil.setVip(app, true);

        File bad = new File(app.getCacheDir(), "bad.tsm");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("[{\"autoName\":".getBytes(StandardCharsets.UTF_8));
        }
        restore(home, Uri.fromFile(bad));
        assertEquals("数据恢复失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());

        File code = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            ZxingSdk.createQRCode("https://example.org/not-a-shortcut", 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.bt_zxing).performClick();
        sure();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(code)));
        ShadowLooper.idleMainLooper();
        assertEquals("不是捷径二维码！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());
    }
}
