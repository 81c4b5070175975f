package com.lc.msluxury.bean;

import java.util.List;

/**
 * Goods found by a title search (index/search, whole response mapped); each row has the goods
 * list's fields.
 */
public class SearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adds nothing, so search rows can go wherever goods list rows are accepted.
     */
    public static class DataBean extends GoodsBean.DataBeanX.DataBean {
    }
}
