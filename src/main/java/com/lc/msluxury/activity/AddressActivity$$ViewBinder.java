/*
 * Wires AddressActivity's views through ButterKnife: bind finds each required view in the source,
 * casts it into the matching target field and routes taps on the add-address button to
 * target.onClick through a debouncing listener, while unbind nulls the same three fields so the
 * activity stops holding the views.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
        target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
        // The listener below is set on this view, the add-address button, because view is
        // reassigned for each lookup and still holds the button here.
        view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onClick'");
        target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick();
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.addressList = null;
        target.addAddress = null;
    }
}
