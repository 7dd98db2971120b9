/*
 * Tells whether the device has a connected network, judged by ConnectivityManager's active
 * network.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具.
 */
public class HttpStatusUtil {

    /**
     * True when the device has a connected network.
     */
    public static boolean checkNetWorkConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline, as does a network that is still
        // connecting.
        return info != null && info.isConnected();
    }
}
