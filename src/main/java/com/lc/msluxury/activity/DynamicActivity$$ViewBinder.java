/*
 * Wires DynamicActivity's login screen to its layout. bind looks up each view by id in source and
 * casts it into the matching field on target. It gives the get-code, back and submit views a click
 * listener that forwards to target.onClick(View), and unbind clears the five fields again.
 */
package com.lc.msluxury.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class DynamicActivity$$ViewBinder<T extends DynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the quoted description if the id is absent, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a quick
    // double tap on get-code collapses into one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_login, "field 'backLogin' and method 'onClick'");
    target.backLogin = finder.castView(view, R.id.back_login, "field 'backLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.editPhoneNum = null;
    target.editCode = null;
    target.getCode = null;
    target.backLogin = null;
    target.submit = null;
  }
}
