/*
 * Lays out rows vertically and replaces the default smooth scroll with one that stops where the
 * target row's center meets the list's center. It scrolls at a fixed speed.
 */
package com.zaldenix.subtitle;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 滚动布局管理器
 */
public class SSLLayoutManager extends LinearLayoutManager {
    public SSLLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public SSLLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        // Copies stackFromEnd into the scroller's snap preference.
        centerSmoothScroller.setFromEnd(getStackFromEnd());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {
        private boolean isFromEnd;

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        public void setFromEnd(boolean fromEnd) {
            isFromEnd = fromEnd;
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the layout manager, which gives the direction of travel while the
            // target row is not laid out yet.
            return SSLLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd,
                                    int boxStart, int boxEnd, int snapPreference) {
            // Offset that moves the view's center onto the box's center, whatever snapPreference
            // is. A box of 0..1000 and a view of 100..200 give 500 - 150 = 350.
            return (boxEnd - boxStart)/2 + boxStart - ((viewEnd - viewStart)/2 + viewStart);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, so a 1000-pixel scroll takes about 200 ms whatever the
            // screen density.
            return 0.2f;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return isFromEnd ? SNAP_TO_END : SNAP_TO_START;
        }
    }
}
