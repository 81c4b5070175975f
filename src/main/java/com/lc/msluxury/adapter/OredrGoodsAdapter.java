/*
 * Shows the goods of an order as a read-only list, each row with the product image, name, price
 * and quantity taken from one RolesBean. Rows are recycled through a ViewHolder kept as the view's
 * tag. A new row is inflated and bound once, and each later call only sets the four values again.
 */
package com.lc.msluxury.adapter;

import android.annotation.SuppressLint;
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
import com.lc.msluxury.bean.OredrBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class OredrGoodsAdapter extends BaseAdapter {
    private List<OredrBean.DataBeanX.DataBean.RolesBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public OredrGoodsAdapter(Activity activity, List<OredrBean.DataBeanX.DataBean.RolesBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public OredrBean.DataBeanX.DataBean.RolesBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // No view to reuse: the holder is created, bound through initView and kept in the tag for
        // later calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = BoundViewHelper.boundView(viewHolder, ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_order_goods,null)));
            viewHolder.initView(convertView);

            convertView.setTag(viewHolder);

        } else {
            // A recycled row still holds its holder in the tag, so no lookup by id is needed.
            viewHolder = (ViewHolder) convertView.getTag();

        }


        // All four values are set on every call because a recycled row still shows its previous
        // item. The image address is the fixed uploads prefix followed by picUrl.
        viewHolder.img.setImageURI("http://www.shop.example/uploads/"+lists.get(position).getPicUrl());
        viewHolder.goodsName.setText(lists.get(position).getGoods_name());
        viewHolder.price.setText("￥"+lists.get(position).getPrice());
        viewHolder.count.setText("× "+lists.get(position).getNum());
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

        /**
         * 初始化View
         */
        public void initView(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

}
