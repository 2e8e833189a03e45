/*
 * Binds a ShareFragment's search box, clear and search buttons, remain layout, tab strip, pager
 * and settings button to its fields. The clear, search and settings views also get debouncing
 * click listeners that forward to onViewClicked(View), which tells them apart by id. unbind nulls
 * all seven fields.
 */
package com.zenmeza.ycjiejin.Share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class ShareFragment$$ViewBinder<T extends com.zenmeza.ycjiejin.Share.ShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field in that
    // error.
    target.mBtSearchEdit = finder.castView(finder.findRequiredView(source, R.id.bt_search_edit, "field 'mBtSearchEdit'"), R.id.bt_search_edit, "field 'mBtSearchEdit'");
    view = finder.findRequiredView(source, R.id.bt_search_clear, "field 'mBtSearchClear' and method 'onViewClicked'");
    target.mBtSearchClear = finder.castView(view, R.id.bt_search_clear, "field 'mBtSearchClear'");
    // The debounced listener ignores a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = finder.castView(view, R.id.bt_search, "field 'mBtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdRemain = finder.castView(finder.findRequiredView(source, R.id.id_remain, "field 'mIdRemain'"), R.id.id_remain, "field 'mIdRemain'");
    target.mIdTablayout = finder.castView(finder.findRequiredView(source, R.id.id_tablayout, "field 'mIdTablayout'"), R.id.id_tablayout, "field 'mIdTablayout'");
    target.mIdViewpager = finder.castView(finder.findRequiredView(source, R.id.id_viewpager, "field 'mIdViewpager'"), R.id.id_viewpager, "field 'mIdViewpager'");
    view = finder.findRequiredView(source, R.id.bt_share_setting, "field 'mBtShareSetting' and method 'onViewClicked'");
    target.mBtShareSetting = finder.castView(view, R.id.bt_share_setting, "field 'mBtShareSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners remain attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mBtSearchEdit = null;
    target.mBtSearchClear = null;
    target.mBtSearch = null;
    target.mIdRemain = null;
    target.mIdTablayout = null;
    target.mIdViewpager = null;
    target.mBtShareSetting = null;
  }
}
