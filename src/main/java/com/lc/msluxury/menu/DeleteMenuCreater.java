/*
 * Builds a one-item swipe menu for deleting a row: each create call adds an item with a solid
 * colored background and a white 18-size title to the given menu.
 */
package com.lc.msluxury.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.wjl.xlibrary.utils.UIUtil;
import com.fenrilio.helper.view.swipe.SwipeMenu;
import com.fenrilio.helper.view.swipe.SwipeMenuCreator;
import com.fenrilio.helper.view.swipe.SwipeMenuItem;

/**
 * 删除的滑动菜单
 */

public class DeleteMenuCreater implements SwipeMenuCreator {
    private Context context;

    public DeleteMenuCreater(Context context) {
        this.context = context;
    }

    @Override
    public void create(SwipeMenu swipeMenu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(new ColorDrawable(Color.parseColor("#f0593f")));
        // dip2px turns 64 dp into pixels for this device's density, so the item keeps the same
        // physical width on every screen.
        deleteItem.setWidth(UIUtil.dip2px(context, 64.0));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        swipeMenu.addMenuItem(deleteItem);
    }
}
