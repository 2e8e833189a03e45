/*
 * Shows six tabbed pages of BindFragment, each built with the bind string from the intent and its
 * own tab index. The title comes from the "title" extra, back finishes the screen, and the
 * TabLayout takes its labels from the pager adapter.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.Fragment.BindFragment;

public class FloatEditActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.id_viewpager)
    ViewPager mIdViewpager;
    private MyPagerAdpater adpater;
    /**
     * String resources for the tab labels. Their order fixes the index each BindFragment receives,
     * and their count is the page count.
     */
    private int[] tabs = {R.string.sys_control, R.string.sys_user, R.string.user_app, R.string.kuai, R.string.action, R.string.sys_set};
    private String mBindEnumString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_edit);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        mBindEnumString = getIntent().getStringExtra("bindEnum");

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
            }
        });

        setViewPager();
    }

    private void setViewPager() {
        adpater = new MyPagerAdpater(getSupportFragmentManager());
        // Keeps up to four pages alive on each side of the current one, so at most one of the six
        // pages falls outside that range.
        mIdViewpager.setOffscreenPageLimit(4);
        mIdViewpager.setAdapter(adpater);
        // setupWithViewPager creates one tab per page and uses getPageTitle for each label.
        mTabLayout.setupWithViewPager(mIdViewpager);//将TabLayout和ViewPager关联起来。
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_gray), getResources().getColor(R.color.colorAccent));//设置tab文字的默认颜色和选中后的颜色

        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {

            }
        });
    }

    class MyPagerAdpater extends FragmentPagerAdapter {

        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // The pager calls this only when it holds no fragment for the position. The index
            // tells the fragment which tab it belongs to.
            return new BindFragment(FloatEditActivity.this, mBindEnumString, arg0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes tabs directly, so it must stay below getCount.
            return getString(tabs[position]);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
