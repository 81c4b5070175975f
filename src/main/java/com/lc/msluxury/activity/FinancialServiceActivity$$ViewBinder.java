/*
 * Binds FinancialServiceActivity's title bar and service RecyclerView by id through ButterKnife,
 * failing at bind time if either id is missing from the layout, and clears both references in
 * unbind.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class FinancialServiceActivity$$ViewBinder<T extends com.lc.msluxury.activity.FinancialServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.service_list, "field 'serviceList'");
    target.serviceList = finder.castView(view, R.id.service_list, "field 'serviceList'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.serviceList = null;
  }
}
