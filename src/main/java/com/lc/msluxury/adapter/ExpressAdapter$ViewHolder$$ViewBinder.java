/*
 * Generated ButterKnife binder that wires the line image, position text and time text of
 * ExpressAdapter.ViewHolder from ids in the item layout, and nulls them on unbind.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class ExpressAdapter$ViewHolder$$ViewBinder<T extends ExpressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field name if the id is missing, so every field is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.exp_item_line, "field 'expItemLine'");
    target.expItemLine = finder.castView(view, R.id.exp_item_line, "field 'expItemLine'");
    view = finder.findRequiredView(source, R.id.exp_item_postion, "field 'expItemPostion'");
    target.expItemPostion = finder.castView(view, R.id.exp_item_postion, "field 'expItemPostion'");
    view = finder.findRequiredView(source, R.id.exp_item_time, "field 'expItemTime'");
    target.expItemTime = finder.castView(view, R.id.exp_item_time, "field 'expItemTime'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the holder keeping the views.
    target.expItemLine = null;
    target.expItemPostion = null;
    target.expItemTime = null;
  }
}
