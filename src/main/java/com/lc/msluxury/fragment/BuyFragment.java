/*
 * Shows goods by category as swipeable tabs. Creating the view fetches the category list; when it
 * arrives, initView builds one indicator title and one page with a refreshable list per category,
 * kept in parallel lists indexed by tab. A tab's goods load through the one shared BuyListAsyGet
 * the first time the tab is shown, and a pull-down reloads the current tab. The tab index travels
 * as the request type, so each result and spinner stop reaches the right page. A tab asked for
 * before the pager exists waits in fromHomeType until initView runs.
 */
package com.lc.msluxury.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.BuyAdapter;
import com.lc.msluxury.adapter.ViewPagerAdapter;
import com.lc.msluxury.bean.GoodsCategoryBean;
import com.lc.msluxury.bean.MyBuyBean;
import com.lc.msluxury.conn.BuyListAsyGet;
import com.lc.msluxury.conn.GoodsCategoryAsyGet;
import com.wjl.xlibrary.magicindicator.MagicIndicator;
import com.wjl.xlibrary.magicindicator.ViewPagerHelper;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.wjl.xlibrary.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.wjl.xlibrary.utils.UIUtil;
import com.fenrilio.helper.fragment.AppFragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class BuyFragment extends AppFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Index of the selected tab, used in mTitleDataList and in the three view lists; initView does
     * not reset it, so it carries over when the view is rebuilt.
     */
    private int currentType = 0;
    /**
     * Tab asked for through setCurrentItem, or -1 when none is pending; initView applies it and
     * then sets it back to -1.
     */
    private int fromHomeType = -1;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Categories from the last category reply; once initView has run, position i here matches
     * position i in viewList, recyclerViewList and swipeRefreshLayoutList.
     */
    private List<GoodsCategoryBean.DataBean> mTitleDataList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    private List<RecyclerView> recyclerViewList = new ArrayList<>();
    private List<SwipeRefreshLayout> swipeRefreshLayoutList = new ArrayList<>();
    /**
     * The category request is started from onCreateView, and its success callback is the only
     * place that calls initView.
     */
    private GoodsCategoryAsyGet goodsCategoryAsyGet = new GoodsCategoryAsyGet(new AsyCallBack<GoodsCategoryBean>() {
        @Override
        public void onSuccess(String toast, int type, GoodsCategoryBean goodsCategoryBean) throws Exception {
            // A view made again loads the categories again, so the lists start anew.
            mTitleDataList.clear();
            for (int i = 0; i < goodsCategoryBean.getData().size(); i++) {
                mTitleDataList.add(goodsCategoryBean.getData().get(i));
            }
            initView();
        }
    });
    /**
     * One shared request serves every tab. category_id is set just before each execute, and the
     * tab is handed to the callbacks as type.
     */
    private BuyListAsyGet buyListAsyGet = new BuyListAsyGet("", new AsyCallBack<MyBuyBean>() {
        @Override
        public void onSuccess(String toast, int type, MyBuyBean myBuyBean) throws Exception {
            // The result goes to the tab that asked for it, whichever tab is current now.
            BuyAdapter buyAdapter = new BuyAdapter(getActivity(), myBuyBean.getHot(), myBuyBean.getData(),mTitleDataList.get(type).getCate_id());
            recyclerViewList.get(type).setAdapter(buyAdapter);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // After a failed load no adapter is set, so a tab that failed on its first load has a
            // null adapter and onScrollChange retries it on the next visit.
            UtilToast.show(getActivity(), toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // This ends that tab's pull-to-refresh spinner started by onRefresh, on success or
            // failure.
            swipeRefreshLayoutList.get(type).setRefreshing(false);
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_buy, container, false);
        ButterKnife.bind(this, view);

        // This request runs each time the view is created, and the pager stays empty until its
        // reply reaches initView.
        goodsCategoryAsyGet.execute(getActivity());
        return view;
    }

    /**
     * The index is stored either way and is applied at once only if the pager is bound; initView
     * applies the stored value when the categories arrive.
     */
    public void setCurrentItem(int type) {
        fromHomeType = type;
        if (viewPager != null) {
            viewPager.setCurrentItem(fromHomeType);
        }
    }

    private void initView() {
        // Builds the tab strip in adjust mode, with one colour-fading title per category and a
        // line indicator in the selected colour.
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mTitleDataList, so titles, pages and lists all have the same
                // length.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index).getCate_name());
                // The unit is TypedValue.COMPLEX_UNIT_PX, so the scaled value is in
                // pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(26));
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#5b4e9d"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap records the tab and moves the pager; if the page changes, the
                        // pager's listener then loads the tab when needed.
                        currentType = index;
                        viewPager.setCurrentItem(currentType);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                indicator.setColors(Color.parseColor("#5b4e9d"));
                indicator.setLineHeight(3);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // dip2px converts 15 dp to pixels for this screen's density.
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 15));


        // Clearing first makes a rebuilt view start empty, so its indexes match the new category
        // list.
        viewList.clear();
        recyclerViewList.clear();
        swipeRefreshLayoutList.clear();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            // Each page is inflated without a parent and passed through the screen scaler before
            // its views are looked up.
            ViewGroup v = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.viewpager_buy, null);
            View view = ScaleScreenHelperFactory.getInstance().loadView(v);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_rec);
            swipeRefreshLayout.setColorSchemeResources(R.color.subject_text_color);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.buy_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Every page shares this fragment as its refresh listener, so onRefresh knows the tab
            // only through currentType.
            swipeRefreshLayout.setOnRefreshListener(this);
            recyclerViewList.add(recyclerView);
            swipeRefreshLayoutList.add(swipeRefreshLayout);
            viewList.add(view);
        }
        viewPager.setAdapter(new ViewPagerAdapter(viewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and title taps both arrive here, which updates currentType and may start
                // a load.
                onScrollChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Links the indicator and the pager so that scrolling one moves the other.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // A pending tab from setCurrentItem overrides the default and is consumed, so it is
        // applied only once.
        if (fromHomeType != -1) {
            viewPager.setCurrentItem(fromHomeType);
            fromHomeType = -1;
        }
        // Loads the visible tab; for example, with no pending tab and currentType 0, the first
        // category's list is fetched.
        onScrollChange(currentType);
    }

    /**
     * Loads a tab's goods only on its first visit, because a non-null adapter means the list is
     * already filled. Example: the first visit to tab 2 sets category_id to the cate_id at index 2
     * and runs the request with type 2, and onSuccess then fills recyclerViewList entry 2. Later
     * visits to tab 2 send nothing.
     */
    public void onScrollChange(int position) {
        currentType = position;
        if (recyclerViewList.get(currentType).getAdapter() == null) {
            buyListAsyGet.category_id = mTitleDataList.get(currentType).getCate_id();
            buyListAsyGet.execute(getActivity(), true, currentType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets magicIndicator and viewPager to null, which is why setCurrentItem checks the
        // pager for null.
        ButterKnife.unbind(this);
    }

    /**
     * Reloads the current tab whether or not it already has a list, and the new adapter replaces
     * the old one; unlike onScrollChange, it passes false as the second execute argument.
     */
    @Override
    public void onRefresh() {
        buyListAsyGet.category_id = mTitleDataList.get(currentType).getCate_id();
        buyListAsyGet.execute(getActivity(), false, currentType);
    }
}
