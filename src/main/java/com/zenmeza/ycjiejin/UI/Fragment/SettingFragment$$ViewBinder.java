/*
 * Binds the settings fragment's layout to its fields and click handler, and clears those fields
 * again. bind looks up each id in the layout, casts it to the field's declared type and stores it
 * in the target. For five of the views it also attaches a listener that forwards the tap to
 * target.onViewClicked. unbind sets the same fields back to null. SettingFragment calls bind from
 * onCreateView and unbind from onDestroyView, so the fields are non-null only between those two
 * calls.
 */
package com.zenmeza.ycjiejin.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.ycjiejin.R;

/**
 * The fields and onViewClicked are read and written directly on T, so in SettingFragment they must
 * stay visible to this package.
 */
public class SettingFragment$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Fragment.SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each lookup in turn. For the click-bound views,
    // setOnClickListener must come right after that view's lookup, before the variable is reused.
    View view;
    // If source has no view with this id, findRequiredView throws and names the field given in the
    // description. castView throws in the same way when the view's class does not match the field
    // type.
    view = finder.findRequiredView(source, R.id.id_gdt_layout, "field 'mIdGdtLayout'");
    target.mIdGdtLayout = finder.castView(view, R.id.id_gdt_layout, "field 'mIdGdtLayout'");
    view = finder.findRequiredView(source, R.id.img_user_logo, "field 'mImgUserLogo'");
    target.mImgUserLogo = finder.castView(view, R.id.img_user_logo, "field 'mImgUserLogo'");
    view = finder.findRequiredView(source, R.id.id_user_name, "field 'mIdUserName'");
    target.mIdUserName = finder.castView(view, R.id.id_user_name, "field 'mIdUserName'");
    view = finder.findRequiredView(source, R.id.id_user_id, "field 'mIdUserId'");
    target.mIdUserId = finder.castView(view, R.id.id_user_id, "field 'mIdUserId'");
    // The description names both the field and the method because this view also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.id_user_id_copy, "field 'mIdUserIdCopy' and method 'onViewClicked'");
    target.mIdUserIdCopy = finder.castView(view, R.id.id_user_id_copy, "field 'mIdUserIdCopy'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables. All five
    // listeners call the same target method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_user_id_layout, "field 'mIdUserIdLayout'");
    target.mIdUserIdLayout = finder.castView(view, R.id.id_user_id_layout, "field 'mIdUserIdLayout'");
    view = finder.findRequiredView(source, R.id.id_offtime, "field 'mIdOfftime'");
    target.mIdOfftime = finder.castView(view, R.id.id_offtime, "field 'mIdOfftime'");
    view = finder.findRequiredView(source, R.id.id_user_layout, "field 'mIdUserLayout'");
    target.mIdUserLayout = finder.castView(view, R.id.id_user_layout, "field 'mIdUserLayout'");
    view = finder.findRequiredView(source, R.id.id_vip_help, "field 'mIdVipHelp' and method 'onViewClicked'");
    target.mIdVipHelp = finder.castView(view, R.id.id_vip_help, "field 'mIdVipHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_vip_yes, "field 'mIdVipYes'");
    target.mIdVipYes = finder.castView(view, R.id.id_vip_yes, "field 'mIdVipYes'");
    view = finder.findRequiredView(source, R.id.id_vip_no, "field 'mIdVipNo'");
    target.mIdVipNo = finder.castView(view, R.id.id_vip_no, "field 'mIdVipNo'");
    view = finder.findRequiredView(source, R.id.id_login_layout, "field 'mIdLoginLayout' and method 'onViewClicked'");
    target.mIdLoginLayout = finder.castView(view, R.id.id_login_layout, "field 'mIdLoginLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_vip_layout, "field 'mIdVipLayout' and method 'onViewClicked'");
    target.mIdVipLayout = finder.castView(view, R.id.id_vip_layout, "field 'mIdVipLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_zxing, "field 'mIdBtZxing'");
    target.mIdBtZxing = finder.castView(view, R.id.id_bt_zxing, "field 'mIdBtZxing'");
    view = finder.findRequiredView(source, R.id.id_bt_zxing_line, "field 'mIdBtZxingLine'");
    // The field is declared as plain View, so it is assigned without a cast. The same holds for
    // the two other divider lines below.
    target.mIdBtZxingLine = view;
    view = finder.findRequiredView(source, R.id.id_hide_layout, "field 'mIdHideLayout'");
    target.mIdHideLayout = finder.castView(view, R.id.id_hide_layout, "field 'mIdHideLayout'");
    view = finder.findRequiredView(source, R.id.id_bt_ad, "field 'mIdBtAd'");
    target.mIdBtAd = finder.castView(view, R.id.id_bt_ad, "field 'mIdBtAd'");
    view = finder.findRequiredView(source, R.id.id_bt_ad_line, "field 'mIdBtAdLine'");
    target.mIdBtAdLine = view;
    view = finder.findRequiredView(source, R.id.id_bt_quetion, "field 'mIdBtQuetion'");
    target.mIdBtQuetion = finder.castView(view, R.id.id_bt_quetion, "field 'mIdBtQuetion'");
    view = finder.findRequiredView(source, R.id.id_bt_update, "field 'mIdBtUpdate'");
    target.mIdBtUpdate = finder.castView(view, R.id.id_bt_update, "field 'mIdBtUpdate'");
    view = finder.findRequiredView(source, R.id.id_bt_share, "field 'mIdBtShare'");
    target.mIdBtShare = finder.castView(view, R.id.id_bt_share, "field 'mIdBtShare'");
    view = finder.findRequiredView(source, R.id.id_permission, "field 'mIdPermission'");
    target.mIdPermission = finder.castView(view, R.id.id_permission, "field 'mIdPermission'");
    view = finder.findRequiredView(source, R.id.id_server, "field 'mIdServer'");
    target.mIdServer = finder.castView(view, R.id.id_server, "field 'mIdServer'");
    view = finder.findRequiredView(source, R.id.id_server_line, "field 'mIdServerLine'");
    target.mIdServerLine = view;
    view = finder.findRequiredView(source, R.id.id_private, "field 'mIdPrivate'");
    target.mIdPrivate = finder.castView(view, R.id.id_private, "field 'mIdPrivate'");
    view = finder.findRequiredView(source, R.id.id_login_out, "field 'mIdLoginOut'");
    target.mIdLoginOut = finder.castView(view, R.id.id_login_out, "field 'mIdLoginOut'");
    view = finder.findRequiredView(source, R.id.id_bt_exit, "field 'mIdBtExit' and method 'onViewClicked'");
    target.mIdBtExit = finder.castView(view, R.id.id_bt_exit, "field 'mIdBtExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same 27 fields that bind set, so the fragment holds no references to a destroyed
   * view tree. Only the fields are cleared; the views and their listeners are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mIdGdtLayout = null;
    target.mImgUserLogo = null;
    target.mIdUserName = null;
    target.mIdUserId = null;
    target.mIdUserIdCopy = null;
    target.mIdUserIdLayout = null;
    target.mIdOfftime = null;
    target.mIdUserLayout = null;
    target.mIdVipHelp = null;
    target.mIdVipYes = null;
    target.mIdVipNo = null;
    target.mIdLoginLayout = null;
    target.mIdVipLayout = null;
    target.mIdBtZxing = null;
    target.mIdBtZxingLine = null;
    target.mIdHideLayout = null;
    target.mIdBtAd = null;
    target.mIdBtAdLine = null;
    target.mIdBtQuetion = null;
    target.mIdBtUpdate = null;
    target.mIdBtShare = null;
    target.mIdPermission = null;
    target.mIdServer = null;
    target.mIdServerLine = null;
    target.mIdPrivate = null;
    target.mIdLoginOut = null;
    target.mIdBtExit = null;
  }
}
