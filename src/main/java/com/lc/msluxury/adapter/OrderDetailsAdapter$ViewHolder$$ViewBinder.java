/*
 * Connects the four views of a goods row in the order-detail list to
 * OrderDetailsAdapter.ViewHolder and clears them on unbind; the holder's initView call to
 * ButterKnife.bind leads here.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class OrderDetailsAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The img field comes from R.id.collect_img; if item_order_goods lacks that id,
        // findRequiredView throws and names 'img'.
        view = finder.findRequiredView(source, R.id.collect_img, "field 'img'");
        target.img = finder.castView(view, R.id.collect_img, "field 'img'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same four fields that bind set.
        target.img = null;
        target.goodsName = null;
        target.price = null;
        target.count = null;
    }
}
