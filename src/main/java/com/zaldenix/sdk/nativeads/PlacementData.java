package com.zaldenix.sdk.nativeads;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad slots of a stream. Wanted slots and placed ads are both kept by the original position of
 * the content item they stand before; an adjusted position counts the placed ads in front of it.
 * Example: with one ad placed before original item 2, original items 0, 1, 2 are at adjusted 0,
 * 1, 3 and the ad is at adjusted 2.
 */
class PlacementData {
    /** No stream gets more ads than this. */
    private static final int MAX_ADS = 200;

    /** Original positions that want an ad, ascending. */
    private final List<Integer> mDesired = new ArrayList<>();
    /** Original positions that have an ad, ascending; mAds holds the ads in the same order. */
    private final List<Integer> mPlaced = new ArrayList<>();
    private final List<AdData> mAds = new ArrayList<>();

    static PlacementData build() {
        return new PlacementData();
    }

    /**
     * Fixed positions count the ads before them, so the n-th fixed position stands before original
     * item position - n.
     */
    static PlacementData build(NativeAdPositioning.ClientPositioning positioning) {
        PlacementData data = new PlacementData();
        int count = 0;
        int last = -1;
        for (int position : positioning.mFixedPositions) {
            if (count == MAX_ADS) {
                break;
            }
            data.mDesired.add(position - count);
            last = position;
            count++;
        }
        int interval = positioning.mRepeatInterval;
        if (interval != NativeAdPositioning.ClientPositioning.NO_REPEAT) {
            int next = last < 0 ? interval - 1 : last + interval;
            for (; count < MAX_ADS; count++, next += interval) {
                data.mDesired.add(next - count);
            }
        }
        return data;
    }

    private int placedUpTo(int original) {
        int n = 0;
        while (n < mPlaced.size() && mPlaced.get(n) <= original) {
            n++;
        }
        return n;
    }

    private int adIndexAt(int position) {
        for (int j = 0; j < mPlaced.size(); j++) {
            if (mPlaced.get(j) + j == position) {
                return j;
            }
        }
        return -1;
    }

    private int desiredAdjusted(int index) {
        int original = mDesired.get(index);
        return original + placedUpTo(original);
    }

    boolean isAd(int position) {
        return adIndexAt(position) >= 0;
    }

    AdData getAdData(int position) {
        int j = adIndexAt(position);
        return j < 0 ? null : mAds.get(j);
    }

    int[] getAdPositions() {
        int[] positions = new int[mPlaced.size()];
        for (int j = 0; j < positions.length; j++) {
            positions[j] = mPlaced.get(j) + j;
        }
        return positions;
    }

    int getOriginalPosition(int position) {
        int ads = 0;
        while (ads < mPlaced.size() && mPlaced.get(ads) + ads < position) {
            ads++;
        }
        return position - ads;
    }

    int getAdjustedPosition(int original) {
        return original + placedUpTo(original);
    }

    int getOriginalCount(int adjustedCount) {
        return adjustedCount == 0 ? 0 : getOriginalPosition(adjustedCount - 1) + (isAd(adjustedCount - 1) ? 0 : 1);
    }

    /** Ads after the last content item do not count. */
    int getAdjustedCount(int originalCount) {
        return originalCount == 0 ? 0 : getAdjustedPosition(originalCount - 1) + 1;
    }

    /** True when a wanted, still empty slot is at this adjusted position. */
    boolean hasAdAt(int position) {
        for (int i = 0; i < mDesired.size(); i++) {
            if (desiredAdjusted(i) == position) {
                return true;
            }
        }
        return false;
    }

    /** The adjusted position of the next empty slot after this one, or -1. */
    int getNextPosition(int position) {
        for (int i = 0; i < mDesired.size(); i++) {
            int adjusted = desiredAdjusted(i);
            if (adjusted > position) {
                return adjusted;
            }
        }
        return -1;
    }

    void insertAdData(int position, AdData adData) {
        for (int i = 0; i < mDesired.size(); i++) {
            if (desiredAdjusted(i) == position) {
                int original = mDesired.remove(i);
                int j = placedUpTo(original);
                mPlaced.add(j, original);
                mAds.add(j, adData);
                return;
            }
        }
    }

    /**
     * Takes the ads at adjusted positions start (inclusive) to end (exclusive) out, their slots
     * wanted again; answers how many were taken.
     */
    int removeAdRange(int start, int end) {
        int removed = 0;
        for (int j = mPlaced.size() - 1; j >= 0; j--) {
            int adjusted = mPlaced.get(j) + j;
            if (adjusted >= start && adjusted < end) {
                int original = mPlaced.remove(j);
                mAds.remove(j).getNativeResponse().destroy();
                int i = 0;
                while (i < mDesired.size() && mDesired.get(i) <= original) {
                    i++;
                }
                mDesired.add(i, original);
                removed++;
            }
        }
        return removed;
    }

    /** A content item came in at this original position: slots from there on move down. */
    void insertItem(int original) {
        shift(mDesired, original, 1);
        shift(mPlaced, original, 1);
    }

    /** The content item at this original position went: slots after it move up. */
    void removeItem(int original) {
        shift(mDesired, original + 1, -1);
        shift(mPlaced, original + 1, -1);
    }

    void moveItem(int from, int to) {
        removeItem(from);
        insertItem(to);
    }

    private static void shift(List<Integer> positions, int from, int by) {
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i) >= from) {
                positions.set(i, positions.get(i) + by);
            }
        }
    }

    void release() {
        for (AdData ad : mAds) {
            ad.getNativeResponse().destroy();
        }
        mPlaced.clear();
        mAds.clear();
    }
}
