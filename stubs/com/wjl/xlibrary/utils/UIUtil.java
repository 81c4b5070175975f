// Stand-in for com.wjl.xlibrary.utils.UIUtil (outside UI library, not served): a small working
// replacement, written from its callers here.
package com.wjl.xlibrary.utils;

import android.content.Context;

/**
 * Unit conversions for views.
 */
public class UIUtil {

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
