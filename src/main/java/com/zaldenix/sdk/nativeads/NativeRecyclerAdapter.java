/*
 * Wraps a content adapter so that a stream ad placer can put ad rows between its items. Every
 * count, type, create and bind call is split between ad rows, which go through the placer's
 * renderers, and content rows, which go to the content adapter at their original position. Changes
 * in the content adapter are fed to the placer and then refresh the whole list. Ad loads and
 * removals become item insert and remove notices. Scrolling asks the placer for ads across the
 * visible rows. Detaching from the list unhooks both listeners and destroys the placer.
 */
package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Shows a content adapter's items with native ads between them: a {@link NativeStreamAdPlacer}
 * maps positions, ads get their own view types (below {@link #AD_VIEW_TYPE_BASE}) and the content
 * adapter's own rows are made and bound by it at their original positions. Ads are placed in the
 * rows on screen and a few past them, as the list scrolls.
 */
public class NativeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Ad view types count down from this negative base, which keeps them apart from the content
     * adapter's types as long as those stay above it.
     */
    private static final int AD_VIEW_TYPE_BASE = -0x100;

    private final Context mContext;
    private final RecyclerView.Adapter mOriginalAdapter;
    private final NativeStreamAdPlacer mStreamAdPlacer;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Each change first brings the placer's item count in line and then redraws every row,
            // so the range details are not passed on to the list.
            mStreamAdPlacer.setItemCount(mOriginalAdapter.getItemCount());
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Items are inserted one by one in rising order, so each lands at its own original
            // position.
            for (int i = 0; i < itemCount; i++) {
                mStreamAdPlacer.insertItem(positionStart + i);
            }
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // The same start position is removed each time, because each removal moves the next
            // item to be removed up into it.
            for (int i = 0; i < itemCount; i++) {
                mStreamAdPlacer.removeItem(positionStart);
            }
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                mStreamAdPlacer.moveItem(fromPosition + i, toPosition + i);
            }
            onChanged();
        }
    };
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = manager.findFirstVisibleItemPosition();
                int last = manager.findLastVisibleItemPosition();
                // NO_POSITION comes back when no row is visible. The end passed on is exclusive,
                // hence last + 1.
                if (first != RecyclerView.NO_POSITION) {
                    mStreamAdPlacer.placeAdsInRange(first, last + 1);
                }
            }
        }
    };

    public NativeRecyclerAdapter(Context context, RecyclerView.Adapter originalAdapter,
                                 NativeAdPositioning.ClientPositioning positioning) {
        mContext = context;
        mOriginalAdapter = originalAdapter;
        mStreamAdPlacer = new NativeStreamAdPlacer(context, positioning);
        // The placer reports adjusted positions, so they go straight to the list's insert and
        // remove notices.
        mStreamAdPlacer.setAdLoadedListener(new NativeAdLoadedListener() {
            @Override
            public void onAdLoaded(int position) {
                notifyItemInserted(position);
            }

            @Override
            public void onAdRemoved(int position) {
                notifyItemRemoved(position);
            }

            @Override
            public void onAdFailed(NativeErrorCode errorCode) {
            }
        });
        mOriginalAdapter.registerAdapterDataObserver(mObserver);
        // The placer starts from the content adapter's current count; later counts arrive through
        // the observer.
        mStreamAdPlacer.setItemCount(mOriginalAdapter.getItemCount());
    }

    public void registerAdRenderer(IAdRenderer adRenderer) {
        mStreamAdPlacer.registerAdRenderer(adRenderer);
    }

    public void setAdSource(IAdSource adSource) {
        mStreamAdPlacer.setAdSource(adSource);
    }

    public void loadAds() {
        mStreamAdPlacer.loadAds();
    }

    public boolean isAd(int position) {
        return mStreamAdPlacer.isAd(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
        mOriginalAdapter.unregisterAdapterDataObserver(mObserver);
        // Once the placer is destroyed, changes in the content adapter no longer reach it.
        mStreamAdPlacer.destroy();
    }

    @Override
    public int getItemCount() {
        return mStreamAdPlacer.getAdjustedCount(mOriginalAdapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        int adType = mStreamAdPlacer.getAdViewType(position);
        if (adType != 0) {
            // Example: placer type 1 becomes -256 - 1 = -257, and onCreateViewHolder turns -257
            // back into 1.
            return AD_VIEW_TYPE_BASE - adType;
        }
        return mOriginalAdapter.getItemViewType(mStreamAdPlacer.getOriginalPosition(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only ad types are at or below AD_VIEW_TYPE_BASE - 1; every other type belongs to the
        // content adapter.
        if (viewType <= AD_VIEW_TYPE_BASE - 1) {
            IAdRenderer renderer = mStreamAdPlacer.getAdRendererForViewType(AD_VIEW_TYPE_BASE - viewType);
            // ViewHolder is abstract, so an empty subclass wraps the renderer's new view.
            return new RecyclerView.ViewHolder(renderer.createAdView(mContext, parent)) {
            };
        }
        return mOriginalAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object adData = mStreamAdPlacer.getAdData(position);
        // A row with ad data is drawn by the placer; any other row is bound by the content adapter
        // at its original position.
        if (adData != null) {
            mStreamAdPlacer.bindAdView((AdData) adData, holder.itemView);
        } else {
            mOriginalAdapter.onBindViewHolder(holder, mStreamAdPlacer.getOriginalPosition(position));
        }
    }
}
