/*
 * Connects the address row views of an AddressAdapter.ViewHolder by resource id, and later
 * releases them. bind looks up each of nine ids in the source, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same nine fields back to null. Both
 * methods must list the same fields, so any field added to one belongs in the other too.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the row layout lacks the id, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    // castView converts to the field's type, so a layout view of a different type fails here
    // rather than later.
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.default_check, "field 'defaultCheck'");
    target.defaultCheck = finder.castView(view, R.id.default_check, "field 'defaultCheck'");
    view = finder.findRequiredView(source, R.id.default_add, "field 'defaultAdd'");
    target.defaultAdd = finder.castView(view, R.id.default_add, "field 'defaultAdd'");
    view = finder.findRequiredView(source, R.id.default_btn, "field 'defaultBtn'");
    target.defaultBtn = finder.castView(view, R.id.default_btn, "field 'defaultBtn'");
    view = finder.findRequiredView(source, R.id.compile_btn, "field 'compileBtn'");
    target.compileBtn = finder.castView(view, R.id.compile_btn, "field 'compileBtn'");
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, R.id.delete_btn, "field 'deleteBtn'");
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder stop referencing the row's views once they are unbound.
    target.userName = null;
    target.phoneNum = null;
    target.textAddress = null;
    target.defaultCheck = null;
    target.defaultAdd = null;
    target.defaultBtn = null;
    target.compileBtn = null;
    target.deleteBtn = null;
    target.layoutAddress = null;
  }
}
