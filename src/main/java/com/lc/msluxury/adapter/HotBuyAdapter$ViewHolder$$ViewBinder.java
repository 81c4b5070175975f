/*
 * Binds and releases the two fields of a HotBuyAdapter.ViewHolder. bind finds hot_brand and
 * hot_name in the source and casts each to its field type, and unbind sets both to null.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class HotBuyAdapter$ViewHolder$$ViewBinder<T extends HotBuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw with this field description in its message.
        view = finder.findRequiredView(source, R.id.hot_brand, "field 'hotBrand'");
        target.hotBrand = finder.castView(view, R.id.hot_brand, "field 'hotBrand'");
        view = finder.findRequiredView(source, R.id.hot_name, "field 'hotName'");
        target.hotName = finder.castView(view, R.id.hot_name, "field 'hotName'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder keeps no reference to the row's views.
        target.hotBrand = null;
        target.hotName = null;
    }
}
