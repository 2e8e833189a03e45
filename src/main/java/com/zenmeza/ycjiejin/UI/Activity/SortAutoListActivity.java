/*
 * Shows all stored AutoBean records in a single-column swipe-menu list backed by AutoAdapterSort.
 * onCreate binds the views, sets the title-bar handlers, and adds the item spacing once. onResume
 * rebuilds the list from AutoBeanSqlUtil each time the screen comes to the front, so records added
 * from the menu's add screen appear when the user returns.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.AutoAdapterSort;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.AutoUtils;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DpUtil;

import java.util.List;

public class SortAutoListActivity extends BaseActivity {
    @Bind(R.id.id_yideng168_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_list);
        ButterKnife.bind(this);

        setTitle();
        setDrag();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // Opens the add-action screen with both arguments null; onResume refreshes the
                // list when this activity comes back to the front.
                AutoUtils.gotAddActionActivity(SortAutoListActivity.this, null, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    private void setDrag() {
        // The decoration is added once in onCreate rather than in showListView, because
        // RecyclerView keeps every decoration it is given and repeated adds would stack spacing on
        // each resume.
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.translate)
                , DpUtil.dip2px(MyApp.getContext(), 10f)
                , DpUtil.dip2px(MyApp.getContext(), 10f)
                , 99);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setFocusable(false);
    }

    public void showListView() {
        // Each call creates a new adapter and layout manager from a fresh query, and a span count
        // of 1 makes the grid behave as a vertical list.
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        AutoAdapterSort autoAdapter = new AutoAdapterSort(this, mRecyclerView, autoBeanList);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(autoAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

}
