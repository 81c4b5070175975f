// Stand-in for com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView (outside
// UI library, not served): a small working replacement, written from its callers here.
package com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs;

/**
 * A title in a CommonNavigator.
 */
public interface IPagerTitleView {

    /**
     * How much of this title's page is shown: 1 when it is the current page at rest, 0 when it is
     * not shown at all, in between while the pager scrolls to or from it.
     */
    void setSelectedFraction(float fraction);
}
