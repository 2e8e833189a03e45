/*
 * Attaches FloatFragment's views from an inflated layout and routes clicks back to the fragment.
 * Each view is looked up by resource id and cast into the matching field of the target. Four of
 * the views forward their clicks to the fragment's onViewClicked. unbind clears the same six
 * fields again.
 */
package com.zenmeza.ycjiejin.UI.Fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.UI.View.MyListView;

public class FloatFragment$$ViewBinder<T extends FloatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout lacking
    // any of these ids fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.img_user_logo, "field 'mImgUserLogo'");
    target.mImgUserLogo = finder.castView(view, R.id.img_user_logo, "field 'mImgUserLogo'");
    view = finder.findRequiredView(source, R.id.id_permission_dialog_layout, "field 'mIdPermissionDialogLayout' and method 'onViewClicked'");
    target.mIdPermissionDialogLayout = finder.castView(view, R.id.id_permission_dialog_layout, "field 'mIdPermissionDialogLayout'");
    // Debouncing drops a further click that arrives before the previous one has been handled, so a
    // fast double tap reaches onViewClicked once; p0 is the clicked view, which onViewClicked
    // tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_float_switch, "field 'mIdFloatSwitch' and method 'onViewClicked'");
    target.mIdFloatSwitch = finder.castView(view, R.id.id_float_switch, "field 'mIdFloatSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_float_layout, "field 'mIdFloatLayout' and method 'onViewClicked'");
    target.mIdFloatLayout = finder.castView(view, R.id.id_float_layout, "field 'mIdFloatLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_float_listview, "field 'mIdFloatListview'");
    target.mIdFloatListview = finder.castView(view, R.id.id_float_listview, "field 'mIdFloatListview'");
    view = finder.findRequiredView(source, R.id.id_float_setting, "field 'mIdFloatSetting' and method 'onViewClicked'");
    target.mIdFloatSetting = finder.castView(view, R.id.id_float_setting, "field 'mIdFloatSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mImgUserLogo = null;
    target.mIdPermissionDialogLayout = null;
    target.mIdFloatSwitch = null;
    target.mIdFloatLayout = null;
    target.mIdFloatListview = null;
    target.mIdFloatSetting = null;
  }
}
