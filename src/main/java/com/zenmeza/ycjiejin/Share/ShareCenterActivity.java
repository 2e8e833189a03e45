/*
 * Presents shared actions in tabs, one ShareFragment_Detail per MarketEnum value, and offers a
 * search screen and a title-bar menu. Opening the menu needs a login check and a points refresh
 * from HttpUtilXYPro before the bottom dialog is built, so the point balance it shows is read from
 * DataUtil after that refresh. The earn-points entry checks a per-day quota stored in DataUtil
 * under TimeUtils.getAlarmTimeDay(), plays an ad from ADSDK and then calls the server. When that
 * call fails, the quota is restored.
 */
package com.zenmeza.ycjiejin.Share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenmeza.ycjiejin.AD.ADSDK;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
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
import com.brabevel.yyviewsdklibrary.LoadingDialog;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one tab per MarketEnum value, plus a search button and a title-bar menu for uploading,
 * listing own uploads and earning points.
 */
public class ShareCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag for the free-point count printed in addPoint.
     */
    private static final String TAG = "ShareCenterActivity";

    /**
     * Reused for each launch of ShareUploadActivity from the menu.
     */
    private Intent mIntent;

    private TitleBarView mIdTitleBar;
    private ImageView mBtSearch;
    private SlidingTabLayout mIdTablayout;
    private ViewPager mIdViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_center);
        initView();
        // Runs after initView, which assigns the tab layout and pager it uses.
        setViewPager();
    }

    private void setViewPager() {
        List<Fragment> list = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Iterates the enum in declaration order, so page i and title i always come from the same
        // value.
        for (MarketEnum typeEnum : MarketEnum.values()) {
            list.add(new ShareFragment_Detail(this, typeEnum));
            titleList.add(typeEnum.getShareTypeName());
        }
        // SlidingTabLayout takes the titles as an array whose length matches the adapter count.
        String[] titles = titleList.toArray(new String[titleList.size()]);
        MyPagerAdapter myFragmentAdapter = new MyPagerAdapter(getSupportFragmentManager(), list);
        mIdViewpager.setAdapter(myFragmentAdapter);
        mIdTablayout.setViewPager(mIdViewpager, titles);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mBtSearch = (ImageView) findViewById(R.id.bt_search);
        mBtSearch.setOnClickListener(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                showMenu();
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
        mIdTablayout = (SlidingTabLayout) findViewById(R.id.id_tablayout);
        mIdViewpager = (ViewPager) findViewById(R.id.id_viewpager);
    }

    @Override
    public void onClick(View view) {
        // Only the search button registers this activity as its click listener, and the id check
        // keeps any other view from starting the search screen.
        if (view.getId() == R.id.bt_search) {
            ActivityUtil.skipActivity(this, SearchShareActivity.class);
        }
    }

    private void showMenu() {
        // When checkLogin returns true the method stops, and no dialog or request is made.
        if (MyApp.getInstance().checkLogin(this)) {
            return;
        }
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "加载中……");
        HttpUtilXYPro.getInstance().freshPoint(this, new OnBasicListener() {
            @Override
            public void result(boolean result, String info) {
                // Hidden and the menu built whatever the refresh result, so a failed refresh still
                // opens the menu with the locally stored point count.
                LoadingDialog.hidden();
                List<LayoutDialogUtil.MenuBean> menuBeans = new ArrayList<>();
                menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.share_up, "上传动作", null));
                menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.share_my, "我的上传", null));
                // With ADSDK.mIsGDT set, only two entries exist, so position 2 can only be clicked
                // when this branch adds the third.
                if (!ADSDK.mIsGDT) {
                    menuBeans.add(new LayoutDialogUtil.MenuBean(R.drawable.share_fen, "赚取积分", "当前积分:" + DataUtil.getShareFen(MyApp.getContext())));
                }
                LayoutDialogUtil.getInstance().buttomMenuDialog(ShareCenterActivity.this, menuBeans, new LayoutDialogUtil.OnMenuClickListener() {
                    @Override
                    public void click(int position) {
                        // Positions follow the order in which menuBeans were added: 0 upload, 1
                        // own uploads, 2 earn points.
                        switch (position) {
                            case 0:
                                ShareUtils.getInstance().uploadTipDialog(ShareCenterActivity.this, new OnBasicListener() {
                                    @Override
                                    public void result(boolean result, String info) {
                                        if (result) {
                                            // Only a true result from the upload tip dialog leads
                                            // to the upload screen; the empty autoID extra and a
                                            // null DataUtil.scriptBean are set before it starts.
                                            mIntent = new Intent(ShareCenterActivity.this, ShareUploadActivity.class);
                                            mIntent.putExtra("autoID", "");
                                            DataUtil.scriptBean = null;
                                            startActivity(mIntent);
                                        }
                                    }
                                });
                                break;
                            case 1:
                                ActivityUtil.skipActivity(ShareCenterActivity.this, ShareSelfActivity.class);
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
        // Remaining tries for the current day key; zero or less skips the ad and shows the
        // daily-limit warning.
        final int freeNum = DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay());
        LogUtil.d(TAG, "freeNum:" + freeNum);
        if (freeNum > 0) {
            // The reward path runs only when the listener reports true; any other outcome shows an
            // error toast and leaves the count untouched.
            ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean status) {
                    if (status) {
                        // The counter is decremented before the server call, and a failed addPoint
                        // gives the day's try back.
                        DataUtil.setFreePoint(TimeUtils.getAlarmTimeDay(), freeNum - 1);
                        // Requests 100 points. Example: with 3 tries left, the count is stored as
                        // 2 here; if the request fails, it is read back as 2 and restored to 3.
                        HttpUtilXYPro.getInstance().addPoint(ShareCenterActivity.this, 100, new OnBasicListener() {
                            @Override
                            public void result(boolean result, String info) {
                                if (result) {
                                    ToastUtil.success("赚取积分成功！");
                                } else {
                                    DataUtil.setFreePoint(TimeUtils.getAlarmTimeDay(), DataUtil.getFreePoint(TimeUtils.getAlarmTimeDay()) + 1);
                                    ToastUtil.warning("赚取积分失败，请稍后再试！");
                                }
                                // Refreshes the point balance after either outcome; its result is
                                // ignored.
                                HttpUtilXYPro.getInstance().freshPoint(ShareCenterActivity.this, new OnBasicListener() {
                                    @Override
                                    public void result(boolean result, String info) {
                                    }
                                });
                            }
                        });
                    } else {
                        ToastUtil.err("需要完整观看广告哦");
                    }
                }
            });
        } else {
            ToastUtil.warning("今天赚积分次数已超，请明天再试！");
        }
    }

    /**
     * Serves the fragments built in setViewPager from a fixed list; getItem returns the same
     * pre-built instance for a position rather than creating a new one.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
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

}
