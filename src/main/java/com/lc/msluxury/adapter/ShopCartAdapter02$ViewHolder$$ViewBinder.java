/*
 * Fills the twelve view fields of a ShopCartAdapter02.ViewHolder from a row view and clears them
 * again. bind looks each view up by id in the source, casts it to the field's type and assigns it.
 * unbind sets the same fields back to null. The id, field and description triples must match the
 * @Bind annotations on the holder.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.view.CheckView;

/**
 * ShopCartAdapter02.ViewHolder.ViewHolder reaches this class through ButterKnife.bind(this,
 * itemView), which is called in its constructor.
 */
public class ShopCartAdapter02$ViewHolder$$ViewBinder<T extends ShopCartAdapter02.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the quoted field when an id is missing from
   * the row view, so every one of these ids must be present in the inflated layout. castView
   * checks that the view's type fits the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_check, "field 'itemCheck'");
    target.itemCheck = finder.castView(view, R.id.item_check, "field 'itemCheck'");
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.item_edit, "field 'itemEdit'");
    target.itemEdit = finder.castView(view, R.id.item_edit, "field 'itemEdit'");
    view = finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.item_number, "field 'itemNumber'");
    target.itemNumber = finder.castView(view, R.id.item_number, "field 'itemNumber'");
    view = finder.findRequiredView(source, R.id.minus, "field 'minus'");
    target.minus = finder.castView(view, R.id.minus, "field 'minus'");
    view = finder.findRequiredView(source, R.id.item_number02, "field 'itemNumber02'");
    target.itemNumber02 = finder.castView(view, R.id.item_number02, "field 'itemNumber02'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.item_delete, "field 'itemDelete'");
    target.itemDelete = finder.castView(view, R.id.item_delete, "field 'itemDelete'");
    view = finder.findRequiredView(source, R.id.edit_view, "field 'editView'");
    target.editView = finder.castView(view, R.id.edit_view, "field 'editView'");
    // The layout id edit_number feeds the field spelled editNumbetrView, and the description
    // string repeats that spelling so error messages name the real field.
    view = finder.findRequiredView(source, R.id.edit_number, "field 'editNumbetrView'");
    target.editNumbetrView = finder.castView(view, R.id.edit_number, "field 'editNumbetrView'");
  }

  /**
   * Nulls all twelve fields so the holder no longer holds references to the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.itemCheck = null;
    target.itemImg = null;
    target.itemName = null;
    target.itemEdit = null;
    target.itemPrice = null;
    target.itemNumber = null;
    target.minus = null;
    target.itemNumber02 = null;
    target.add = null;
    target.itemDelete = null;
    target.editView = null;
    target.editNumbetrView = null;
  }
}
