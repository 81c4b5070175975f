/*
 * Drives a RecyclerView of points history entries. onCreateViewHolder inflates and scales
 * item_integral_detail and wraps it in a ViewHolder that ButterKnife binds in its constructor.
 * onBindViewHolder chooses the icon, label and sign of the amount from the entry's state. The
 * adapter and its caller share one list: addItem appends a page and clear empties it, each
 * followed by a full refresh.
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
import com.lc.msluxury.bean.IntegralDetailBean;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder> {

    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference, so addItem and clear also change the list the caller passed in.
     */
    private List<IntegralDetailBean.DataBeanX.DataBean> lists;

    public IntegralAdapter(Activity activity, List<IntegralDetailBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public IntegralAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is given to inflate, so the row starts detached until RecyclerView attaches
        // it. The scaling helper adjusts it before it is wrapped.
        View view = ScaleScreenHelperFactory.getInstance().loadView(
                (ViewGroup) layoutInflater.inflate(
                        R.layout.item_integral_detail, null));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IntegralAdapter.ViewHolder holder, int position) {
        // States "1" and "2" add points and "3" deducts them. For example, state "3" with num 50
        // shows "-50" beside the blue dot. A state outside these three sets nothing.
        switch (lists.get(position).getState()) {
            case "1":
                holder.point.setImageResource(R.mipmap.yellow);
                holder.stateTitle.setText("购物返积分");
                // The add time goes to StringUtils.dateFormat with the pattern yyyy-MM-dd.
                holder.time.setText(StringUtils.dateFormat(lists.get(position).getAdd_time(), "yyyy-MM-dd"));
                holder.integralNumber.setText("+" + lists.get(position).getNum());
                break;
            case "2":
                holder.point.setImageResource(R.mipmap.orange);
                holder.stateTitle.setText("会员返积分");
                holder.time.setText(StringUtils.dateFormat(lists.get(position).getAdd_time(), "yyyy-MM-dd"));
                holder.integralNumber.setText("+" + lists.get(position).getNum());
                break;
            case "3":
                holder.point.setImageResource(R.mipmap.blue);
                holder.stateTitle.setText("购物抵现");
                holder.time.setText(StringUtils.dateFormat(lists.get(position).getAdd_time(), "yyyy-MM-dd"));
                holder.integralNumber.setText("-" + lists.get(position).getNum());
                break;
        }
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * 向下追加新条目
     *
     * @param tempList 需要追加的条目
     */
    public void addItem(List<IntegralDetailBean.DataBeanX.DataBean> tempList) {
        // A null or empty page is ignored, so no refresh is triggered for it.
        if (tempList != null && tempList.size() > 0) {
            lists.addAll(tempList);
            // The whole list is redrawn rather than only the appended range being reported.
            notifyDataSetChanged();
        }
    }

    /**
     * 清空列表
     */
    public void clear() {
        // Empties the shared list and redraws, so getItemCount returns zero until addItem runs
        // again.
        lists.clear();
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so each holder keeps a reference to the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.point)
        ImageView point;
        @Bind(R.id.state_title)
        TextView stateTitle;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.integral_number)
        TextView integralNumber;


        ViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor sets all four fields before onBindViewHolder first uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
