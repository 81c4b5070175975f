/*
 * Stand-in for the AMap (Gaode) location SDK's AMapLocationListener: a small working replacement,
 * written from its callers here (BaseApplication).
 */
package com.amap.api.location;

/**
 * Receives each location result of an {@link AMapLocationClient}, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
