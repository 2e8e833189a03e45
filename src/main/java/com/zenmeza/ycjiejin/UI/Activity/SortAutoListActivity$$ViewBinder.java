/*
 * Binds SortAutoListActivity's title bar and swipe-menu RecyclerView from its layout and nulls
 * both on unbind. The title bar is looked up under id_yideng168_title_bar rather than
 * id_title_bar, so the layout must use that id. No click handlers are wired here.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zenmeza.ycjiejin.R;

public class SortAutoListActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Activity.SortAutoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = (LmiotTitleBar) finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mRecyclerView = null;
  }
}
