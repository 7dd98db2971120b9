/*
 * Stand-in for AMap's location SDK (not served by a registry): receives location fixes.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
