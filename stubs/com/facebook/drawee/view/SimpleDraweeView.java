// Stand-in for com.facebook.drawee.view.SimpleDraweeView (Fresco; the served Fresco can't run on the
// JVM, see BUILD-NOTES.md): a small working replacement that hands loading to Glide, written from
// its callers here.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * An ImageView that loads a picture from its address. Like Fresco it crops the picture to fill the
 * view and keeps the downloaded original in the disk cache (Glide's, read by Fresco's FileCache
 * stand-in) under its address.
 */
public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageURI(String uriString) {
        // Glide loads it, not Fresco's pipeline; DiskCacheStrategy.SOURCE keeps only the
        // downloaded original on disk.
        Glide.with(getContext()).load(uriString).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(this);
    }
}
