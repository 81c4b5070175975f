/*
 * Copies the views of a home header row into the matching HeadViewHolder fields and clears them
 * again. bind finds each of the eight views by resource id inside source, casts it to the type the
 * field declares and stores it; unbind sets the same eight fields back to null.
 */
package com.lc.msluxury.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class HomeAdapter$HeadViewHolder$$ViewBinder<T extends HomeAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail; the quoted
   * field name only appears in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.home_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.advertisement, "field 'advertisement'");
    target.advertisement = finder.castView(view, R.id.advertisement, "field 'advertisement'");
    view = finder.findRequiredView(source, R.id.my_sell, "field 'mySell'");
    target.mySell = finder.castView(view, R.id.my_sell, "field 'mySell'");
    view = finder.findRequiredView(source, R.id.financial, "field 'financial'");
    target.financial = finder.castView(view, R.id.financial, "field 'financial'");
    view = finder.findRequiredView(source, R.id.my_buy, "field 'myBuy'");
    target.myBuy = finder.castView(view, R.id.my_buy, "field 'myBuy'");
    view = finder.findRequiredView(source, R.id.watch, "field 'watch'");
    target.watch = finder.castView(view, R.id.watch, "field 'watch'");
    view = finder.findRequiredView(source, R.id.box, "field 'box'");
    target.box = finder.castView(view, R.id.box, "field 'box'");
    view = finder.findRequiredView(source, R.id.shipin, "field 'shipin'");
    target.shipin = finder.castView(view, R.id.shipin, "field 'shipin'");
  }

  /**
   * Dropping these references means the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.advertisement = null;
    target.mySell = null;
    target.financial = null;
    target.myBuy = null;
    target.watch = null;
    target.box = null;
    target.shipin = null;
  }
}
