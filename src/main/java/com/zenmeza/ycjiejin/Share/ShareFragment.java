/*
 * Hosts the shared-file market screen: a search box, a tab strip with one page per MarketEnum
 * value, and a settings button that opens a bottom menu. onCreateView inflates and binds the
 * layout, then sets up the search box and the pager. The settings menu first requires login and
 * refreshes points; its chosen position leads to upload, the user's own uploads, or earning
 * points. Earning points shows an ad, then for VIP users with free attempts left today it spends
 * one attempt, asks the server for 100 points, and returns the attempt if the request fails.
 * mContext comes from the constructor or, failing that, from the attached activity.
 */
package com.zenmeza.ycjiejin.Share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Store.ShareSelfActivity;
import com.zenmeza.ycjiejin.Store.ShareUtils;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.HttpUtilXYPro;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.zenmeza.ycjiejin.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ShareFragment extends Fragment {

    /**
     * Set in onAttach and used as the context when none was given to the constructor.
     */
    Activity mActivity;
    private Intent mIntent;
    private Context mContext;

    @Bind(R.id.bt_search_edit)
    EditText mBtSearchEdit;
    @Bind(R.id.bt_search_clear)
    ImageView mBtSearchClear;
    @Bind(R.id.bt_search)
    TextView mBtSearch;
    @Bind(R.id.id_remain)
    LinearLayout mIdRemain;
    @Bind(R.id.id_tablayout)
    SlidingTabLayout mIdTablayout;
    @Bind(R.id.id_viewpager)
    ViewPager mIdViewpager;
    @Bind(R.id.bt_share_setting)
    ImageView mBtShareSetting;

    /**
     * Kept between onCreateView calls. A previous instance is detached from its parent before a
     * fresh layout is inflated.
     */
    private View mView;

    /**
     * Fragments recreated by the framework use this constructor, which leaves mContext null until
     * onCreateView falls back to the activity.
     */
    @SuppressLint("ValidFragment")
    public ShareFragment(){}

    @SuppressLint("ValidFragment")
    public ShareFragment(Context context){
        this.mContext = context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView != null) {
            // A view still attached to an old container would make adding it elsewhere fail, so it
            // is removed first.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            mView = null;

        }

        if (mContext == null) {
            mContext = getMyActivity();
        }

        // Inflating with a null parent means the layout's root layout params are not applied
        // against the container.
        mView = View.inflate(mContext, R.layout.fragment_share, null);
        // Binding must come before setEdit and setViewPager, which both use bound fields.
        ButterKnife.bind(this, mView);
        setEdit();
        setViewPager();
        return mView;
    }

    /**
     * One page per MarketEnum value, in enum order; titles are collected in the same order so
     * tab i labels page i.
     */
    private void setViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> title = new ArrayList<>();
        for (MarketEnum typeEnum : MarketEnum.values()) {
            // Each page is a separate ShareFragment_Detail for one market type, all created up
            // front.
            fragmentList.add((new ShareFragment_Detail(mContext, typeEnum)));
            title.add(typeEnum.getShareTypeName());
        }
        String[] titles = title.toArray(new String[title.size()]);
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        mIdViewpager.setAdapter(pagerAdapter);
        mIdTablayout.setViewPager(mIdViewpager, titles);
    }

    private void setEdit() {
        mBtSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button appears only while the box has text. Pressing clear calls
                // setText(""), which comes back through this watcher and hides it again.
                if (TextUtils.isEmpty(s.toString())) {
                    mBtSearchClear.setVisibility(View.GONE);
                } else {
                    mBtSearchClear.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.bt_search_clear, R.id.bt_search, R.id.bt_share_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_share_setting:
                showMenu();
                break;
            case R.id.bt_search_clear:
                mBtSearchEdit.setText("");
                break;
            case R.id.bt_search:
                // A blank or whitespace-only search still opens SearchShareActivity, just without
                // a "keyword" extra.
                String key = mBtSearchEdit.getText().toString().trim();
                mIntent = new Intent(mContext, SearchShareActivity.class);
                if (!TextUtils.isEmpty(key)){
                    mIntent.putExtra("keyword", key);
                }
                mContext.startActivity(mIntent);
                break;
        }
    }

    private void showMenu() {
        // Returns early, showing no menu, whenever checkLogin returns true.
        if (MyApp.getInstance().checkLogin(mContext)) return;
        // The menu is built inside the refresh callback whatever its outcome, so the points figure
        // shown comes after the refresh attempt.
        HttpUtilXYPro.getInstance().freshPoint(mContext, new OnBasicListener() {
            @Override
            public void result(boolean success, String msg) {
                List<LayoutDialogUtil.MenuBean> menuBeen = new ArrayList<>();
                menuBeen.add(new LayoutDialogUtil.MenuBean(R.drawable.share_up, "上传动作", null));
                menuBeen.add(new LayoutDialogUtil.MenuBean(R.drawable.share_my, "我的上传", null));
                // The third item exists only when mIsGDT is false, so position 2 can only be
                // chosen in that case; positions follow the order items are added.
                if (!ADSDK.mIsGDT){
                    menuBeen.add(new LayoutDialogUtil.MenuBean(R.drawable.share_fen,
                            "赚取积分", "当前积分:" + DataUtil.getShareFen(MyApp.getContext())));
                }
                LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeen,
                        new LayoutDialogUtil.OnMenuClickListener() {
                            @Override
                            public void click(int pos) {
                                switch (pos) {
                                    case 0:
                                        ShareUtils.getInstance().uploadTipDialog(mContext, new OnBasicListener() {
                                            @Override
                                            public void result(boolean success, String msg) {
                                                if (success) {
                                                    mIntent = new Intent(mContext, ShareUploadActivity.class);
                                                    // An empty autoID and a cleared scriptBean start the
                                                    // upload screen with no script preselected.
                                                    mIntent.putExtra("autoID", "");
                                                    DataUtil.scriptBean = null;
                                                    mContext.startActivity(mIntent);
                                                }
                                            }
                                        });

                                        break;
                                    case 1:
                                        ActivityUtil.skipActivity(mContext, ShareSelfActivity.class);
                                        break;
                                    case 2:
                                        addPoint();
                                        break;
                                }

                            }
                        }, false);
            }
        });
    }

    private void addPoint() {
        // All the earning logic runs in the ad-finish callback.
        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean success) {
                // The free-attempt count is stored per day under the key returned by
                // getAlarmTimeDay.
                int freeNum = DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay());
                LogUtil.d("ShareFragment", "freeNum:" + freeNum);
                boolean isVip = DataUtil.getVip(MyApp.getContext());
                // Only VIP users can earn; the count is spent before the server call for 100
                // points, and given back if that call fails. The success toast waits for the call.
                if (isVip) {
                    if (freeNum > 0) {
                        // Example: 3 attempts left are stored as 2 before the request. If the
                        // request fails, the stored 2 is read back and set to 3.
                        freeNum = freeNum - 1;
                        DataUtil.setFreePoint(TimeUtils.getAlarmTimeDay(), freeNum);
                        HttpUtilXYPro.getInstance().addPoint(mContext, 100, new OnBasicListener() {
                            @Override
                            public void result(boolean success, String msg) {
                                if (success) {
                                    ToastUtil.success("赚取积分成功！");
                                } else {
                                    // The stored count is read again here rather than reusing the
                                    // local variable.
                                    DataUtil.setFreePoint(TimeUtils.getAlarmTimeDay(), DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay()) + 1);
                                    ToastUtil.warning("赚取积分失败，请稍后再试！");
                                }
                                // Points are refreshed after both success and failure so the shown
                                // balance follows the server.
                                HttpUtilXYPro.getInstance().freshPoint(mContext, new OnBasicListener() {
                                    @Override
                                    public void result(boolean success, String msg) {

                                    }
                                });
                            }
                        });

                    } else {
                        ToastUtil.warning("今天赚积分次数已超，请明天再试！");
                    }
                }else {
                    ToastUtil.warning("请开通会员再赚积分！");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views when the view is destroyed; onCreateView binds again on
        // recreation.
        ButterKnife.unbind(this);
    }

    /**
     * Serves the pre-built page fragments by index. getCount is the list size, which matches the
     * titles array given to the tab strip.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }


        @Override
        public Fragment getItem(int i) {
            return mList.get(i);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }


    private static final String TAG = "ShareFragment";
}
