/*
 * Parses one ad's JSON into native ad data, then caches its media and reports load or failure
 * through a SplashNativeListener. loadAd sorts each key into a known response field or an extra.
 * preCacheAdInfo then chooses the path: a video ad with a video URL caches its cover image and
 * video together, and any other ad caches all its images. The three flags are shared by the video
 * callbacks, so the listener hears of success once, on the first item cached, and of failure only
 * when both cover and video fail.
 */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.other.BaseNativeAd;
import com.youdao.sdk.other.NativeAdData;
import com.youdao.sdk.other.VideoCacheHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SplashNativeAd extends BaseNativeAd {
    private final Context mContext;
    private final SplashNativeListener mNativeListener;
    /**
     * Set when the first video-path success is reported, so a second success is not reported
     * again.
     */
    private boolean mIsVideoCacheSuccess;
    /**
     * These two record each video-path failure; failure is reported only when both are true.
     */
    private boolean mIsVideoCoverCacheFailed;
    private boolean mIsVideoUrlCacheFailed;
    private final String mJsonString;

    public interface SplashNativeListener {
        void onNativeAdLoaded(NativeAdData nativeAdData);
        void onNativeAdFailed(int errorCode);
    }

    SplashNativeAd(Context context, String jsonString, SplashNativeListener customEventNativeListener) {
        mContext = context;
        mJsonString = jsonString;
        mNativeListener = customEventNativeListener;
    }

    void loadAd() throws JSONException {
        // Reset on every call, so a repeated load starts with no recorded success or failure.
        mIsVideoCoverCacheFailed = false;
        mIsVideoUrlCacheFailed = false;
        mIsVideoCacheSuccess = false;

        if (mJsonString == null) {
            throw new IllegalArgumentException("Json String cannot be null");
        }
        JSONTokener jsonTokener = new JSONTokener(mJsonString);
        JSONObject jsonObject = new JSONObject(jsonTokener);

        if (!containsRequiredKeys(jsonObject)) {
            throw new IllegalArgumentException("JSONObject did not contain required keys.");
        }

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys that NativeResponse.ResponseKey recognizes become fields; any other key is kept
            // as an extra, read back through getExtra.
            NativeResponse.ResponseKey responseKey = NativeResponse.ResponseKey.from(key);
            if (responseKey != null) {
                try {
                    addInstanceVariable(responseKey, jsonObject.opt(key));
                } catch (ClassCastException e) {
                    // A value of the wrong type for a known key surfaces as
                    // IllegalArgumentException, which SplashEventNative turns into a failure
                    // callback.
                    throw new IllegalArgumentException("JSONObject key (" + key +
                            ") contained unexpected value.");
                }
            } else {
                addExtra(key, jsonObject.opt(key));
            }
        }

        preCacheAdInfo();
    }

    private String getStringExtra(String key) {
        Object object = getExtra(key);
        // Non-string extras such as numbers are turned into text, and an absent key gives null.
        return object == null ? null : String.valueOf(object);
    }

    private void preCacheAdInfo(){
        String videoUrl = getStringExtra("videourl");
        String adCat = getStringExtra("adCat");
        String videoCoverImage = getStringExtra("coverimage");

        // Example: adCat NATIVE_VIDEO with an empty videourl takes the image path.
        if ("NATIVE_VIDEO".equals(adCat) && !TextUtils.isEmpty(videoUrl)) {
            // An already cached video reports success at once, without caching the cover.
            if(VideoCacheHelper.isCached(videoUrl)){
                mNativeListener.onNativeAdLoaded(SplashNativeAd.this);
                return;
            }

            // With no cover URL the cover counts as failed up front, so a video failure alone is
            // enough to report 1006.
            if(TextUtils.isEmpty(videoCoverImage)){
                mIsVideoCoverCacheFailed = true;
            }

            cacheVideoCoverUrl(videoCoverImage);
            cacheVideoUrl(videoUrl);
        } else {
            preCacheImageAdInfo();
        }
    }

    private void preCacheImageAdInfo(){
        preCacheImages(mContext, getAllImageUrls(),
                new CustomEventNative.ImageListener() {
                    @Override
                    public void onImagesCached() {
                        YouDaoLog.d("cacheImage success");
                        mNativeListener.onNativeAdLoaded(SplashNativeAd.this);
                    }

                    @Override
                    public void onImagesFailedToCache(NativeErrorCode errorCode) {
                        YouDaoLog.d("cacheImage fail error = " + errorCode.toString());
                        // On this path any image failure fails the whole ad.
                        mNativeListener.onNativeAdFailed(1006);
                    }
                });
    }

    private void cacheVideoUrl(@NonNull String videoUrl){
        VideoCacheHelper.cacheVideo(videoUrl, new VideoCacheHelper.VideoCacheListener() {
            @Override
            public void onCacheSuccess(String originUrl, String localUrl) {
                YouDaoLog.d("cacheVideo success");
                callbackVideoCacheSuccess();
            }

            @Override
            public void onCacheFailed(String errorMessage, String originUrl) {
                YouDaoLog.d("cacheVideo fail error = " + errorMessage);
                mIsVideoUrlCacheFailed = true;
                callbackVideoCacheFailed();
            }
        });
    }

    private void cacheVideoCoverUrl(@NonNull String videoCoverImage){
        List<String> images = new ArrayList<>();
        images.add(videoCoverImage);
        preCacheImages(mContext, images,
                new CustomEventNative.ImageListener() {
                    @Override
                    public void onImagesCached() {
                        YouDaoLog.d("cacheVideoCover success");
                        callbackVideoCacheSuccess();
                    }

                    @Override
                    public void onImagesFailedToCache(NativeErrorCode errorCode) {
                        YouDaoLog.d("cacheVideoCover fail");
                        mIsVideoCoverCacheFailed = true;
                        callbackVideoCacheFailed();
                    }
                });
    }

    private void callbackVideoCacheSuccess(){
        // Whichever of cover or video caches first reports the load; the later one is ignored.
        if(!mIsVideoCacheSuccess){
            mIsVideoCacheSuccess = true;
            mNativeListener.onNativeAdLoaded(SplashNativeAd.this);
        }
    }
    private void callbackVideoCacheFailed(){
        // Example: cover cached and video failed means success was already reported and only the
        // video flag is set, so nothing more is sent. When both fail, the second failure finds
        // both flags set and reports 1006.
        if(mIsVideoCoverCacheFailed && mIsVideoUrlCacheFailed){
            mNativeListener.onNativeAdFailed(1006);
        }
    }
}
