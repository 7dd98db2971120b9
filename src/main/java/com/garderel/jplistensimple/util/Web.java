/*
 * Shows a web page in its own activity: buildIntent packs the address and title as extras, and
 * onCreate reads them back under the same keys to set the title and load the page.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garderel.jplistensimple.R;

/**
 * 网页: shows the page given by the extra "url" under the title given by the extra "title".
 */
public class Web extends AppCompatActivity {

    public static Intent buildIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // These extra keys must match the ones written in buildIntent, or the title and page are
        // null.
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
