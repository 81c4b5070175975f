/*
 * Shows the list of financing services. onCreate binds the views and sets the title, then initData
 * fetches the services with FinancialGetAsyGet. The RecyclerView receives its layout manager and a
 * SellAdapter02 only once that request succeeds.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.SellAdapter02;
import com.lc.msluxury.bean.SellGuideBean;
import com.lc.msluxury.conn.FinancialGetAsyGet;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

// 金融 --> 服务列表
public class FinancialServiceActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.service_list)
    RecyclerView serviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial);
        ButterKnife.bind(this);
        initTitle(titleView, "金融服务");
        initData();
    }

    /**
     * The list stays empty until the request returns; only the success callback is handled here.
     */
    private void initData() {
        new FinancialGetAsyGet(new AsyCallBack<SellGuideBean>() {
            @Override
            public void onSuccess(String toast, int type, SellGuideBean sellGuideBean) throws Exception {
                super.onSuccess(toast, type, sellGuideBean);
                SellAdapter02 adapter = new SellAdapter02(activity,sellGuideBean);
                // The layout manager and adapter are set together inside the callback, so the
                // RecyclerView gets both only once the data has arrived.
                serviceList.setLayoutManager(new LinearLayoutManager(FinancialServiceActivity.this));
                serviceList.setAdapter(adapter);
            }
        }).execute(activity);
    }
}
