/*
 * Feeds brand filter options to a grid as text cells, each styled by its isChose flag. The grid
 * starts capped at eight cells, and setCount switches between that cap and the whole list. Cells
 * are built once, then reused through the ViewHolder kept in each view's tag.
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

public class ScreenBrandAdapter extends BaseAdapter {
    private Activity activity;
    private List<ScreenBean.BrandBean> lists;
    private LayoutInflater layoutInflater;
    /**
     * getCount reads this flag. It is public, so it can also be set without the redraw that
     * setCount triggers.
     */
    public boolean showAll = false;

    public ScreenBrandAdapter(Activity activity, List<ScreenBean.BrandBean> lists) {
        this.lists = lists;
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
    }
    /**
     * notifyDataSetChanged makes the grid ask getCount again, so the new cap shows at once.
     */
    public void setCount(boolean isCheck){
        showAll = isCheck;
        notifyDataSetChanged();
    }
    /**
     * For example, with showAll false, 12 brands give 8 cells and 5 brands give 5; with showAll
     * true, 12 brands give 12.
     */
    @Override
    public int getCount() {
        // collapsed view shows at most 8 items
        return showAll?lists.size():(lists.size()<8?lists.size():8);
    }

    @Override
    public ScreenBean.BrandBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh cell is inflated, scaled and bound. A recycled convertView already carries
        // the ViewHolder stored in its tag below.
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
        viewHolder.name.setText(lists.get(position).getTitle());
        // Both branches set the colour and the border because a recycled cell keeps its previous
        // item's look; without the else branch, an unselected brand could show as selected.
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
