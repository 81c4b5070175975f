/*
 * Binds LoginActivity's views by id and routes their clicks. bind looks up each required view in
 * source and casts it into the matching target field. For the six clickable views (register,
 * submit, dynamic, wx, qq, forgetPass) it also installs a DebouncingOnClickListener that hands the
 * clicked view to target.onClick, which tells them apart by id. unbind clears every field that
 * bind set, while the click listeners stay on the views.
 */
package com.lc.msluxury.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, and the error names the field from the
    // text passed in, so the login layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.eyes, "field 'eyes'");
    target.eyes = finder.castView(view, R.id.eyes, "field 'eyes'");
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dynamic, "field 'dynamic' and method 'onClick'");
    target.dynamic = finder.castView(view, R.id.dynamic, "field 'dynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx, "field 'wx' and method 'onClick'");
    target.wx = finder.castView(view, R.id.wx, "field 'wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pass, "field 'forgetPass' and method 'onClick'");
    target.forgetPass = finder.castView(view, R.id.forget_pass, "field 'forgetPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields that bind assigned are set back to null.
   */
  @Override public void unbind(T target) {
    target.editPhoneNum = null;
    target.editPassword = null;
    target.eyes = null;
    target.register = null;
    target.submit = null;
    target.dynamic = null;
    target.wx = null;
    target.qq = null;
    target.forgetPass = null;
  }
}
