/*
 * Lists collected goods in an AdapterView, one row per CollectBean entry with an image, a name and
 * a price. A new row is inflated from item_collect, scaled by the screen helper, joined to its
 * ViewHolder by BoundViewHelper, bound once by ButterKnife and stored in the row's tag. Recycled
 * rows skip all of that and only have their data replaced.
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
import com.lc.msluxury.bean.CollectBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MyCollectAdapter extends BaseAdapter {

    /**
     * The caller's list by reference, so count and rows follow its current contents.
     */
    private List<CollectBean.DataBeanX.DataBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public MyCollectAdapter(Activity activity, List<CollectBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();

    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public CollectBean.DataBeanX.DataBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means a row must be built. Otherwise the holder comes from the tag
        // set when that row was first built.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = BoundViewHelper.boundView(viewHolder,
                    ScaleScreenHelperFactory.getInstance().loadView(
                            (ViewGroup) layoutInflater.inflate(
                                    R.layout.item_collect, null)));
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The image address is the fixed uploads base followed by getPicUrl().
        viewHolder.collectImg.setImageURI("http://www.shop.example/uploads/" + lists.get(position).getPicUrl());
        viewHolder.goodsName.setText(lists.get(position).getGoods_name());
        // The price string is shown as given, with no currency sign added here, unlike
        // HomeRecommendAdapter, which prefixes ￥.
        viewHolder.price.setText(lists.get(position).getPrice());
        return convertView;
    }

    /**
     * Static nested class, so it holds no adapter reference. Its field types must match the views
     * at those ids in item_collect.
     */
    static class ViewHolder {
        @Bind(R.id.collect_img)
        SimpleDraweeView collectImg;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.rmb)
        TextView rmb;
        @Bind(R.id.price)
        TextView price;


        void initView(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
