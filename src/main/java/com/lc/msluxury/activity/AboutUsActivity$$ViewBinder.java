/*
 * Serves as the ButterKnife binder for AboutUsActivity. bind finds the title, version, phone
 * number and check-version views and stores them in the activity's fields. It also gives the phone
 * number and check-version views a debounced click listener, and both listeners forward to the
 * activity's onClick, which then branches on the view id. unbind clears all four fields.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.version, "field 'version'");
        target.version = finder.castView(view, R.id.version, "field 'version'");
        view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum' and method 'onClick'");
        target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
        // DebouncingOnClickListener ignores a further click that comes before the previous one has
        // been handled, so repeated taps do not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.check_version, "field 'checkVersion' and method 'onClick'");
        target.checkVersion = finder.castView(view, R.id.check_version, "field 'checkVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    /**
     * Only the fields are cleared. The click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.titleView = null;
        target.version = null;
        target.phoneNum = null;
        target.checkVersion = null;
    }
}
