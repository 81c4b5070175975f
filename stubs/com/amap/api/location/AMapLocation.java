/*
 * Stand-in for the AMap (Gaode) location SDK's AMapLocation: a small working replacement,
 * written from its callers here (BaseApplication).
 */
package com.amap.api.location;

/**
 * One location result: error code 0 with the city, or an error code and its description.
 */
public class AMapLocation {

    /**
     * 缺少定位权限
     */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /**
     * 未获得 GPS、WIFI 或基站信息，定位失败
     */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private final int errorCode;
    private final String errorInfo;
    private final String city;

    /**
     * Keeps only error code, info and city, unlike AMap.
     */
    AMapLocation(int errorCode, String errorInfo, String city) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * The city of the fix, "" when there is none.
     */
    public String getCity() {
        return city;
    }
}
