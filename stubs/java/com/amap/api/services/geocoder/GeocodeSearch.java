/*
 * Stand-in for AMap's search SDK (not served by a registry): reverse geocoding through the
 * device's android.location.Geocoder; the answer (code 1000, the address or none) arrives on the
 * main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Context mContext;
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        String address = null;
        try {
            // The lookup runs on the calling thread, and only the answer is posted to the main
            // thread; AMap's asynchronous call does the search in the background instead.
            List<Address> addresses = new Geocoder(mContext)
                    .getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
            // no geocoder on this device
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
