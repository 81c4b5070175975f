/*
 * Connects the order-page row ViewHolder to its layout views for ButterKnife. bind looks up seven
 * views by id in the inflated row and stores each one in the matching holder field, and unbind
 * clears them again. The holder's initView reaches bind through ButterKnife.bind, so the fields
 * are set before getView touches them.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class OrderPageAdapter$ViewHolder$$ViewBinder<T extends OrderPageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the row
    // layout. castView then converts the view to the field's declared type, so a widget of the
    // wrong class also fails at this step.
    view = finder.findRequiredView(source, R.id.page_img, "field 'pageImg'");
    target.pageImg = finder.castView(view, R.id.page_img, "field 'pageImg'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.item_number, "field 'itemNumber'");
    target.itemNumber = finder.castView(view, R.id.item_number, "field 'itemNumber'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.edit_jf, "field 'editJf'");
    target.editJf = finder.castView(view, R.id.edit_jf, "field 'editJf'");
    view = finder.findRequiredView(source, R.id.text_yhq, "field 'textYhq'");
    target.textYhq = finder.castView(view, R.id.text_yhq, "field 'textYhq'");
    view = finder.findRequiredView(source, R.id.layout_yhq, "field 'layoutYhq'");
    target.layoutYhq = finder.castView(view, R.id.layout_yhq, "field 'layoutYhq'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.pageImg = null;
    target.itemPrice = null;
    target.itemNumber = null;
    target.itemName = null;
    target.editJf = null;
    target.textYhq = null;
    target.layoutYhq = null;
  }
}
