/*
 * Connects the four view fields of ShareFragment_Detail to views looked up by resource id in its
 * inflated layout, and clears them again. bind finds each view in source as a required view and
 * casts it to the field's type, so a missing id or wrong view class fails at bind time. unbind
 * sets the same four fields back to null.
 */
package com.zenmeza.ycjiejin.Share;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmeza.ycjiejin.R;

public class ShareFragment_Detail$$ViewBinder<T extends ShareFragment_Detail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description that appears in the error raised when that id is absent
   * or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
    target.mIdEmpty = (LinearLayout) finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.id_netscrollview, "field 'mIdNetscrollview'");
    target.mIdNetscrollview = (NestedScrollView) finder.castView(view, R.id.id_netscrollview, "field 'mIdNetscrollview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView, so the fragment keeps no
   * views after that point.
   */
  @Override
  public void unbind(T target) {
    target.mIdEmpty = null;
    target.mRecyclerView = null;
    target.mIdNetscrollview = null;
    target.mRefreshLayout = null;
  }
}
