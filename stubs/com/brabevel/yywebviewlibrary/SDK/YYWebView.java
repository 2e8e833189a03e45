/*
 * Stand-in for the maker's web view library (com.brabevel.yywebviewlibrary): a WebView with
 * JavaScript and DOM storage on that loads the given address, keeps links in place, reports page
 * start/finish and the page title to the listener, hands other schemes (tel:, weixin:, ...) to the
 * listener first and else to the system, and can open a page in the phone's browser.
 */
package com.brabevel.yywebviewlibrary.SDK;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YYWebView extends WebView {

    public interface OnWebListener {
        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onTitleBack(String title);

        boolean onUrlSchemeBack(String url);
    }

    private Activity mActivity;

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Activity activity, String url, final OnWebListener listener) {
        mActivity = activity;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                if (listener != null && listener.onUrlSchemeBack(link)) {
                    return true;
                }
                openUrlByPhone(link);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String link, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(view, link, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                if (listener != null) {
                    listener.onPageFinished(view, link);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onTitleBack(title);
                }
            }
        });
        if (url != null) {
            loadUrl(url);
        }
    }

    public void fresh() {
        reload();
    }

    /** Opens the address with the app the system picks (the browser for web pages). */
    public void openUrlByPhone(String url) {
        if (url == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            Context context = mActivity != null ? mActivity : getContext();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        stopLoading();
        destroy();
    }
}
