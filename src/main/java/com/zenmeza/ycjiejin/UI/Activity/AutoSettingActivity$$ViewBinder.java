/*
 * Wires AutoSettingActivity's views for ButterKnife. bind looks up each annotated id in the
 * source, casts the view to the field's type and stores it on the target, and unbind sets the same
 * seventeen fields back to null. The three radio buttons also get click listeners that forward to
 * the activity's onViewClicked, so that method's id switch must cover the same three ids. bind has
 * to run after the layout is set, because every lookup here is a required one.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmeza.ycjiejin.R;

public class AutoSettingActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Activity.AutoSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the three radio buttons because each one is needed twice: once for the
    // field cast and once to attach its click listener.
    View view;
    // findRequiredView fails with an error built from the quoted description when the id is absent
    // from the layout, and castView reports the field the same way when the view has another type.
    // A renamed or removed id in activity_auto_setting therefore breaks binding at startup instead
    // of leaving a null field.
    target.mIdTitleBar = (com.lmiot.tiblebarlibrary.LmiotTitleBar) finder.castView(finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdRemoteServiceLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_remote_service_layout, "field 'mIdRemoteServiceLayout'"), R.id.id_remote_service_layout, "field 'mIdRemoteServiceLayout'");
    target.mIdBatterLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_batter_layout, "field 'mIdBatterLayout'"), R.id.id_batter_layout, "field 'mIdBatterLayout'");
    target.mIdSavefileLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_savefile_layout, "field 'mIdSavefileLayout'"), R.id.id_savefile_layout, "field 'mIdSavefileLayout'");
    target.mIdBackfileLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_backfile_layout, "field 'mIdBackfileLayout'"), R.id.id_backfile_layout, "field 'mIdBackfileLayout'");
    view = finder.findRequiredView(source, R.id.id_bt1, "field 'mIdBt1' and method 'onViewClicked'");
    target.mIdBt1 = (android.widget.RadioButton) finder.castView(view, R.id.id_bt1, "field 'mIdBt1'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once; the clicked view is passed on so
    // the activity can switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt2, "field 'mIdBt2' and method 'onViewClicked'");
    target.mIdBt2 = (android.widget.RadioButton) finder.castView(view, R.id.id_bt2, "field 'mIdBt2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt3, "field 'mIdBt3' and method 'onViewClicked'");
    target.mIdBt3 = (android.widget.RadioButton) finder.castView(view, R.id.id_bt3, "field 'mIdBt3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The delay row and its value label are separate fields: the activity writes the seconds text
    // into mIdDelaytime while mIdDelaytimeLayout receives the tap.
    target.mIdDelaytimeLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_delaytime_layout, "field 'mIdDelaytimeLayout'"), R.id.id_delaytime_layout, "field 'mIdDelaytimeLayout'");
    target.mIdDelaytime = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.id_delaytime, "field 'mIdDelaytime'"), R.id.id_delaytime, "field 'mIdDelaytime'");
    target.mIdFloatHideLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_float_hide_layout, "field 'mIdFloatHideLayout'"), R.id.id_float_hide_layout, "field 'mIdFloatHideLayout'");
    target.mIdShowClickviewLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_show_clickview_layout, "field 'mIdShowClickviewLayout'"), R.id.id_show_clickview_layout, "field 'mIdShowClickviewLayout'");
    target.mIdLockLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_lock_layout, "field 'mIdLockLayout'"), R.id.id_lock_layout, "field 'mIdLockLayout'");
    target.mIdCallLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_call_layout, "field 'mIdCallLayout'"), R.id.id_call_layout, "field 'mIdCallLayout'");
    target.mIdCloseAllvibrateLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_close_allvibrate_layout, "field 'mIdCloseAllvibrateLayout'"), R.id.id_close_allvibrate_layout, "field 'mIdCloseAllvibrateLayout'");
    target.mIdLoveLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_love_layout, "field 'mIdLoveLayout'"), R.id.id_love_layout, "field 'mIdLoveLayout'");
    target.mIdVibraryLayout = (com.zenmeza.ycjiejin.View.MyNameDetailView) finder.castView(finder.findRequiredView(source, R.id.id_vibrary_layout, "field 'mIdVibraryLayout'"), R.id.id_vibrary_layout, "field 'mIdVibraryLayout'");
  }

  /**
   * unbind only clears the field references; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdRemoteServiceLayout = null;
    target.mIdBatterLayout = null;
    target.mIdSavefileLayout = null;
    target.mIdBackfileLayout = null;
    target.mIdBt1 = null;
    target.mIdBt2 = null;
    target.mIdBt3 = null;
    target.mIdDelaytimeLayout = null;
    target.mIdDelaytime = null;
    target.mIdFloatHideLayout = null;
    target.mIdShowClickviewLayout = null;
    target.mIdLockLayout = null;
    target.mIdCallLayout = null;
    target.mIdCloseAllvibrateLayout = null;
    target.mIdLoveLayout = null;
    target.mIdVibraryLayout = null;
  }
}
