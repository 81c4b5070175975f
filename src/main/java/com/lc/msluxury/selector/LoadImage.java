package com.lc.msluxury.selector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lc.msluxury.R;

/**
 * Loads the selector's thumbnails from their files with Glide.
 */
public class LoadImage implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The placeholder shows until the file has loaded. centerCrop fills the view and crops the
        // overflow, so each cell keeps its size.
        Glide.with(context).load(path).placeholder(R.mipmap.chose_holder).centerCrop().into(imageView);
    }
}
