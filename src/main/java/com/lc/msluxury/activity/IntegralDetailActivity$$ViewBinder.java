/*
 * Binds the title bar, tab indicator and pager of IntegralDetailActivity by id. bind finds each
 * required view in source and casts it into the matching field of target, and unbind sets those
 * three fields back to null.
 */
package com.lc.msluxury.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.magicindicator.MagicIndicator;

public class IntegralDetailActivity$$ViewBinder<T extends IntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, and the error names the field from the
    // text passed in.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
