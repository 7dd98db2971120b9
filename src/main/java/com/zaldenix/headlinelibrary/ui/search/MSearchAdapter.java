/*
 * Shows the search types as cells. setData swaps the whole list and redraws it. Each bound cell
 * reports its own SearchType to the listener when tapped.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenix.headlinelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索类型的格子: one cell per type; a tap picks it.
 */
class MSearchAdapter extends RecyclerView.Adapter<MSearchAdapter.TypeHolder> {
    /**
     * Starts empty, so the grid shows nothing until setData is called.
     */
    private List<SearchType> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setData(List<SearchType> data) {
        // The given list is kept as it is, and notifyDataSetChanged redraws every cell.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.headline_item_search_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        // Kept final so the click listener reports the type this cell was bound with.
        final SearchType type = mData.get(position);
        holder.nameTv.setText(type.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mListener != null) {
                    mListener.onItemClick(type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        TypeHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.text_search_type);
        }
    }

    interface OnItemClickListener {
        void onItemClick(SearchType type);
    }
}
