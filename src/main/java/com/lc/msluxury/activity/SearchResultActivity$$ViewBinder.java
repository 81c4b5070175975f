/*
 * Binds the search screen's back area, text field, search button and result list from the source
 * into the target's fields. Clicks on the back area and the search button go to the target's
 * onClick through debouncing listeners, and unbind nulls those four fields.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout missing this id makes binding fail with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClick'");
    target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_list, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.search_list, "field 'searchList'");
  }

  /**
   * Clearing the fields keeps the target from holding views after unbinding.
   */
  @Override public void unbind(T target) {
    target.searchBack = null;
    target.searchEdit = null;
    target.search = null;
    target.searchList = null;
  }
}
