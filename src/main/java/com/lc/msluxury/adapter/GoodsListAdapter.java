/*
 * Shows a list of goods in a RecyclerView whose rows carry both a grid layout and a list layout,
 * and switches between them by the span count of the shared GridLayoutManager. Each bind fills
 * both layouts from the same item and attaches a CustomListener to the row. Clicks open the login
 * screen when the stored user id is empty; otherwise they add the item to the cart, toggle its
 * collect flag, or open its detail page. The two collect requests are single adapter-wide objects
 * whose user and goods ids are rewritten before each run. The item beans keep the collect and cart
 * flags that later binds read.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.GoodsDetailActivity;
import com.lc.msluxury.activity.LoginActivity;
import com.lc.msluxury.bean.GoodsBean;
import com.lc.msluxury.conn.CartSetAsyPost;
import com.lc.msluxury.conn.CollectDelAsyGet;
import com.lc.msluxury.conn.CollectSetAsyPost;
import com.lc.msluxury.dialog.V7Dialog;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ItemViewHolder> {

    private Activity activity;
    private List<GoodsBean.DataBeanX.DataBean> lists;
    private LayoutInflater layoutInflater;
    private GridLayoutManager mLayoutManager;
    /**
     * The layout manager is kept rather than its span count, so each bind reads the current count
     * and a span change followed by a rebind switches every row.
     */
    public GoodsListAdapter(Activity activity, List<GoodsBean.DataBeanX.DataBean> datas, GridLayoutManager mLayoutManager) {
        lists = datas;
        this.activity = activity;
        this.mLayoutManager = mLayoutManager;
        layoutInflater = this.activity.getLayoutInflater();

    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent and then passed through the screen-scale helper
        // before the holder binds its views.
        View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.switch_item, null));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        // A span count of 1 shows the list layout and hides the grid one; any other count, e.g. 2,
        // does the reverse.
        if(mLayoutManager.getSpanCount()==1){
                    holder.lists.setVisibility(View.VISIBLE);
                    holder.grids.setVisibility(View.GONE);
                }else{
                    holder.grids.setVisibility(View.VISIBLE);
                    holder.lists.setVisibility(View.GONE);
                }
        // Both layouts get the same values, so either can be shown without another bind; the image
        // URL is the fixed upload prefix followed by the item's picture path.
        holder.girdImg.setImageURI("http://www.shop.example/uploads/"+lists.get(position).getPicUrl());
        holder.listImg.setImageURI("http://www.shop.example/uploads/"+lists.get(position).getPicUrl());
        // The price is shown after a yuan sign and a space, e.g. a price of 99 shows as "￥ 99".
        holder.gridPrice.setText("￥ "+lists.get(position).getPrice());
        holder.listPrice.setText("￥ "+lists.get(position).getPrice());
        holder.gridName.setText(lists.get(position).getGoods_name());
        holder.listName.setText(lists.get(position).getGoods_name());
        // The flags are compared as strings: only "1" counts as set, and any other value shows the
        // "not" icon.
        if(lists.get(position).getCollect().equals("1")){
            holder.addCollect.setImageResource(R.mipmap.collect_yet);
            holder.listAddCollect.setImageResource(R.mipmap.collect_yet);
        }else {
            holder.addCollect.setImageResource(R.mipmap.collect_not);
            holder.listAddCollect.setImageResource(R.mipmap.collect_not);
        }
        if(lists.get(position).getCart().equals("1")){
            holder.addShopcar.setImageResource(R.mipmap.shopcar_yet);
            holder.listAddShopcar.setImageResource(R.mipmap.shopcar_yet);
        }else {
            holder.addShopcar.setImageResource(R.mipmap.shopcar_not);
            holder.listAddShopcar.setImageResource(R.mipmap.shopcar_not);
        }
        //设置监听
        new CustomListener(position,holder.addShopcar,holder.listAddShopcar,holder.addCollect,holder.listAddCollect,holder.lists,holder.grids);
    }
    @Override
    public int getItemCount() {
        // The count is read from the list passed in, so items changed in that list count after the
        // next notify.
        return lists.size();
    }

    /**
     * Holds the views of both layouts of one row; the fields bound by annotation are filled by the
     * generated binder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_img)
        SimpleDraweeView girdImg;
        @Bind(R.id.grid_price)
        TextView gridPrice;
        @Bind(R.id.grid_name)
        TextView gridName;
        @Bind(R.id.add_collect)
        ImageView addCollect;
        @Bind(R.id.add_shopcar)
        ImageView addShopcar;

        @Bind(R.id.list_img)
        SimpleDraweeView listImg;
        @Bind(R.id.list_name)
        TextView listName;
        @Bind(R.id.list_price)
        TextView listPrice;
        @Bind(R.id.list_add_collect)
        ImageView listAddCollect;
        @Bind(R.id.list_add_shopcar)
        ImageView listAddShopcar;
        View lists;
        View grids;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The two layout containers are not annotated, so they are looked up after binding;
            // the listener uses them as the detail click targets.
            lists=view.findViewById(R.id.lists);
            grids=view.findViewById(R.id.grids);
        }
    }
    //加入收藏请求
    private CollectSetAsyPost collectSetAsyPost=new CollectSetAsyPost(BaseApplication.basePreferences.getUID(),"", new AsyCallBack<String>() {
        // One request object serves the whole adapter: it is built with the user id read at
        // construction and an empty goods id, and both ids are overwritten in onClick before each
        // run. Success shows a fixed toast and failure shows the toast text passed to onFail.
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
           UtilToast.show(activity,"添加收藏成功");
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(activity,toast);
        }
    });
    //删除收藏
    private CollectDelAsyGet collectDelAsyGet = new CollectDelAsyGet(BaseApplication.basePreferences.getUID(),"", new AsyCallBack<String>() {
        // Like the add request, this one object is reused for every removal, with its ids set in
        // onClick just before execute.
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            UtilToast.show(activity,"取消收藏成功");
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(activity,toast);
        }
    });
    /**
     * Handles clicks on the cart icons, the collect icons and the item area of both layouts for
     * the row at the captured position.
     */
    private class CustomListener implements View.OnClickListener {
        int position;
        //网格布局中的图标
        ImageView addShopcar, addCollect;
        //列表布局中的图标
        ImageView listAddShopcar, listAddCollect;

        /**
         * 里面包含网格布局中的商品跳转区域和列表布局中的商品跳转区域
         */
        View listView, gridView;

        /**
         * 自定义点击事件的监听器
         * @param position 每个item的位置
         * @param addShopcar 购物车
         * @param listAddShopcar 列表布局中的购物车
         * @param addCollect 收藏
         * @param listAddCollect 列表布局中的收藏
         * @param listView 列表布局中的商品跳转区域
         * @param gridView 网格布局中的商品跳转区域
         */
        public CustomListener(int position, ImageView addShopcar, ImageView listAddShopcar, ImageView addCollect
                , ImageView listAddCollect, View listView, View gridView) {
            this.position = position;
            this.addShopcar = addShopcar;
            this.listAddShopcar = listAddShopcar;
            this.addCollect = addCollect;
            this.listAddCollect = listAddCollect;
            this.listView = listView;
            this.gridView = gridView;
            // The same instance serves all six views, and onClick tells them apart by view id.
            this.listView.setOnClickListener(this);
            this.gridView.setOnClickListener(this);
            this.addShopcar.setOnClickListener(this);
            this.listAddShopcar.setOnClickListener(this);
            this.addCollect.setOnClickListener(this);
            this.listAddCollect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // An empty stored user id counts as logged out: any click opens the login screen and
            // no request is sent.
            if(BaseApplication.basePreferences.getUID().equals("")){
                activity.startActivity(new Intent(activity,LoginActivity.class));
            }else {
                switch (v.getId()) {
                    //加入购物车
                    case R.id.add_shopcar:
                    case R.id.list_add_shopcar:
                        // Unlike collecting, a new cart request is built on each click, and
                        // nothing in the row changes until the response arrives.
                        CartSetAsyPost cartSetAsyPost = new CartSetAsyPost(BaseApplication.basePreferences.getUID(), lists.get(position).getGoods_id(), new AsyCallBack<CartSetAsyPost.Info>() {
                            @Override
                            public void onSuccess(String toast, int type, CartSetAsyPost.Info info) throws Exception {
                                // A callback reaching onSuccess is not enough: only a code of
                                // "200" shows the dialog and sets the icons; any other code shows
                                // the server's message.
                                if (info.code.equals("200")) {
                                    V7Dialog.DialogFactory(activity, "温馨提示", "添加成功,请到我的-购物车支付!").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                                    // The item's cart flag in the list is set too, so a later
                                    // rebind keeps the cart icons.
                                    addShopcar.setImageResource(R.mipmap.shopcar_yet);
                                    listAddShopcar.setImageResource(R.mipmap.shopcar_yet);
                                    lists.get(position).setCart("1");
                                } else {
                                    UtilToast.show(activity, info.message);
                                }
                            }
                        });
                        cartSetAsyPost.execute(activity);
                        break;
                    //收藏，取消收藏
                    case R.id.add_collect:
                    case R.id.list_add_collect:
                        // The current flag picks the request, e.g. a flag of "1" sends a removal
                        // and sets it to "0".
                        if (lists.get(position).getCollect().equals("1")) {
                            collectDelAsyGet.user_id = BaseApplication.basePreferences.getUID();
                            collectDelAsyGet.goods_id = lists.get(position).getGoods_id();
                            collectDelAsyGet.execute(activity);
                            // The icons and the flag change right after execute, without waiting
                            // for the response, so a failed request still leaves the new state
                            // shown.
                            listAddCollect.setImageResource(R.mipmap.collect_not);
                            addCollect.setImageResource(R.mipmap.collect_not);
                            lists.get(position).setCollect("0");
                        } else {
                            collectSetAsyPost.user_id = BaseApplication.basePreferences.getUID();
                            collectSetAsyPost.goods_id = lists.get(position).getGoods_id();
                            collectSetAsyPost.execute(activity);
                            listAddCollect.setImageResource(R.mipmap.collect_yet);
                            addCollect.setImageResource(R.mipmap.collect_yet);
                            lists.get(position).setCollect("1");
                        }
                        // Rebinding every row redraws the icons from the flags in the list.
                        notifyDataSetChanged();
                        break;
                        //商品详情
                    case R.id.lists:
                    case R.id.grids:
                            // Both item areas open the detail page with the goods id as the
                            // "goods_id" extra.
                            activity.startActivity(new Intent(activity, GoodsDetailActivity.class)
                                    .putExtra("goods_id",lists.get(position).getGoods_id()));
                        break;
                }
            }
        }
    }

}
