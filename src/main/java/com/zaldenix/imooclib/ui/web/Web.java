package com.zaldenix.imooclib.ui.web;

import android.content.Context;
import android.content.Intent;

/**
 * The web page screen of the course library: the host app's web screen
 * ({@link com.garderel.jplistensimple.util.Web}) shows it.
 */
public class Web {

    public static Intent buildIntent(Context context, String url, String title) {
        return com.garderel.jplistensimple.util.Web.buildIntent(context, url, title);
    }
}
