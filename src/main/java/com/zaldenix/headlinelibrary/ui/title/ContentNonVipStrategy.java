package com.zaldenix.headlinelibrary.ui.title;

import android.support.v7.widget.RecyclerView;

/**
 * Non-VIP users: the work adapter carries ads, which {@link #loadAd} requests once the adapter is
 * on its list.
 */
public abstract class ContentNonVipStrategy extends ContentStrategy {

    public abstract void loadAd(RecyclerView.Adapter workAdapter);
}
