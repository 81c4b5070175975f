/*
 * Finds the title view and sales list in source by resource id, casts each to its field's type and
 * stores it on the activity; findRequiredView fails rather than leave a field null when an id is
 * missing, and unbind sets both fields back to null.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class MySalesActivity$$ViewBinder<T extends com.lc.msluxury.activity.MySalesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.my_sales_list, "field 'mySalesList'");
    target.mySalesList = finder.castView(view, R.id.my_sales_list, "field 'mySalesList'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.mySalesList = null;
  }
}
