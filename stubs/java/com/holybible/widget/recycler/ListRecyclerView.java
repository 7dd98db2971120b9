/*
 * Stand-in for the holybible recycler widgets (com.holybible.widget.recycler, no public artifact):
 * a RecyclerView laid out as a vertical list.
 */
package com.holybible.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that starts with a vertical LinearLayoutManager, so it shows a list as soon as
 * it gets an adapter. setLayoutManager still replaces it.
 */
public class ListRecyclerView extends RecyclerView {

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
