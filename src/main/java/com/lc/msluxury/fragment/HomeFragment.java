/*
 * Shows the home screen: a location label that opens a city picker, a search entry, and a
 * pull-to-refresh list filled by one index request. onCreateView finds the views and then starts
 * the request. On success the callback swaps in a new HomeAdapter, and on failure it shows the
 * returned message. After every request it wires refresh back to the same request and clears the
 * indicator. The label starts from BaseApplication's city and changes to whatever city the picker
 * returns under request code 1.
 */
package com.lc.msluxury.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.msluxury.BaseApplication;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.CityActivity;
import com.lc.msluxury.activity.SearchResultActivity;
import com.lc.msluxury.adapter.HomeAdapter;
import com.lc.msluxury.bean.HomeBean;
import com.lc.msluxury.conn.IndexGetAsyGet;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;
import com.fenrilio.helper.fragment.AppFragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class HomeFragment extends AppFragment implements View.OnClickListener {

    private ImageView locationArrow;
    private TextView location;
    private TextView search;
    private XRecyclerView homeRecycler;
    private HomeAdapter homeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        // initView runs first, so homeRecycler is assigned before any callback of this request
        // touches it.
        indexGetAsyGet.execute(getActivity());
        return view;
    }

    private void initView(View rootView) {
        locationArrow = (ImageView) rootView.findViewById(R.id.location_arrow);
        locationArrow.setOnClickListener(this);

        location = (TextView) rootView.findViewById(R.id.location);
        location.setOnClickListener(this);

        search = (TextView) rootView.findViewById(R.id.search);
        search.setOnClickListener(this);

        homeRecycler = (XRecyclerView) rootView.findViewById(R.id.home_recycler);

        // The initial label comes from the application-wide city name; a later pick only changes
        // this label.
        location.setText(BaseApplication.getCityName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_arrow:
            case R.id.location:
                // Both the arrow and the label open the picker with request code 1, which
                // onActivityResult matches.
                startActivityForResult(new Intent(getActivity(),CityActivity.class),1);
                break;
            case R.id.search:
                startVerifyActivity(SearchResultActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any return carrying a non-null "city" extra sets the label,
        // while a null intent or a missing extra leaves it unchanged.
        if (requestCode == 1 && data != null && data.getStringExtra("city") != null) {
            location.setText(data.getStringExtra("city"));
        }
    }

    /**
     * Built once with the fragment, so every execute, initial or from refresh, reports to these
     * same callbacks.
     */
    IndexGetAsyGet indexGetAsyGet = new IndexGetAsyGet(new AsyCallBack<HomeBean>() {
        @Override
        public void onSuccess(String toast, int type, HomeBean homeBean) throws Exception {
            // Each successful load, including a pull-to-refresh, builds a new adapter and
            // re-attaches the layout manager.
            homeAdapter =new HomeAdapter(getActivity(),homeBean);
            homeRecycler.setAdapter(homeAdapter);
            homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        // Every load, failed or not, sets the listener and ends the refresh indicator, so a pull
        // can load again.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Replaces any earlier listener; because it is attached here, no listener exists until
            // the first request finishes.
            homeRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Refresh reissues the same index request; onEnd then ends the refresh
                    // indicator.
                    indexGetAsyGet.execute(getActivity());
                }

                @Override
                public void onLoadMore() {
                    // Load-more is disabled below; if it fires anyway, it just ends the indicator
                    // without fetching.
                    homeRecycler.refreshComplete();
                }
            });
            homeRecycler.setLoadingMoreEnabled(false);
            homeRecycler.refreshComplete();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Shows the failure message passed by the request; the list keeps whatever adapter it
            // had before.
            UtilToast.show(getActivity(), toast);
        }
    });

}
