// Stand-in for com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
// (outside UI library, not served): a small working replacement, written from its callers here.
package com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator with its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * The title for one page; it must be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator drawn under the titles; it must be a View.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
