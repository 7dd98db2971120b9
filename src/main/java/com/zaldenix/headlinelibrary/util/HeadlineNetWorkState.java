/*
 * Reports whether the device has an active network that is connected.
 */
package com.zaldenix.headlinelibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class HeadlineNetWorkState {

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo answers null when no network is active, and that counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
