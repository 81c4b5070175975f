/*
 * Shows the tracking history for one shipment. onCreate reads the "no" and "nonumber" extras, and
 * initData runs only when "no" is present. initData asks ExpressAsyGet for the record with the
 * current uid. On success the returned data list, plus the getNonumber and getCom values from
 * getXinxi(), feed a new ExpressAdapter shown as a vertical list.
 */
package com.lc.msluxury.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.ExpressAdapter;
import com.lc.msluxury.bean.ExpressBean;
import com.lc.msluxury.conn.ExpressAsyGet;
import com.lc.msluxury.view.TitleView;
import com.fenrilio.helper.http.AsyCallBack;

/**
 * 物流信息
 */

public class ExpressDetailActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.express_list)
    RecyclerView expressList;
    String no = "";
    String nonumber = "";
    ExpressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        ButterKnife.bind(this);
        initTitle(titleView, "物流详情");
        // Without a "no" extra no request is made and the list stays empty.
        if (getIntent().hasExtra("no")) {
            no = getIntent().getStringExtra("no");
            nonumber = getIntent().getStringExtra("nonumber");
            initData();
        }
    }

    private void initData() {
        new ExpressAsyGet(getUID(), nonumber, no, new AsyCallBack<ExpressBean>() {
            @Override
            public void onSuccess(String toast, int type, ExpressBean expressBean) throws Exception {
                // The adapter is built only here, so it stays null until a response succeeds.
                adapter = new ExpressAdapter(activity, expressBean.getData(), expressBean.getXinxi().getNonumber(), expressBean.getXinxi().getCom());
                expressList.setAdapter(adapter);
                expressList.setLayoutManager(new LinearLayoutManager(activity));
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                showToast(toast);
            }
        }).execute(ExpressDetailActivity.this);
    }
}
