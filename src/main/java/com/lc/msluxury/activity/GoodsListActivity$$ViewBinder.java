/*
 * Binds the 13 views of the goods list screen into a GoodsListActivity. bind looks up each view by
 * id in source, casts it and stores it in the matching field of target. It also gives six of those
 * views a click listener that forwards to target.onClick, so that one method handles every tap.
 * unbind clears the same fields afterwards. The activity calls ButterKnife.bind(this) right after
 * setContentView, so these fields are filled before initData or initListener read them.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {


    /**
     * Each lookup uses findRequiredView, so a layout without one of these ids fails here, and the
     * quoted description names the field in that error. No field is left null after a successful
     * bind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");

        // The message names both the field and onClick because this view is used twice: it is
        // stored in filtrate and is also the click source for the listener below.
        view = finder.findRequiredView(source, R.id.filtrate, "field 'filtrate' and method 'onClick'");
        target.filtrate = finder.castView(view, R.id.filtrate, "field 'filtrate'");
        // DebouncingOnClickListener collapses rapid repeat taps into one, so a double tap does not
        // run two requests or open the drawer twice. The same wrapper is used for goods_back,
        // brand, man, women and layout_price.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");

        view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
        target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");

        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");

        view = finder.findRequiredView(source, R.id.goods_back, "field 'goodsBack' and method 'onClick'");
        target.goodsBack = finder.castView(view, R.id.goods_back, "field 'goodsBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.change_list, "field 'changeList'");
        target.changeList = finder.castView(view, R.id.change_list, "field 'changeList'");

        view = finder.findRequiredView(source, R.id.brand, "field 'brand' and method 'onClick'");
        target.brand = finder.castView(view, R.id.brand, "field 'brand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.man, "field 'man' and method 'onClick'");
        target.man = finder.castView(view, R.id.man, "field 'man'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.women, "field 'women' and method 'onClick'");
        target.women = finder.castView(view, R.id.women, "field 'women'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.price_arrow, "field 'priceArrow'");
        target.priceArrow = finder.castView(view, R.id.price_arrow, "field 'priceArrow'");

        view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice' and method 'onClick'");
        target.layoutPrice = finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    }

    /**
     * Sets all 13 fields from bind back to null, so the activity keeps no view references after
     * unbinding. A field added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.filtrate = null;
        target.price = null;
        target.drawerContent = null;
        target.drawerLayout = null;
        target.goodsBack = null;
        target.changeList = null;
        target.brand = null;
        target.man = null;
        target.women = null;
        target.priceArrow = null;
        target.layoutPrice = null;
        target.titleText = null;
    }
}
