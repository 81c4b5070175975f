/*
 * Lets the user pick one of three payment channels for an order and starts that channel's payment.
 * onCreate reads the order number and price from the launching intent and prepares the Alipay
 * action and the WeChat payer. onClick keeps the three checkboxes mutually exclusive and, on the
 * pay button, converts the price to cents and hands off to the chosen channel. The UnionPay
 * outcome returns through onActivityResult. Alipay success, a dismissed result dialog and a
 * confirmed cancel each open MyOrderActivity and finish this screen.
 */
package com.lc.msluxury.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.action.ALiPayAction;
import com.lc.msluxury.conn.UnionPayAsyPost;
import com.lc.msluxury.dialog.LoadingDialog;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.TitleView;
import com.module.weixin.WXPay;
import com.unionpay.UPPayAssistEx;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * 选择支付方式
 */
public class ChosePayActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.check_zfb)
    CheckBox checkZfb;
    @Bind(R.id.pay_zfb)
    RelativeLayout payZfb;
    @Bind(R.id.check_wx)
    CheckBox checkWx;
    @Bind(R.id.pay_wx)
    RelativeLayout payWx;
    @Bind(R.id.check_yl)
    CheckBox checkYl;
    @Bind(R.id.pay_yl)
    RelativeLayout payYl;
    @Bind(R.id.pay_price)
    TextView payPrice;
    @Bind(R.id.goto_pay)
    TextView gotoPay;

    /**
     * Both start empty so the pay button can tell that no order arrived in the intent; price keeps
     * the decimal text shown on screen.
     */
    String orderNo = "";
    String price = "";
    /**
     * Created on each pay attempt and dismissed in onPause and onDestroy, so the spinner goes away
     * once this screen is covered or closed.
     */
    LoadingDialog loadingDialog;

    ALiPayAction aLiPayAction;
    WXPay wxPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_pay);
        ButterKnife.bind(this);
        initTitle(titleView,"支付");

        if (getIntent().hasExtra("ordernumber")) {
            orderNo = getIntent().getStringExtra("ordernumber");
            price = getIntent().getStringExtra("price");

            payPrice.setText(price);
        }

        titleView.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                cancelPay();
            }

            @Override
            public void onRightItemClicked() {

            }
        });

        // The Alipay success callback opens the order list and closes this screen; onEnd only
        // logs, so the loading dialog stays up until onPause or onDestroy.
        aLiPayAction = new ALiPayAction(this) {
            @Override
            protected void onSuccess() {
                startVerifyActivity(MyOrderActivity.class);
                finish();
            }

            @Override
            protected void onEnd() {
                Log.e("aLiPayAction","onEnd");
            }
        };

        // WXPay takes its account settings through these overrides; the payment itself is started
        // from onClick.
        wxPay = new WXPay(this.activity) {
            @Override
            protected String appId() {
                return "YOUR_WX_APP_ID";
            }

            @Override
            protected String mchId() {
                return "YOUR_MCH_ID";
            }

            @Override
            protected String apiKey() {
                return "YOUR_API_KEY";
            }

            @Override
            protected String notifyUrl() {
                return  "http://shop.example/index.php/interfaces/we_chat_pay/notifyurl";
            }

            @Override
            protected String spbillCreateIp() {
                return "127.0.0.1";
            }
        };
    }

    @OnClick({R.id.pay_zfb, R.id.check_zfb, R.id.pay_wx, R.id.check_wx, R.id.pay_yl, R.id.check_yl, R.id.goto_pay})
    public void onClick(View view) {
        // Any click other than the pay button first clears all three boxes, and the switch below
        // re-checks the chosen one. A tap on a box that is already checked therefore still leaves
        // it checked, and exactly one channel ends up selected.
        int id = view.getId();
        if (id != R.id.goto_pay) {
            checkWx.setChecked(false);
            checkYl.setChecked(false);
            checkZfb.setChecked(false);
        }
        switch (view.getId()) {
            case R.id.pay_zfb:
            case R.id.check_zfb:
                checkZfb.setChecked(true);
                break;
            case R.id.pay_wx:
            case R.id.check_wx:
                checkWx.setChecked(true);
                break;
            case R.id.pay_yl:
            case R.id.check_yl:
                checkYl.setChecked(true);
                break;
            case R.id.goto_pay:
                if (!checkZfb.isChecked() && !checkWx.isChecked() && !checkYl.isChecked()) {
                    showToast("请选择支付方式");
                } else {
                    // Returns without a toast when both values are still their empty defaults,
                    // that is when no order came in the intent.
                    if (orderNo.equals("") && price.equals("")) {
                        return;
                    }

                    // Alipay receives the decimal price text, while WeChat and UnionPay receive p1
                    // in cents. For example, "12.34" becomes about 1234.0 as a float, and
                    // Math.round gives 1234, so float error such as 1233.9999 cannot truncate to
                    // 1233.
                    float priceFen = Float.parseFloat(price)*100;
                    Log.e("price",""+priceFen);

                    // 金额转为整数（分）
                    String p1 = String.valueOf(Math.round(priceFen));

                    // The dialog is shown before dispatch, and none of the three branches below
                    // dismisses it.
                    loadingDialog = LoadingDialog.createDialog(this);
                    loadingDialog.show();

                    // onClick leaves only one box checked, so only one channel is started; the
                    // checks follow the Alipay, WeChat, UnionPay order.
                    if (checkZfb.isChecked()) {
//                        orderNo 订单号，price 金额，111 固定值
                        aLiPayAction.pay(orderNo,price,"111");
                    } else if (checkWx.isChecked()) {
//                        二手奢侈品，orderNo 订单号,p1 金额,111 固定值
                        wxPay.pay("二手奢侈品",orderNo,p1,"111",this);
                    } else if (checkYl.isChecked()) {
//                        p1金额
                        new UnionPayAsyPost(orderNo, p1, new AsyCallBack<String>() {
                            @Override
                            public void onSuccess(String toast, int type, String data) throws Exception {

                                // The server's response data is passed to the UnionPay plugin as
                                // its order info together with the mode string "00"; the plugin's
                                // outcome comes back through onActivityResult.
                                UPPayAssistEx.startPay(activity,null,null,data,"00");

                            }
                        }).execute(this);
                    }
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent shows no dialog and leaves the user on this screen.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getExtras().getString("pay_result");
        // Any value other than the three known ones leaves msg empty, and the dialog still appears
        // with a blank message.
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功！";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        // The dialog's only button opens the order list whatever the payment result was.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                startVerifyActivity(MyOrderActivity.class);
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * 验证交易信息真伪
     */
    private boolean verify(String msg, String sign64, String mode) {
        Log.e("verify","msg="+msg+"sign64="+sign64+"mode="+mode);
        return true;
    }

    /**
     * 取消支付
     */
    private void cancelPay() {
        // Confirming opens the order list and finishes this screen.
        V7Dialog.DialogFactory(activity,"温馨提示","确定要取消支付吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startVerifyActivity(MyOrderActivity.class);
                finish();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always goes through the cancel confirmation
        // instead of closing the screen directly.
        cancelPay();
    }
}
