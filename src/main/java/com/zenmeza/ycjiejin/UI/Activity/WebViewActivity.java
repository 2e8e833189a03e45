/*
 * Shows a page in an embedded WebView, taking the title and address from the launching intent's
 * "title" and "url" extras. onCreate and onNewIntent both go through intentMethod, so a reused
 * instance reloads with the new extras. intentMethod sets the title bar, shows a loading dialog,
 * enables JavaScript, installs a client that keeps link navigation inside this WebView, and starts
 * the load; the client's onPageFinished hides the dialog.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.Util.LogUtil;

public class WebViewActivity extends AppCompatActivity {
    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.webView)
    WebView mWebView;

    private String mUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The extras are read only after bind, so the title bar and WebView already exist.
        intentMethod(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentMethod(intent);
    }

    private void intentMethod(Intent intent) {
        String title = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        LogUtil.d("WebViewActivity", mUrl);

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        // The dialog is shown before the load starts and hidden in onPageFinished, so it covers
        // the time until the page finishes.
        LmiotDialog.show(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView内打开链接
                view.loadUrl(url);
                // Returning true tells the WebView this client handled the navigation; the loadUrl
                // call just above is what actually starts it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LmiotDialog.hidden();
            }
        });
        mWebView.loadUrl(mUrl);
    }
}
