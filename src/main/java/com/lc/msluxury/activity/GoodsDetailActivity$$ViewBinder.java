/*
 * Connects fifteen views of the goods detail layout to the activity's fields and routes their
 * clicks. bind finds and casts each view in turn. The favourite checkbox, the favourite row,
 * add-to-cart and buy-now all go to onClick with the clicked view, and the service row goes to the
 * no-argument onViewClicked. unbind sets all fifteen fields back to null, so they are only valid
 * between bind and unbind.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view here is looked up as required, so a layout without any one of these ids stops the
    // bind with an error that names the field.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.detail_banner, "field 'detailBanner'");
    target.detailBanner = finder.castView(view, R.id.detail_banner, "field 'detailBanner'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    // The checkbox and the favourite row (layout_collect) both reach the same onClick, so tapping
    // either one sends the same favourite request.
    view = finder.findRequiredView(source, R.id.check_collect, "field 'checkBox' and method 'onClick'");
    target.checkBox = finder.castView(view, R.id.check_collect, "field 'checkBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collect_text, "field 'collectText'");
    target.collectText = finder.castView(view, R.id.collect_text, "field 'collectText'");
    view = finder.findRequiredView(source, R.id.layout_collect, "field 'layoutCollect' and method 'onClick'");
    target.layoutCollect = finder.castView(view, R.id.layout_collect, "field 'layoutCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.yhq_number, "field 'yhqNumber'");
    target.yhqNumber = finder.castView(view, R.id.yhq_number, "field 'yhqNumber'");
    // Only add_shopcar, buy_now and the two favourite views are routed to onClick with the clicked
    // view, and onClick tells them apart by its id.
    view = finder.findRequiredView(source, R.id.add_shopcar, "field 'addShopcar' and method 'onClick'");
    target.addShopcar = finder.castView(view, R.id.add_shopcar, "field 'addShopcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web1, "field 'web1'");
    target.web1 = finder.castView(view, R.id.web1, "field 'web1'");
    view = finder.findRequiredView(source, R.id.web2, "field 'web2'");
    target.web2 = finder.castView(view, R.id.web2, "field 'web2'");
    view = finder.findRequiredView(source, R.id.detail_scroll, "field 'detailScroll'");
    target.detailScroll = finder.castView(view, R.id.detail_scroll, "field 'detailScroll'");
    view = finder.findRequiredView(source, R.id.market_price, "field 'marketPrice'");
    target.marketPrice = finder.castView(view, R.id.market_price, "field 'marketPrice'");
    view = finder.findRequiredView(source, R.id.buy_now, "field 'buyNow' and method 'onClick'");
    target.buyNow = finder.castView(view, R.id.buy_now, "field 'buyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service row uses a different method with no parameter, so the clicked view is dropped
    // here.
    view = finder.findRequiredView(source, R.id.detail_service, "field 'detailService' and method 'onViewClicked'");
    target.detailService = finder.castView(view, R.id.detail_service, "field 'detailService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.detailBanner = null;
    target.goodsName = null;
    target.checkBox = null;
    target.collectText = null;
    target.layoutCollect = null;
    target.price = null;
    target.yhqNumber = null;
    target.addShopcar = null;
    target.web1 = null;
    target.web2 = null;
    target.detailScroll = null;
    target.marketPrice = null;
    target.buyNow = null;
    target.detailService = null;
  }
}
