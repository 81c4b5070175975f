/*
 * Connects the header row's hot_buy_grid view of BuyAdapter.HeadViewHolder to its hotBuyGrid field
 * in bind and clears that field in unbind; bind fails if the layout lacks the id or the view is
 * not the field's type.
 */
package com.lc.msluxury.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.MyGridView;

public class BuyAdapter$HeadViewHolder$$ViewBinder<T extends BuyAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_buy_grid, "field 'hotBuyGrid'");
    target.hotBuyGrid = finder.castView(view, R.id.hot_buy_grid, "field 'hotBuyGrid'");
  }

  @Override
  public void unbind(T target) {
    target.hotBuyGrid = null;
  }
}
