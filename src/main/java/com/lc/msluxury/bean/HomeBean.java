/*
 * Plain data holder for a home-screen response: one advertisement plus lists of banners, icons,
 * goods groups with their items, liked goods, info entries and category pictures. Every field is
 * public and is a string, a list or a nested holder, with no logic beyond defaults.
 */
package com.lc.msluxury.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {

public AdvertisementBean advertisement;
    /**
     * Lists start empty, so code reading a freshly constructed instance can iterate them without
     * null checks.
     */
    public List<BannerBean> banner =new ArrayList<>();
    public List<IconBean> icon =new ArrayList<>();
    public List<GoodsBean> goods =new ArrayList<>();
    public List<LikeBean> like =new ArrayList<>();
    public List<InfoBean> info =new ArrayList<>();
    public List<CategoryBean> category =new ArrayList<>();


    /**
     * Creates the advertisement up front so it is never null on a freshly built instance.
     */
    public HomeBean() {
        advertisement = new AdvertisementBean();
    }

    public static class AdvertisementBean {
        public String id;
        public String picurl;
        public String title;
        public String type;
    }

    public static class BannerBean {
        public String id;
        public String picurl;
        public String link;
        public String title;
        public String type;
    }

    public static class IconBean {
        public String id;
        public String picurl;
    }

    public static class GoodsBean {
        public String cate_id;
        public String cate_name;
        public List<RolesBean> roles = new ArrayList<>();

        public static class RolesBean {
            public String brand;
            public String cate_id;
            public String goods_id;
            public String goods_name;
            public String price;
            public String picUrl;
        }
    }

    public static class LikeBean {
        public String goods_id;
        public String goods_name;
        public String picUrl;
        public String price;
    }

    public static class InfoBean {
        public String id;
        public String title;
    }

    public static class CategoryBean {
        public String picUrl;
    }
}
