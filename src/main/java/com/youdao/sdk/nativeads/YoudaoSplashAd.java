/*
 * Holds one splash ad's schedule and display settings, read from JSON, plus the NativeResponse
 * that supplies its media and reports its events. The NativeResponse must be attached through the
 * Lombok-generated setter before setEventListener, bindContext or the media accessors are used,
 * since they read it directly. setEventListener turns the native impression, click and
 * download-dialog callbacks into calls on one YoudaoSplashAdEventListener.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.view.View;

import com.youdao.sdk.listvideo.ListVideoAd;
import com.youdao.sdk.other.JsonValues;
import com.youdao.sdk.other.VideoCacheHelper;

import org.json.JSONObject;

import lombok.Data;

@Data
public class YoudaoSplashAd {
    private final String TAG = this.getClass().getSimpleName();
    private String placementId;
    private String creativeId;
    private int showInterval;
    private int weight;
    private long startTime;
    private long endTime;
    private boolean isFullScreen;
    private long modTime;
    private NativeResponse nativeResponse;
    private YoudaoSplashAdEventListener eventListener;

    /**
     * Reads only weight and the start and end times, so placementId, showInterval, fullScreen and
     * modTime keep their Java defaults.
     */
    public YoudaoSplashAd(JSONObject jsonObject) {
        this.weight = JsonValues.getValue(jsonObject, "weight", Integer.class);
        this.startTime = JsonValues.getValue(jsonObject, "startTime", Long.class);
        this.endTime = JsonValues.getValue(jsonObject, "endTime", Long.class);
    }

    /**
     * Also records the placement and reads showInterval, fullScreen and modTime; the JSON key is
     * fullScreen while the field is isFullScreen.
     */
    YoudaoSplashAd(String placementId, JSONObject jsonObject) {
        this.placementId = placementId;
        this.showInterval = JsonValues.getValue(jsonObject, "showInterval", Integer.class);
        this.weight = JsonValues.getValue(jsonObject, "weight", Integer.class);
        this.startTime = JsonValues.getValue(jsonObject, "startTime", Long.class);
        this.endTime = JsonValues.getValue(jsonObject, "endTime", Long.class);
        this.isFullScreen = JsonValues.getValue(jsonObject, "fullScreen", Boolean.class);
        this.modTime = JsonValues.getValue(jsonObject, "modTime", Long.class);
    }

    /**
     * Both bounds are inclusive and compared with System.currentTimeMillis, so startTime 1000 and
     * endTime 2000 is valid at exactly 2000 and invalid at 2001.
     */
    public boolean isAdValid() {
        long currentTime = System.currentTimeMillis();
        return currentTime >= startTime && currentTime <= endTime;
    }

    /**
     * Adapters are installed only if a NativeResponse is already attached, and the generated
     * setter does not install them later, so call this after setNativeResponse.
     */
    public void setEventListener(final YoudaoSplashAdEventListener eventListener) {
        this.eventListener = eventListener;
        if (nativeResponse != null) {
            nativeResponse.setNativeEventListener(new YouDaoNative.YouDaoNativeEventListener() {

                @Override
                public void onNativeImpression(View view, NativeResponse nativeResponse) {
                    // Each adapter checks for null, so a null listener just silences the
                    // callbacks.
                    if (eventListener != null) {
                        eventListener.onAdImpression();
                    }
                }

                @Override
                public void onNativeClick(View view, NativeResponse nativeResponse) {
                    if (eventListener != null) {
                        eventListener.onAdClicked();
                    }
                }
            });

            nativeResponse.setDownloadDialogListener(new YouDaoNative.YouDaoConfirmDialogClickListener() {
                @Override
                public void onPositiveButtonClick(NativeResponse nativeResponse) {
                    if (eventListener != null) {
                        eventListener.onDownloadDialogConfirmed();
                    }
                }

                @Override
                public void onNegativeButtonClick(NativeResponse nativeResponse) {
                    if (eventListener != null) {
                        eventListener.onDownloadDialogCanceled();
                    }
                }
            });
        }
    }

    public boolean isVideoAd() {
        // Only a ListVideoAd counts as video; any other video ad type is handled as an image ad.
        return nativeResponse.getVideoAd() != null && nativeResponse.getVideoAd() instanceof ListVideoAd;
    }

    public boolean isVideoCached() {
        return isVideoAd() && VideoCacheHelper.isCached(nativeResponse.getVideoAd().getVideoUrl());
    }

    /**
     * Gives the cached local path when cached, the remote URL otherwise, and an empty string for
     * non-video ads.
     */
    public String getVideoUrl() {
        return isVideoAd()
                ? (isVideoCached() ? VideoCacheHelper.getCachedPath(nativeResponse.getVideoAd().getVideoUrl())
                : nativeResponse.getVideoAd().getVideoUrl())
                : "";
    }

    public String getMainImageUrl() {
        // For video ads the cover image stands in for the main image.
        return isVideoAd() ? nativeResponse.getVideoAd().getCoverImageUrl() : nativeResponse.getMainImageUrl();
    }

    public void bindContext(Context context) {
        this.nativeResponse.bindContext(context);
    }

    /**
     * Works without a NativeResponse; the response field is kept and only the listener reference
     * is cleared.
     */
    public void destroy() {
        if (nativeResponse != null) {
            nativeResponse.destroy();
        }
        eventListener = null;
    }
}
