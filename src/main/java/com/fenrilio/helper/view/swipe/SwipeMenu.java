package com.fenrilio.helper.view.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown when a row of a {@link SwipeMenuListView} slides left.
 */
public class SwipeMenu {

    /**
     * Items keep insertion order, which is their left-to-right order in the row.
     */
    private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, so adding to it changes the menu.
        return menuItems;
    }
}
