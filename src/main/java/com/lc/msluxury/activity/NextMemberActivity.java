/*
 * Shows a user's lower-level members in two tabs, each a pull-to-refresh, load-more list inside a
 * ViewPager under a MagicIndicator strip. Every load goes through one shared request whose type
 * follows the tab and whose page follows refresh and load-more. Each send takes the next number in
 * sent and the callbacks ignore any answer whose number is not the latest, while pull chooses
 * between appending to the current adapter and building a new one for the current tab's list.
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
import com.lc.msluxury.adapter.MemberAdapter;
import com.lc.msluxury.adapter.ViewPagerAdapter;
import com.lc.msluxury.bean.MemberBean;
import com.lc.msluxury.conn.IntegralMemberAsyGet;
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

public class NextMemberActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * One title per tab; its size fixes how many pages and lists initView builds.
     */
    private List<String> titleList;
    private List<View> viewList;
    /**
     * Indexed like the tabs, so currentType picks the list that answers are shown in.
     */
    private List<XRecyclerView> recyclerViewList;
    private int currentType = 0;
    /**
     * Set by onLoadMore and cleared by tab switches and refreshes; tells onSuccess to append and
     * onFail to step the page back.
     */
    private boolean pull=false;

    /**
     * A single adapter serves whichever tab loaded last; each answer that is not a load-more
     * replaces it.
     */
    private MemberAdapter adapter;
    /**
     * Data of the last accepted answer; onLoadMore reads its total and per-page.
     */
    private MemberBean.DataBeanX beanX;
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
     * Starts with an empty type and page 1; onScrollChange, onRefresh and onLoadMore set both
     * before each send.
     */
    private IntegralMemberAsyGet memberAsyGet = new IntegralMemberAsyGet(getUID(), "", 1, new AsyCallBack<MemberBean>() {
        @Override
        public void onStart(int type) throws Exception {
            // Paired with onEnd, so pending returns to 0 once every sent request has finished.
            pending++;
        }

        @Override
        public void onSuccess(String toast, int type, MemberBean memberBean) throws Exception {
            // For example, a tab switch while request 2 is out sends request 3, so sent is 3 and
            // the late answer to request 2 is dropped here.
            if (type != sent) {
                return;
            }
            beanX = memberBean.getData();
            if (pull){
                // Load-more hands the new page to the current adapter's addItem.
                adapter.addItem(beanX.getData());
            }else {
                if (adapter!=null){
                    // The old adapter, possibly attached to the other tab's list, is cleared
                    // before a new one takes its place.
                    adapter.clear();
                }
                adapter = new MemberAdapter(activity, beanX.getData());
                // The answer lands in the list of the tab current when it arrives, which the sent
                // check keeps equal to the tab it was asked for.
                recyclerViewList.get(currentType).setAdapter(adapter);
            }
            recyclerViewList.get(currentType).refreshComplete();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            if (type != sent) {
                return;
            }
            // A failed further page is asked for again by the next load-more.
            if (pull) {
                memberAsyGet.page = memberAsyGet.page - 1;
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
        setContentView(R.layout.activity_next_member);
        ButterKnife.bind(this);
        initTitle(titleView, "下级会员");

        // Without the num1 extra no tabs or lists are built and no request is ever sent.
        if (getIntent().hasExtra("num1")) {
            titleList = new ArrayList<>();
            titleList.add("一级(" + getIntent().getStringExtra("num1") + ")");
            titleList.add("二级(" + getIntent().getStringExtra("num2") + ")");
            initView();
        }
    }

    private void initView() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setRightPadding(20);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(26));
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff8e01"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager fires onPageSelected, which loads the tab; tapping the
                        // tab already shown changes no page and sends nothing.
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
                indicator.setLineHeight(2);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        viewList = new ArrayList<>();
        recyclerViewList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            // Each page comes from viewpager_list, scaled by loadView, with its list under the
            // order_list id.
            View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) getLayoutInflater().inflate(R.layout.viewpager_list, null));
            final XRecyclerView xr = (XRecyclerView) view.findViewById(R.id.order_list);
            xr.setLayoutManager(new LinearLayoutManager(this));
            // All lists share this activity as listener, so refresh and load-more act on
            // currentType rather than on the list that fired.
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
                onScrollChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The pager reports no selection for its starting page, so the first tab is loaded here
        // directly.
        onScrollChange(currentType);
    }

    /**
     * Switching tab starts that tab over at page 1 as a fresh load, not a load-more.
     */
    private void onScrollChange(int position) {
        currentType = position;
        pull = false;

        // Tab 0 maps to type "1" and tab 1 to "2"; with two titles no other index reaches here.
        switch (currentType) {
            case 0:
                memberAsyGet.type = "1";
                break;
            case 1:
                memberAsyGet.type = "2";
                break;
        }
        memberAsyGet.page = 1;
        // sent is raised before the send so this request's number equals sent when its answer is
        // checked.
        memberAsyGet.execute(this, true, ++sent);

    }

    @Override
    public void onRefresh() {
        pull = false;
        switch (currentType) {
            case 0:
                memberAsyGet.type = "1";
                break;
            case 1:
                memberAsyGet.type = "2";
                break;
        }
        memberAsyGet.page = 1;
        memberAsyGet.execute(this, true, ++sent);
    }

    @Override
    public void onLoadMore() {
        // Set even when no request goes out; the next tab switch or refresh clears it.
        pull=true;
        switch (currentType) {
            case 0:
                // For example, if getPage gives 3 and the page is 2, page 3 is sent; the next
                // load-more finds them equal and sends nothing.
                int page = getPage(beanX.getTotal(), beanX.getPer_page());
                if (page != memberAsyGet.page) {
                    memberAsyGet.page = memberAsyGet.page+1;
                    memberAsyGet.type = "1";
                    memberAsyGet.execute(activity, true, ++sent);
                }
                break;
            case 1:
                page = getPage(beanX.getTotal(), beanX.getPer_page());
                if (page != memberAsyGet.page) {
                    memberAsyGet.page =memberAsyGet.page+1;
                    memberAsyGet.type = "2";
                    memberAsyGet.execute(activity, true, ++sent);
                }
                break;
        }
        // The spinner stops here only when no request is under way; a sent request stops it when
        // it ends.
        if (pending == 0) {
            recyclerViewList.get(currentType).refreshComplete();
        }
    }
}
