/*
 * Stand-in for ShareSDK (Mob, cn.sharesdk, not served by Maven Central): a share target. Nothing
 * is sent anywhere; a share is logged and reported as completed, so the app's share-credit code
 * runs.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * One platform (QQ, Wechat, ...), known by its name. share() logs the parameters and, on the main
 * thread, calls the listener's onComplete with this platform.
 */
public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_SHARE = 9;
    private static final String TAG = "ShareSDK";

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Single sign-on choice; this stand-in never authorizes, so there is nothing to set. */
    public void SSOSetting(boolean disable) {
    }

    /** This stand-in never logs in to a platform, so there is no account to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        Log.i(TAG, mName + " share " + params);
        final PlatformActionListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            });
        }
    }

    /** What to share: the content fields by name. */
    public static class ShareParams {

        private final HashMap<String, Object> mParams;

        public ShareParams() {
            this(new HashMap<String, Object>());
        }

        public ShareParams(HashMap<String, Object> params) {
            mParams = params;
        }

        public void setShareType(int shareType) {
            mParams.put("shareType", shareType);
        }

        public void setTitle(String title) {
            mParams.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            mParams.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            mParams.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            mParams.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            mParams.put("url", url);
        }

        public void setSite(String site) {
            mParams.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            mParams.put("siteUrl", siteUrl);
        }

        @Override
        public String toString() {
            return mParams.toString();
        }
    }
}
