/*
 * Shows the current user's points summary and lets the user refresh it or open related screens.
 * onCreate binds the views, sets the width limit for the two integral values, sets up the title
 * bar and starts the first load through initData. A single IntegralGetAsyGet is built there and
 * re-executed on every pull-to-refresh. Its success callback fills the text views and keeps the
 * response in bean, and its end callback attaches the refresh listener and stops the spinner.
 * onClick sends the three tappable views to their screens, and the next-member row does so only
 * once bean is set.
 */
package com.lc.msluxury.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.bean.IntegralBean;
import com.lc.msluxury.conn.IntegralGetAsyGet;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class MyIntegralActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.remainder)
    TextView remainder;
    @Bind(R.id.integral_detail)
    TextView integralDetail;
    @Bind(R.id.examine)
    TextView examine;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.totalprofit)
    TextView totalprofit;
    @Bind(R.id.member_integral)
    TextView memberIntegral;
    @Bind(R.id.memberprofit)
    TextView memberprofit;
    @Bind(R.id.subordinate)
    TextView subordinate;
    @Bind(R.id.next_member)
    LinearLayout nextMember;
    @Bind(R.id.shop_integral)
    TextView shopIntegral;
    @Bind(R.id.shopprofit)
    TextView shopprofit;
    @Bind(R.id.ordernum)
    TextView ordernum;
    @Bind(R.id.submit)
    Button submit;

    IntegralGetAsyGet integralGetAsyGet;
    IntegralBean bean;

    /**
     * Upper bound, in the same units Paint.measureText returns, for the drawn width of the two
     * integral values; reSizeTextView compares against it.
     */
    float textMaxWidth = 0;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        // Set before initData starts the request, so onSuccess always compares against this value
        // and never against the initial zero.
        textMaxWidth=ScaleScreenHelperFactory.getInstance().getSize(210);
        initTitle(titleView, "我的积分", "规则");
        titleView.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                finish();
            }

            @Override
            public void onRightItemClicked() {
                startVerifyActivity(ADDetailActivity.class,new Intent().putExtra("jf","jf"));
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.price_red);
        // Only the first load is started here; the refresh listener is attached when the first
        // request ends, failed or not.
        initData();
    }

    private void initData() {
         integralGetAsyGet = new IntegralGetAsyGet(getUID(), new AsyCallBack<IntegralBean>() {
             @Override
             public void onSuccess(String toast, int type, IntegralBean integralBean) throws Exception {
                 // Kept so onClick can pass num1 and num2 to NextMemberActivity; each successful
                 // load replaces it.
                 bean = integralBean;
                 remainder.setText(bean.getData().getRemainder());
                 examine.setText(bean.getData().getExamine());
                 total.setText(bean.getData().getTotal());
                 totalprofit.setText(bean.getData().getTotalprofit());
                 memberprofit.setText(bean.getData().getMemberprofit());
                 subordinate.setText(bean.getData().getSubordinate());
                 shopprofit.setText(bean.getData().getShopprofit());
                 ordernum.setText(bean.getData().getOrdernum());
                 // These two values go through reSizeTextView instead of plain setText, so a long
                 // number shrinks to stay within textMaxWidth.
                 reSizeTextView(memberIntegral, bean.getData().getMember_integral(), textMaxWidth);
                 reSizeTextView(shopIntegral, bean.getData().getShop_integral(), textMaxWidth);
             }

             @Override
             public void onEnd(String toast, int type) throws Exception {
                 // Registered at the end of every request; re-registering replaces the earlier
                 // listener, so refresh keeps reusing the same request.
                 swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                     @Override
                     public void onRefresh() {
                         integralGetAsyGet.execute(MyIntegralActivity.this);
                     }
                 });

                 // Ends the spinner whether the request succeeded or failed.
                 swipeRefresh.setRefreshing(false);
             }
         });
        // The first execute; later refreshes call execute on this same object, so both callbacks
        // run again each time.
        integralGetAsyGet.execute(this);
    }
    /**
     * @param textView    需要重设大小的TextView
     * @param text        需要显示的文字
     * @param maxWidth    TextView的最大宽度
     */
    private void reSizeTextView(TextView textView, String text, float maxWidth) {
        // Measures text with the view's current paint, and if it already fits within maxWidth the
        // size is left as it is. Otherwise dip sizes from 30 down to 1 are tried and the first one
        // that fits is kept. For example, with maxWidth 210, if the text measures 240 at 30dip and
        // 208 at 26dip, the loop stops at 26. If no size fits, the size stays at 1dip. The text is
        // set in every case.
        Paint textPaint = textView.getPaint();
        // 得到使用该paint写上text的时候,像素为多少
        float bound = textPaint.measureText(text);

        // 判断大小,看是否需要进行缩放
        if (bound > maxWidth) {
            // 此处是在循环尝试,当宽度大于TextView的时候就缩小一点字体

            for (int i = 30; i > 0; i--) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i);
                // 得到使用新的字体大小后的宽度
                bound = textView.getPaint().measureText(text);

                if (bound <= maxWidth) {
                    // 满足条件,跳出循环
                    break;
                }

            }
        }
        textView.invalidate();
        textView.setText(text);

    }

    @OnClick({R.id.submit, R.id.integral_detail, R.id.next_member})
    public void onClick(View view) {
        // One handler serves the three views that bind gave click listeners; each case opens its
        // screen through startVerifyActivity.
        switch (view.getId()) {
            case R.id.submit:
                startVerifyActivity(QRCodeActivity.class);
                break;
            case R.id.integral_detail:
                startVerifyActivity(IntegralDetailActivity.class);
                break;
            case R.id.next_member:
                Intent intent = new Intent();
                // Relies on bean from a finished load; a tap before a load has succeeded does
                // nothing.
                if (bean == null) {
                    break;
                }
                // Values come from the latest successful load, so they match what the screen
                // shows.
                intent.putExtra("num1", bean.getData().getNum1());
                intent.putExtra("num2", bean.getData().getNum2());
                startVerifyActivity(NextMemberActivity.class, intent);
                break;
        }
    }

}
