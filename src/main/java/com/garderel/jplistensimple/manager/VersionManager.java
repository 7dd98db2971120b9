/*
 * Reads the app's version code and name from PackageManager once and caches them in static fields;
 * the static getters trigger that read on demand.
 */
package com.garderel.jplistensimple.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionManager {
    private static VersionManager instance;
    private static Integer VERSION_CODE;
    private static String VERSION_NAME;

    private VersionManager() {
    }

    /**
     * Synchronized so the lookup runs once. If it fails, the instance is still created and the
     * fields stay null, so later calls do not retry.
     */
    public static synchronized VersionManager Instace(Context context) {
        if (instance == null) {
            instance = new VersionManager();

            PackageManager manager;
            PackageInfo info;
            manager = context.getPackageManager();
            try {
                info = manager.getPackageInfo(context.getPackageName(), 0);

                if (info != null) {
                    VERSION_CODE = info.versionCode;
                    VERSION_NAME = info.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

        return instance;
    }

    public static String getVersionCode(Context context) {
        if (VERSION_CODE == null) {
            Instace(context);
        }
        // A null code turns into the text "null"; getVersionName can return null outright.
        return VERSION_CODE + "";
    }

    public static String getVersionName(Context context) {
        if (VERSION_NAME == null) {
            Instace(context);
        }
        return VERSION_NAME;
    }
}
