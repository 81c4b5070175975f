/*
 * Connects the four fields of SellAdapter's header holder to views in its layout through
 * ButterKnife's Finder. bind looks up each view by resource id, requires it to be present and
 * casts it to the field's type. unbind sets the same four fields back to null, so the holder stops
 * referencing those views.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class SellAdapter$HeadHolder$$ViewBinder<T extends SellAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description naming its field, so a missing or wrongly typed view is
   * reported against that field. An exception from one lookup leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sell_banner, "field 'sellBanner'");
    target.sellBanner = finder.castView(view, R.id.sell_banner, "field 'sellBanner'");
    view = finder.findRequiredView(source, R.id.sell_phone, "field 'sellPhone'");
    target.sellPhone = finder.castView(view, R.id.sell_phone, "field 'sellPhone'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.free, "field 'free'");
    target.free = finder.castView(view, R.id.free, "field 'free'");
  }

  /**
   * This clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.sellBanner = null;
    target.sellPhone = null;
    target.submit = null;
    target.free = null;
  }
}
