/*
 * Binds the views of FriendGroupActivity's layout to its fields and routes clicks on five of them
 * to the activity's onViewClicked. The activity's ButterKnife.bind call reaches bind, which looks
 * up each view, casts it to its field type and assigns it. unbind clears those same twelve fields
 * so the activity no longer holds the views. bind must run after the layout is set, because each
 * lookup requires the view to exist.
 */
package com.zenmeza.ycjiejin.Friend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

public class FriendGroupActivity$$ViewBinder<T extends FriendGroupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the one local view. findRequiredView fails with the quoted
   * description when the id is absent, and castView then casts the found view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_empty_layout, "field 'mIdEmptyLayout'");
    target.mIdEmptyLayout = finder.castView(view, R.id.id_empty_layout, "field 'mIdEmptyLayout'");
    view = finder.findRequiredView(source, R.id.id_search_edit, "field 'mIdSearchEdit'");
    target.mIdSearchEdit = finder.castView(view, R.id.id_search_edit, "field 'mIdSearchEdit'");
    view = finder.findRequiredView(source, R.id.recyclerView_layout, "field 'mRecyclerViewLayout'");
    target.mRecyclerViewLayout = finder.castView(view, R.id.recyclerView_layout, "field 'mRecyclerViewLayout'");
    // The description names both the field and the click method, so a missing view reports both
    // uses of that id.
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onViewClicked'");
    target.mBtCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtCancel'");
    // This listener is attached to the view found just above it. Moving it below the next lookup
    // would attach it to the wrong button. DebouncingOnClickListener drops a repeat click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_share, "field 'mBtShare' and method 'onViewClicked'");
    target.mBtShare = finder.castView(view, R.id.bt_share, "field 'mBtShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_execute, "field 'mBtExecute' and method 'onViewClicked'");
    target.mBtExecute = finder.castView(view, R.id.bt_execute, "field 'mBtExecute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_stop, "field 'mBtStop' and method 'onViewClicked'");
    target.mBtStop = finder.castView(view, R.id.bt_stop, "field 'mBtStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_all, "field 'mBtAll' and method 'onViewClicked'");
    target.mBtAll = finder.castView(view, R.id.bt_all, "field 'mBtAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bottom_layout, "field 'mIdBottomLayout'");
    target.mIdBottomLayout = finder.castView(view, R.id.id_bottom_layout, "field 'mIdBottomLayout'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
    // mIdClear gets only a field here; the activity attaches its own clear-text listener in
    // setEdit.
    view = finder.findRequiredView(source, R.id.id_clear, "field 'mIdClear'");
    target.mIdClear = finder.castView(view, R.id.id_clear, "field 'mIdClear'");
  }

  /**
   * Nulls exactly the twelve fields bind set.
   */
  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdEmptyLayout = null;
    target.mIdSearchEdit = null;
    target.mRecyclerViewLayout = null;
    target.mBtCancel = null;
    target.mBtShare = null;
    target.mBtExecute = null;
    target.mBtStop = null;
    target.mBtAll = null;
    target.mIdBottomLayout = null;
    target.mIdListview = null;
    target.mIdClear = null;
  }
}
