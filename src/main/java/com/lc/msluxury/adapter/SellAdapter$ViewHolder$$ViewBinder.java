/*
 * Connects the four fields of SellAdapter's guide-row holder (title text, arrow image, clickable
 * title area and detail web view) to views in the row layout. bind finds each required view by id
 * and casts it to the field's type. unbind sets them back to null.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class SellAdapter$ViewHolder$$ViewBinder<T extends SellAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in field order, and each one names its field for error reporting, so a failure
   * points at the view id that is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.guide_arrow, "field 'guideArrow'");
    target.guideArrow = finder.castView(view, R.id.guide_arrow, "field 'guideArrow'");
    view = finder.findRequiredView(source, R.id.guide_title, "field 'guideTitle'");
    target.guideTitle = finder.castView(view, R.id.guide_title, "field 'guideTitle'");
    view = finder.findRequiredView(source, R.id.guide_detail, "field 'guideDetail'");
    target.guideDetail = finder.castView(view, R.id.guide_detail, "field 'guideDetail'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.guideArrow = null;
    target.guideTitle = null;
    target.guideDetail = null;
  }
}
