/*
 * Connects ShareUploadActivity's view fields to the views of its inflated layout for ButterKnife.
 * bind looks up each id in source, casts the view to the field's declared type and stores it on
 * the target, and it attaches click forwarding for two of those views. unbind clears every field
 * again. bind must run after the layout is set, since every lookup is required and fails if an id
 * is missing.
 */
package com.zenmeza.ycjiejin.Share;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeza.ycjiejin.R;

public class ShareUploadActivity$$ViewBinder<T extends ShareUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each id's view is fetched and cast before the next id
    // overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error; castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = (TitleBarView) finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_empty, "field 'mIdEmpty'");
    target.mIdEmpty = (TextView) finder.castView(view, R.id.id_empty, "field 'mIdEmpty'");
    view = finder.findRequiredView(source, R.id.auto_icon, "field 'mAutoIcon'");
    target.mAutoIcon = (RoundedImageView) finder.castView(view, R.id.auto_icon, "field 'mAutoIcon'");
    view = finder.findRequiredView(source, R.id.id_name, "field 'mIdName'");
    target.mIdName = (TextView) finder.castView(view, R.id.id_name, "field 'mIdName'");
    view = finder.findRequiredView(source, R.id.id_time, "field 'mIdTime'");
    target.mIdTime = (TextView) finder.castView(view, R.id.id_time, "field 'mIdTime'");
    view = finder.findRequiredView(source, R.id.id_change, "field 'mIdChange' and method 'onViewClicked'");
    target.mIdChange = (TextView) finder.castView(view, R.id.id_change, "field 'mIdChange'");
    // The change label also takes clicks. The debouncing listener drops a click that arrives
    // before the previous one has been handled, then hands the view to onViewClicked, which tells
    // the two click sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_share_type, "field 'mIdShareType'");
    target.mIdShareType = (TextView) finder.castView(view, R.id.id_share_type, "field 'mIdShareType'");
    view = finder.findRequiredView(source, R.id.id_edit_fen, "field 'mIdEditFen'");
    target.mIdEditFen = (EditText) finder.castView(view, R.id.id_edit_fen, "field 'mIdEditFen'");
    view = finder.findRequiredView(source, R.id.id_edit_password, "field 'mIdEditPassword'");
    target.mIdEditPassword = (EditText) finder.castView(view, R.id.id_edit_password, "field 'mIdEditPassword'");
    view = finder.findRequiredView(source, R.id.id_edit_detail, "field 'mIdEditDetail'");
    target.mIdEditDetail = (EditText) finder.castView(view, R.id.id_edit_detail, "field 'mIdEditDetail'");
    view = finder.findRequiredView(source, R.id.id_tip_layout, "field 'mIdTipLayout' and method 'onViewClicked'");
    target.mIdTipLayout = (LinearLayout) finder.castView(view, R.id.id_tip_layout, "field 'mIdTipLayout'");
    // The tip layout gets the same forwarding, so both click sources share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_change_type, "field 'mIdChangeType'");
    target.mIdChangeType = (TextView) finder.castView(view, R.id.id_change_type, "field 'mIdChangeType'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views themselves.
    target.mIdTitleBar = null;
    target.mIdEmpty = null;
    target.mAutoIcon = null;
    target.mIdName = null;
    target.mIdTime = null;
    target.mIdChange = null;
    target.mIdShareType = null;
    target.mIdEditFen = null;
    target.mIdEditPassword = null;
    target.mIdEditDetail = null;
    target.mIdTipLayout = null;
    target.mIdChangeType = null;
  }
}
