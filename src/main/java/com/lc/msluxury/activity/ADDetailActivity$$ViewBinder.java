/*
 * Serves as the ButterKnife binder for ADDetailActivity. bind finds the title view, web view and
 * progress bar by id and stores them in the activity's fields, and unbind sets those same fields
 * back to null. findRequiredView fails when an id is missing from the layout, and castView
 * converts each view to the field's type.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lc.msluxury.R;

public class ADDetailActivity$$ViewBinder<T extends ADDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
        target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    }

    /**
     * Clears exactly the fields that bind sets, so a field added to bind also needs clearing here.
     */
    @Override public void unbind(T target) {
        target.titleView = null;
        target.webView = null;
        target.myProgressBar = null;
    }
}
