/*
 * Shows a list of entries, each with an amount, a minimum-spend condition and a validity date
 * range, and lets the user claim one. Binding formats the two money values, makes the leading ￥
 * sign a fixed scaled size and formats both dates as yyyy.MM.dd. Tapping the use image posts the
 * user id and the entry id. On success it shows a toast, opens MyYHQActivity and finishes the
 * current activity; on failure it shows the returned text.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.MyYHQActivity;
import com.lc.msluxury.bean.GetYHQBean;
import com.lc.msluxury.conn.YHQSetAsyPost;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public class YHQAdapter extends RecyclerView.Adapter<YHQAdapter.ViewHolder> {

    private List<GetYHQBean.DataBeanX.DataBean> lists;

    private LayoutInflater layoutInflater;
    private Activity activity;

    public YHQAdapter(Activity activity, List<GetYHQBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The scale helper returns the view that is used; the item_yhq root must be a ViewGroup
        // for the cast.
        View root = layoutInflater.inflate(R.layout.item_yhq, null);
        root = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) root);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String minus=lists.get(position).getMinus();
        // Strips the ".00" text, so "50.00" shows as "50" while "12.50" stays unchanged. replace
        // removes every occurrence, not only a trailing one.
        if (minus.contains(".00")){
            minus=minus.replace(".00","");
        }

        SpannableString sp = new SpannableString("￥"+minus);
        // Span 0 to 1 covers only the ￥ character, so just the sign takes the size from
        // getSize(24) and the digits keep the layout's size.
        sp.setSpan(new AbsoluteSizeSpan( (int) ScaleScreenHelperFactory.getInstance().getSize(24)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.rmbNum.setText(sp);
        holder.yhqName.setText(lists.get(position).getContent());

        String full=lists.get(position).getFull();
        if (full.contains(".00")){
            full=full.replace(".00","");
        }
        // Uses the same ".00" stripping as the amount, so a full value of "100.00" reads "·
        // 满100元可用".
        holder.yhqText.setText("· 满"+full+"元可用");
        holder.yhqEndtime.setText("· "+StringUtils.dateFormat(lists.get(position).getStart_time(),"yyyy.MM.dd")+"-"+StringUtils.dateFormat(lists.get(position).getEnd_time(),"yyyy.MM.dd"));
        // A new listener replaces the old one on each bind, and it uses the position from this
        // bind.
        holder.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new YHQSetAsyPost(BaseApplication.basePreferences.getUID(),lists.get(position).getId(), new AsyCallBack<String>() {
                    @Override
                    public void onSuccess(String toast, int type, String s) throws Exception {
                        UtilToast.show(activity,"领取成功");
                        activity.startActivity(new Intent(activity, MyYHQActivity.class));
                        // Finishing removes this screen from the back stack, so going back from
                        // MyYHQActivity does not return here.
                        activity.finish();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        UtilToast.show(activity,toast);
                    }
                }).execute(activity);
            }
        });


    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView rmbNum;
        protected ImageView nearlyTime;
        protected TextView yhqName;
        protected TextView yhqText;
        protected TextView yhqEndtime;
        protected ImageView use;

        ViewHolder(View itemView) {//viewHolder容器里的操作
            super(itemView);
            initView(itemView);//初始化控件
        }

        /**
         * Plain findViewById lookups run once per holder, so binds reuse these references.
         */
        private void initView(View rootView) {
            rmbNum = (TextView) rootView.findViewById(R.id.rmb_num);
            nearlyTime = (ImageView) rootView.findViewById(R.id.nearly_time);
            yhqName = (TextView) rootView.findViewById(R.id.yhq_name);
            yhqText = (TextView) rootView.findViewById(R.id.yhq_text);
            yhqEndtime = (TextView) rootView.findViewById(R.id.yhq_endtime);
            use = (ImageView) rootView.findViewById(R.id.use);
        }
    }

}
