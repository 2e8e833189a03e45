/*
 * First-run guide shown full screen as three swipeable pages, with a spring indicator bound to the
 * pager. The start button on the last page records that the guide was shown, opens FirstActivity
 * and finishes this screen. A back press closes the guide only if it comes within two seconds of
 * the one before.
 */
package com.zenmeza.ycjiejin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import github.chenupt.springindicator.SpringIndicator;

import java.util.ArrayList;
import java.util.List;

public class BaseIndoActivity extends BaseActivity {

    ViewPager mIdViewpager;
    SpringIndicator mIndicator;


    private List<View> mViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; the fullscreen flag hides the
        // status bar while the guide is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_base_indo);
        initView();
        setViewpager();
    }

    private void setViewpager() {


        // Pages are inflated once and kept in mViewList; the adapter adds and removes these same
        // instances and never inflates new ones.
        mViewList = new ArrayList<>();
        View view01 = View.inflate(this, R.layout.activity_help01, null);
        mViewList.add(view01);


        View view02 = View.inflate(this, R.layout.activity_help02, null);
        mViewList.add(view02);


        View view03 = View.inflate(this, R.layout.activity_help03, null);
        TextView mIdStart = (TextView) view03.findViewById(R.id.id_start);
        mIdStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the shown flag before starting FirstActivity and finishing, so leaving by
                // this button counts as having seen the guide.
                DataUtil.setHasShowGuide(BaseIndoActivity.this, true);
                startActivity(new Intent(BaseIndoActivity.this, FirstActivity.class));
                finish();
            }
        });
        mViewList.add(view03);


        mIdViewpager.setAdapter(new MyApdapter());
        mIndicator.setViewPager(mIdViewpager);

    }


    private void initView() {
        mIdViewpager = (ViewPager) findViewById(R.id.id_viewpager);
        mIndicator = (SpringIndicator) findViewById(R.id.indicator);

    }


    /**
     * Time of the last back press in milliseconds; starting at 0 means the first press always
     * shows the hint.
     */
    private long exitTime = 0;

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is not passed to the superclass, so exit() alone decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        try {

            // A press 1500 ms after the last one finishes the screen; a press 2500 ms after only
            // shows the hint again and restarts the two-second window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.info("再按一次退出程序");
                exitTime = System.currentTimeMillis();

            } else {
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private class MyApdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = mViewList.get(position);
            container.addView(view);


            return view;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are one-based: position 0 gives "1".
            return "" + (position + 1);

        }


    }


}
