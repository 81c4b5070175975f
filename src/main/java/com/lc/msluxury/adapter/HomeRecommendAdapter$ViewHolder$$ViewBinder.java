/*
 * Fills and clears the three view fields of a HomeRecommendAdapter.ViewHolder through
 * ButterKnife's Finder. bind looks up each id in the given source and casts the view to the
 * field's type. unbind sets every field back to null.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class HomeRecommendAdapter$ViewHolder$$ViewBinder<T extends HomeRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused to carry each found view from its lookup to its cast.
        View view;
        // findRequiredView throws with the quoted field description when the id is absent, so the
        // bound view must contain goods_name, price and goods_img.
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
        target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references means the holder no longer keeps the row's views reachable.
        target.goodsName = null;
        target.price = null;
        target.goodsImg = null;
    }
}
