/*
 * Draws the image at a path into a view; it is Serializable so a config holding it can be
 * serialized.
 */
package com.lc.msluxury.selector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
