/*
 * Drives a shopping-cart RecyclerView over a list of cart rows that it shares with the caller and
 * edits in place. Each bind fills one row and attaches a CustomListener for that position, which
 * handles check, plus, minus, edit and delete taps. Quantity and delete taps go to the server
 * first and change the list only in the success callback. Check changes reported by a row's
 * CheckView, and successful quantity changes, call countTotal, which reports totals through
 * ShopCartCallBack, so setShopCartCallBack must run before that. Public methods toggle a
 * whole-list edit mode, check every row, collect checked ids and drop checked rows.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.bean.ShopCartBean02;
import com.lc.msluxury.conn.CartDelAsyGet;
import com.lc.msluxury.conn.CartUpDateAsyPost;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.CheckView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;
import com.fenrilio.helper.view.AppCheck;

import java.util.Iterator;
import java.util.List;

public class ShopCartAdapter02 extends RecyclerView.Adapter<ShopCartAdapter02.ViewHolder> {

    /**
     * The same list object the caller passed in, so removals made here also change the caller's
     * list.
     */
    private List<ShopCartBean02.DataBean> lists;
    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * Whole-list edit mode; while true it overrides each row's own itemType.
     */
    private boolean alltype = false;
    /**
     * Read once in the constructor and used for quantity updates, while deletes read the uid again
     * when the request is made.
     */
    private String uid = "";

    private ShopCartCallBack shopCartCallBack;

    public ShopCartAdapter02(Activity activity, List<ShopCartBean02.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
        uid = BaseApplication.basePreferences.getUID();
    }

    /**
     * countTotal calls these in a fixed order: total price, then select-all state, then
     * checked-row count.
     */
    public interface ShopCartCallBack {

        void onSelectAllChange(boolean selectAll);

        void onTotalChange(float total);

        void onTotalCount(int totalCount);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent and lets the scale helper resize the tree; the item_shop_cart
        // root must be a ViewGroup or the cast throws ClassCastException.
        View root = layoutInflater.inflate(R.layout.item_shop_cart, null);
        root = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) root);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The image address is a fixed upload base followed by the row's picture path.
        holder.itemImg.setImageURI("http://www.shop.example/uploads/" + lists.get(position).getPicUrl());
        holder.itemName.setText(lists.get(position).getGoods_name());
        // The same quantity appears twice: as "× n" in the read-only line and as a plain number
        // between the minus and add buttons.
        holder.itemNumber.setText("× " + lists.get(position).getNum());
        holder.itemNumber02.setText(lists.get(position).getNum() + "");
        holder.itemPrice.setText("￥ " + lists.get(position).getPrice());

        // In whole-list mode every row shows its edit panel and price and hides the count, delete
        // and edit controls, whatever its itemType is.
        if (alltype) {
            holder.editView.setVisibility(View.VISIBLE);
            holder.itemPrice.setVisibility(View.VISIBLE);
            holder.itemNumber.setVisibility(View.GONE);
            holder.itemDelete.setVisibility(View.GONE);
            holder.itemEdit.setVisibility(View.GONE);

            // Moves the panel's first child to the bottom right, with smallMargin on the right and
            // largeMargin below. Nothing moves unless that child is a LinearLayout.
            if (holder.editView.getChildAt(0) instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) holder.editView.getChildAt(0);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.setMargins(0, 0, smallMargin, largeMargin);
                linearLayout.setLayoutParams(layoutParams);
            }
        } else {
            holder.editView.setVisibility(View.GONE);
            holder.itemNumber.setVisibility(View.VISIBLE);
            holder.itemDelete.setVisibility(View.VISIBLE);
            holder.itemEdit.setVisibility(View.VISIBLE);

            // Both branches set these params on every bind because holders are reused and may
            // still carry the other mode's placement. Here the child goes back to the bottom left
            // with smallMargin below.
            if (holder.editView.getChildAt(0) instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) holder.editView.getChildAt(0);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.setMargins(0, 0, 0, smallMargin);
                linearLayout.setLayoutParams(layoutParams);
            }

            // A row in its own edit state swaps price and count for the edit panel, and its edit
            // label shows 完成 instead of 编辑.
            if (lists.get(position).itemType) {
                holder.editView.setVisibility(View.VISIBLE);
                holder.itemPrice.setVisibility(View.GONE);
                holder.itemNumber.setVisibility(View.GONE);
                holder.itemEdit.setText("完成");
            } else {
                holder.editView.setVisibility(View.GONE);
                holder.itemPrice.setVisibility(View.VISIBLE);
                holder.itemNumber.setVisibility(View.VISIBLE);
                holder.itemEdit.setText("编辑");
            }
        }
        // The listener is not stored anywhere; it survives only because its constructor registers
        // itself on the holder's views. Each bind replaces the previous listener, so the captured
        // position always belongs to the row currently bound. The check is set after it, so the
        // change it makes reaches this row, not the row the holder showed before.
        CustomListener customListener = new CustomListener(
                position,
                holder.itemCheck,
                holder.add,
                holder.minus,
                holder.itemEdit,
                holder.itemDelete,
                holder.editView,
                holder.itemPrice,
                holder.itemNumber
        );
        holder.itemCheck.setCheck(lists.get(position).check);
    }

    /**
     * Field initializers run before the constructor body, so both scaled sizes are ready before
     * the first bind.
     */
    int smallMargin = (int) ScaleScreenHelperFactory.getInstance().getSize(20);
    int largeMargin = (int) ScaleScreenHelperFactory.getInstance().getSize(25);

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Rebinds every row so each picks up the new mode.
     */
    public void allDeleteType(boolean type) {
        alltype = type;
        notifyDataSetChanged();
    }

    public boolean isAllType() {
        return alltype;
    }

    /**
     * Only the flags change here; each row's CheckView gets the value through setCheck on the
     * rebind.
     */
    public void choseAll(boolean b) {
        for (int j = 0; j < lists.size(); j++) {
            lists.get(j).check = b;
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the cart ids of checked rows in list order, for example "7,9" when the first and third
     * rows, with ids 7 and 9, are checked. The result is the empty string when nothing is checked.
     */
    public String getCart_ID() {
        String cartMap = "";
        for (int j = 0; j < lists.size(); j++) {
            if (lists.get(j).check) {
                if (cartMap.isEmpty()) {
                    cartMap = lists.get(j).getCart_id();
                } else {
                    cartMap = cartMap + "," + lists.get(j).getCart_id();
                }
            }
        }
        Log.e("Cart_ID", cartMap);
        return cartMap;
    }

    /**
     * Same joining as getCart_ID but over goods ids; two checked rows with the same goods id both
     * appear.
     */
    public String getGoods_ID() {
        String goodsMap = "";
        for (int j = 0; j < lists.size(); j++) {
            if (lists.get(j).check) {
                if (goodsMap.isEmpty()) {
                    goodsMap = lists.get(j).getGoods_id();
                } else {
                    goodsMap = goodsMap + "," + lists.get(j).getGoods_id();
                }
            }
        }
        Log.e("getGoods_ID", goodsMap);
        return goodsMap;
    }

    /**
     * Removes checked rows from the local list only; no server request is made and countTotal is
     * not called here. Iterator.remove avoids the ConcurrentModificationException that list.remove
     * inside a loop over the same list would raise.
     */
    public void remove() {
        Iterator<ShopCartBean02.DataBean> iterator = lists.iterator();//创建迭代器对象并赋值
        while (iterator.hasNext()) {//循环迭代
            boolean b = iterator.next().check;
            if (b) {
                iterator.remove();//删除当前迭代对象
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Recomputes over the whole list, not just the changed row, so totals stay right after
     * removals and count changes. For example, rows 2×"10.5" and 1×"4" both checked give a total
     * of 25.0, a count of 2 and select-all true. A price that is not numeric throws
     * NumberFormatException. The count is rows, not units.
     */
    private void countTotal() {
        int totalCount = 0;
        boolean selectAllType = true;
        float total = 0;

        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).check) {
                float price = Float.parseFloat(lists.get(i).getPrice());
                total += (lists.get(i).getNum() * price);
                totalCount++;
            } else {
                selectAllType = false;
            }
        }

        //设置总价格
        shopCartCallBack.onTotalChange(total);
        //设置是否全选
        shopCartCallBack.onSelectAllChange(selectAllType);
        //设置总件数
        shopCartCallBack.onTotalCount(totalCount);
    }

    /**
     * A single click handler for one row's controls, dispatched by view id. The position is fixed
     * at bind time; callbacks that run later use the row taken at the click, as the list may have
     * shrunk since.
     */
    private class CustomListener implements View.OnClickListener {

        /**
         * Fixed at bind time; onClick and the check listener both index lists with it.
         */
        int position;
        CheckView checkView;
        ImageView add, minus;
        TextView itemEdit, itemDelete;
        RelativeLayout editView;
        TextView itemPrice;
        TextView itemNumber;

        public CustomListener(int position, CheckView checkView, ImageView add, ImageView minus, TextView itemEdit, TextView itemDelete, RelativeLayout editView, TextView itemPrice, TextView itemNumber) {
            this.position = position;
            this.checkView = checkView;
            this.add = add;
            this.minus = minus;
            this.itemEdit = itemEdit;
            this.itemDelete = itemDelete;
            this.editView = editView;
            this.itemPrice = itemPrice;
            this.itemNumber = itemNumber;

            // One instance handles five views, and onClick tells them apart by view id.
            this.add.setOnClickListener(this);
            this.minus.setOnClickListener(this);
            this.itemEdit.setOnClickListener(this);
            this.itemDelete.setOnClickListener(this);
            this.checkView.setOnClickListener(this);

            // Writes the new state into the row at this position and recomputes totals.
            this.checkView.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
                @Override
                public void onCheckChange(View view, boolean b) {
                    lists.get(position).check = b;
                    countTotal();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Taken at click time so the server callbacks update or remove this exact object even
            // if positions shift before they run.
            final ShopCartBean02.DataBean row = lists.get(position);
            switch (v.getId()) {
                // The new state is the opposite of what the view currently shows, not of the row's
                // flag, and it is then pushed back into the view.
                case R.id.item_check:
                    lists.get(position).check = !checkView.isCheck();
                    checkView.setCheck(lists.get(position).check);
                    break;
                case R.id.add:
                    // The server receives the target quantity. The local count takes it only on
                    // success, so a failed request leaves the row unchanged and a second tap before
                    // the answer does not count twice.
                    int num = lists.get(position).getNum() + 1;
                    new CartUpDateAsyPost(uid, lists.get(position).getCart_id(), "" + num, new AsyCallBack<String>() {

                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            row.setNum(num);
                            countTotal();
                            notifyDataSetChanged();
                        }
                    }).execute(activity, false);
                    break;
                case R.id.minus:
                    // Stops at a quantity of one: from 1 the target is 0 and no request is sent,
                    // so removal only happens through delete.
                    int num_minus = lists.get(position).getNum() - 1;
                    if (num_minus != 0) {
                        new CartUpDateAsyPost(uid, lists.get(position).getCart_id(), "" + num_minus, new AsyCallBack<String>() {

                            @Override
                            public void onSuccess(String toast, int type, String s) throws Exception {
                                // The local update assigns num_minus, the quantity the server
                                // was sent.
                                row.setNum(num_minus);
                                countTotal();
                                notifyDataSetChanged();
                            }
                        }).execute(activity, false);
                    }
                    break;
                case R.id.item_edit:
                    // Flips only this row's edit state. While whole-list mode is on, the bind
                    // ignores the flag, so the change shows only after that mode ends.
                    lists.get(position).itemType = !lists.get(position).itemType;
                    notifyDataSetChanged();
                    break;
                case R.id.item_delete:
                    // Nothing is sent unless the positive button of the confirmation dialog is
                    // pressed.
                    V7Dialog.DialogFactory(activity, "温馨提示", "确定要删除该商品?删除后将无法恢复!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    new CartDelAsyGet(BaseApplication.basePreferences.getUID(), row.getCart_id()
                                            ,new AsyCallBack<String>(){

                                        @Override
                                        public void onSuccess(String toast, int type, String s) throws Exception {
                                            // Removing by object rather than index drops the right
                                            // row even if the list changed after the tap. The
                                            // toast shows the message string s from the success
                                            // callback.
                                            lists.remove(row);
                                            UtilToast.show(activity,s);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            // On failure the list is left as it was and the
                                            // failure text is shown.
                                            UtilToast.show(activity,toast);
                                        }
                                    }).execute(activity);

                                }
                            }).show();
                    break;
            }
        }
    }

    /**
     * Needed before countTotal can run, since countTotal calls this callback without a null check.
     */
    public void setShopCartCallBack(ShopCartCallBack shopCartCallBack) {
        this.shopCartCallBack = shopCartCallBack;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_check)
        CheckView itemCheck;//选择框
        @Bind(R.id.item_img)
        SimpleDraweeView itemImg;//商品图片
        @Bind(R.id.item_name)
        TextView itemName;//商品名
        @Bind(R.id.item_edit)
        TextView itemEdit;//编辑
        @Bind(R.id.item_price)
        TextView itemPrice;//单价
        @Bind(R.id.item_number)//商品数量
                TextView itemNumber;
        @Bind(R.id.minus)//计数+-按钮
                ImageView minus;
        @Bind(R.id.item_number02)//商品数量
                TextView itemNumber02;
        @Bind(R.id.add)//计数+-按钮
                ImageView add;
        @Bind(R.id.item_delete)//删除
                TextView itemDelete;
        @Bind(R.id.edit_view)//添加到新容器便于更改位置
                RelativeLayout editView;
        @Bind(R.id.edit_number)
        LinearLayout editNumbetrView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
