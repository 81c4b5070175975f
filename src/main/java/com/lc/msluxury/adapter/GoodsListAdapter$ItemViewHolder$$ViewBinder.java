/*
 * Binds ten views of a goods list item, from both its grid and its list layout, to the matching
 * fields of the holder and clears them again. bind looks up each view by resource id in the source
 * view and casts it to the field's type, one view at a time. unbind sets the same ten fields back
 * to null.
 */
package com.lc.msluxury.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;

public class GoodsListAdapter$ItemViewHolder$$ViewBinder<T extends GoodsListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. If an id is missing from the layout or the view has the
    // wrong type, the finder reports it using the quoted field description.
    View view;
    view = finder.findRequiredView(source, R.id.grid_img, "field 'girdImg'");
    target.girdImg = finder.castView(view, R.id.grid_img, "field 'girdImg'");
    view = finder.findRequiredView(source, R.id.grid_price, "field 'gridPrice'");
    target.gridPrice = finder.castView(view, R.id.grid_price, "field 'gridPrice'");
    view = finder.findRequiredView(source, R.id.grid_name, "field 'gridName'");
    target.gridName = finder.castView(view, R.id.grid_name, "field 'gridName'");
    view = finder.findRequiredView(source, R.id.add_collect, "field 'addCollect'");
    target.addCollect = finder.castView(view, R.id.add_collect, "field 'addCollect'");
    view = finder.findRequiredView(source, R.id.add_shopcar, "field 'addShopcar'");
    target.addShopcar = finder.castView(view, R.id.add_shopcar, "field 'addShopcar'");
    view = finder.findRequiredView(source, R.id.list_img, "field 'listImg'");
    target.listImg = finder.castView(view, R.id.list_img, "field 'listImg'");
    view = finder.findRequiredView(source, R.id.list_name, "field 'listName'");
    target.listName = finder.castView(view, R.id.list_name, "field 'listName'");
    view = finder.findRequiredView(source, R.id.list_price, "field 'listPrice'");
    target.listPrice = finder.castView(view, R.id.list_price, "field 'listPrice'");
    view = finder.findRequiredView(source, R.id.list_add_collect, "field 'listAddCollect'");
    target.listAddCollect = finder.castView(view, R.id.list_add_collect, "field 'listAddCollect'");
    view = finder.findRequiredView(source, R.id.list_add_shopcar, "field 'listAddShopcar'");
    target.listAddShopcar = finder.castView(view, R.id.list_add_shopcar, "field 'listAddShopcar'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields set in bind, so neither method can change without the
    // other; lists and grids are set outside this binder and stay untouched.
    target.girdImg = null;
    target.gridPrice = null;
    target.gridName = null;
    target.addCollect = null;
    target.addShopcar = null;
    target.listImg = null;
    target.listName = null;
    target.listPrice = null;
    target.listAddCollect = null;
    target.listAddShopcar = null;
  }
}
