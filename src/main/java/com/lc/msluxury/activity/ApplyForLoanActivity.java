/*
 * Lets the user apply for an advance payment on one item. On create it reads the optional goods_id
 * extra, fetches the agreement text and service contact, and loads a fixed page into the WebView.
 * Submitting sends the stored phone number and goods_id only when the agreement checkbox is
 * ticked; success closes the screen, failure shows the server's message.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.conn.AdvancePaymentAsyGet;
import com.lc.msluxury.conn.AgreementAsyGet;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

public class ApplyForLoanActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.adv_text)
    TextView advText;
    @Bind(R.id.check_apply)
    CheckBox checkApply;
    @Bind(R.id.layout_apply)
    LinearLayout layoutApply;
    @Bind(R.id.hot_phone)
    TextView hotPhone;
    @Bind(R.id.web_view)
    WebView webView;


    /**
     * Empty unless the launching intent carries goods_id; the value is sent as is with the submit
     * request.
     */
    String goods_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        initTitle(titleView, "申请预付款");
        if (getIntent().hasExtra("goods_id")) {
            goods_id = getIntent().getStringExtra("goods_id");
        }
        // Runs asynchronously, so the agreement and contact texts appear only when the response
        // arrives.
        initData();
        initWebView(webView, "http://www.shop.example/index.php/interfaces/information/process");
    }

    private void initData() {
        new AgreementAsyGet(new AsyCallBack<AgreementAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, AgreementAsyGet.Info info) throws Exception {
                advText.setText(info.content);
                // The contact line joins the service phone and the weixin id into one text.
                hotPhone.setText(info.services_tel + " 微信号:" + info.weixin);
            }
        }).execute(this);
    }

    @OnClick({R.id.layout_apply, R.id.check_apply, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // The row and the checkbox share one handler. The checkbox has already flipped itself
            // on its own tap; a tap on the row flips it here.
            case R.id.check_apply:
                break;
            case R.id.layout_apply:
                checkApply.setChecked(!checkApply.isChecked());
                break;
            case R.id.submit:
                if (checkApply.isChecked()) {
                    AsyCallBack<String> callBack = (new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String info) throws Exception {
                            showToast("提交成功");
                            finish();
                        }

                        // On failure the screen stays open and shows why.
                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            showToast(toast);
                        }
                    });
                    // The phone number is read from stored preferences at the moment of
                    // submitting.
                    AdvancePaymentAsyGet advancePaymentAsyGet = new AdvancePaymentAsyGet(BaseApplication.basePreferences.getPHONE_NUM(), goods_id, callBack);
                    advancePaymentAsyGet.execute(this);
                } else {
                    // Without the tick nothing is sent; the toast asks the user to read and accept
                    // the advance-payment agreement.
                    showToast("请阅读并同意预付款协议");
                }
                break;
        }
    }
}
