/*
 * Connects SearchShareActivity's annotated view fields to the inflated layout and sends its
 * clickable views to one shared click handler. bind looks up each id in source through the Finder,
 * casts the view to the field's type and stores it on target. The seven clickable views also get a
 * debouncing listener that passes the clicked View to target.onViewClicked, which then switches on
 * its id. unbind sets the twelve fields back to null, so any code that reads them after unbind
 * sees null.
 */
package com.zenmeza.ycjiejin.Share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.View.MyGridView;

/**
 * T is bounded by SearchShareActivity so bind can write the activity's package-private fields
 * directly. Those fields must therefore stay visible to this package.
 */
public class SearchShareActivity$$ViewBinder<T extends SearchShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the View just found,
    // before the variable is reassigned to the next lookup.
    View view;
    // findRequiredView fails with this description when the id is missing from source, so every
    // one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'mIdSearchEdit'");
    target.mIdSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'mIdSearchEdit'");
    // The description names both the field and onViewClicked because this view is used for both.
    // castView then casts the found view to the field's type, ImageView here.
    view = finder.findRequiredView(source, R.id.id_search_back, "field 'mIdSearchBack' and method 'onViewClicked'");
    target.mIdSearchBack = finder.castView(view, R.id.id_search_back, "field 'mIdSearchBack'");
    // The debouncing listener drops clicks that arrive before it re-enables, so a fast double tap
    // reaches onViewClicked only once. The anonymous class captures target, which is why that
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_search_clear, "field 'mIdSearchClear' and method 'onViewClicked'");
    target.mIdSearchClear = finder.castView(view, R.id.id_search_clear, "field 'mIdSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_search_search, "field 'mIdSearchSearch' and method 'onViewClicked'");
    target.mIdSearchSearch = finder.castView(view, R.id.id_search_search, "field 'mIdSearchSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no @OnClick entry are only stored and get no listener. These are this layout, the
    // RecyclerView and the two grids.
    view = finder.findRequiredView(source, R.id.id_search_layout, "field 'mIdSearchLayout'");
    target.mIdSearchLayout = finder.castView(view, R.id.id_search_layout, "field 'mIdSearchLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_hot_resh, "field 'mIdHotResh' and method 'onViewClicked'");
    target.mIdHotResh = finder.castView(view, R.id.id_hot_resh, "field 'mIdHotResh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_hot_gridview, "field 'mIdHotGridview'");
    target.mIdHotGridview = finder.castView(view, R.id.id_hot_gridview, "field 'mIdHotGridview'");
    view = finder.findRequiredView(source, R.id.id_histroy_clear_all, "field 'mIdHistroyClearAll' and method 'onViewClicked'");
    target.mIdHistroyClearAll = finder.castView(view, R.id.id_histroy_clear_all, "field 'mIdHistroyClearAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_histroy_clear_done, "field 'mIdHistroyClearDone' and method 'onViewClicked'");
    target.mIdHistroyClearDone = finder.castView(view, R.id.id_histroy_clear_done, "field 'mIdHistroyClearDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_histroy_clear, "field 'mIdHistroyClear' and method 'onViewClicked'");
    target.mIdHistroyClear = finder.castView(view, R.id.id_histroy_clear, "field 'mIdHistroyClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_history_gridview, "field 'mIdHistoryGridview'");
    target.mIdHistoryGridview = finder.castView(view, R.id.id_history_gridview, "field 'mIdHistoryGridview'");
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views and still hold a
   * reference to target.
   */
  @Override
  public void unbind(T target) {
    target.mIdSearchEdit = null;
    target.mIdSearchBack = null;
    target.mIdSearchClear = null;
    target.mIdSearchSearch = null;
    target.mIdSearchLayout = null;
    target.mRecyclerView = null;
    target.mIdHotResh = null;
    target.mIdHotGridview = null;
    target.mIdHistroyClearAll = null;
    target.mIdHistroyClearDone = null;
    target.mIdHistroyClear = null;
    target.mIdHistoryGridview = null;
  }
}
