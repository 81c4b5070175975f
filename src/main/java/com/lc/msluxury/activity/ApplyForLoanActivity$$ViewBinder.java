/*
 * Binds ApplyForLoanActivity's title, submit button, agreement text, checkbox, row layout, phone
 * text and WebView into its fields through ButterKnife. Clicks on submit, the checkbox and the row
 * all go through debouncing listeners to target.onClick with the tapped view, so that one method
 * tells them apart by id. unbind sets all seven fields back to null.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class ApplyForLoanActivity$$ViewBinder<T extends ApplyForLoanActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
		target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
		// Each listener is attached right after its view is found, because view is reused for the
		// next lookup.
		view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
		target.submit = finder.castView(view, R.id.submit, "field 'submit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				// p0 is the tapped view; onClick switches on its id.
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.adv_text, "field 'advText'");
		target.advText = finder.castView(view, R.id.adv_text, "field 'advText'");
		view = finder.findRequiredView(source, R.id.check_apply, "field 'checkApply' and method 'onClick'");
		target.checkApply = finder.castView(view, R.id.check_apply, "field 'checkApply'");
		// The checkbox gets the same handler as the row; onClick keeps the flip the box made
		// itself.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.onClick(p0);
			}
		});
		// The whole row is clickable so a tap beside the checkbox can toggle it too.
		view = finder.findRequiredView(source, R.id.layout_apply, "field 'layoutApply' and method 'onClick'");
		target.layoutApply = finder.castView(view, R.id.layout_apply, "field 'layoutApply'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {

				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hot_phone, "field 'hotPhone'");
		target.hotPhone = finder.castView(view, R.id.hot_phone, "field 'hotPhone'");
		view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
		target.webView = finder.castView(view, R.id.web_view, "field 'webView'");

	}

	@Override
	public void unbind(T target) {
		target.titleView = null;
		target.submit = null;
		target.advText = null;
		target.checkApply = null;
		target.layoutApply = null;
		target.hotPhone = null;
		target.webView = null;
	}
}
