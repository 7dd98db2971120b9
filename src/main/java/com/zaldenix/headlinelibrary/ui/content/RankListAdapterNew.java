/*
 * Shows a user ranking for one article and opens ReadAudioActivity for the tapped user. The
 * adapter keeps a reference to the list it is given, so the owner changes that list and notifies
 * the adapter. The article id and type come from setCurVoaId and setType. They are read only when
 * a row is tapped, so they must be set before the first tap.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.model.RankUser;

import java.util.List;

/**
 * 文章排行列表: one row per place; a tap opens that user's recordings of the article.
 */
public class RankListAdapterNew extends RecyclerView.Adapter<RankListAdapterNew.RankHolder> {
    private final Context mContext;
    /**
     * The caller's own list; its size is the row count.
     */
    private final List<RankUser> mData;
    private String mCurVoaId;
    private String mType;

    public RankListAdapterNew(Context context, List<RankUser> data) {
        mContext = context;
        mData = data;
    }

    public void setCurVoaId(String voaId) {
        mCurVoaId = voaId;
    }

    public void setType(String type) {
        mType = type;
    }

    @NonNull
    @Override
    public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(mContext).inflate(R.layout.headline_item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankHolder holder, int position) {
        final RankUser user = mData.get(position);
        // A null or empty name falls back to the uid, and that same text is passed to the next
        // screen.
        final String name = TextUtils.isEmpty(user.getName()) ? user.getUid() : user.getName();
        holder.rankTv.setText(user.getRanking());
        holder.nameTv.setText(name);
        holder.infoTv.setText(mContext.getString(R.string.headline_rank_info, user.getCount(), user.getScores()));
        // The placeholder shows while the picture loads, and dontAnimate puts the picture in
        // without a fade.
        Glide.with(mContext).load(user.getImgSrc()).placeholder(R.drawable.headline_rank_blue)
                .dontAnimate().into(holder.imageIv);
        // A new listener is set on every bind, so a recycled row always opens the user it shows
        // now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReadAudioActivity.class);
                intent.putExtra("uid", user.getUid());
                intent.putExtra("voaId", mCurVoaId);
                intent.putExtra("type", mType);
                intent.putExtra("userName", name);
                intent.putExtra("userPic", user.getImgSrc());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds a row's four views, looked up once per row view instead of on every bind.
     */
    static class RankHolder extends RecyclerView.ViewHolder {
        final TextView rankTv;
        final ImageView imageIv;
        final TextView nameTv;
        final TextView infoTv;

        RankHolder(View itemView) {
            super(itemView);
            rankTv = itemView.findViewById(R.id.rank_index);
            imageIv = itemView.findViewById(R.id.rank_image);
            nameTv = itemView.findViewById(R.id.rank_name);
            infoTv = itemView.findViewById(R.id.rank_score);
        }
    }
}
