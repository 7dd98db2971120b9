package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaldenix.sdk.other.HeaderKeys;
import com.zaldenix.sdk.other.AdLinkChecker;
import com.zaldenix.sdk.other.TrackingHitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * A container class that exposes all of the data necessary for showing an ad.
 */
public class NativeResponse {
    /**
     * A no-op listener that destroy() swaps in, so impression callbacks after destruction reach
     * nothing rather than the caller's listener, and callers need no null checks.
     */
    private static final NativeEventListener EMPTY_EVENT_LISTENER = new NativeEventListener() {
        @Override
        public void onNativeImpression(View view, NativeResponse nativeResponse) {

        }

        @Override
        public void onNativeClick(View view, NativeResponse nativeResponse) {

        }
    };

    /**
     * Enum for the keys of the ad's extras map.
     */
    public enum AdField {
        IMPRESSION_TRACKER("imptracker", true),
        CLICK_TRACKERS("clktrackers", false),
        TITLE("title", false),
        TEXT("text", false),
        MAIN_IMAGE("mainimage", false),
        ICON_IMAGE("iconimage", false),
        CLICK_DESTINATION("clk", false),
        FALLBACK("fallback", false),
        CALL_TO_ACTION("ctatext", false),
        RENDER_NAME("styleName", false),
        STAR_RATING("starrating", false),
        DEEPTRACKER("dptrackers", false);

        public final String name;

        public final boolean required;
        /**
         * Filled by the static block below from the constants. Only IMPRESSION_TRACKER is marked
         * required, so the set holds just "imptracker".
         */
        public static final Set<String> requiredKeys = new HashSet<>();

        static {
            for (AdField key : AdField.values()) {
                if (key.required) {
                    requiredKeys.add(key.name);
                }
            }
        }

        AdField(String name, boolean required) {
            this.name = name;
            this.required = required;
        }

        /**
         * Linear scan over the constants. Returns null for any name that matches no field, so
         * callers must handle null.
         */
        public static AdField from(String name) {
            for (AdField key : AdField.values()) {
                if (key.name.equals(name)) {
                    return key;
                }
            }
            return null;
        }
    }

    private final Set<String> mImpressionTrackers;
    private final Set<String> mClickTrackers;

    private NativeEventListener mNativeEventListener;

    private boolean mRecordedImpression;
    private boolean mIsDestroyed;

    private final INativeAd mNativeAd;
    private Context mContext;

    private String adType = "0";

    /**
     * Package name read from the ad's extras.
     */
    private String adPackageName = "";
    private String costType;

    public NativeResponse(final Context context, final INativeAd nativeAd,
                          final NativeEventListener nativeEventListener) {
        // Only the application context is kept, so a long-lived response holds no Activity. It is
        // used for firing tracker hits.
        this.mContext = context.getApplicationContext();
        mNativeEventListener = nativeEventListener;
        mNativeAd = nativeAd;

        // mNativeAd must already be assigned, because getStringExtra reads through it. Missing
        // extras keep the defaults: adType "0", an empty package name, and a null costType, which
        // makes isBrand() false.
        adType = getStringExtra("ydAdType", adType);
        adPackageName = getStringExtra("packageName", adPackageName);
        costType = getStringExtra(HeaderKeys.COST_TYPE.getKey(), costType);


        mImpressionTrackers = mNativeAd.getImpressionTrackerUrls();
        mClickTrackers = mNativeAd.getClickTrackerUrls();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("\n");
        sb.append(AdField.TITLE.name).append(":").append(getTitle()).append("\n");
        sb.append(AdField.TEXT.name).append(":").append(getText()).append("\n");
        sb.append(AdField.ICON_IMAGE.name).append(":")
                .append(mNativeAd.getIconImageUrl()).append("\n");
        sb.append(AdField.MAIN_IMAGE.name).append(":")
                .append(mNativeAd.getMainImageUrl()).append("\n");
        sb.append(AdField.STAR_RATING.name).append(":")
                .append(getStarRating()).append("\n");
        sb.append(AdField.RENDER_NAME.name).append(":")
                .append(getRenderName()).append("\n");
        sb.append(AdField.CLICK_TRACKERS.name).append(":")
                .append(getClickTrackers()).append("\n");
        sb.append(AdField.CLICK_DESTINATION.name).append(":")
                .append(getClickDestinationUrl()).append("\n");
        sb.append(AdField.CALL_TO_ACTION.name).append(":")
                .append(getCallToAction()).append("\n");
        sb.append("recordedImpression").append(":")
                .append(mRecordedImpression).append("\n");
        sb.append("extras").append(":").append(getExtras());
        return sb.toString();
    }

    /**
     * Gets the main image url.
     *
     * @return the main image url.
     */
    public String getMainImageUrl() {
        return mNativeAd.getMainImageUrl();
    }

    /**
     * Gets the icon image url.
     *
     * @return the icon image url.
     */
    public String getIconImageUrl() {
        return mNativeAd.getIconImageUrl();
    }

    /**
     * Gets the click destination url.
     *
     * @return the click destination url.
     */
    public String getClickDestinationUrl() {
        return mNativeAd.getClickDestinationUrl();
    }

    /**
     * Gets the render name.
     *
     * @return the render name.
     */
    public String getRenderName() {
        return mNativeAd.getRenderName();
    }

    /**
     * Gets the call to action.
     *
     * @return the call to action.
     */
    public String getCallToAction() {
        return mNativeAd.getCallToAction();
    }

    /**
     * Gets the title.
     *
     * @return the title.
     */
    public String getTitle() {
        return mNativeAd.getTitle();
    }

    /**
     * Gets the text.
     *
     * @return the text.
     */
    public String getText() {
        return mNativeAd.getText();
    }

    /**
     * Gets the impression trackers.
     *
     * @return the impression trackers.
     */
    public List<String> getImpressionTrackers() {
        // A null tracker set yields an empty list. Otherwise a new list is built, so callers can
        // change it without touching this response's set.
        return mImpressionTrackers == null ? new ArrayList<String>()
                : new ArrayList<>(mImpressionTrackers);
    }

    /**
     * Gets the click trackers.
     *
     * @return the click trackers.
     */
    public List<String> getClickTrackers() {
        return new ArrayList<>(mClickTrackers);
    }

    /**
     * Gets the star rating.
     *
     * @return the star rating.
     */
    public Double getStarRating() {
        return mNativeAd.getStarRating();
    }

    /**
     * Gets the minimum time an impression must be viewed in order to be counted as an impression.
     *
     * @return The minimum view time.
     */
    public int getImpressionMinTimeViewed() {
        return mNativeAd.getImpressionMinTimeViewed();
    }

    /**
     * Gets the minimum percentage of the ad that should be visible on the screen in order
     * to count an impression.
     *
     * @return The minimum percentage visible.
     */
    public int getImpressionMinPercentageViewed() {
        return mNativeAd.getImpressionMinPercentageViewed();
    }

    /**
     * If true, then this ad is not configured for automatic impression tracking.
     *
     * @return true if the ad overrides impression tracking, false otherwise.
     */
    public boolean isOverridingImpressionTracker() {
        return mNativeAd.isOverridingImpressionTracker();
    }


    /**
     * Only a null value falls back to the default. Any other type is turned into text, so an
     * Integer 2 becomes "2".
     */
    private String getStringExtra(final String key, final String def) {
        Object value = getExtra(key);
        return (value != null) ? String.valueOf(value) : def;
    }


    /**
     * Get the extra key-value within this native ad.
     *
     * @param key The key for the value requested.
     * @return The value corresponding to the specified key.
     */
    public Object getExtra(final String key) {
        return mNativeAd.getExtra(key);
    }

    /**
     * Gets the map of key-value pairs for this ad.
     * @return the map.
     */
    public Map<String, Object> getExtras() {
        return mNativeAd.getExtras();
    }


    /**
     * Prepares the view for this ad.
     *
     * @param view a view containing all native components.
     */
    public void prepare(final View view) {
        // Does nothing after destroy(), so a recycled view is never bound to a torn-down ad.
        if (!isDestroyed()) {
            mNativeAd.prepareView(view);
        }
    }

    /**
     * Records the impression once, hitting each impression tracker.
     */
    public void realRecordImpression(final View view) {
        // Ads that override impression tracking never fire here; their owner records impressions
        // itself.
        if (getRecordedImpression() || isDestroyed() || isOverridingImpressionTracker()) {
            return;
        }
        // The flag is set before any tracker is hit, so a second call during or after this one
        // returns early. Each impression URL is hit at most once per response.
        mRecordedImpression = true;
        for (final String impressionTracker : getImpressionTrackers()) {
            TrackingHitter.hitTrackingUrl(impressionTracker, mContext);
        }
        mNativeAd.recordImpression();
        mNativeEventListener.onNativeImpression(view, this);
    }

    /**
     * Brand responses go through brandImpression, which neither checks nor sets
     * mRecordedImpression. Every call for a brand ad therefore reaches BrandTrackerMgr and the
     * listener.
     */
    public void recordImpression_stream(final View view){
        if (isBrand()) {
            brandImpression(view);
        } else {
            realRecordImpression(view);
        }
    }

    /**
     * Clears the prepared view.
     *
     * @param view a view containing all native components.
     */
    public void clear(final View view) {
        mNativeAd.clearView(view);
    }

    /**
     * Clean up resources.
     */
    public void destroy() {
        // Safe to call more than once. The listener is swapped before the ad is destroyed, so
        // callbacks raised during teardown hit the no-op listener.
        if (!isDestroyed()) {
            mNativeEventListener = EMPTY_EVENT_LISTENER;
            mNativeAd.destroy();
            mIsDestroyed = true;
        }
    }

    /**
     * Loads the main image to a specific {@link ImageView} asynchronously.
     *
     * @param imageView the {@link ImageView} to load the image on.
     */
    public void loadMainImage(final ImageView imageView) {
        loadImageView(mNativeAd.getMainImageUrl(), imageView);
    }

    /**
     * Loads the icon image to a specific {@link ImageView} asynchronously.
     *
     * @param imageView the {@link ImageView} to load the image on.
     */
    public void loadIconImage(final ImageView imageView) {
        loadImageView(mNativeAd.getIconImageUrl(), imageView);
    }

    /**
     * Loads the image specified in the extras to an {@link ImageView} asynchronously.
     *
     * @param imageView the {@link ImageView} to load the image on.
     * @param key       the extras key that points to the image. If this key points to a
     *                  String, it will load that image on the supplied {@link ImageView}.
     *                  Otherwise, it does nothing.
     */
    public void loadExtrasImage(final String key, final ImageView imageView) {
        final Object imageUrl = getExtra(key);
        // Values that are not Strings, such as numbers or maps, are ignored and no load is
        // started.
        if ((imageUrl != null) && (imageUrl instanceof String)) {
            loadImageView((String) imageUrl, imageView);
        }
    }

    public boolean getRecordedImpression() {
        return mRecordedImpression;
    }

    public boolean isDestroyed() {
        return mIsDestroyed;
    }

    private void loadImageView(String imageUrl, ImageView imageView) {
        Timber.i("imageUrl : %s", imageUrl);
        if (imageView != null) {
            // The request is tied to the ImageView's context, so Glide follows that lifecycle.
            // DiskCacheStrategy.NONE keeps ad images out of the disk cache.
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } else {
            Timber.i("image view is null");
        }
    }

    /**
     * 判断 NativeResponse 的 clickDestinationUrl 字段是否为下载 apk 的详情页链接
     */

    public boolean isDownloadApkDetailLink() {
        String url = getClickDestinationUrl();
        // The result depends on adType, read from the "ydAdType" extra, which defaults to "0".
        return AdLinkChecker.isDownloadApkDetail(url, adType);
    }

    /**
     * 判断 NativeResponse 的 clickDestinationUrl 字段是否为 apk 的下载链接
     */

    public boolean isDownloadApk() {
        String url = getClickDestinationUrl();
        return AdLinkChecker.isDownloadApk(url, adType);
    }

    /**
     * 判断 NativeResponse 是 loadPage 广告
     */

    public boolean isDownloadApkLandpageLink() {
        return AdLinkChecker.isDownloadApkLandpage(adType);
    }

    public boolean isBrand() {
        // Exact, case-sensitive match. A null costType gives false.
        return "BRAND".equals(costType);
    }
    /**
     * Unlike realRecordImpression, this path has no once-only guard; only destruction or
     * overridden tracking stop it.
     */
    void brandImpression(final View view) {
        if (isDestroyed() || isOverridingImpressionTracker()) {
            return;
        }
        BrandTrackerMgr.getInstance().brandRecordImpression(this, mContext);
        mNativeAd.recordImpression();
        mNativeEventListener.onNativeImpression(view, this);
    }
}
