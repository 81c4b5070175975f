/*
 * Looks up the title view and the city list's RecyclerView on a CityActivity and stores them in
 * its fields; unbind nulls both. No click listeners are attached here.
 */
package com.lc.msluxury.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.city_recycler, "field 'cityRecycler'");
    target.cityRecycler = finder.castView(view, R.id.city_recycler, "field 'cityRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.cityRecycler = null;
  }
}
