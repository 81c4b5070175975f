/*
 * Shows the order confirmation screen for a set of cart items and submits the order. onCreate
 * reads cart_id and the goods total from the intent, and only when cart_id is present it loads the
 * order page and the store pickup address through two independent requests. The amount due is kept
 * in after and recomputed from price, the points entered in the list rows, the coupon discount and
 * the pickup checkbox. The amount on screen never goes below 0.01. Pay sends that displayed
 * amount, the chosen recipient and the adapter's JSON, then opens the payment screen.
 */
package com.lc.msluxury.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.adapter.OrderPageAdapter;
import com.lc.msluxury.bean.AddGetBean;
import com.lc.msluxury.bean.OrderPageBean;
import com.lc.msluxury.conn.AddGetAsyGet;
import com.lc.msluxury.conn.MyOrderPageAsyGet;
import com.lc.msluxury.conn.OrderSetAsyPost;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.MyListView;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

import java.text.DecimalFormat;

public class SubmitOrderActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.layout_address)
    RelativeLayout layoutAddress;
    @Bind(R.id.order_list)
    MyListView orderList;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.pay_price)
    TextView totalPrice;
    @Bind(R.id.goto_pay)
    TextView gotoPay;
    @Bind(R.id.freight)
    TextView freight;
    @Bind(R.id.not_add)
    ImageView notAdd;
    @Bind(R.id.yet_add)
    LinearLayout yetAdd;
    @Bind(R.id.jf_total)
    TextView jfTotal;
    @Bind(R.id.amount)
    TextView amount;
    @Bind(R.id.to_market)
    CheckBox toMarket;

    /**
     * Null until the order page request succeeds; pay checks it before it reads points or JSON.
     */
    OrderPageAdapter adapter;

    /**
     * name, mobile and address hold the delivery address; an empty name means no address has been
     * chosen.
     */
    String cart_id = "";
    String name = "";
    String mobile = "";
    String address = "";

    /**
     * total is the goods total from the intent, price is total plus freight, after is the current
     * amount due, jfAll is the points balance and formula is the money per point.
     */
    Float total = 0f;
    Float price = 0f;
    Float after = 0f;
    Float freightPrice = 0f;
    Float jfAll = 0f;
    Float formula = 0f;

    /**
     * Two fixed decimals, e.g. 85 becomes "85.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Store pickup address; it stays null until its request succeeds.
     */
    AddGetBean addGetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitys_submit_order);
        ButterKnife.bind(this);
        initTitle(titleView, "提交订单");
        // Without cart_id nothing is loaded and the pickup checkbox gets no listener.
        if (getIntent().hasExtra("cart_id")) {
            cart_id = getIntent().getStringExtra("cart_id");
            // Falls back to 0 when the extra is missing.
            total = getIntent().getFloatExtra("total", 0.00f);
            initData();
            toMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    toMarket.setChecked(isChecked);
                    // Without the pickup address (not loaded yet, or its request failed) pickup
                    // stays off.
                    if (addGetBean == null) {
                        if (isChecked)
                            toMarket.setChecked(false);
                        return;
                    }
                    // after holds the amount before the 0.01 floor, so unticking gives the real
                    // price back.
                    if (isChecked) {
                        // Example: total 100 and freight 10 give after 110; ticking makes it 100
                        // and unticking brings back 110.
                        after = after - freightPrice;
                        orderName.setText("自提地址 : " + addGetBean.getData().getName() + " " + addGetBean.getData().getPhone());
                        textAddress.setText(addGetBean.getData().getAddress());
                        freight.setText("￥ " + "0.00");
                        // While pickup is ticked the delivery address cannot be changed.
                        layoutAddress.setClickable(false);
                        V7Dialog.DialogFactory(activity, "温馨提示", "支付成功后将为您封存该商品，请在48小时内到店自提.")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        after = after + freightPrice;
                        orderName.setText("收货人 : " + name + " " + mobile);
                        textAddress.setText(address);
                        // Freight is printed as the float itself, e.g. "10.0", not through
                        // decimalFormat.
                        freight.setText("￥ " + freightPrice);
                        layoutAddress.setClickable(true);
                    }
                    amount.setText(decimalFormat.format(after));
                    // Only the text is floored; after keeps the negative or zero value, so later
                    // additions start from the real figure.
                    if (after <= 0) {
                        amount.setText("0.01");
                    }


                }
            });
        }


    }

    private void initData() {
        // Fetches the order page for this user and these cart items: address, items, points
        // balance, freight and points ratio.
        new MyOrderPageAsyGet(getUID(), cart_id, new AsyCallBack<OrderPageBean>() {
            @Override
            public void onSuccess(String toast, int type, OrderPageBean bean) throws Exception {
                name = bean.getData().getAddress().getName();
                mobile = bean.getData().getAddress().getMobile();
                address = bean.getData().getAddress().getRegion() + bean.getData().getAddress().getAddress();
                // An empty name from the server shows the add-address placeholder instead of the
                // address block.
                if (name.equals("")) {
                    notAdd.setVisibility(View.VISIBLE);
                    yetAdd.setVisibility(View.GONE);
                } else {
                    notAdd.setVisibility(View.GONE);
                    yetAdd.setVisibility(View.VISIBLE);
                    orderName.setText("收货人 : " + name + " " + mobile);
                    textAddress.setText(address);
                }


                // Float.parseFloat throws on a null or non-numeric value.
                jfAll = Float.parseFloat(bean.getData().getIntegral());


                // The adapter gets the points balance along with the items and reports point edits
                // through the listener set below.
                orderList.setAdapter(adapter = new OrderPageAdapter(activity, bean.getData().getCart(), jfAll));
                orderList.setDivider(null);
                orderList.setSelector(getResources().getDrawable(R.color.tm));
                adapter.setMyListener(new OrderPageAdapter.MyEditChangeListener() {
                    @Override
                    public void editChanged(int position, float jf) {
                        // Each change of points in a row recomputes the amount with the adapter's
                        // current coupon discount.
                        setTextPrice(jf, adapter.getYHQ());
                    }
                });
                freightPrice = Float.parseFloat(bean.getData().getFreight());
                // Example: total 100 plus freight 10 gives price 110, and after starts from that
                // value.
                price = total + freightPrice;
                after = price;
                // Shown as a plain float, e.g. "110.0", until the first recompute formats it.
                amount.setText("" + price);
                totalPrice.setText("" + total);
                freight.setText("￥ " + freightPrice);
                jfTotal.setText("当前总积分 " + jfAll);

                // Money per point, used by setTextPrice.
                formula = Float.parseFloat(bean.getData().getProportion());


            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                showToast(toast);
            }
        }).execute(this);

        // Runs at the same time as the order page request; either may finish first.
        new AddGetAsyGet(new AsyCallBack<AddGetBean>() {
            @Override
            public void onSuccess(String toast, int type, AddGetBean bean) throws Exception {
                addGetBean = bean;
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                showToast(toast);
            }
        }).execute(this);
    }

    /**
     * Works out the amount due from price, points and coupon; with price 110, formula 0.01, 500
     * points and a 20 coupon, after is 110 - 5 - 20 = 85, and with pickup and freight 10 it is 75,
     * shown as "75.00".
     */
    private void setTextPrice(float jf, float yhq) {
        after = price - formula * jf - yhq;
        if (toMarket.isChecked())
            after = after - freightPrice;
        amount.setText(decimalFormat.format(after));
        // A result of zero or below shows 0.01.
        if (after <= 0) {
            amount.setText("0.01");
        }


    }

    @OnClick({R.id.layout_address, R.id.goto_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                // Request code 199 is read back in onActivityResult.
                startActivityForResult(new Intent(SubmitOrderActivity.this, AddressActivity.class), 199);
                break;
            case R.id.goto_pay:
                // Without the order page (its request failed) there is nothing to submit.
                if (adapter == null) {
                    break;
                }
                // An address is required even when pickup is ticked.
                if (name.equals("")) {
                    showToast("请选择收货地址");
                } else {
                    // getJF is the sum of points entered across rows; it may not exceed the
                    // balance.
                    if (adapter.getJF() > jfAll) {
                        showToast("您输入的积分总和大于总积分");
                        break;
                    }
                    String json = adapter.getJson();
                    // receiving_status is "1" when pickup is ticked and "0" otherwise.
                    String receiving_status = "0";
                    // The recipient sent; name, mobile and address keep the delivery address.
                    String toName = name, toMobile = mobile, toAddress = address;
                    Log.e("json", json);
                    // The checkbox listener lets the box stay ticked only once addGetBean is set.
                    if (toMarket.isChecked()) {
                        toName = addGetBean.getData().getName();
                        toMobile = addGetBean.getData().getPhone();
                        toAddress = addGetBean.getData().getAddress();
                        receiving_status = "1";
                    }
                    // Sends the displayed amount text, so a floored order is submitted at 0.01,
                    // together with the note, the item JSON and the coupon id.
                    new OrderSetAsyPost(getUID(), total + "", getText(amount), toName, toMobile, toAddress, getText(editContent), json, adapter.getYHQID(), receiving_status, new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String ordernumber) throws Exception {
                            showToast("订单提交成功,请支付");
                            startVerifyActivity(ChosePayActivity.class, new Intent().putExtra("ordernumber", ordernumber).putExtra("price", getText(amount)));
                            // Closes the cart screen and this screen after the payment screen has
                            // been started.
                            BaseApplication.INSTANCE.finishActivity(ShopCartActivity.class, SubmitOrderActivity.class);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                        }
                    }).execute(activity);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 199) {
            switch (resultCode) {
                // 200 brings back a chosen address; 300 reloads the whole order page.
                case 200:
                    name = data.getStringExtra("name");
                    mobile = data.getStringExtra("mobile");
                    address = data.getStringExtra("address");
                    if (name.equals("")) {
                        notAdd.setVisibility(View.VISIBLE);
                        yetAdd.setVisibility(View.GONE);
                    } else {
                        notAdd.setVisibility(View.GONE);
                        yetAdd.setVisibility(View.VISIBLE);
                        orderName.setText("收货人 : " + name + " " + mobile);
                        textAddress.setText(address);
                    }
                    break;
                case 300:
                    // Reloading resets price and after to total plus freight, builds a new adapter
                    // and requests the pickup address again.
                    initData();
                    break;
            }
        }
        // Result code 100 is handled for any request code; it brings back a chosen coupon.
        if (resultCode == 100) {
            String yhq_id = data.getStringExtra("yhq_id");
            String Yhq_text = data.getStringExtra("yhq_text");
            float yhq_minus = Float.parseFloat(data.getStringExtra("yhq_minus"));
            Log.e("requestCode", "" + requestCode);
            // The adapter receives requestCode minus 1000 as its last argument, e.g. request code
            // 1003 gives 3.
            adapter.setYHQ(Yhq_text, yhq_id, yhq_minus, requestCode - 1000);
            // Recomputes the amount with the new coupon and the points already entered.
            setTextPrice(adapter.getJF(), adapter.getYHQ());
        }
    }
}
