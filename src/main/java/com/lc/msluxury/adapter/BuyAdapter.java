/*
 * Lays out a RecyclerView with one header row of hot brands, followed by one row per brand
 * category, each holding a grid of brands. getItemViewType marks position 0 as type 0 and every
 * other position as type 1. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills either a HotBuyAdapter or a BuyBrandAdapter grid. A tap on a brand in either grid opens
 * GoodsListActivity with the category id, brand id and brand title. Because of the header, adapter
 * position p shows dataBeanList index p - 1.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.activity.GoodsListActivity;
import com.lc.msluxury.bean.MyBuyBean;
import com.lc.msluxury.view.MyGridView;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class BuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater layoutInflater;
    private List<MyBuyBean.DataBean> dataBeanList;
    private List<MyBuyBean.HotBean> hotBeanList;
    private Activity activity;
    /**
     * Category id copied unchanged into every goods-list intent from either grid.
     */
    private String cate_id;

    public BuyAdapter(Activity activity, List<MyBuyBean.HotBean> hotBeanList, List<MyBuyBean.DataBean> dataBeanList, String cate_id) {
        this.hotBeanList = hotBeanList;
        this.dataBeanList = dataBeanList;
        this.activity = activity;
        this.cate_id = cate_id;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType: 0 means the header layout, and anything else means
        // a category row.
        if (viewType == 0) {
            View view1 = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_buy_head, null));
            holder = new HeadViewHolder(view1);
        } else {
            View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_buy, null));
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            HeadViewHolder head = (HeadViewHolder) holder;
            // A new grid adapter is built on every bind, so the header always reflects the current
            // hotBeanList.
            HotBuyAdapter hotBuyAdapter = new HotBuyAdapter(activity, hotBeanList);
            head.hotBuyGrid.setAdapter(hotBuyAdapter);
            head.hotBuyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("category_id",cate_id);
                    intent.putExtra("brand_id", hotBeanList.get(position).getId());
                    intent.putExtra("brand_title",hotBeanList.get(position).getTitle());
                    activity.startActivity(intent);
                }
            });
        } else {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The header offset: position 1 shows dataBeanList[0], and position 3 shows
            // dataBeanList[2].
            viewHolder.textBrand.setText(dataBeanList.get(position - 1).getBrand_cate_name());
            BuyBrandAdapter buyBrandAdapter = new BuyBrandAdapter(activity, dataBeanList.get(position - 1).getRoles());
            viewHolder.buyGrid.setAdapter(buyBrandAdapter);
            viewHolder.buyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("category_id",cate_id);
                    intent.putExtra("brand_id", dataBeanList.get(position - 1).getRoles().get(position1).getId());
                    intent.putExtra("brand_title",dataBeanList.get(position - 1).getRoles().get(position1).getTitle());
                    activity.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; with an empty dataBeanList the count is 1 and only the
        // header shows.
        return dataBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so there is exactly one header row, above all category
        // rows.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hot_buy_grid)
        MyGridView hotBuyGrid;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Replaces the grid's tap highlight with the R.color.tm drawable; the category rows do
            // the same below.
            hotBuyGrid.setSelector(activity.getResources().getDrawable(R.color.tm));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_brand)
        TextView textBrand;
        @Bind(R.id.buy_grid)
        MyGridView buyGrid;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            buyGrid.setSelector(activity.getResources().getDrawable(R.color.tm));
        }
    }
}
