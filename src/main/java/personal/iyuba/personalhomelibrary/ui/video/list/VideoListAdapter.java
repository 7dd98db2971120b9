/*
 * Binds feed videos to rows; each holder keeps the VideoData last bound to it, and its click
 * handlers, set once when the holder is built, read that field at click time, so a recycled row
 * acts on its current video. Sharing goes through the host's PermissionRequester, which gets the
 * holder back and calls onSharePermissionGranted once permitted.
 */
package personal.iyuba.personalhomelibrary.ui.video.list;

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
import personal.iyuba.personalhomelibrary.ui.video.videoHome.VideoHomeActivity;
import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.data.model.VideoData;
import personal.zaldenix.personalhomelibrary.widget.dialog.ShareDialog;

/**
 * Rows of feed videos: cover, title, author and counts. A row opens the player, the author opens
 * the author's video home, share opens the share sheet once permitted.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListHolder> {
    /**
     * setData swaps in a copy of the caller's list; addData appends to that copy.
     */
    private List<VideoData> mData = new ArrayList<>();
    private PermissionRequester mPermissionRequester;

    public void setPermissionRequester(PermissionRequester requester) {
        mPermissionRequester = requester;
    }

    /**
     * Redraws every row because the whole list may differ.
     */
    public void setData(List<VideoData> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<VideoData> data) {
        // Appended pages are not checked for videos already present.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoListHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_list_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Without a requester set, the share button of every row does nothing.
     */
    public interface PermissionRequester {
        void requestShare(VideoListHolder holder);
    }

    public class VideoListHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvThumb;
        private final TextView mTvTitle;
        private final TextView mTvUsername;
        private final TextView mTvCount;
        /**
         * Null until the first bind; the handlers below need a bind to have happened before any
         * click.
         */
        private VideoData mBean;

        VideoListHolder(View itemView) {
            super(itemView);
            mIvThumb = itemView.findViewById(R.id.iv_video_thumb);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvUsername = itemView.findViewById(R.id.text_username);
            mTvCount = itemView.findViewById(R.id.tv_up_vote);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    // The player is opened by the video's feed id.
                    context.startActivity(VideoPlayActivity.getIntent(context, mBean.feedId));
                }
            });
            mTvUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    // The author's uid opens that author's video home, with the boolean passed as
                    // false for every author opened from this list.
                    context.startActivity(VideoHomeActivity.getIntent(context, mBean.uid, false));
                }
            });
            itemView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPermissionRequester != null) {
                        mPermissionRequester.requestShare(VideoListHolder.this);
                    }
                }
            });
        }

        void setData(VideoData bean) {
            mBean = bean;
            // A placeholder fills the cover while Glide loads the thumbnail.
            Glide.with(itemView.getContext()).load(bean.getThumbUrl()).placeholder(R.drawable.loading_personal)
                    .into(mIvThumb);
            mTvTitle.setText(bean.title);
            mTvUsername.setText(bean.username);
            mTvCount.setText(bean.agree);
        }

        /**
         * Called once the share permissions are held.
         */
        public void onSharePermissionGranted() {
            // The dialog is built from the bean bound when permission is granted, with no share
            // title set, unlike the speech share.
            new ShareDialog(itemView.getContext()).setShareStuff(mBean).show();
        }
    }
}
