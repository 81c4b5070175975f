/*
 * Gives every RecyclerView item the same four offsets, fixed at construction.
 */
package com.lc.msluxury.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

/**
 * Puts the given space (design px) on each side of every item.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private int left, top, right, bottom;

    public MyItemDecoration(int left, int top, int right, int bottom) {
        // Each design value goes through the shared scaling helper's getSize and is cast to int,
        // dropping any fraction, once here rather than on every layout pass.
        ScaleScreenHelperFactory scale = ScaleScreenHelperFactory.getInstance();
        this.left = (int) scale.getSize(left);
        this.top = (int) scale.getSize(top);
        this.right = (int) scale.getSize(right);
        this.bottom = (int) scale.getSize(bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
