/*
 * Shows the home page's horizontal strip of liked goods, one item per entry of the list it is
 * given. Each row is inflated and scaled, then filled with a name, a price and an image and wired
 * to open the goods detail screen for that entry's goods_id.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.GoodsDetailActivity;
import com.lc.msluxury.bean.HomeBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 首页你可能喜欢的商品适配器
 */

public class HomeLikeAdapter extends RecyclerView.Adapter<HomeLikeAdapter.ViewHolder> {

    /**
     * Kept by reference and indexed directly by adapter position, so getItemCount always reports
     * its current size.
     */
    private List<HomeBean.LikeBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public HomeLikeAdapter(Activity activity, List<HomeBean.LikeBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and passed through the scale helper before the holder binds
        // its views.
        View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_like, null));
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.goodsName.setText(lists.get(position).goods_name);
        // The price is shown after a yuan sign, and the image path is appended to the uploads base
        // address.
        holder.price.setText("￥" + lists.get(position).price);
        holder.goodsImg.setImageURI("http://www.shop.example/uploads/" + lists.get(position).picUrl);
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final so this listener can capture it; each rebind sets a new
                // listener, so the captured index matches the row's current position.
                activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("goods_id", lists.get(position).goods_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.goods_img)
        SimpleDraweeView goodsImg;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
