// Stand-in for com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
// (outside UI library, not served): a small working replacement, written from its callers here.
package com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A centred one-line text title that takes the selected colour while its page is the one mostly
 * shown, the normal colour otherwise.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    protected int normalColor;
    protected int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void setSelectedFraction(float fraction) {
        setTextColor(fraction > 0.5f ? selectedColor : normalColor);
    }
}
