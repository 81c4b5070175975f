// Stand-in for com.wjl.xlibrary.view.Banner (outside UI library, not served): a small working
// replacement over the support library's ViewPager, written from its callers here.
package com.wjl.xlibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An image pager that moves on by itself every delay time and starts over after the last image.
 * The caller loads each image into its ImageView through OnLoadImageListener. Banner style 1 shows
 * a row of dots at the bottom (placed left, centre or right for indicator gravity 5, 6 or 7); style
 * 0 shows none. Clicks report the image's one-based position.
 */
public class Banner extends FrameLayout {

    public interface OnLoadImageListener {
        void OnLoadImage(ImageView view, Object url);
    }

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List<ImageView> imageViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
            }
        }
    };
    private int delayTime = 2000;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private Drawable selectedDot;
    private Drawable normalDot;
    private OnBannerClickListener clickListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(indicator, lp);
        setIndicatorGravity(6);
        selectedDot = dot(Color.WHITE);
        normalDot = dot(0x88FFFFFF);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
                schedule();
            }
        });
    }

    /**
     * Style 1 shows the dots, style 0 hides them.
     */
    public void setBannerStyle(int style) {
        indicator.setVisibility(style == 1 ? VISIBLE : GONE);
    }

    /**
     * 5 puts the dots on the left, 6 in the centre, 7 on the right.
     */
    public void setIndicatorGravity(int gravity) {
        indicator.setGravity(gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Milliseconds each image stays before the next one.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        schedule();
    }

    /**
     * Drawables for the current image's dot and the other dots.
     */
    public void setIndicator(int selectedRes, int normalRes) {
        selectedDot = getResources().getDrawable(selectedRes);
        normalDot = getResources().getDrawable(normalRes);
        showDots(viewPager.getCurrentItem());
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        for (ImageView imageView : imageViews) {
            imageView.setScaleType(scaleType);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }

    /**
     * Shows one page per item, starting at the first; listener loads each item into its view.
     */
    public void setImages(List<?> images, OnLoadImageListener listener) {
        final List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            final int position = i + 1;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(scaleType);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.OnBannerClick(v, position);
                    }
                }
            });
            views.add(imageView);
            listener.OnLoadImage(imageView, images.get(i));
        }
        imageViews = views;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showDots(0);
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    /**
     * Restarts the wait for the next image while the banner is on screen.
     */
    private void schedule() {
        handler.removeCallbacks(advance);
        if (isAttachedToWindow() && imageViews.size() > 1) {
            handler.postDelayed(advance, delayTime);
        }
    }

    private void showDots(int current) {
        indicator.removeAllViews();
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(i == current ? selectedDot : normalDot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
    }

    private GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(dp(6), dp(6));
        return drawable;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
