/*
 * Wraps the caller's adapter in MenuAdapter, which puts each item view in a MenuRow that holds its
 * SwipeMenu just past the right edge; sliding a row is only a scrollTo on that row. down() records
 * the finger, the row under it and that row's scroll, and every later move or lift reads those
 * fields, so it must run first on each ACTION_DOWN. startSwipe settles once per gesture between a
 * swipe and a vertical scroll; while swiping, onTouchEvent moves the row and snaps it on lift.
 * openRow names the row left open and is cleared when that row is closed or recycled.
 */
package com.fenrilio.helper.view.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * A ListView whose rows slide left under the finger to show the items of a {@link SwipeMenu}
 * made by the {@link SwipeMenuCreator}; a row opens when slid past half its menu's width, and
 * closes when another row is touched or one of its items is clicked.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Runs only for each new MenuRow; a recycled row keeps the menu it was built with, so a
     * creator set later affects only rows created after it.
     */
    private SwipeMenuCreator menuCreator;

    private OnMenuItemClickListener onMenuItemClickListener;

    private int touchSlop;

    private float downX;

    private float downY;

    /**
     * The touched row's scrollX at the down, so dragging an already open row continues from its
     * open offset.
     */
    private int startScroll;

    private boolean swiping;

    private boolean blocked;

    /**
     * The row under the finger at the down, or null over a header, footer or empty space, in which
     * case nothing slides.
     */
    private MenuRow touchRow;

    private MenuRow openRow;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is recorded here too because clickable row content may consume it before
        // onTouchEvent sees it; once a move starts a swipe, returning true takes the rest of the
        // gesture from the child.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || startSwipe(ev)) {
                    // The offset grows as the finger moves left: from startScroll 0, a 40 px move
                    // left gives 40; dragging an open 200 px menu 50 px right gives 150.
                    // scrollMenu clamps the result.
                    touchRow.scrollMenu(startScroll + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Snaps to the nearer end: with a 200 px menu, scrollX 101 opens to 200 and
                    // scrollX 100 closes to 0.
                    boolean open = touchRow.getScrollX() > touchRow.menuWidth() / 2;
                    touchRow.scrollMenu(open ? touchRow.menuWidth() : 0);
                    openRow = open ? touchRow : null;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Notes the row under the finger and closes any other open row.
     */
    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        blocked = false;
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchRow = child instanceof MenuRow ? (MenuRow) child : null;
        // Touching the open row itself keeps it open, so it can be dragged shut or its items
        // clicked.
        if (openRow != null && openRow != touchRow) {
            openRow.scrollMenu(0);
            openRow = null;
        }
        startScroll = touchRow == null ? 0 : touchRow.getScrollX();
    }

    /**
     * Starts sliding the row once the finger has moved sideways more than the touch slop, unless
     * it moved up or down first.
     */
    private boolean startSwipe(MotionEvent ev) {
        // Once decided, the result is kept; a row whose menu has no items measures 0 wide and
        // never swipes.
        if (swiping || blocked || touchRow == null || touchRow.menuWidth() == 0) {
            return swiping;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // The vertical test runs first, so a diagonal move with dy at least dx counts as
        // scrolling: with a slop of 8, dx 10 and dy 3 starts a swipe, while dx 12 and dy 12 blocks
        // it.
        if (dy > touchSlop && dy >= dx) {
            blocked = true;
        } else if (dx > touchSlop) {
            swiping = true;
            // A copy turned into ACTION_CANCEL goes to ListView's own handler, so it drops the
            // press or scroll it began tracking at the down.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return swiping;
    }

    public interface OnMenuItemClickListener {

        /**
         * position is the clicked row's adapter position, menu is that row's SwipeMenu, and index
         * is the item's place in getMenuItems.
         */
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * A row: the adapter's view, with the menu laid out just right of it.
     */
    private class MenuRow extends ViewGroup {

        private View content;

        private LinearLayout menuView;

        /**
         * Set by MenuAdapter on every getView, so clicks on a recycled row report the position it
         * shows now.
         */
        private int position;

        MenuRow(Context context, View content, final SwipeMenu menu) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView itemView = new TextView(context);
                itemView.setGravity(Gravity.CENTER);
                itemView.setText(item.getTitle());
                itemView.setTextColor(item.getTitleColor());
                if (item.getTitleSize() > 0) {
                    itemView.setTextSize(item.getTitleSize());
                }
                itemView.setBackground(item.getBackground());
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollMenu(0);
                        if (openRow == MenuRow.this) {
                            openRow = null;
                        }
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                // The width in pixels comes straight from the item; the height fills the row.
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(),
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
            // The menu is added first and the content is then inserted at index 0, so the content
            // stays the first child.
            addView(menuView);
            setContent(content);
        }

        void setContent(View content) {
            if (this.content == content) {
                return;
            }
            if (this.content != null) {
                removeView(this.content);
            }
            this.content = content;
            addView(content, 0);
        }

        int menuWidth() {
            // This is the sum of the item widths after a measure pass, and 0 before the first one.
            return menuView.getMeasuredWidth();
        }

        void scrollMenu(int x) {
            // Clamps to 0..menuWidth: with a 200 px menu, -20 gives 0 and 250 gives 200.
            scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The row takes the content's size; the menu gets unlimited width, so it is as wide as
            // its items, and exactly the content's height.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            content.layout(0, 0, width, height);
            // The menu starts at the row's right edge and stays hidden until scrollX rises above
            // 0.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
        }
    }

    /**
     * Wraps the caller's adapter so each of its views sits in a {@link MenuRow}.
     */
    private class MenuAdapter implements WrapperListAdapter {

        private ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            // Only a MenuRow is reused; its inner content goes to the caller's adapter as
            // convertView, so that adapter's own recycling still works.
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                SwipeMenu menu = new SwipeMenu();
                // Without a creator the menu is empty, and the row never swipes.
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(getContext(), content, menu);
            } else {
                row.setContent(content);
                // A reused row is scrolled shut and dropped from openRow, so it does not show
                // another position's open menu.
                row.scrollMenu(0);
                if (openRow == row) {
                    openRow = null;
                }
            }
            row.position = position;
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
