/*
 * Binds FriendSettingActivity's title bar and its two switch-and-row pairs to fields. It sends
 * clicks on both switches and both rows to the activity's onViewClicked through debounced
 * listeners, and unbind clears the five fields again.
 */
package com.zenmeza.ycjiejin.Friend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class FriendSettingActivity$$ViewBinder<T extends FriendSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for each lookup, so each listener must be attached right after its
   * own lookup and before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    // findRequiredView fails with this description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.id_remote_switch, "field 'mIdRemoteSwitch' and method 'onViewClicked'");
    target.mIdRemoteSwitch = finder.castView(view, R.id.id_remote_switch, "field 'mIdRemoteSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_remote_layout, "field 'mIdRemoteLayout' and method 'onViewClicked'");
    target.mIdRemoteLayout = finder.castView(view, R.id.id_remote_layout, "field 'mIdRemoteLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_doauto_switch, "field 'mIdDoautoSwitch' and method 'onViewClicked'");
    target.mIdDoautoSwitch = finder.castView(view, R.id.id_doauto_switch, "field 'mIdDoautoSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_doauto_layout, "field 'mIdDoautoLayout' and method 'onViewClicked'");
    target.mIdDoautoLayout = finder.castView(view, R.id.id_doauto_layout, "field 'mIdDoautoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same five fields bind assigned.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdRemoteSwitch = null;
    target.mIdRemoteLayout = null;
    target.mIdDoautoSwitch = null;
    target.mIdDoautoLayout = null;
  }
}
