/*
 * Shows the user's sales in a pull-to-refresh, load-more list fed by one shared request whose page
 * field tracks the page last asked for. onCreate and onRestart load page 1, onRefresh resets to
 * page 1, and onLoadMore steps the page until it matches the count getPage derives from the last
 * response. Each success appends the page's items to lists, clearing them first for page 1 once an
 * adapter exists. The adapter and loading listener are attached on the first success, so load-more
 * cannot run before bean is set.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.MySalesAdapter;
import com.lc.msluxury.bean.MySalesBean;
import com.lc.msluxury.conn.MySaleAsyGet;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class MySalesActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.my_sales_list)
    XRecyclerView mySalesList;

    /**
     * Built with the user id and page 1; the page field is then moved by onRefresh, onLoadMore,
     * onRestart and onFail.
     */
    MySaleAsyGet mySaleAsyGet=new MySaleAsyGet(getUID(),1, new AsyCallBack<MySalesBean>() {
        @Override
        public void onSuccess(String toast, int type, MySalesBean mySalesBean) throws Exception {
            // The very first answer finds no adapter and nothing to clear.
            if (mySaleAsyGet.page==1&&adapter!=null){
                lists.clear();
            }
            bean=mySalesBean;
            lists.addAll(bean.getData().getData());
            if (adapter==null){
                adapter=new MySalesAdapter(activity,lists);
                mySalesList.setAdapter(adapter);
                mySalesList.setLayoutManager(new LinearLayoutManager(activity));
                mySalesList.setLoadingListener(MySalesActivity.this);
            }else {
                adapter.notifyDataSetChanged();
            }
            // Stops the refresh or load-more spinner, whichever started this request.
            mySalesList.refreshComplete();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed later page is asked for again by the next load-more.
            if (mySaleAsyGet.page > 1) {
                mySaleAsyGet.page--;
            }
            mySalesList.refreshComplete();
            showToast(toast);
        }
    });
    List<MySalesBean.DataBeanX.DataBean> lists=new ArrayList<>();
    MySalesAdapter adapter;
    MySalesBean bean;


    @Override
    public void onRefresh() {
        mySaleAsyGet.page=1;
        mySaleAsyGet.execute(this);
    }

    @Override
    public void onLoadMore() {
        int page=getPage(bean.getData().getTotal(),bean.getData().getPer_page());
        // On the last page no request is sent, so the spinner is stopped here.
        if (page==mySaleAsyGet.page){
            mySalesList.refreshComplete();
        }else {
            mySaleAsyGet.page++;
            mySaleAsyGet.execute(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sales);
        ButterKnife.bind(this);
        initTitle(titleView,"我的售卖");

        mySaleAsyGet.execute(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1, which replaces the list.
        mySaleAsyGet.page=1;
        mySaleAsyGet.execute(this);
    }
}
