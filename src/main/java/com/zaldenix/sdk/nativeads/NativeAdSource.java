/*
 * Keeps a small cache of native ads filled by driving an IAdSource one ad index at a time, with
 * retries paced on a Handler. load stores the context and calls request, which clears all state,
 * attaches the network listener to the ad source and starts tryLoadAd. The listener's callbacks
 * either cache the response and load the next one, or reject it and retry with a delay that
 * doubles on failure. retrieveFreshResponse takes ads from the front of the cache and starts a
 * refill. The mLoading and mWaitingRetry flags are shared by all these paths and keep tryLoadAd
 * and the retry posting from starting a second request while one is outstanding.
 */
package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.zaldenix.sdk.other.NetUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class NativeAdSource {
    /**
     * Responses in arrival order; retrieveFreshResponse reads them from the front and removes each
     * one it returns or discards.
     */
    private final List<ObjectWrapper<NativeResponse>> mCache;
    private AdSourceListener mAdSourceListener;
    private IAdSource mAdSource;

    private final Handler mHandler;
    private final Runnable mRetryRunnable;
    private final NativeNetworkListener mNativeNetworkListener;
    private NativeEventListener mNativeEventListener;
    private NativeAdSelectListener mNativeAdSelectListener;
    /**
     * True from posting mRetryRunnable until it runs or clearAds resets it.
     */
    private boolean mWaitingRetry;
    /**
     * True while a doLoadWork call has not yet produced a callback.
     */
    private boolean mLoading;
    /**
     * Index passed to doLoadWork; it advances after a cached ad, a render give-up or an empty
     * response, but not after a select rejection or a permission failure.
     */
    private int mAdIndex;
    /**
     * Rejections since the last accepted ad; reported to the select listener and checked by
     * retrySelectStop.
     */
    private int mSelectRejectCount = 0;
    private int mRenderMissCount = 0;
    /**
     * Retry delay in ms, kept between 1000 and 300000: 1000, 2000, 4000 … 256000, then 512000 is
     * clamped to 300000.
     */
    private int mDelay;
    private int mCacheSize = 1;
    /**
     * Set only when an empty response comes past the last brand request; cleared by request.
     */
    private volatile boolean mLoadStopped = false;
    private NativeMultiAdRenderer mNativeMultiAdRenderer;
    private Context mContext;

    NativeAdSource() {
        this(new ArrayList<ObjectWrapper<NativeResponse>>(1), new Handler());
    }

    private NativeAdSource(final List<ObjectWrapper<NativeResponse>> cache,
                           final Handler handler) {
        mCache = cache;
        mHandler = handler;

        mRetryRunnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before tryLoadAd so that retrieveFreshResponse can post another retry
                // afterwards.
                mWaitingRetry = false;
                tryLoadAd();
            }
        };

        mNativeNetworkListener = new NativeNetworkListener() {
            @Override
            public void onNativeLoad(final NativeResponse nativeResponse) {
                if (mAdSource != null) {
                    // 当可以选时
                    if (mNativeAdSelectListener != null) {
                        // A nonzero reason means rejected: the response is destroyed and the same
                        // index is requested again at once.
                        int selectReason = mNativeAdSelectListener.onLoadAdSelect(nativeResponse, mAdIndex, mSelectRejectCount);
                        if (selectReason != 0) {// 被丢弃
                            mSelectRejectCount++;
                            nativeResponse.destroy();
                            mLoading = false;
                            resetDelay();
                            tryLoadAd();
                            return;
                        }
                    }

                    // 当有renderer，且无法render该adItem时
                    if (mNativeMultiAdRenderer == null || mNativeMultiAdRenderer.getRender(nativeResponse.getRenderName()) != null) {
                        mRenderMissCount = 0;
                    } else {
                        mRenderMissCount++;
                    }

                    // 如果2次无法render，那么就暂时不render了
                    if (mRenderMissCount >= 2) {
                        nativeResponse.destroy();
                        mLoading = false;
                        mAdIndex++;
                        doubleDelay();
                        mWaitingRetry = true;
                        mHandler.postDelayed(mRetryRunnable, mDelay);
                        return;
                    }

                    if ((nativeResponse.isDownloadApk() || nativeResponse.isDownloadApkDetailLink() || nativeResponse.isDownloadApkLandpageLink())
                            && !NetUtil.hasPermission(mContext,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Download-type ads need storage write permission; without it the failure
                        // is reported and the same index is retried without advancing, after a growing delay.
                        mAdSourceListener.onFail(NativeErrorCode.WRITE_EXTERNAL_STORAGE_NEEDED);
                        nativeResponse.destroy();
                        mLoading = false;
                        doubleDelay();
                        mWaitingRetry = true;
                        mHandler.postDelayed(mRetryRunnable, mDelay);
                    } else {
                        mLoading = false;
                        mAdIndex++;
                        mSelectRejectCount = 0;
                        resetDelay();
                        mCache.add(new ObjectWrapper<>(nativeResponse));
                        // onSucceed fires only when the cache goes from empty to one entry, not
                        // for each ad added.
                        if (mCache.size() == 1 && mAdSourceListener != null) {
                            mAdSourceListener.onSucceed();
                        }
                        tryLoadAd();
                    }
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                mLoading = false;
                // When the delay has reached the 300000 ms cap, any failure resets it to 1000 and
                // schedules nothing; loading resumes only when tryLoadAd is called again, for
                // example from retrieveFreshResponse.
                if (mDelay >= 5 * 60 * 1000) {
                    resetDelay();
                } else if (errorCode == NativeErrorCode.EMPTY_AD_RESPONSE) {
                    // An empty response at an index past the last brand request stops loading
                    // until the next request; otherwise the next index is tried after 1000 ms.
                    if (mAdSource.getLastBrandRequest() < mAdIndex) {
                        resetDelay();
                        mLoadStopped = true;
                        mAdSourceListener.onFail(errorCode);
                        return;
                    }
                    mAdIndex++;
                    resetDelay();
                    mWaitingRetry = true;
                    mHandler.postDelayed(mRetryRunnable, mDelay);
                } else {
                    doubleDelay();
                    mWaitingRetry = true;
                    mHandler.postDelayed(mRetryRunnable, mDelay);
                }
            }
        };
        mAdIndex = 0;
        mSelectRejectCount = 0;
        mDelay = 1000;
    }

    void setAdSourceListener(AdSourceListener adSourceListener) {
        this.mAdSourceListener = adSourceListener;
    }

    public final void setNativeEventListener(final NativeEventListener nativeEventListener) {
        this.mNativeEventListener = nativeEventListener;
    }

    public final void setCacheSize(int size) {
        // Zero or negative sizes become 1, so the cache always asks for at least one ad.
        if (size < 1) {
            mCacheSize = 1;
        } else {
            mCacheSize = size;
        }
    }

    public final void setNativeAdSelectListener(NativeAdSelectListener listener) {
        this.mNativeAdSelectListener = listener;
    }

    public final void setAdSource(IAdSource adSource) {
        this.mAdSource = adSource;
    }

    public void setMultiAdRenderer(NativeMultiAdRenderer multiAdRenderer) {
        this.mNativeMultiAdRenderer = multiAdRenderer;
    }

    void load(Context context) {
        this.mContext = context;
        if (mAdSource != null) {
            request();
        }
    }

    private void request() {
        // Clearing first drops stale ads and counters so loading restarts from index zero.
        clearAds();
        mLoadStopped = false;
        // The listener must be attached before tryLoadAd, or the first load's callbacks would not
        // reach this object.
        mAdSource.setNativeNetworkListener(mNativeNetworkListener);
        mAdSource.setStreamAd(true);
        mAdSource.setMultiAdRenderer(mNativeMultiAdRenderer);
        mAdSource.setNativeEventListener(mNativeEventListener);
        tryLoadAd();
    }

    public void destroy() {
        clearAds();
        if (mAdSource != null) {
            mAdSource.destroy();
        }
    }

    void clearAds() {
        for (ObjectWrapper<NativeResponse> objectWrapper : mCache) {
            objectWrapper.instance.destroy();
        }
        mCache.clear();
        mHandler.removeMessages(0);
        mWaitingRetry = false;
        mLoading = false;
        mAdIndex = 0;
        mSelectRejectCount = 0;
        resetDelay();
    }

    // 返回缓存中第一个未过期（15分钟内）且未被丢弃的广告
    NativeResponse retrieveFreshResponse() {
        final long now = SystemClock.uptimeMillis();
        // Every retrieval starts a refill unless a load or a retry is already pending.
        if (!mLoading && !mWaitingRetry) {
            mHandler.post(mRetryRunnable);
        }
        while (!mCache.isEmpty()) {
            NativeResponse response = null;
            // The entry leaves the cache whether it is returned or destroyed, so the caller owns
            // the returned response.
            final ObjectWrapper<NativeResponse> wrapper = mCache.remove(0);
            // 15 * 60 * 1000 = 900000 ms; entries this old or older are destroyed and skipped.
            if (now - wrapper.createdTime >= 15 * 60 * 1000) {
                wrapper.instance.destroy();
                continue;
            } else if (mNativeAdSelectListener != null) {
                int reason = mNativeAdSelectListener.onShowAdSelect(wrapper.instance, mAdIndex, mSelectRejectCount);
                if (reason != 0) {
                    wrapper.instance.destroy();
                    continue;
                }
            }
            response = wrapper.instance;
            return response;
        }

        return null;
    }

    private void doubleDelay() {
        mDelay *= 2;
        if (mDelay > 5 * 60 * 1000) {
            mDelay = 5 * 60 * 1000;
        }
    }

    private void resetDelay() {
        mDelay = 1000;
    }

    private void tryLoadAd() {
        // The select listener can halt loading based on the rejection count; returning here leaves
        // mLoading false.
        if (mNativeAdSelectListener != null && mNativeAdSelectListener.retrySelectStop(mSelectRejectCount)) {
            return;
        }
        Timber.i("t : %s, a : %s, mAdSource : %s, mCache.size : %s, mCacheSize : %s",
                mLoadStopped, mLoading, String.valueOf(mAdSource), mCache.size(), mCacheSize);
        // Loads only while not stopped, not in flight, a source is set and the cache holds fewer
        // than mCacheSize ads; with the default size of 1, a single cached ad stops further loads.
        if (!mLoadStopped && !mLoading && mAdSource != null && mCache.size() < mCacheSize) {
            mLoading = true;
            mAdSource.doLoadWork(mAdIndex);
        }

    }

    public interface AdSourceListener {
        void onSucceed();

        void onFail(NativeErrorCode nativeErrorCode);
    }
}
