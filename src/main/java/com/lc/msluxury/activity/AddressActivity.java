/*
 * Shows the user's addresses as a pull-to-refresh, paged list and opens the screen for adding one.
 * A single request object is reused for every load: callers set its page field and execute it, and
 * its callback appends the results to the shared beanList. The adapter is created on the first
 * successful load and only notified afterwards. Returning from the add screen with result 101
 * reloads page 1, and leaving through the back key or the title's left item sets result 300.
 */
package com.lc.msluxury.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.AddressAdapter;
import com.lc.msluxury.bean.AddressBean;
import com.lc.msluxury.conn.AddressListAsyGet;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;
import com.fenrilio.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.address_list)
    XRecyclerView addressList;
    @Bind(R.id.add_address)
    Button addAddress;


    private AddressBean addressBean;
    private List<AddressBean.DataBeanX.DataBean> beanList = new ArrayList<>();
    private AddressAdapter addressAdapter;
    /**
     * Built while the activity object is constructed, so the user id is read once, then; refresh,
     * load-more and the add-screen result change its page field in place before executing it
     * again.
     */
    AddressListAsyGet addressListAsyGet = new AddressListAsyGet(getUID(), 1, new AsyCallBack<AddressBean>() {
        @Override
        public void onSuccess(String toast, int type, AddressBean addressBean) throws Exception {

            // A page-1 result replaces the list. The clear is skipped while the adapter is still
            // null, which holds only before the first success, when beanList is still empty.
            if (addressListAsyGet.page == 1) {

                if(addressAdapter!=null)
                {
                    beanList.clear();
                }


            }
            AddressActivity.this.addressBean = addressBean;
            beanList.addAll(AddressActivity.this.addressBean.getData().getData());
            if (addressAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddressActivity.this);
                // The adapter reads type now, after onCreate has settled it, and its own refresh
                // hook reloads page 1 through this same request.
                addressAdapter = new AddressAdapter(AddressActivity.this.type,AddressActivity.this, beanList) {
                    @Override
                    protected void refresh() {
                        addressListAsyGet.page = 1;
                        addressListAsyGet.execute(AddressActivity.this);
                    }
                };
                addressList.setLayoutManager(linearLayoutManager);
                addressList.setAdapter(addressAdapter);
            } else {
                addressAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            showToast(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Ends the list's refresh or load-more indicator after the request completes.
            addressList.refreshComplete();
        }
    });
    /**
     * Stays "1" unless the screen was started with a "type" extra, in which case onCreate sets it
     * to "2"; only the adapter uses it.
     */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initTitle(titleView, "地址管理");
        initListener();
        // Set before the first request so the adapter, built in that request's callback, gets the
        // final value.
        if (getIntent().hasExtra("type")) {
            type = "2";
        }
        addressListAsyGet.execute(this);
    }

    private void initListener() {
        titleView.setOnTitleItemClickListener(new TitleView.OnTitleItemClickListener() {
            @Override
            public void onLeftItemClicked() {
                setResult(300,new Intent());
                finish();
            }

            @Override
            public void onRightItemClicked() {

            }
        });
        addressList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                addressListAsyGet.page = 1;
                addressListAsyGet.execute(AddressActivity.this);
            }

            @Override
            public void onLoadMore() {

                // Page count is total over per_page rounded up, e.g. 25 and 10 give 3; on the last
                // page load-more only stops the indicator, otherwise the next page is fetched and
                // appended.
                int page = getPage(addressBean.getData().getTotal(),addressBean.getData().getPer_page());
                if(page==addressListAsyGet.page)
                {
                    addressList.refreshComplete();
                }else
                {
                    addressListAsyGet.page+=1;
                    addressListAsyGet.execute(AddressActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.add_address)
    public void onClick() {
        startActivityForResult(new Intent(this, AddAddressActivity.class), 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the add screen (request 100) that reports result 101 reloads; other
        // results leave the list as it is.
        if (requestCode == 100&&resultCode==101) {
            addressListAsyGet.page = 1;
            addressListAsyGet.execute(this);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(300,new Intent());
        finish();
    }
}
