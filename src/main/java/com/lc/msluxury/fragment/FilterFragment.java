/*
 * Filter panel for GoodsListActivity. It reads a ScreenBean from its arguments and shows the
 * bean's data, brand and price lists through a ScreenAdapter. Confirm passes the chosen price,
 * items and brand to the activity's doScreen and then clears the choices. Reset only clears the
 * choices, and back is forwarded to the activity's onBackPressed.
 */
package com.lc.msluxury.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.activity.GoodsListActivity;
import com.lc.msluxury.adapter.ScreenAdapter;
import com.lc.msluxury.bean.ScreenBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class FilterFragment extends Fragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.btn_reset)
    Button btnReset;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.back)
    LinearLayout back;
    ScreenAdapter adapter;
    GoodsListActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and passed through the screen scaler before the
        // fields are bound.
        View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) inflater.inflate(R.layout.fragment_patrol_filter, null));
        ButterKnife.bind(this, view);
        // The arguments must hold a Serializable ScreenBean under the key "bean", because the
        // adapter is built from its lists.
        final ScreenBean bean = (ScreenBean) getArguments().getSerializable("bean");
        adapter= new ScreenAdapter(getActivity(), bean.getData(),bean.getBrand(),bean.getPriceBeanList());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The host activity must be a GoodsListActivity; any other host makes this cast throw
        // ClassCastException.
        activity= (GoodsListActivity) getActivity();
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_reset, R.id.btn_confirm, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                activity.onBackPressed();
                break;
            case R.id.btn_reset:
                adapter.reset();
                break;
            case R.id.btn_confirm:
                // The three getters are read before adapter.reset() runs, so doScreen gets the
                // user's picks and the panel then starts cleared.
                activity.doScreen(adapter.getPriceChosen(),adapter.getChosen(),adapter.getBrandChosen());
                adapter.reset();
                break;

        }

    }
}
