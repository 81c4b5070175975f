/*
 * Looks up each view of the order-submission screen by resource id, casts it to the type of the
 * matching field on the target activity and stores it there. The address row and the pay button
 * also get a click listener that forwards to the activity's onClick, which tells them apart by
 * view id. unbind clears the same fourteen fields, so the activity keeps no view references once
 * it is torn down.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field text given here when the layout
    // has no view with this id, so a renamed id in the layout breaks binding at once.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    // castView fails with the same kind of error if the view is not of the field's type.
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    // The message names both the field and onClick because this one view fills a field and also
    // takes the click handler.
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap opens the address picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
    target.orderList = finder.castView(view, R.id.order_list, "field 'orderList'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    // The view with id pay_price fills the field totalPrice; the activity writes the goods total
    // into it, not the amount due.
    view = finder.findRequiredView(source, R.id.pay_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.pay_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.goto_pay, "field 'gotoPay' and method 'onClick'");
    target.gotoPay = finder.castView(view, R.id.goto_pay, "field 'gotoPay'");
    // The pay button shares onClick with the address row, so a double tap here cannot submit the
    // order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
    target.freight = finder.castView(view, R.id.freight, "field 'freight'");
    view = finder.findRequiredView(source, R.id.not_add, "field 'notAdd'");
    target.notAdd = finder.castView(view, R.id.not_add, "field 'notAdd'");
    view = finder.findRequiredView(source, R.id.yet_add, "field 'yetAdd'");
    target.yetAdd = finder.castView(view, R.id.yet_add, "field 'yetAdd'");
    view = finder.findRequiredView(source, R.id.jf_total, "field 'jfTotal'");
    target.jfTotal = finder.castView(view, R.id.jf_total, "field 'jfTotal'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.to_market, "field 'toMarket'");
    target.toMarket = finder.castView(view, R.id.to_market, "field 'toMarket'");
  }

  /**
   * Sets each bound field back to null; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.orderName = null;
    target.textAddress = null;
    target.layoutAddress = null;
    target.orderList = null;
    target.editContent = null;
    target.totalPrice = null;
    target.gotoPay = null;
    target.freight = null;
    target.notAdd = null;
    target.yetAdd = null;
    target.jfTotal = null;
    target.amount = null;
    target.toMarket = null;
  }
}
