/*
 * Hands out one shared instance bound to the application context and reads positions that
 * LocationManager already has cached, GPS first and then network, without requesting a new fix.
 */
package com.garderel.jplistensimple.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * 定位工具: the device's last known position.
 */
public class GetLocation {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static GetLocation instance;

    private final Context mContext;

    private GetLocation(Context context) {
        // The application context lets the shared instance outlive whichever activity first asked
        // for it.
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized so two threads calling for the first time create only one instance.
     */
    public static synchronized GetLocation getInstance(Context context) {
        if (instance == null) {
            instance = new GetLocation(context);
        }
        return instance;
    }

    /**
     * {latitude, longitude} of the last GPS or network fix. Both are "0" when there is none or
     * location access is not granted.
     */
    public String[] getLocation() {
        // Only the fine location permission is checked; without it both providers are skipped.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // The network position is used only when GPS has none cached.
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                // Latitude comes first: a fix at 35.5, 139.25 gives {"35.5", "139.25"}.
                return new String[]{String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude())};
            }
        }
        return new String[]{"0", "0"};
    }
}
