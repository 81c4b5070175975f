/*
 * Shows a parcel tracking history: a header row with the courier name and tracking number, then
 * one row per tracking entry in reversed list order. getItemViewType marks the header as 0, the
 * first entry as 1 and every later entry as 2. onBindViewHolder picks line images and colours from
 * that type, then a final check swaps in the closing image for the last entry.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.bean.ExpressBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.Collections;
import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExpressBean.DataBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * nonumber and com are shown only in the header row, com as the name and nonumber after the
     * label.
     */
    private String nonumber;
    private String com;

    public ExpressAdapter(Activity activity, List<ExpressBean.DataBean> lists, String nonumber, String com) {
        this.lists = lists;
        this.activity = activity;
        this.nonumber = nonumber;
        this.com = com;
        // Reverses the caller's list in place, since lists is the same object, so the entry at
        // index 0 of the original ends up last.
        Collections.reverse(this.lists);
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        // Type 0 gets the header layout; types 1 and 2 share the entry layout and differ only in
        // how they are bound.
        if (viewType == 0) {
            View view1 = ScaleScreenHelperFactory.getInstance().loadView(
                    (ViewGroup) layoutInflater.inflate(R.layout.item_exp_head, null));
            holder = new HeadViewHolder(view1);
        } else {
            view = ScaleScreenHelperFactory.getInstance().loadView(
                    (ViewGroup) layoutInflater.inflate(R.layout.item_express, null));
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Type 1 (the first entry) resets line image and text colours; type 2 rows reset the line
        // image to the layout's point, as a recycled holder may have shown the last entry.
        switch ( getItemViewType(position)){
            case 0:
                HeadViewHolder holder=(HeadViewHolder)holder1;
                holder.express_name.setText(com);
                holder.express_num.setText("快递单号:"+nonumber);
                break;
            case 1:
                ViewHolder  holder2 = (ViewHolder) holder1;
                holder2.expItemLine.setImageResource(R.mipmap.line_top);
                holder2.expItemPostion.setTextColor(activity.getResources().getColor(R.color.subject_text_color));
                holder2.expItemTime.setTextColor(activity.getResources().getColor(R.color.subject_text_color));
                // Entry rows read index position - 1 because of the header.
                holder2.expItemPostion.setText(lists.get(position - 1).getRemark());
                holder2.expItemTime.setText(lists.get(position - 1).getDatetime());
                break;
            case 2:
                ViewHolder  holder3 = (ViewHolder) holder1;
                holder3.expItemLine.setImageResource(R.mipmap.img_point_normal);
                holder3.expItemPostion.setText(lists.get(position - 1).getRemark());
                holder3.expItemTime.setText(lists.get(position - 1).getDatetime());
                break;
        }
       // the last entry gets the closing line image
       if(position > 0 && lists.size()==position){
           // With three entries, positions 1 to 3 show them and position 3 takes line_down; with
           // one entry, position 1 first gets line_top from case 1 and then has it replaced here.
           ViewHolder  holder4 = (ViewHolder) holder1;
           holder4.expItemLine.setImageResource(R.mipmap.line_down);
           holder4.expItemPostion.setText(lists.get(position - 1).getRemark());
           holder4.expItemTime.setText(lists.get(position - 1).getDatetime());
       }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list yields only the header and the last-entry
        // check never fires.
        return lists.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 gives 0, position 1 gives 1, and position 5 gives 2.
        return position == 0 ? 0 : position == 1 ? 1 :2;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields stay non-private so the generated ViewBinder can assign them during
         * ButterKnife.bind.
         */
        @Bind(R.id.exp_item_line)
        ImageView expItemLine;
        @Bind(R.id.exp_item_postion)
        TextView expItemPostion;
        @Bind(R.id.exp_item_time)
        TextView expItemTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.express_name)
        TextView express_name;
        @Bind(R.id.express_num)
        TextView express_num;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
