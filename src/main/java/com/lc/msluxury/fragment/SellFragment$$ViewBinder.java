/*
 * bind assigns SellFragment's list and swipe layout from their ids and fails if either is missing
 * or of another type; unbind nulls both.
 */
package com.lc.msluxury.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class SellFragment$$ViewBinder<T extends SellFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sell_list, "field 'sellList'");
    target.sellList = finder.castView(view, R.id.sell_list, "field 'sellList'");
    view = finder.findRequiredView(source, R.id.sell_swipe, "field 'sellSwipe'");
    target.sellSwipe = finder.castView(view, R.id.sell_swipe, "field 'sellSwipe'");
  }

  /**
   * Called through ButterKnife.unbind from onDestroyView.
   */
  @Override public void unbind(T target) {
    target.sellList = null;
    target.sellSwipe = null;
  }
}
