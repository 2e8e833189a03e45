/*
 * Lets the user choose actions to bind, sorted by GroupEnum. The left list shows every group, and
 * tapping one refills the right list through showListView. The APP group loads installed apps on a
 * background thread and shows them in AppAdapter, with a search box that filters by app name or
 * package. Any other group lists the ActionEnum values of that group in BindAdapter. Each tap adds
 * or removes a BindBean through BindBeanSqlUtil, and non-VIP users are held to six bound entries.
 * mGroupEnumChose is shared by the group list, the app loader's callback and showListView.
 */
package com.zenmeza.ycjiejin.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.BallSDK.ActionEnum;
import com.zenmeza.ycjiejin.BallSDK.FloatActionEditSDK;
import com.zenmeza.ycjiejin.BallSDK.GroupEnum;
import com.zenmeza.ycjiejin.Bean.BindBean;
import com.zenmeza.ycjiejin.Bean.BindBeanSqlUtil;
import com.zenmeza.ycjiejin.ActionSDK.Bean.DetailBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.RandomUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ChoseActionActivity extends BaseActivity {

    private final static String TAG = "AppSettingActivity";

    private TitleBarView mIdTitleBar;
    private ListView mIdListview;
    private MyEditView mIdMySearchView;
    /**
     * App list from the most recent APP-group load, still null before the first load ends. The
     * search filter reads this full list, never the adapter's filtered one, so clearing the text
     * brings every app back.
     */
    private List<AppBean> mAppList;
    private TextView mIdLoading;
    private AppAdapter mAppAdapter;
    /**
     * Last text typed in the search box.
     */
    private String mSearchName;
    private ListView mIdGroupListview;
    /**
     * Group whose items the right list shows. showListView and the group row click write it.
     * GropupAdapter reads it to highlight a row, and the app loader's callback reads it to see
     * whether its result is still wanted.
     */
    private GroupEnum mGroupEnumChose;
    /**
     * Every GroupEnum in declaration order; a row position in the group list indexes into this
     * array.
     */
    private GroupEnum[] mAllGroupEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_action);
        initView();
        // Both fields must be set before the group adapter is attached: getCount reads
        // mAllGroupEnums.length, and getView highlights the row equal to mGroupEnumChose.
        mGroupEnumChose = GroupEnum.TOOL;
        mAllGroupEnums = GroupEnum.values();
        mIdGroupListview.setAdapter(new GropupAdapter());
        showListView(mGroupEnumChose);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdGroupListview = (ListView) findViewById(R.id.id_group_listview);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdLoading = (TextView) findViewById(R.id.id_loading);
        mIdMySearchView = (MyEditView) findViewById(R.id.id_my_search_view);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // The menu button goes through finishMethod, which may show an ad before closing.
                // The back button closes straight away.
                finishMethod();
            }
        });

        setSearchView();
    }

    private void setSearchView() {

        mIdMySearchView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String text) {

            }

            @Override
            public void onclick(String text) {

            }
        });

        // Filters the loaded apps without regard to case. Empty text restores the full list. For
        // example, "note" keeps an app whose package is com.example.notes even if its name doesn't
        // match. It works on mAppList and mAppAdapter, which only exist after an APP load, and the
        // search box stays hidden until then.
        mIdMySearchView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String text) {

                mSearchName = text;

                if (TextUtils.isEmpty(mSearchName)) {

                    mAppAdapter.setData(mAppList);

                } else {

                    List<AppBean> dataList = new ArrayList<>();

                    for (AppBean appBean : mAppList) {

                        String appName = appBean.getAppName().toLowerCase();
                        String packageName = appBean.getPackageName().toLowerCase();

                        String searchName = mSearchName.toLowerCase();

                        // Matches when the search text appears anywhere in the lowercased app name
                        // or package name.
                        if (appName.equals(searchName)
                                || appName.contains(searchName)
                                || packageName.equals(searchName)
                                || packageName.contains(searchName)) {

                            dataList.add(appBean);
                        }
                    }

                    mAppAdapter.setData(dataList);

                }
            }

            @Override
            public void onclick(String text) {

            }
        });

    }

    /**
     * Stores the chosen group, then fills the right list. APP shows a loading label and loads apps
     * off the UI thread. Any other group is built at once from the ActionEnum values whose
     * getGroupEnum matches, in declaration order. The parameter hides the field of the same name,
     * so the field is written through this.
     */
    private void showListView(final GroupEnum mGroupEnumChose) {

        this.mGroupEnumChose = mGroupEnumChose;

        if (mGroupEnumChose == GroupEnum.APP) {

            mIdLoading.setVisibility(View.VISIBLE);
            // The search box stays hidden while apps load, so typing can't run the filter against
            // a list that is still being loaded.
            mIdMySearchView.setVisibility(View.GONE);

            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {

                    // The app query runs on the background executor. The result is then used on
                    // the UI thread through runOnUiThread, since views and adapters may only be
                    // touched there.
                    mAppList = YYSDK.getAllApp(MyApp.getContext());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The user may have switched groups while the app list was loading
                            if (ChoseActionActivity.this.mGroupEnumChose == GroupEnum.APP) {

                                mIdLoading.setVisibility(View.GONE);
                                mIdMySearchView.setVisibility(View.VISIBLE);

                                // Each finished load gets a new adapter with the fresh list, so a
                                // search typed before a later reload does not stay applied.
                                mAppAdapter = new AppAdapter(mAppList);
                                mIdListview.setAdapter(mAppAdapter);
                            }
                        }
                    });
                }
            });

        } else {

            mIdLoading.setVisibility(View.GONE);
            mIdMySearchView.setVisibility(View.GONE);

            final List<ActionEnum> actionList = new ArrayList<>();

            for (ActionEnum ae : ActionEnum.values()) {
                if (ae.getGroupEnum() == mGroupEnumChose) {
                    actionList.add(ae);
                }
            }

            // Each group switch builds a new adapter, so the ticks are read again from the
            // database.
            mIdListview.setAdapter(new BindAdapter(actionList));
        }

    }

    /**
     * Closes the activity, and sometimes shows an ad first. If ADSDK.mIsGDT is set, or the user is
     * VIP, it closes at once. Otherwise an ad is only possible when more than one binding exists,
     * and then only when RandomUtil.getRandomNum(1, 3) returns 2. With zero or one bound entries
     * it simply closes.
     */
    private void finishMethod() {

        if (ADSDK.mIsGDT) {
            finish();
            return;
        }

        if (DataUtil.getVip(MyApp.getContext())) {
            finish();
            return;
        }

        if (ADSDK.mIsGDT) {
            finish();

        } else {

            List<BindBean> searchAll = BindBeanSqlUtil.getInstance().searchAll();

            if (searchAll.size() > 1) {

                int num = RandomUtil.getRandomNum(1, 3);

                if (num == 2) {

                    // The activity is finished in the ad callback, whatever result the ad reports,
                    // so it never closes before the ad ends.
                    ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean result) {
                            finish();
                        }
                    });

                } else {
                    finish();
                }

            } else {
                finish();
            }
        }
    }

    /**
     * Right-hand list for the APP group. Each row shows an app and a tick that is set when a
     * binding exists whose ID is the app's package name.
     */
    private class AppAdapter extends BaseAdapter {

        private List<AppBean> mList;

        public AppAdapter(List<AppBean> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a new row for every call without reusing convertView. It asks the database for
         * the bound state of each row as it is drawn.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View itemView = View.inflate(ChoseActionActivity.this, R.layout.iv_bind_app, null);
            final ImageView imgView = (ImageView) itemView.findViewById(R.id.id_img);
            final ImageView checked = (ImageView) itemView.findViewById(R.id.id_checked);
            final ImageView unchecked = (ImageView) itemView.findViewById(R.id.id_unchecked);
            final TextView nameView = (TextView) itemView.findViewById(R.id.id_name);

            final AppBean appBean = mList.get(position);

            Glide.with(MyApp.getContext())
                    .load(appBean.getAppIcon())
                    .into(imgView);

            nameView.setText(appBean.getAppName());

            if (BindBeanSqlUtil.getInstance().searchByID(appBean.getPackageName()) != null) {
                checked.setVisibility(View.VISIBLE);
                unchecked.setVisibility(View.GONE);
            } else {
                checked.setVisibility(View.GONE);
                unchecked.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap toggles the binding. If it is bound, the tap deletes it by package
                    // name. If not, the tap adds it, within the non-VIP limit. Ticks change on
                    // this row only, with no adapter refresh.
                    if (BindBeanSqlUtil.getInstance().searchByID(appBean.getPackageName()) != null) {

                        BindBeanSqlUtil.getInstance().delByID(appBean.getPackageName());
                        checked.setVisibility(View.GONE);
                        unchecked.setVisibility(View.VISIBLE);

                    } else {

                        // Non-VIP users with six or more bindings get a warning toast and the VIP
                        // dialog, and nothing is added. searchAll counts every binding in the
                        // table, including the action bindings that BindAdapter adds.
                        if (!DataUtil.getVip(MyApp.getContext()) &&
                                BindBeanSqlUtil.getInstance().searchAll().size() >= 6) {

                            ToastUtil.warning("非会员最多只能绑定6个动作哦！");
                            LayoutDialogUtil.checkVIP(ChoseActionActivity.this, null);

                            return;
                        }

                        // An APP_OPEN binding's detail only carries the package to open.
                        DetailBean detailBean = new DetailBean();
                        detailBean.setPack_name(appBean.getPackageName());

                        // The ID is the package name, which is what the tick lookup and delete
                        // search by. The count argument is taken before this insert, so it is 3
                        // when three bindings already exist.
                        BindBeanSqlUtil.getInstance().add(new BindBean(
                                null,
                                appBean.getPackageName(),
                                appBean.getAppName(),
                                BindBeanSqlUtil.getInstance().searchAll().size(),
                                TimeUtils.getCurrentTime(),
                                ActionEnum.APP_OPEN,
                                detailBean));

                        checked.setVisibility(View.VISIBLE);
                        unchecked.setVisibility(View.GONE);
                    }

                }
            });

            return itemView;
        }

        /**
         * Swaps in a new list and redraws. The search filter uses this to show its matches or the
         * full list.
         */
        public void setData(List<AppBean> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    /**
     * Right-hand list for every non-APP group. Actions with details open FloatActionEditSDK, and
     * each confirmed edit adds a new binding under a fresh TimeUtils.createID(). Simple actions
     * toggle one binding whose ID is actionEnum.toString().
     */
    private class BindAdapter extends BaseAdapter {

        private List<ActionEnum> mList;

        public BindAdapter(List<ActionEnum> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null list shows as empty rather than throwing.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View itemView = View.inflate(ChoseActionActivity.this, R.layout.iv_bind_chose, null);
            ImageView imgView = (ImageView) itemView.findViewById(R.id.id_img);
            final ImageView checked = (ImageView) itemView.findViewById(R.id.id_checked);
            final ImageView unchecked = (ImageView) itemView.findViewById(R.id.id_unchecked);
            ImageView enterView = (ImageView) itemView.findViewById(R.id.id_enter);
            TextView nameView = (TextView) itemView.findViewById(R.id.id_name);

            final ActionEnum actionEnum = mList.get(position);

            Glide.with(MyApp.getContext())
                    .load(actionEnum.getActionImg())
                    .into(imgView);

            nameView.setText(actionEnum.getActionName());

            // Detail actions show the enter arrow and no tick. Each confirmed edit adds another
            // binding, so no single bound state exists to show.
            if (actionEnum.isHasDetail()) {

                enterView.setVisibility(View.VISIBLE);

                checked.setVisibility(View.GONE);
                unchecked.setVisibility(View.GONE);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The limit is checked before the editor opens, so a non-VIP user at six
                        // bindings never reaches it.
                        if (!DataUtil.getVip(MyApp.getContext()) &&
                                BindBeanSqlUtil.getInstance().searchAll().size() >= 6) {

                            ToastUtil.warning("非会员最多只能绑定6个动作哦！");
                            LayoutDialogUtil.checkVIP(ChoseActionActivity.this, null);
                            return;
                        }

                        FloatActionEditSDK.getInstance().bindAction(ChoseActionActivity.this,
                                actionEnum, null,
                                new FloatActionEditSDK.OnDetailBeanListener() {
                                    @Override
                                    public void result(boolean back, String actionName, DetailBean detailBean) {

                                        // Only a confirmed edit (back is true) saves a binding and
                                        // then leaves through finishMethod. Any other result saves
                                        // nothing and keeps this screen open.
                                        if (back) {

                                            BindBeanSqlUtil.getInstance().add(new BindBean(
                                                    null,
                                                    TimeUtils.createID(),
                                                    actionName,
                                                    BindBeanSqlUtil.getInstance().searchAll().size(),
                                                    TimeUtils.getCurrentTime(),
                                                    actionEnum,
                                                    detailBean));

                                            finishMethod();

                                        }
                                    }
                                });

                    }
                });

            } else {

                enterView.setVisibility(View.GONE);

                // A simple action counts as bound when a binding exists under its
                // actionEnum.toString() ID.
                if (BindBeanSqlUtil.getInstance().searchByID(actionEnum.toString()) != null) {

                    checked.setVisibility(View.VISIBLE);
                    unchecked.setVisibility(View.GONE);

                } else {

                    checked.setVisibility(View.GONE);
                    unchecked.setVisibility(View.VISIBLE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (BindBeanSqlUtil.getInstance().searchByID(actionEnum.toString()) != null) {

                            BindBeanSqlUtil.getInstance().delByID(actionEnum.toString());
                            checked.setVisibility(View.GONE);
                            unchecked.setVisibility(View.VISIBLE);

                        } else {

                            // The same non-VIP limit of six applies here before the add, using the
                            // count of all bindings.
                            if (!DataUtil.getVip(MyApp.getContext()) &&
                                    BindBeanSqlUtil.getInstance().searchAll().size() >= 6) {

                                ToastUtil.warning("非会员最多只能绑定6个动作哦！");
                                LayoutDialogUtil.checkVIP(ChoseActionActivity.this, null);
                                return;
                            }

                            // Simple actions are stored with a null detail. Their ID is
                            // actionEnum.toString(), so the tick lookup and delete above can find
                            // them.
                            BindBeanSqlUtil.getInstance().add(new BindBean(
                                    null,
                                    actionEnum.toString(),
                                    actionEnum.getActionName(),
                                    BindBeanSqlUtil.getInstance().searchAll().size(),
                                    TimeUtils.getCurrentTime(),
                                    actionEnum, null));

                            checked.setVisibility(View.VISIBLE);
                            unchecked.setVisibility(View.GONE);
                        }
                    }
                });
            }

            return itemView;
        }

        public void setData(List<ActionEnum> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    /**
     * Left-hand group list with one row per GroupEnum. The row equal to mGroupEnumChose shows its
     * line, a white background and accent text; the other rows use the group color and normal text
     * color.
     */
    private class GropupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mAllGroupEnums.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View itemView = View.inflate(MyApp.getContext(), R.layout.item_grouptype, null);

            final TextView nameView = (TextView) itemView.findViewById(R.id.id_name);
            View lineView = itemView.findViewById(R.id.id_view);

            final GroupEnum groupEnum = mAllGroupEnums[position];

            nameView.setText(groupEnum.getGroupName());

            if (mGroupEnumChose == groupEnum) {

                lineView.setVisibility(View.VISIBLE);
                nameView.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                nameView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));

            } else {

                lineView.setVisibility(View.INVISIBLE);
                nameView.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.group));
                nameView.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_color));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The field is set before notifyDataSetChanged so the redraw moves the
                    // highlight to this row. showListView then refills the right list for the
                    // group.
                    mGroupEnumChose = groupEnum;

                    notifyDataSetChanged();

                    showListView(groupEnum);
                }
            });

            return itemView;
        }
    }

}
