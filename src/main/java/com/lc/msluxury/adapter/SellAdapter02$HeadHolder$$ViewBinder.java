/*
 * Connects the four fields of SellAdapter02's header holder (service banner, phone field, submit
 * button and free-advice text) to views in the service header layout. bind finds each required
 * view by id through ButterKnife's Finder and casts it to the field's type. unbind nulls the same
 * fields so the holder drops its view references.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class SellAdapter02$HeadHolder$$ViewBinder<T extends SellAdapter02.HeadHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup names its field, so a missing id or wrong view type is reported against that
   * field. A failure partway through leaves the later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_banner, "field 'serviceBanner'");
    target.serviceBanner = finder.castView(view, R.id.service_banner, "field 'serviceBanner'");
    view = finder.findRequiredView(source, R.id.service_phone, "field 'servicePhone'");
    target.servicePhone = finder.castView(view, R.id.service_phone, "field 'servicePhone'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.free, "field 'free'");
    target.free = finder.castView(view, R.id.free, "field 'free'");
  }

  @Override public void unbind(T target) {
    target.serviceBanner = null;
    target.servicePhone = null;
    target.submit = null;
    target.free = null;
  }
}
