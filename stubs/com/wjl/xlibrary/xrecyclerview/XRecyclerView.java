// Stand-in for com.wjl.xlibrary.xrecyclerview.XRecyclerView (outside UI library, not served): a small
// working replacement over the support library's RecyclerView, written from its callers here.
package com.wjl.xlibrary.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView with pull-to-refresh and load-more. The adapter is used as it is, without header
 * or footer rows, so adapter positions stay the app adapter's own. A downward drag that starts and
 * ends with the list at its top asks for a refresh; coming to rest with the last item shown asks
 * for more, as long as the items fill more than the screen. Either state shows a line of text and
 * lasts until refreshComplete.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Receives the refresh and load-more requests.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean downAtTop;
    private final float pullDistance;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        pullDistance = 60 * density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /**
     * Ends a refresh or a load-more, whichever is under way.
     */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                if (downAtTop && !canScrollVertically(-1) && ev.getY() - downY > pullDistance
                        && loadingListener != null && !refreshing && !loadingMore) {
                    refreshing = true;
                    invalidate();
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || refreshing || loadingMore || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int count = layoutManager.getItemCount();
        if (layoutManager.getChildCount() > 0 && count > layoutManager.getChildCount()
                && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            loadingMore = true;
            invalidate();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (refreshing) {
            canvas.drawText("正在刷新...", getWidth() / 2f, textPaint.getTextSize() * 1.5f, textPaint);
        } else if (loadingMore) {
            canvas.drawText("正在加载...", getWidth() / 2f, getHeight() - textPaint.getTextSize(), textPaint);
        }
    }
}
