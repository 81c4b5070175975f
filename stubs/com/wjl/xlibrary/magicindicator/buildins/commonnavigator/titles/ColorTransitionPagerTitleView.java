// Stand-in for
// com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
// (outside UI library, not served): a small working replacement, written from its callers here.
package com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * A title whose text colour blends from the normal to the selected colour as its page scrolls in.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setSelectedFraction(float fraction) {
        setTextColor((Integer) evaluator.evaluate(fraction, normalColor, selectedColor));
    }
}
