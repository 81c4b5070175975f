/*
 * Lists the cart items of an order being submitted, lets the user type points into each row and
 * pick a coupon per row, and turns those entries into totals and a JSON string. Each row's entries
 * are written straight back into its CartBean (integral, coupon_id, textYhq, yhq_minus), so that
 * list is the one state read by getView, the totals and getJson. A text watcher keeps integral in
 * step with the field and reports the new points sum to the outer MyEditChangeListener. Coupon
 * choice goes through YhqActivity for a result, which the caller hands back through setYHQ.
 */
package com.lc.msluxury.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.YhqActivity;
import com.lc.msluxury.bean.JsonBean;
import com.lc.msluxury.bean.OrderPageBean.DataBean.CartBean;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderPageAdapter extends BaseAdapter {
    private List<CartBean> lists;
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Upper limit for the points entered over all rows together; afterTextChanged checks the
     * running sum against it.
     */
    private float jfAll;
    /**
     * Running sum filled by getJF, which now starts it from 0: SubmitOrderActivity reads getJF
     * without setting it back, so the sum grew with each call.
     */
    float jf = 0;

    public OrderPageAdapter(Activity activity, List<CartBean> lists, float jfAll) {
        this.lists = lists;
        this.activity = activity;
        this.jfAll = jfAll;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public CartBean getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Only a newly inflated row gets a watcher, and a recycled row keeps the one it was made
        // with. That watcher finds its row through editJf's tag, so the tag is reset to the
        // current position in both branches.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = BoundViewHelper.boundView(viewHolder, ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_orderpage, null)));
            viewHolder.initView(convertView);

            convertView.setTag(viewHolder);
            viewHolder.editJf.setTag(position);
            viewHolder.editJf.addTextChangedListener(new MyTextWatcher(viewHolder));

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.editJf.setTag(position);

        }

        viewHolder.pageImg.setImageURI("http://www.shop.example/uploads/" + lists.get(position).getPicUrl());
        viewHolder.itemName.setText(lists.get(position).getGoods_name());
        viewHolder.itemNumber.setText("× " + lists.get(position).getNum());
        viewHolder.itemPrice.setText("￥ " + lists.get(position).getPrice());
        // "0" is what an empty field is stored as, so it is not shown back as text: the field is
        // emptied instead, as a recycled view may still hold another row's points.
        if (!lists.get(position).integral.equals("0"))
            viewHolder.editJf.setText(lists.get(position).integral);
        else
            viewHolder.editJf.getText().clear();

        // textYhq stays empty until setYHQ fills it. After that the label shows the coupon amount;
        // before, the prompt, also on a recycled view that showed another row's coupon.
        if (!lists.get(position).textYhq.equals("")) {
            viewHolder.textYhq.setText(lists.get(position).yhq_minus + "元优惠券");
        } else {
            viewHolder.textYhq.setText("选择优惠券");
        }

        // A new click listener is set on every bind, so a tap always uses the position of the
        // latest bind of this view.
        viewHolder.layoutYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, YhqActivity.class);
                intent.putExtra("type","2");
                // The total sent is unit price times quantity, e.g. price "12.5" and num "3" give
                // 37.5. getYHQID adds the coupon ids chosen on all rows.
                float price = Float.parseFloat(lists.get(position).getPrice());
                intent.putExtra("total",price* Integer.parseInt(lists.get(position).getNum()));
                intent.putExtra("yhq_id",getYHQID());
                Log.e("layoutYhq",""+(1000+position));
                // The request code is the row plus 1000, e.g. row 2 asks with 1002.
                activity.startActivityForResult(intent, position + 1000);
            }
        });

        return convertView;
    }


    /**
     * requestCode is used directly as the list index, so a result code of 1002 must arrive here as
     * 2. Redrawing makes getView switch this row's label to the amount.
     */
    public void setYHQ(String yhq_text, String yhq_id,float yhq_minus, int requestCode) {
        lists.get(requestCode).coupon_id = yhq_id;
        lists.get(requestCode).textYhq = yhq_text;
        lists.get(requestCode).yhq_minus = yhq_minus;

        notifyDataSetChanged();
    }

    /**
     * Adds up yhq_minus over all rows, e.g. coupons of 10 and 5 on two rows give 15.
     */
    public float getYHQ(){
        float yhq_minus = 0;
        for (int i = 0; i < lists.size(); i++) {
            yhq_minus = yhq_minus + lists.get(i).yhq_minus;

        }
        return yhq_minus;
    }

    /**
     * Parses each row's integral and adds it up; emptied fields hold "0" and add nothing. Text
     * that parseFloat cannot read throws here.
     */
    public float getJF() {
        jf = 0;
        for (int i = 0; i < lists.size(); i++) {
            Float a = Float.parseFloat(lists.get(i).integral);
            jf = jf + a;

        }
        return jf;
    }

    /**
     * Joins the coupon ids that are not "0" in row order with commas, e.g. ids "0", "7", "9" give
     * "7,9". With no coupon chosen the result is empty.
     */
    public String getYHQID() {
        String yhq_id = "";
        for (int i = 0; i < lists.size(); i++) {
            if (yhq_id.equals("")){
                if (!lists.get(i).coupon_id.equals("0"))
                    yhq_id = lists.get(i).coupon_id ;
            }else{
                if (!lists.get(i).coupon_id.equals("0"))
                    yhq_id = yhq_id +","+ lists.get(i).coupon_id;
            }


        }
        Log.e("yhq_id",yhq_id);
        return yhq_id;
    }

    /**
     * Builds one JsonBean per row with cart id, coupon id, points and the coupon amount as text.
     * Gson then writes the list as one JSON array.
     */
    public String getJson() {
        List<JsonBean> jsonBeans = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            JsonBean b = new JsonBean();
            b.cart_id = lists.get(i).getCart_id();
            b.coupon_id = lists.get(i).coupon_id;
            b.integral = lists.get(i).integral;
            b.minus = lists.get(i).yhq_minus + "";
            jsonBeans.add(b);
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(jsonBeans);

        return jsonStr;
    }


    static class ViewHolder {
        @Bind(R.id.page_img)
        SimpleDraweeView pageImg;
        @Bind(R.id.item_price)
        TextView itemPrice;
        @Bind(R.id.item_number)
        TextView itemNumber;
        @Bind(R.id.item_name)
        TextView itemName;
        @Bind(R.id.edit_jf)
        EditText editJf;
        @Bind(R.id.text_yhq)
        TextView textYhq;
        @Bind(R.id.layout_yhq)
        RelativeLayout layoutYhq;

        /**
         * 初始化View
         */
        public void initView(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * 监听变量
     * 外层需要实现这个接口
     */
    public interface MyEditChangeListener {
        /**
         * Receives the edited row and the new points sum, only while that sum does not exceed
         * jfAll.
         */
        void editChanged(int position, float total);
    }

    private MyEditChangeListener listener;

    /**
     * 设置监听器
     */
    public void setMyListener(MyEditChangeListener myListener) {
        // Must be set before any points are typed, since afterTextChanged calls the listener
        // without a check.
        listener = myListener;
    }

    /**
     * 监听类
     */
    private class MyTextWatcher implements TextWatcher {
        ViewHolder holder = null;

        public MyTextWatcher(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The row is read from the tag rather than kept in the watcher, because a recycled
            // view is re-tagged in getView. getView's own setText and clear also run this watcher,
            // and the tag is updated before them, so the value is written back to that same row.
            int position = (Integer) holder.editJf.getTag();
            String text = s.toString();
            // An empty field is stored as "0", so getJF can parse every row.
            if (text.equals("")) {
                lists.get(position).integral = "0";
            } else {
                lists.get(position).integral = text;
            }
            float total = getJF();
            // Over the limit the field shows an error and the listener is not told, but the typed
            // value has already been stored in the row.
            if (total > jfAll) {
                holder.editJf.setError("您输入的积分总和大于总积分");
                jf = 0;
            } else {
                listener.editChanged(position, total);
                jf = 0;
            }


        }
    }

}
