package com.zaldenix.imooclib.ui.content;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaldenix.module.user.IyuUserManager;

import java.util.Locale;

class Util {

    static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gold VIP (VIP status 2 and up) studies every course for free; the VIP of one app does not.
     */
    static boolean isVipFree() {
        return IyuUserManager.getInstance().getCurrentUser().isGoldenVip();
    }

    /**
     * Seconds as "mm:ss", e.g. 312 gives "05:12".
     */
    static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
