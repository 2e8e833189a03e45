/*
 * Shows the files of one market type in a two-column grid inside a fragment, with pull-to-refresh
 * and load-more. The type comes from the constructor or, after recreation, from the saved state
 * key written in onSaveInstanceState. onCreateView finds the views, registers the refresh
 * listeners and runs the first getData. Each response is merged into mShareList without duplicate
 * file ids, then showListView sorts the whole list by download count and binds a fresh adapter. A
 * click on the empty view starts another load.
 */
package com.zenmeza.ycjiejin.Store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.Adapter.ShareAdapter;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Market_Detail extends Fragment implements View.OnClickListener{
    private Activity mActivity;
    LinearLayout mIdEmpty;
    RecyclerView mRecyclerView;
    private Context myContext;
    /**
     * Grows across loads and is cleared only by pull-to-refresh, so load-more appends to what is
     * already shown; getData, showListView and sortList all work on this same list.
     */
    private List<FileBean> mShareList = new ArrayList<>();
    private ShareAdapter mShareAdapter;
    /**
     * Starts at 0, is set to 1 on pull-to-refresh, and goes up by one after each response of 10 or
     * more files.
     */
    private int mPagerNUm;
    SmartRefreshLayout mRefreshLayout;
    private MarketEnum mMarketEnum;
    NestedScrollView mIdNetscrollview;

    public Market_Detail(){

    }

    /**
     * A copy built through the empty constructor takes the context from the attaching activity
     * and the type from the saved instance state.
     */
    public Market_Detail(Context context, MarketEnum marketEnum) {
        myContext = context;
        mMarketEnum = marketEnum;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        // Keeps the constructor's context if one was given; otherwise the activity serves as the
        // context for the layout manager and adapter.
        if (myContext == null) myContext = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the saved type only when no constructor set one, so a recreated fragment
        // keeps loading the same market type.
        if (mMarketEnum == null && savedInstanceState != null) {
            mMarketEnum = (MarketEnum) savedInstanceState.getSerializable("market_type");
        }
        View view = inflater.inflate(R.layout.fragment_market_detail, null);
        mIdEmpty = view.findViewById(R.id.id_empty);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mIdNetscrollview = view.findViewById(R.id.id_netscrollview);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        mIdEmpty.setOnClickListener(this);
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent),
                DpUtil.dip2px(MyApp.getContext(), 10f),
                DpUtil.dip2px(MyApp.getContext(), 10f),
                99);
        mRecyclerView.addItemDecoration(mDefaultItemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(myContext, 2));
        mRecyclerView.setFocusable(false);
        // The listeners are set on the refresh layout before getData runs, because its callback
        // toggles load-more on that same layout.
        setRresh();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("market_type", mMarketEnum);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1000 ms whether or not the request has
                // answered. The list is cleared before loading, so the new first page replaces the
                // old content.
                refreshLayout.finishRefresh(1000);
                mPagerNUm = 1;
                mShareList.clear();
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                getData();
            }
        });
    }

    private void getData() {
        HttpUtilXYPro.getInstance().searchByType(mMarketEnum, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean isOk, String friendAction, List<FileBean> shareList) {
                // Skips the whole update while the refresh layout field is unset, so no view is
                // touched before onCreateView has bound it.
                if (mRefreshLayout != null) {
                    if (shareList == null) {
                        shareList = new ArrayList<>();
                    }
                    // Ten or more files in one response leave load-more on. For example, 10 files
                    // enable it and bump the page count, while 7 files turn it off until the next
                    // refresh.
                    if (shareList.size() >= 10) {
                        mRefreshLayout.setEnableLoadMore(true);
                        mPagerNUm++;
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                    // Only add files that are not already in the list
                    Set<String > mIDSet = new HashSet();
                    for (FileBean fileBean : mShareList){
                        mIDSet.add(fileBean.getFile_id());
                    }
                    // Example: held ids {a, b} and response [b, c] append only c, so overlapping
                    // responses never show a file twice.
                    for (FileBean fileBean : shareList){
                        if (!mIDSet.contains(fileBean.getFile_id())){
                            mShareList.add(fileBean);
                        }
                    }
                    showListView();
                }
            }
        });
    }


    private void showListView() {
        try {
            // The empty view shows whenever nothing has been merged yet, including after a first
            // load that came back null or empty.
            if (mShareList.size() == 0) {
                mIdEmpty.setVisibility(View.VISIBLE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
            }

            // The whole merged list is sorted on each call, so newly loaded files move into place
            // among earlier ones instead of staying at the end.
            sortList(mShareList);
            mShareAdapter = new ShareAdapter(myContext, false, mShareList);
            mRecyclerView.setAdapter(mShareAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders by download count, highest first: counts 5, 12, 3 become 12, 5, 3. Ties return 0, and
     * Collections.sort is stable, so equal counts keep their merge order.
     */
    private static void sortList(List<FileBean> list) {
        Collections.sort(list, new Comparator<FileBean>() {
            public int compare(FileBean a, FileBean b) {
                if (a.getFile_down_num() > b.getFile_down_num()) {
                    return -1;
                } else if (a.getFile_down_num() == b.getFile_down_num()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retries from the empty state by hiding the empty view, triggering the refresh header
            // and sending a new load. The id check in getData stops overlapping responses from
            // repeating files.
            case R.id.id_empty:
                mIdEmpty.setVisibility(View.GONE);
                mRefreshLayout.autoRefresh();
                getData();
                break;
        }
    }
}
