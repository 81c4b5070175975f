/*
 * Binds the title bar and image view of the service screen into the target's fields and clears
 * them on unbind. No click listener is attached here, because the image click is set up in
 * ServiceActivity.onCreate.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.imageView = null;
  }
}
