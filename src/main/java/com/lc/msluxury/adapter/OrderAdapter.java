/*
 * Shows a list of orders in a RecyclerView, one card per order with its number, status, total,
 * nested goods list and the action buttons that fit its status. onBindViewHolder fills a holder
 * from the shared list and creates a CustomListener for the row's five clickable views; that
 * listener later reads the same list by the position captured at bind time. Confirming receipt or
 * deleting an order first asks through a dialog, then runs a network request, and only on success
 * changes the list and redraws it. addItem and clear change the very list the caller passed in,
 * because the adapter keeps that reference.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.ChosePayActivity;
import com.lc.msluxury.activity.ExpressDetailActivity;
import com.lc.msluxury.activity.OrderDetailActivity;
import com.lc.msluxury.bean.OredrBean;
import com.lc.msluxury.conn.DelOrderAsyGet;
import com.lc.msluxury.conn.OrderConfirmAsyGet;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.MyListView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

/**
 * 订单列表RecyclerView适配
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Taken from the activity once in the constructor and reused for every row.
     */
    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * The caller's own list object, so changes made here by addItem, clear, confirm or delete are
     * visible to the caller as well.
     */
    private List<OredrBean.DataBeanX.DataBean> lists;

    public OrderAdapter(Activity activity, List<OredrBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the row root's XML layout params are not applied; the
        // view returned by the scale helper's loadView becomes the row.
        View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_order, null));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new goods adapter is built on every bind, so a recycled holder always shows this
        // order's roles. Turning off clicking, pressing and enabling keeps the nested list's rows
        // from reacting to presses on their own.
        holder.goodsRecycler.setAdapter(new OredrGoodsAdapter(activity, lists.get(position).getRoles()));
        holder.goodsRecycler.setDivider(null);
        holder.goodsRecycler.setClickable(false);
        holder.goodsRecycler.setPressed(false);
        holder.goodsRecycler.setEnabled(false);
        holder.orderNumber.setText("订单号:" + lists.get(position).getOrdernumber());
        // State codes arrive as strings: "1" unpaid, "2" awaiting shipment, "3" awaiting receipt,
        // "4" cancelled by the merchant, "5" completed. Each branch sets the four action buttons
        // itself because recycled holders keep the visibility left by the order they last showed.
        // Any other code leaves the status text and buttons unchanged. The action row is shown
        // again first, as state "2" hides it.
        holder.orderLayout.setVisibility(View.VISIBLE);
        switch (lists.get(position).getState()) {
            case "1":
                holder.orderState.setText("待支付");
                holder.check_express.setVisibility(View.GONE);
                holder.confirm.setVisibility(View.GONE);
                holder.chosePay.setVisibility(View.VISIBLE);
                holder.deleteOrder.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.orderState.setText("待发货");
                holder.orderLayout.setVisibility(View.GONE);
                break;
            case "3":
                holder.orderState.setText("待收货");
                holder.check_express.setVisibility(View.VISIBLE);
                holder.confirm.setVisibility(View.VISIBLE);
                holder.chosePay.setVisibility(View.GONE);
                holder.deleteOrder.setVisibility(View.GONE);
                // Within state "3", a receiving status of "1" relabels the order as store pickup
                // and hides the tracking button, leaving only confirm receipt visible.
                if (lists.get(position).getReceiving_status().equals("1")) {
                    holder.orderState.setText("到店自提");
                    holder.check_express.setVisibility(View.GONE);
                }
                break;
            case "4":
                holder.orderState.setText("商家已取消订单");
                holder.check_express.setVisibility(View.GONE);
                holder.confirm.setVisibility(View.GONE);
                holder.chosePay.setVisibility(View.GONE);
                holder.deleteOrder.setVisibility(View.VISIBLE);
                break;
            case "5":
                holder.orderState.setText("已完成");
                holder.check_express.setVisibility(View.GONE);
                holder.confirm.setVisibility(View.GONE);
                holder.chosePay.setVisibility(View.GONE);
                holder.deleteOrder.setVisibility(View.VISIBLE);
                break;
        }
        // The amount is shown exactly as returned, with only a yuan sign prefixed; no formatting
        // or rounding happens here.
        holder.price.setText("￥" + lists.get(position).getAmount());
        // The new listener registers itself on the five views in its own constructor, replacing
        // any listener that an earlier bind of this holder set, so no reference needs to be kept
        // here.
        new CustomListener(position, holder.itemClick, holder.check_express, holder.chosePay, holder.confirm, holder.deleteOrder);
    }

    @Override
    public int getItemCount() {
        // Each order is one row, however many goods it holds.
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_number)
        TextView orderNumber;
        @Bind(R.id.order_state)
        TextView orderState;
        @Bind(R.id.goods_recycler)
        MyListView goodsRecycler;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.check_express)
        TextView check_express;
        @Bind(R.id.confirm)
        TextView confirm;
        @Bind(R.id.chose_pay)
        TextView chosePay;
        @Bind(R.id.delete_order)
        TextView deleteOrder;
        @Bind(R.id.item_click)
        LinearLayout itemClick;
        @Bind(R.id.order_layout)
        LinearLayout orderLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 添加列表
     */
    public void addItem(List<OredrBean.DataBeanX.DataBean> tempList) {
        // Null or empty batches are ignored, so an empty page causes no full redraw.
        if (tempList != null && tempList.size() > 0) {
            lists.addAll(tempList);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空列表
     */
    public void clear() {
        // Empties the shared list in place, so the caller's reference becomes empty too.
        lists.clear();
        notifyDataSetChanged();
    }

    /**
     * One instance is made per bind. It keeps that bind's position and the views it was attached
     * to, and chooses its action from the clicked view's id.
     */
    private class CustomListener implements View.OnClickListener {
        LinearLayout item;
        TextView check_express;
        TextView confirm;
        TextView chosePay;
        TextView deleteOrder;
        int position;

        public CustomListener(int position, LinearLayout item, TextView check_express, TextView confirm, TextView chosePay, TextView deleteOrder) {
            this.item = item;
            this.check_express = check_express;
            this.confirm = confirm;
            this.chosePay = chosePay;
            this.deleteOrder = deleteOrder;
            this.position = position;

            this.item.setOnClickListener(this);
            this.check_express.setOnClickListener(this);
            this.confirm.setOnClickListener(this);
            this.chosePay.setOnClickListener(this);
            this.deleteOrder.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Only the five views registered in the constructor carry this listener, so only their
            // ids arrive here.
            switch (v.getId()) {
                case R.id.item_click:
                    // The detail screen receives both the order number and the order id, as
                    // "order_num" and "order_id".
                    activity.startActivity(new Intent(activity, OrderDetailActivity.class)
                            .putExtra("order_num", lists.get(position).getOrdernumber())
                            .putExtra("order_id", lists.get(position).getId()));
                    break;
                case R.id.check_express:
                    // The tracking screen receives the order's no and nonumber values under the
                    // same key names.
                    activity.startActivity(new Intent(activity, ExpressDetailActivity.class)
                            .putExtra("no", lists.get(position).getNo())
                            .putExtra("nonumber", lists.get(position).getNonumber()));
                    break;
                case R.id.confirm:
                    V7Dialog.DialogFactory(activity, "温馨提示", "确定要确认收货吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The confirm request sends the order id together with the
                                    // user id read from the app preferences; execute is given the
                                    // activity.
                                    new OrderConfirmAsyGet(lists.get(position).getId(), BaseApplication.basePreferences.getUID(), new AsyCallBack<String>() {
                                        @Override
                                        public void onSuccess(String toast, int type, String s) throws Exception {
                                            // On success the order is set to "5" locally instead
                                            // of being reloaded. The redraw then shows it as
                                            // completed with only the delete button, following the
                                            // "5" branch in onBindViewHolder.
                                            lists.get(position).setState("5");
                                            UtilToast.show(activity, s);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            UtilToast.show(activity, toast);
                                        }
                                    }).execute(activity);
                                }
                            }).show();
                    break;
                case R.id.chose_pay:
                    // Passes the order number and amount to the payment chooser and then finishes
                    // this activity, so going back from that screen does not return to this list.
                    Intent intent = new Intent(activity, ChosePayActivity.class);
                    intent.putExtra("ordernumber", lists.get(position).getOrdernumber());
                    intent.putExtra("price", lists.get(position).getAmount());
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                case R.id.delete_order:
                    V7Dialog.DialogFactory(activity, "温馨提示", "确定要删除订单吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Unlike confirm, the delete request sends only the order id.
                                    new DelOrderAsyGet(lists.get(position).getId(), new AsyCallBack<String>() {
                                        @Override
                                        public void onSuccess(String toast, int type, String s) throws Exception {
                                            UtilToast.show(activity, s);
                                            // Removes by the position captured when the row was
                                            // bound. notifyDataSetChanged then rebinds every row,
                                            // so each one gets a listener holding its new
                                            // position.
                                            lists.remove(position);
                                            notifyDataSetChanged();

                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            UtilToast.show(activity, toast);
                                        }
                                    }).execute(activity);
                                }
                            }).show();
                    break;
            }
        }
    }
}
