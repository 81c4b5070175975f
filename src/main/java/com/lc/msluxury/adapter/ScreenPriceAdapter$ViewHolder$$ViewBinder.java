/*
 * Binds ScreenPriceAdapter.ViewHolder.name to the TextView with id grid_name; findRequiredView
 * fails when that view is absent, and unbind nulls the field so the holder drops the view.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class ScreenPriceAdapter$ViewHolder$$ViewBinder<T extends ScreenPriceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text used in the failure message if grid_name is
    // missing.
    view = finder.findRequiredView(source, R.id.grid_name, "field 'name'");
    target.name = finder.castView(view, R.id.grid_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
