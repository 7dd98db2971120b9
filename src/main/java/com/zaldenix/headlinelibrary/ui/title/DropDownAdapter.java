/*
 * Lists headline types for the drop-down. Each cell shows a type's name, or the all-types label
 * for HeadlineType.ALL. A tap closes the drop-down through the delegate and then hands it the
 * type.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The types of the drop-down: a tap shows that type (or all) and closes the drop-down.
 */
class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.TypeHolder> {
    /**
     * Starts empty, so the drop-down shows no types until setData is called.
     */
    private List<String> mData = new ArrayList<>();
    private OnItemClickListener mDelegate;

    public void setDelegate(OnItemClickListener delegate) {
        mDelegate = delegate;
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.headline_item_drop_down_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        final String type = mData.get(position);
        // ALL gets its own label; any other type takes its name string from HeadlineType.
        holder.nameTv.setText(HeadlineType.ALL.equals(type) ? R.string.headline_type_all
                : HeadlineType.getHeadlineTypeNameId(type));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no delegate set, a tap neither closes the drop-down nor picks a type.
                if (mDelegate != null) {
                    // The drop-down is closed before the delegate acts on the chosen type.
                    mDelegate.collapseDropDown();
                    mDelegate.onTypeSelected(type);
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
            nameTv = itemView.findViewById(R.id.text_drop_down_type);
        }
    }

    interface OnItemClickListener {
        void collapseDropDown();

        void onTypeSelected(String type);
    }
}
