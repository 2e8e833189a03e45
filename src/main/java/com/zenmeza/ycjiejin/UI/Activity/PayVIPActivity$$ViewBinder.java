/*
 * Binds the PayVIPActivity layout views to the activity's fields and routes six clickable views to
 * one click handler. bind must run after the activity's content view exists. Each lookup uses
 * findRequiredView, which throws when an id is absent from the layout, so a layout change surfaces
 * as an error naming the quoted field instead of a later NullPointerException. unbind sets all
 * twenty bound fields back to null so the activity no longer refers to the views.
 */
package com.zenmeza.ycjiejin.UI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.zenmeza.ycjiejin.R;
import com.zenmeza.ycjiejin.View.MyGridView;

/**
 * ButterKnife looks up this binder for the activity's class, and the generic bound lets the same
 * binding code serve any subclass of PayVIPActivity.
 */
public class PayVIPActivity$$ViewBinder<T extends com.zenmeza.ycjiejin.UI.Activity.PayVIPActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is only needed until it is cast
    // into its field and, for clickable ones, given a listener.
    View view;
    // The quoted description is used only in the exception message when the view is missing or has
    // the wrong type; it has no effect on a successful bind.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    // castView checks the view against the field's declared type, here LmiotTitleBar, so a layout
    // that swaps the widget type fails at this line.
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_gridview, "field 'mIdGridview'");
    target.mIdGridview = finder.castView(view, R.id.id_gridview, "field 'mIdGridview'");
    view = finder.findRequiredView(source, R.id.id_money01, "field 'mIdMoney01'");
    target.mIdMoney01 = finder.castView(view, R.id.id_money01, "field 'mIdMoney01'");
    view = finder.findRequiredView(source, R.id.id_money01_old, "field 'mIdMoney01Old'");
    target.mIdMoney01Old = finder.castView(view, R.id.id_money01_old, "field 'mIdMoney01Old'");
    view = finder.findRequiredView(source, R.id.id_money01_name, "field 'mIdMoney01Name'");
    target.mIdMoney01Name = finder.castView(view, R.id.id_money01_name, "field 'mIdMoney01Name'");
    // The description names both the field and onViewClicked because this view is stored and also
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.id_pay_day, "field 'mIdPayDay' and method 'onViewClicked'");
    target.mIdPayDay = finder.castView(view, R.id.id_pay_day, "field 'mIdPayDay'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view delegates to the same onViewClicked, which tells them apart by view
        // id, so these ids must match the cases in that switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_money02, "field 'mIdMoney02'");
    target.mIdMoney02 = finder.castView(view, R.id.id_money02, "field 'mIdMoney02'");
    view = finder.findRequiredView(source, R.id.id_money02_old, "field 'mIdMoney02Old'");
    target.mIdMoney02Old = finder.castView(view, R.id.id_money02_old, "field 'mIdMoney02Old'");
    view = finder.findRequiredView(source, R.id.id_money02_name, "field 'mIdMoney02Name'");
    target.mIdMoney02Name = finder.castView(view, R.id.id_money02_name, "field 'mIdMoney02Name'");
    view = finder.findRequiredView(source, R.id.id_pay_month, "field 'mIdPayMonth' and method 'onViewClicked'");
    target.mIdPayMonth = finder.castView(view, R.id.id_pay_month, "field 'mIdPayMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_money03, "field 'mIdMoney03'");
    target.mIdMoney03 = finder.castView(view, R.id.id_money03, "field 'mIdMoney03'");
    view = finder.findRequiredView(source, R.id.id_money03_old, "field 'mIdMoney03Old'");
    target.mIdMoney03Old = finder.castView(view, R.id.id_money03_old, "field 'mIdMoney03Old'");
    view = finder.findRequiredView(source, R.id.id_money03_name, "field 'mIdMoney03Name'");
    target.mIdMoney03Name = finder.castView(view, R.id.id_money03_name, "field 'mIdMoney03Name'");
    view = finder.findRequiredView(source, R.id.id_pay_year, "field 'mIdPayYear' and method 'onViewClicked'");
    target.mIdPayYear = finder.castView(view, R.id.id_pay_year, "field 'mIdPayYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chose image gets no listener of its own; only the enclosing layout bound next responds
    // to taps.
    view = finder.findRequiredView(source, R.id.id_zfb_chose, "field 'mIdZfbChose'");
    target.mIdZfbChose = finder.castView(view, R.id.id_zfb_chose, "field 'mIdZfbChose'");
    view = finder.findRequiredView(source, R.id.id_zfb_layout, "field 'mIdZfbLayout' and method 'onViewClicked'");
    target.mIdZfbLayout = finder.castView(view, R.id.id_zfb_layout, "field 'mIdZfbLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_wx_chose, "field 'mIdWxChose'");
    target.mIdWxChose = finder.castView(view, R.id.id_wx_chose, "field 'mIdWxChose'");
    view = finder.findRequiredView(source, R.id.id_wx_layout, "field 'mIdWxLayout' and method 'onViewClicked'");
    target.mIdWxLayout = finder.castView(view, R.id.id_wx_layout, "field 'mIdWxLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIdMoney is display-only; the activity rewrites its text whenever the tier or payment method
    // changes.
    view = finder.findRequiredView(source, R.id.id_money, "field 'mIdMoney'");
    target.mIdMoney = finder.castView(view, R.id.id_money, "field 'mIdMoney'");
    // The last clickable view; its click is what starts a payment in onViewClicked.
    view = finder.findRequiredView(source, R.id.id_bt_pay, "field 'mIdBtPay' and method 'onViewClicked'");
    target.mIdBtPay = finder.castView(view, R.id.id_bt_pay, "field 'mIdBtPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdGridview = null;
    target.mIdMoney01 = null;
    target.mIdMoney01Old = null;
    target.mIdMoney01Name = null;
    target.mIdPayDay = null;
    target.mIdMoney02 = null;
    target.mIdMoney02Old = null;
    target.mIdMoney02Name = null;
    target.mIdPayMonth = null;
    target.mIdMoney03 = null;
    target.mIdMoney03Old = null;
    target.mIdMoney03Name = null;
    target.mIdPayYear = null;
    target.mIdZfbChose = null;
    target.mIdZfbLayout = null;
    target.mIdWxChose = null;
    target.mIdWxLayout = null;
    target.mIdMoney = null;
    target.mIdBtPay = null;
  }
}
