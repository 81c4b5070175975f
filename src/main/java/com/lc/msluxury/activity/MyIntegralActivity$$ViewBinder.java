/*
 * Wires the views of the points screen's layout into the activity's fields and routes taps back to
 * it. bind looks up each of fifteen ids in source, casts the view to its field type and stores it
 * on target. The detail link, the next-member row and the submit button also get a click listener
 * that forwards to target.onClick, which switches on the view id. unbind nulls the same fifteen
 * fields so the activity no longer holds the views.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class MyIntegralActivity$$ViewBinder<T extends com.lc.msluxury.activity.MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error naming the quoted field when an id is absent from source, so
   * every id here must exist in the layout being bound.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own cast,
    // before the next findRequiredView replaces view.
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.remainder, "field 'remainder'");
    target.remainder = finder.castView(view, R.id.remainder, "field 'remainder'");
    view = finder.findRequiredView(source, R.id.integral_detail, "field 'integralDetail' and method 'onClick'");
    target.integralDetail = finder.castView(view, R.id.integral_detail, "field 'integralDetail'");
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.examine, "field 'examine'");
    target.examine = finder.castView(view, R.id.examine, "field 'examine'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.totalprofit, "field 'totalprofit'");
    target.totalprofit = finder.castView(view, R.id.totalprofit, "field 'totalprofit'");
    view = finder.findRequiredView(source, R.id.member_integral, "field 'memberIntegral'");
    target.memberIntegral = finder.castView(view, R.id.member_integral, "field 'memberIntegral'");
    view = finder.findRequiredView(source, R.id.memberprofit, "field 'memberprofit'");
    target.memberprofit = finder.castView(view, R.id.memberprofit, "field 'memberprofit'");
    view = finder.findRequiredView(source, R.id.subordinate, "field 'subordinate'");
    target.subordinate = finder.castView(view, R.id.subordinate, "field 'subordinate'");
    view = finder.findRequiredView(source, R.id.next_member, "field 'nextMember' and method 'onClick'");
    target.nextMember = finder.castView(view, R.id.next_member, "field 'nextMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_integral, "field 'shopIntegral'");
    target.shopIntegral = finder.castView(view, R.id.shop_integral, "field 'shopIntegral'");
    view = finder.findRequiredView(source, R.id.shopprofit, "field 'shopprofit'");
    target.shopprofit = finder.castView(view, R.id.shopprofit, "field 'shopprofit'");
    view = finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'");
    target.ordernum = finder.castView(view, R.id.ordernum, "field 'ordernum'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.remainder = null;
    target.integralDetail = null;
    target.examine = null;
    target.total = null;
    target.totalprofit = null;
    target.memberIntegral = null;
    target.memberprofit = null;
    target.subordinate = null;
    target.nextMember = null;
    target.shopIntegral = null;
    target.shopprofit = null;
    target.ordernum = null;
    target.submit = null;
    target.swipeRefresh = null;
  }
}
