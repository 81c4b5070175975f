/*
 * Feeds property values (getProp_value of DataBeanX.DataBean items) to a grid as text cells, each
 * styled by its isChose flag. The grid starts capped at eight cells, and setCount switches between
 * that cap and the whole list. Cells are inflated once and reused through the ViewHolder kept in
 * the view's tag.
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

public class ScreenGridAdapter extends BaseAdapter {
    private Activity activity;
    private List<ScreenBean.DataBeanX.DataBean> lists;
    private LayoutInflater layoutInflater;
    /**
     * getCount reads this flag. It is public, so it can be set without the redraw that setCount
     * triggers.
     */
    public boolean showAll = false;

    public ScreenGridAdapter(Activity activity, List<ScreenBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
    }
    /**
     * notifyDataSetChanged makes the grid ask getCount again, so expanding or collapsing shows
     * immediately.
     */
    public void setCount(boolean isCheck){
        showAll = isCheck;
        notifyDataSetChanged();
    }
    /**
     * For example, with showAll false, 20 values give 8 cells and 3 values give 3; with showAll
     * true, all 20 show.
     */
    @Override
    public int getCount() {
        // collapsed view shows at most 8 items
        return showAll?lists.size():(lists.size()<8?lists.size():8);
    }

    @Override
    public ScreenBean.DataBeanX.DataBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new cell goes through ScaleScreenHelperFactory and BoundViewHelper before binding. A
        // reused one takes its holder back from the tag set here.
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
        viewHolder.name.setText(lists.get(position).getProp_value());
        // Colour and border are set in both branches because recycled cells keep their previous
        // item's styling.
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
