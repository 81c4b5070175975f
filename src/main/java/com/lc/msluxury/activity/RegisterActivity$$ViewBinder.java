/*
 * Looks up each of the registration screen's views by id in the source, casts it and stores it in
 * the matching field of the target RegisterActivity. Clicks on the code, submit and back-to-login
 * views are routed to the target's single onClick method. bind must run after the layout is in
 * place, since every lookup is required, and unbind then clears the same six fields.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without this view stops binding at this point.
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // The debouncing listener drops a click that is delivered before the main thread runs the
    // re-enable posted by the previous click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_login, "field 'backLogin' and method 'onClick'");
    target.backLogin = finder.castView(view, R.id.back_login, "field 'backLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editPhoneNum = null;
    target.editPassword = null;
    target.editCode = null;
    target.getCode = null;
    target.submit = null;
    target.backLogin = null;
  }
}
