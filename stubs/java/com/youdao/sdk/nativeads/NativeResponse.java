/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youdao.sdk.listvideo.ListVideoAd;
import com.youdao.sdk.other.BaseNativeAd;
import com.youdao.sdk.other.NativeAdData;

/** One loaded Youdao ad: its fields, images, impression and click. */
public class NativeResponse {

    /** The known keys of an ad's JSON. */
    public enum ResponseKey {
        TITLE("title", false),
        TEXT("text", false),
        MAIN_IMAGE("mainimage", false),
        ICON_IMAGE("iconimage", false),
        CLICK_DESTINATION("clk", true),
        CALL_TO_ACTION("ctatext", false),
        CREATIVE_ID("creativeid", false);

        public final String name;
        public final boolean required;

        ResponseKey(String name, boolean required) {
            this.name = name;
            this.required = required;
        }

        public static ResponseKey from(String name) {
            for (ResponseKey key : values()) {
                if (key.name.equals(name)) {
                    return key;
                }
            }
            return null;
        }
    }

    private Context mContext;
    private final BaseNativeAd mAd;
    private YouDaoNative.YouDaoNativeEventListener mEventListener;
    private boolean mDestroyed;

    public NativeResponse(Context context, String placementId, NativeAdData ad,
                          YouDaoNative.YouDaoNativeEventListener eventListener,
                          YouDaoNative.YouDaoConfirmDialogClickListener dialogListener) {
        mContext = context;
        mAd = (BaseNativeAd) ad;
        mEventListener = eventListener;
    }

    public String getTitle() {
        return mAd.getField(ResponseKey.TITLE.name);
    }

    public String getText() {
        return mAd.getField(ResponseKey.TEXT.name);
    }

    public String getCallToAction() {
        return mAd.getField(ResponseKey.CALL_TO_ACTION.name);
    }

    public String getMainImageUrl() {
        return mAd.getField(ResponseKey.MAIN_IMAGE.name);
    }

    public String getCreativeId() {
        return mAd.getField(ResponseKey.CREATIVE_ID.name);
    }

    public Object getExtra(String key) {
        return mAd.getExtra(key);
    }

    /** A video ad ("adCat" NATIVE_VIDEO with a "videourl"), else null. */
    public ListVideoAd getVideoAd() {
        Object url = getExtra("videourl");
        return "NATIVE_VIDEO".equals(getExtra("adCat")) && url != null
                ? new ListVideoAd(String.valueOf(url), (String) getExtra("coverimage")) : null;
    }

    public void loadMainImage(ImageView view) {
        load(getMainImageUrl(), view);
    }

    public void loadIconImage(ImageView view) {
        load(mAd.getField(ResponseKey.ICON_IMAGE.name), view);
    }

    public void loadExtrasImage(String key, ImageView view) {
        if (getExtra(key) instanceof String) {
            load((String) getExtra(key), view);
        }
    }

    private static void load(String url, ImageView view) {
        if (view != null && !TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    public void setNativeEventListener(YouDaoNative.YouDaoNativeEventListener listener) {
        mEventListener = listener;
    }

    public void setDownloadDialogListener(YouDaoNative.YouDaoConfirmDialogClickListener listener) {
    }

    public void bindContext(Context context) {
        mContext = context;
    }

    public void recordImpression(View view) {
        if (!mDestroyed && mEventListener != null) {
            mEventListener.onNativeImpression(view, this);
        }
    }

    /** Opens the click link and tells the listener. */
    public void handleClick(View view) {
        String url = mAd.getField(ResponseKey.CLICK_DESTINATION.name);
        if (mDestroyed || TextUtils.isEmpty(url)) {
            return;
        }
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (mEventListener != null) {
            mEventListener.onNativeClick(view, this);
        }
    }

    public void destroy() {
        mDestroyed = true;
        mEventListener = null;
    }
}
