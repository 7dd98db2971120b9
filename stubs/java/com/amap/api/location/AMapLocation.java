/*
 * Stand-in for AMap's location SDK (not served by a registry): a location fix with its error
 * code (0 = success) and address.
 */
package com.amap.api.location;

public class AMapLocation {
    private final int mErrorCode;
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddress;

    public AMapLocation(int errorCode, double latitude, double longitude, String address) {
        mErrorCode = errorCode;
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddress() {
        return mAddress;
    }
}
