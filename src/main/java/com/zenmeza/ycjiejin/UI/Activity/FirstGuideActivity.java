/*
 * Runs a full-screen introduction of three swipeable pages, with a spring indicator tied to the
 * pager. The last page's start button records that the guide has been shown, opens FirstActivity
 * and closes this screen. To leave with back, the user must press it twice within two seconds.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import com.zenmeza.ycjiejin.Activity.BaseActivity;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmeza.ycjiejin.AD.FirstActivity;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import github.chenupt.springindicator.SpringIndicator;

import java.util.ArrayList;
import java.util.List;

public class FirstGuideActivity extends BaseActivity {
    @Bind(R.id.id_viewpager)
    ViewPager mIdViewpager;
    @Bind(R.id.indicator)
    SpringIndicator mIndicator;
    private List<View> mViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature and fullscreen flags are set before setContentView, because a window
        // feature cannot be requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_guide);
        ButterKnife.bind(this);

        setViewpager();
    }

    //设置ViewPager
    private void setViewpager() {
        mViewList = new ArrayList<>();
        mViewList.add(View.inflate(this, R.layout.activity_help01, null));
        mViewList.add(View.inflate(this, R.layout.activity_help02, null));
        View more = View.inflate(this, R.layout.activity_help03, null);
        TextView start = (TextView) more.findViewById(R.id.id_start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the guide as shown, then replaces this screen with FirstActivity.
                DataUtil.setHasShowGuide(FirstGuideActivity.this, true);
                startActivity(new Intent(FirstGuideActivity.this, FirstActivity.class));
                finish();
            }
        });

        mViewList.add(more);

        mIdViewpager.setAdapter(new MyApdapter());
        mIndicator.setViewPager(mIdViewpager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and handed to exit, which decides whether to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();//询问用户是否要退出程序
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the hint. Because it starts at 0, the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    /** 询问用户是否要退出程序 **/
    public void exit() {
        try {
            // A press more than 2000 ms after the last hint shows the hint again and resets the
            // clock, while a press within that window finishes. Presses at 0 s and 1.5 s exit;
            // presses at 0 s and 2.5 s show the hint twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.info("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves the pages from mViewList, which are inflated in advance. Each page's key object is
     * its own view, so isViewFromObject compares by identity.
     */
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
        public CharSequence getPageTitle(int position) {
            // Titles are one-based page numbers, so position 0 is labelled 1.
            return position + 1 + "";
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
