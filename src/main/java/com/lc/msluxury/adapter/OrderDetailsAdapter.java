/*
 * Lists the goods of one order through a plain ListView adapter, each row showing an image, name,
 * unit price and quantity from the caller's list. getView inflates a row only when no recycled
 * view is offered. It binds the holder's fields once and stores the holder in the view's tag, so a
 * recycled view reuses that holder and only gets new contents.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.bean.OrderDetailsBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater layoutInflater;
    private List<OrderDetailsBean.DataBeanX.DataBean> lists;

    public OrderDetailsAdapter(Activity activity, List<OrderDetailsBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public OrderDetailsBean.DataBeanX.DataBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // BoundViewHelper.boundView gets the holder and the scaled row, and the view it
            // returns is the one that gets tagged and returned. initView then fills the holder's
            // fields through ButterKnife.
            convertView = BoundViewHelper.boundView(viewHolder, ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_order_goods, null)));
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The bean's picture path is appended to a fixed upload base URL. Every view is set on
        // each call, so a recycled row never keeps the previous goods' contents.
        viewHolder.img.setImageURI("http://www.luxury-shop.example/uploads/" + lists.get(position).getPicUrl());
        viewHolder.goodsName.setText(lists.get(position).getGoods_name());
        viewHolder.price.setText("￥ " + lists.get(position).getPrice());
        // For example, a num of 2 shows as "× 2".
        viewHolder.count.setText("× " + lists.get(position).getNum());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.collect_img)
        SimpleDraweeView img;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.count)
        TextView count;

        public void initView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
