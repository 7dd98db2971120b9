package com.zaldenix.module.favor.ui;

import android.util.Pair;

/**
 * Whether favourites are being synchronised, with the hint to show then.
 */
interface BasicFavorSyncDelegate {
    Pair<Boolean, String> getSynchronizingState();
}
