/*
 * Binds the welcome screen's two views: bind finds R.id.start and R.id.start_img in the source and
 * casts them into the target's start and startImg fields, and unbind sets both fields back to
 * null.
 */
package com.lc.msluxury.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start, "field 'start'");
    target.start = finder.castView(view, R.id.start, "field 'start'");
    view = finder.findRequiredView(source, R.id.start_img, "field 'startImg'");
    target.startImg = finder.castView(view, R.id.start_img, "field 'startImg'");
  }

  @Override public void unbind(T target) {
    target.start = null;
    target.startImg = null;
  }
}
