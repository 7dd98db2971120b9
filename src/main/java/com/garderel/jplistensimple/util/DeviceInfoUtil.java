package com.garderel.jplistensimple.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设备信息: times, device id and model sent with study and test records.
 */
public class DeviceInfoUtil {
    private final Context mContext;

    public DeviceInfoUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Today, as "yyyy-MM-dd".
     */
    public String getCurDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * The Wi-Fi MAC address. From Android 6 on, the platform gives apps 02:00:00:00:00:00 in its
     * place, so it no longer tells devices apart.
     */
    public String getLocalMACAddress() {
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * The device model, e.g. "Pixel 6".
     */
    public String getLocalDeviceType() {
        return Build.MODEL;
    }
}
