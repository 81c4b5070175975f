/*
 * Binds the four views of a home recommendation row into RecommendViewHolder and releases them in
 * unbind. Every lookup is required, so a layout missing one of these ids fails at bind time; the
 * quoted text names the field in that failure message.
 */
package com.lc.msluxury.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class HomeAdapter$RecommendViewHolder$$ViewBinder<T extends HomeAdapter.RecommendViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * castView returns the view typed as whatever the target field declares, so no explicit cast is
   * written here.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_title, "field 'recommendTitle'");
    target.recommendTitle = finder.castView(view, R.id.recommend_title, "field 'recommendTitle'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view = finder.findRequiredView(source, R.id.recommend_grid, "field 'recommendGrid'");
    target.recommendGrid = finder.castView(view, R.id.recommend_grid, "field 'recommendGrid'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.recommendTitle = null;
    target.layoutMore = null;
    target.recommendGrid = null;
    target.more = null;
  }
}
