/*
 * Lists the files the current user has shared, in a two-column grid with pull-to-refresh. All
 * loading goes through getSelfShare, which onResume calls each time the screen comes to the front
 * and the refresh listener calls on a pull. A successful result replaces the adapter through
 * showListView, and a failure shows friendAction as an error toast. The title bar's back item
 * closes the screen.
 */
package com.zenmeza.ycjiejin.Store;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.Adapter.ShareAdapter;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class ShareSelfActivity extends BaseActivity {

    TextView mIdEmpty;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    TitleBarView mIdTitleBarView;
    private TitleBarView mIdLmiotTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_self);
        initView();
        setTitle();
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent),
                DpUtil.dip2px(MyApp.getContext(), 10f),
                DpUtil.dip2px(MyApp.getContext(), 10f),
                99);
        mRecyclerView.addItemDecoration(mDefaultItemDecoration);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setFocusable(false);
        setRresh();
    }

    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation ends after 2000 ms, whenever the request answers.
                refreshLayout.finishRefresh(2000);
                getSelfShare(ShareSelfActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume fetches the list again whenever the user comes back to this
        // screen, not only on first open.
        getSelfShare(this);
    }

    private void setTitle() {
        mIdLmiotTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }


        });
    }


    private void getSelfShare(Context context) {
        HttpUtilXYPro.getInstance().searchSelfShareFile(context, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean isOk, String friendAction, List<FileBean> list) {
                // On failure the current grid is left as it was, and only the message is shown.
                if (isOk) {
                    showListView(list);
                } else
                    ToastUtil.err(friendAction);
            }
        });
    }

    private void showListView(List<FileBean> fileList) {
        // The empty text shows when the list has no files. The grid gets a new adapter either way,
        // so an empty result also clears the old items.
        if (fileList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }

        ShareAdapter shareAdapter = new ShareAdapter(this, true, fileList);
        mRecyclerView.setAdapter(shareAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    private void initView() {
        // setTitle attaches its listener to mIdLmiotTitleBar, so this lookup must run before
        // setTitle in onCreate.
        mIdLmiotTitleBar = (TitleBarView) findViewById(R.id.id_lmiot_title_bar);
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    }

}
