package com.zaldenix.sdk.other;

import android.net.Uri;

/**
 * Tells download ads from others by the ad's type ("ydAdType" extra: "0" a plain link, "1" an app
 * download, "2" an app download through a landing page) and its click link.
 */
public class AdLinkChecker {
    private static final String TYPE_DOWNLOAD = "1";
    private static final String TYPE_LANDPAGE = "2";

    /** A download ad whose link opens the app's detail page rather than the package. */
    public static boolean isDownloadApkDetail(String url, String adType) {
        return TYPE_DOWNLOAD.equals(adType) && url != null && !isApk(url);
    }

    /** A download ad whose link is the package itself. */
    public static boolean isDownloadApk(String url, String adType) {
        return TYPE_DOWNLOAD.equals(adType) && url != null && isApk(url);
    }

    public static boolean isDownloadApkLandpage(String adType) {
        return TYPE_LANDPAGE.equals(adType);
    }

    private static boolean isApk(String url) {
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".apk");
    }
}
