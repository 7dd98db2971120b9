/*
 * Reports memory and storage sizes as two-element string arrays of byte counts, total first and
 * available second. RAM comes from ActivityManager, internal storage from the data directory and
 * external storage from its root, and the last two share one StatFs helper.
 */
package com.zaldenix.sdk.other;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Sizes of the device's memory and storage, each as {total bytes, available bytes} in text.
 */
public class StorageUtil {

    public static String[] getMemorySizeInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return new String[]{String.valueOf(info.totalMem), String.valueOf(info.availMem)};
    }

    public static String[] getRomSizeInfo(Context context) {
        return sizes(new StatFs(Environment.getDataDirectory().getPath()));
    }

    public static String[] getSDCardSizeInfo(Context context) {
        return sizes(new StatFs(Environment.getExternalStorageDirectory().getPath()));
    }

    /**
     * Index 0 holds total bytes, index 1 available bytes.
     */
    private static String[] sizes(StatFs stat) {
        return new String[]{String.valueOf(stat.getTotalBytes()), String.valueOf(stat.getAvailableBytes())};
    }
}
