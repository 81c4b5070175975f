/*
 * Serves as the ButterKnife binder for AddAddressActivity. bind finds the title view, name, phone,
 * area, detail address and default checkbox by id and stores them in the activity's fields. Only
 * the area view gets a debounced click listener, and it forwards to the activity's onClick. unbind
 * sets all six fields back to null.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
        target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
        // This is the only view here with a listener. The other inputs are read directly when
        // saving.
        view = finder.findRequiredView(source, R.id.area, "field 'textArea' and method 'onClick'");
        target.textArea = finder.castView(view, R.id.area, "field 'textArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.detail_add, "field 'detailAdd'");
        target.detailAdd = finder.castView(view, R.id.detail_add, "field 'detailAdd'");
        view = finder.findRequiredView(source, R.id.is_default, "field 'isDefault'");
        target.isDefault = finder.castView(view, R.id.is_default, "field 'isDefault'");
    }

    /**
     * Clears the same six fields that bind sets, leaving the area listener on its view.
     */
    @Override public void unbind(T target) {
        target.titleView = null;
        target.name = null;
        target.phoneNum = null;
        target.textArea = null;
        target.detailAdd = null;
        target.isDefault = null;
    }
}
