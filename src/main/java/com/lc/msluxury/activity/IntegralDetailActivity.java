/*
 * Shows the points detail as three tabs (all, income, expense), each a pull-to-refresh list in a
 * ViewPager, with a MagicIndicator tab strip on top. A tab change, a pull-down and a pull-up all
 * reuse the single detailAsyGet request. Each one sets the request's state from currentType (0 →
 * "", 1 → "1", 2 → "2"), resets or advances its page, and executes it with a fresh sequence
 * number. The shared callback accepts only the latest request's answer, and either replaces the
 * adapter of the list at currentType or appends a page to it. initView uses viewPager and
 * magicIndicator, so it must run after ButterKnife.bind, and it ends by loading the first tab.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.IntegralAdapter;
import com.lc.msluxury.adapter.ViewPagerAdapter;
import com.lc.msluxury.bean.IntegralDetailBean;
import com.lc.msluxury.conn.IntegralDetailAsyGet;
import com.lc.msluxury.view.TitleView;
import com.wjl.xlibrary.magicindicator.MagicIndicator;
import com.wjl.xlibrary.magicindicator.ViewPagerHelper;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:积分明细页面
 */
public class IntegralDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Set by the latest accepted first-page answer; a later load-more answer appends to this
     * adapter instead of creating a new one.
     */
    IntegralAdapter integralAdapter;  //适配器
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    private List<String> titleList = new ArrayList<>();        //标签管理
    /**
     * initView builds one entry per title, so index i of titleList, viewList and recyclerViewList
     * all belong to the same tab.
     */
    private List<View> viewList;              //viewpager页卡集合
    private List<XRecyclerView> recyclerViewList;          //xrecyclerview管理集合
    /**
     * Index of the shown tab, read by every callback to choose which list to fill or stop.
     */
    private int currentType = 0;      //当前显示的
    /**
     * Data of the latest accepted answer; onLoadMore reads its total and per_page to find the page
     * count.
     */
    IntegralDetailBean.DataBeanX beanX;
    /**
     * True while the latest request is a load-more, so onSuccess appends and onFail steps the page
     * back; a refresh or tab change sets it to false.
     */
    private boolean pull = false;
    /**
     * Requests sent and not yet ended.
     */
    private int pending = 0;
    /**
     * Requests sent so far; each gets its number as type, and only the answer to the last one
     * counts, in whatever order the answers come (an earlier tab's or page's answer is dropped).
     */
    private int sent = 0;
    /**
     * A single request object serves every tab: its state and page fields are overwritten before
     * each execute, while an earlier tab's request may still be in flight.
     */
    IntegralDetailAsyGet detailAsyGet = new IntegralDetailAsyGet(getUID(), "", 1, new AsyCallBack<IntegralDetailBean>() {
        @Override
        public void onStart(int type) throws Exception {
            pending++;
        }

        @Override
        public void onSuccess(String toast, int type, IntegralDetailBean bean) throws Exception {
            // A response overtaken by a later request is dropped, so the latest goes to the list at
            // currentType.
            if (type != sent) {
                return;
            }
            beanX=bean.getData();
            if (pull) {     //上拉获取
                // The further page is added to the adapter already on the list.
                integralAdapter.addItem(beanX.getData());
            } else {           //首次或下拉获取
                if (integralAdapter != null) {
                    // The old adapter is null before the first answer, so it is emptied only when
                    // it exists.
                    integralAdapter.clear();
                }

                integralAdapter = new IntegralAdapter(activity,beanX.getData());
                // The new adapter goes on the list of the tab now shown, not on the list that
                // asked.
                recyclerViewList.get(currentType).setAdapter(integralAdapter);
               }
            // Stops the pull-down or load-more indicator on the current list.
            recyclerViewList.get(currentType).refreshComplete();        //停止刷新
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            if (type != sent) {
                return;
            }
            // A failed further page is asked for again by the next load-more.
            if (pull) {
                // Undoes the increment made in onLoadMore, so page again names the last page that
                // loaded.
                detailAsyGet.page = detailAsyGet.page - 1;
            }
            recyclerViewList.get(currentType).refreshComplete();
            showToast(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            pending--;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_int_detail);
        ButterKnife.bind(this);
        initTitle(titleView, "积分明细");
        initView();
    }

    private void initView() {
        titleList.add("全部");
        titleList.add("收入");
        titleList.add("支出");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setRightPadding(20);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titleList, so tabs stay in step with the pages built from
                // the same list.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                // The base size 26 passes through the screen-scale helper and is applied in
                // pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(26));
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff8e01"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab is recorded before paging; when the page changes, onPageSelected
                        // then calls onScrollChange to load it.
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
                indicator.setColors(Color.parseColor("#ff8e01"));
                indicator.setLineHeight(2.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        viewList = new ArrayList<>();
        recyclerViewList = new ArrayList<>();

        for (int i = 0; i < titleList.size(); i++) {
            // Each tab gets its own inflated page, passed through the scale helper before its list
            // is looked up.
            View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) getLayoutInflater().inflate(R.layout.viewpager_list, null));
            XRecyclerView xr = (XRecyclerView) view.findViewById(R.id.order_list);
            xr.setLayoutManager(new LinearLayoutManager(this));
            // All three lists share this activity as their loading listener, so onRefresh and
            // onLoadMore act on currentType, whichever list fired.
            xr.setLoadingListener(this);
            recyclerViewList.add(xr);
            viewList.add(view);
        }

        viewPager.setAdapter(new ViewPagerAdapter(viewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Landing on a new page, by swipe or tab click, reloads that tab from page 1.
                onScrollChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Ties the indicator to the pager so swiping moves the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The page listener was added after the adapter, so the first page gets no onPageSelected
        // call and is loaded here.
        onScrollChange(currentType);
    }


    /**
     * Starts a first-page load of the tab at position. For example, position 2 sends state "2",
     * page 1 and the next sequence number, so any answer still out for the previous tab is
     * dropped.
     */
    private void onScrollChange(int position) {
        currentType = position;
        pull = false;
        // A position outside 0–2 leaves state as it was.
        switch (currentType) {
            case 0:
                detailAsyGet.state="";
                break;
            case 1:
                detailAsyGet.state="1";
                break;
            case 2:
                detailAsyGet.state="2";
                break;
        }

        detailAsyGet.page = 1;
        // Raising sent before execute makes this the only request whose answer is accepted.
        detailAsyGet.execute(IntegralDetailActivity.this, true, ++sent);
    }


    @Override
    public void onRefresh() {
        pull = false;
        switch (currentType) {
            case 0:
                detailAsyGet.state="";
                break;
            case 1:
                detailAsyGet.state="1";
                break;
            case 2:
                detailAsyGet.state="2";
                break;
        }
        detailAsyGet.page = 1;
        detailAsyGet.execute(IntegralDetailActivity.this, true, ++sent);
    }

    @Override
    public void onLoadMore() {
        pull = true;
        switch (currentType) {
            case 0:
                // The page count comes from total and per_page of the latest accepted answer.
                int page = getPage(beanX.getTotal(), beanX.getPer_page());  //一共多少条，一共多少页
                //加载更多页码不超过总页数
                if (page != detailAsyGet.page) {
                    detailAsyGet.page = detailAsyGet.page + 1;
                    detailAsyGet.state="";
                    detailAsyGet.execute(activity, true, ++sent);
                }
                break;
            case 1:
                int page1 = getPage(beanX.getTotal(), beanX.getPer_page());  //一共多少条，一共多少页
                //加载更多页码不超过总页数
                if (page1 != detailAsyGet.page) {
                    detailAsyGet.page = detailAsyGet.page + 1;
                    detailAsyGet.state="1";
                    detailAsyGet.execute(activity, true, ++sent);
                }
                break;
            case 2:
                int page2 = getPage(beanX.getTotal(), beanX.getPer_page());  //一共多少条，一共多少页
                //加载更多页码不超过总页数
                if (page2 != detailAsyGet.page) {
                    detailAsyGet.page = detailAsyGet.page + 1;
                    detailAsyGet.state="2";
                    detailAsyGet.execute(activity, true, ++sent);
                }
                break;
        }
        // Clears the load-more footer when no request is under way (no further page); a sent
        // request clears it when it ends.
        if (pending == 0) {
            recyclerViewList.get(currentType).refreshComplete();
        }
    }
}
