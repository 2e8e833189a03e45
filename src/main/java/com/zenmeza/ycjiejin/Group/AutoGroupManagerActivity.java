/*
 * Lists every automation group, lets the user add, rename, delete and reorder groups, and opens a
 * group in AutoGroupListActivity. The list and its adapter are rebuilt from the database on resume
 * and after each add, rename or delete. Reordering happens in memory during a drag. Each move
 * swaps two entries and renumbers the sort values of the whole list, and the list is written back
 * through addList only when the drag ends. mGroupBeanList is shared by the adapter, sortData and
 * that final save, so it must be the list the current adapter was built from.
 */
package com.zenmeza.ycjiejin.Group;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.zenmeza.ycjiejin.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.List;

public class AutoGroupManagerActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    SwipeMenuRecyclerView mIdSwipRecycleview;
    private CommonAdapter<GroupBean> mCommonAdapter;
    private List<GroupBean> mGroupBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_group_manager);
        initView();
        initTitle();
        initRecycle();
    }

    private void initTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                // On confirm, a group is created with a fresh ID from TimeUtils.createID, the
                // entered name and the current time. Its fourth argument is the number of existing
                // groups, so with three groups that value is 3.
                LayoutDialogUtil.getInstance().edit(AutoGroupManagerActivity.this, 1, "添加分组", "请输入分组名称", "", new LayoutDialogUtil.EditMethod() {
                    @Override
                    public void edit(String editContent) {
                        GroupBeanSqlUtil.getInstance().add(new GroupBean(null, TimeUtils.createID(), editContent, GroupBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), ""), true);
                        showListView();
                    }
                });
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }


    public void initRecycle() {
        mIdSwipRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)); // 布局管理器。
        mIdSwipRecycleview.addItemDecoration(new MyItemDecoration(10));
        mIdSwipRecycleview.setItemViewSwipeEnabled(false); // 关闭侧滑。
        mIdSwipRecycleview.setLongPressDragEnabled(true); // 打开拖拽。
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // If a holder is no longer bound, getAdapterPosition yields
                // RecyclerView.NO_POSITION (-1). The swap in sortData then throws, and sortData
                // catches the exception.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                sortData(fromPosition, toPosition);
                // Returning true reports that the item was moved to the target position.
                return true;

            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                srcHolder.getAdapterPosition();
            }
        };
        mIdSwipRecycleview.setLongPressDragEnabled(true);
        mIdSwipRecycleview.setOnItemMoveListener(mItemMoveListener);
        mIdSwipRecycleview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // IDLE arrives when the drag is released. The row's look is restored, and the
                // whole list, with the sort numbers set by sortData, is saved in one addList call,
                // so intermediate moves never touch the database.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setAlpha(1.0f);
                    viewHolder.itemView.findViewById(R.id.id_main_layout).setBackgroundResource(R.drawable.whitebg_5dp);
                    GroupBeanSqlUtil.getInstance().addList(mGroupBeanList);
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // While dragged, the row is dimmed to half opacity and given a red background;
                    // the IDLE branch above undoes both.
                    viewHolder.itemView.setAlpha(0.5f);
                    viewHolder.itemView.findViewById(R.id.id_main_layout).setBackgroundResource(R.drawable.color_bg_red);

                }
            }
        });
    }


    /**
     * Suppose A is dragged from row 0 to row 2 in [A, B, C] and the moves are reported as (0, 1)
     * and then (1, 2). The list becomes [B, A, C] and then [B, C, A], and the loop renumbers the
     * sort values 0, 1, 2, so B, C, A keep that order once saved. notifyItemMoved animates the
     * single move without rebinding every row.
     */
    public void sortData(int start, int end) {
        try {
            Collections.swap(mGroupBeanList, start, end);
            mCommonAdapter.notifyItemMoved(start, end);
            // 排序sort值
            for (int idx = 0; idx < mGroupBeanList.size(); idx++) {
                mGroupBeanList.get(idx).setSortNum(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdSwipRecycleview = (SwipeMenuRecyclerView) findViewById(R.id.id_swip_recycleview);

    }

    private void showListView() {
        // Replaces the shared list, so later drags and the save at drag end work on this new list
        // rather than the one the previous adapter held.
        mGroupBeanList = GroupBeanSqlUtil.getInstance().searchAll();

        mCommonAdapter = new CommonAdapter<GroupBean>(AutoGroupManagerActivity.this, R.layout.item_group_manager, mGroupBeanList) {
            @Override
            protected void convert(ViewHolder holder, final GroupBean groupBean, int position) {
                final ImageView mIdEdit = holder.getView(R.id.id_edit);
                final ImageView mIdDel = holder.getView(R.id.id_del);
                final TextView mIdName = holder.getView(R.id.id_name);
                final TextView mIdDetail = holder.getView(R.id.id_detail);
                ImageView mIdSort = holder.getView(R.id.id_sort);
                mIdSort.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Touching the sort handle starts a drag right on ACTION_DOWN, without
                        // waiting for a long press. Returning false leaves the event to the view's
                        // own handling.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            mIdSwipRecycleview.startDrag(holder);
                        }
                        return false;
                    }
                });
                final String groupID = groupBean.getGroupID();
                mIdName.setText(groupBean.getGroupName());
                // The database is queried each time a row is bound, so the count reflects the data
                // at bind time.
                mIdDetail.setText("当前分组包含：" + AutoBeanSqlUtil.getInstance().searchAllByGroup(groupID).size() + "个自动化");

                mIdEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutDialogUtil.getInstance().edit(AutoGroupManagerActivity.this, 1, "分组重命名", "请输入分组名称", groupBean.getGroupName(), new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String editContent) {
                                // The bound bean is renamed in place and saved with false as add's
                                // second argument, unlike the true used when creating a group. The
                                // list is then reloaded.
                                groupBean.setGroupName(editContent);
                                GroupBeanSqlUtil.getInstance().add(groupBean, false);
                                ToastUtil.success("修改成功！");
                                showListView();
                            }
                        });
                    }
                });

                mIdDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutDialogUtil.showSureDialog(AutoGroupManagerActivity.this, true, "温馨提示", "删除分组不会删除自动化，但会自动分类到默认分组中，您是否要删除该分组？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isConfirm) {
                                // Cancel changes nothing; only confirmation deletes, using the
                                // group ID captured when the row was bound.
                                if (isConfirm) {
                                    GroupBeanSqlUtil.getInstance().delByID(groupID);
                                    ToastUtil.success("删除成功！");
                                    showListView();
                                }
                            }
                        });
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AutoGroupManagerActivity.this, AutoGroupListActivity.class);
                        // The key must match the "groupID" extra that AutoGroupListActivity reads
                        // in onCreate.
                        intent.putExtra("groupID", groupID);
                        startActivity(intent);
                    }
                });

            }
        };
        mIdSwipRecycleview.setAdapter(mCommonAdapter);

    }


    /**
     * Gives every row the same space on all four sides, in raw pixels as passed and not converted
     * from dp. Neighbouring rows therefore sit 2 × space apart, which is 20 px for the 10 used
     * here.
     */
    public class MyItemDecoration extends RecyclerView.ItemDecoration {
        int space;// 矩形内边距

        public MyItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
