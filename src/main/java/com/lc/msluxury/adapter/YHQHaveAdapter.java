/*
 * Shows discount entries in a RecyclerView and lets the user pick one for the calling Activity.
 * Each row shows the minus amount, the content, a spend threshold taken from full, a start–end
 * date range, and a badge that checkDate turns on near the end date. Tapping the use icon checks
 * the entry's state and compares the constructor's total with full. A passing pick is returned
 * through setResult with code 100, and the Activity finishes.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.msluxury.R;
import com.lc.msluxury.bean.YHQBean;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YHQHaveAdapter extends RecyclerView.Adapter<YHQHaveAdapter.ViewHolder>{

    /**
     * Held by reference, not copied here. getItemCount and every bind read it directly, so any
     * edit to the list must be followed by a notify call on this adapter.
     */
    private List<YHQBean.DataBeanX.DataBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private float total;

    public YHQHaveAdapter(Activity activity, List<YHQBean.DataBeanX.DataBean> lists,float total) {
        this.lists = lists;
        this.activity = activity;
        this.total = total;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public YHQHaveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YHQHaveAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_my_yhq, null)));
    }

    @Override
    public void onBindViewHolder(final YHQHaveAdapter.ViewHolder holder, final int position) {
        String  str;
        // Drops ".00" so whole amounts read cleanly: "20.00" becomes "20", while "20.50" stays as
        // it is.
        if (lists.get(position).getMinus().contains(".00")){
            str = lists.get(position).getMinus().replace(".00","");
        }else {
            str = lists.get(position).getMinus();
        }
        SpannableString sp = new SpannableString("￥"+str);
        // The span runs from index 0 to 1, so only the currency sign gets the scaled size 24; the
        // number keeps the layout's text size.
        sp.setSpan(new AbsoluteSizeSpan((int)ScaleScreenHelperFactory.getInstance().getSize(24)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//此处设置大小
        holder.rmbNum.setText(sp);
        holder.yhqName.setText(lists.get(position).getContent());
        String fullStr;
        if (lists.get(position).getFull().contains(".00")){
            fullStr = lists.get(position).getFull().replace(".00","");
        }else {
            fullStr =lists.get(position).getFull() ;
        }
        holder.yhqText.setText("· 满"+fullStr+"元可用");
        holder.yhqEndtime.setText("· "+ StringUtils.dateFormat(lists.get(position).getStart_time(), "yyyy.MM.dd")+
                "-"+StringUtils.dateFormat(lists.get(position).getEnd_time(), "yyyy.MM.dd"));
        // end_time is in seconds, so it is scaled to milliseconds here. A value that is not a
        // whole number makes parseLong throw NumberFormatException.
        boolean isEnd = checkDate(Long.parseLong(lists.get(position).getEnd_time())*1000);
        holder.nearlyTime.setVisibility(isEnd?View.VISIBLE : View.INVISIBLE);
        holder.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only state "1" lets the entry be used; every other state shows the expired
                // toast.
                if(lists.get(position).getState().equals("1")) {
                    float full = Float.parseFloat(lists.get(position).getFull());
                    // Equal amounts pass. With full "20.00", a total of 20 selects the entry,
                    // while 19.9 shows the insufficient-amount toast.
                    if (total < full) {
                        UtilToast.show(activity, "消费金额不足");
                    } else {
                        Intent data = new Intent();
                        data.putExtra("yhq_id", lists.get(position).getCoupon_id());
                        // The label sent back is the displayed text, while yhq_minus below is the
                        // raw server string with any ".00" kept.
                        data.putExtra("yhq_text",  holder.yhqText.getText().toString());
                        data.putExtra("yhq_minus",  lists.get(position).getMinus());
                        activity.setResult(100, data);
                        activity.finish();
                    }
                }else {
                    UtilToast.show(activity, "优惠券已过期");
                }
            }
        });

    }

    /**
     * Formats now and endTime as yyyy-MM-dd and parses them back to drop the time of day, so whole
     * calendar days are counted in the default time zone. Example: now on the 10th at 23:00 and an
     * end on the 13th at 01:00 give 3 days, so it returns true. An end date already past also
     * gives true. A ParseException leaves the result false.
     */
    private boolean checkDate(long endTime) {
        Date d1 = null;
        Date d2 = null;
        boolean isNear = false;
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        String nowStr = simpleDateFormat.format(now);
        String endStr = simpleDateFormat.format(endTime);
        try {
            d1 = simpleDateFormat.parse(nowStr);
            d2 = simpleDateFormat.parse(endStr);
            long diff = d2.getTime() - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            Log.e("111111",days+"eee");
            if (days <=3){
                isNear = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isNear;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView rmbNum ;
        protected TextView yhqName;
        protected TextView yhqText;
        protected ImageView nearlyTime;
        protected TextView yhqEndtime;
        protected ImageView use;
        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View v) {
            this.rmbNum = (TextView) v.findViewById(R.id.rmb_num);
            this.nearlyTime = (ImageView) v.findViewById(R.id.nearly_time);
            this.yhqName = (TextView) v.findViewById(R.id.yhq_name);
            this.yhqText = (TextView) v.findViewById(R.id.yhq_text);
            this.yhqEndtime = (TextView) v.findViewById(R.id.yhq_endtime);
            this.use = (ImageView) v.findViewById(R.id.use);
        }
    }

}
