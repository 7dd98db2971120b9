/*
 * Builds a native ad from one JSON object. Known keys become typed fields and the rest become
 * extras, the tracker fields are turned into URL sets at construction, and the getters read the
 * fields back as text. prepareView installs a click handler that hits the click trackers, opens
 * the destination link and tells the event listener; clearView removes that handler. The
 * impression thresholds are fixed. mResponse has to be set before a click for the listener to
 * receive the response.
 */
package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zaldenix.sdk.other.TrackingHitter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A native ad as the ad service sends it: a JSON object keyed by {@link NativeResponse.AdField}
 * names; any other key is an extra. A click hits the click trackers and opens the click link.
 */
class StaticNativeAd implements INativeAd {
    /** Seen for a second at half its size counts as an impression. */
    private static final int MIN_TIME_VIEWED = 1000;
    /**
     * The percentage of the view's area that must be visible.
     */
    private static final int MIN_PERCENTAGE_VIEWED = 50;

    private final Context mContext;
    private final NativeEventListener mListener;
    /**
     * Each key's raw JSON value is kept as it is; it is only turned into a type in the getters.
     */
    private final Map<NativeResponse.AdField, Object> mFields = new HashMap<>();
    private final Map<String, Object> mExtras = new HashMap<>();
    private final Set<String> mImpressionTrackers;
    private final Set<String> mClickTrackers;
    /** The response that wraps this ad, handed to the click callback. */
    NativeResponse mResponse;

    StaticNativeAd(Context context, JSONObject json, NativeEventListener listener) {
        mContext = context.getApplicationContext();
        mListener = listener;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys that the field lookup does not know go to the extras.
            NativeResponse.AdField field = NativeResponse.AdField.from(key);
            if (field != null) {
                mFields.put(field, json.opt(key));
            } else {
                mExtras.put(key, json.opt(key));
            }
        }
        // The tracker sets are built once here, so later reads return the same sets.
        mImpressionTrackers = urls(mFields.get(NativeResponse.AdField.IMPRESSION_TRACKER));
        mClickTrackers = urls(mFields.get(NativeResponse.AdField.CLICK_TRACKERS));
    }

    /** A tracker field is one URL or an array of them. */
    private static Set<String> urls(Object value) {
        Set<String> urls = new HashSet<>();
        if (value instanceof JSONArray) {
            // Array elements are read with optString, so an element that is not a string comes
            // back as its text form.
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                urls.add(((JSONArray) value).optString(i));
            }
        } else if (value instanceof String) {
            urls.add((String) value);
        }
        return urls;
    }

    private String text(NativeResponse.AdField field) {
        Object value = mFields.get(field);
        // Values that are not strings, such as numbers, come back as their text, so every text
        // getter returns a string or null.
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public Set<String> getImpressionTrackerUrls() {
        return mImpressionTrackers;
    }

    @Override
    public Set<String> getClickTrackerUrls() {
        return mClickTrackers;
    }

    @Override
    public String getIconImageUrl() {
        return text(NativeResponse.AdField.ICON_IMAGE);
    }

    @Override
    public String getMainImageUrl() {
        return text(NativeResponse.AdField.MAIN_IMAGE);
    }

    @Override
    public String getClickDestinationUrl() {
        return text(NativeResponse.AdField.CLICK_DESTINATION);
    }

    @Override
    public String getRenderName() {
        return text(NativeResponse.AdField.RENDER_NAME);
    }

    @Override
    public String getCallToAction() {
        return text(NativeResponse.AdField.CALL_TO_ACTION);
    }

    @Override
    public String getTitle() {
        return text(NativeResponse.AdField.TITLE);
    }

    @Override
    public String getText() {
        return text(NativeResponse.AdField.TEXT);
    }

    @Override
    public Double getStarRating() {
        String rating = text(NativeResponse.AdField.STAR_RATING);
        // A rating that is not a number throws NumberFormatException from here.
        return rating == null ? null : Double.valueOf(rating);
    }

    @Override
    public int getImpressionMinTimeViewed() {
        return MIN_TIME_VIEWED;
    }

    @Override
    public int getImpressionMinPercentageViewed() {
        return MIN_PERCENTAGE_VIEWED;
    }

    @Override
    public boolean isOverridingImpressionTracker() {
        return false;
    }

    @Override
    public Object getExtra(String key) {
        return mExtras.get(key);
    }

    @Override
    public Map<String, Object> getExtras() {
        // A copy is handed out, so callers cannot change the ad's extras through it.
        return new HashMap<>(mExtras);
    }

    @Override
    public void prepareView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click trackers are hit before the link opens.
                TrackingHitter.hitTrackingUrls(mClickTrackers, mContext);
                String url = getClickDestinationUrl();
                // An empty or missing link skips opening, but the click is still reported.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // mContext is the application context, and starting an activity from it needs
                    // the new task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                // mResponse is null here if the wrapper was never set.
                mListener.onNativeClick(v, mResponse);
            }
        });
    }

    @Override
    public void recordImpression() {
    }

    @Override
    public void clearView(View view) {
        // Clearing the handler stops a recycled view from still opening this ad's link.
        view.setOnClickListener(null);
    }

    @Override
    public void destroy() {
    }
}
