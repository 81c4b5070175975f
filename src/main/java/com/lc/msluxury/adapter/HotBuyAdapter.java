/*
 * Lists hot-buy entries in an AdapterView, each row showing a brand image and a title taken from a
 * MyBuyBean.HotBean. New rows come from item_hot_buy and go through the screen-scaling helper and
 * BoundViewHelper. Each gets a ViewHolder that ButterKnife binds once and that is kept in the
 * row's tag for reuse.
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
import com.lc.msluxury.bean.MyBuyBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HotBuyAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is kept by reference, so getCount and getView read its current contents.
     */
    private List<MyBuyBean.HotBean> lists;

    public HotBuyAdapter(Activity activity, List<MyBuyBean.HotBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public MyBuyBean.HotBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only a fresh row is inflated and bound. A recycled row already carries its holder in the
        // tag, so only the data lines below run for it.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = BoundViewHelper.boundView(viewHolder,
                    ScaleScreenHelperFactory.getInstance().loadView(
                            (ViewGroup) layoutInflater.inflate(
                                    R.layout.item_hot_buy, null)));
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The brand image address is the fixed uploads base followed by getPicUrl().
        viewHolder.hotBrand.setImageURI("http://www.shop.example/uploads/" + lists.get(position).getPicUrl());
        viewHolder.hotName.setText(lists.get(position).getTitle());
        return convertView;
    }

    /**
     * Field types must match the views in item_hot_buy, since the binder casts each found view to
     * them.
     */
    static class ViewHolder {
        @Bind(R.id.hot_brand)
        SimpleDraweeView hotBrand;
        @Bind(R.id.hot_name)
        TextView hotName;

        public void initView(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
