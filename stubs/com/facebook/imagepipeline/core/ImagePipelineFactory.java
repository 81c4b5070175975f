// Stand-in for com.facebook.imagepipeline.core.ImagePipelineFactory (the served Fresco can't run on
// the JVM, see BUILD-NOTES.md): a small working replacement over Glide, written from its callers
// here.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.facebook.cache.disk.FileCache;

/**
 * Holds the image caches.
 */
public class ImagePipelineFactory {

    private final Context context;
    private FileCache mainFileCache;

    public ImagePipelineFactory(Context context) {
        this.context = context;
    }

    /**
     * The disk cache of downloaded pictures: Glide's default one (same folder and size, and
     * DiskLruCacheWrapper.get hands out one instance per process).
     */
    public synchronized FileCache getMainFileCache() {
        if (mainFileCache == null) {
            // Opens Glide's photo cache folder, where Fresco's factory opens its own main disk
            // cache.
            mainFileCache = new FileCache(DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE));
        }
        return mainFileCache;
    }
}
