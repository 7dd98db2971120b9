/*
 * Turns a cached JSON body into splash ads and reports each outcome to a SplashListener.
 * loadSplashAd picks one entry of the "cacheAds" array by the index AdIndexManager supplies, while
 * loadSplashAds loads every entry. Each entry goes through loadSplashAdInternal, which wraps it in
 * a YoudaoSplashAd and hands its "ad" object to a SplashNativeAd. That ad's callback fills in the
 * native response and creative id before the listener hears of success; empty input, parse errors
 * and a missing "ad" object are reported as 1001.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.other.AdIndexManager;
import com.youdao.sdk.other.NativeAdData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashEventNative {

    public interface SplashListener {
        void onSplashAdLoaded(YoudaoSplashAd ad);
        void onSplashAdLoadFailed(int networkError);
    }
    public void loadSplashAd(YoudaoSplashAdParameters splashAdParameters, String jsonBody, SplashListener splashListener) {
        if (TextUtils.isEmpty(jsonBody)) {
            splashListener.onSplashAdLoadFailed(1001);
        } else {
            try {
                // Example: with three entries, indexes 0 to 2 load and 3 reports 1005; a negative
                // index makes getJSONObject throw, which is reported as 1001.
                int index = AdIndexManager.getInstance().getIndex();
                JSONObject jsonObject = new JSONObject(jsonBody);
                JSONArray ads = jsonObject.getJSONArray("cacheAds");
                if(index >= ads.length()){
                    splashListener.onSplashAdLoadFailed(1005);
                    return;
                }
                JSONObject splash = ads.getJSONObject(index);
                loadSplashAdInternal(splashAdParameters, splash, splashListener);
            } catch (JSONException e) {
                // A missing or non-array "cacheAds" also lands here.
                YouDaoLog.e("loadSplashAd" + e.getMessage());
                splashListener.onSplashAdLoadFailed(1001);
            }
        }
    }

    public void loadSplashAds(YoudaoSplashAdParameters splashAdParameters, String jsonBody, SplashListener splashListener) {
        if (TextUtils.isEmpty(jsonBody)) {
            splashListener.onSplashAdLoadFailed(1001);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(jsonBody);
                JSONArray ads = jsonObject.getJSONArray("cacheAds");
                // The listener is called once per entry, so it can hear several loads and
                // failures. A JSON error on any entry stops the loop after the entries before it
                // have already started loading.
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject splash = ads.getJSONObject(i);
                    loadSplashAdInternal(splashAdParameters, splash, splashListener);
                }
            } catch (JSONException e) {
                YouDaoLog.e("loadSplashAds" + e.getMessage());
                splashListener.onSplashAdLoadFailed(1001);
            }
        }
    }

    private void loadSplashAdInternal(final YoudaoSplashAdParameters splashAdParameters, final JSONObject splash, final SplashListener splashListener) {
        if (splashAdParameters == null || splash == null) {
            splashListener.onSplashAdLoadFailed(1001);
            return;
        }

        // The splash ad keeps the whole entry, while only its "ad" object is parsed into native
        // data.
        final YoudaoSplashAd splashAd = new YoudaoSplashAd(splashAdParameters.getPlacementId(), splash);

        JSONObject jsonObject = null;
        try {
            // A missing "ad" key leaves jsonObject null, which is reported as 1001 below.
            jsonObject = splash.getJSONObject("ad");
        } catch (JSONException e) {
        }

        if (jsonObject != null) {

            Map<String, String> mediaObject = new HashMap<>();
            // The "ad" object travels as a string under this key, and loadNativeResponse reads it
            // back.
            mediaObject.put("response_body_key", jsonObject.toString());
            loadNativeResponse(splashAdParameters.getContext(), new SplashNativeAd.SplashNativeListener() {
                @Override
                public void onNativeAdLoaded(NativeAdData nativeAdData) {
                    // Built with the SDK's application context, not the one from the parameters.
                    NativeResponse nativeResponse = new NativeResponse(YoudaoSDK.getApplicationContext(), splashAdParameters.getPlacementId(), nativeAdData, null, null);
                    splashAd.setNativeResponse(nativeResponse);
                    splashAd.setCreativeId(nativeResponse.getCreativeId());
                    if (splashListener != null) {
                        splashListener.onSplashAdLoaded(splashAd);
                    }
                }

                @Override
                public void onNativeAdFailed(int errorCode) {
                    YouDaoLog.w("loadSplashAd loadNativeResponse failed " + errorCode);
                    if (splashListener != null) {
                        splashListener.onSplashAdLoadFailed(errorCode);
                    }
                }
            }, mediaObject);

        } else {
            splashListener.onSplashAdLoadFailed(1001);
        }
    }

    private void loadNativeResponse(Context context, SplashNativeAd.SplashNativeListener splashNativeAdListener, Map<String, String> mediaObject) {
        SplashNativeAd splashNativeAd = new SplashNativeAd(context.getApplicationContext(), mediaObject.get(
                "response_body_key"), splashNativeAdListener);
        // loadAd may call the listener before returning, when the video is already cached, or
        // later from cache callbacks. Its synchronous errors for null or malformed JSON and for
        // missing required keys become 1001.
        try {
            splashNativeAd.loadAd();

        } catch (IllegalArgumentException | JSONException e) {
            splashNativeAdListener.onNativeAdFailed(1001);
        }
    }
}
