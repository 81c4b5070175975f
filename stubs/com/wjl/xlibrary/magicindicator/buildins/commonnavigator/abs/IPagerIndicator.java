// Stand-in for com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator (outside
// UI library, not served): a small working replacement, written from its callers here.
package com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under the current title in a CommonNavigator.
 */
public interface IPagerIndicator {

    /**
     * Places the mark for the given scroll state. The titles are laid out in the indicator's own
     * coordinates.
     */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
