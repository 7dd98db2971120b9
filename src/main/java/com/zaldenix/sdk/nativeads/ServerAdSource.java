/*
 * Loads stream ads one index at a time from a URL-based ad service. Each doLoadWork call runs a
 * download on the shared executor, parses the answer into a static ad wrapped in a response, and
 * reports the outcome to the network listener. That listener has to be set before any load,
 * because every path reports through it. After destroy, answers that still arrive are dropped.
 */
package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.view.View;

import com.zaldenix.sdk.other.DownloadTask;
import com.zaldenix.sdk.other.ExecutorHolder;
import com.zaldenix.sdk.other.HttpResponse;
import com.zaldenix.sdk.other.ResponseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;

/**
 * Stream ads from the ad service: ad index n is asked for as {@code adUrl + "&index=" + n}, which
 * answers [{"result":"1","data":{ad fields}}], or result "0" when there is no ad. Only the first
 * adCount indexes are asked for.
 */
public class ServerAdSource implements IAdSource {
    /**
     * Used when no event listener is set, so the ads built here always have a listener to call.
     */
    private static final NativeEventListener NO_LISTENER = new NativeEventListener() {
        @Override
        public void onNativeImpression(View view, NativeResponse nativeResponse) {
        }

        @Override
        public void onNativeClick(View view, NativeResponse nativeResponse) {
        }
    };

    private final Context mContext;
    private final String mAdUrl;
    private final int mAdCount;
    private NativeNetworkListener mNetworkListener;
    private NativeEventListener mEventListener = NO_LISTENER;
    private boolean mDestroyed;

    public ServerAdSource(Context context, String adUrl, int adCount) {
        mContext = context.getApplicationContext();
        mAdUrl = adUrl;
        mAdCount = adCount;
    }

    @Override
    public int getLastBrandRequest() {
        // Example: with adCount 3, indexes 0 to 2 are asked for and 2 is the last.
        return mAdCount - 1;
    }

    @Override
    public void setNativeNetworkListener(NativeNetworkListener listener) {
        mNetworkListener = listener;
    }

    @Override
    public void setStreamAd(boolean streamAd) {
    }

    @Override
    public void setMultiAdRenderer(NativeMultiAdRenderer multiAdRenderer) {
    }

    @Override
    public void setNativeEventListener(NativeEventListener listener) {
        mEventListener = listener == null ? NO_LISTENER : listener;
    }

    @Override
    public void doLoadWork(int adIndex) {
        // An index at or past adCount is answered at once as an empty response, with no request
        // made.
        if (adIndex >= mAdCount) {
            mNetworkListener.onNativeFail(NativeErrorCode.EMPTY_AD_RESPONSE);
            return;
        }
        try {
            ExecutorHolder.executeTask(new DownloadTask(new DownloadTask.DownloadTaskListener() {
                @Override
                public void onTaskFinished(String url, HttpResponse response) {
                    // After destroy the download still finishes, but its answer is ignored.
                    if (!mDestroyed) {
                        onAnswer(response);
                    }
                }
            }), new URL(mAdUrl + "&index=" + adIndex));
        } catch (Exception e) {
            // A bad URL, or a task that cannot be started, is reported as a network failure.
            mNetworkListener.onNativeFail(NativeErrorCode.NETWORK_FAILURE);
        }
    }

    private void onAnswer(HttpResponse response) {
        String body = ResponseUtil.readBodyAsString(response);
        if (body == null) {
            mNetworkListener.onNativeFail(NativeErrorCode.NETWORK_FAILURE);
            return;
        }
        try {
            // Only the first element of the array is read. A body that is not such an array, or
            // data that fails to build an ad, ends in the catch as an empty response.
            JSONObject entry = new JSONArray(body).getJSONObject(0);
            if (!"1".equals(entry.optString("result"))) {
                mNetworkListener.onNativeFail(NativeErrorCode.EMPTY_AD_RESPONSE);
                return;
            }
            StaticNativeAd ad = new StaticNativeAd(mContext, entry.getJSONObject("data"), mEventListener);
            NativeResponse nativeResponse = new NativeResponse(mContext, ad, mEventListener);
            // The ad gets its wrapper here so that its click callback can report the response
            // rather than the bare ad.
            ad.mResponse = nativeResponse;
            mNetworkListener.onNativeLoad(nativeResponse);
        } catch (Exception e) {
            mNetworkListener.onNativeFail(NativeErrorCode.EMPTY_AD_RESPONSE);
        }
    }

    @Override
    public void destroy() {
        mDestroyed = true;
    }
}
