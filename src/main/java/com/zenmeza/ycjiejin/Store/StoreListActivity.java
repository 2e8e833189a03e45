/*
 * Shows the shared-script market as a tab strip over a ViewPager, with one Market_Detail fragment
 * for each MarketEnum value, plus a search button and a title-bar menu. onCreate calls initView
 * first, because the title-bar listener and setViewPager both use the fields that initView
 * assigns. The menu needs login and leads either to the upload screen, after ShareUtils' upload
 * consent dialog, or to the user's own uploads.
 */
package com.zenmeza.ycjiejin.Store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenmeza.ycjiejin.ActionSDK.Enum.MarketEnum;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Base.MyApp;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.ActivityUtil;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.zenmeza.ycjiejin.Util.LayoutDialogUtil;
import com.zenmeza.ycjiejin.imp.OnBasicListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields are assigned in initView and are null until onCreate has run it.
     */
    TitleBarView mIdTitleBar;

    ImageView mBtSearch;

    SlidingTabLayout mIdTablayout;

    ViewPager mIdViewpager;

    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        initView();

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

        setViewPager();

    }

    private void setViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabList = new ArrayList<>();
        // Fragments and tab titles are built in the same loop, so entry i of both lists refers to
        // the same MarketEnum value, and the tabs follow enum declaration order.
        for (MarketEnum enumType : MarketEnum.values()) {
            Market_Detail fragment = new Market_Detail(this, enumType);
            fragmentList.add(fragment);
            tabList.add(enumType.getShareTypeName());
        }

        String[] tabs = tabList.toArray(new String[tabList.size()]);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        mIdViewpager.setAdapter(adapter);

        // The titles are passed explicitly. Their count equals the adapter's page count because
        // both come from the same loop.
        mIdTablayout.setViewPager(mIdViewpager, tabs);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mBtSearch = (ImageView) findViewById(R.id.bt_search);
        mIdTablayout = (SlidingTabLayout) findViewById(R.id.id_tablayout);
        mIdViewpager = (ViewPager) findViewById(R.id.id_viewpager);
        // The activity itself is the click listener, and onClick only reacts to the search button
        // id.
        mBtSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search://搜索
                mIntent = new Intent(StoreListActivity.this, SearchMarketActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    //弹出菜单
    private void showMenu() {
        //需要登录
        if (MyApp.getInstance().checkLogin(this)) {
            return;
        }

        List<LayoutDialogUtil.MenuBean> menuList = new ArrayList<>();
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.share_up, "上传动作", null));
        menuList.add(new LayoutDialogUtil.MenuBean(R.drawable.share_my, "我的上传", null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(this, menuList, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                // The index follows the order in which entries were added to menuList: 0 is upload
                // and 1 is my uploads.
                switch (index) {
                    case 0:
                        ShareUtils.getInstance().uploadTipDialog(StoreListActivity.this, new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    mIntent = new Intent(StoreListActivity.this, DesignUploadActivity.class);
                                    // The upload screen starts with an empty autoID and with
                                    // DataUtil.scriptBean cleared, and only after the consent
                                    // dialog reports true.
                                    mIntent.putExtra("autoID", "");
                                    DataUtil.scriptBean = null;
                                    startActivity(mIntent);
                                }
                            }
                        });
                        break;
                    case 1:
                        //我的上传
                        ActivityUtil.skipActivity(StoreListActivity.this, ShareSelfActivity.class);
                        break;
                }
            }
        }, false);


    }

    //ViewPage 适配器
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Pages are the fragments built in setViewPager. getItem returns those same instances
         * instead of creating new ones.
         */
        private List<Fragment> mList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }


}
