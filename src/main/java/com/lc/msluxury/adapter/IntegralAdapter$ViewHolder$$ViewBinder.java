/*
 * Connects an IntegralAdapter.ViewHolder to its row. bind finds point, state_title, time and
 * integral_number in the source and casts each to its field's type. unbind clears all four fields
 * so the holder stops referencing the row's views.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class IntegralAdapter$ViewHolder$$ViewBinder<T extends IntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the id is missing, so all four ids
        // must exist in the bound view.
        view = finder.findRequiredView(source, R.id.point, "field 'point'");
        target.point = finder.castView(view, R.id.point, "field 'point'");
        view = finder.findRequiredView(source, R.id.state_title, "field 'stateTitle'");
        target.stateTitle = finder.castView(view, R.id.state_title, "field 'stateTitle'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.integral_number, "field 'integralNumber'");
        // The cast uses the field's declared type, so a view of another class at this id fails
        // here.
        target.integralNumber = finder.castView(view, R.id.integral_number, "field 'integralNumber'");
    }

    @Override
    public void unbind(T target) {
        target.point = null;
        target.stateTitle = null;
        target.time = null;
        target.integralNumber = null;
    }
}
