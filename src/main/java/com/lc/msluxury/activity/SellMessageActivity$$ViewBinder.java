/*
 * Fills each view field of the sell-message activity with the view whose resource id matches,
 * taken from the given source and cast to the field's type. The name, brand, time and wx rows, the
 * submit button, and the slot and delete icon of each of the four picture slots also get a click
 * listener, and every one of those listeners calls the activity's single onClick. The activity
 * calls bind just after setContentView, so all 27 ids must already be in the inflated layout.
 * unbind clears the same 27 fields but leaves the listeners on the views.
 */
package com.lc.msluxury.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

/**
 * T is bounded by SellMessageActivity so that bind can write that activity's package-private
 * fields and call its onClick directly.
 */
public class SellMessageActivity$$ViewBinder<T extends SellMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in layout order: each findRequiredView looks up one id in source and fails with the
   * quoted description if the id is missing. castView then converts the view to the field's
   * declared type, for example RelativeLayout for layoutName.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to whichever view the
    // line just above it assigned.
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The description names both the field and onClick because this view is stored and also given
    // a listener, and the message covers both uses if the id is missing.
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards to the same onClick, which decides what to do from p0's id.
        // Adding a clickable view therefore needs both a listener here and a matching case in the
        // activity's switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_brand, "field 'titleBrand'");
    target.titleBrand = finder.castView(view, R.id.title_brand, "field 'titleBrand'");
    view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand' and method 'onClick'");
    target.layoutBrand = finder.castView(view, R.id.layout_brand, "field 'layoutBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_time, "field 'buyTime'");
    target.buyTime = finder.castView(view, R.id.buy_time, "field 'buyTime'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_wx, "field 'titleWx'");
    target.titleWx = finder.castView(view, R.id.title_wx, "field 'titleWx'");
    view = finder.findRequiredView(source, R.id.wx, "field 'wx'");
    target.wx = finder.castView(view, R.id.wx, "field 'wx'");
    view = finder.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onClick'");
    target.layoutWx = finder.castView(view, R.id.layout_wx, "field 'layoutWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit also goes through the debounced listener, and the activity adds its own AntiShake
    // check on top before it submits.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // goodsEdit is a plain EditText with no listener; its text is read only when the form is
    // validated and sent.
    view = finder.findRequiredView(source, R.id.goods_edit, "field 'goodsEdit'");
    target.goodsEdit = finder.castView(view, R.id.goods_edit, "field 'goodsEdit'");
    // Each of the four slots follows the same pattern: the image view only displays a picture,
    // while the delete icon and the surrounding slot layout both receive clicks.
    view = finder.findRequiredView(source, R.id.chose_photo_iamge1, "field 'chosePhotoIamge1'");
    target.chosePhotoIamge1 = finder.castView(view, R.id.chose_photo_iamge1, "field 'chosePhotoIamge1'");
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'onClick'");
    target.delete1 = finder.castView(view, R.id.delete1, "field 'delete1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The slot layout and its delete icon both forward to onClick. The activity opens the picker
    // from a slot only while that slot's delete icon is hidden.
    view = finder.findRequiredView(source, R.id.chose_img1, "field 'choseImg1' and method 'onClick'");
    target.choseImg1 = finder.castView(view, R.id.chose_img1, "field 'choseImg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chose_photo_iamge2, "field 'chosePhotoIamge2'");
    target.chosePhotoIamge2 = finder.castView(view, R.id.chose_photo_iamge2, "field 'chosePhotoIamge2'");
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'onClick'");
    target.delete2 = finder.castView(view, R.id.delete2, "field 'delete2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chose_img2, "field 'choseImg2' and method 'onClick'");
    target.choseImg2 = finder.castView(view, R.id.chose_img2, "field 'choseImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chose_photo_iamge3, "field 'chosePhotoIamge3'");
    target.chosePhotoIamge3 = finder.castView(view, R.id.chose_photo_iamge3, "field 'chosePhotoIamge3'");
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'onClick'");
    target.delete3 = finder.castView(view, R.id.delete3, "field 'delete3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chose_img3, "field 'choseImg3' and method 'onClick'");
    target.choseImg3 = finder.castView(view, R.id.chose_img3, "field 'choseImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chose_photo_iamge4, "field 'chosePhotoIamge4'");
    target.chosePhotoIamge4 = finder.castView(view, R.id.chose_photo_iamge4, "field 'chosePhotoIamge4'");
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'onClick'");
    target.delete4 = finder.castView(view, R.id.delete4, "field 'delete4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chose_img4, "field 'choseImg4' and method 'onClick'");
    target.choseImg4 = finder.castView(view, R.id.chose_img4, "field 'choseImg4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view is bound last and gets no listener; the activity only scrolls it back to the
    // top once its setup is done.
    view = finder.findRequiredView(source, R.id.msg_scroll, "field 'msgScroll'");
    target.msgScroll = finder.castView(view, R.id.msg_scroll, "field 'msgScroll'");
  }

  /**
   * Sets every field that bind assigned back to null, the same 27 in the same order. A field added
   * to bind must also be cleared here, or the activity keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.titleName = null;
    target.name = null;
    target.layoutName = null;
    target.titleBrand = null;
    target.brand = null;
    target.layoutBrand = null;
    target.buyTime = null;
    target.layoutTime = null;
    target.titleWx = null;
    target.wx = null;
    target.layoutWx = null;
    target.submit = null;
    target.goodsEdit = null;
    target.chosePhotoIamge1 = null;
    target.delete1 = null;
    target.choseImg1 = null;
    target.chosePhotoIamge2 = null;
    target.delete2 = null;
    target.choseImg2 = null;
    target.chosePhotoIamge3 = null;
    target.delete3 = null;
    target.choseImg3 = null;
    target.chosePhotoIamge4 = null;
    target.delete4 = null;
    target.choseImg4 = null;
    target.msgScroll = null;
  }
}
