/*
 * Screen that shows a web page in a YYWebView under a title bar, taking the page title and address
 * from the "title" and "url" intent extras. onCreate binds the views, wires up the title bar and
 * calls intentMethod, and onNewIntent calls it again so that a reused instance loads the new page.
 * Lifecycle callbacks are forwarded to the web view, and the title bar's menu button opens a popup
 * of page actions.
 */
package com.zenmeza.ycjiejin.BaseWebview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Activity.BaseActivity;
import com.zenmeza.ycjiejin.Util.LogUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.brabevel.yywebviewlibrary.SDK.YYWebView;

public class ByWebViewActivity extends BaseActivity {
    private String mUrl;

    @Bind(R.id.id_yywebview)
    YYWebView mIdYywebview;
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_webview);
        // Must run after setContentView and before any use of mIdTitleBar or mIdYywebview, which
        // stay null until binding fills them.
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                showMenu(view);
            }
        });
        // getIntent returns the intent that started this activity; later intents arrive through
        // onNewIntent.
        intentMethod(getIntent());
    }


    private void showMenu(View view) {
        String[] values = {"刷新页面", "复制链接", "页面后退", "页面前进", "自带浏览器打开"};
        YYSDK.getInstance().showPopup(this, values, null, view, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Cases follow the indexes of the values array, so reordering or inserting a label
                // means renumbering the switch.
                switch (position) {
                    case 0:
                        mIdYywebview.fresh();
                        break;
                    case 1:
                        // Copies the web view's current address, which may differ from mUrl after
                        // the user has followed links.
                        ActionNormalSDK.getInstance().setCopyText(ByWebViewActivity.this, mIdYywebview.getUrl());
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
        // Either extra may be missing, in which case getStringExtra returns null and that null is
        // passed on to the title bar and the web view.
        String title = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        LogUtil.d("WebViewActivity", mUrl);
        mIdTitleBar.setTitle(title);
        mIdYywebview.init(this, mUrl, new YYWebView.OnWebListener() {

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // Replaces the title from the intent with the one the loaded page reports.
            @Override
            public void onTitleBack(String title) {
                mIdTitleBar.setTitle(title);
            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                // Returns false for every URL, and the other two page callbacks do nothing.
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
        mIdYywebview.onDestroy();
        super.onDestroy();
    }


}
