/*
 * Binds the nine annotated view fields of MySalesAdapter's row holder to views in an inflated item
 * layout, and clears them again. bind looks up each view by its resource id through the Finder,
 * then casts it to the field's declared type. The quoted field name is what the Finder reports if
 * a required view is absent. unbind nulls the same nine fields, so the holder no longer references
 * those views.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class MySalesAdapter$ViewHolder$$ViewBinder<T extends MySalesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through ButterKnife.bind from the holder's constructor with the row view as source. Every
   * id must exist in the row layout or findRequiredView fails. The cast follows each field's type,
   * e.g. item_sales_img becomes a SimpleDraweeView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sales_item_name, "field 'salesItemName'");
    target.salesItemName = finder.castView(view, R.id.sales_item_name, "field 'salesItemName'");
    view = finder.findRequiredView(source, R.id.sales_item_price, "field 'salesItemPrice'");
    target.salesItemPrice = finder.castView(view, R.id.sales_item_price, "field 'salesItemPrice'");
    view = finder.findRequiredView(source, R.id.item_sales_apply, "field 'itemSalesApply'");
    target.itemSalesApply = finder.castView(view, R.id.item_sales_apply, "field 'itemSalesApply'");
    view = finder.findRequiredView(source, R.id.item_sales_review, "field 'itemSalesReview'");
    target.itemSalesReview = finder.castView(view, R.id.item_sales_review, "field 'itemSalesReview'");
    view = finder.findRequiredView(source, R.id.recycle_price, "field 'recyclePrice'");
    target.recyclePrice = finder.castView(view, R.id.recycle_price, "field 'recyclePrice'");
    view = finder.findRequiredView(source, R.id.exchange_price, "field 'exchangePrice'");
    target.exchangePrice = finder.castView(view, R.id.exchange_price, "field 'exchangePrice'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.apply_price, "field 'applyPrice'");
    target.applyPrice = finder.castView(view, R.id.apply_price, "field 'applyPrice'");
    view = finder.findRequiredView(source, R.id.item_sales_img, "field 'itemSalesImg'");
    target.itemSalesImg = finder.castView(view, R.id.item_sales_img, "field 'itemSalesImg'");
  }

  /**
   * Releases every field that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.salesItemName = null;
    target.salesItemPrice = null;
    target.itemSalesApply = null;
    target.itemSalesReview = null;
    target.recyclePrice = null;
    target.exchangePrice = null;
    target.type = null;
    target.applyPrice = null;
    target.itemSalesImg = null;
  }
}
