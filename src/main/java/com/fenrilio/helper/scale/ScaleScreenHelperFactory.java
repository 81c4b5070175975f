package com.fenrilio.helper.scale;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales to the width of the screen: sizes in px of a design {@link #DESIGN_WIDTH} px wide
 * ({@link #getSize}), and views whose layouts are written in dp for that design drawn at 2x, i.e.
 * 375dp wide ({@link #loadView}).
 */
public class ScaleScreenHelperFactory {

    /**
     * Width in px of the design the code's px sizes refer to; the layouts' dp sizes are half of them.
     */
    public static final int DESIGN_WIDTH = 750;

    private ScaleScreenHelperFactory() {
    }

    public static ScaleScreenHelperFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A design size in px, scaled to the screen.
     */
    public float getSize(int size) {
        // E.g. on a 1080 px wide screen, 100 gives 144. The system display metrics are used, not
        // the context's.
        return size * Resources.getSystem().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
    }

    /**
     * Scales the sizes, margins, paddings and text sizes of the view and all its children by the
     * screen's width in dp over 375, and returns the view.
     */
    public View loadView(ViewGroup view) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // E.g. 1080 px at density 3 is 360dp, which gives 360 / 375 = 0.96. The view is scaled in
        // place, so a second call scales it again.
        scaleView(view, metrics.widthPixels / metrics.density / (DESIGN_WIDTH / 2f));
        return view;
    }

    private void scaleView(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes scale. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative and
            // stay as they are, and 0 stays 0.
            if (params.width > 0) {
                params.width = Math.round(params.width * scale);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * scale);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(Math.round(margins.leftMargin * scale), Math.round(margins.topMargin * scale),
                        Math.round(margins.rightMargin * scale), Math.round(margins.bottomMargin * scale));
            }
            // Setting the params again makes the view request a new layout.
            view.setLayoutParams(params);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize is in px, so the new size is set in px too. In the default sp unit the
            // density and font scale would be applied again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i), scale);
            }
        }
    }

    private static class Holder {

        private static final ScaleScreenHelperFactory INSTANCE = new ScaleScreenHelperFactory();
    }
}
