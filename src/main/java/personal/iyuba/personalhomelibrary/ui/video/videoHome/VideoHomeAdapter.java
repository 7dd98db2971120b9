/*
 * Feeds a RecyclerView with a user's videos. setData replaces the list, addData appends a further
 * page, and each row inflates item_video_home_personal to show a thumbnail and a title. Tapping a
 * row starts the player screen with the feed id of the video currently bound to that row.
 */
package personal.iyuba.personalhomelibrary.ui.video.videoHome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.ui.video.play.VideoPlayActivity;
import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.data.model.VideoData;

/**
 * The grid of a user's videos; a cell opens the player.
 */
public class VideoHomeAdapter extends RecyclerView.Adapter<VideoHomeAdapter.VideoHolder> {
    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<VideoData> mData = new ArrayList<>();

    public void setData(List<VideoData> data) {
        // Copies the caller's list, so later changes to that list do not reach the adapter;
        // addData appends to this copy.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<VideoData> data) {
        // Appends after the current items: 20 shown plus 10 given makes 30. The whole list is
        // redrawn, not just the new range.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_home_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvThumb;
        private final TextView mTvTitle;
        /**
         * Holds the row's current video. The click listener, set once in the constructor, then
         * opens whichever video the row shows after it has been recycled.
         */
        private VideoData mBean;

        VideoHolder(View itemView) {
            super(itemView);
            mIvThumb = itemView.findViewById(R.id.iv_video_thumb);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    context.startActivity(VideoPlayActivity.getIntent(context, mBean.feedId));
                }
            });
        }

        void setData(VideoData bean) {
            mBean = bean;
            Glide.with(itemView.getContext()).load(bean.getThumbUrl()).placeholder(R.drawable.loading_personal)
                    .into(mIvThumb);
            mTvTitle.setText(bean.title);
        }
    }
}
