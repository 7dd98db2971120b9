/*
 * Feeds course comments into a RecyclerView. Each row is inflated from the comment item layout,
 * its views are bound in the holder's constructor, and setItem fills the name, date, text, star
 * rating and an avatar that Glide loads by user id. setData swaps the backing list and addData
 * appends to it, and both then redraw every row.
 */
package com.zaldenix.imooclib.ui.content;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.model.CourseComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
    /**
     * Starts empty so getItemCount returns 0 until data arrives.
     */
    private List<CourseComment> mData = new ArrayList<>();

    public CommentAdapter() {
    }

    public void setData(List<CourseComment> data) {
        // The list is kept by reference, so a later addData appends into this same list object.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<CourseComment> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved.
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.imooc_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        holder.setItem(mData.get(position));
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.image_user)
        CircleImageView img;
        @BindView(R2.id.text_username)
        TextView name;
        @BindView(R2.id.text_time)
        TextView time;
        @BindView(R2.id.text_content)
        TextView body;
        @BindView(R2.id.rating_bar)
        RatingBar ratingBar;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(CourseComment item) {
            name.setText(item.getUsername());
            time.setText(item.createDate);
            body.setText(item.shuoshuo);
            // The star value is on a doubled scale: star 7 gives a rating of 3.5.
            ratingBar.setRating(item.star / 2f);
            // The avatar address is built from the comment's userId, so every comment by the same
            // user shows the same picture.
            Glide.with(itemView.getContext())
                    .load("http://api.avatarservice.example/v2/api.profile?"
                            + "protocol=10005&uid=" + item.userId + "&size=middle")
                    .into(img);
        }
    }
}
