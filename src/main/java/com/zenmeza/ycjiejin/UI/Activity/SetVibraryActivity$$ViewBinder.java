/*
 * Binds SetVibraryActivity's four view fields from its layout and clears them on unbind. bind
 * finds each required view by id, casts it to the field's type, and sends clicks on the add view
 * to onViewClicked through a debouncing listener. unbind nulls exactly the fields that bind set.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;

public class SetVibraryActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Activity.SetVibraryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id using the description string, so after a normal return
    // every field is set.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = (LmiotTitleBar) finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_add, "field 'mIdAdd' and method 'onViewClicked'");
    target.mIdAdd = (TextView) finder.castView(view, R.id.id_add, "field 'mIdAdd'");
    // The listener is attached to the same view that was cast into mIdAdd;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
    target.mIdEmpty = (LinearLayout) finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = (ListView) finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdAdd = null;
    target.mIdEmpty = null;
    target.mIdListview = null;
  }
}
