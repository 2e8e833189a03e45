/*
 * Binder that ButterKnife.bind(this) in ByWebViewActivity finds by class name. bind looks up the
 * title bar and web view by id, casts them and stores them in the activity's fields, and unbind
 * clears both references.
 */
package com.zenmeza.ycjiejin.BaseWebview;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmeza.ycjiejin.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yywebviewlibrary.SDK.YYWebView;

public class ByWebViewActivity$$ViewBinder<T extends ByWebViewActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time.
    view = (View) finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = (TitleBarView) finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.id_yywebview, "field 'mIdYywebview'");
    target.mIdYywebview = (YYWebView) finder.castView(view, R.id.id_yywebview, "field 'mIdYywebview'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdYywebview = null;
  }
}
