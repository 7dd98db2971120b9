/*
 * Stand-in for DropDownView (com.anthonyfdev.dropdownview, not served by Maven Central): a header
 * that opens a panel below itself when tapped.
 */
package com.anthonyfdev.dropdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Shows the header view, and under it the expanded view while the drop-down is open. A tap on
 * the header opens or closes it; collapseDropDown() closes it from code. The listener hears of
 * each change.
 */
public class DropDownView extends LinearLayout {

    private final FrameLayout mHeaderContainer;
    private final FrameLayout mExpandedContainer;
    private DropDownListener mDropDownListener;
    private boolean mExpanded;

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mExpandedContainer = new FrameLayout(context);
        mExpandedContainer.setVisibility(GONE);
        addView(mHeaderContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mExpandedContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mHeaderContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpanded) {
                    collapseDropDown();
                } else {
                    expandDropDown();
                }
            }
        });
    }

    public void setHeaderView(View headerView) {
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(headerView);
    }

    public void setExpandedView(View expandedView) {
        mExpandedContainer.removeAllViews();
        mExpandedContainer.addView(expandedView);
    }

    public void setDropDownListener(DropDownListener listener) {
        mDropDownListener = listener;
    }

    private void expandDropDown() {
        mExpanded = true;
        mExpandedContainer.setVisibility(VISIBLE);
        mDropDownListener.onExpandDropDown();
    }

    /** Closes the panel; does nothing while it is closed. */
    public void collapseDropDown() {
        if (mExpanded) {
            mExpanded = false;
            mExpandedContainer.setVisibility(GONE);
            mDropDownListener.onCollapseDropDown();
        }
    }

    public interface DropDownListener {

        void onExpandDropDown();

        void onCollapseDropDown();
    }
}
