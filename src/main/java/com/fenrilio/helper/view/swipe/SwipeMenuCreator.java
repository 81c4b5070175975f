package com.fenrilio.helper.view.swipe;

/**
 * Fills the menu of a {@link SwipeMenuListView} row.
 */
public interface SwipeMenuCreator {

    /**
     * Called once for each newly built row with an empty menu, and not again when that row is
     * reused.
     */
    void create(SwipeMenu menu);
}
