/*
 * Binds WebViewActivity's title bar and WebView from its layout and nulls both on unbind. Both are
 * required lookups, so a layout missing either id makes bind fail instead of leaving a null field.
 * There are no click bindings.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;

public class WebViewActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = (LmiotTitleBar) finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mWebView = null;
  }
}
