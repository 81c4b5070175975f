/*
 * Connects the three views of a BuyBrandAdapter.ViewHolder brand cell by resource id: the image,
 * the English name and the name. bind looks up each required view and casts it to its field's
 * type. unbind nulls the same three fields, so both methods must list matching fields.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class BuyBrandAdapter$ViewHolder$$ViewBinder<T extends BuyBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image view must be a SimpleDraweeView, the field's type, or the cast in the next step
    // fails.
    view = finder.findRequiredView(source, R.id.brand_img, "field 'brandImg'");
    target.brandImg = finder.castView(view, R.id.brand_img, "field 'brandImg'");
    view = finder.findRequiredView(source, R.id.brand_en_name, "field 'brandEnName'");
    target.brandEnName = finder.castView(view, R.id.brand_en_name, "field 'brandEnName'");
    view = finder.findRequiredView(source, R.id.brand_name, "field 'brandName'");
    target.brandName = finder.castView(view, R.id.brand_name, "field 'brandName'");
  }

  @Override
  public void unbind(T target) {
    target.brandImg = null;
    target.brandEnName = null;
    target.brandName = null;
  }
}
