// Stand-in for com.wjl.xlibrary.magicindicator.ViewPagerHelper (outside UI library, not served): a
// small working replacement, written from its callers here.
package com.wjl.xlibrary.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Makes a MagicIndicator follow a ViewPager.
 */
public class ViewPagerHelper {

    /**
     * Forwards the pager's page events to the indicator and shows the pager's current page.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
