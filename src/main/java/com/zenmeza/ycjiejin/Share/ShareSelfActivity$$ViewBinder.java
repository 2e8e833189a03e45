/*
 * Connects the four view fields of ShareSelfActivity to views looked up by resource id in the
 * activity's content view, and clears them again. bind finds each view as a required view and
 * casts it to the field's type, so a missing id or wrong view class fails at bind time. In this
 * layout the empty indicator is a TextView. unbind nulls the same four fields.
 */
package com.zenmeza.ycjiejin.Share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmeza.ycjiejin.R;

public class ShareSelfActivity$$ViewBinder<T extends ShareSelfActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_lmiot_title_bar, "field 'mIdLmiotTitleBar'");
    target.mIdLmiotTitleBar = (LmiotTitleBar) finder.castView(view, R.id.id_lmiot_title_bar, "field 'mIdLmiotTitleBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
    target.mIdEmpty = (TextView) finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Called through ButterKnife.unbind in the activity's onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.mIdLmiotTitleBar = null;
    target.mRecyclerView = null;
    target.mIdEmpty = null;
    target.mRefreshLayout = null;
  }
}
