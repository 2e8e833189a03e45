package com.zenmeza.ycjiejin.ActionSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.DefaultItemTouchHelper;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.ActionEnum;
import com.zenmeza.ycjiejin.ActionSDK.Enum.GroupEnum;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.Base.FloatEnum;
import com.zenmeza.ycjiejin.BaseThread.RunSupport;
import com.zenmeza.ycjiejin.Bean.DoAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.View.MyButtomView;
import com.zenmeza.ycjiejin.View.PointView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The job "build and edit a shortcut": from the home screen's add button through the floating
 * editor, the action picker and the per-action editors to the saved row, and back in to redefine.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildShortcutTest {
    private Application app;
    private HomeMainActivity home;

    @Before
    public void startFromLauncher() throws Exception {
        app = TestApp.install();
        DataUtil.setHasShowGuide(app, true);
        DataUtil.setFisrtData(app, false);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(FirstActivity.class).setup();
        home = Robolectric.buildActivity(HomeMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
    }

    @Test
    public void tapAndDelayedToastAreSavedAndRedefinedInPlace() {
        openNewShortcut();
        pick(GroupEnum.ACTION, ActionEnum.ACTION_CLICK_PLUS);
        View pointOverlay = FloatEnum.pointPlusView.getView();
        assertTrue(onScreen(pointOverlay));
        click(pointOverlay.findViewById(R.id.id_sure));

        pick(GroupEnum.TIP, ActionEnum.TIP_TOAST);
        Dialog toast = ShadowDialog.getLatestDialog();
        ((EditText) toast.findViewById(R.id.id_edit)).setText("到了");
        click(sureOf(toast));
        setDelay(1, "3", false);

        click(editor().findViewById(R.id.bt_save));
        List<AutoBean> saved = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, saved.size());
        List<ActionBean> actions = saved.get(0).getActionList();
        assertEquals(2, actions.size());
        assertEquals("ACTION_CLICK_PLUS", actions.get(0).getActionType());
        assertEquals(50, actions.get(0).getDetailBean().getDruation());
        assertEquals("TIP_TOAST", actions.get(1).getActionType());
        assertEquals("到了", actions.get(1).getDetailBean().getText());
        assertEquals(3, actions.get(1).getDelayTime());
        assertFalse(actions.get(1).isMsUnit());
        idle();
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());

        // Redefine (long press on the tile's more button): the editor reopens with the saved
        // actions, and a deleted one is gone after saving.
        layOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_more).performLongClick();
        idle();
        assertEquals(2, actionList().getAdapter().getItemCount());
        click(row(0).findViewById(R.id.id_del));
        click(editor().findViewById(R.id.bt_save));
        saved = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, saved.size());
        assertEquals("TIP_TOAST", saved.get(0).getActionList().get(0).getActionType());
        assertEquals(1, saved.get(0).getActionList().size());
    }

    @Test
    public void draggingARowChangesTheSavedOrder() {
        openNewShortcut();
        pick(GroupEnum.ACTION, ActionEnum.ACTION_BACK);
        pick(GroupEnum.ACTION, ActionEnum.ACTION_HOME);
        SwipeMenuRecyclerView list = actionList();
        row(0);
        OnItemMoveListener drag = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof DefaultItemTouchHelper) {
                drag = ((DefaultItemTouchHelper) list.getItemDecorationAt(i)).getOnItemMoveListener();
            }
        }
        drag.onItemMove(list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));

        click(editor().findViewById(R.id.bt_save));
        List<ActionBean> actions = AutoBeanSqlUtil.getInstance().searchAll().get(0).getActionList();
        assertEquals("ACTION_HOME", actions.get(0).getActionType());
        assertEquals(0, actions.get(0).getSortNum());
        assertEquals("ACTION_BACK", actions.get(1).getActionType());
        assertEquals(1, actions.get(1).getSortNum());
    }

    @Test
    public void deleteOnARowMovedByADragRemovesThatRow() {
        openNewShortcut();
        pick(GroupEnum.ACTION, ActionEnum.ACTION_BACK);
        pick(GroupEnum.ACTION, ActionEnum.ACTION_HOME);
        SwipeMenuRecyclerView list = actionList();
        row(0);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof DefaultItemTouchHelper) {
                ((DefaultItemTouchHelper) list.getItemDecorationAt(i)).getOnItemMoveListener()
                        .onItemMove(list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
            }
        }
        click(row(0).findViewById(R.id.id_del));

        click(editor().findViewById(R.id.bt_save));
        List<ActionBean> actions = AutoBeanSqlUtil.getInstance().searchAll().get(0).getActionList();
        assertEquals(1, actions.size());
        assertEquals("ACTION_BACK", actions.get(0).getActionType());
    }

    @Test
    public void saveWithNoActionKeepsTheEditorForTheFirstAction() {
        openNewShortcut();
        click(editor().findViewById(R.id.bt_save));
        assertTrue(onScreen(editor()));
        assertTrue(AutoBeanSqlUtil.getInstance().searchAll().isEmpty());

        pick(GroupEnum.ACTION, ActionEnum.ACTION_BACK);
        click(editor().findViewById(R.id.bt_save));
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void actionsInsertedOrAddedAfterADeleteRunInTheShownOrder() {
        openNewShortcut();
        for (ActionEnum action : new ActionEnum[]{ActionEnum.ACTION_BACK, ActionEnum.ACTION_HOME, ActionEnum.ACTION_RECENT, ActionEnum.ACTION_POWER}) {
            pick(GroupEnum.ACTION, action);
        }
        click(row(0).findViewById(R.id.id_del));
        // The picker steps aside while a point is picked on the screen.
        assertFalse(insertBefore(2, ActionEnum.ACTION_CLICK_PLUS).isShowing());
        click(FloatEnum.pointPlusView.getView().findViewById(R.id.id_cancel));
        assertEquals(3, actionList().getAdapter().getItemCount());
        insertBefore(2, ActionEnum.ACTION_NOTIC_DOWN);
        pick(GroupEnum.ACTION, ActionEnum.ACTION_NOTIC_UP);

        click(editor().findViewById(R.id.bt_save));
        List<ActionBean> actions = AutoBeanSqlUtil.getInstance().searchAll().get(0).getActionList();
        AutoUtils.sortList(actions);
        List<String> types = new ArrayList<>();
        for (ActionBean action : actions) {
            types.add(action.getActionType());
        }
        assertEquals(Arrays.asList("ACTION_HOME", "ACTION_RECENT", "ACTION_NOTIC_DOWN", "ACTION_POWER", "ACTION_NOTIC_UP"), types);
    }

    @Test
    public void delayIsKeptInMillisecondsOrSecondsAndAnEmptyOneIsRefused() {
        openNewShortcut();
        pick(GroupEnum.ACTION, ActionEnum.ACTION_BACK);
        setDelay(0, "500", true);
        TextView shown = row(0).findViewById(R.id.id_time);
        assertEquals("500" + app.getString(R.string.ms_), shown.getText().toString());
        setDelay(0, "", false);
        shown = row(0).findViewById(R.id.id_time);
        assertEquals("500" + app.getString(R.string.ms_), shown.getText().toString());
        setDelay(0, "2", false);

        click(editor().findViewById(R.id.bt_save));
        ActionBean saved = AutoBeanSqlUtil.getInstance().searchAll().get(0).getActionList().get(0);
        assertEquals(2, saved.getDelayTime());
        assertFalse(saved.isMsUnit());
    }

    @Test
    public void vipActionIsRefusedUntilPaid() {
        openNewShortcut();
        pick(GroupEnum.LOGIC, ActionEnum.LOGIC_FOR);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask.findViewById(R.id.bt_vip));
        assertTrue(ask.isShowing());
        assertEquals(0, actionList().getAdapter().getItemCount());

        // Paid (set here by the test): the editor, left hidden by the refusal, is opened again
        // from the home screen and the action now goes through.
        DataUtil.setVip(app, true);
        ask.dismiss();
        openNewShortcut();
        pick(GroupEnum.LOGIC, ActionEnum.LOGIC_FOR);
        Dialog editorDialog = ShadowDialog.getLatestDialog();
        ((EditText) editorDialog.findViewById(R.id.edit_num)).setText("4");
        click(sureOf(editorDialog));
        assertEquals(1, actionList().getAdapter().getItemCount());
    }

    @Test
    public void loopKeepsTheActionPickedIntoItsList() {
        DataUtil.setVip(app, true);
        openNewShortcut();
        pick(GroupEnum.LOGIC, ActionEnum.LOGIC_FOR);
        Dialog loop = ShadowDialog.getLatestDialog();
        ((EditText) loop.findViewById(R.id.edit_num)).setText("3");
        click(loop.findViewById(R.id.id_add_if));
        Dialog inner = ShadowDialog.getLatestDialog();
        click(rowNamed(inner.findViewById(R.id.id_group_listview), GroupEnum.ACTION.getGroupName()));
        click(rowNamed(inner.findViewById(R.id.id_listview), ActionEnum.ACTION_BACK.getActionName()));
        assertFalse(inner.isShowing());
        assertTrue(loop.isShowing());
        click(sureOf(loop));

        click(editor().findViewById(R.id.bt_save));
        ActionBean saved = AutoBeanSqlUtil.getInstance().searchAll().get(0).getActionList().get(0);
        assertEquals(3, saved.getDetailBean().getRepeat());
        assertEquals("ACTION_BACK", saved.getDetailBean().getActionBeanList().get(0).getActionType());
    }

    @Test
    public void editorRefusesAnEmptyRequiredField() {
        openNewShortcut();
        pick(GroupEnum.TIP, ActionEnum.TIP_TOAST);
        Dialog toast = ShadowDialog.getLatestDialog();
        click(sureOf(toast));
        assertTrue(toast.isShowing());
        assertEquals(0, actionList().getAdapter().getItemCount());
    }

    @Test
    public void emptyWebAddressKeepsItsDialogAndACancelledEditorLeavesThePicker() {
        openNewShortcut();
        Dialog picker = pick(GroupEnum.TOOL, ActionEnum.TOOL_WEB);
        Dialog web = ShadowDialog.getLatestDialog();
        click(sureOf(web));
        assertTrue(web.isShowing());
        ((EditText) web.findViewById(R.id.editText)).setText("https://example.org");
        click(sureOf(web));
        assertFalse(web.isShowing());
        assertFalse(picker.isShowing());
        assertTrue(onScreen(editor()));
        assertEquals(1, actionList().getAdapter().getItemCount());

        picker = pick(GroupEnum.TIP, ActionEnum.TIP_TOAST);
        Dialog toast = ShadowDialog.getLatestDialog();
        click(((ViewGroup) sureOf(toast).getParent()).getChildAt(0));
        assertFalse(toast.isShowing());
        assertTrue(picker.isShowing());
        click(picker.findViewById(R.id.id_cancel));
        assertTrue(onScreen(editor()));
        assertEquals(1, actionList().getAdapter().getItemCount());
    }

    @Test
    public void floatingEditorAndPointMarkerAnswerRealTouches() {
        openNewShortcut();
        click(editor().findViewById(R.id.bt_add_action));
        choose(ShadowDialog.getLatestDialog(), GroupEnum.ACTION, ActionEnum.ACTION_CLICK_PLUS);
        PointView marker = FloatEnum.pointPlusView.getView().findViewById(R.id.id_pointview);
        int x = marker.getCententX();
        int y = marker.getCententY();
        RunSupport.touch(marker, 30, -100);
        assertEquals(x + 30, marker.getCententX());
        assertEquals(y - 100, marker.getCententY());
        click(FloatEnum.pointPlusView.getView().findViewById(R.id.id_sure));

        click(editor().findViewById(R.id.bt_save));
        List<AutoBean> saved = AutoBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, saved.size());
        assertEquals(x + 30, saved.get(0).getActionList().get(0).getDetailBean().getPointX0());
    }

    @Test
    public void aDragOnTheActionListScrollsItOnceItCanAndLeavesTheEditorInPlace() {
        openNewShortcut();
        for (int i = 0; i < 30 && !actionList().canScrollVertically(1); i++) {
            pick(GroupEnum.ACTION, ActionEnum.ACTION_BACK);
        }
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) editor().getRootView().getLayoutParams();
        int top = at.y;
        RunSupport.touch(actionList().getChildAt(1).findViewById(R.id.id_name), 0, -100);
        assertEquals(top, at.y);
        assertTrue(actionList().computeVerticalScrollOffset() > 0);
        // The list shrinks to leave the editor's buttons on screen.
        click(editor().findViewById(R.id.bt_save));
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void aRowsEditorEndsOnTheFloatingEditorAndStepsItAsideForAPick() {
        openNewShortcut();
        pick(GroupEnum.ACTION, ActionEnum.ACTION_CLICK_PLUS);
        click(FloatEnum.pointPlusView.getView().findViewById(R.id.id_sure));
        Dialog edit = editRow(0);
        click(((ViewGroup) sureOf(edit).getParent()).getChildAt(0));
        assertFalse(edit.isShowing());
        assertTrue(onScreen(editor()));

        edit = editRow(0);
        click(edit.findViewById(R.id.chose_point));
        assertFalse(onScreen(editor()));
        click(FloatEnum.pointPlusView.getView().findViewById(R.id.id_sure));
        assertTrue(onScreen(editor()));
        ((EditText) edit.findViewById(R.id.edit_repeat)).setText("4");
        click(sureOf(edit));
        assertTrue(onScreen(editor()));
        click(editor().findViewById(R.id.bt_save));
        assertEquals(4, AutoBeanSqlUtil.getInstance().searchAll().get(0).getActionList().get(0).getDetailBean().getRepeat());
    }

    @Test
    public void severalPointsOverlayStepsThePickerAsideAndBringsItBack() {
        DataUtil.setVip(app, true);
        openNewShortcut();
        Dialog picker = pick(GroupEnum.ACTION, ActionEnum.ACTION_CLICK_POINTS);
        View points = FloatEnum.pointListView.getView();
        assertTrue(onScreen(points));
        assertFalse(picker.isShowing());
        click(points.findViewById(R.id.id_cancel));
        assertTrue(onScreen(editor()));

        picker = pick(GroupEnum.ACTION, ActionEnum.ACTION_CLICK_POINTS);
        assertFalse(picker.isShowing());
        click(points.findViewById(R.id.id_sure));
        assertTrue(picker.isShowing());
        click(sureOf(ShadowDialog.getLatestDialog()));
        assertEquals(1, actionList().getAdapter().getItemCount());
    }

    /** The row's menu item "edit attributes" opens the action's editor. */
    private Dialog editRow(int position) {
        click(row(position));
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        click(menu.getAdapter().getView(0, null, menu));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void filterByExactTextBuiltInTheEditorTurnsTheFoundSwitchOnAndOff() throws Exception {
        openNewShortcut();
        // On "WLAN", off "蓝牙", then on "蓝牙", which the run finds still on and leaves alone.
        ActionEnum[] actions = {ActionEnum.VIEW_CHECKED, ActionEnum.VIEW_UNCHECKED, ActionEnum.VIEW_CHECKED};
        String[] texts = {"WLAN", "蓝牙", "蓝牙"};
        for (int i = 0; i < actions.length; i++) {
            pick(GroupEnum.VIEW, actions[i]);
            Dialog editor = ShadowDialog.getLatestDialog();
            ((EditText) editor.findViewById(R.id.view_id)).setText("switch");
            chooseFilter(editor, 1);
            ((EditText) editor.findViewById(R.id.limit_edit)).setText(texts[i]);
            click(sureOf(editor));
        }
        click(editor().findViewById(R.id.bt_save));
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo wifi = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo bluetooth = AccessibilityNodeInfo.obtain();
        for (AccessibilityNodeInfo node : Arrays.asList(wifi, bluetooth)) {
            node.setViewIdResourceName("com.settings:id/switch");
            node.setCheckable(true);
            node.setClickable(true);
            shadowOf(root).addChild(node);
        }
        wifi.setText("WLAN");
        bluetooth.setText("蓝牙");
        bluetooth.setChecked(true);

        runSaved(root);
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(wifi).getPerformedActions());
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(bluetooth).getPerformedActions());
    }

    @Test
    public void filterByIndexOnATextTapIsSavedAndTapsThatMatch() throws Exception {
        openNewShortcut();
        pick(GroupEnum.TEXT, ActionEnum.TEXT_CLICK);
        Dialog editor = ShadowDialog.getLatestDialog();
        for (int field : new int[]{R.id.text, R.id.text_repeat, R.id.text_time, R.id.text_offset_x, R.id.text_offset_y}) {
            ((EditText) editor.findViewById(field)).setText(field == R.id.text ? "OK" : "1");
        }
        chooseFilter(editor, 2);
        ((EditText) editor.findViewById(R.id.limit_edit)).setText("2");
        click(sureOf(editor));
        click(editor().findViewById(R.id.bt_save));
        DetailBean saved = AutoBeanSqlUtil.getInstance().searchAll().get(0).getActionList().get(0).getDetailBean();
        assertEquals(2, saved.getViewLimitType());
        assertEquals("2", saved.getViewLimitValue());
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        for (int top : new int[]{0, 100}) {
            AccessibilityNodeInfo ok = AccessibilityNodeInfo.obtain();
            ok.setText("OK");
            ok.setBoundsInScreen(new Rect(0, top, 100, top + 50));
            shadowOf(root).addChild(ok);
        }

        List<ShadowAccessibilityService.GestureDispatch> gestures = runSaved(root).getGesturesDispatched();
        assertEquals(1, gestures.size());
        RectF at = new RectF();
        gestures.get(0).description().getStroke(0).getPath().computeBounds(at, true);
        assertEquals(new RectF(51, 126, 51, 126), at);
    }

    private void openNewShortcut() {
        click(home.findViewById(R.id.layout_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_add));
        assertTrue(onScreen(editor()));
    }

    /** Taps the add button of the floating editor, then the group and the action in the picker. */
    private Dialog pick(GroupEnum group, ActionEnum action) {
        click(editor().findViewById(R.id.bt_add_action));
        return choose(ShadowDialog.getLatestDialog(), group, action);
    }

    private Dialog choose(Dialog picker, GroupEnum group, ActionEnum action) {
        assertTrue(picker.isShowing());
        click(rowNamed(picker.findViewById(R.id.id_group_listview), group.getGroupName()));
        click(rowNamed(picker.findViewById(R.id.id_listview), action.getActionName()));
        return picker;
    }

    /** The row's menu item "insert action" puts the action picked from the ACTION group before the row. */
    private Dialog insertBefore(int position, ActionEnum action) {
        click(row(position));
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        click(menu.getAdapter().getView(2, null, menu));
        return choose(ShadowDialog.getLatestDialog(), GroupEnum.ACTION, action);
    }

    private View rowNamed(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, new FrameLayout(app));
            TextView label = row.findViewById(R.id.id_name);
            if (label != null && name.equals(label.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens an editor's filter dropdown and taps its entry at this position. */
    private static void chooseFilter(Dialog editor, int position) {
        click(editor.findViewById(R.id.limit_spinner));
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position));
        idle();
        assertEquals(position, ((Spinner) editor.findViewById(R.id.limit_spinner)).getSelectedItemPosition());
    }

    /** Connects the accessibility service over this screen and runs the saved shortcut to its end. */
    private static ShadowAccessibilityService runSaved(AccessibilityNodeInfo root) throws Exception {
        ShadowAccessibilityService service = shadowOf(RunSupport.connect());
        service.setRootInActiveWindow(root);
        try {
            EventBus.getDefault().post(new DoAutoBean(ActionData.DOAUTO_TYPE_START, AutoBeanSqlUtil.getInstance().searchAll().get(0)));
            assertTrue(RunSupport.waitFor(RunSupport::idle, 10000));
        } finally {
            RunSupport.finish();
        }
        return service;
    }

    private void setDelay(int position, String value, boolean ms) {
        click(row(position).findViewById(R.id.id_time_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(value);
        ((CheckBox) dialog.findViewById(R.id.tv_check)).setChecked(ms);
        click(dialog.findViewById(R.id.tv_sure));
    }

    /** The overlay's content and the window the floating-view stand-in wraps it in are both visible. */
    private static boolean onScreen(View overlay) {
        return overlay.getVisibility() == View.VISIBLE && ((View) overlay.getParent()).getVisibility() == View.VISIBLE;
    }

    private View editor() {
        return FloatEnum.addActionView.getView();
    }

    private SwipeMenuRecyclerView actionList() {
        return editor().findViewById(R.id.id_action_listview);
    }

    private View row(int position) {
        SwipeMenuRecyclerView list = actionList();
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    private static View sureOf(Dialog dialog) {
        return findSure(dialog.getWindow().getDecorView());
    }

    private static View findSure(View view) {
        if (view instanceof MyButtomView) {
            return ((ViewGroup) view).getChildAt(2);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findSure(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view where it stands on screen, scrolled into sight as a user would; a row built off the list is clicked. */
    private static void click(View view) {
        assertNotNull(view);
        if (view.isAttachedToWindow()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            RunSupport.touch(view, 0, 0);
        } else {
            view.performClick();
        }
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
