/*
 * Binds a ShareDetailActivity's views to its fields and connects its click handlers, then clears
 * those fields again on unbind. bind looks up each id through the Finder and casts it to the
 * field's type. For the back, icon and download views it also installs a DebouncingOnClickListener
 * that forwards the click to the target's onViewClicked methods. unbind nulls the same twelve
 * fields so the activity stops holding on to its views.
 */
package com.zenmeza.ycjiejin.Share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class ShareDetailActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.Share.ShareDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a click listener, so the
    // listener is attached to the same instance that was assigned.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // becomes part of that error message.
    target.mIdColorBg = finder.castView(finder.findRequiredView(source, R.id.id_color_bg, "field 'mIdColorBg'"), R.id.id_color_bg, "field 'mIdColorBg'");
    view = finder.findRequiredView(source, R.id.id_back, "field 'mIdBack' and method 'onViewClicked'");
    target.mIdBack = finder.castView(view, R.id.id_back, "field 'mIdBack'");
    // The debouncing listener drops rapid repeat taps, so a double tap on back runs onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auto_icon, "field 'mAutoIcon' and method 'onViewClicked'");
    target.mAutoIcon = finder.castView(view, R.id.auto_icon, "field 'mAutoIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIdName = finder.castView(finder.findRequiredView(source, R.id.id_name, "field 'mIdName'"), R.id.id_name, "field 'mIdName'");
    target.mIdUser = finder.castView(finder.findRequiredView(source, R.id.id_user, "field 'mIdUser'"), R.id.id_user, "field 'mIdUser'");
    target.mIdActionNum = finder.castView(finder.findRequiredView(source, R.id.id_action_num, "field 'mIdActionNum'"), R.id.id_action_num, "field 'mIdActionNum'");
    target.mIdFen = finder.castView(finder.findRequiredView(source, R.id.id_fen, "field 'mIdFen'"), R.id.id_fen, "field 'mIdFen'");
    target.mIdPassword = finder.castView(finder.findRequiredView(source, R.id.id_password, "field 'mIdPassword'"), R.id.id_password, "field 'mIdPassword'");
    target.mIdDetail = finder.castView(finder.findRequiredView(source, R.id.id_detail, "field 'mIdDetail'"), R.id.id_detail, "field 'mIdDetail'");
    // The download view is bound to two handlers, which is why the description names the method
    // twice.
    view = finder.findRequiredView(source, R.id.id_down, "field 'mIdDown', method 'onViewClicked', and method 'onViewClicked'");
    target.mIdDown = finder.castView(view, R.id.id_down, "field 'mIdDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Order matters: the no-argument handler runs first, then the one that dispatches on the
        // view id.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.mIdMain = finder.castView(finder.findRequiredView(source, R.id.id_main, "field 'mIdMain'"), R.id.id_main, "field 'mIdMain'");
    target.mIdBtcolor = finder.castView(finder.findRequiredView(source, R.id.id_btcolor, "field 'mIdBtcolor'"), R.id.id_btcolor, "field 'mIdBtcolor'");
  }

  /**
   * Clears exactly the fields assigned in bind; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIdColorBg = null;
    target.mIdBack = null;
    target.mAutoIcon = null;
    target.mIdName = null;
    target.mIdUser = null;
    target.mIdActionNum = null;
    target.mIdFen = null;
    target.mIdPassword = null;
    target.mIdDetail = null;
    target.mIdDown = null;
    target.mIdMain = null;
    target.mIdBtcolor = null;
  }
}
