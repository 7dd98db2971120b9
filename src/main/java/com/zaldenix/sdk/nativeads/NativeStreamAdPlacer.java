package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import timber.log.Timber;

/**
 * Places native ads into a stream of items and keeps track of their positions.
 */
public class NativeStreamAdPlacer {
    /** The max range over which to perform ad placement. */
    private static final int MAX_VISIBLE_RANGE = 100;

    /** The range over which to perform ad placement beyond the initially visible range. */
    private static final int RANGE_BUFFER = 10;

    private final Context mContext;
    private final PositioningSource mPositioningSource;

    private PlacementData mPlacementData;
    private PlacementData mPendingPlacementData;

    private final NativeAdSource mAdSource;
    private boolean mHasReceivedPositions;
    private boolean mHasReceivedAds;
    private boolean mHasPlacedAds;
    private int mItemCount;
    private int mVisibleRangeStart;
    private int mVisibleRangeEnd;
    private NativeAdLoadedListener mAdLoadedListener;

    private IAdRenderer mAdRenderer;
    private NativeMultiAdRenderer mMultiAdRenderer;
    private boolean useMultiRender;

    private final ImpressionTracker mImpressionTracker;
    /**
     * Keyed weakly by view, so discarded views do not keep their responses alive. Each entry
     * records which response is currently bound to a view, which lets rebinding the same ad skip a
     * re-render.
     */
    private final WeakHashMap<View, NativeResponse> mNativeResponseMap;

    private final Handler mPlacementHandler;
    private boolean mNeedsPlacement;
    private final Runnable mPlacementRunnable;

    public NativeStreamAdPlacer(
            final Context context,
            final NativeAdPositioning.ClientPositioning clientPositioning) {
        this(
                context,
                new NativeAdSource(),
                new ImpressionTracker(context),
                new DelayClientPositioning(clientPositioning));
    }

    NativeStreamAdPlacer(
            final Context context,
            final NativeAdSource adSource,
            final ImpressionTracker impressionTracker,
            final PositioningSource positioningSource) {
        mContext = context;

        mImpressionTracker = impressionTracker;
        mPositioningSource = positioningSource;

        mAdSource = adSource;

        // Starts with empty placement data, so no position counts as an ad until positions and ads
        // have both arrived.
        mPlacementData = PlacementData.build();
        mNativeResponseMap = new WeakHashMap<>();

        // A no-argument Handler binds to the constructing thread's Looper. Placement runs on that
        // thread, so the placer must be built on a looper thread, normally the main one.
        mPlacementHandler = new Handler();
        mPlacementRunnable = new Runnable() {
            @Override
            public void run() {
                // The flag is cleared only after placeAds returns. A request made while placement
                // is running finds the flag still set, so it does not post again.
                if (mNeedsPlacement) {
                    placeAds();
                    mNeedsPlacement = false;
                }
            }
        };

        mVisibleRangeStart = 0;
        mVisibleRangeEnd = 0;
    }

    public final void setAdSource(IAdSource adSource){
        mAdSource.setAdSource(adSource);
    }

    /**
     * Registers the renderer with an {@link NativeStreamAdPlacer} to be rendered when ad
     * responses are received.
     *
     * @param adRenderer The renderer for native ad views.
     */
    public void registerAdRenderer(final IAdRenderer adRenderer) {
        mAdRenderer = adRenderer;
        useMultiRender = false;
    }

    /**
     * The ad source also gets the multi renderer. From here on, view types and renderers come from
     * it rather than the single renderer.
     */
    public void registerAdRenderer(final NativeMultiAdRenderer nativeMultiAdRenderer){
        mMultiAdRenderer = nativeMultiAdRenderer;
        this.mAdSource.setMultiAdRenderer(nativeMultiAdRenderer);
        useMultiRender = true;
    }

    public IAdRenderer getAdRendererForViewType(final int viewType) {
        if (!useMultiRender) {
            return mAdRenderer;
        } else {
            return mMultiAdRenderer.getRender(viewType);
        }
    }

    /**
     * Sets a {@link NativeAdLoadedListener} to be notified when an ad is loaded or removed.
     *
     * @param listener An listener for receiving ad load events.
     */
    public void setAdLoadedListener(final NativeAdLoadedListener listener) {
        mAdLoadedListener = listener;
    }

    /**
     * Requests positioning and ads; ads are placed once both have arrived.
     */
    public void loadAds() {
        // Resetting the flags starts a fresh handshake. Positioning and ad callbacks may arrive in
        // either order, and ads are first placed once both have come.
        mHasPlacedAds = false;
        mHasReceivedPositions = false;
        mHasReceivedAds = false;

        mPositioningSource.position(new PositioningSource.PositioningListener() {
            @Override
            public void onLoad(final NativeAdPositioning.ClientPositioning clientPositioning) {
                Timber.i("onLoad");
                handlePositioningLoad(clientPositioning);
            }
        });

        mAdSource.setAdSourceListener(new NativeAdSource.AdSourceListener() {
            @Override
            public void onSucceed(){
                Timber.i("onSucceed");
                handleAdsAvailable();
            }
            @Override
            public void onFail(NativeErrorCode errorCode) {
                Timber.w("onFail");
                // The loaded listener is optional, so it may not have been set before loadAds.
                if (mAdLoadedListener != null) {
                    mAdLoadedListener.onAdFailed(errorCode);
                }
            }
        });
        this.mAdSource.load(mContext);
    }

    public final void setNativeEventListener(NativeEventListener nativeEventListener){
        if(mAdSource != null){
            mAdSource.setNativeEventListener(nativeEventListener);
        }
    }
    public final void setNativeAdSelectListener(NativeAdSelectListener nativeAdSelectListener){
        if(mAdSource != null){
            mAdSource.setNativeAdSelectListener(nativeAdSelectListener);
        }
    }
    public final void setCacheSize(int cacheSize){
        if(mAdSource != null){
            mAdSource.setCacheSize(cacheSize);
        }
    }
    /**
     * If ads arrived first, placement happens now. Otherwise the data is stashed for
     * handleAdsAvailable, which checks mHasReceivedPositions.
     */
    private void handlePositioningLoad(final NativeAdPositioning.ClientPositioning clientPositioning) {
        final PlacementData placementData = PlacementData.build(clientPositioning);
        if (mHasReceivedAds) {
            placeInitialAds(placementData);
        } else {
            mPendingPlacementData = placementData;
        }

        mHasReceivedPositions = true;
    }

    private void handleAdsAvailable() {
        Timber.i("handleAdsAvailable");

        Timber.i("mHasPlacedAds : %s",mHasPlacedAds);
        // After the first placement, newly available ads only schedule another pass to fill
        // further slots.
        if(mHasPlacedAds){
            notifyNeedsPlacement();
        }else{
            Timber.i("mHasReceivedPositions : %s",mHasReceivedPositions);
            if (mHasReceivedPositions) {
                placeInitialAds(mPendingPlacementData);
            }

            mHasReceivedAds = true;
        }
    }

    /**
     * Ads already placed over the whole item range are removed under the old placement data before
     * it is replaced. Placement then runs at once rather than being posted.
     */
    private void placeInitialAds(final PlacementData placementData) {
        Timber.i("placeInitialAds");
        removeAdsInRange(0, mItemCount);
        mPlacementData = placementData;

        placeAds();

        mHasPlacedAds = true;
    }

    /**
     *  Requests ad placement within the range given.
     *  Range is clamped according to MAX_VISIBLE_RANGE, and placement is
     *  performed asynchronously.
     *
     *  @param start Start position for ad placement to begin.
     *  @param end End position for ad placement, exclusive.
     */
    public void placeAdsInRange(final int start, final int end) {
        mVisibleRangeStart = start;
        // Clamps the window: start 20 with end 500 gives an end of 120.
        mVisibleRangeEnd = Math.min(end, start + MAX_VISIBLE_RANGE);

        //These events are potentially much faster than the actual layouting is performed,
        // so post placement to get away from redundant placements.
        notifyNeedsPlacement();
    }

    /**
     * If an item at a position is an ad, returns true,
     * else false.
     * @param position Position of the item in question.
     * @return True if ad, false if original data.
     */
    public boolean isAd(final int position) {
        return mPlacementData.isAd(position);
    }

    public void clearAds() {
        removeAdsInRange(0, mItemCount);
        mAdSource.clearAds();
    }

    /**
     * Frees up the placer's resources.
     */
    public void destroy() {
        mPlacementHandler.removeMessages(0);
        mAdSource.clearAds();
        mAdSource.destroy();
        mImpressionTracker.destroy();
        mPlacementData.release();
    }

    public Object getAdData(final int position) {
        return mPlacementData.getAdData(position);
    }

    /**
     * Retrieves and prepares an ad View for a given position.
     * This also handles preparing impression tracking on the NativeResponse.
     *
     * @param position The adjusted position of the ad.
     * @param convertView The potentially recyclable view. This is used if not null.
     *                    Otherwise a new view is created.
     * @param parent The ViewGroup into which this view is inflated.
     * @return View prepared and ready to be rendered, or null if the position is not an ad.
     */
    public View getAdView(final int position, View convertView, final ViewGroup parent) {
        // Positions that are not ads yield null, whatever convertView was passed in.
        if(!isAd(position)) {
            convertView = null;
        } else {
            final AdData adData = mPlacementData.getAdData(position);
            final IAdRenderer IAdRenderer = adData.getAdRenderer();
            if (convertView == null) {
                convertView = IAdRenderer.createAdView(mContext, parent);
            }

            final NativeResponse nativeResponse = adData.getNativeResponse();

            //如果是第三方监控则跳出去重
            if(nativeResponse.equals(mNativeResponseMap.get(convertView))&&!nativeResponse.isBrand()){
                Timber.i("get ad view native response prepare view");
                nativeResponse.prepare(convertView);
            }else{
                // The old response's tracking and view state are cleared first. The new one is
                // then registered before rendering.
                clearNativeResponse(convertView);

                prepareNativeResponse(nativeResponse, convertView);

                IAdRenderer.renderAdView(convertView, nativeResponse);
            }
        }

        return convertView;
    }

    /**
     * Binds the ad data to an item view, rendering again only when the response changed.
     * @param adData
     * @param itemView
     */
    public void bindAdView(final AdData adData, final View itemView){
        Timber.i("bindAdView");
        final NativeResponse nativeResponse = adData.getNativeResponse();
        Timber.i("nativeResponse.equals(mNativeResponseMap.get(itemView)) : %s",nativeResponse.equals(mNativeResponseMap.get(itemView)));
        // Unlike getAdView, there is no brand exception: the same response on the same view is
        // left untouched.
        if (!nativeResponse.equals(mNativeResponseMap.get(itemView))) {
            clearNativeResponse(itemView);

            Timber.i("bind ad view/ prepare native response itemview");
            prepareNativeResponse(nativeResponse, itemView);

            adData.getAdRenderer().renderAdView(itemView, nativeResponse);
        }
    }

    /**
     * Removes the ads placed between the given original positions and notifies the
     * listener for each removed ad.
     *
     * @param startPosition Position of first item removed from the adapter.
     * @param endPosition Position after the last item removed from the adapter, exclusive.
     * @return The number of positions removed.
     */
    public int removeAdsInRange(final int startPosition, final int endPosition) {
        // Original positions are converted to adjusted ones because ad positions are stored in
        // adjusted coordinates.
        final int[] adPositions = mPlacementData.getAdPositions();

        int start = mPlacementData.getAdjustedPosition(startPosition);
        int end = mPlacementData.getAdjustedPosition(endPosition);

        final List<Integer> adRemoveNotifications = new ArrayList<>();
        // Walking backwards collects removals in descending order. With ads at adjusted 3 and 8,
        // the listener hears 8 and then 3, so the earlier removal does not shift the later index.
        for(int i = adPositions.length - 1; i >= 0; i--){
            final int adPosition = adPositions[i];

            if (adPosition >= start && adPosition < end) {
                adRemoveNotifications.add(adPosition);
                // Each removed ad above the visible window shifts the window start up by one.
                // Every removed ad also shrinks the item count.
                if (adPosition < mVisibleRangeStart) {
                    mVisibleRangeStart--;
                }

                mItemCount--;
            }
        }

        // The data is updated before any listener call, so listeners see the post-removal state.
        final int positionsRemoved = mPlacementData.removeAdRange(start, end);
        for (int adPosition : adRemoveNotifications) {
            if (mAdLoadedListener != null) {
                mAdLoadedListener.onAdRemoved(adPosition);
            }
        }

        return positionsRemoved;
    }

    public int getAdViewTypeCount() {
        return useMultiRender ? mMultiAdRenderer.getRenderCount() : 1;
    }

    /**
     * Returns the view type at the given position: 0 for original items, otherwise the
     * ad's view type.
     *
     * @param position The position of the item within the adapter's data set.
     * @return the view type at the position.
     */
    public int getAdViewType(final int position) {
        // With multiple renderers, the ad's type is its renderer's index. Any non-ad position is
        // then forced to 0.
        int adViewType = 1; // 原生广告的viewType为1
        if (useMultiRender) {
            final AdData adData = mPlacementData.getAdData(position);
            if (adData != null) {
                final IAdRenderer adRenderer = adData.getAdRenderer();
                adViewType = mMultiAdRenderer.getRenderPosition(adRenderer);
            }
        }
        if (!isAd(position)) {
            adViewType = 0; // 真实数据的viewType为0
        }
        return adViewType;
    }

    /**
     * Returns the position in the original data set for a position in the adjusted data set.
     */
    public int getOriginalPosition(final int position) {
        return mPlacementData.getOriginalPosition(position);
    }

    /**
     * Returns the position within the adjusted data set for a position in the
     * original data set.
     *
     * @param position Position within original data set.
     * @return Position within adjusted data set.
     */
    public int getAdjustedPosition(final int position) {
        return mPlacementData.getAdjustedPosition(position);
    }

    /**
     * Returns the original data set count completely ignoring any of the ads served.
     *
     * @param adjustedCount The count of items within the adjusted data set.
     * @return A projected count of items within the original data set.
     */
    public int getOriginalCount(final int adjustedCount) {
        return mPlacementData.getOriginalCount(adjustedCount);
    }

    /**
     * Returns the projected adjusted count of items including ads given the total number of
     * items in your original data set.
     *
     * @param originalCount The count of items in the original data set.
     * @return A projected count of items that takes into ad that may be or are already set.
     */
    public int getAdjustedCount(final int originalCount) {
        return mPlacementData.getAdjustedCount(originalCount);
    }

    /**
     * Sets the count of items, accounting for any ads that are placed.
     *
     * @param originalItemCount Number of items in the originalItemCount set.
     */
    public void setItemCount(final int originalItemCount) {
        // The count is stored in adjusted terms, including ads, because tryPlaceAdsInRange
        // compares adjusted positions against it.
        mItemCount = mPlacementData.getAdjustedCount(originalItemCount);
        notifyNeedsPlacement();
    }

    public void insertItem(final int position) {
        mPlacementData.insertItem(position);
    }

    public void removeItem(final int position) {
        mPlacementData.removeItem(position);
    }

    public void moveItem(final int fromPosition, final int toPosition) {
        mPlacementData.moveItem(fromPosition, toPosition);
    }

    /**
     * Schedules ad placement.
     */
    private void notifyNeedsPlacement() {
        // Coalesces bursts of calls into a single posted placement pass.
        if (!mNeedsPlacement) {
            mNeedsPlacement = true;
            mPlacementHandler.post(mPlacementRunnable);
        }
    }

    /**
     * Places ads in the visible range and, if that succeeds, in a range buffer past it.
     */
    private void placeAds() {
        // The buffer past the window is filled only if every slot in the visible range got an ad.
        // A visible range of 0 to 30 then tries 30 to 40.
        if (tryPlaceAdsInRange(mVisibleRangeStart, mVisibleRangeEnd)) {
            tryPlaceAdsInRange(mVisibleRangeEnd, mVisibleRangeEnd + RANGE_BUFFER);
        }
    }

    /**
     * Tries placing ads in a range, insuring that the count doesn't exceed the size
     * of the adapter itself.
     */
    private boolean tryPlaceAdsInRange(final int start, final int end) {
        /**
         * Since we're adding an ad, the end of the range is also incremented when
         * the mPlacementData is updated.
         */
        int adjustedEnd = end;
        // Each step jumps to the next ad slot, and -1 means there is none. mItemCount grows with
        // every placed ad, so the bound moves along with the items.
        for (int i = start; (i < adjustedEnd && i != -1 && i < mItemCount); i = mPlacementData.getNextPosition(i)) {
            if (mPlacementData.hasAdAt(i)) {
                // Stops at the first slot that cannot be filled. The rest of the range and the
                // buffer stay empty until the next pass.
                if (!tryPlaceAd(i)) {
                    return false;
                }

                // The inserted ad pushes every later item down by one, so the end of the range
                // moves too.
                adjustedEnd++;
            }
        }

        return true;
    }

    private boolean tryPlaceAd(final int position) {
        boolean adPlaced = false;
        // One response is taken from the source. If no renderer is found for it, it is not placed
        // and the slot stays open.
        final NativeResponse nativeResponse = mAdSource.retrieveFreshResponse();
        if (nativeResponse != null) {
            final AdData adData = createAdData(position, nativeResponse);
            final IAdRenderer IAdRenderer = adData.getAdRenderer();
            if (IAdRenderer != null) {
                mPlacementData.insertAdData(position, adData);
                mItemCount++;

                if (mAdLoadedListener != null) {
                    mAdLoadedListener.onAdLoaded(position);
                }

                adPlaced = true;
            }
        }

        return adPlaced;
    }

    private AdData createAdData(final int position, final NativeResponse nativeResponse) {
        if (useMultiRender) {
            String renderName = nativeResponse.getRenderName();
            // In multi mode this overwrites mAdRenderer with the renderer found by render name.
            // That lookup can be null, which tryPlaceAd treats as not placeable.
            mAdRenderer = mMultiAdRenderer.getRender(renderName);
        }
        return new AdData(mAdRenderer, nativeResponse);
    }

    private void clearNativeResponse(final View view) {
        mImpressionTracker.removeView(view);

        final NativeResponse nativeResponse = mNativeResponseMap.get(view);
        if (nativeResponse != null) {
            nativeResponse.clear(view);
        }
    }

    private void prepareNativeResponse(final NativeResponse nativeResponse, final View view) {
        // The map is updated first so later binds can recognise this response. Ads that override
        // impression tracking are never handed to the tracker.
        mNativeResponseMap.put(view, nativeResponse);

        if (!nativeResponse.isOverridingImpressionTracker()) {
            mImpressionTracker.addView(view, nativeResponse);
        }
        nativeResponse.prepare(view);
    }
}
