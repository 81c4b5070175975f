/*
 * Shows the user's sale listings in a RecyclerView, one row per bean in the list given to the
 * constructor, which the adapter keeps by reference. onCreateViewHolder inflates and screen-scales
 * a row, and its holder gets its fields through ButterKnife. onBindViewHolder fills the image, the
 * name and four prices, and chooses between the apply button and a review label from the state
 * code. It also labels the type code and wires the apply button to open ApplyForLoanActivity for
 * that row's goods id.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.ApplyForLoanActivity;
import com.lc.msluxury.bean.MySalesBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MySalesAdapter extends RecyclerView.Adapter<MySalesAdapter.ViewHolder> {

    private List<MySalesBean.DataBeanX.DataBean> lists;
    private LayoutInflater layoutInflater;
    private Activity activity;

    /**
     * The activity supplies the inflater and is also kept to start the loan screen. lists is held
     * by reference, so edits to it appear once the adapter is notified.
     */
    public MySalesAdapter(Activity activity, List<MySalesBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root's layout params are not applied, and passes the
        // root to the scale helper. The cast needs the item layout's root to be a ViewGroup.
        View view = ScaleScreenHelperFactory.getInstance().loadView(
                (ViewGroup) layoutInflater.inflate(R.layout.item_mysales, null));
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image path is appended to a fixed upload base. Prices get a leading yuan sign, e.g.
        // a price of 1200 is shown as ￥1200.
        holder.itemSalesImg.setImageURI("http://www.shop-server.example/uploads/" + lists.get(position).getPicUrl());
        holder.salesItemName.setText(lists.get(position).getGoods_name());
        holder.salesItemPrice.setText("￥" + lists.get(position).getPrice());
        holder.applyPrice.setText("￥" + lists.get(position).getPayment());
        holder.recyclePrice.setText("￥" + lists.get(position).getRecovery_price());
        holder.exchangePrice.setText("￥" + lists.get(position).getReplacement_price());
        // State 1 offers the apply button; states 2 and 3 hide it and show the review label with
        // its status text. Any other state changes neither view, so a recycled holder keeps
        // whatever its previous row set. A null state throws in the switch.
        switch (lists.get(position).getState()) {
            case "1":
                holder.itemSalesApply.setVisibility(View.VISIBLE);
                holder.itemSalesReview.setVisibility(View.GONE);
                break;
            case "2":
                holder.itemSalesApply.setVisibility(View.GONE);
                holder.itemSalesReview.setVisibility(View.VISIBLE);
                holder.itemSalesReview.setText("审核中");
                break;
            case "3":
                holder.itemSalesApply.setVisibility(View.GONE);
                holder.itemSalesReview.setVisibility(View.VISIBLE);
                holder.itemSalesReview.setText("审核通过");
                break;
        }
        //type 1售卖中，2预定中，3已售出
        switch (lists.get(position).getType()) {
            case "1":
                holder.type.setText("售卖中");
                break;
            case "2":
                holder.type.setText("预定中");
                break;
            case "3":
                holder.type.setText("已售出");
                break;
        }
        // position is captured at bind time, so a click opens ApplyForLoanActivity with the goods
        // id found at that index of lists when the click happens.
        holder.itemSalesApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ApplyForLoanActivity.class);
                intent.putExtra("goods_id", lists.get(position).getGoods_id());
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Fields are package-visible so the generated binder can assign them directly. Binding happens
     * once per holder, in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_sales_img)
        SimpleDraweeView itemSalesImg;
        @Bind(R.id.sales_item_name)
        TextView salesItemName;
        @Bind(R.id.sales_item_price)
        TextView salesItemPrice;
        @Bind(R.id.item_sales_apply)
        TextView itemSalesApply;
        @Bind(R.id.item_sales_review)
        TextView itemSalesReview;
        @Bind(R.id.recycle_price)
        TextView recyclePrice;
        @Bind(R.id.exchange_price)
        TextView exchangePrice;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.apply_price)
        TextView applyPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
