/*
 * Builds the home page list from one HomeBean: a header row first, then one recommendation row per
 * entry of goods, then one final row holding the liked-goods strip and the info list. getItemCount
 * and getItemViewType derive that layout from goods.size(), onCreateViewHolder inflates the layout
 * for each type, and onBindViewHolder fills it, offsetting recommendation positions by one to skip
 * the header. Clicks start other activities or call MainActivity.listener, and the header's image
 * taps all go through one shared CustomListener.
 */
package com.lc.msluxury.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.msluxury.R;
import com.lc.msluxury.activity.ADDetailActivity;
import com.lc.msluxury.activity.FinancialServiceActivity;
import com.lc.msluxury.activity.GoodsDetailActivity;
import com.lc.msluxury.activity.GoodsListActivity;
import com.lc.msluxury.activity.MainActivity;
import com.lc.msluxury.bean.HomeBean;
import com.lc.msluxury.view.MyGridView;
import com.lc.msluxury.view.SpaceHorizontalDecoration;
import com.wjl.xlibrary.view.Banner;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

/**
 * 首页适配器
 */

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The single data source for every row, read again on each bind, so row counts and content
     * follow whatever it holds at that moment.
     */
    private HomeBean homeBean;
    private LayoutInflater layoutInflater;

    private Activity activity;

    /**
     * The activity supplies the inflater here and is later used to start screens and reach
     * resources.
     */
    public HomeAdapter(Activity activity, HomeBean homeBean) {
        this.homeBean = homeBean;
        layoutInflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a type other than 0, 1 or 2, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 0:
                // Each layout is inflated without a parent and then handed to the scale helper,
                // whose returned view becomes the holder's item view.
                view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.home_headview, null));
                holder = new HeadViewHolder(view);
                break;
            case 1:
                view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_home_recommend, null));
                holder = new RecommendViewHolder(view);
                break;
            case 2:
                view = ScaleScreenHelperFactory.getInstance().loadView((ViewGroup) layoutInflater.inflate(R.layout.item_home_like, null));
                holder = new LikeViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                //轮播图
                headViewHolder.banner.setBannerStyle(1);
                headViewHolder.banner.setIndicatorGravity(6);
                //轮播图片间隔时间
                headViewHolder.banner.setDelayTime(5000);
                // Each banner entry reaches the loader as an Object, so it is cast back to
                // BannerBean to read picurl, which is appended to the uploads base address and
                // loaded with Glide.
                headViewHolder.banner.setImages(homeBean.banner, new Banner.OnLoadImageListener() {
                    @Override
                    public void OnLoadImage(ImageView view, Object url) {
                        Glide.with(activity).load("http://www.shop.example/uploads/" + ((HomeBean.BannerBean)url).picurl).into(view);

                    }
                });

                headViewHolder.banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(View view, int position) {
                        // The entry's type picks the action: "1" opens the ad detail screen with
                        // the banner id, "2" opens its link in whatever app handles that URI, and
                        // any other type does nothing.
                        if (homeBean.banner.get(position - 1).type.equals("1")){
                            activity.startActivity(new Intent(activity, ADDetailActivity.class).putExtra("banner_id", homeBean.banner.get(position - 1).id));
                        } else if (homeBean.banner.get(position - 1).type.equals("2")){

                            Uri uri = Uri.parse(homeBean.banner.get(position - 1).link);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                    }
                });

                //子控件点击事件
                new CustomListener(position, headViewHolder.mySell, headViewHolder.financial, headViewHolder.myBuy, headViewHolder.watch, headViewHolder.box, headViewHolder.shipin, headViewHolder.advertisement);
                // The CustomListener built just above has already registered itself on all seven
                // header views, and those views keep it reachable without any field here.
                headViewHolder.advertisement.setImageURI("http://www.shop.example/uploads/" + homeBean.advertisement.picurl);
                // The first three icon entries feed sell, financial and buy in that order; with
                // fewer than three entries, none of the three gets an image.
                if (homeBean.icon.size() >= 3){
                    headViewHolder.mySell.setImageURI("http://www.shop.example/uploads/" + homeBean.icon.get(0).picurl);
                    headViewHolder.financial.setImageURI("http://www.shop.example/uploads/" + homeBean.icon.get(1).picurl);
                    headViewHolder.myBuy.setImageURI("http://www.shop.example/uploads/" + homeBean.icon.get(2).picurl);
                }
                // Category entries 0, 1 and 2 feed watch, box and shipin, the same order in which
                // CustomListener passes buy types 0, 1 and 2; with fewer than three entries, all
                // three stay unset.
                if (homeBean.category.size() >= 3){

                    Log.e("category", "http://www.shop.example/uploads/" + homeBean.category.get(0).picUrl);
                    Log.e("category", "http://www.shop.example/uploads/" + homeBean.category.get(1).picUrl);
                    Log.e("category", "http://www.shop.example/uploads/" + homeBean.category.get(2).picUrl);
                    headViewHolder.watch.setImageURI("http://www.shop.example/uploads/" + homeBean.category.get(0).picUrl);
                    headViewHolder.box.setImageURI("http://www.shop.example/uploads/" + homeBean.category.get(1).picUrl);
                    headViewHolder.shipin.setImageURI("http://www.shop.example/uploads/" + homeBean.category.get(2).picUrl);
                }
                break;
            case 1:
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
                // Recommendation rows start at position 1, so the goods index is position - 1;
                // with three goods, positions 1 to 3 read goods 0 to 2.
                recommendViewHolder.recommendTitle.setText(homeBean.goods.get(position - 1).cate_name);
                // Opens the goods list filtered to this row's category, with an empty brand id and
                // the category name as the title.
                recommendViewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GoodsListActivity.class);
                        intent.putExtra("category_id", homeBean.goods.get(position - 1).cate_id);
                        intent.putExtra("brand_id", "");
                        intent.putExtra("brand_title", homeBean.goods.get(position - 1).cate_name);
                        activity.startActivity(intent);
                    }
                });
                HomeRecommendAdapter adapter = new HomeRecommendAdapter(activity, homeBean.goods.get(position - 1).roles);
                recommendViewHolder.recommendGrid.setAdapter(adapter);
                recommendViewHolder.recommendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                        // The captured position picks the goods row and position1 picks the item
                        // inside its roles; that item's goods_id goes to the detail screen.
                        activity.startActivity(new Intent(activity, GoodsDetailActivity.class).putExtra("goods_id", homeBean.goods.get(position - 1).roles.get(position1).goods_id));
                    }
                });
                break;
            case 2:
                LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
                // Both inner lists get fresh adapters on each bind; their layout managers were
                // already set when the holder was created.
                HomeLikeAdapter likeAdapter = new HomeLikeAdapter(activity, homeBean.like);
                likeViewHolder.horizList.setAdapter(likeAdapter);

                HomeInfoAdapter infoAdapter = new HomeInfoAdapter(activity, homeBean.info);
                likeViewHolder.infoList.setAdapter(infoAdapter);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One header, plus one row per goods entry, plus the final row; with three goods this
        // gives 5.
        return (homeBean.goods.size() + 2);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (0), position goods.size() + 1 is the final row (2), and all
        // others are recommendations (1); with three goods, position 4 is type 2 and positions 1
        // to 3 are type 1. With no goods, position 1 is already the final row.
        return (position == 0) ? 0 : (position == homeBean.goods.size() + 1) ? 2 : 1;
    }

    /**
     * Holds the header's banner, its ad strip and six icon images, all filled in by
     * ButterKnife.bind through the matching ViewBinder.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_banner)
        Banner banner;
        @Bind(R.id.advertisement)
        SimpleDraweeView advertisement;
        @Bind(R.id.my_sell)
        SimpleDraweeView mySell;
        @Bind(R.id.financial)
        SimpleDraweeView financial;
        @Bind(R.id.my_buy)
        SimpleDraweeView myBuy;
        @Bind(R.id.watch)
        SimpleDraweeView watch;
        @Bind(R.id.box)
        SimpleDraweeView box;
        @Bind(R.id.shipin)
        SimpleDraweeView shipin;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after bind, since banner is only assigned by it.
            banner.setBackgroundResource(R.mipmap.banner_holder);
        }
    }

    /**
     * An inner, non-static class, so its constructor can use the adapter's activity to get
     * resources.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recommend_title)
        TextView recommendTitle;
        @Bind(R.id.layout_more)
        RelativeLayout layoutMore;
        @Bind(R.id.recommend_grid)
        MyGridView recommendGrid;
        @Bind(R.id.more)
        LinearLayout more;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Replaces the grid's selector with the drawable of a color resource.
            recommendGrid.setSelector(activity.getResources().getDrawable(R.color.tm));
        }
    }

    class LikeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.horiz_list)
        RecyclerView horizList;
        @Bind(R.id.info_list)
        RecyclerView infoList;

        public LikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            horizList.addItemDecoration(new SpaceHorizontalDecoration(18));
            // horizList scrolls horizontally with spacing from the decoration, while infoList gets
            // a default vertical manager; both are set once per holder, so later binds only swap
            // adapters.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            horizList.setLayoutManager(linearLayoutManager);
            infoList.setLayoutManager(new LinearLayoutManager(activity));
        }
    }

    //子控件点击
    private class CustomListener implements View.OnClickListener {

        /**
         * Handles taps on all seven header images: the constructor stores the views and registers
         * itself on each one, and onClick dispatches by view id.
         */
        int position;
        ImageView mySell;
        ImageView financial;
        ImageView myBuy;
        SimpleDraweeView watch;
        SimpleDraweeView box;
        SimpleDraweeView shipin;
        SimpleDraweeView advertisement;

        public CustomListener(int position, ImageView mySell, ImageView financial, ImageView myBuy, SimpleDraweeView watch, SimpleDraweeView box, SimpleDraweeView shipin, SimpleDraweeView advertisement) {
            this.position = position;
            this.mySell = mySell;
            this.financial = financial;
            this.myBuy = myBuy;
            this.watch = watch;
            this.box = box;
            this.shipin = shipin;
            this.advertisement = advertisement;

            this.mySell.setOnClickListener(this);
            this.financial.setOnClickListener(this);
            this.myBuy.setOnClickListener(this);
            this.watch.setOnClickListener(this);
            this.box.setOnClickListener(this);
            this.shipin.setOnClickListener(this);
            this.advertisement.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sell and buy switch MainActivity's page through its static listener, financial
            // starts its own screen, watch, box and shipin pass buy types 0, 1 and 2, and the ad
            // strip opens the ad detail screen for homeBean.advertisement.id; other ids are
            // ignored.
            switch (v.getId()) {
                case R.id.my_sell:
                    MainActivity.listener.onFragmentToSell();
                    break;
                case R.id.financial:
                    activity.startActivity(new Intent(activity, FinancialServiceActivity.class));
                    break;
                case R.id.my_buy:
                    MainActivity.listener.onFragmentToBuy();
                    break;
                case R.id.watch:
                    MainActivity.listener.onFragmentToBuyToType(0);
                    break;
                case R.id.box:
                    MainActivity.listener.onFragmentToBuyToType(1);
                    break;
                case R.id.shipin:
                    MainActivity.listener.onFragmentToBuyToType(2);
                    break;
                case R.id.advertisement:
                    Log.e("HeadonClick", "长条广告图");
                    activity.startActivity(new Intent(activity, ADDetailActivity.class).putExtra("banner_id", homeBean.advertisement.id));
                    break;
            }
        }
    }



}
