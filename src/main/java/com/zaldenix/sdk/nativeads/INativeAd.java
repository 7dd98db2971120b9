package com.zaldenix.sdk.nativeads;

import android.view.View;

import java.util.Map;
import java.util.Set;

/**
 * The data and view hooks of one loaded native ad, wrapped by {@link NativeResponse}.
 */
public interface INativeAd {
    Set<String> getImpressionTrackerUrls();

    Set<String> getClickTrackerUrls();

    String getIconImageUrl();

    String getMainImageUrl();

    String getClickDestinationUrl();

    String getRenderName();

    String getCallToAction();

    String getTitle();

    String getText();

    Double getStarRating();

    int getImpressionMinTimeViewed();

    int getImpressionMinPercentageViewed();

    boolean isOverridingImpressionTracker();

    Object getExtra(String key);

    Map<String, Object> getExtras();

    /** Makes the ad's view answer clicks. */
    void prepareView(View view);

    void recordImpression();

    void clearView(View view);

    void destroy();
}
