/*
 * Fragment that lists stored automation entries, either all of them or only those of one group,
 * and lets the user select entries for a bottom action bar. The list is reloaded from
 * AutoBeanSqlUtil on every onResume and, while the fragment is visible, on each ChangeAutoBean
 * event. Selection mode lives in mShowBottom, which is pushed to the adapter's chose flag and
 * broadcast as ShowButtomViewBean. It is set when the adapter reports a non-empty selection and
 * cleared on view creation or a ShowButtomViewBeanChild event.
 */
package com.zenmeza.ycjiejin.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zenmeza.ycjiejin.APP.MyApp;
import com.zenmeza.ycjiejin.Adapter.AutoAdapter;
import com.zenmeza.ycjiejin.AutoUtils.AutoUtils;
import com.zenmeza.ycjiejin.Bean.ChangeAutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBean;
import com.zenmeza.ycjiejin.Bean.SQL.AutoBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBean;
import com.zenmeza.ycjiejin.Bean.SQL.GroupBeanSqlUtil;
import com.zenmeza.ycjiejin.Bean.ShowButtomViewBean;
import com.zenmeza.ycjiejin.Bean.ShowButtomViewBeanChild;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DpUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描  述：显示自动列表
 */
public class DesignFragment_Detail extends Fragment implements View.OnClickListener {

    /**
     * True while selection mode is on; showButtomView forwards it to the adapter and broadcasts
     * it.
     */
    private boolean mShowBottom;
    TextView mIdAdd;
    LinearLayout mIdEmpty;
    SwipeMenuRecyclerView mRecyclerView;
    private Activity mActivity;
    private List<AutoBean> mAutoBeanList;
    private AutoAdapter mAutoAdapter; //自动化适配器
    private Context mContext;
    private GroupBean mGroupBean;
    private OnChildChoseItemListener mOnChildChoseItemListener;

    /**
     * A fragment created this way, for example when the system recreates it, takes the context
     * from the attaching activity and the group from the saved instance state; the listener stays
     * null.
     */
    public DesignFragment_Detail() {
    }

    /**
     * A context passed here is kept, because onAttach falls back to the activity only when it is
     * null.
     */
    public DesignFragment_Detail(Context context, GroupBean groupBean, OnChildChoseItemListener onChildChoseItemListener) {
        this.mContext = context;
        this.mGroupBean = groupBean;
        this.mOnChildChoseItemListener = onChildChoseItemListener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        if (mContext == null) mContext = activity;
    }

    public Activity getMyActivity() {
        if (mActivity != null) {
            return mActivity;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs only after recreation with a saved group ID; with no group the fragment stays in
        // all-entries mode and showListView searches everything.
        if (mGroupBean == null && savedInstanceState != null && savedInstanceState.getString("group_id") != null) {
            mGroupBean = GroupBeanSqlUtil.getInstance().searchByID(savedInstanceState.getString("group_id"));
        }
        View view = inflater.inflate(R.layout.fragment_design_detail, null);
        mIdAdd = (TextView) view.findViewById(R.id.id_add);
        mIdEmpty = (LinearLayout) view.findViewById(R.id.id_empty);
        mRecyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recycler_view);
        mIdAdd.setOnClickListener(this);
        // onCreateView can run again for the same instance, and registering twice would make
        // EventBus throw. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Transparent 10dp spacing between list items.
        DefaultItemDecoration copy = new DefaultItemDecoration(getResources().getColor(R.color.transparent),
                DpUtil.dip2px(MyApp.getContext(), 10), DpUtil.dip2px(MyApp.getContext(), 10), 99);
        mRecyclerView.addItemDecoration(copy);
        // Every newly created view starts outside selection mode and broadcasts false.
        mShowBottom = false;
        showButtomView();
        mRecyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mGroupBean != null) {
            outState.putString("group_id", mGroupBean.getGroupID());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowButtomViewBeanChild showButtomViewBeanChild) {
        mShowBottom = false;
        showButtomView();
    }

    public void showButtomView() {
        LogUtil.d("DesignFragmentDetail", "mShowBottom:" + mShowBottom);
        // The adapter stays null until the first non-empty load, so before then only the event is
        // posted.
        if (mAutoAdapter != null) {
            mAutoAdapter.setChoseFlag(mShowBottom);
        }
        EventBus.getDefault().post(new ShowButtomViewBean(mShowBottom));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeAutoBean changeAutoBean) {
        // Hidden fragments skip the reload here and rely on the reload in onResume.
        if (isVisible()) {
            showListView();
        }
    }

    /**
     * Queries the database on each call. An empty result shows the empty view and hides the list.
     * Otherwise a new AutoAdapter is built over the result and its selection callback is wired up.
     * Any exception is printed and swallowed, leaving the views as they were.
     */
    private void showListView() {
        try {
            if (mGroupBean == null) {
                mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            } else {
                mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAllByGroup(mGroupBean.getGroupID());
            }
            if (mAutoBeanList.size() == 0) { //列表是空的
                if (mIdEmpty != null) {
                    mIdEmpty.setVisibility(View.VISIBLE);
                }
                mRecyclerView.setVisibility(View.GONE);
            } else {    //列表有数据
                mIdEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mAutoAdapter = new AutoAdapter(mContext, mRecyclerView, mAutoBeanList);
                mRecyclerView.setAdapter(mAutoAdapter);
                mAutoAdapter.setOnChoseItemListener(new AutoAdapter.OnChoseItemListener() {
                    @Override
                    public void relsult(Set<String> choseArray) {
                        // The parent listener hears every change, including an empty selection.
                        // Only a non-empty one switches selection mode on, and nothing in this
                        // callback turns it off.
                        if (mOnChildChoseItemListener != null) {
                            mOnChildChoseItemListener.relsult(mAutoAdapter, choseArray);
                        }
                        if (choseArray.size() > 0) {
                            mShowBottom = true;
                            showButtomView();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add:
                if (mGroupBean != null) {
                    // Passes this fragment's group ID, or null when it shows all entries.
                    AutoUtils.gotAddActionActivity(mContext, null, null, mGroupBean.getGroupID());
                } else {
                    AutoUtils.gotAddActionActivity(mContext, null, null, null);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public interface OnChildChoseItemListener {
        void relsult(AutoAdapter autoAdapter, Set<String> choseArray);
    }
}
