/*
 * Binds the order-goods row ViewHolder for ButterKnife. bind finds four required views by id and
 * casts each into its holder field, failing with the quoted field name if a view is missing or of
 * the wrong type, and unbind sets the fields back to null.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class OredrGoodsAdapter$ViewHolder$$ViewBinder<T extends OredrGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_img, "field 'img'");
    target.img = finder.castView(view, R.id.collect_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.goodsName = null;
    target.price = null;
    target.count = null;
  }
}
