/*
 * Binding helper that finds the title bar and list view in the inflated layout and assigns them to
 * the activity's fields. findRequiredView fails if either id is absent, and unbind clears both
 * references.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;

public class AutoGroupListActivity$$ViewBinder<T extends AutoGroupListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdListview = null;
  }
}
