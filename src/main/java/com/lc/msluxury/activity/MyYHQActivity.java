/*
 * Shows the user's coupons in a pull-to-refresh, load-more list, fed page by page by one shared
 * request that onCreate starts at page 1. onRefresh resets the page to 1; onLoadMore steps it
 * forward until it equals the page count getPage derives from the last response's total and
 * per-page. Each success appends the returned items to lists, clearing them first when a page-1
 * answer arrives after the adapter exists, and each outcome stops the list's spinner.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.MyYHQAdapter;
import com.lc.msluxury.bean.YHQBean;
import com.lc.msluxury.conn.MyCouponAsyGet;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class MyYHQActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.yhq_list)
    XRecyclerView yhqList;

    YHQBean yhqBean;
    List<YHQBean.DataBeanX.DataBean> lists=new ArrayList<>();
    private MyYHQAdapter haveAdapter;
    /**
     * Its page field is the page last asked for; onRefresh, onLoadMore and onFail move it.
     */
    private MyCouponAsyGet myCouponAsyGet=new MyCouponAsyGet(getUID(), 1, new AsyCallBack<YHQBean>() {
        @Override
        public void onSuccess(String toast, int type, YHQBean yBean) throws Exception {
            // A refresh replaces the list; the very first answer has nothing to clear.
            if (myCouponAsyGet.page==1&&haveAdapter!=null){
                lists.clear();
            }
            yhqBean=yBean;
          lists.addAll(yhqBean.getData().getData());
            // The adapter is attached only here, so load-more cannot fire before yhqBean holds a
            // response.
            if (haveAdapter==null){
                // Later answers change lists in place and call notifyDataSetChanged instead of
                // building a new adapter.
                haveAdapter = new MyYHQAdapter(MyYHQActivity.this,lists);
                yhqList.setAdapter(haveAdapter);
                yhqList.setLayoutManager(new LinearLayoutManager(MyYHQActivity.this));
                yhqList.setLoadingListener(MyYHQActivity.this);
            }else {
                haveAdapter.notifyDataSetChanged();
            }
            yhqList.refreshComplete();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed further page is asked for again by the next load-more; a failed first load
            // can be retried by a pull.
            if (myCouponAsyGet.page > 1) {
                myCouponAsyGet.page--;
            }
            yhqList.setLoadingListener(MyYHQActivity.this);
            yhqList.refreshComplete();
            showToast(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yhq);
        ButterKnife.bind(this);
        initTitle(titleView,"我的优惠券");
        //加载数据
        myCouponAsyGet.execute(this);
    }

    @Override
    public void onRefresh() {
        myCouponAsyGet.page=1;
        myCouponAsyGet.execute(this);
    }

    @Override
    public void onLoadMore() {
        int page=getPage(yhqBean.getData().getTotal(),yhqBean.getData().getPer_page());
        // Already on the last page: nothing is sent and the spinner is stopped at once.
        if (page==myCouponAsyGet.page){
            yhqList.refreshComplete();
        }else {
            myCouponAsyGet.page++;
            myCouponAsyGet.execute(this);
        }
    }
}
