package com.zaldenix.sdk.nativeads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where ads go in a stream.
 */
public final class NativeAdPositioning {

    private NativeAdPositioning() {
    }

    /**
     * Positions given by the app: fixed positions in the final list (ads counted), then, if set,
     * one ad every repeating interval after the last fixed one.
     */
    public static class ClientPositioning {
        static final int NO_REPEAT = Integer.MAX_VALUE;

        final List<Integer> mFixedPositions = new ArrayList<>();
        int mRepeatInterval = NO_REPEAT;

        public ClientPositioning addFixedPosition(int position) {
            if (position >= 0 && !mFixedPositions.contains(position)) {
                mFixedPositions.add(position);
                Collections.sort(mFixedPositions);
            }
            return this;
        }

        /** An interval below 2 would put ads next to each other and is ignored. */
        public ClientPositioning enableRepeatingPositions(int interval) {
            if (interval >= 2) {
                mRepeatInterval = interval;
            }
            return this;
        }
    }
}
