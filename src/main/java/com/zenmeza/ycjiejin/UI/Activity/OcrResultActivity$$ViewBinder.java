/*
 * Binds OcrResultActivity's title bar, result text field and scroll container to their layout
 * views by id, casting each through the ButterKnife finder to its field's type. unbind sets all
 * three fields back to null.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.zenmeza.ycjiejin.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class OcrResultActivity$$ViewBinder<T extends OcrResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout; the quoted field name is
    // only used to describe that failure.
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_result, "field 'mIdResult'");
    target.mIdResult = finder.castView(view, R.id.id_result, "field 'mIdResult'");
    view = finder.findRequiredView(source, R.id.id_result_layout, "field 'mIdResultLayout'");
    target.mIdResultLayout = finder.castView(view, R.id.id_result_layout, "field 'mIdResultLayout'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdResult = null;
    target.mIdResultLayout = null;
  }
}
