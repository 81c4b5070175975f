package com.lc.msluxury.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

/**
 * Spaces the items of a list or grid: the given space (design px) below every item and half of
 * it on either side, so neighbouring columns are a whole space apart.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = (int) ScaleScreenHelperFactory.getInstance().getSize(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An odd space loses a pixel: 9 gives 4 + 4, so columns sit 8 apart. There is no top
        // offset, so the first row starts flush.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
    }
}
