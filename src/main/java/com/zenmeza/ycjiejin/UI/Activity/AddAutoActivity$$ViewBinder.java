/*
 * Binds the views of an AddAutoActivity layout to that activity's fields and sends clicks on nine
 * of them to its single onViewClicked method. bind looks up each id in the source with
 * findRequiredView. That call fails with the given description when the view is absent. It then
 * casts the view to the field's declared type and, for clickable ones, attaches a
 * DebouncingOnClickListener that forwards the clicked view. unbind nulls the same twenty fields
 * that bind sets, so the activity keeps no view references after it.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class AddAutoActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Activity.AddAutoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable id, so the one instance that was found receives both the field
    // assignment and the listener.
    View view;
    // The description names both the field and the handler method; it appears in the error raised
    // when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.auto_color, "field 'mAutoColor' and method 'onViewClicked'");
    target.mAutoColor = finder.castView(view, R.id.auto_color, "field 'mAutoColor'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handler are found and cast in one expression, with no listener
    // attached.
    target.mIdTitleBar = finder.castView(finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'"), R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.auto_icon, "field 'mAutoIcon' and method 'onViewClicked'");
    target.mAutoIcon = finder.castView(view, R.id.auto_icon, "field 'mAutoIcon'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.mIdEditName = finder.castView(finder.findRequiredView(source, R.id.id_edit_name, "field 'mIdEditName'"), R.id.id_edit_name, "field 'mIdEditName'");
    target.mIdEditNameClear = finder.castView(finder.findRequiredView(source, R.id.id_edit_name_clear, "field 'mIdEditNameClear'"), R.id.id_edit_name_clear, "field 'mIdEditNameClear'");
    target.mIdExecuteImg = finder.castView(finder.findRequiredView(source, R.id.id_execute_img, "field 'mIdExecuteImg'"), R.id.id_execute_img, "field 'mIdExecuteImg'");
    target.mIdExecuteName = finder.castView(finder.findRequiredView(source, R.id.id_execute_name, "field 'mIdExecuteName'"), R.id.id_execute_name, "field 'mIdExecuteName'");
    target.mIdExecuteDetail = finder.castView(finder.findRequiredView(source, R.id.id_execute_detail, "field 'mIdExecuteDetail'"), R.id.id_execute_detail, "field 'mIdExecuteDetail'");
    view = finder.findRequiredView(source, R.id.id_execute_del, "field 'mIdExecuteDel' and method 'onViewClicked'");
    target.mIdExecuteDel = finder.castView(view, R.id.id_execute_del, "field 'mIdExecuteDel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_now_execut_layout, "field 'mIdNowExecutLayout' and method 'onViewClicked'");
    target.mIdNowExecutLayout = finder.castView(view, R.id.id_now_execut_layout, "field 'mIdNowExecutLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_add_execute, "field 'mIdAddExecute' and method 'onViewClicked'");
    target.mIdAddExecute = finder.castView(view, R.id.id_add_execute, "field 'mIdAddExecute'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.mTopLayout = finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'"), R.id.top_layout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.id_full, "field 'mIdFull' and method 'onViewClicked'");
    target.mIdFull = finder.castView(view, R.id.id_full, "field 'mIdFull'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.mIdActionListview = finder.castView(finder.findRequiredView(source, R.id.id_action_listview, "field 'mIdActionListview'"), R.id.id_action_listview, "field 'mIdActionListview'");
    target.mIdBtcolor = finder.castView(finder.findRequiredView(source, R.id.id_btcolor, "field 'mIdBtcolor'"), R.id.id_btcolor, "field 'mIdBtcolor'");
    view = finder.findRequiredView(source, R.id.id_add_action, "field 'mIdAddAction' and method 'onViewClicked'");
    target.mIdAddAction = finder.castView(view, R.id.id_add_action, "field 'mIdAddAction'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    target.mIdMain = finder.castView(finder.findRequiredView(source, R.id.id_main, "field 'mIdMain'"), R.id.id_main, "field 'mIdMain'");
    target.mIdEditNameLayout = finder.castView(finder.findRequiredView(source, R.id.id_edit_name_layout, "field 'mIdEditNameLayout'"), R.id.id_edit_name_layout, "field 'mIdEditNameLayout'");
    view = finder.findRequiredView(source, R.id.id_view, "field 'mIdView' and method 'onViewClicked'");
    // mIdView is declared as a plain View, so it is assigned directly without castView.
    target.mIdView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.id_repeat, "field 'mIdRepeat' and method 'onViewClicked'");
    target.mIdRepeat = finder.castView(view, R.id.id_repeat, "field 'mIdRepeat'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the twenty fields assigned in bind; a field added to bind must also be nulled
   * here, or the activity keeps holding that view.
   */
  @Override
  public void unbind(T target) {
    target.mAutoColor = null;
    target.mIdTitleBar = null;
    target.mAutoIcon = null;
    target.mIdEditName = null;
    target.mIdEditNameClear = null;
    target.mIdExecuteImg = null;
    target.mIdExecuteName = null;
    target.mIdExecuteDetail = null;
    target.mIdExecuteDel = null;
    target.mIdNowExecutLayout = null;
    target.mIdAddExecute = null;
    target.mTopLayout = null;
    target.mIdFull = null;
    target.mIdActionListview = null;
    target.mIdBtcolor = null;
    target.mIdAddAction = null;
    target.mIdMain = null;
    target.mIdEditNameLayout = null;
    target.mIdView = null;
    target.mIdRepeat = null;
  }
}
