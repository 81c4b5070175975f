/*
 * Holds data only: its private fields have getters, no setters and no constructor, so they are
 * filled from outside by field-name mapping.
 */
package com.lc.msluxury.bean;

import java.util.List;

/**
 * Brands of a goods category (brand_category/brand, whole response mapped).
 */
public class BrandCategoryBean {
    private List<BrandBean> brand;

    public List<BrandBean> getBrand() {
        return brand;
    }

    /**
     * One brand, given as its id and its display title.
     */
    public static class BrandBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
