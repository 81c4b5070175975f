/*
 * Sets up an AppCheck image with a two-state drawable: the checked mark while the view is selected
 * and the unchecked mark otherwise, fitted inside the view's bounds.
 */
package com.lc.msluxury.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lc.msluxury.R;
import com.fenrilio.helper.view.AppCheck;

/**
 * The app's round check box: the checked or unchecked mark, following the check state.
 */
public class CheckView extends AppCheck {

    public CheckView(Context context) {
        super(context);
        init();
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, getResources().getDrawable(R.mipmap.select_checked));
        // The empty state set matches every state, and a StateListDrawable uses its first matching
        // entry, so this entry must stay after the selected one.
        drawable.addState(new int[]{}, getResources().getDrawable(R.mipmap.select_uncheck));
        setImageDrawable(drawable);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
