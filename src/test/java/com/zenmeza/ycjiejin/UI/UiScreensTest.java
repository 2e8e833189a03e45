package com.zenmeza.ycjiejin.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.ColorAdapter;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.LogBean;
import com.zenmeza.ycjiejin.Bean.SQL.LogBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBean;
import com.zenmeza.ycjiejin.Bean.SQL.VibraryBeanSqlUtil;
import com.zenmeza.ycjiejin.UI.Activity.AutoGroupListActivity;
import com.zenmeza.ycjiejin.UI.Activity.SortAutoListActivity;
import com.zenmeza.ycjiejin.UI.Activity.SetVibraryActivity;
import com.zenmeza.ycjiejin.UI.Activity.AutoSettingActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.UI.Activity.AddAutoActivity;
import com.zenmeza.ycjiejin.UI.Activity.AutoGroupManagerActivity;
import com.zenmeza.ycjiejin.UI.Activity.EditColorActivity;
import com.zenmeza.ycjiejin.UI.Activity.FirstGuideActivity;
import com.zenmeza.ycjiejin.UI.Activity.LogListActivity;
import com.zenmeza.ycjiejin.UI.Activity.MainActivity;
import com.zenmeza.ycjiejin.UI.Activity.OcrResultActivity;
import com.zenmeza.ycjiejin.UI.Activity.SetLoveActivity;
import com.zenmeza.ycjiejin.UI.Activity.WebViewActivity;
import com.zenmeza.ycjiejin.Util.DataUtil;


import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The other version's screens (UI.Activity.*), each doing its job against the MAIN data. */
@RunWith(RobolectricTestRunner.class)
public class UiScreensTest {

    @Before
    public void startApp() throws Exception {
        // ButterKnife's click debouncer is static; a click left pending by an earlier test would
        // swallow the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        TestApp.install().init();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the title bar's menu button (back arrow, title, menu). */
    private static void menu(Activity activity, int titleBarId) {
        ((ViewGroup) activity.findViewById(titleBarId)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void logListDeletesTheTappedEntry() {
        LogBeanSqlUtil.getInstance().add(new LogBean(null, "l1", "first", 0, "t1", 1));
        LogBeanSqlUtil.getInstance().add(new LogBean(null, "l2", "second", 2, "t2", 2));
        LogListActivity activity = open(LogListActivity.class, new Intent());
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.id_recycle);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.id_del).performClick();
        assertEquals(1, LogBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void setLoveTogglesTheFavouriteOfTheTappedAction() {
        SetLoveActivity activity = open(SetLoveActivity.class, new Intent());
        ListView list = activity.findViewById(R.id.id_listview);
        View row = list.getAdapter().getView(0, null, list);
        String name = ((android.widget.TextView) row.findViewById(R.id.id_name)).getText().toString();
        row.performClick();
        boolean loved = false;
        for (com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum e : com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum.values()) {
            if (name.equals("1:" + e.getActionName())) loved = DataUtil.getLoveAction(activity, e.toString());
        }
        assertTrue(loved);
    }

    @Test
    public void firstGuideStartMarksTheGuideSeenAndOpensTheLauncher() {
        FirstGuideActivity activity = open(FirstGuideActivity.class, new Intent());
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.id_viewpager);
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.id_start).performClick();
        assertTrue(DataUtil.getHasShowGuide(activity));
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editColorReturnsTheShownColourToTheCaller() {
        final String[] got = {null};
        ColorAdapter.mOnResultColor = new ColorAdapter.OnResultColor() {
            @Override
            public void result(String color) {
                got[0] = color;
            }
        };
        EditColorActivity activity = open(EditColorActivity.class, new Intent().putExtra("imgPath", ""));
        ((EditText) activity.findViewById(R.id.id_edit)).setText("ff8800");
        menu(activity, R.id.id_title_bar);
        assertEquals("FF8800", got[0]);
    }

    @Test
    public void ocrResultShowsTheTextAndCopiesIt() {
        DataUtil.OCRResult = "识别的文字";
        OcrResultActivity activity = open(OcrResultActivity.class, new Intent());
        assertEquals("识别的文字", ((EditText) activity.findViewById(R.id.id_result)).getText().toString());
        menu(activity, R.id.id_yideng168_title_bar);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("识别的文字", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void webViewLoadsTheGivenPage() {
        WebViewActivity activity = open(WebViewActivity.class,
                new Intent().putExtra("title", "说明").putExtra("url", "https://example.org/know.html"));
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("https://example.org/know.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void addAutoSavesTheShortcutWithItsActionsAndReturnsHome() {
        AddAutoActivity activity = open(AddAutoActivity.class, new Intent());
        ActionBean action = new ActionBean("a1", "TOOL_AUTOLIST", "显示所有自动化", "", 0, false, 0, "t", true, false, null, "");
        EventBus.getDefault().post(action);
        ((EditText) activity.findViewById(R.id.id_edit_name)).setText("我的捷径");
        menu(activity, R.id.id_title_bar);
        ArrayList<AutoBean> all = new ArrayList<>(AutoBeanSqlUtil.getInstance().searchAll());
        assertEquals(1, all.size());
        assertEquals("我的捷径", all.get(0).getAutoName());
        assertEquals(1, all.get(0).getActionList().size());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAutoAddsTheActionPickedInTheChooser() {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        AddAutoActivity activity = open(AddAutoActivity.class, new Intent());
        activity.findViewById(R.id.id_add_action).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        ListView groups = chooser.findViewById(R.id.id_group_listview);
        groups.getAdapter().getView(1, null, groups).performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = chooser.findViewById(R.id.id_listview);
        android.support.v7.widget.RecyclerView actions = activity.findViewById(R.id.id_action_listview);
        for (int i = 0; i < choices.getAdapter().getCount() && actions.getAdapter().getItemCount() == 0; i++) {
            View row = choices.getAdapter().getView(i, null, choices);
            row.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, actions.getAdapter().getItemCount());
    }

    @Test
    public void groupManagerAddsANamedGroup() {
        int before = GroupBeanSqlUtil.getInstance().searchAll().size();
        AutoGroupManagerActivity activity = open(AutoGroupManagerActivity.class, new Intent());
        menu(activity, R.id.id_title_bar);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("工作");
        ViewGroup buttons = dialog.findViewById(R.id.id_my_buttomview);
        buttons.getChildAt(2).performClick();
        assertEquals(before + 1, GroupBeanSqlUtil.getInstance().searchAll().size());
    }
    private static AutoBean saveAuto(String id, String name, String groupID) {
        AutoBean auto = new AutoBean(null, id, "", name, "", "", groupID, "", 1, false, true, false, "t", "", "", 0,
                null, null, new ArrayList<ActionBean>(), false, "");
        AutoBeanSqlUtil.getInstance().add(auto);
        return auto;
    }

    @Test
    public void groupListMovesARemovedShortcutToTheDefaultGroup() {
        GroupBeanSqlUtil.getInstance().add(new GroupBean(null, "g1", "工作", 1, "t", ""));
        saveAuto("a1", "打卡", "g1");
        AutoGroupListActivity activity = open(AutoGroupListActivity.class, new Intent().putExtra("groupID", "g1"));
        ListView list = activity.findViewById(R.id.id_listview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.id_del).performClick();
        assertEquals("666", AutoBeanSqlUtil.getInstance().searchByID("a1").getGroupID());
    }

    @Test
    public void groupListImportOffersTheShortcutsOutsideTheGroupAndMovesTheChosenIn() {
        GroupBeanSqlUtil.getInstance().add(new GroupBean(null, "g1", "工作", 1, "t", ""));
        saveAuto("a1", "打卡", "666");
        saveAuto("a2", "签到", "666");
        AutoGroupListActivity activity = open(AutoGroupListActivity.class, new Intent().putExtra("groupID", "g1"));
        menu(activity, R.id.id_title_bar);
        ListView offered = ShadowDialog.getLatestDialog().findViewById(R.id.id_listivew);
        assertEquals(2, offered.getAdapter().getCount());
        offered.getAdapter().getView(0, null, offered).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_my_buttomview)).getChildAt(2).performClick();
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAllByGroup("g1").size());
        assertEquals(1, ((ListView) activity.findViewById(R.id.id_listview)).getAdapter().getCount());
    }

    @Test
    public void sortListShowsTheShortcutsAndItsMenuOpensTheEditor() {
        saveAuto("a1", "一", "666");
        saveAuto("a2", "二", "666");
        SortAutoListActivity activity = open(SortAutoListActivity.class, new Intent());
        assertEquals(2, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        menu(activity, R.id.id_yideng168_title_bar);
        assertEquals(AddAutoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setVibraryListsTheStoredVariables() {
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "v1", "次数", "int", "3", "t", ""));
        SetVibraryActivity activity = open(SetVibraryActivity.class, new Intent());
        assertEquals(1, ((ListView) activity.findViewById(R.id.id_listview)).getAdapter().getCount());
    }

    @Test
    public void autoSettingSwitchStoresTheFrontServiceChoice() {
        AutoSettingActivity activity = open(AutoSettingActivity.class, new Intent());
        ViewGroup row = activity.findViewById(R.id.id_remote_service_layout);
        boolean before = DataUtil.getFrontService(activity);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof android.widget.CompoundButton) row.getChildAt(i).performClick();
        }
        assertEquals(!before, DataUtil.getFrontService(activity));
    }
}
