/*
 * Lists every automation group with a count of the automations it holds, and serves as the entry
 * point for group maintenance. The title-bar menu creates a group from a name typed into an edit
 * dialog. Each row offers rename, delete after confirmation, and a tap that opens
 * AutoGroupListActivity for that group. Every edit writes through GroupBeanSqlUtil and then calls
 * showListView, which rebuilds the adapter from a fresh query. onResume does the same, so counts
 * changed on the group screen appear on return.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class AutoGroupManagerActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_listview)
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_group_manager);
        ButterKnife.bind(this);

        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                LayoutDialogUtil.getInstance().edit(AutoGroupManagerActivity.this,
                        1, "添加分组", "请输入分组名称", "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        // The new group is built with an ID from TimeUtils.createID and a value
                        // from TimeUtils.getCurrentTime, and the list refreshes straight after the
                        // insert.
                        GroupBeanSqlUtil.getInstance().add(new GroupBean(null, TimeUtils.createID(),
                                s,0, TimeUtils.getCurrentTime(),null));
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
        // Reloading here picks up groups and memberships changed in AutoGroupListActivity.
        showListView();
    }

    private void showListView() {
        // No list is cached; the adapter holds this query result until the next refresh.
        List<GroupBean> mList = GroupBeanSqlUtil.getInstance().searchAll();
        GroupAadpter groupAadpter = new GroupAadpter(mList);
        mIdListview.setAdapter(groupAadpter);
    }

    /**
     * Row adapter whose click handlers write to the database directly and then rebuild the whole
     * list.
     */
    private class GroupAadpter extends BaseAdapter {
        private List<GroupBean> mList;

        public GroupAadpter(List<GroupBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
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
            // Rows are inflated fresh on every call, so the listeners below always belong to this
            // row's group.
            View v = View.inflate(AutoGroupManagerActivity.this, R.layout.item_group_manager, null);
            ImageView id_edit = (ImageView) v.findViewById(R.id.id_edit);
            ImageView id_del = (ImageView) v.findViewById(R.id.id_del);
            TextView id_name = (TextView) v.findViewById(R.id.id_name);
            TextView id_detail = (TextView) v.findViewById(R.id.id_detail);

            GroupBean groupBean = mList.get(i);
            // Captured by the click listeners below, where it identifies the group for deletion
            // and for the detail screen.
            final String groupID = groupBean.getGroupID();
            id_name.setText(groupBean.getGroupName());

            // Runs one database query per row each time the row is drawn; for example, a group
            // holding 3 automations shows a count of 3.
            id_detail.setText("当前分组包含：" +
                    AutoBeanSqlUtil.getInstance().searchAllByGroup(groupID).size() + "个自动化");

            id_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutDialogUtil.getInstance().edit(AutoGroupManagerActivity.this,
                            1, "分组重命名", "请输入分组名称", groupBean.getGroupName(),
                            new LayoutDialogUtil.EditMethod() {
                                @Override
                                public void edit(String s) {
                                    // Rename changes the row's bean and saves it through add, the
                                    // same call used to insert new groups.
                                    groupBean.setGroupName(s);
                                    GroupBeanSqlUtil.getInstance().add(groupBean);
                                    ToastUtil.success("修改成功！");
                                    showListView();
                                }
                            });
                }
            });

            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default group ID 666 cannot be deleted; this check runs before the
                    // confirmation dialog opens.
                    if (groupID.equals("666")) {
                        ToastUtil.warning("默认分组不允许删除！");
                        return;
                    }
                    LayoutDialogUtil.showSureDialog(
                            AutoGroupManagerActivity.this,
                            true,
                            "温馨提示",
                            "删除分组不会删除自动化，但会自动分类到默认分组中，您是否要删除该分组？",
                            true,
                            true,
                            "取消",
                            "确定",
                            new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean flag) {
                                    // Only a confirmed dialog deletes; cancelling leaves the group
                                    // and the list untouched.
                                    if (flag) {
                                        GroupBeanSqlUtil.getInstance().delByID(groupID);
                                        ToastUtil.success("删除成功！");
                                        showListView();
                                    }
                                }
                            }
                    );
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group ID is passed as the groupID extra, which AutoGroupListActivity
                    // reads in onCreate.
                    Intent intent = new Intent(AutoGroupManagerActivity.this, AutoGroupListActivity.class);
                    intent.putExtra("groupID", groupID);
                    startActivity(intent);
                }
            });

            return v;
        }
    }
}
