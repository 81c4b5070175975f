/*
 * Generated ButterKnife binder that fills and clears the two header text fields of
 * ExpressAdapter.HeadViewHolder.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class ExpressAdapter$HeadViewHolder$$ViewBinder<T extends ExpressAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, putting the quoted field
    // description in its message; castView then casts to the field's type.
    view = finder.findRequiredView(source, R.id.express_name, "field 'express_name'");
    target.express_name = finder.castView(view, R.id.express_name, "field 'express_name'");
    view = finder.findRequiredView(source, R.id.express_num, "field 'express_num'");
    target.express_num = finder.castView(view, R.id.express_num, "field 'express_num'");
  }

  @Override
  public void unbind(T target) {
    target.express_name = null;
    target.express_num = null;
  }
}
