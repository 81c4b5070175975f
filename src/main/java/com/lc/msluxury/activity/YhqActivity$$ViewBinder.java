/*
 * Binds the coupon screen's views: bind finds R.id.title_view and R.id.yhq_list in the source and
 * casts them into titleView and yhqList, failing on a missing id, and unbind sets both fields back
 * to null.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;

public class YhqActivity$$ViewBinder<T extends YhqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.yhq_list, "field 'yhqList'");
    target.yhqList = finder.castView(view, R.id.yhq_list, "field 'yhqList'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.yhqList = null;
  }
}
