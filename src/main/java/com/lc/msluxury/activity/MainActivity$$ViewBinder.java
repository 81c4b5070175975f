/*
 * Binds the main screen's views to a MainActivity's fields and sends clicks to its handler. bind
 * looks up each view by id from the source, casts it into the matching field, and gives each tab
 * and the service button a listener that calls the target's onClick. unbind sets the same six
 * fields back to null.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout without
    // any of these views stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.home_fragment, "field 'home' and method 'onClick'");
    target.home = finder.castView(view, R.id.home_fragment, "field 'home'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_fragment, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.buy_fragment, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sell_fragment, "field 'sell' and method 'onClick'");
    target.sell = finder.castView(view, R.id.sell_fragment, "field 'sell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fragment, "field 'my' and method 'onClick'");
    target.my = finder.castView(view, R.id.my_fragment, "field 'my'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_service, "field 'contactService' and method 'onClick'");
    target.contactService = finder.castView(view, R.id.contact_service, "field 'contactService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields only; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mainContent = null;
    target.home = null;
    target.buy = null;
    target.sell = null;
    target.my = null;
    target.contactService = null;
  }
}
