/*
 * Binds the filter-section ViewHolder for ButterKnife. bind finds five required views by id and
 * stores them in the holder fields, and unbind nulls them again. The holder calls ButterKnife.bind
 * in its constructor, so the fields are ready before onBindViewHolder runs.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.MyGridView;

public class ScreenAdapter$ViewHolder$$ViewBinder<T extends ScreenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.screen_grid, "field 'screenGrid'");
    target.screenGrid = finder.castView(view, R.id.screen_grid, "field 'screenGrid'");
    // The line field is a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.text_line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.show_all, "field 'showAll'");
    target.showAll = finder.castView(view, R.id.show_all, "field 'showAll'");
    view = finder.findRequiredView(source, R.id.show_arrow, "field 'showArrow'");
    target.showArrow = finder.castView(view, R.id.show_arrow, "field 'showArrow'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.screenGrid = null;
    target.line = null;
    target.showAll = null;
    target.showArrow = null;
  }
}
