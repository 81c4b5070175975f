/*
 * Connects the password reset screen's views to the activity and forwards its two buttons' clicks.
 * bind looks up each view by id and casts it into the matching field. For get_code and submit it
 * also attaches a listener that passes the clicked view to the activity's onViewClicked. unbind
 * clears the same five fields, so they stay null until bind runs again.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error ButterKnife raises when a required id is
    // missing from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // A debouncing listener ignores a further click that arrives before the pending one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind remain on the views themselves.
    target.editPhoneNum = null;
    target.editPassword = null;
    target.editCode = null;
    target.getCode = null;
    target.submit = null;
  }
}
