/*
 * Builds a filter panel as a RecyclerView. Row 0 holds the price choices, row 1 the brands, and
 * each later row one attribute group from lists, each shown in a MyGridView with its own grid
 * adapter. A tap flips the isChose flag on the shared beans, so the choice lives in those lists
 * and not in the views. reset clears the flags, and getChosen, getBrandChosen and getPriceChosen
 * read them back as strings for the caller. Each title gets an underline bar as wide as its text,
 * measured by getLineLength.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.bean.ScreenBean;
import com.lc.msluxury.view.MyGridView;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ScreenAdapter extends RecyclerView.Adapter<ScreenAdapter.ViewHolder> {
    private List<ScreenBean.DataBeanX> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * size is the font size getLineLength measures each title at, and height is the bar's height;
     * both come from the screen-scale helper's getSize.
     */
    private int size = (int) ScaleScreenHelperFactory.getInstance().getSize(36);
    private int height = (int) ScaleScreenHelperFactory.getInstance().getSize(4);
    private List<ScreenBean.BrandBean> brands;
    private List<ScreenBean.PriceBean> prices;

    public ScreenAdapter(Activity activity, List<ScreenBean.DataBeanX> lists, List<ScreenBean.BrandBean> brands, List<ScreenBean.PriceBean> prices) {
        this.lists = lists;
        this.brands = brands;
        this.prices = prices;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_screen, null));
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Position picks the section. With two groups in lists, getItemCount is 4: row 0 is price,
        // row 1 is brand, and rows 2 and 3 are the groups at index 0 and 1.
        if (position == 0) {
            holder.title.setText("价格");
            // The bar takes the title's measured width and sits at the bottom of the row layout.
            int width = getLineLength(holder.title.getText().toString(), size);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.line.setLayoutParams(layoutParams);
            // A new grid adapter is made on every bind, so a recycled holder never keeps another
            // section's grid. The choices survive because they live in the beans.
            final ScreenPriceAdapter screenPriceAdapter = new ScreenPriceAdapter(activity, prices);
            holder.screenGrid.setAdapter(screenPriceAdapter);
            holder.screenGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // All prices are cleared before the tapped one is flipped, so at most one
                    // price is chosen. Because the flip follows the clear, the tapped price always
                    // ends up chosen.
                    priceReset();
                    prices.get(position1).isChose = !prices.get(position1).isChose;
                    screenPriceAdapter.notifyDataSetChanged();
                }
            });
            holder.showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's showAll flag is flipped through setCount, and the arrow
                    // follows it: arrow_d while showAll is true, arrow_r otherwise.
                    screenPriceAdapter.setCount(!screenPriceAdapter.showAll);
                    holder.showArrow.setImageResource(screenPriceAdapter.showAll ? R.mipmap.arrow_d : R.mipmap.arrow_r);
                }
            });
        } else if (position == 1) {
            holder.title.setText("品牌");
            int width = getLineLength(holder.title.getText().toString(), size);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.line.setLayoutParams(layoutParams);
            final ScreenBrandAdapter adapter = new ScreenBrandAdapter(activity, brands);
            holder.screenGrid.setAdapter(adapter);
            holder.screenGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // Brands allow several choices: a tap flips only the tapped brand.
                    brands.get(position1).isChose = !brands.get(position1).isChose;
                    adapter.notifyDataSetChanged();
                }
            });
            holder.showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.setCount(!adapter.showAll);
                    holder.showArrow.setImageResource(adapter.showAll ? R.mipmap.arrow_d : R.mipmap.arrow_r);
                }
            });
        } else {
            // Groups start at row 2, hence the position - 2 index into lists.
            holder.title.setText(lists.get(position - 2).getName());
            int width = getLineLength(holder.title.getText().toString(), size);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.line.setLayoutParams(layoutParams);
            final ScreenGridAdapter adapter = new ScreenGridAdapter(activity, lists.get(position - 2).getData());
            holder.screenGrid.setAdapter(adapter);
            holder.screenGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // position is the final parameter captured by this bind. The tapped value in
                    // that group is flipped, and any number can be chosen per group.
                    lists.get(position - 2).getData().get(position1).isChose = !lists.get(position - 2).getData().get(position1).isChose;
                    adapter.notifyDataSetChanged();
                }
            });
            holder.showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.setCount(!adapter.showAll);
                    holder.showArrow.setImageResource(adapter.showAll ? R.mipmap.arrow_d : R.mipmap.arrow_r);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The two fixed rows, price and brand, come before the groups.
        return lists.size() + 2;
    }

    /**
     * Clears the price flags without redrawing; the price tap handler notifies its own grid
     * adapter afterwards.
     */
    public void priceReset() {
        for (ScreenBean.PriceBean bean : prices) {
            bean.isChose = false;
        }
    }

    /**
     * Clears every group value, brand and price, then redraws, which rebuilds each grid's adapter
     * from the cleared beans.
     */
    public void reset() {
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.get(i).getData().size(); j++) {
                lists.get(i).getData().get(j).isChose = false;
            }
        }
        for (int j = 0; j < brands.size(); j++) {
            brands.get(j).isChose = false;
        }
        priceReset();
        notifyDataSetChanged();
    }

    /**
     * Joins the vid of every chosen value across all groups with commas in list order, e.g. chosen
     * vids 3 and 8 give "3,8". Nothing chosen gives an empty string.
     */
    public String getChosen() {
        String vid = "";
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.get(i).getData().size(); j++) {
                if (lists.get(i).getData().get(j).isChose) {
                    if (vid.equals("")) {
                        vid = lists.get(i).getData().get(j).getVid();
                    } else {
                        vid = vid + "," + lists.get(i).getData().get(j).getVid();
                    }
                }
            }
        }
        return vid;
    }

    /**
     * The same comma join, for the ids of the chosen brands.
     */
    public String getBrandChosen() {
        String brand = "";
        for (int i = 0; i < brands.size(); i++) {
            if (brands.get(i).isChose) {
                if (brand.equals("")) {
                    brand = brands.get(i).getId();
                } else {
                    brand = brand + "," + brands.get(i).getId();
                }
            }
        }
        return brand;
    }

    /**
     * Returns the price text of the first chosen price, of which the tap handler leaves at most
     * one, or an empty string when none is chosen.
     */
    public String getPriceChosen() {
        for (ScreenBean.PriceBean bean : prices) {
            if (bean.isChose)
                return bean.price;
        }
        return "";
    }

    /**
     * Not static, so the constructor can reach activity to load the selector drawable.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.screen_grid)
        MyGridView screenGrid;
        @Bind(R.id.text_line)
        View line;
        @Bind(R.id.show_all)
        LinearLayout showAll;
        @Bind(R.id.show_arrow)
        ImageView showArrow;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The grid's selector is replaced with the tm colour drawable.
            screenGrid.setSelector(activity.getResources().getDrawable(R.color.tm));
        }
    }

    /**
     * Returns the drawn width of txtStr at fontSize, cut to an int, from a new Paint that has only
     * its text size set.
     */
    public static int getLineLength(String txtStr, float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        int textWidth = (int) paint.measureText(txtStr);
        return textWidth;
    }
}
