/*
 * Connects each view field of an order-list row holder to the matching view in the inflated row,
 * and releases them again. bind looks up every id in source through the finder, which fails with
 * the quoted field name when a required view is absent. It then casts each view to the field's
 * declared type. unbind clears the same ten fields, so the holder no longer keeps those views
 * alive. ButterKnife reaches this binder when the OrderAdapter.ViewHolder constructor calls
 * ButterKnife.bind.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.MyListView;

/**
 * The bound on T lets one binder serve OrderAdapter.ViewHolder and any subclass of it, since every
 * field it writes is declared on that holder.
 */
public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument only names the field for the error message; if item_order lacks
        // R.id.order_number, findRequiredView throws instead of leaving orderNumber null.
        view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
        target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
        view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
        target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
        view = finder.findRequiredView(source, R.id.goods_recycler, "field 'goodsRecycler'");
        target.goodsRecycler = finder.castView(view, R.id.goods_recycler, "field 'goodsRecycler'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.check_express, "field 'check_express'");
        target.check_express = finder.castView(view, R.id.check_express, "field 'check_express'");
        view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
        target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
        view = finder.findRequiredView(source, R.id.chose_pay, "field 'chosePay'");
        target.chosePay = finder.castView(view, R.id.chose_pay, "field 'chosePay'");
        view = finder.findRequiredView(source, R.id.delete_order, "field 'deleteOrder'");
        target.deleteOrder = finder.castView(view, R.id.delete_order, "field 'deleteOrder'");
        view = finder.findRequiredView(source, R.id.item_click, "field 'itemClick'");
        target.itemClick = finder.castView(view, R.id.item_click, "field 'itemClick'");
        view = finder.findRequiredView(source, R.id.order_layout, "field 'orderLayout'");
        target.orderLayout = finder.castView(view, R.id.order_layout, "field 'orderLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind, so a field added to bind without a matching
        // line here stays referenced after unbind.
        target.orderNumber = null;
        target.orderState = null;
        target.goodsRecycler = null;
        target.price = null;
        target.check_express = null;
        target.confirm = null;
        target.chosePay = null;
        target.deleteOrder = null;
        target.itemClick = null;
        target.orderLayout = null;
    }
}
