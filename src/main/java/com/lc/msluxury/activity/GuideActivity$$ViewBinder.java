/*
 * Looks up the guide_pager view in source and stores it in GuideActivity's guidePager. A missing
 * id fails at bind time. unbind sets the field back to null.
 */
package com.lc.msluxury.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.guide_pager, "field 'guidePager'");
        target.guidePager = finder.castView(view, R.id.guide_pager, "field 'guidePager'");


    }

    @Override
    public void unbind(T target) {
        target.guidePager = null;

    }
}
