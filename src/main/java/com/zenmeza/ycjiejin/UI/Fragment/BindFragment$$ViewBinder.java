/*
 * Wires a BindFragment's views once its layout is inflated. bind looks up seven required views by
 * id, casts each into the matching target field, and makes the add button call onViewClicked.
 * unbind sets the same seven fields to null so the fragment stops holding views after its view is
 * torn down.
 */
package com.zenmeza.ycjiejin.UI.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class BindFragment$$ViewBinder<T extends BindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.id_add_bt, "field 'mIdAddBt' and method 'onViewClicked'");
    target.mIdAddBt = finder.castView(view, R.id.id_add_bt, "field 'mIdAddBt'");
    // The debouncing listener swallows repeat taps that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.id_detail, "field 'mIdDetail'");
    target.mIdDetail = finder.castView(view, R.id.id_detail, "field 'mIdDetail'");
    view = finder.findRequiredView(source, R.id.id_empty_layout, "field 'mIdEmptyLayout'");
    target.mIdEmptyLayout = finder.castView(view, R.id.id_empty_layout, "field 'mIdEmptyLayout'");
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'mIdSearchEdit'");
    target.mIdSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'mIdSearchEdit'");
    view = finder.findRequiredView(source, R.id.id_clear, "field 'mIdClear'");
    target.mIdClear = finder.castView(view, R.id.id_clear, "field 'mIdClear'");
    view = finder.findRequiredView(source, R.id.id_search_layout, "field 'mIdSearchLayout'");
    target.mIdSearchLayout = finder.castView(view, R.id.id_search_layout, "field 'mIdSearchLayout'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  /**
   * This must clear exactly the fields that bind set; a field added to bind but not here would
   * keep its view alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIdAddBt = null;
    target.mIdDetail = null;
    target.mIdEmptyLayout = null;
    target.mIdSearchEdit = null;
    target.mIdClear = null;
    target.mIdSearchLayout = null;
    target.mIdListview = null;
  }
}
