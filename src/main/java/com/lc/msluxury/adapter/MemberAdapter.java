/*
 * Shows member entries in a RecyclerView, each row holding an avatar, a nickname, a superior's
 * nickname and a creation time. Rows are inflated from item_member, scaled, and wrapped in a
 * ViewHolder bound at construction. onBindViewHolder only copies the entry at the position into
 * those views. addItem and clear change the list shared with the caller and then refresh the whole
 * view.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.bean.MemberBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list object itself, so its contents and the adapter's stay the same.
     */
    private List<MemberBean.DataBeanX.DataBean> lists;

    public MemberAdapter(Activity activity, List<MemberBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ScaleScreenHelperFactory.getInstance().loadView(
                (ViewGroup) layoutInflater.inflate(
                        R.layout.item_member, null));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberAdapter.ViewHolder holder, int position) {
        // The avatar address is the fixed uploads base followed by getAvatar().
        holder.avatar.setImageURI("http://www.shop.example/uploads/" + lists.get(position).getAvatar());
        holder.name.setText(lists.get(position).getNickname());
        // Fixed labels and spaces come before each value, e.g. a superior nickname "abc" shows as
        // "上级:   abc".
        holder.level.setText("上级:   " + lists.get(position).getSupernickname());
        holder.time.setText("时间:   " + lists.get(position).getCreate_time());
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
    public void addItem(List<MemberBean.DataBeanX.DataBean> tempList) {
        // A null or empty page returns without changing the list or notifying.
        if (tempList != null && tempList.size() > 0) {
            lists.addAll(tempList);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空列表
     */
    public void clear() {
        // This empties the caller's list too, since it is the same object.
        lists.clear();
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so each holder references the adapter instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        SimpleDraweeView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.level)
        TextView level;
        @Bind(R.id.time)
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
