package com.garderel.jplistensimple;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder under Robolectric: it names the point the host gave the device as its
 * position (AppDriver.location) by the address given with it, and a point within about 100 m of
 * it; no other point. (Robolectric's own geocoder shadow answers per Geocoder instance, and the
 * AMap stand-ins make a new one for each question.)
 */
@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {
    private static Address place;

    static void name(double latitude, double longitude, String address) {
        place = new Address(Locale.getDefault());
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setAddressLine(0, address);
    }

    static void forget() {
        place = null;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (place != null && maxResults > 0 && Math.abs(place.getLatitude() - latitude) < 0.001
                && Math.abs(place.getLongitude() - longitude) < 0.001) {
            found.add(place);
        }
        return found;
    }
}
