/*
 * Binds the title bar and recycler view of a LogListActivity by resource ID, using
 * findRequiredView to fail on a missing ID and castView to give each view its field type; unbind
 * nulls both fields again.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;

public class LogListActivity$$ViewBinder<T extends LogListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_recycle, "field 'mIdRecycle'");
    target.mIdRecycle = finder.castView(view, R.id.id_recycle, "field 'mIdRecycle'");
  }

  /**
   * Clears the same two fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdRecycle = null;
  }
}
