/*
 * Opens an app's download page for a headline type by sending a VIEW intent that carries the page
 * address, so the system chooses which installed app handles it.
 */
package com.zaldenix.headlinelibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class HeadlineAppDownload {

    /**
     * 头条新闻各个应用的下载跳转
     */
    public static void appDownload(String type, Context mContext){
        String appURL = null;
        // Each known type maps to one fixed page. The pairs voa and voavideo, and bbc and
        // bbcwordvideo, open the same target.
        switch (type){
            case "news":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.headnews";
                break;
            case "voa":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.voa";
                break;
            case "voavideo":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.voa";
                break;
            case "csvoa":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.CSvoa";
                break;
            case "bbc":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.bbcstub";
                break;
            case "bbcwordvideo":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.bbcstub";
                break;
            case "meiyu":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.AE";
                break;
            case "ted":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.TEDVideo";
                break;
            case "topvideos":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zaldenix.cnn";
                break;
            case "japanvideos":
                appURL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.garderel.jp1listensimple";
                break;
            case "song":
                appURL = "http://www.wandoujia.com/apps/com.zaldenix.music";
                break;
        }
        Intent intent = new Intent();
        // This string is the value of Intent.ACTION_VIEW. No component is set, so Android picks
        // the handler from the URI's scheme.
        intent.setAction("android.intent.action.VIEW");
        Uri content_uri = Uri.parse(appURL);
        intent.setData(content_uri);
        mContext.startActivity(intent);
    }
}
