/*
 * Looks up the order screen's title bar, tab indicator and pager by id, casts each to its field
 * type and stores it on target. unbind nulls the same three fields, and no click listeners are
 * set.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class MyOrderActivity$$ViewBinder<T extends com.lc.msluxury.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * An id missing from source makes findRequiredView raise an error naming the quoted field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
