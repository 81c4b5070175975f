/*
 * Shows search results as goods cards in a RecyclerView, each with picture, price, name and
 * collect/cart icons chosen from string flags. Tapping the picture opens GoodsDetailActivity.
 * Tapping collect or cart with an empty stored UID opens LoginActivity instead. Collect taps reuse
 * two shared request objects and flip the local flag at once. Cart taps send a new request and
 * mark the item only on reply code "200". Each change re-binds its row with notifyItemChanged.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.GoodsDetailActivity;
import com.lc.msluxury.activity.LoginActivity;
import com.lc.msluxury.bean.SearchBean;
import com.lc.msluxury.conn.CartSetAsyPost;
import com.lc.msluxury.conn.CollectDelAsyGet;
import com.lc.msluxury.conn.CollectSetAsyPost;
import com.lc.msluxury.dialog.V7Dialog;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private Activity activity;
    private List<SearchBean.DataBean> lists;
    private LayoutInflater layoutInflater;

    public SearchAdapter(Activity activity, List<SearchBean.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater gets a null parent, so it applies none of the root's layout_* attributes.
        // The result passes through ScaleScreenHelperFactory before the holder wraps it.
        View view = ScaleScreenHelperFactory.getInstance().loadView(
                (ViewGroup) layoutInflater.inflate(R.layout.item_goods_grid, null));
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The picture address is the fixed uploads base URL followed by picUrl. The price gets a
        // yuan sign and a space, so 299 shows as "￥ 299".
        holder.gridImg.setImageURI("http://www.shop.example/uploads/" + lists.get(position).getPicUrl());
        holder.gridPrice.setText("￥ " + lists.get(position).getPrice());
        holder.gridName.setText(lists.get(position).getGoods_name());
        // Flags are compared as strings, and only exactly "1" picks the filled icon. Both branches
        // set an icon so a recycled holder never shows the previous item's state.
        if(lists.get(position).getCollect().equals("1")) {
            holder.addCollect.setImageResource(R.mipmap.collect_yet);
        } else {
            holder.addCollect.setImageResource(R.mipmap.collect_not);
        }
        if(lists.get(position).getCart().equals("1")) {
            holder.addShopcar.setImageResource(R.mipmap.shopcar_yet);
        } else {
            holder.addShopcar.setImageResource(R.mipmap.shopcar_not);
        }
        holder.addCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty UID, no request is sent and the login screen opens.
                if(BaseApplication.basePreferences.getUID().equals("")){
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // The shared request gets user_id and goods_id overwritten before each
                    // execute. The flag flips immediately, and onFail only shows a toast, so the
                    // icon changes even when the request fails.
                    if(lists.get(position).getCollect().equals("1")) {
                        collectDelAsyGet.user_id = BaseApplication.basePreferences.getUID();
                        collectDelAsyGet.goods_id = lists.get(position).getGoods_id();
                        collectDelAsyGet.execute(activity);
                        lists.get(position).setCollect("0");
                    } else {
                        collectSetAsyPost.user_id = BaseApplication.basePreferences.getUID();
                        collectSetAsyPost.goods_id = lists.get(position).getGoods_id();
                        collectSetAsyPost.execute(activity);
                        lists.get(position).setCollect("1");
                    }
                    // Re-binds only this row, which redraws the collect icon from the flipped
                    // flag.
                    notifyItemChanged(position);
                }
            }
        });
        holder.addShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BaseApplication.basePreferences.getUID().equals("")){
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    // A new request is sent on every tap, whatever the current cart flag.
                    new CartSetAsyPost(BaseApplication.basePreferences.getUID(), lists.get(position).getGoods_id(), new AsyCallBack<CartSetAsyPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, CartSetAsyPost.Info s) throws Exception {
                            // Code "200" shows a "Kind reminder" dialog saying the item was added
                            // and is paid for under Mine - Cart, with an OK button that only
                            // dismisses it. The item is then marked as in the cart. Any other code
                            // toasts the server message.
                            if(s.code.equals("200")){
                                V7Dialog.DialogFactory(activity, "温馨提示", "添加成功,请到我的-购物车支付!").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                                lists.get(position).setCart("1");
                                notifyItemChanged(position);
                            } else {
                                UtilToast.show(activity, s.message);
                            }
                        }
                    }).execute(activity);
                }
            }
        });
        holder.gridImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, GoodsDetailActivity.class)
                        .putExtra("goods_id", lists.get(position).getGoods_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView addCollect;
        protected ImageView addShopcar;
        protected SimpleDraweeView gridImg;
        protected TextView gridName;
        protected TextView gridPrice;

        /**
         * Looks up the five child views once, so binding never calls findViewById.
         */
        ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootView) {
            gridImg = (SimpleDraweeView) rootView.findViewById(R.id.grid_img);
            gridName = (TextView) rootView.findViewById(R.id.grid_name);
            gridPrice = (TextView) rootView.findViewById(R.id.grid_price);
            addCollect = (ImageView) rootView.findViewById(R.id.add_collect);
            addShopcar = (ImageView) rootView.findViewById(R.id.add_shopcar);

        }
    }

    /**
     * Created once per adapter with empty ids, which each collect tap fills in. The callbacks read
     * activity only when they run, after the constructor has assigned it, even though this
     * initializer runs first.
     */
    private CollectSetAsyPost collectSetAsyPost = new CollectSetAsyPost("", "", new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            UtilToast.show(activity, "添加收藏成功");
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(activity, toast);
        }
    });

    /**
     * Removal works the same way: a shared instance with ids set per tap, a success toast saying
     * the item left the favourites, and the failure text passed to onFail.
     */
    private CollectDelAsyGet collectDelAsyGet = new CollectDelAsyGet("", "", new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            UtilToast.show(activity, "取消收藏成功");
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(activity, toast);
        }
    });
}
