/*
 * Binds six views of a FloatSettingActivity to its fields by resource ID and later clears them.
 * bind looks each view up in the source with findRequiredView, which fails when the layout lacks
 * that ID, then uses castView to give it the field's declared type; the quoted field text names
 * the field in those checks. unbind mirrors bind field for field.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.View.MyNameDetailView;

public class FloatSettingActivity$$ViewBinder<T extends FloatSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast of the same ID, so a view of the wrong class is caught here
   * rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdYideng168TitleBar'");
    target.mIdYideng168TitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdYideng168TitleBar'");
    view = finder.findRequiredView(source, R.id.id_jump_layout, "field 'mIdJumpLayout'");
    target.mIdJumpLayout = finder.castView(view, R.id.id_jump_layout, "field 'mIdJumpLayout'");
    view = finder.findRequiredView(source, R.id.id_old_layout, "field 'mIdOldLayout'");
    target.mIdOldLayout = finder.castView(view, R.id.id_old_layout, "field 'mIdOldLayout'");
    view = finder.findRequiredView(source, R.id.id_float_color_layout, "field 'mIdFloatColorLayout'");
    target.mIdFloatColorLayout = finder.castView(view, R.id.id_float_color_layout, "field 'mIdFloatColorLayout'");
    view = finder.findRequiredView(source, R.id.id_floatmenu_img, "field 'mIdFloatmenuImg'");
    target.mIdFloatmenuImg = finder.castView(view, R.id.id_floatmenu_img, "field 'mIdFloatmenuImg'");
    view = finder.findRequiredView(source, R.id.id_floatmenu_seekbar, "field 'mIdFloatmenuSeekbar'");
    target.mIdFloatmenuSeekbar = finder.castView(view, R.id.id_floatmenu_seekbar, "field 'mIdFloatmenuSeekbar'");
  }

  /**
   * Nulling every bound field drops the activity's references to its views.
   */
  @Override
  public void unbind(T target) {
    target.mIdYideng168TitleBar = null;
    target.mIdJumpLayout = null;
    target.mIdOldLayout = null;
    target.mIdFloatColorLayout = null;
    target.mIdFloatmenuImg = null;
    target.mIdFloatmenuSeekbar = null;
  }
}
