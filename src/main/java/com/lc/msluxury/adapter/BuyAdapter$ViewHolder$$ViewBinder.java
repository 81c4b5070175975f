/*
 * Connects the two views of a BuyAdapter.ViewHolder category row, the brand text and the brand
 * grid, by resource id in bind. unbind sets both fields back to null, and the two methods must
 * name the same fields.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.MyGridView;

public class BuyAdapter$ViewHolder$$ViewBinder<T extends BuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_brand, "field 'textBrand'");
    target.textBrand = finder.castView(view, R.id.text_brand, "field 'textBrand'");
    view = finder.findRequiredView(source, R.id.buy_grid, "field 'buyGrid'");
    target.buyGrid = finder.castView(view, R.id.buy_grid, "field 'buyGrid'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields releases the row views held by the holder.
    target.textBrand = null;
    target.buyGrid = null;
  }
}
