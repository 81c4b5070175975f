/*
 * Shows one product, chosen by the goods_id intent extra, and lets the user favourite it, add it
 * to the cart or buy it. The detail request fills the banner, name, prices, coupon line and both
 * web views. It also sets the favourite state and total, and blocks buying when the item is marked
 * sold or removed. The favourite toggle uses isCollect to pick between the delete and set
 * requests, and each request's callback updates the checkbox. Buy-now adds the item to the cart,
 * checks the goods, then opens SubmitOrderActivity with the cart id and total. Returning to the
 * screen reloads the details.
 */
package com.lc.msluxury.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.msluxury.R;
import com.lc.msluxury.action.ShareAction;
import com.lc.msluxury.bean.GoodsDetailsBean;
import com.lc.msluxury.conn.CarCheckAsyGet;
import com.lc.msluxury.conn.CartSetAsyPost;
import com.lc.msluxury.conn.CollectDelAsyGet;
import com.lc.msluxury.conn.CollectSetAsyPost;
import com.lc.msluxury.conn.GoodsDetailsAsyGet;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.utils.MyClickableSpan;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.view.Banner;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * Product detail screen; every click handled by onClick first sends a user who is not logged in to
 * LoginActivity.
 */
public class GoodsDetailActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.detail_banner)
    Banner detailBanner;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.check_collect)
    CheckBox checkBox;
    @Bind(R.id.collect_text)
    TextView collectText;
    @Bind(R.id.layout_collect)
    LinearLayout layoutCollect;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.yhq_number)
    TextView yhqNumber;
    @Bind(R.id.add_shopcar)
    Button addShopcar;
    @Bind(R.id.web1)
    WebView web1;
    @Bind(R.id.web2)
    WebView web2;
    @Bind(R.id.detail_scroll)
    ScrollView detailScroll;
    @Bind(R.id.market_price)
    TextView marketPrice;
    @Bind(R.id.buy_now)
    Button buyNow;
    @Bind(R.id.detail_service)
    LinearLayout detailService;

    /**
     * Stays empty when the intent has no goods_id extra; then no details load, and later requests
     * send an empty id.
     */
    private String goods_id = "";
    /**
     * Stays empty until the details load; while it is empty, tapping the favourite controls sends
     * nothing, because only "1" and "0" are handled.
     */
    private String isCollect = "";
    /**
     * Stays empty unless the details contain at least one picture, so a share made before loading
     * has no image URL.
     */
    private String shareUrl = "";
    /**
     * These request objects are built once when the activity is created and reused. user_id and
     * goods_id are set just before each execute, so a login made later is reflected.
     */
    private GoodsDetailsAsyGet detailsAsyGet = new GoodsDetailsAsyGet(getUID(), "", new AsyCallBack<GoodsDetailsBean>() {

        @Override
        public void onSuccess(String toast, int type, GoodsDetailsBean bean) throws Exception {
            marketPrice.setText("市场价￥ " + bean.getData().getMarket_price());
            // Only the first picture becomes the share image; an empty picture list leaves
            // shareUrl as it was.
            if (bean.getData().getPicarr().size() > 0) {
                shareUrl = "http://www.shop.example/uploads/" + bean.getData().getPicarr().get(0);
            }
            detailBanner.setIndicator(R.mipmap.black_point, R.mipmap.img_point_normal);//设置指示器图片
            detailBanner.setBannerStyle(1);//设置banner样式
            detailBanner.setIndicatorGravity(6);//设置指示器位置
            detailBanner.setDelayTime(5000);//设置轮播时间
            detailBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);
            detailBanner.setImages(bean.getData().getPicarr(), new Banner.OnLoadImageListener() {
                @Override
                public void OnLoadImage(ImageView view, Object url) {
                    // Each banner entry is a relative path, loaded by Glide after the uploads
                    // prefix is added.
                    Glide.with(activity).load("http://www.shop.example/uploads/" + url).into(view);
                }
            });
            goodsName.setText(bean.getData().getGoods_number() + "  " + bean.getData().getGoods_name());
            price.setText(bean.getData().getPrice());
            // total is what buyNow passes on as the order total; a price string that is not a
            // plain decimal number makes parseFloat throw.
            total = Float.parseFloat(bean.getData().getPrice());
            // Only "1" counts as favourited; any other value is shown and stored as "0".
            if (bean.getData().getCollect().equals("1")) {
                setCheckBoxTrue();
                isCollect = "1";
            } else {
                setCheckBoxfalse();
                isCollect = "0";
            }
            // LinkMovementMethod is needed for the clickable span on the coupon text to receive
            // taps.
            yhqNumber.setMovementMethod(LinkMovementMethod.getInstance());
            yhqNumber.setHighlightColor(Color.parseColor("#36969696"));
            yhqNumber.setText(initStringSS(bean.getData().getNum()));
            initWebView(web1, "http://www.shop.example/index.php/interfaces/" + bean.getData().getAttribute());
            initWebView(web2, "http://www.shop.example/index.php/interfaces/" + bean.getData().getLink());
            if (bean.getData().getType().equals("3")) {
                addShopcar.setText("商品已售出");
                // The disabled state holds because the click listeners were attached earlier,
                // during bind; setting a listener again would make the view clickable again.
                addShopcar.setClickable(false);
                buyNow.setClickable(false);
            }
            // Both checks can apply, and then this label replaces the one set just above.
            if (bean.getData().getStatus().equals("2")) {
                addShopcar.setText("商品已下架");
                addShopcar.setClickable(false);
                buyNow.setClickable(false);
            }
            // The scroll back to the top is posted for later, so it runs after the views filled
            // here have been laid out.
            handler.postDelayed(runnable, 200);

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed detail load only calls the base handling; the views keep their layout
            // placeholders.
            super.onFail(toast, type);
        }
    });
    private CollectSetAsyPost collectSetAsyPost = new CollectSetAsyPost(getUID(), "", new AsyCallBack<String>() {

        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            // The checkbox and isCollect change only after the server confirms, so a failed
            // request leaves the shown state matching the server.
            setCheckBoxTrue();
            showToast("添加收藏成功");
            isCollect = "1";
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });
    private CollectDelAsyGet collectDelAsyGet = new CollectDelAsyGet(getUID(), "", new AsyCallBack<String>() {

        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            setCheckBoxfalse();
            isCollect = "0";
            showToast("取消收藏成功");
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

            showToast(toast);
        }
    });
    /**
     * Created while the activity is constructed, so it posts to the main thread and the runnable
     * can touch the scroll view.
     */
    Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            detailScroll.scrollTo(0, 0);
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initTitle(titleView, "商品详情");
        titleView.setRightIcon(R.mipmap.share);
        detailBanner.setBackgroundResource(R.mipmap.detail_holder);
        // Without the extra nothing is requested, and the screen keeps its placeholder banner.
        if (getIntent().hasExtra("goods_id")) {
            goods_id = getIntent().getStringExtra("goods_id");
            detailsAsyGet.goods_id = goods_id;
            detailsAsyGet.execute(this);
        }
        titleView.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                finish();
            }

            @Override
            public void onRightItemClicked() {
                // Sharing also needs a logged-in user; otherwise the login screen opens instead.
                if (getUID().equals("")) {
                    startVerifyActivity(LoginActivity.class);
                } else {

                    // The link depends only on goods_id, so it can be built before the details
                    // load, but shareUrl may still be empty then.
                    String link = "http://www.shop.example/index.php/interfaces/share/index?goods_id=" + goods_id;
                    ShareAction.showShare(activity, "二手奢侈品分享", getText(goodsName), link, getString(R.string.app_name), shareUrl);
                }

            }
        });

    }

    //静态 SpannableString
    private SpannableString initStringSS(String num) {

        SpannableString spannableString = new SpannableString("您有" + num + "张优惠券可以领取,点击 这里 可以领取");
        //将数量和"这里"两处文字变为红色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#f0593f"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#f0593f"));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        MyClickableSpan myClickableSpan = new MyClickableSpan(this);

        // The offsets follow the fixed text. "您有" fills 0–1, the count starts at 2, and 这里 sits 14
        // characters after the count ends. For num "3", the count covers 2–3 and the clickable
        // span covers 15–17.
        spannableString.setSpan(myClickableSpan, num.length() + 14, num.length() + 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(underlineSpan, num.length() + 14, num.length() + 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan2, num.length() + 14, num.length() + 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan1, 2, num.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    /**
     * This only changes the view; callers set isCollect themselves to keep it matching.
     */
    private void setCheckBoxTrue() {
        checkBox.setChecked(true);
        collectText.setTextColor(getResources().getColor(R.color.subject_text_color));
    }

    private void setCheckBoxfalse() {
        checkBox.setChecked(false);
        collectText.setTextColor(getResources().getColor(R.color.home_line));
    }

    @OnClick({R.id.layout_collect, R.id.check_collect, R.id.add_shopcar, R.id.buy_now})
    public void onClick(View view) {
        if (getUID().equals("")) {
            startVerifyActivity(LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.layout_collect:
                case R.id.check_collect:
                    if (isCollect.equals("1")) {
                        // user_id is refreshed at each tap because the request object was built
                        // with the UID present when the activity was constructed.
                        collectDelAsyGet.user_id = getUID();
                        collectDelAsyGet.goods_id = goods_id;
                        collectDelAsyGet.execute(this);
                    } else if (isCollect.equals("0")) {
                        collectSetAsyPost.user_id = getUID();
                        collectSetAsyPost.goods_id = goods_id;
                        collectSetAsyPost.execute(this);
                    }
                    break;
                case R.id.add_shopcar:
                    // A new request is built on each tap. A reply with code "200" shows the
                    // confirmation dialog and any other code shows the server message. No onFail
                    // is overridden, so the base callback handles failures.
                    CartSetAsyPost cartSetAsyPost = new CartSetAsyPost(getUID(), goods_id, new AsyCallBack<CartSetAsyPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, CartSetAsyPost.Info info) throws Exception {
                            if (info.code.equals("200")) {
                                V7Dialog.DialogFactory(activity, "温馨提示", "添加成功,请到我的-购物车支付!").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            } else {
                                showToast(info.message);
                            }

                        }

                    });
                    cartSetAsyPost.execute(this);

                    break;
                case R.id.buy_now:
                   buyNow();
                    break;
            }

        }

    }

    /**
     * Two chained requests. First the item is added to the cart; if the reply has a non-empty
     * cart_id, the goods are checked, and on success the order screen opens. An empty cart_id ends
     * the chain without any message.
     */
    private void buyNow() {
        CartSetAsyPost cartSetAsyPost = new CartSetAsyPost(getUID(), goods_id, new AsyCallBack<CartSetAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, final CartSetAsyPost.Info info) throws Exception {
                if (!info.cart_id.equals("")) {
                    Log.e("000000", info.cart_id + "///" + info.message);
                    CarCheckAsyGet carCheckAsyGet = new CarCheckAsyGet(goods_id, new AsyCallBack<String>() {
                        @Override
                        public void onSuccess(String toast, int type, String s) throws Exception {
                            // total is 0 here if the details never loaded, because only the detail
                            // callback sets it.
                            startVerifyActivity(SubmitOrderActivity.class, new Intent().putExtra("cart_id", info.cart_id).putExtra("total", total));
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            // The server message is shown with a fixed suffix added.
                            showToast(toast + ",已售出");
                        }
                    });
                    carCheckAsyGet.execute(GoodsDetailActivity.this);
                }


            }

        });
        cartSetAsyPost.execute(this);
    }
    float total = 0;



    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the details when returning to this screen, so sold, removed and favourite state
        // stay current, for the user logged in now.
        detailsAsyGet.user_id = getUID();
        // The same goods_id from onCreate is reused, so a screen opened without the extra sends an
        // empty id here as well.
        detailsAsyGet.execute(this);
    }

    @OnClick(R.id.detail_service)
    public void onViewClicked() {
        // Unlike onClick, this does not check for a logged-in user before opening the service
        // screen.
        startVerifyActivity(ServiceActivity.class);
    }

}
