// Stand-in for com.wjl.xlibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
// (outside UI library, not served): a small working replacement, written from its callers here.
package com.wjl.xlibrary.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the current title, sliding to the next one as the pager scrolls.
 * Mode 0 spans the whole title, mode 1 only its text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    private List<Integer> colors;
    private float lineLeft;
    private float lineRight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Line height in pixels.
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /**
     * The line colour per page, repeating when there are more pages than colours.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        if (titles.isEmpty() || colors == null || colors.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), titles.size() - 1);
        int next = Math.min(current + 1, titles.size() - 1);
        float[] from = edges(titles.get(current));
        float[] to = edges(titles.get(next));
        lineLeft = from[0] + (to[0] - from[0]) * positionOffset;
        lineRight = from[1] + (to[1] - from[1]) * positionOffset;
        paint.setColor(colors.get(current % colors.size()));
        invalidate();
    }

    private float[] edges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView textView = (TextView) title;
            float textWidth = textView.getPaint().measureText(textView.getText().toString());
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(lineLeft, getHeight() - lineHeight, lineRight, getHeight(), paint);
    }
}
