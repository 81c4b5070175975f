// Stand-in for com.facebook.cache.common.SimpleCacheKey (the served Fresco can't run on the JVM, see
// BUILD-NOTES.md): a small working replacement, written from its callers here.
package com.facebook.cache.common;

/**
 * A cache key made from a picture's address.
 */
public class SimpleCacheKey {

    private final String key;

    public SimpleCacheKey(String key) {
        // Has no equals or hashCode of its own, so two keys with the same string are not equal,
        // unlike Fresco's, which compares the key strings.
        this.key = key;
    }

    public String getUriString() {
        return key;
    }
}
