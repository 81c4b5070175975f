package com.lc.msluxury.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

/**
 * Spaces the items of a horizontal list: the given space (design px) before every item and after
 * the last one.
 */
public class SpaceHorizontalDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceHorizontalDecoration(int space) {
        this.space = (int) ScaleScreenHelperFactory.getInstance().getSize(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView clears outRect before each call, so every item except the last keeps a
        // right offset of 0.
        outRect.left = space;
        // Only the last item gets a trailing space, so the gaps between items stay at one space.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
