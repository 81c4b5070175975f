/*
 * Feeds a grid with one cell per brand in the given list, showing the brand's image, English title
 * and title. getView inflates a new cell only when no recycled view is offered, and keeps the
 * cell's holder in the view tag so a reused view skips the lookups. The image address is built
 * from a fixed uploads prefix followed by the brand's picUrl.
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

public class BuyBrandAdapter extends BaseAdapter {
    private List<MyBuyBean.DataBean.RolesBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public BuyBrandAdapter(Activity activity, List<MyBuyBean.DataBean.RolesBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public MyBuyBean.DataBean.RolesBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, since the brands carry no separate numeric id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The tag set here is what the reuse branch reads back, so every view this adapter hands
        // out carries its holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The scaled item_buy_brand layout and the holder go to boundView, and the view it
            // returns is the one bound and tagged.
            convertView = BoundViewHelper.boundView(viewHolder, ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_buy_brand, null)));
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The fixed uploads prefix is joined to picUrl, so picUrl "a.jpg" loads that file from the
        // uploads directory.
        viewHolder.brandImg.setImageURI("http://www.shop.example/uploads/" + lists.get(position).getPicUrl());
        viewHolder.brandEnName.setText(lists.get(position).getEnglish_title());
        viewHolder.brandName.setText(lists.get(position).getTitle());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.brand_img)
        SimpleDraweeView brandImg;
        @Bind(R.id.brand_en_name)
        TextView brandEnName;
        @Bind(R.id.brand_name)
        TextView brandName;


        /**
         * Must run before any field is read, since ButterKnife fills the three views here.
         */
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
