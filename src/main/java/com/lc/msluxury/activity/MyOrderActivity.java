/*
 * Lists the user's orders under five status tabs, and each tab is a pager page with its own
 * pull-to-refresh list. initView builds the tab titles, the indicator and one list page per title,
 * then loads tab 0 through onScrollChange, which page changes also call. A single MyOrderGetAsyGet
 * serves every tab: onScrollChange, onRefresh and onLoadMore set its state and page before each
 * execute. Its callbacks use currentType to pick the list and pull to choose between replacing the
 * adapter and appending to it. Because these fields are shared, a reply always updates whichever
 * tab is current when it arrives.
 */
package com.lc.msluxury.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.OrderAdapter;
import com.lc.msluxury.adapter.ViewPagerAdapter;
import com.lc.msluxury.bean.OredrBean;
import com.lc.msluxury.conn.MyOrderGetAsyGet;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.magicindicator.MagicIndicator;
import com.wjl.xlibrary.magicindicator.ViewPagerHelper;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.wjl.xlibrary.utils.UIUtil;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */

public class MyOrderActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Pages for the ViewPager, kept in the same order as mTitleDataList and recyclerViewList so
     * one index names the same tab in all three.
     */
    private List<View> viewList;

    private List<String> mTitleDataList = new ArrayList<>();

    private List<XRecyclerView> recyclerViewList;

    /**
     * Index of the selected tab; the callbacks and onLoadMore read it to choose the list and the
     * state code.
     */
    private int currentType = 0;

    /**
     * Only one adapter exists at a time. Each first-page load clears the old one and sets a new
     * one on the current tab's list, while load-more appends to it.
     */
    OrderAdapter orderAdapter;
    /**
     * Data of the latest successful response; onLoadMore reads its total and per_page to find the
     * page count.
     */
    OredrBean.DataBeanX beanX;

    /**
     * Starts with state "" and page 1; both are overwritten before each execute.
     */
    private MyOrderGetAsyGet myOrderGetAsyGet = new MyOrderGetAsyGet(getUID(), "", 1, new AsyCallBack<OredrBean>() {
        @Override
        public void onSuccess(String toast, int type, OredrBean oredrBean) throws Exception {
            beanX = oredrBean.getData();
            // pull is false for page-1 loads, from a tab change or a refresh, and true for
            // load-more.
            if (!pull) {
                if (orderAdapter != null) {
                    orderAdapter.clear();
                }
                orderAdapter = new OrderAdapter(activity, beanX.getData());
                recyclerViewList.get(currentType).setAdapter(orderAdapter);
            } else {
                orderAdapter.addItem(beanX.getData());
            }
            // Stops the list's header or footer indicator after either kind of load.
            recyclerViewList.get(currentType).refreshComplete();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed later page is asked for again by the next load-more.
            if (myOrderGetAsyGet.page > 1) {
                myOrderGetAsyGet.page -= 1;
            }
            recyclerViewList.get(currentType).refreshComplete();
            showToast(toast);
        }
    });

    /**
     * Set before each execute and read when the response arrives, to decide between replacing and
     * appending.
     */
    private boolean pull = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);
        initTitle(titleView, "我的订单");
        initView();
    }

    private void initView() {
        mTitleDataList.add("全部");
        mTitleDataList.add("待付款");
        mTitleDataList.add("待发货");
        mTitleDataList.add("待收货");
        mTitleDataList.add("已完成");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setRightPadding(20);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(26));
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#5b4e9d"));
                // Tapping a title moves the pager; the page-change listener then runs
                // onScrollChange, which reloads that tab.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentType = index;
                        viewPager.setCurrentItem(currentType);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#5b4e9d"));
                indicator.setLineHeight(3);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));

        viewList = new ArrayList<>();
        recyclerViewList = new ArrayList<>();
        // One page per title. Every list reports refresh and load-more to this activity, which
        // acts on currentType rather than on the list that fired.
        for (int i = 0; i < mTitleDataList.size(); i++) {
            View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) getLayoutInflater().inflate(R.layout.viewpager_list, null));
            XRecyclerView orderList = (XRecyclerView) view.findViewById(R.id.order_list);
            orderList.setLayoutManager(new LinearLayoutManager(this));
            orderList.setLoadingListener(this);
            recyclerViewList.add(orderList);
            viewList.add(view);
        }
        viewPager.setAdapter(new ViewPagerAdapter(viewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onScrollChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps the indicator's selection and line in step with the pager's scrolling.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Loads the starting tab, because setting the adapter does not fire onPageSelected for
        // page 0.
        onScrollChange(currentType);
    }

    /**
     * Maps the tab index to the state sent with the request: 0 to "", 1 to "1", 2 to "2", 3 to "3"
     * and 4 to "5". For example, the 已完成 tab sends "5". Resetting page to 1 and pull to false
     * makes onSuccess replace the adapter with the new tab's first page.
     */
    private void onScrollChange(int position) {
        currentType = position;
        pull = false;
        switch (currentType) {
            case 0:
                myOrderGetAsyGet.state = "";
                break;
            case 1:
                myOrderGetAsyGet.state = "1";
                break;
            case 2:
                myOrderGetAsyGet.state = "2";
                break;
            case 3:
                myOrderGetAsyGet.state = "3";
                break;
            case 4:
                myOrderGetAsyGet.state = "5";
                break;
        }
        myOrderGetAsyGet.page = 1;
        myOrderGetAsyGet.execute(this);
    }


    /**
     * Uses the same state mapping as onScrollChange for the current tab, so a pull-down reloads
     * its first page and replaces the adapter.
     */
    @Override
    public void onRefresh() {
        pull = false;
        switch (currentType) {
            case 0:
                myOrderGetAsyGet.state = "";
                break;
            case 1:
                myOrderGetAsyGet.state = "1";
                break;
            case 2:
                myOrderGetAsyGet.state = "2";
                break;
            case 3:
                myOrderGetAsyGet.state = "3";
                break;
            case 4:
                myOrderGetAsyGet.state = "5";
                break;
        }
        myOrderGetAsyGet.page = 1;
        myOrderGetAsyGet.execute(this);
    }

    /**
     * Asks for the next page only while the page count differs from the current page. getPage
     * takes total and per_page from beanX. If it returns 3 while page is 1, page becomes 2 and
     * that page is requested; at page 3 nothing is sent. The cases differ only in the state code.
     */
    @Override
    public void onLoadMore() {
        pull = true;
        switch (currentType) {
            case 0:
                int pagetotal = getPage(beanX.getTotal(), beanX.getPer_page());
                if (pagetotal != myOrderGetAsyGet.page) {
                    myOrderGetAsyGet.page += 1;
                    myOrderGetAsyGet.state = "";
                    myOrderGetAsyGet.execute(activity);
                }
                break;
            case 1:
                pagetotal = getPage(beanX.getTotal(), beanX.getPer_page());
                if (pagetotal != myOrderGetAsyGet.page) {
                    myOrderGetAsyGet.page += 1;
                    myOrderGetAsyGet.state = "1";
                    myOrderGetAsyGet.execute(activity);
                }
                break;
            case 2:
                pagetotal = getPage(beanX.getTotal(), beanX.getPer_page());
                if (pagetotal != myOrderGetAsyGet.page) {
                    myOrderGetAsyGet.page += 1;
                    myOrderGetAsyGet.state = "2";
                    myOrderGetAsyGet.execute(activity);
                }
                break;
            case 3:
                pagetotal = getPage(beanX.getTotal(), beanX.getPer_page());
                if (pagetotal != myOrderGetAsyGet.page) {
                    myOrderGetAsyGet.page += 1;
                    myOrderGetAsyGet.state = "3";
                    myOrderGetAsyGet.execute(activity);
                }
                break;
            case 4:
                pagetotal = getPage(beanX.getTotal(), beanX.getPer_page());
                if (pagetotal != myOrderGetAsyGet.page) {
                    myOrderGetAsyGet.page += 1;
                    myOrderGetAsyGet.state = "5";
                    myOrderGetAsyGet.execute(activity);
                }
                break;
        }
        // Runs right after execute is called, so the footer ends at once whether or not a request
        // was sent; onSuccess or onFail calls it again when the reply arrives.
        recyclerViewList.get(currentType).refreshComplete();
    }
}
