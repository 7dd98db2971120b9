package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldenix.sdk.other.PrefUtil;
import com.zaldenix.sdk.other.TrackingHitter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Impressions of brand (directly sold) ads. Each one is kept in the settings until a hit of the
 * impression trackers went through, so impressions made offline are sent with the next one.
 */
public class BrandTrackerMgr {
    private static final String KEY_PENDING = "brandPendingImpressions";
    private static BrandTrackerMgr sInstance;

    public static synchronized BrandTrackerMgr getInstance() {
        return sInstance == null ? sInstance = new BrandTrackerMgr() : sInstance;
    }

    /** Every pending tracker URL is hit with the number of impressions waiting for it. */
    public void brandRecordImpression(NativeResponse nativeResponse, Context context) {
        SharedPreferences settings = PrefUtil.getSettings(context);
        Set<String> pending = new HashSet<>(settings.getStringSet(KEY_PENDING, new HashSet<String>()));
        Map<String, Integer> counts = new HashMap<>();
        for (String entry : pending) {
            String url = entry.substring(entry.indexOf(' ') + 1);
            counts.put(url, counts.containsKey(url) ? counts.get(url) + 1 : 1);
        }
        long now = System.currentTimeMillis();
        for (String url : nativeResponse.getImpressionTrackers()) {
            pending.add(now + " " + url);
            counts.put(url, counts.containsKey(url) ? counts.get(url) + 1 : 1);
        }
        settings.edit().putStringSet(KEY_PENDING, pending).apply();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            Map<String, String> params = new HashMap<>();
            params.put("count", String.valueOf(entry.getValue()));
            TrackingHitter.hitImpressionUrl(entry.getKey(), context, params);
        }
    }

    public void clearImpressionCache(Context context) {
        PrefUtil.getSettings(context).edit().remove(KEY_PENDING).apply();
    }
}
