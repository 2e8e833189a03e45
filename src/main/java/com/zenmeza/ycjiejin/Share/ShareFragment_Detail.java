/*
 * Shows a vertical list of shared files of one MarketEnum type, fetched through
 * HttpUtilXYPro.searchByType, with pull-to-refresh and load-more. onCreateView restores the type
 * if needed, binds the views, wires the refresh listeners and requests the first batch. Each
 * asynchronous reply is merged into mShareList, skipping file ids already present. showListView
 * then builds a fresh adapter over that list and toggles the empty view.
 */
package com.zenmeza.ycjiejin.Share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.Adapter.ShareAdapter;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressLint("ValidFragment")
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ShareFragment_Detail extends Fragment {
    /**
     * These four fields are filled by the generated binder in onCreateView and nulled in
     * onDestroyView, so they are null whenever the fragment has no view.
     */
    @Bind(R.id.id_netscrollview)
    NestedScrollView mIdNetscrollview;
    @Bind(R.id.id_empty)
    LinearLayout mIdEmpty;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Comes from the two-argument constructor, or from onAttach when the no-arg constructor was
     * used; it feeds the layout manager and the adapter.
     */
    private Context myContext;
    private Activity mActivity;
    private ShareAdapter mShareAdapter;
    /**
     * Passed to searchByType on every request and saved under "share_type" so a fragment rebuilt
     * through the no-arg constructor gets it back.
     */
    private MarketEnum mShareTypeEnum;
    private LinearLayoutManager mLayoutManager;
    /**
     * Accumulates items across load-more replies; it is cleared only by a pull-to-refresh.
     */
    private List<FileBean> mShareList = new ArrayList<>();
    /**
     * Starts at 0, is set to 1 on refresh and goes up by one for each reply holding at least 10
     * items.
     */
    private int mPagerNUm;

    @SuppressLint("ValidFragment")
    public ShareFragment_Detail() {

    }

    /**
     * This constructor sets the context and type; after the no-arg constructor they are
     * taken from the attaching activity and the saved instance state.
     */
    @SuppressLint("ValidFragment")
    public ShareFragment_Detail(Context context,MarketEnum shareTypeEnum) {
        this.myContext = context;
        this.mShareTypeEnum = shareTypeEnum;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        // The constructor's context wins; the activity is used only when none was given.
        if (myContext == null) myContext = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state is read only when the field is still null, as after the system recreated the
        // fragment with the no-arg constructor.
        if (mShareTypeEnum == null && savedInstanceState != null) {
            mShareTypeEnum = (MarketEnum) savedInstanceState.getSerializable("share_type");
        }
        View view = inflater.inflate(R.layout.fragment_share_detail, null);
        // Must come before setRresh and the RecyclerView setup, which dereference the bound
        // fields.
        ButterKnife.bind(this, view);
        setRresh();
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), ViewGroup.LayoutParams.FILL_PARENT, 40, 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        mLayoutManager = new LinearLayoutManager(myContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);

        // The reply arrives later through the listener in getData, which fills the list and the
        // adapter.
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and getData's callback checks mRefreshLayout to
        // drop late replies.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("share_type", mShareTypeEnum);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh indicator after a 1000 ms delay, whether or not the request has
                // returned by then.
                mRefreshLayout.finishRefresh(1000);
                mPagerNUm = 1;
                // Clearing first leaves the duplicate check with no ids, so the whole reply
                // becomes the new list.
                mShareList.clear();
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No clear here, so the reply is appended after the existing items.
                mRefreshLayout.finishLoadMore(1000);
                getData();
            }
        });
    }


    private void getData() {
        HttpUtilXYPro.getInstance().searchByType(mShareTypeEnum, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean isOk, String msg, List<FileBean> LMResponse) {
                // A null mRefreshLayout means the view was destroyed, so the reply is ignored.
                if (null != mRefreshLayout) {
                    // A null reply counts as empty: load-more is turned off and, if nothing was
                    // loaded before, the empty view shows.
                    if (null == LMResponse) LMResponse = new ArrayList<>();
                    // For example, a reply of 10 items enables load-more and bumps the page
                    // counter, while one of 9 disables further loading.
                    if (LMResponse.size() >= 10) { //判断是否可以无限加邓
                        mRefreshLayout.setEnableLoadMore(true);
                        mPagerNUm++;
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    //用HashSet存储已有的，避免重复添加

                    Set<String> titleSet = new HashSet<>();
                    for (FileBean fileBean : mShareList) {
                        titleSet.add(fileBean.getFile_id());
                    }
                    for (FileBean project : LMResponse) {
                        if (!titleSet.contains(project.getFile_id())) {
                            mShareList.add(project);
                        }
                    }
                    showListView();
                }

            }
        });

    }

    /**
     * A new adapter is created over the shared list on every reply instead of notifying the old
     * one.
     */
    private void showListView() {
        try {
            if (mShareList.size() == 0) {
                mIdEmpty.setVisibility(View.VISIBLE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
            }
            mShareAdapter = new ShareAdapter(myContext, false, mShareList);
            mRecyclerView.setAdapter(mShareAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
