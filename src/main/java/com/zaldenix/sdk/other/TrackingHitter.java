/*
 * Sends tracking requests, and caches a user agent string. Each hit method checks its inputs and
 * builds a DownloadTask listener. Each listener only logs the outcome, except that a successful
 * impression also clears the impression cache. The method then posts a Runnable to the main
 * looper, and the Runnable hands each URL to ExecutorHolder. The parameterized variants also pass
 * a key=value string built by concatenateParams. The user agent is a single static value, filled
 * once by setUserAgent from a WebView and read by getUserAgent.
 */
package com.zaldenix.sdk.other;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.zaldenix.sdk.nativeads.BrandTrackerMgr;

import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TrackingHitter {

    public static void hitTrackingUrls(final Iterable<String> urls, final Context context) {

        // Nothing is posted for a null list or context. The context is not used otherwise here.
        if (urls == null || context == null) {
            return;
        }

        DownloadTask.DownloadTaskListener taskListener = new DownloadTask.DownloadTaskListener() {
            @Override
            public void onTaskFinished(String url, HttpResponse response) {
                // Success requires HTTP 200 and a body that decodes. A 200 with an undecodable
                // body logs a warning, and any other outcome is logged too. Failed hits are never
                // retried.
                if (response != null && response.getResponseCode() == 200) {
                    String result = ResponseUtil.readBodyAsString(response);
                    if (result != null) {
                        Timber.i("Successfully hit tracking endpoint: %s", url);
                    } else {
                        Timber.w("Failed to hit tracking endpoint: %s", url);
                    }
                } else {
                    Timber.i("Failed to hit tracking endpoint: %s", url);
                }
            }
        };

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The Iterable is read when the post runs, not at call time. Each bad URL throws
                // inside its own try, so the remaining URLs are still attempted.
                for (String trackingEndpoint : urls) {
                    try {
                        Timber.i("url : %s", trackingEndpoint);
                        ExecutorHolder.executeTask(new DownloadTask(taskListener),
                                new URL(trackingEndpoint));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e("Failed to hit tracking endpoint: %s", trackingEndpoint);
                    }
                }
            }
        };
        // Posting to the main looper lets callers use these methods from any thread. A new Handler
        // is created on each call.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);

    }

    public static void hitTrackingUrl(final String trackingUrl, final Context context) {
        // A null trackingUrl becomes a one-element list holding null. Building the URL from it
        // then throws, and the error is caught and logged in the loop.
        List<String> convertList = Arrays.asList(trackingUrl);
        hitTrackingUrls(convertList, context);
    }

    public static void hitTrackingUrlWithParams(final String url, final Context context,
                                                final Map<String, String> paramsMap) {
        // Only url and context are checked. A null or empty paramsMap makes concatenateParams
        // return null, which is passed on as the extra argument.
        if (url == null || context == null) {
            return;
        }

        DownloadTask.DownloadTaskListener taskListener = new DownloadTask.DownloadTaskListener() {
            @Override
            public void onTaskFinished(String url, HttpResponse response) {
                if (response != null && response.getResponseCode() == 200) {
                    String result = ResponseUtil.readBodyAsString(response);
                    if (result != null) {
                        Timber.i("Successfully hit tracking endpoint: %s", url);
                    } else {
                        Timber.w("Failed to hit tracking endpoint: %s", url);
                    }
                } else {
                    Timber.w("Failed to hit tracking endpoint: %s", url);
                }
            }
        };

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The map is read when the post runs on the main thread, so any changes made
                    // before then are included.
                    String paramsStr = concatenateParams(paramsMap);
                    ExecutorHolder.executeTask(new DownloadTask(taskListener), new URL(url),
                            paramsStr);
                } catch (Exception e) {
                    Timber.w("Failed to hit tracking endpoint: %s", url);
                }
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public static void hitImpressionUrl(final String url, final Context context,
                                        final Map<String, String> params) {
        if (url == null || context == null) {
            return;
        }

        DownloadTask.DownloadTaskListener taskListener = new DownloadTask.DownloadTaskListener() {
            @Override
            public void onTaskFinished(String url, HttpResponse response) {
                if (response != null && response.getResponseCode() == 200) {
                    String result = ResponseUtil.readBodyAsString(response);
                    if (result != null) {
                        // The impression cache is cleared only on a 200 response with a readable
                        // body. On any failure the cache is left as it is.
                        BrandTrackerMgr.getInstance().clearImpressionCache(context);
                        Timber.i("Successfully hit tracking endpoint: %s", url);
                    } else {
                        Timber.w("Failed to hit tracking endpoint: %s", url);
                    }
                } else {
                    Timber.w("Failed to hit tracking endpoint: %s", url);
                }
            }

        };

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    String paramsStr = concatenateParams(params);
                    ExecutorHolder.executeTask(new DownloadTask(taskListener), new URL(url),
                            paramsStr);
                } catch (Exception e) {
                    Timber.e("Failed to hit tracking endpoint: %s", url);
                    Timber.e(e);
                }
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);

    }

    /**
     * Builds key=value pairs joined by "&". Only values are encoded with Uri.encode, and keys are
     * appended as they are. Entries with a null key or value are skipped, and the order follows
     * the map's iteration order. Example: {a:"x y", b:null} gives "a=x%20y". If every entry is
     * skipped, the result is an empty string, not null.
     */
    private static String concatenateParams(Map<String, String> paramsMap) {
        if (paramsMap == null || paramsMap.size() == 0) {
            return null;
        }

        String paramsStr = null;
        Iterator<Map.Entry<String, String>> iterator = paramsMap.entrySet().iterator();
        Map.Entry<String, String> entry = null;
        String key = null, value = null;
        StringBuilder builder = new StringBuilder();

        while (iterator.hasNext()) {
            entry = iterator.next();
            key = entry.getKey();
            value = entry.getValue();

            if (key != null && value != null) {
                builder.append(key + "=" + Uri.encode(value) + "&");
            }
        }

        paramsStr = builder.toString();

        if (!TextUtils.isEmpty(paramsStr)) {
            // Removes the trailing "&" left by the last appended pair.
            paramsStr = paramsStr.substring(0, paramsStr.length() - 1);
        }
        return paramsStr;
    }

    /**
     * Null until setUserAgent runs. Both accessors are static synchronized, so reads and writes
     * share the class lock.
     */
    private static String sUserAgent;

    public synchronized static String getUserAgent() {
        return sUserAgent;
    }

    public synchronized static void setUserAgent(Context context) {
        Timber.i("current user agent : %s", sUserAgent);
        // Only an empty value is filled, so later calls keep the first result. If the WebView
        // throws, "Mozilla/4.0" is stored instead. Because that value is not empty, the WebView is
        // never tried again.
        if (TextUtils.isEmpty(sUserAgent)) {
            try {
                sUserAgent = new WebView(context).getSettings().getUserAgentString();
            } catch (Exception e) {
                Timber.e(e);
                sUserAgent = "Mozilla/4.0";
            } finally {
                Timber.i("set User Agent result : %s", sUserAgent);
            }
        }
    }

}
