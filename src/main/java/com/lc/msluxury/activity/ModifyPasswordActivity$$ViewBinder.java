/*
 * Binds the password-change screen's views, meaning three password fields, their show/hide
 * checkboxes, the title and the submit button, to a ModifyPasswordActivity. Only submit gets a
 * click listener, which forwards to the target's onClick. unbind sets all eight fields back to
 * null.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id or a view of the wrong type stops binding with the
    // quoted field name in the error.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.old_pass, "field 'oldPass'");
    target.oldPass = finder.castView(view, R.id.old_pass, "field 'oldPass'");
    view = finder.findRequiredView(source, R.id.old_eyes, "field 'oldEyes'");
    target.oldEyes = finder.castView(view, R.id.old_eyes, "field 'oldEyes'");
    view = finder.findRequiredView(source, R.id.new_pass01, "field 'newPass01'");
    target.newPass01 = finder.castView(view, R.id.new_pass01, "field 'newPass01'");
    view = finder.findRequiredView(source, R.id.new_eyes01, "field 'newEyes01'");
    target.newEyes01 = finder.castView(view, R.id.new_eyes01, "field 'newEyes01'");
    view = finder.findRequiredView(source, R.id.new_pass02, "field 'newPass02'");
    target.newPass02 = finder.castView(view, R.id.new_pass02, "field 'newPass02'");
    view = finder.findRequiredView(source, R.id.new_eyes02, "field 'newEyes02'");
    target.newEyes02 = finder.castView(view, R.id.new_eyes02, "field 'newEyes02'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // The debouncing listener drops a repeated tap while the previous one is being handled, which
    // keeps quick taps from sending the change request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.oldPass = null;
    target.oldEyes = null;
    target.newPass01 = null;
    target.newEyes01 = null;
    target.newPass02 = null;
    target.newEyes02 = null;
    target.submit = null;
  }
}
