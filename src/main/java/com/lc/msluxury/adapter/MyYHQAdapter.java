/*
 * Lists the user's coupons in a RecyclerView. Each row shows the discount amount with a smaller
 * yuan sign, the coupon content, the spending threshold and the validity range built from the
 * start and end times. checkDate decides whether the near-expiry marker is visible. The holder
 * finds its views by id in its constructor. The use button hands control to MainActivity's static
 * listener and then finishes the current activity.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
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
import com.lc.msluxury.activity.MainActivity;
import com.lc.msluxury.bean.YHQBean;
import com.lc.msluxury.utils.StringUtils;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyYHQAdapter extends RecyclerView.Adapter<MyYHQAdapter.ViewHolder> {

    private List<YHQBean.DataBeanX.DataBean> lists;
    private LayoutInflater layoutInflater;
    private Activity activity;

    public MyYHQAdapter(Activity activity, List<YHQBean.DataBeanX.DataBean> lists) {
        this.lists = lists;
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ScaleScreenHelperFactory.getInstance().loadView(
                (ViewGroup) layoutInflater.inflate(R.layout.item_my_yhq, null));
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String rmb;
        // Drops ".00" so whole amounts print bare, e.g. "50.00" becomes "50" while "49.50" stays
        // unchanged. replace removes every occurrence, not just a trailing one.
        if (lists.get(position).getMinus().contains(".00")) {
            rmb = lists.get(position).getMinus().replace(".00", "");
        } else {
            rmb = lists.get(position).getMinus();
        }

        // The span covers only index 0, the yuan sign, and gives it the helper-scaled size for 24
        // so it renders apart from the amount.
        SpannableString sp = new SpannableString("￥" + rmb);
        AbsoluteSizeSpan bs = new AbsoluteSizeSpan((int) ScaleScreenHelperFactory.getInstance().getSize(24));
        sp.setSpan(bs, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        holder.rmbNum.setText(sp);
        holder.yhqName.setText(lists.get(position).getContent());
        String fullth;
        // Uses the same trimming as the amount, so a full value of "100.00" appears as 100 in the
        // threshold line.
        if (lists.get(position).getFull().contains(".00")) {
            fullth = lists.get(position).getFull().replace(".00", "");
        } else {
            fullth = lists.get(position).getFull();
        }
        holder.yhqText.setText("· 满" + fullth + "元可用");
        holder.yhqEndtime.setText("· " + StringUtils.dateFormat(lists.get(position).getStart_time(), "yyyy.MM.dd") + "-" + StringUtils.dateFormat(lists.get(position).getEnd_time(), "yyyy.MM.dd"));


        // end_time is parsed as whole seconds and scaled to milliseconds. A non-numeric value
        // throws NumberFormatException while binding.
        boolean isNear = checkDate(Long.parseLong(lists.get(position).getEnd_time())*1000);
        if (isNear){
            holder.nearlyTime.setVisibility(View.VISIBLE);
        }else {
            holder.nearlyTime.setVisibility(View.INVISIBLE);
        }
        // Needs MainActivity.listener to be set before a click. After signalling it, the activity
        // that hosts this list is finished.
        holder.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.listener.onFragmentToBuy();
                activity.finish();
            }
        });

    }

    // true when the end date is at most three days after today
    private boolean checkDate(long endTime) {
         // Both the current time and the end time are formatted to a day and parsed back, which
         // drops the time of day. The difference therefore counts whole calendar days in the
         // default time zone.
         SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis() ;
        String currentTime = myFmt.format(now);
        String end = myFmt.format(endTime);
        boolean isNearly = false;
        try {
            Date date = myFmt.parse(currentTime);
            Date end1 = myFmt.parse(end);
            Log.e("111111",(end1.getTime() - date.getTime())/(24*60*60*1000)+"eee");
            // Integer division truncates. An end date two days ahead gives 2 and true, five days
            // ahead gives 5 and false. An end date already past gives a negative count and also
            // returns true.
            if ((end1.getTime() - date.getTime())/(24*60*60*1000)<=3){
                isNearly = true;
            }else isNearly = false;

        } catch (ParseException e) {
            e.printStackTrace();
            isNearly = false;
        }
        return isNearly;

    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Views are looked up by id in initView during construction, rather than through annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView rmbNum;
        protected ImageView nearlyTime;
        protected TextView yhqName;
        protected TextView yhqText;
        protected TextView yhqEndtime;
        protected ImageView use;


        ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * Each cast must match the widget type in item_my_yhq, or a ClassCastException is thrown
         * when the holder is created.
         */
        private void initView(View view) {
            rmbNum = (TextView) view.findViewById(R.id.rmb_num);
            nearlyTime = (ImageView) view.findViewById(R.id.nearly_time);
            yhqName = (TextView) view.findViewById(R.id.yhq_name);
            yhqText = (TextView) view.findViewById(R.id.yhq_text);
            yhqEndtime = (TextView) view.findViewById(R.id.yhq_endtime);
            use = (ImageView) view.findViewById(R.id.use);

        }
    }
}
