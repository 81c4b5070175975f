/*
 * Shows one order's details. onCreate inflates and binds the layout and sets the title. When the
 * launching intent carries "order_num", it shows that number and starts a request for the order
 * named by the "order_id" extra. The request's success callback fills the recipient line, address,
 * prices, deductions, item list and four timestamps. The request object is shared state: it is
 * built with an empty id at construction, and its order_id must be assigned before execute.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.OrderDetailsAdapter;
import com.lc.msluxury.bean.OrderDetailsBean;
import com.lc.msluxury.conn.MyOrderDetailsAsyGet;
import com.lc.msluxury.utils.StringUtils;
import com.lc.msluxury.view.MyListView;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.name_and_phone)
    TextView nameAndPhone;
    @Bind(R.id.order_address)
    TextView orderAddress;
    @Bind(R.id.order_detail_list)
    MyListView orderDetailList;
    @Bind(R.id.order_detail_price)
    TextView orderDetailPrice;
    @Bind(R.id.order_detail_yfx)
    TextView orderDetailYfx;
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.create_time)
    TextView createTime;
    @Bind(R.id.pay_time)
    TextView payTime;
    @Bind(R.id.delivery_time)
    TextView deliveryTime;
    @Bind(R.id.deal_time)
    TextView dealTime;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.yhq_price)
    TextView yhqPrice;
    @Bind(R.id.jf)
    TextView jf;

    /**
     * Created when the activity is constructed, before any view exists. This is only safe because
     * execute runs after ButterKnife.bind in onCreate, so the callback's view fields are set by
     * then.
     */
    MyOrderDetailsAsyGet myOrderDetailsAsyGet = new MyOrderDetailsAsyGet("", new AsyCallBack<OrderDetailsBean>() {
        @Override
        public void onSuccess(String toast, int type, OrderDetailsBean orderDetailsBean) throws Exception {
            // A receiving status of "1" selects the self-pickup label; any other value selects the
            // recipient label. equals is called on the status itself, so the response must include
            // it.
            if (orderDetailsBean.getData().getReceiving_status().equals("1")) {
                nameAndPhone.setText("自提地址 : " + orderDetailsBean.getData().getName() + " " + orderDetailsBean.getData().getPhone());
            } else {
                nameAndPhone.setText("收货人 : " + orderDetailsBean.getData().getName() + " " + orderDetailsBean.getData().getPhone());
            }
            orderAddress.setText(orderDetailsBean.getData().getAddress());
            total.setText("￥ " + orderDetailsBean.getData().getTotal());
            orderDetailYfx.setText("￥ " + orderDetailsBean.getData().getFreight());
            // The nested data list becomes the rows of the list, and setDivider(null) removes the
            // line between them.
            orderDetailList.setAdapter(new OrderDetailsAdapter(activity,orderDetailsBean.getData().getData()));
            orderDetailList.setDivider(null);
            // Every timestamp passes through checkTime. A stored "0" therefore shows as the bare
            // label, for example "付款时间: " with nothing after it.
            createTime.setText("创建时间: "+checkTime(orderDetailsBean.getData().getCreate_time()));
            payTime.setText("付款时间: "+checkTime(orderDetailsBean.getData().getPayment_time()));
            deliveryTime.setText("发货时间: "+checkTime(orderDetailsBean.getData().getDelivery_time()));
            dealTime.setText("成交时间: "+checkTime(orderDetailsBean.getData().getClosing_time()));
            orderDetailPrice.setText("￥ "+orderDetailsBean.getData().getAmount());
            // Coupon and points values are prefixed with "-￥ " so they read as deductions from the
            // total.
            yhqPrice.setText("-￥ " + orderDetailsBean.getData().getCoupon());
            jf.setText("-￥ " + orderDetailsBean.getData().getUse_integral_money());
        }
    });


    /**
     * Maps "0" to an empty string and formats every other value with StringUtils.dateFormat using
     * the pattern yyyy-MM-dd HH:mm:ss. time.equals is called on the argument, so a null input
     * throws here.
     */
    private String checkTime(String time) {
        String s = "";
        if(time.equals("0")){
            s = "";
        }else {
            s = StringUtils.dateFormat(time, "yyyy-MM-dd HH:mm:ss");
        }
        return s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail);
        // Must come before initTitle and the request, since both use the bound fields.
        ButterKnife.bind(this);
        initTitle(titleView, "订单详情");
        // Without the "order_num" extra, no request is made and every view keeps its layout
        // default. "order_id" is read independently and is not checked for presence.
        if (getIntent().hasExtra("order_num")) {
            orderNum.setText("订单编号: " + getIntent().getStringExtra("order_num"));
            myOrderDetailsAsyGet.order_id = getIntent().getStringExtra("order_id");
            myOrderDetailsAsyGet.execute(activity);
        }
    }
}
