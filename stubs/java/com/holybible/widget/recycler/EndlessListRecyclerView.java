/*
 * Stand-in for the holybible recycler widgets (com.holybible.widget.recycler, no public artifact):
 * a vertical list that asks for the next page when scrolled to its end.
 */
package com.holybible.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ListRecyclerView with paging. While endless is on, a downward scroll that reaches the last
 * item calls the OnEndlessListener. Endless starts off; callers turn it off while a page loads
 * and when there are no more pages.
 */
public class EndlessListRecyclerView extends ListRecyclerView {

    private boolean mEndless;
    private OnEndlessListener mOnEndlessListener;

    public EndlessListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndless(boolean endless) {
        mEndless = endless;
    }

    public boolean getEndless() {
        return mEndless;
    }

    public void setOnEndlessListener(OnEndlessListener listener) {
        mOnEndlessListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && mEndless && mOnEndlessListener != null && !canScrollVertically(1)) {
            mOnEndlessListener.onEndless();
        }
    }

    public interface OnEndlessListener {

        void onEndless();
    }
}
