/*
 * Binds the views of an inflated SetLoveActivity layout onto the activity's fields and clears them
 * again. bind looks up each required view by id through the finder, casts it to the field's type,
 * and wires the clear icon's clicks to onViewClicked through a debouncing listener. unbind nulls
 * the same five fields that bind set. The description strings name the field or method each lookup
 * serves, and the finder uses them when it reports a missing view or a wrong type.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;

public class SetLoveActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Activity.SetLoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when an id is absent, so after a normal
    // return from bind every field is set.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = (LmiotTitleBar) finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'mIdSearchEdit'");
    target.mIdSearchEdit = (EditText) finder.castView(view, R.id.id_search_edit, "field 'mIdSearchEdit'");
    view = finder.findRequiredView(source, R.id.id_clear, "field 'mIdClear' and method 'onViewClicked'");
    target.mIdClear = (ImageView) finder.castView(view, R.id.id_clear, "field 'mIdClear'");
    // The listener goes on the same view that was cast into mIdClear, so the field and the click
    // handler always refer to one widget; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.id_search_layout, "field 'mIdSearchLayout'");
    target.mIdSearchLayout = (LinearLayout) finder.castView(view, R.id.id_search_layout, "field 'mIdSearchLayout'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = (ListView) finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view fields are null, so nothing may touch them once the binding
    // is released.
    target.mIdTitleBar = null;
    target.mIdSearchEdit = null;
    target.mIdClear = null;
    target.mIdSearchLayout = null;
    target.mIdListview = null;
  }
}
