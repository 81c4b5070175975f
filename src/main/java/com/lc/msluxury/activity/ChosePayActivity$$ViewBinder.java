/*
 * Wires the payment-choice screen's views into a ChosePayActivity and clears them again. bind
 * finds each required view in the source by its resource id, casts it to the field's type and
 * stores it on the target. For the three checkboxes, the three method rows and the pay button it
 * also installs a listener that forwards the click to the target's single onClick. unbind nulls
 * the same nine fields, so bind must run before the activity reads any of them.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class ChosePayActivity$$ViewBinder<T extends ChosePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing view shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.check_zfb, "field 'checkZfb' and method 'onClick'");
    target.checkZfb = finder.castView(view, R.id.check_zfb, "field 'checkZfb'");
    // Every clickable view gets this same forwarding listener, and the activity tells them apart
    // only by view id, so each view must keep its layout id for onClick's switch to match. The
    // debouncing base ignores a click that closely follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_zfb, "field 'payZfb' and method 'onClick'");
    target.payZfb = finder.castView(view, R.id.pay_zfb, "field 'payZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_wx, "field 'checkWx' and method 'onClick'");
    target.checkWx = finder.castView(view, R.id.check_wx, "field 'checkWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onClick'");
    target.payWx = finder.castView(view, R.id.pay_wx, "field 'payWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_yl, "field 'checkYl' and method 'onClick'");
    target.checkYl = finder.castView(view, R.id.check_yl, "field 'checkYl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_yl, "field 'payYl' and method 'onClick'");
    target.payYl = finder.castView(view, R.id.pay_yl, "field 'payYl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price text has no click handler, so it is only cast and assigned.
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.goto_pay, "field 'gotoPay' and method 'onClick'");
    target.gotoPay = finder.castView(view, R.id.goto_pay, "field 'gotoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.checkZfb = null;
    target.payZfb = null;
    target.checkWx = null;
    target.payWx = null;
    target.checkYl = null;
    target.payYl = null;
    target.payPrice = null;
    target.gotoPay = null;
  }
}
