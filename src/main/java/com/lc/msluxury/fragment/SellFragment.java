/*
 * Shows a pull-to-refresh list built from a SellGuideBean loaded by one request. onCreateView
 * binds the views and calls initData, which builds the request with its callbacks and runs it
 * once. Later runs come only from the refresh listener that onEnd installs.
 */
package com.lc.msluxury.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.SellAdapter;
import com.lc.msluxury.bean.SellGuideBean;
import com.lc.msluxury.conn.SellGetAsyGet;
import com.fenrilio.helper.fragment.AppFragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class SellFragment extends AppFragment {

    @Bind(R.id.sell_list)
    RecyclerView sellList;
    @Bind(R.id.sell_swipe)
    SwipeRefreshLayout sellSwipe;

    /**
     * Created in initData and reused by every refresh, so all loads report to the same callbacks.
     */
    private SellGetAsyGet sellGetAsyGet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell, container, false);
        // Binding comes before initData because the callbacks write to sellList and sellSwipe.
        ButterKnife.bind(this, view);

        initData();

        return view;
    }

    public void initData() {
        sellGetAsyGet = new SellGetAsyGet(new AsyCallBack<SellGuideBean>() {
            @Override
            public void onSuccess(String toast, int type, SellGuideBean sellGuideBean) throws Exception {
                // Every successful load, including refreshes, makes a new adapter and resets the
                // layout manager.
                SellAdapter sellAdapter = new SellAdapter(getActivity(),sellGuideBean);
                sellList.setLayoutManager(new LinearLayoutManager(getActivity()));
                sellList.setAdapter(sellAdapter);
                // Tells RecyclerView that changes to the adapter's content do not change the
                // list's own size.
                sellList.setHasFixedSize(true);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // Shows the request's message; the previous adapter, if there is one, stays in
                // place.
                UtilToast.show(getActivity(), toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // Every load, failed or not, (re)sets the listener, so a pull can load again.
                sellSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh reruns the same request object; its end clears the spinner.
                        sellGetAsyGet.execute(getActivity());
                    }
                });
                // Success or failure stops the spinner.
                sellSwipe.setRefreshing(false);
            }


        });

        // This is the first load; until it ends no refresh listener exists, so a pull before then
        // starts no request.
        sellGetAsyGet.execute(getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls sellList and sellSwipe after the view is gone.
        ButterKnife.unbind(this);
    }
}
