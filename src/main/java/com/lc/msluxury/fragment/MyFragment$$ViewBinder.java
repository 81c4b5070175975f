/*
 * Binds MyFragment's seventeen view fields to their layout ids and routes thirteen of them to its
 * onClick; unbind undoes the field assignments. For each id, bind looks up the view in source,
 * casts it to the field's declared type and stores it on target. The clickable ones also get a
 * debounced listener. unbind clears the same fields, so the fragment holds no views once its view
 * is destroyed.
 */
package com.lc.msluxury.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lc.msluxury.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final so the anonymous listeners can capture them; each listener
   * forwards the clicked view to target.onClick, which switches on its id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each block reassigns it just before attaching a listener, so every
    // listener goes on the view found in that block.
    View view;
    // A missing id makes findRequiredView fail with the description text instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.settings, "field 'settings' and method 'onClick'");
    // castView converts to the field's type, for example RelativeLayout for settings; a layout
    // with another view type for this id fails here.
    target.settings = finder.castView(view, R.id.settings, "field 'settings'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // runs on the main thread, which keeps a fast double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // avatar, userName, settingsText and out are bound as fields only, with no click listener.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.my_sell, "field 'mySell' and method 'onClick'");
    target.mySell = finder.castView(view, R.id.my_sell, "field 'mySell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_shop_cart, "field 'myShopCart' and method 'onClick'");
    target.myShopCart = finder.castView(view, R.id.my_shop_cart, "field 'myShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_collect, "field 'myCollect' and method 'onClick'");
    target.myCollect = finder.castView(view, R.id.my_collect, "field 'myCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onClick'");
    target.myOrder = finder.castView(view, R.id.my_order, "field 'myOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal, "field 'personal' and method 'onClick'");
    target.personal = finder.castView(view, R.id.personal, "field 'personal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settings_text, "field 'settingsText'");
    target.settingsText = finder.castView(view, R.id.settings_text, "field 'settingsText'");
    view = finder.findRequiredView(source, R.id.out, "field 'out'");
    target.out = finder.castView(view, R.id.out, "field 'out'");
    // in shares onClick with personal, and MyFragment sends both ids to the same screen.
    view = finder.findRequiredView(source, R.id.in, "field 'in' and method 'onClick'");
    target.in = finder.castView(view, R.id.in, "field 'in'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_login, "field 'myLogin' and method 'onClick'");
    target.myLogin = finder.castView(view, R.id.my_login, "field 'myLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_register, "field 'myRegister' and method 'onClick'");
    target.myRegister = finder.castView(view, R.id.my_register, "field 'myRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.QR_code, "field 'QRCode' and method 'onClick'");
    target.QRCode = finder.castView(view, R.id.QR_code, "field 'QRCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.integral, "field 'integral' and method 'onClick'");
    target.integral = finder.castView(view, R.id.integral, "field 'integral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_yhq, "field 'MyYhq' and method 'onClick'");
    target.MyYhq = finder.castView(view, R.id.my_yhq, "field 'MyYhq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all seventeen fields set in bind; the click listeners on the views are not removed.
   */
  @Override public void unbind(T target) {
    target.settings = null;
    target.avatar = null;
    target.userName = null;
    target.mySell = null;
    target.myShopCart = null;
    target.myCollect = null;
    target.myOrder = null;
    target.address = null;
    target.personal = null;
    target.settingsText = null;
    target.out = null;
    target.in = null;
    target.myLogin = null;
    target.myRegister = null;
    target.QRCode = null;
    target.integral = null;
    target.MyYhq = null;
  }
}
