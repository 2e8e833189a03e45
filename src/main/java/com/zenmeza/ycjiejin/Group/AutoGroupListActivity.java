/*
 * Shows the automations of one group, identified by the "groupID" intent extra, and lets the user
 * import automations from outside the group. The add button and the title-bar menu both open a
 * picker of automations not yet in the group. Each picked automation is saved again with this
 * group's ID, and the list is then reloaded. The list is re-queried and given a new adapter on
 * every resume and after every import, while the divider decoration is attached only once in
 * onCreate.
 */
package com.zenmeza.ycjiejin.Group;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.APP.MyApp;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Adapter.AutoAdapterSort;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class AutoGroupListActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mIdAdd;
    LinearLayout mIdEmpty;
    SwipeMenuRecyclerView mRecyclerView;
    private String mGroupID;
    private List<AutoBean> mAutoBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_group_list);
        initView();

        // The group must exist, because a null result would throw on getGroupName. Appending ""
        // turns a null name into the text "null" rather than passing null to setTitle.
        mGroupID = getIntent().getStringExtra("groupID");
        GroupBean groupBean = GroupBeanSqlUtil.getInstance().searchByID(mGroupID);
        mIdTitleBar.setTitle(groupBean.getGroupName() + "");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                addAuto();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        setDrag();
    }

    private void addAuto() {
        // Only automations outside this group are offered, so one already in it cannot be picked
        // again; 9999 is the limit handed to the picker.
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAllByGroupNot(mGroupID);
        LayoutDialogUtil.getInstance().choseAutoList(AutoGroupListActivity.this, "请选择要导入的自动化", autoBeanList, 9999, new LayoutDialogUtil.onAutoListListener() {
            @Override
            public void result(List<AutoBean> autoBeanList0) {
                if (autoBeanList0.size() > 0) {
                    for (AutoBean addAutoBean : autoBeanList0) {
                        // Each picked bean is given this group's ID before add, so that the reload
                        // below can find it through searchAllByGroup.
                        addAutoBean.setGroupID(mGroupID);
                        AutoBeanSqlUtil.getInstance().add(addAutoBean);
                    }
                }
                // Runs even when nothing was picked, which just redraws the unchanged list.
                showListView();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    private void showListView() {
        // Reloaded from the database each time instead of patched, so changes made on other
        // screens appear when this screen resumes.
        mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAllByGroup(mGroupID);
        if (mAutoBeanList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        AutoAdapterSort mAutoAdapterSort = new AutoAdapterSort(AutoGroupListActivity.this, mRecyclerView, mAutoBeanList, mGroupID);
        // A span count of 1 gives a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAutoAdapterSort);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void setDrag() {
        // addItemDecoration stacks every decoration it receives, so this runs once from onCreate
        // and not from showListView, which runs on every resume. The spacing is 10 dp converted to
        // pixels.
        DefaultItemDecoration divider = new DefaultItemDecoration(getResources().getColor(R.color.translate), DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 99);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setFocusable(false);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdAdd = (TextView) findViewById(R.id.id_add);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);
        mIdAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_add) {
            addAuto();
        }
    }
}
