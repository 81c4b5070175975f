/*
 * Binds fourteen views of the order-detail layout into the matching fields of an
 * OrderDetailActivity, and later clears them. bind finds each view by id, casts it to the field's
 * declared type and assigns it. unbind sets every one of those fields back to null. The two
 * methods must stay in step: a field added to one belongs in the other.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source, and castView converts
   * the result to the field type. The quoted description names the field in the exception
   * ButterKnife throws when the id is absent from the inflated layout or the view has the wrong
   * type. Because of that, a layout missing any of these ids fails here, during bind, rather than
   * later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.name_and_phone, "field 'nameAndPhone'");
    target.nameAndPhone = finder.castView(view, R.id.name_and_phone, "field 'nameAndPhone'");
    view = finder.findRequiredView(source, R.id.order_address, "field 'orderAddress'");
    target.orderAddress = finder.castView(view, R.id.order_address, "field 'orderAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_list, "field 'orderDetailList'");
    target.orderDetailList = finder.castView(view, R.id.order_detail_list, "field 'orderDetailList'");
    view = finder.findRequiredView(source, R.id.order_detail_price, "field 'orderDetailPrice'");
    target.orderDetailPrice = finder.castView(view, R.id.order_detail_price, "field 'orderDetailPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_yfx, "field 'orderDetailYfx'");
    target.orderDetailYfx = finder.castView(view, R.id.order_detail_yfx, "field 'orderDetailYfx'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.pay_time, "field 'payTime'");
    target.payTime = finder.castView(view, R.id.pay_time, "field 'payTime'");
    view = finder.findRequiredView(source, R.id.delivery_time, "field 'deliveryTime'");
    target.deliveryTime = finder.castView(view, R.id.delivery_time, "field 'deliveryTime'");
    view = finder.findRequiredView(source, R.id.deal_time, "field 'dealTime'");
    target.dealTime = finder.castView(view, R.id.deal_time, "field 'dealTime'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.yhq_price, "field 'yhqPrice'");
    target.yhqPrice = finder.castView(view, R.id.yhq_price, "field 'yhqPrice'");
    view = finder.findRequiredView(source, R.id.jf, "field 'jf'");
    target.jf = finder.castView(view, R.id.jf, "field 'jf'");
  }

  /**
   * Nulls all fourteen fields so the activity no longer holds its views. Any code that runs after
   * this and touches a field gets a null.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.nameAndPhone = null;
    target.orderAddress = null;
    target.orderDetailList = null;
    target.orderDetailPrice = null;
    target.orderDetailYfx = null;
    target.orderNum = null;
    target.createTime = null;
    target.payTime = null;
    target.deliveryTime = null;
    target.dealTime = null;
    target.total = null;
    target.yhqPrice = null;
    target.jf = null;
  }
}
