/*
 * Fills the four fields of a HomeLikeAdapter item holder from a row view and clears them later.
 * bind finds each view by id in source, failing when one is absent, and casts it to the field's
 * type; unbind nulls the fields so the holder stops referencing the row's views.
 */
package com.lc.msluxury.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class HomeLikeAdapter$ViewHolder$$ViewBinder<T extends HomeLikeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.layout_item, "field 'layoutItem'");
  }

  @Override public void unbind(T target) {
    target.goodsName = null;
    target.price = null;
    target.goodsImg = null;
    target.layoutItem = null;
  }
}
