/*
 * Lists the files returned by HttpUtilXYPro.searchSelfShareFile in a vertical RecyclerView, with a
 * title bar whose back button closes the screen. The list is fetched again on every onResume and
 * on pull-to-refresh. Each successful reply replaces the shown list with a new adapter, and a
 * failure shows its message as an error toast. onCreate must bind the views before the title bar,
 * item decoration and refresh listener are set up.
 */
package com.zenmeza.ycjiejin.Share;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.Bean.XyProBean.Upload.FileBean;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Share.Adapter.ShareAdapter;
import com.zenmeza.ycjiejin.UI.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.ToastUtil;

import java.util.List;

public class ShareSelfActivity extends BaseActivity {
    @Bind(R.id.id_lmiot_title_bar)
    LmiotTitleBar mIdLmiotTitleBar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.id_empty)
    TextView mIdEmpty;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_self);
        // Binding must precede setTitle and the RecyclerView setup, which use the bound fields.
        ButterKnife.bind(this);
        setTitle();
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), ViewGroup.LayoutParams.FILL_PARENT, 20, 99);
        mRecyclerView.addItemDecoration(itemDecoration);
        mLayoutManager = new LinearLayoutManager(ShareSelfActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setFocusable(false);
        setRresh();
    }



    private void setRresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the refresh indicator after 2000 ms, independent of when the reply
                // arrives.
                refreshlayout.finishRefresh(2000);
                getSelfShare(ShareSelfActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on the first start and again each time the activity comes back to
        // the foreground, so the list is reloaded every time.
        getSelfShare(ShareSelfActivity.this);
    }

    private void setTitle() {
        mIdLmiotTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                // The back button only closes this activity; title and menu clicks do nothing.
                finish();
            }
        });
    }

    private void getSelfShare(Context context) {
        HttpUtilXYPro.getInstance().searchSelfShareFile(context, new HttpUtilXYPro.OnFileListener() {
            @Override
            public void result(boolean isOk, String msg, List<FileBean> LMResponse) {
                // After onDestroy has unbound the views this field is null, so a late reply is
                // dropped.
                if (mRecyclerView == null) return;
                if (isOk){
                    // On success the reply list replaces whatever was shown; nothing is merged or
                    // deduplicated here.
                    showListView(LMResponse);
                }else ToastUtil.err(msg);
            }
        });

    }

    /**
     * An empty list shows mIdEmpty and still sets an adapter, so earlier rows are cleared.
     */
    private void showListView(List<FileBean> fileBeen) {
        if (fileBeen.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        ShareAdapter adapter = new ShareAdapter(this, true, fileBeen);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields, which the null check in getSelfShare's callback relies on.
        ButterKnife.unbind(this);
    }
}
