/*
 * Shows a paged goods list that the user can filter by brand, sex, price order and the drawer's
 * filter screen. A single GoodsListAsyGet request object carries all the filter state in its
 * public fields. Each action changes some of those fields, sets page to 1 and runs the request
 * again, and the shared callback either replaces or extends goodsBeen. The adapter and layout
 * manager are created on the first successful response, so the layout toggle and paging depend on
 * that response having arrived. Brand choices are fetched lazily on the first brand tap and shown
 * in a popup. The filter options are loaded into a FilterFragment inside the right drawer.
 */
package com.lc.msluxury.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.msluxury.R;
import com.lc.msluxury.adapter.GoodsListAdapter;
import com.lc.msluxury.adapter.PopCategoryAdapter;
import com.lc.msluxury.bean.BrandCategoryBean;
import com.lc.msluxury.bean.GoodsBean;
import com.lc.msluxury.bean.ScreenBean;
import com.lc.msluxury.conn.BrandCategoryAsyGet;
import com.lc.msluxury.conn.GoodsListAsyGet;
import com.lc.msluxury.conn.ScreenListAsyGet;
import com.lc.msluxury.fragment.FilterFragment;
import com.lc.msluxury.view.SpaceItemDecoration;
import com.wjl.xlibrary.xrecyclerview.XRecyclerView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.filtrate)
    TextView filtrate;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.drawer_content)
    FrameLayout drawerContent;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.goods_back)
    LinearLayout goodsBack;
    @Bind(R.id.change_list)
    CheckBox changeList;
    @Bind(R.id.brand)
    TextView brand;
    @Bind(R.id.man)
    TextView man;
    @Bind(R.id.women)
    TextView women;
    @Bind(R.id.price_arrow)
    ImageView priceArrow;
    @Bind(R.id.layout_price)
    LinearLayout layoutPrice;
    @Bind(R.id.title_text)
    TextView titleText;

    /**
     * Stays null until the brand list has loaded, and is set back to null when that load fails. A
     * brand tap while it is null fetches the list again instead of showing a popup.
     */
    private PopupWindow categoryPop;//品牌pop
    private GoodsListAdapter adapter;
    /**
     * Created together with the adapter on the first successful load with one column. switchLayout
     * moves its span count between 1 and 2.
     */
    private GridLayoutManager gridLayoutManager;//单列/双列切换
    private String category_id = "";
    private String brand_id = "";
    /**
     * Flips between "4" and "5" on each price tap and is sent as the taxis sort value. The arrow
     * icon starts in step with "4" showing up.
     */
    private String arrow = "4";//价格升降序

    Fragment fragment;
    GoodsBean bean;
    /**
     * Accumulates items across pages. It is cleared only when a page-1 response arrives after the
     * adapter exists, and is otherwise appended to.
     */
    List<GoodsBean.DataBeanX.DataBean> goodsBeen=new ArrayList<>();
    List<BrandCategoryBean.BrandBean>  categoryLists=new ArrayList<>();

    /**
     * Brand-list request, run from onClick with the current category_id.
     */
    BrandCategoryAsyGet brandCate = new BrandCategoryAsyGet("", new AsyCallBack<BrandCategoryBean>(){
        @Override
        public void onSuccess(String toast, int type, BrandCategoryBean brandCategoryBean) throws Exception {
            categoryLists.addAll(brandCategoryBean.getBrand());
            // The popup is built only after the list has arrived, so it never opens empty because
            // of a pending request.
            showCategoryPopupWindow(brand);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            categoryPop = null;
        }
    });


    /**
     * The filter strings start empty and page starts at 1. Fields such as brand_id persist between
     * runs unless an action overwrites them, so switching sex or price order keeps the chosen
     * brand.
     */
    GoodsListAsyGet goodsListAsyGet = new GoodsListAsyGet("", "", getUID(), "", "", "", "",1, new AsyCallBack<GoodsBean>() {

        @Override
        public void onSuccess(String toast, int type, GoodsBean goodsBean) throws Exception {
            // On the very first load the adapter is still null and goodsBeen is already empty, so
            // clearing is needed only for later page-1 reloads. Without it a refilter would append
            // to the old results.
            if(goodsListAsyGet.page==1&&adapter!=null){
                goodsBeen.clear();
            }
            bean=goodsBean;
            goodsBeen.addAll(bean.getData().getData());
            // First response: builds the one-column grid, the 26-spacing decoration and the paging
            // listener. Registering the listener only here means onLoadMore never runs before bean
            // is set.
            if (adapter == null&&gridLayoutManager == null) {
                gridLayoutManager = new GridLayoutManager(GoodsListActivity.this, 1);
                adapter = new GoodsListAdapter(GoodsListActivity.this, goodsBeen,gridLayoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.addItemDecoration(new SpaceItemDecoration(26));
                recyclerView.setLoadingListener(GoodsListActivity.this);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Called on both success and failure, so that the pull-to-refresh or load-more
            // indicator stops in every case.
            recyclerView.refreshComplete();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            // A failed later page is asked for again by the next load-more.
            if (goodsListAsyGet.page > 1) {
                goodsListAsyGet.page -= 1;
            }
            recyclerView.refreshComplete();
            showToast(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initListener() {

        // The checked state b is ignored. Each change flips the span count, so the checkbox and
        // the column count change together.
        changeList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // the layout manager only exists once the first page has loaded
                if (gridLayoutManager == null) {
                    return;
                }
                switchLayout(gridLayoutManager.getSpanCount());
            }
        });

    }

    private void initData() {
        // Both the first goods request and the title depend on the caller passing category_id.
        // Without that extra, no list is loaded here and category_id stays empty for the filter
        // request below.
        if (getIntent().hasExtra("category_id")) {
            category_id = getIntent().getStringExtra("category_id");
            brand_id = getIntent().getStringExtra("brand_id");
            goodsListAsyGet.category_id = category_id;
            goodsListAsyGet.brand_id = brand_id;
            goodsListAsyGet.execute(this);
            titleText.setText(getIntent().getStringExtra("brand_title"));
        }

        ScreenListAsyGet screenList = new ScreenListAsyGet(category_id, new AsyCallBack<ScreenBean>() {
            @Override
            public void onSuccess(String toast, int type, ScreenBean bean) throws Exception {
                // The price ranges are added on the client before the bean goes to the fragment,
                // so FilterFragment gets the server's options plus these six fixed ranges.
                bean.setPriceBeanList(initList());
                fragment = new FilterFragment();
                FragmentManager fragmentManager = getFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                fragment.setArguments(bundle);
                // Replaces whatever fragment occupies drawer_content, so a second successful load
                // would not stack a second filter screen.
                fragmentManager .beginTransaction().replace(R.id.drawer_content, fragment).commit();
            }
        });
        screenList.execute(this);
    }

    /**
     * Builds six price choices, each a display label with a comma-separated pair of bounds, in
     * rising order. The last entry is "150000,0".
     */
    private List<ScreenBean.PriceBean> initList() {
        List<ScreenBean.PriceBean> priceList = new ArrayList<>();
        priceList.add(new ScreenBean.PriceBean("5千以下","0,5000"));
        priceList.add(new ScreenBean.PriceBean("5千-1万","5000,10000"));
        priceList.add(new ScreenBean.PriceBean("1万-2万","10000,20000"));
        priceList.add(new ScreenBean.PriceBean("2万-5万","20000,50000"));
        priceList.add(new ScreenBean.PriceBean("5万-15万","50000,150000"));
        priceList.add(new ScreenBean.PriceBean("15万以上","150000,0"));
        return priceList;
    }

    /**
     * Only spans 1 and 2 are handled. Any other value leaves the span unchanged but still triggers
     * the rebind below.
     */
    private void switchLayout(int spanCount) {
        switch (spanCount) {
            case 1:
                gridLayoutManager.setSpanCount(2);
                break;
            case 2:
                gridLayoutManager.setSpanCount(1);
                break;
        }
        // Rebinds every row, so items can redraw for the new column count.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    /**
     * Each call builds a new popup over categoryLists. The popup is focusable, so taps outside it
     * or the back key are handled by the popup rather than the list beneath.
     */
    public void showCategoryPopupWindow(TextView textView) {

        final View view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) getLayoutInflater().inflate(R.layout.popwindow_list_item, null));
        categoryPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        categoryPop.setBackgroundDrawable(new ColorDrawable());
        categoryPop.setOutsideTouchable(false);
        categoryPop.setTouchable(true);
        categoryPop.setFocusable(true);

        ListView listView = (ListView) view.findViewById(R.id.pop_list);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setSelector(getResources().getDrawable(R.color.tm));
        listView.setAdapter(new PopCategoryAdapter(this, categoryLists));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Picking a brand sets the title and brand_id, then reloads page 1 with taxis,
                // price, attr and sex all cleared.
                titleText.setText(categoryLists.get(position).getTitle());
                goodsListAsyGet.brand_id = categoryLists.get(position).getId();
                doScreen("", "", "", "");
                categoryPop.dismiss();
            }
        });
        categoryPop.showAsDropDown(brand);
    }

    /**
     * Returns the man, women and price labels to the normal color, so that only the label set
     * afterwards stays highlighted.
     */
    private void setColor(){
        man.setTextColor(getResources().getColor(R.color.title_text_color));
        women.setTextColor(getResources().getColor(R.color.title_text_color));
        price.setTextColor(getResources().getColor(R.color.title_text_color));
    }

    @OnClick({R.id.women,R.id.layout_price, R.id.filtrate,R.id.goods_back, R.id.brand, R.id.man})
    public void onClick(View view) {
        // The sort and sex options exclude each other visually: each of these three taps clears
        // all highlights before highlighting itself.
        if (view.getId() == R.id.man || view.getId() == R.id.women|| view.getId() == R.id.layout_price){
            setColor();
        }
        switch (view.getId()) {
            case R.id.women:
                women.setTextColor(getResources().getColor(R.color.subject_text_color));
                doScreen("", "", "", "2");
                break;
            case R.id.man:
                man.setTextColor(getResources().getColor(R.color.subject_text_color));
                doScreen("", "", "", "1");
                break;
            case R.id.goods_back:
                finish();
                break;
            case R.id.brand:
                // The first tap fetches the list and brandCate's success callback shows the popup.
                // Later taps reuse the existing popup, so the brand list is not fetched again.
                if (categoryPop == null) {
                    brandCate.category_id = category_id;
                    brandCate.execute(this);
                } else {
                    categoryPop.showAsDropDown(brand);
                }
                break;
            case R.id.layout_price:
                price.setTextColor(getResources().getColor(R.color.subject_text_color));
                // Starting from "4", the first tap sends "5" with the down icon and the next tap
                // sends "4" with the up icon. Only taxis is set; doScreen clears the other
                // filters.
                if (arrow.equals("4")){
                    arrow = "5";
                    priceArrow.setImageResource(R.mipmap.down);
                }else {
                    arrow = "4";
                    priceArrow.setImageResource(R.mipmap.up);
                }
                doScreen(arrow, "", "", "");
                break;
            case R.id.filtrate:
                // Opens the drawer that holds the FilterFragment. The fragment arrives
                // asynchronously, so the drawer can be empty if the filter request has not yet
                // returned.
                drawerLayout.openDrawer(drawerContent);
                break;

        }
    }

    /**
     * Resets paging and overwrites all four filters together, so every call drops the previous
     * sort, price, attr and sex. brand_id and category_id are kept.
     */
    private void doScreen(String taxis, String price, String attr, String sex) {
        goodsListAsyGet.page = 1;
        goodsListAsyGet.taxis = taxis;
        goodsListAsyGet.price = price;
        goodsListAsyGet.attr = attr;
        goodsListAsyGet.sex = sex;
        goodsListAsyGet.execute(this);
    }

    /**
     * The drawer's filter entry point: it closes the right drawer and applies price and attr with
     * sex cleared. taxis is left as it was. An empty brand keeps the current brand_id. A non-empty
     * brand replaces it and sets the title to the generic brand label. This is public, unlike the
     * four-argument overload.
     */
    public void doScreen(String price, String attr, String brand) {
        drawerLayout.closeDrawer(Gravity.RIGHT);
        goodsListAsyGet.page = 1;
        goodsListAsyGet.price = price;
        goodsListAsyGet.attr = attr;
        goodsListAsyGet.sex = "";
        if (!brand.equals("")){
            goodsListAsyGet.brand_id = brand;
            titleText.setText("品牌");
        }
        goodsListAsyGet.execute(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 with the current filters, for the user logged in now, whenever the screen
        // comes back from the background.
        goodsListAsyGet.page = 1;
        goodsListAsyGet.user_id = getUID();
        goodsListAsyGet.execute(this);
    }

    @Override
    public void onRefresh() {

        doScreen("", "", "", "");
        setColor();
    }

    @Override
    public void onLoadMore() {
        // getPage works out the last page from the response's total and per-page counts. For
        // example, if it gives 3 while page is 3, the request is skipped and only the footer is
        // stopped. Otherwise page is incremented and the same filters are requested again.
        int page = getPage(bean.getData().getTotal(), bean.getData().getPer_page());
        if (page == goodsListAsyGet.page) {
            recyclerView.refreshComplete();
            return;
        } else {
            goodsListAsyGet.page += 1;
            goodsListAsyGet.execute(GoodsListActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open right-hand filter drawer first, and leaves the screen only when the
        // drawer is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }else {
            super.onBackPressed();
        }

    }
}
