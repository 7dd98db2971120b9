/*
 * RecyclerView adapter for the replies under one comment. setData swaps in a whole list and
 * redraws every row, and each row shows its 1-based number, the user name followed by a colon, the
 * text and the creation date.
 */
package com.zaldenix.headlinelibrary.ui.comment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.model.ReplyComment;

import java.util.ArrayList;
import java.util.List;

/**
 * The replies of a comment, numbered.
 */
class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyHolder> {
    /**
     * Starts empty so getItemCount works before the first setData.
     */
    private List<ReplyComment> mData = new ArrayList<>();

    public void setData(List<ReplyComment> data) {
        // Keeps the caller's list itself, not a copy, so later changes to that list need another
        // setData to be redrawn.
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.headline_item_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyHolder holder, int position) {
        ReplyComment reply = mData.get(position);
        // Positions start at 0, so the first reply shows as 1.
        holder.positionTv.setText(String.valueOf(position + 1));
        holder.nameTv.setText(reply.getUsername() + ":");
        holder.contentTv.setText(reply.shuoShuo);
        holder.timeTv.setText(reply.createDate);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ReplyHolder extends RecyclerView.ViewHolder {
        final TextView positionTv;
        final TextView nameTv;
        final TextView contentTv;
        final TextView timeTv;

        ReplyHolder(View itemView) {
            super(itemView);
            // The ids come from headline_item_reply, inflated in onCreateViewHolder.
            positionTv = itemView.findViewById(R.id.comment_positions);
            nameTv = itemView.findViewById(R.id.comment_names);
            contentTv = itemView.findViewById(R.id.comment_contents);
            timeTv = itemView.findViewById(R.id.comment_citem_sendtime);
        }
    }
}
