package com.zenmeza.ycjiejin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.Activity.HomeMainActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.ActionBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.ExecuteBean;
import com.zenmeza.ycjiejin.Bean.SQL.SearchBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.XyProBean.Msg.SearchMsgListBeanRes;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.TestApp;
import com.zenmeza.ycjiejin.Store.Adapter.MsgAdapter;
import com.zenmeza.ycjiejin.Store.Adapter.ShareAdapter;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.FileUtils;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ImgUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The store against the server stand-in, which runs once per test JVM and is left running (a test of
 * another part that needs it finds its address in the system property "ycjiejin.url").
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private MyApp app;
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    @Before
    public void setUp() throws Exception {
        app = TestApp.install();
        DataUtil.setHasShowGuide(app, true);
        DataUtil.setFisrtData(app, false);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(FirstActivity.class).setup();
    }

    @Test
    public void sharedShortcutIsFoundByCategoryAndNameAndDownloadedByAnother() throws Exception {
        ActivityController<HomeMainActivity> home = Robolectric.buildActivity(HomeMainActivity.class).setup();
        AutoBean original = shortcut(null, "Tune " + run, ImgUtil.bitmapToString(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        StoreListActivity store = openStore(home.get());
        View menu = ((ViewGroup) store.findViewById(R.id.id_title_bar)).getChildAt(2);
        logIn("a" + run, menu::performClick);
        menu.performClick();
        clickMenu(0);
        agree();
        DesignUploadActivity upload = Robolectric.buildActivity(DesignUploadActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ((EditText) upload.findViewById(R.id.id_edit_detail)).setText("Plays a tune");
        ((ViewGroup) upload.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        waitFor(upload::isFinishing);

        AutoBeanSqlUtil.getInstance().delByID(original.getAutoID());
        shortcut(original.getId(), "Mine " + run, "");
        store = openStore(home.get());
        ((ViewPager) store.findViewById(R.id.id_viewpager)).setCurrentItem(MarketEnum.TOOL.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tools = store.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + MarketEnum.TOOL.ordinal()).getView().findViewById(R.id.recyclerView);
        waitFor(() -> names(tools).contains(original.getAutoName()));
        String icon = find(original.getAutoName()).get(0).getFile_img_url().replace(" ", "%20");
        URL image = new URL(HttpUtilXYPro.URL + "images/" + app.getPackageName() + "/" + icon);
        assertEquals(200, ((HttpURLConnection) image.openConnection()).getResponseCode());

        store.findViewById(R.id.bt_search).performClick();
        SearchMarketActivity search = Robolectric.buildActivity(SearchMarketActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.id_search_edit)).setText("Tune " + run);
        search.findViewById(R.id.id_search_search).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> names(found).equals(Collections.singletonList(original.getAutoName())));
        GridView hot = Robolectric.buildActivity(SearchMarketActivity.class).setup().get().findViewById(R.id.id_hot_gridview);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        List<String> hotWords = new ArrayList<>();
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            hotWords.add(((TextView) hot.getAdapter().getView(i, null, hot).findViewById(R.id.id_name)).getText().toString());
        }
        assertTrue(hotWords.toString(), hotWords.contains("Tune " + run));
        holder(found, 0).itemView.findViewById(R.id.id_down).performClick();
        DataDetailActivity detail = Robolectric.buildActivity(DataDetailActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        View down = detail.findViewById(R.id.id_down);
        logIn("b" + run, down::performClick);
        down.performClick();
        agree();
        waitFor(detail::isFinishing);

        AutoBean downloaded = AutoBeanSqlUtil.getInstance().searchByID(original.getAutoID());
        original.setId(null);
        downloaded.setId(null);
        assertEquals(new Gson().toJson(original), new Gson().toJson(downloaded));
        home.pause().resume();
        List<String> grid = names(home.get().findViewById(R.id.recycler_view));
        assertTrue(grid.toString(), grid.containsAll(Arrays.asList(original.getAutoName(), "Mine " + run)));
    }

    @Test
    public void eleventhUploadIsRefusedButAnUpdateIsNot() throws Exception {
        Activity activity = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        logIn("c" + run, () -> MyApp.getInstance().checkLogin(activity));
        List<AutoBean> ten = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            ten.add(shortcut("Nr" + i + " " + run));
            assertEquals("", upload(activity, ten.get(i - 1), ""));
        }
        AutoBean eleventh = shortcut("Nr11 " + run);
        assertTrue(upload(activity, eleventh, "").contains("10"));
        DataUtil.scriptBean = null;
        DesignUploadActivity screen = Robolectric.buildActivity(DesignUploadActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.id_edit_detail)).setText("one more");
        ((ViewGroup) screen.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "超出10个捷径".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));

        FileBean[] first = new FileBean[1];
        HttpUtilXYPro.getInstance().searchOneFile(ten.get(0).getAutoID(), (ok, msg, file) -> first[0] = file);
        waitFor(() -> first[0] != null);
        DataUtil.scriptBean = first[0];
        Intent edit = new Intent(app, DesignUploadActivity.class).putExtra("autoID", ten.get(0).getAutoID());
        DesignUploadActivity update = Robolectric.buildActivity(DesignUploadActivity.class, edit).setup().get();
        ((ViewGroup) update.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        waitFor(update::isFinishing);

        ShareSelfActivity mine = Robolectric.buildActivity(ShareSelfActivity.class).setup().get();
        RecyclerView own = mine.findViewById(R.id.recyclerView);
        waitFor(() -> own.getAdapter() != null && own.getAdapter().getItemCount() == 10);
        holder(own, 0).itemView.findViewById(R.id.id_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> own.getAdapter().getItemCount() == 9);
        assertEquals("", upload(activity, eleventh, ""));
    }

    @Test
    public void editingAShareThatHasNoTypeOffersTool() {
        AutoBean auto = shortcut("Untyped " + run);
        FileBean stored = new FileBean();
        stored.setFile_id(auto.getAutoID());
        DataUtil.scriptBean = stored;
        DesignUploadActivity edit = Robolectric.buildActivity(DesignUploadActivity.class).setup().get();
        DataUtil.scriptBean = null;
        assertEquals(MarketEnum.TOOL.getShareTypeName(), ((TextView) edit.findViewById(R.id.id_share_type)).getText().toString());
        assertEquals(auto.getAutoName(), ((TextView) edit.findViewById(R.id.id_name)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneDownloads() throws Exception {
        Activity activity = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        logIn("d" + run, () -> MyApp.getInstance().checkLogin(activity));
        AutoBean locked = shortcut("Locked " + run);
        assertEquals("", upload(activity, locked, FileUtils.encode("secret")));
        AutoBeanSqlUtil.getInstance().delByID(locked.getAutoID());
        logIn("e" + run, () -> MyApp.getInstance().checkLogin(activity));
        FileBean file = find(locked.getAutoName()).get(0);
        String[] result = new String[1];
        for (String password : new String[]{"guess", "secret"}) {
            ShareUtils.getInstance().downShareFile(activity, file, (ok, msg) -> result[0] = ok + msg);
            Dialog ask = ShadowDialog.getLatestDialog();
            ((EditText) ask.findViewById(R.id.editText)).setText(password);
            ((ViewGroup) ask.findViewById(R.id.id_my_buttomview)).getChildAt(2).performClick();
            if (password.equals("guess")) {
                assertEquals("false密码错误！", result[0]);
                assertNull(AutoBeanSqlUtil.getInstance().searchByID(locked.getAutoID()));
            }
        }
        agree();
        waitFor(() -> AutoBeanSqlUtil.getInstance().searchByID(locked.getAutoID()) != null);
    }

    @Test
    public void commentIsListedAndDeletedOnlyByItsWriter() throws Exception {
        Activity activity = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        logIn("f" + run, () -> MyApp.getInstance().checkLogin(activity));
        AutoBean shared = shortcut("Talked " + run);
        upload(activity, shared, "");
        String fileId = find(shared.getAutoName()).get(0).getFile_id();
        logIn("g" + run, () -> MyApp.getInstance().checkLogin(activity));
        ShareAdapter cards = new ShareAdapter(activity, false, find(shared.getAutoName()));
        RecyclerView.ViewHolder card = cards.createViewHolder(new RecyclerView(activity), 0);
        cards.bindViewHolder(card, 0);
        card.itemView.findViewById(R.id.id_msg_layout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_send) != null);
        Dialog talk = ShadowDialog.getLatestDialog();
        ((EditText) talk.findViewById(R.id.id_edit)).setText("Nice one");
        ((RatingBar) talk.findViewById(R.id.id_ratingbar)).setRating(4);
        talk.findViewById(R.id.id_send).performClick();
        waitFor(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));

        logIn("f" + run, () -> MyApp.getInstance().checkLogin(activity));
        List<SearchMsgListBeanRes.DataBean> listed = comments(fileId);
        assertEquals("Nice one", listed.get(0).getComment_msg());
        assertEquals(4, listed.get(0).getComment_start());
        assertEquals(View.GONE, new MsgAdapter(activity, listed).getView(0, null, null).findViewById(R.id.id_del).getVisibility());
        String[] refused = new String[1];
        HttpUtilXYPro.getInstance().delMsg(fileId, listed.get(0).getComment_id(), (ok, msg) -> refused[0] = ok + msg);
        waitFor(() -> refused[0] != null);
        assertTrue(refused[0], refused[0].startsWith("false"));
        assertEquals(1, comments(fileId).size());

        logIn("g" + run, () -> MyApp.getInstance().checkLogin(activity));
        List<SearchMsgListBeanRes.DataBean> own = comments(fileId);
        View row = new MsgAdapter(activity, own).getView(0, null, null);
        row.findViewById(R.id.id_del).performClick();
        waitFor(own::isEmpty);
        assertTrue(comments(fileId).isEmpty());
    }

    @Test
    public void emptySearchIsRefused() throws Exception {
        SearchMarketActivity search = Robolectric.buildActivity(SearchMarketActivity.class).setup().get();
        int history = SearchBeanSqlUtil.getInstance().searchAll().size();
        ((EditText) search.findViewById(R.id.id_search_edit)).setText("   ");
        search.findViewById(R.id.id_search_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(history, SearchBeanSqlUtil.getInstance().searchAll().size());
        String[] answer = new String[1];
        HttpUtilXYPro.getInstance().searchByName(" ", (ok, msg, files) -> answer[0] = ok + msg);
        waitFor(() -> answer[0] != null);
        assertFalse(answer[0], answer[0].startsWith("true"));
    }

    private AutoBean shortcut(String name) {
        return shortcut(null, name, "");
    }

    private AutoBean shortcut(Long id, String name, String icon) {
        ActionBean action = new ActionBean(UUID.randomUUID().toString(), "ACTION_CLICK_PLUS", "click", "", 500, true, 0, "t", true, true, new DetailBean(), "");
        AutoBean auto = new AutoBean(id, UUID.randomUUID().toString(), "", name, icon, "", "666", "", 1, false, true, false,
                "2026-01-01", "", "", 0, new ExecuteBean("Hand", "manual", "", "", true), new ArrayList<String>(),
                new ArrayList<>(Collections.singletonList(action)), false, "#FF8800");
        AutoBeanSqlUtil.getInstance().add(auto);
        return AutoBeanSqlUtil.getInstance().searchByID(auto.getAutoID());
    }

    private StoreListActivity openStore(HomeMainActivity home) {
        home.findViewById(R.id.layout_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_store).performClick();
        return Robolectric.buildActivity(StoreListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Becomes this user of the device, then logs in by device from the login menu the trigger opens. */
    private void logIn(String user, Runnable trigger) throws Exception {
        FileUtils.saveIDFile(user);
        DataUtil.setUserID(app, user);
        DataUtil.setSessionID(app, "");
        ShadowToast.reset();
        trigger.run();
        clickMenu(1);
        waitFor(() -> "登录本机成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void clickMenu(int index) {
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.id_gridview);
        grid.getAdapter().getView(index, null, grid).performClick();
    }

    /** Ticks the consent box of the latest share notice and confirms it. */
    private static void agree() {
        Dialog tip = ShadowDialog.getLatestDialog();
        ((CheckBox) tip.findViewById(R.id.id_checkbox)).setChecked(true);
        tip.findViewById(R.id.tv_sure).performClick();
    }

    private static String upload(Activity activity, AutoBean auto, String password) throws Exception {
        String[] result = new String[1];
        HttpUtilXYPro.getInstance().uploadShareFile(activity, auto.getAutoID(), MarketEnum.TOOL.toString(), "", "intro", password, 0,
                (ok, msg, path) -> result[0] = ok ? "" : msg);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    private static List<FileBean> find(String name) throws Exception {
        List<List<FileBean>> result = new ArrayList<>();
        HttpUtilXYPro.getInstance().searchByName(name, (ok, msg, files) -> result.add(files));
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }

    private static List<SearchMsgListBeanRes.DataBean> comments(String fileId) throws Exception {
        List<List<SearchMsgListBeanRes.DataBean>> result = new ArrayList<>();
        HttpUtilXYPro.getInstance().searchMsgList(fileId, (ok, msg, data) -> result.add(data));
        waitFor(() -> !result.isEmpty());
        return result.get(0);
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
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
