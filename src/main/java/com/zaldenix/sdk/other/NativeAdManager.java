/*
 * Keeps a process-wide registry of native ad entries. Each entry tracks a load state, a show count
 * and limit, and a retry count. handleAd calls obtainEntry, which merges a response into an
 * existing entry with the same click URL or creates a new entry. It then puts a done entry back to
 * idle and passes the entry to onEntryReady. resetAd finds an entry by ad ID and clears its
 * counters. scheduleRetry calls onEntryReady again on a 10-second timer while the entry's retry
 * count allows it. getInstance creates the single manager lazily.
 */
package com.zaldenix.sdk.other;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.zaldenix.sdk.nativeads.NativeResponse;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {

    private static NativeAdManager sInstance;
    private List<NativeAdEntry> ads;
    /**
     * Built in the constructor with the no-argument Handler, so it is bound to the looper of the
     * thread that first calls getInstance. Delayed retries run on that thread.
     */
    private Handler mHandler;

    private NativeAdManager() {
        this.ads = new ArrayList<NativeAdEntry>();
        this.mHandler = new Handler();
    }

    /**
     * Nothing happens when obtainEntry returns null, which is the case for a null adId. Only a
     * done entry is put back to idle, so it can be handled again. Loading and failed entries are
     * passed on as they are.
     */
    public synchronized void handleAd(Context context, String adId, NativeResponse nativeResponse) {
        NativeAdEntry entry = obtainEntry(adId, nativeResponse);
        if (entry != null) {
            if (entry.isDone())
                entry.markIdle();
            onEntryReady(entry, context);
        }
    }

    /**
     * Entries are matched by click destination URL, not by ad ID. Example: an entry exists with
     * adId "A" and URL u1, and the call passes adId "B" with URL u1. The call returns the "A"
     * entry with its response replaced; its adId, state and counts are unchanged. A null adId
     * returns before nativeResponse is touched. A null nativeResponse with a non-null adId throws
     * a NullPointerException.
     */
    public synchronized NativeAdEntry obtainEntry(String adId, NativeResponse nativeResponse) {
        if (adId == null)
            return null;

        NativeAdEntry result = findByUrl(nativeResponse.getClickDestinationUrl());
        if (result == null) {
            result = new NativeAdEntry(adId, nativeResponse);
            ads.add(result);
        } else {
            result.setNativeResponse(nativeResponse);
        }
        return result;
    }


    public void resetAd(Context context, String adId) {
        // Only the first entry with this ad ID is reset. If no entry matches, nothing happens.
        NativeAdEntry adEntry = findByAdId(adId);
        if (adEntry != null) {
            adEntry.setPending();
            adEntry.markIdle();
            adEntry.setShownCount(0);
            // A showLimit of 0 means no limit in isExhausted, so after this reset the entry can
            // only become exhausted by failing.
            adEntry.setShowLimit(0);
            adEntry.retryCount = 20;  // above MAX_RETRIES, so no further retries are scheduled
            onEntryReady(adEntry, context);
        }
    }

    /**
     * Returns true when at least one service resolves for the intent. A null or empty result list
     * gives false.
     */
    private boolean isServiceAvailable(Context context, Intent serviceIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> queryIntentServices = pm.queryIntentServices(serviceIntent, 0);
        if (queryIntentServices == null || queryIntentServices.size() == 0) {
            return false;
        }
        return true;
    }

    public void onEntryReady(NativeAdEntry entry, Context context) {
    }

    /**
     * isRetryable is checked once, when the retry is scheduled. After 10000 ms, an offline device
     * causes a reschedule without incrementing the count, so offline waits never use up retries. A
     * connected run increments the count and calls onEntryReady. Each call schedules at most one
     * connected attempt. Example: at retryCount 10 the attempt is still scheduled and raises the
     * count to 11, after which scheduleRetry posts nothing.
     */
    public void scheduleRetry(final Context context, final NativeAdEntry entry) {
        if (entry.isRetryable()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!NetUtil.isConnected(context)) {
                        scheduleRetry(context, entry);
                    } else {
                        entry.incrementRetries();
                        onEntryReady(entry, context);
                    }
                }
            }, 10000);
        }
    }

    /**
     * Linear scan that returns the first match. A null adId never matches, because equals(null) is
     * false.
     */
    public NativeAdEntry findByAdId(String adId) {
        for (int i = 0; i < ads.size(); i++) {
            NativeAdEntry obj = ads.get(i);
            if (obj.getAdId() != null && obj.getAdId().equals(adId)) {
                return obj;
            }
        }
        return null;
    }

    public NativeAdEntry findByUrl(String clickUrl) {
        for (NativeAdEntry entry : ads) {
            // Uses getClickUrl, which refreshes each entry's cached URL from its current response
            // during the scan. A null clickUrl argument never matches.
            if (entry.getClickUrl() != null && entry.getClickUrl().equals(clickUrl)) {
                return entry;
            }
        }
        return null;
    }

    public synchronized void markAllDone() {
        for (NativeAdEntry entry : ads)
            entry.markDone();
    }

    /**
     * A non-static inner class, so each entry holds a reference to its manager. equals and
     * hashCode rely on that reference.
     */
    public class NativeAdEntry {

        /**
         * The state and mode values are per-instance constants. The state field uses only 0 to 3.
         */
        public final int STATE_IDLE = 0;
        public final int STATE_LOADING = 1;
        public final int STATE_FAILED = 2;
        public final int STATE_DONE = 3;
        public final int MAX_RETRIES = 10;

        public final int MODE_NONE = 0;
        public final int MODE_ACTIVE = 1;

        /**
         * Starts at 0. The entry stays retryable while this is at most MAX_RETRIES, so values 0
         * through 10 allow a retry.
         */
        private volatile int retryCount;
        /**
         * 0 until setPending sets it to 1. Nothing in this class sets it back.
         */
        private int pending;

        private final String adId;
        private NativeResponse nativeResponse;

        private volatile int shownCount = 0;
        /**
         * 0 means unlimited. A positive value makes the entry exhausted once shownCount reaches
         * it.
         */
        private volatile int showLimit = 0;
        private volatile int state = STATE_IDLE;

        private String clickUrl;
        private String title;

        public NativeAdEntry(String adId, NativeResponse nativeResponse) {
            this.adId = adId;
            this.nativeResponse = nativeResponse;
            // The click URL and title are captured at construction. getClickUrl later refreshes
            // the click URL, but setNativeResponse never updates the title.
            this.clickUrl = nativeResponse.getClickDestinationUrl();
            this.title = nativeResponse.getTitle();
        }

        public boolean isRetryable() {
            return this.retryCount <= MAX_RETRIES;
        }

        public void setPending() {
            this.pending = 1;
        }

        public boolean isPending() {
            return this.pending == 1;
        }

        public void incrementRetries() {
            this.retryCount++;
        }

        /**
         * Overwrites the cached clickUrl with the current response's URL. The cached value is
         * returned unchanged only while the response is null.
         */
        public String getClickUrl() {
            if (nativeResponse != null) {
                clickUrl = nativeResponse.getClickDestinationUrl();
            }
            return clickUrl;
        }

        public String getAdId() {
            return adId;
        }

        public NativeResponse getNativeResponse() {
            return nativeResponse;
        }

        public void setNativeResponse(NativeResponse nativeResponse) {
            this.nativeResponse = nativeResponse;
        }

        /**
         * Returns the fixed label whenever a response is present. The title is used only when the
         * response is null, and the fixed label is used again if that title is empty.
         */
        public String getDisplayName() {
            String result = "推广";
            if (getNativeResponse() == null) {
                result = getTitle();
            }
            if (TextUtils.isEmpty(result)) {
                result = "推广";
            }
            return result;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLoading() {
            return STATE_LOADING == state;
        }

        public boolean isExhausted() {
            // Example: showLimit 3 and shownCount 3 gives true. showLimit 0 gives true only for
            // the failed state.
            return STATE_FAILED == state || (showLimit != 0 && showLimit <= shownCount);
        }

        public boolean isDone() {
            return STATE_DONE == state;
        }

        public void markLoading() {
            state = STATE_LOADING;
        }

        public void markDone() {
            state = STATE_DONE;
        }

        public void markIdle() {
            state = STATE_IDLE;
        }

        public void markFailed() {
            state = STATE_FAILED;
        }

        public int getShownCount() {
            return shownCount;
        }

        public void setShownCount(int shownCount) {
            this.shownCount = shownCount;
        }

        public int getShowLimit() {
            return showLimit;
        }

        public void setShowLimit(int showLimit) {
            this.showLimit = showLimit;
        }

        public String getDetail() {
            return "";
        }

        public String getSource() {
            return "";
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + (((NativeAdManager) getOwner()).hashCode());
            result = prime * result + ((clickUrl == null) ? 0 : clickUrl.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            NativeAdEntry other = (NativeAdEntry) obj;
            if (!getOwner().equals(other.getOwner()))
                return false;
            if (clickUrl == null) {
                if (other.clickUrl != null)
                    return false;
            } else if (!clickUrl.equals(other.clickUrl))
                return false;
            return true;
        }

        private NativeAdManager getOwner() {
            return NativeAdManager.this;
        }
    }

    /**
     * The class lock ensures only one manager is created. Whichever thread calls this first
     * decides which looper mHandler uses.
     */
    public static synchronized NativeAdManager getInstance() {
        return sInstance == null ? sInstance = new NativeAdManager() : sInstance;
    }
}
