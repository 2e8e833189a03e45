/*
 * Shows a web page in YYWebView, with a title bar that follows the page title and a menu of
 * browser actions. The launching intent's "title" and "url" extras set the first title and page,
 * and onNewIntent sets up the view again with the new extras. Pause, resume and destroy are passed
 * on to the web view so it follows the activity's lifecycle.
 */
package com.zenmeza.ycjiejin.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.brabevel.yywebviewlibrary.SDK.YYWebView;

public class H5ProActivity extends BaseActivity {

    TitleBarView mIdTitleBar;
    YYWebView mIdYywebview;

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_pro);
        initView();
        // The title bar listener is set once here and not in intentMethod, so a new intent only
        // changes the title and the page.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                showMenu(view);
            }
        });

        intentMethod(getIntent());
    }


    private void showMenu(View view) {

        // Menu positions map to the switch below by index: refresh, copy link, back, forward, open
        // in the phone's browser. Reordering this array means reordering the cases too.
        String[] titles = {"刷新页面", "复制链接", "页面后退", "页面前进", "自带浏览器打开"};
        YYSDK.getInstance().showPopup(this, titles, null, view, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                switch (position) {
                    case 0:
                        mIdYywebview.fresh();
                        break;
                    case 1:
                        // Copies the web view's current URL, which can differ from mUrl after the
                        // user has navigated.
                        ActionNormalSDK.getInstance().setCopyText(H5ProActivity.this, mIdYywebview.getUrl());
                        ToastUtil.success("已复制到剪切板！");
                        break;
                    case 2:
                        mIdYywebview.goBack();
                        break;
                    case 3:
                        mIdYywebview.goForward();
                        break;
                    case 4:
                        mIdYywebview.openUrlByPhone(mIdYywebview.getUrl());
                        break;

                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentMethod(intent);
    }


    private void intentMethod(Intent intent) {

        String mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        LogUtil.d("H5Activity", mUrl);

        mIdTitleBar.setTitle(mTitle);
        mIdYywebview.init(this, mUrl, new YYWebView.OnWebListener() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onTitleBack(String title) {
                // Replaces the title from the intent with the page's own title whenever the web
                // view reports one.
                mIdTitleBar.setTitle(title);
            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                // Returns false for every URL passed to this callback.
                return false;
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        mIdYywebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIdYywebview.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the superclass's onDestroy runs.
        mIdYywebview.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdYywebview = (YYWebView) findViewById(R.id.id_yywebview);
    }


}
