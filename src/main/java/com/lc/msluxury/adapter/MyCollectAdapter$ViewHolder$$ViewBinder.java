/*
 * Binds and unbinds the four view fields of a MyCollectAdapter.ViewHolder. bind looks up
 * collect_img, goods_name, rmb and price in the source, throwing with the quoted field name if one
 * is absent, and casts each view to its field type. unbind sets all four to null so the holder
 * drops its view references.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class MyCollectAdapter$ViewHolder$$ViewBinder<T extends MyCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collect_img, "field 'collectImg'");
        target.collectImg = finder.castView(view, R.id.collect_img, "field 'collectImg'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.rmb, "field 'rmb'");
        target.rmb = finder.castView(view, R.id.rmb, "field 'rmb'");
        // The cast target is the field's declared type, so a view of another class at this id
        // fails at this point.
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
    }

    @Override
    public void unbind(T target) {
        target.collectImg = null;
        target.goodsName = null;
        target.rmb = null;
        target.price = null;
    }
}
