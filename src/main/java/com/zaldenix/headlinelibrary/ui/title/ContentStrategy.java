package com.zaldenix.headlinelibrary.ui.title;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * How a content list is shown: {@link #buildWorkAdapter} makes the adapter the list really uses
 * from the content adapter, and {@link #init} puts it on the list.
 */
public abstract class ContentStrategy {

    public abstract RecyclerView.Adapter buildWorkAdapter(Context context, RecyclerView.Adapter adapter);

    public void init(RecyclerView recyclerView, RecyclerView.Adapter workAdapter) {
        recyclerView.setAdapter(workAdapter);
    }
}
