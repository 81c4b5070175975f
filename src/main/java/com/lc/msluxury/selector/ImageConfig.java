package com.lc.msluxury.selector;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Settings of one image-selector launch, made with {@link Builder}: the calling activity, the
 * loader for the thumbnails, single or multiple choice with its limit, and whether the choice is
 * returned for request code index.
 */
public class ImageConfig {

    private Activity activity;
    private ImageLoader imageLoader;
    private boolean mutiSelect;
    private int maxSize;
    private boolean isRequest;
    private int index;
    /**
     * This is the builder's own list, not a copy, so changes made through getPathList also show in
     * the builder's list.
     */
    private ArrayList<ImageBean> pathList;

    private ImageConfig(Builder builder) {
        activity = builder.activity;
        imageLoader = builder.imageLoader;
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        isRequest = builder.isRequest;
        index = builder.index;
        pathList = builder.pathList;
    }

    public Activity getActivity() {
        return activity;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean getIsRequest() {
        return isRequest;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The pictures chosen so far; the selector adds to and removes from this list.
     */
    public ArrayList<ImageBean> getPathList() {
        return pathList;
    }

    public static class Builder {

        private Activity activity;
        private ImageLoader imageLoader;
        /**
         * Defaults: multiple choice, up to 4 pictures.
         */
        private boolean mutiSelect = true;
        private int maxSize = 4;
        private boolean isRequest;
        private boolean isRemark;
        /**
         * 0 unless setIndex is called.
         */
        private int index;
        private ArrayList<ImageBean> pathList = new ArrayList<>();

        public Builder(Activity activity, ImageLoader imageLoader) {
            this.activity = activity;
            this.imageLoader = imageLoader;
        }

        /**
         * true: the selector is started for a result and returns the choice.
         */
        public Builder isRequest(boolean isRequest) {
            this.isRequest = isRequest;
            return this;
        }

        /**
         * Kept with the builder; the selector screen shows no remark.
         */
        public Builder isRemark(boolean isRemark) {
            this.isRemark = isRemark;
            return this;
        }

        /**
         * The request code the choice comes back with.
         */
        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        /**
         * Sets maxSize to 1. Whichever of singleSelect and mutiSelectMaxSize is called last wins.
         */
        public Builder singleSelect() {
            mutiSelect = false;
            maxSize = 1;
            return this;
        }

        /**
         * Turns multiple choice back on after an earlier singleSelect.
         */
        public Builder mutiSelectMaxSize(int maxSize) {
            mutiSelect = true;
            this.maxSize = maxSize;
            return this;
        }

        /**
         * Configs built from one builder share one pathList.
         */
        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
