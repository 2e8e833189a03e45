/*
 * Shows every saved AutoBean from the database in a single-column list, handled by
 * AutoAdapterSort. The list is rebuilt in each onResume, so changes made on other screens appear
 * when the user returns. The title menu opens the action chooser, whose callback does nothing
 * here.
 */
package com.zenmeza.ycjiejin.Design;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.ActionSDK.Adapter.AutoAdapterSort;
import com.zenmeza.ycjiejin.ActionSDK.AddActionSDK;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.imp.OnAutoBeanListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class DesignSortActivity extends BaseActivity {

    SwipeMenuRecyclerView mRecyclerView;
    TitleBarView mIdTitleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_sort);

        initView();
        //标题
        setTitle();
        setDrag();
    }

    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
                // The chooser is called with null for its first two arguments and an empty
                // callback. Any change it makes shows up through the reload in onResume, not
                // through this callback.
                AddActionSDK.getInstance().choseAction(null, null, new OnAutoBeanListener() {
                    @Override
                    public void result(boolean isSuccess, AutoBean autoBean) {
                    }
                });
            }
        });
    }

    /**
     * Each time the screen comes back to the front, the data is queried again and a new adapter is
     * built.
     */
    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    private void setDrag() {
        // This adds a transparent 10dp divider between rows. It runs once in onCreate, so the
        // decoration is not added again on every resume.
        DefaultItemDecoration divider = new DefaultItemDecoration(getResources().getColor(R.color.translate), DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 99);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setFocusable(false);
    }

    /**
     * A new adapter and layout manager are created on each call; the adapter also gets the
     * RecyclerView itself.
     */
    public void showListView() {
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        AutoAdapterSort autoAdapterSort = new AutoAdapterSort(this, mRecyclerView, autoList);
        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(autoAdapterSort);

        mRecyclerView.setNestedScrollingEnabled(false);
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

}
