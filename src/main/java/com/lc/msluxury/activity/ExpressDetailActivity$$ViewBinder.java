/*
 * Binds ExpressDetailActivity's title bar and express_list RecyclerView by id into the target's
 * fields, failing with the quoted field name if either is missing. unbind sets both back to null,
 * and no click listeners are attached.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class ExpressDetailActivity$$ViewBinder<T extends ExpressDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.express_list, "field 'expressList'");
    target.expressList = finder.castView(view, R.id.express_list, "field 'expressList'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.expressList = null;
  }
}
