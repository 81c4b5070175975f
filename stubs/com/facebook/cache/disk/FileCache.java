// Stand-in for com.facebook.cache.disk.FileCache (the served Fresco can't run on the JVM, see
// BUILD-NOTES.md): a small working replacement over Glide's disk cache, written from its callers
// here.
package com.facebook.cache.disk;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * Looks pictures up in Glide's disk cache by their address.
 */
public class FileCache {

    private final DiskCache diskCache;

    public FileCache(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    /**
     * The cached original of the picture at the key's address, or null when it is not cached.
     */
    public FileBinaryResource getResource(SimpleCacheKey key) {
        // Looks in Glide's disk cache under a Glide key, where Fresco's FileCache looks in
        // Fresco's own disk cache.
        File file = diskCache.get(new SourceKey(key.getUriString()));
        return file == null ? null : new FileBinaryResource(file);
    }

    /**
     * Glide's disk key for a downloaded original: the address bytes, with Glide's empty default
     * signature adding nothing.
     */
    private static class SourceKey implements Key {

        private final String url;

        SourceKey(String url) {
            this.url = url;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
            messageDigest.update(url.getBytes(STRING_CHARSET_NAME));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SourceKey && ((SourceKey) o).url.equals(url);
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }
    }
}
