/*
 * Shows the automations that belong to one group and titles the screen with that group's name. The
 * group's ID arrives as the intent extra groupID. The menu opens a multi-select of automations
 * outside the group, and the chosen ones are moved in by rewriting their group ID and saving them.
 * Each row's delete icon moves an automation back to the default group instead of removing it.
 * Every change, and every onResume, reloads the list from the database and installs a new adapter.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class AutoGroupListActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    private ObjAdapter mObjAdapter;
    private List<AutoBean> mAutoBeanList;
    private Dialog mDialog;

    /**
     * Set once in onCreate; every query, import and removal on this screen is scoped by it.
     */
    private String mGroupID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_group_list);
        ButterKnife.bind(this);

        mGroupID = getIntent().getStringExtra("groupID");

        GroupBean groupBean = GroupBeanSqlUtil.getInstance().searchByID(mGroupID);
        // Concatenating an empty string turns a null group name into the text "null" instead of
        // passing null.
        mIdTitleBar.setTitle(groupBean.getGroupName() + "");
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Only automations not already in this group are offered for import.
                List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAllByGroupNot(mGroupID);
                LayoutDialogUtil.getInstance().choseAutoList(AutoGroupListActivity.this,
                        "请选择要导入的自动化", list, 9999, new LayoutDialogUtil.onAutoListListener() {
                            @Override
                            public void result(List<AutoBean> list) {
                                // Each chosen automation is saved back through add with its new
                                // group ID; an empty selection saves nothing.
                                if (list.size() > 0) {
                                    for (AutoBean autoBean : list) {
                                        autoBean.setGroupID(mGroupID);
                                        AutoBeanSqlUtil.getInstance().add(autoBean);
                                    }
                                }
                                // Refreshes even when nothing was chosen.
                                showListView();
                            }
                        });
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog shown here is closed at the end of showListView, after the list is
        // loaded.
        LmiotDialog.show(AutoGroupListActivity.this);
        showListView();
    }

    private void showListView() {
        // Re-queried from the database every time, so the rows match stored group membership after
        // each change.
        mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAllByGroup(mGroupID);
        mObjAdapter = new ObjAdapter(mAutoBeanList);
        mIdListview.setAdapter(mObjAdapter);
        LmiotDialog.hidden();
    }

    private class ObjAdapter extends BaseAdapter {
        private List<AutoBean> autoList;

        public ObjAdapter(List<AutoBean> list) {
            this.autoList = list;
        }

        @Override
        public int getCount() {
            // A null query result shows an empty list instead of failing.
            return autoList == null ? 0 : autoList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view argument is not reused.
            View v = View.inflate(AutoGroupListActivity.this, R.layout.item_group_manager_auto, null);
            ImageView id_del = (ImageView) v.findViewById(R.id.id_del);
            TextView id_name = (TextView) v.findViewById(R.id.id_name);

            AutoBean autoBean = autoList.get(i);
            id_name.setText(autoBean.getAutoName());

            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group 666 is the default group, as the warning text states; its automations
                    // have nowhere to be moved, so removal is refused.
                    if (mGroupID.equals("666")) {
                        ToastUtil.warning("默认分组不允许删除！");
                        return;
                    }
                    // Removal reassigns the automation to the default group and saves it through
                    // add; the automation is not deleted here.
                    autoBean.setGroupID("666");
                    AutoBeanSqlUtil.getInstance().add(autoBean);
                    showListView();
                }
            });

            return v;
        }
    }
}
