package com.zaldenix.headlinelibrary.ui.title;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * VIP users (and lists without ads): the content adapter as it is, nothing mixed in.
 */
public class ContentVipStrategy extends ContentStrategy {

    @Override
    public RecyclerView.Adapter buildWorkAdapter(Context context, RecyclerView.Adapter adapter) {
        return adapter;
    }
}
