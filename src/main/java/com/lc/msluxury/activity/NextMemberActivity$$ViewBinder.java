/*
 * Finds the title view, the MagicIndicator tab strip and the ViewPager in source by resource id,
 * casts each to its field's type and stores it on the activity; findRequiredView fails when any id
 * is absent, so all three fields are set once bind returns, and unbind sets all three back to
 * null.
 */
package com.lc.msluxury.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.magicindicator.MagicIndicator;

public class NextMemberActivity$$ViewBinder<T extends com.lc.msluxury.activity.NextMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
