/*
 * Feeds price-range options to a grid as text cells showing each PriceBean title, styled by its
 * isChose flag. getCount returns the whole list, so every price option is shown. Cells are
 * inflated once, scaled and wrapped, then reused through the ViewHolder stored in the view's tag.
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

import com.lc.msluxury.R;
import com.lc.msluxury.bean.ScreenBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ScreenPriceAdapter extends BaseAdapter {
    private Activity activity;
    private List<ScreenBean.PriceBean> lists;
    private LayoutInflater layoutInflater;
    public boolean showAll = false;

    public ScreenPriceAdapter(Activity activity, List<ScreenBean.PriceBean> lists) {
        this.lists = lists;
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
    }
    public void setCount(boolean isCheck){
        showAll = isCheck;
    }
    /**
     * Returns the list size whatever showAll holds; for example, four price ranges give four
     * cells.
     */
    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public ScreenBean.PriceBean getItem(int position) {
        return lists.get(position);
    }

    /**
     * The position doubles as the id, so ids follow list order rather than identifying an option.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a missing convertView is inflated and bound. Otherwise the holder comes back from
        // the tag, which avoids a fresh layout and lookup for each cell.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = BoundViewHelper.boundView(
                    viewHolder, ScaleScreenHelperFactory.getInstance().loadView(
                            (ViewGroup) layoutInflater.inflate(R.layout.item_screen_grid, null)));
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(lists.get(position).title);
        // Both branches set colour and border because a recycled cell keeps the previous option's
        // look, so a stale selected style would otherwise stay.
        if(lists.get(position).isChose) {
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.subject_text_color));
            viewHolder.name.setBackgroundResource(R.drawable.screen_border);
        }else {
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.title_text_color));
            viewHolder.name.setBackgroundResource(R.drawable.gray_screen_border);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.grid_name)
        TextView name;
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
