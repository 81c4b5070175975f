/*
 * Connects the shopping-cart screen's view fields to the views in its inflated layout and routes
 * four of those views' clicks into the activity's single onClick handler. bind must run after the
 * layout is set, because each lookup needs the view to exist; unbind drops the field references
 * afterwards.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class ShopCartActivity$$ViewBinder<T extends com.lc.msluxury.activity.ShopCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses the same two steps: a required lookup by id, then a cast to the field's
    // declared type. The quoted description names the field, so a missing view or wrong type can
    // be reported against it.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.shoppingcar_recycler_view, "field 'shoppingcarRecyclerView'");
    target.shoppingcarRecyclerView = finder.castView(view, R.id.shoppingcar_recycler_view, "field 'shoppingcarRecyclerView'");
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.layout_pay, "field 'layoutPay'");
    target.layoutPay = finder.castView(view, R.id.layout_pay, "field 'layoutPay'");
    // The description names both the field and the onClick method, because this view also gets a
    // click listener below.
    view = finder.findRequiredView(source, R.id.check_view, "field 'checkView' and method 'onClick'");
    target.checkView = finder.castView(view, R.id.check_view, "field 'checkView'");
    // Butter Knife's debouncing listener passes a click on only if no other debounced click was
    // handled moments before, so fast double taps on these buttons reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.move_collect, "field 'moveCollect' and method 'onClick'");
    target.moveCollect = finder.castView(view, R.id.move_collect, "field 'moveCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit bar gets no listener here; its delete and move-to-favourites children handle clicks
    // themselves.
    view = finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
    target.layoutEdit = finder.castView(view, R.id.layout_edit, "field 'layoutEdit'");
    view = finder.findRequiredView(source, R.id.goto_order, "field 'gotoOrder' and method 'onClick'");
    target.gotoOrder = finder.castView(view, R.id.goto_order, "field 'gotoOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_null_img, "field 'carNullImg'");
    target.carNullImg = finder.castView(view, R.id.car_null_img, "field 'carNullImg'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.titleView = null;
    target.shoppingcarRecyclerView = null;
    target.payPrice = null;
    target.layoutPay = null;
    target.checkView = null;
    target.delete = null;
    target.moveCollect = null;
    target.layoutEdit = null;
    target.gotoOrder = null;
    target.carNullImg = null;
  }
}
