package com.lc.msluxury.bean;

/**
 * One entry of the city picker list. CityAdapter gives row n (n > 0) the view type of entry n-1
 * plus one: type 0 shows that entry's name as a city row, type 1 a letter header showing the
 * first letter of the pys (pinyin) of entry n.
 */
public class CityBean {
    public String name;
    public String pys;
    /**
     * Defaults to 0, a city row. Only 0 and 1 mean anything to CityAdapter.
     */
    public int type;
}
