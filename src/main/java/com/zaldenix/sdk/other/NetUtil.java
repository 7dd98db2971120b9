/*
 * Answers two platform queries: whether the device has a usable network connection right now, and
 * whether the app holds a given permission. Both read only the context and package state and keep
 * no state of their own.
 */
package com.zaldenix.sdk.other;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

public class NetUtil {

    /**
     * Without INTERNET this returns false. Without ACCESS_NETWORK_STATE
     * connectivity cannot be queried, so it assumes connected. A null context returns false.
     */
    public static boolean isConnected(Context context) {
        boolean isConnected = false;
        if (context != null) {
            int permission = context.checkCallingOrSelfPermission("android.permission.INTERNET");
            if (permission == PackageManager.PERMISSION_DENIED) return isConnected;
            int networkStatePermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
            if (networkStatePermission == PackageManager.PERMISSION_DENIED) {
                isConnected = true;
            } else
                try {
                    // "connectivity" is the platform's connectivity service name.
                    // getActiveNetworkInfo returns null when no network is active. The resulting
                    // NullPointerException is caught, leaving false.
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    isConnected = networkInfo.isConnected();

                } catch (NullPointerException e) {

                }
        }
        return isConnected;

    }


    /**
     * Below API 23 this always returns true. On API 23 and later it reads the app's own
     * targetSdkVersion. A target of 23 or above uses Context.checkSelfPermission; a lower target
     * uses the support library's PermissionChecker. If the package lookup fails, targetSdkVersion
     * stays 0 and the PermissionChecker branch is taken.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = true;
        int targetSdkVersion = 0;
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = pi.applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            hasPermission = (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        } else {
            hasPermission = (PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED);
        }
        return hasPermission;
        }
        return true;
    }

}
