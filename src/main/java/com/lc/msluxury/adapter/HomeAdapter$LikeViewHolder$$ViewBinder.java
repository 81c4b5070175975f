/*
 * Binds the two lists of the home page's final row, finding each by id in source and casting it to
 * the holder field's type, and nulls both fields in unbind.
 */
package com.lc.msluxury.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class HomeAdapter$LikeViewHolder$$ViewBinder<T extends HomeAdapter.LikeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.horiz_list, "field 'horizList'");
    target.horizList = finder.castView(view, R.id.horiz_list, "field 'horizList'");
    view = finder.findRequiredView(source, R.id.info_list, "field 'infoList'");
    target.infoList = finder.castView(view, R.id.info_list, "field 'infoList'");
  }

  @Override public void unbind(T target) {
    target.horizList = null;
    target.infoList = null;
  }
}
