/*
 * Binds a MyCollectActivity's title, swipe list and empty-list image from the source by id. Each
 * lookup is required, and there are no click listeners; unbind nulls the three fields.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.swipe_list, "field 'swipeList'");
    target.swipeList = finder.castView(view, R.id.swipe_list, "field 'swipeList'");
    view = finder.findRequiredView(source, R.id.null_img, "field 'nullImg'");
    target.nullImg = finder.castView(view, R.id.null_img, "field 'nullImg'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.swipeList = null;
    target.nullImg = null;
  }
}
