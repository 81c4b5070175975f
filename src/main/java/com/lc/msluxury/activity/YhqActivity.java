/*
 * Shows one of two paged coupon lists in an XRecyclerView, chosen by the "type" intent extra: "1"
 * loads coupons to claim, and "2" loads a list for yhq_id whose adapter also receives a total
 * amount. Each mode has its own request object, response holder, item list and adapter, and the
 * type field records the mode so the refresh and load-more callbacks drive the matching request. A
 * success callback replaces the list on page 1 or appends later pages, creates the adapter on the
 * first response and stops the spinner; a failure callback rolls the page number back.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.YHQAdapter;
import com.lc.msluxury.adapter.YHQHaveAdapter;
import com.lc.msluxury.bean.GetYHQBean;
import com.lc.msluxury.bean.YHQBean;
import com.lc.msluxury.conn.CouponListAsyGet;
import com.lc.msluxury.conn.YHQGetAsyGet;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class YhqActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.title_view)
    TitleView titleView;

    @Bind(R.id.yhq_list)
    XRecyclerView yhqList;

    private YHQAdapter yhqAdapter;
    GetYHQBean getYHQBean;
    List<GetYHQBean.DataBeanX.DataBean> getList=new ArrayList<>();
    private YHQGetAsyGet yhqGetAsyGet = new YHQGetAsyGet(getUID(), 1, new AsyCallBack<GetYHQBean>() {
        @Override
        public void onSuccess(String toast, int type, Object o, GetYHQBean getYHQBean) throws Exception {
            // A page-1 answer that arrives while an adapter is already attached comes from
            // onRefresh, so the old items are dropped before the new page is added; on the very
            // first load the list is still empty.
            if (yhqGetAsyGet.page == 1&&yhqAdapter!=null) {
                getList.clear();
            }
            // The parameter shadows the field of the same name, so the qualifier is needed to keep
            // this response for onLoadMore's page check.
            YhqActivity.this.getYHQBean = getYHQBean;
            getList.addAll(YhqActivity.this.getYHQBean.getData().getData());

            // The adapter is attached only after the first successful response, so load-more
            // cannot fire earlier.
            if (yhqAdapter == null) {
                yhqAdapter = new YHQAdapter(YhqActivity.this, getList);
                yhqList.setAdapter(yhqAdapter);
                yhqList.setLoadingListener(YhqActivity.this);
            } else {
                yhqAdapter.notifyDataSetChanged();
            }
            yhqList.refreshComplete();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed further page is asked for again by the next load-more; a failed first load
            // can be retried by a pull.
            if (yhqGetAsyGet.page > 1) {
                yhqGetAsyGet.page--;
            }
            yhqList.setLoadingListener(YhqActivity.this);
            yhqList.refreshComplete();
            showToast(toast);
        }
    });

    private YHQHaveAdapter haveAdapter;
    YHQBean yhqBean;
    List<YHQBean.DataBeanX.DataBean> lists=new ArrayList<>();
    private CouponListAsyGet couponListAsyGet = null;

    /**
     * Stays 0 when the extra is absent or is neither "1" nor "2", in which case onRefresh and
     * onLoadMore do nothing.
     */
    private int type = 0;//标记是领取优惠券还是展示优惠券
    private float total = 0;
    private String yhq_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhq);
        ButterKnife.bind(this);
        yhqList.setLayoutManager(new LinearLayoutManager(YhqActivity.this));

        String s = getIntent().getStringExtra("type");

        if (getIntent().hasExtra("type")) {
            switch (s) {
                case "1":
                    initTitle(titleView, "领取优惠券");
                    yhqGetAsyGet.execute(this);
                    type = 1;
                    break;
                case "2":

                    initTitle(titleView, "优惠券列表");
                    // A missing total defaults to 0; the value is handed to YHQHaveAdapter.
                    total = getIntent().getFloatExtra("total", 0);
                    yhq_id = getIntent().getStringExtra("yhq_id");
                    Log.e("YHQ_TOTAL", total + "");
                    // Created only after yhq_id has been read, since the id goes into its
                    // constructor; in mode 1 it stays null, and only case 2 of the listeners
                    // touches it.
                    couponListAsyGet = new CouponListAsyGet(getUID(), yhq_id, 1, new AsyCallBack<YHQBean>() {
                        @Override
                        public void onSuccess(String toast, int type, YHQBean yhqBean) throws Exception {

                            if (couponListAsyGet.page == 1&&haveAdapter!=null) {
                                lists.clear();
                            }
                            YhqActivity.this.yhqBean = yhqBean;
                            lists.addAll(YhqActivity.this.yhqBean.getData().getData());

                            if (haveAdapter == null) {
                                haveAdapter = new YHQHaveAdapter(YhqActivity.this, lists, total);
                                yhqList.setAdapter(haveAdapter);
                                yhqList.setLoadingListener(YhqActivity.this);
                            } else {
                                haveAdapter.notifyDataSetChanged();
                            }
                            yhqList.refreshComplete();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            if (couponListAsyGet.page > 1) {
                                couponListAsyGet.page--;
                            }
                            yhqList.setLoadingListener(YhqActivity.this);
                            yhqList.refreshComplete();
                            showToast(toast);
                        }
                    });
                    couponListAsyGet.execute(YhqActivity.this);

                    type = 2;
                    break;
            }
        }
    }


    @Override
    public void onRefresh() {

        switch (type) {
            case 1:
                // Resetting to page 1 makes the success callback clear the existing list before
                // refilling it.
                yhqGetAsyGet.page=1;
                yhqGetAsyGet.execute(this);
                break;
            case 2:
                couponListAsyGet.page=1;
                couponListAsyGet.execute(this);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        switch (type) {
            case 1:
                // When the page count that getPage derives from the last response's total and
                // per_page equals the current page, nothing more is fetched and only the spinner
                // is stopped; otherwise the next page is requested. Example: on page 2 with
                // getPage giving 3, the page becomes 3 and is fetched; if that request fails, it
                // drops back to 2.
                if (getPage(getYHQBean.getData().getTotal(), getYHQBean.getData().getPer_page())==yhqGetAsyGet.page) {
                    yhqList.refreshComplete();
                } else {
                    yhqGetAsyGet.page++;
                    yhqGetAsyGet.execute(YhqActivity.this);
                }
                break;
            case 2:
                // The same end-of-list check, using the coupon list's last response.
                if (getPage(yhqBean.getData().getTotal(), yhqBean.getData().getPer_page())==couponListAsyGet.page) {
                yhqList.refreshComplete(); }
                else {
                    couponListAsyGet.page++;
                    couponListAsyGet.execute(YhqActivity.this);
                }
                break;
        }
    }
}
