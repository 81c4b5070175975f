/*
 * Sets and clears the four view fields of a MemberAdapter.ViewHolder. bind finds avatar, name,
 * level and time in the source view through ButterKnife's Finder and casts each to its field type.
 * unbind sets all four back to null.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class MemberAdapter$ViewHolder$$ViewBinder<T extends MemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a row without one of these ids makes the bind fail with the
        // quoted field name.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.level, "field 'level'");
        target.level = finder.castView(view, R.id.level, "field 'level'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.name = null;
        target.level = null;
        // Once cleared, the holder no longer keeps the row's views reachable.
        target.time = null;
    }
}
