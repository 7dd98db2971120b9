/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

import android.content.Context;

import com.youdao.sdk.nativeads.CustomEventNative;
import com.youdao.sdk.nativeads.ImageService;
import com.youdao.sdk.nativeads.NativeResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A native ad parsed from the ad server's JSON. */
public abstract class BaseNativeAd extends NativeAdData {

    protected boolean containsRequiredKeys(JSONObject json) {
        for (NativeResponse.ResponseKey key : NativeResponse.ResponseKey.values()) {
            if (key.required && !json.has(key.name)) {
                return false;
            }
        }
        return true;
    }

    protected void addInstanceVariable(NativeResponse.ResponseKey key, Object value) {
        mFields.put(key.name, value);
    }

    protected void addExtra(String key, Object value) {
        mExtras.put(key, value);
    }

    protected List<String> getAllImageUrls() {
        List<String> urls = new ArrayList<>();
        for (NativeResponse.ResponseKey key : new NativeResponse.ResponseKey[]{NativeResponse.ResponseKey.MAIN_IMAGE, NativeResponse.ResponseKey.ICON_IMAGE}) {
            if (mFields.get(key.name) instanceof String) {
                urls.add((String) mFields.get(key.name));
            }
        }
        return urls;
    }

    protected void preCacheImages(Context context, List<String> urls, final CustomEventNative.ImageListener listener) {
        ImageService.get(context, urls, new ImageService.ImageServiceListener() {
            @Override
            public void onSuccess(java.util.Map<String, android.graphics.Bitmap> bitmaps) {
                listener.onImagesCached();
            }

            @Override
            public void onFail() {
                listener.onImagesFailedToCache(com.youdao.sdk.nativeads.NativeErrorCode.IMAGE_DOWNLOAD_FAILURE);
            }
        });
    }

    public String getField(String key) {
        Object value = mFields.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
