/*
 * Connects the four fields of SellAdapter02's guide-row holder to views in the shared guide-row
 * layout. bind requires each view by id and casts it to the field's type: text, arrow image,
 * clickable title area and detail web view. unbind returns every one of those fields to null.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class SellAdapter02$ViewHolder$$ViewBinder<T extends SellAdapter02.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses the same ids as SellAdapter's guide holder because both adapters inflate the same row
   * layout. Each lookup is labeled with its field name for error reporting.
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
