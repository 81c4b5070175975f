/*
 * Wires BuyFragment's view fields: bind looks up the indicator and the pager by id and assigns
 * them, and unbind sets both back to null.
 */
package com.lc.msluxury.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class BuyFragment$$ViewBinder<T extends BuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so the layout
    // must contain both views.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
