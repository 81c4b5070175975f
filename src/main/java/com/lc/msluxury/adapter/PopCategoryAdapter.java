/*
 * Holds the brand list by reference and shows each BrandBean's getTitle in a row of
 * item_pop_category. It handles no clicks, so selection is left to the list it sits in.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.msluxury.R;
import com.lc.msluxury.bean.BrandCategoryBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Brand names in the goods list's brand pop-up, one per row.
 */
public class PopCategoryAdapter extends BaseAdapter {

    private List<BrandCategoryBean.BrandBean> lists;
    private LayoutInflater layoutInflater;

    public PopCategoryAdapter(Activity activity, List<BrandCategoryBean.BrandBean> lists) {
        this.lists = lists;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public BrandCategoryBean.BrandBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is passed for reuse; the title is set either way.
        if (convertView == null) {
            convertView = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_pop_category, null));
        }
        ((TextView) convertView.findViewById(R.id.pop_category_name)).setText(lists.get(position).getTitle());
        return convertView;
    }
}
