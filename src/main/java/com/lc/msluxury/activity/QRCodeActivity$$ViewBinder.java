/*
 * Binds five views of the QR-code layout into a QRCodeActivity. The back and points containers
 * forward clicks, with the view, to target.onClick. The share button calls target.onViewClicked()
 * without an argument. The QR image and the text view are bound as fields only. unbind nulls all
 * five fields.
 */
package com.lc.msluxury.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qr_img, "field 'qrImg'");
    target.qrImg = finder.castView(view, R.id.qr_img, "field 'qrImg'");
    // Both back and myIntegral go to the same onClick, which switches on the view id; the
    // description text names both field and method so a missing id is reported against each.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_integral, "field 'myIntegral' and method 'onClick'");
    target.myIntegral = finder.castView(view, R.id.my_integral, "field 'myIntegral'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Unlike the rows above, this listener drops the clicked view, matching onViewClicked's empty
    // parameter list.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    // The last two bindings are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  /**
   * Clears the five fields, while the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.qrImg = null;
    target.back = null;
    target.myIntegral = null;
    target.share = null;
    target.textView = null;
  }
}
