/*
 * Binds HomeBean.InfoBean entries from the list passed in, which the adapter keeps by reference,
 * to rows of item_home_info. A click starts ADDetailActivity with the entry's id as the extra
 * info_id.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.msluxury.R;
import com.lc.msluxury.activity.ADDetailActivity;
import com.lc.msluxury.bean.HomeBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 首页资讯列表: one title per row; a row opens its article.
 */
public class HomeInfoAdapter extends RecyclerView.Adapter<HomeInfoAdapter.ViewHolder> {

    private List<HomeBean.InfoBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public HomeInfoAdapter(Activity activity, List<HomeBean.InfoBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent and passed through the ScaleScreenHelperFactory
        // instance's loadView before it is wrapped in a ViewHolder.
        View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_home_info, null));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.infoTitle.setText(lists.get(position).title);
        // A new listener is set on each bind; it reads the list at click time, at the index bound
        // here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ADDetailActivity.class).putExtra("info_id", lists.get(position).id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so changes to that list show only after a notify
        // call.
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView infoTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on every bind.
            infoTitle = (TextView) itemView.findViewById(R.id.info_title);
        }
    }
}
