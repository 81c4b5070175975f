/*
 * Shows the user's shopping cart, loading the item list from the server into a RecyclerView when
 * the screen opens. The title's right button switches between a pay bar and an edit bar with
 * delete and move-to-favourites actions. A callback from the adapter keeps the price label, item
 * count and select-all box in step with item selection. Every action reads the selected cart ids
 * from the adapter and does nothing beyond a toast when none is selected. checkEmpty restores the
 * default pay-mode state whenever the list ends up empty.
 */
package com.lc.msluxury.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.adapter.ShopCartAdapter02;
import com.lc.msluxury.bean.ShopCartBean02;
import com.lc.msluxury.conn.CarCheckAsyGet;
import com.lc.msluxury.conn.CartDelAsyGet;
import com.lc.msluxury.conn.CartGetAsyGet;
import com.lc.msluxury.conn.InCollectAsyGet;
import com.lc.msluxury.dialog.V7Dialog;
import com.lc.msluxury.view.CheckView;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * Function:购物车
 */
public class ShopCartActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.shoppingcar_recycler_view)
    RecyclerView shoppingcarRecyclerView;
    @Bind(R.id.pay_price)
    TextView payPrice;
    @Bind(R.id.layout_pay)
    RelativeLayout layoutPay;
    @Bind(R.id.check_view)
    CheckView checkView;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.move_collect)
    TextView moveCollect;
    @Bind(R.id.layout_edit)
    RelativeLayout layoutEdit;
    @Bind(R.id.goto_order)
    TextView gotoOrder;
    @Bind(R.id.car_null_img)
    ImageView carNullImg;
    /**
     * Replaced when the cart request succeeds, so any code holding the empty placeholder from
     * onCreate sees a different object afterwards.
     */
    ShopCartAdapter02 adapter02;
    /**
     * The latest selected total reported by the adapter; it is passed to the order screen and
     * reset to zero when the cart empties.
     */
    float total = 0f;
    /**
     * Built when the activity object is constructed, so getUID() is read at that point, not when
     * execute runs in onCreate.
     */
    CartGetAsyGet cartGet = new CartGetAsyGet(getUID(), new AsyCallBack<ShopCartBean02>() {
        @Override
        public void onSuccess(String toast, int type, ShopCartBean02 shopCartBean02) throws Exception {
            adapter02 = new ShopCartAdapter02(activity, shopCartBean02.getData());
            shoppingcarRecyclerView.setAdapter(adapter02);
            shoppingcarRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            adapter02.setShopCartCallBack(new ShopCartAdapter02.ShopCartCallBack() {
                @Override
                public void onTotalChange(float total) {
                    ShopCartActivity.this.total = total;
                    // The float is turned straight into text, so a total of 12.5 shows as "12.5",
                    // not "12.50".
                    payPrice.setText(ShopCartActivity.this.total + "");
                }

                @Override
                public void onSelectAllChange(boolean isSelectAll) {
                    checkView.setCheck(isSelectAll);
                }

                @Override
                public void onTotalCount(int count) {
                    gotoOrder.setText("结算(" + count + ")");
                }
            });
            checkEmpty();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcart);
        ButterKnife.bind(this);
        initTitle(titleView, "购物车", "编辑");
        initListener();
        // Placeholder with no data, so the title and click handlers have an adapter to call before
        // the cart request returns.
        adapter02 = new ShopCartAdapter02(activity, null);
        cartGet.execute(this);
    }

    private void initListener() {
        titleView.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                finish();
            }

            @Override
            public void onRightItemClicked() {
                // isAllType decides the current mode: when true, the screen goes back to the pay
                // bar and the adapter leaves delete mode. Otherwise it enters delete mode and
                // shows the edit bar.
                if (adapter02.isAllType()) {
                    layoutPay.setVisibility(View.VISIBLE);
                    layoutEdit.setVisibility(View.GONE);
                    titleView.setRightText("编辑");
                    adapter02.allDeleteType(false);
                } else {
                    adapter02.allDeleteType(true);
                    layoutPay.setVisibility(View.GONE);
                    layoutEdit.setVisibility(View.VISIBLE);
                    titleView.setRightText("完成");
                }
            }
        });

    }

    // 移动收藏
    InCollectAsyGet inCollectAsyGet = new InCollectAsyGet(getUID(), "", new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            showToast(s);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }
    });

    @OnClick({R.id.goto_order, R.id.check_view, R.id.delete, R.id.move_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goto_order:
                // An empty id string means no item is selected, so the stock check and navigation
                // are skipped.
                final String cart_id = adapter02.getCart_ID();
                if (cart_id.equals("")) {
                    showToast("您还没有选择商品哦!");
                    return;
                }
                // The selected goods are checked first. cart_id is captured at click time, but
                // total is read from the field only when the check succeeds.
                new CarCheckAsyGet(adapter02.getGoods_ID(), new AsyCallBack<String>() {
                    @Override
                    public void onSuccess(String toast, int type, String s) throws Exception {
                        startVerifyActivity(SubmitOrderActivity.class,
                                new Intent()
                                        .putExtra("cart_id", cart_id)
                                        .putExtra("total", total));
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        showToast(toast + ",已售出");
                    }
                }).execute(this);
                break;
            case R.id.check_view:
                // Asks the adapter to flip select-all; the check view itself is only set through
                // onSelectAllChange.
                adapter02.choseAll(!checkView.isCheck());
                break;
            case R.id.delete:
                final String id = adapter02.getCart_ID();
                if (id.equals("")) {
                    showToast("请选择想要删除的商品");
                    return;
                }
                V7Dialog.DialogFactory(activity, "温馨提示", "确定要删除该商品?删除后将无法恢复!")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion runs only after the user confirms in the dialog, and it
                                // uses the ids captured before the dialog opened.
                                new CartDelAsyGet(BaseApplication.basePreferences.getUID(), id, new AsyCallBack<String>() {
                                    @Override
                                    public void onSuccess(String toast, int type, String s) throws Exception {
                                        showToast(s);
                                        // After a successful delete, the adapter's rows are
                                        // updated first, so checkEmpty then sees the new item
                                        // count.
                                        adapter02.remove();
                                        checkEmpty();
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        showToast(toast);
                                    }
                                }).execute(activity);
                            }
                        }).show();
                break;
            case R.id.move_collect:
                final String cid = adapter02.getCart_ID();
                if (cid.equals("")) {
                    showToast("您还没有选择商品哦!");
                    return;
                }
                Log.e("111111", cid);
                // One shared request object is reused, so its cart_id field must be set before
                // each execute. The cart list is not refreshed afterwards.
                inCollectAsyGet.cart_id = cid;
                inCollectAsyGet.execute(activity);
                break;
        }
    }

    private void checkEmpty() {
        // When no rows remain, the screen leaves edit mode and the price, the count label and
        // total are reset. Otherwise only the empty-cart image is hidden.
        if (adapter02.getItemCount() == 0) {
            carNullImg.setVisibility(View.VISIBLE);
            layoutPay.setVisibility(View.VISIBLE);
            layoutEdit.setVisibility(View.GONE);
            titleView.setRightText("编辑");
            adapter02.allDeleteType(false);
            payPrice.setText("0.00");
            gotoOrder.setText("结算");
            total = 0;
        } else carNullImg.setVisibility(View.GONE);
    }
}
