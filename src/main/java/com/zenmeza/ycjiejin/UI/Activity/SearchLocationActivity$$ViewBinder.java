/*
 * Binds each view field of SearchLocationActivity to its view in the layout and sends clicks on
 * the clear, search and choose views to the activity's single onViewClicked handler. The work is
 * done by bind, and unbind drops the view references again. The bind order matches the layout ids
 * one to one, and each lookup is required, so a layout that lacks any of these ids fails at bind
 * time.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class SearchLocationActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Activity.SearchLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, and the quoted description goes into that
    // error message. That is why it names the field, plus the method for clickable views.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'mIdSearchEdit'");
    target.mIdSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'mIdSearchEdit'");
    // This view is both stored in a field and given a click listener, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.id_clear, "field 'mIdClear' and method 'onViewClicked'");
    target.mIdClear = finder.castView(view, R.id.id_clear, "field 'mIdClear'");
    // A debouncing listener collapses rapid repeated clicks into one, so a double tap cannot start
    // two searches or two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The same handler serves all three clickable views and tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_search, "field 'mIdSearch' and method 'onViewClicked'");
    target.mIdSearch = finder.castView(view, R.id.id_search, "field 'mIdSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_search_layout, "field 'mIdSearchLayout'");
    target.mIdSearchLayout = finder.castView(view, R.id.id_search_layout, "field 'mIdSearchLayout'");
    view = finder.findRequiredView(source, R.id.id_img, "field 'mIdImg'");
    target.mIdImg = finder.castView(view, R.id.id_img, "field 'mIdImg'");
    view = finder.findRequiredView(source, R.id.id_name, "field 'mIdName'");
    target.mIdName = finder.castView(view, R.id.id_name, "field 'mIdName'");
    view = finder.findRequiredView(source, R.id.id_detail, "field 'mIdDetail'");
    target.mIdDetail = finder.castView(view, R.id.id_detail, "field 'mIdDetail'");
    // The choose button confirms the current-location row, so it gets the same handler as clear
    // and search.
    view = finder.findRequiredView(source, R.id.id_chose, "field 'mIdChose' and method 'onViewClicked'");
    target.mIdChose = finder.castView(view, R.id.id_chose, "field 'mIdChose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_location_now, "field 'mIdLocationNow'");
    target.mIdLocationNow = finder.castView(view, R.id.id_location_now, "field 'mIdLocationNow'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdSearchEdit = null;
    target.mIdClear = null;
    target.mIdSearch = null;
    target.mIdSearchLayout = null;
    target.mIdImg = null;
    target.mIdName = null;
    target.mIdDetail = null;
    target.mIdChose = null;
    target.mIdLocationNow = null;
    target.mIdListview = null;
  }
}
