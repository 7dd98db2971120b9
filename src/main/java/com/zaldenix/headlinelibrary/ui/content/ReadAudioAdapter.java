/*
 * Renders evaluation works as list rows and plays their recorded audio. Each row shows the
 * sentence position, avatar, name, score and date, plus either the sentence text or, for type 4
 * works, a compose image with a share button. One Player serves every row; tapping a row's audio
 * icon resets it, loads that work's audio and starts an icon animation driven by the handler's
 * self-reposting message 1. The list is the caller's own instance, and the host must call
 * stopPLayer when it goes away to stop the player and clear pending animation messages.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.model.ReadAudioBean;
import com.zaldenix.headlinelibrary.util.CircleImageView;
import com.zaldenix.headlinelibrary.util.HeadlineShareUtils;
import com.zaldenix.headlinelibrary.util.VideoDataManager;
import com.zaldenix.play.Player;
import com.zaldenix.play.PlayerListener;

import java.util.ArrayList;
import java.util.List;

public class ReadAudioAdapter extends RecyclerView.Adapter<ReadAudioAdapter.MyViewHolder> {
    private Context mContext;
    private List<ReadAudioBean.DataBean> list = new ArrayList<>();
    /**
     * A single player for all rows, so starting one recording replaces whatever was playing.
     */
    private Player mediaPlayer;
    /**
     * Icon of the row that is animating now; kept so the next tap can stop its animation and reset
     * its frame.
     */
    private ImageView tempVoice;
    /**
     * Frame counter read by the handler; reset to 0 for each new animation.
     */
    private int voiceCount;

    public ReadAudioAdapter(Context context, List<ReadAudioBean.DataBean> list) {
        this.mContext = context;
        this.list = list;
        // The field is always null at this point, so each adapter gets its own Player. On
        // completion the animation loop stops, leaving the icon on whichever frame it last showed.
        if (mediaPlayer == null) {
            mediaPlayer = new Player();
            mediaPlayer.setPlayerListener(new PlayerListener() {
                @Override
                public void onPrepared() {
                }

                @Override
                public void onCompletion() {
                    handler.removeMessages(1);
                }

                @Override
                public boolean onError() {
                    return false;
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.headline_item_audio, viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, int i) {
        final ReadAudioBean.DataBean dataBean = list.get(i);
        // Shows the 1-based sentence position set by the activity's matching step.
        viewHolder.sen_index.setText("" + dataBean.getRealIndex());
        Glide.with(mContext).load(dataBean.getUserPic())
                .placeholder(R.drawable.headline_rank_blue).dontAnimate().into(viewHolder.comment_image);
        // An empty or null name falls back to the uid here, as the share label below does.
        if (TextUtils.isEmpty(dataBean.getUserName())) {
            viewHolder.comment_name.setText(dataBean.getUid());
        } else {
            viewHolder.comment_name.setText(dataBean.getUserName());
        }
        // Type 4 works show the compose image and share button and hide the sentence text and its
        // row; all other works do the reverse. Both branches set every one of these views, which
        // matters because holders are reused across rows.
        if (dataBean.getShuoshuotype() == 4) {
            viewHolder.compose_image.setVisibility(View.VISIBLE);
            viewHolder.comment_text.setVisibility(View.GONE);
            viewHolder.sen_re.setVisibility(View.GONE);
            viewHolder.iv_comment_share.setVisibility(View.VISIBLE);
        } else {
            viewHolder.compose_image.setVisibility(View.GONE);
            viewHolder.comment_text.setVisibility(View.VISIBLE);
            viewHolder.comment_text.setText(dataBean.getContent());
            viewHolder.sen_re.setVisibility(View.VISIBLE);
            viewHolder.iv_comment_share.setVisibility(View.GONE);
        }
        // The share label copies the share icon's visibility so the two always appear together.
        viewHolder.itemView.findViewById(R.id.iv_comment_share_word).setVisibility(viewHolder.iv_comment_share.getVisibility());
        viewHolder.comment_score.setText(dataBean.getScore() + "分");
        viewHolder.comment_time.setText(dataBean.getCreateDate());
        viewHolder.iv_comment_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String siteName;
                if (TextUtils.isEmpty(dataBean.getUserName())) {
                    siteName = "" + dataBean.getUid();
                } else {
                    siteName = dataBean.getUserName();
                }
                String siteTitle = dataBean.getContent();
                // The link carries the work id, its audio path and a topic taken from the article
                // VideoDataManager currently holds, not from this row.
                String siteUrl = "http://audio.example/voa/play.jsp?id=" + dataBean
                        .getId() + "&addr=" + dataBean.getShuoShuo() + "&apptype=" +
                        getTopic(VideoDataManager.instence().getCurrArticle().type);
                String imageUrl = dataBean.getUserPic();
                String site = siteName + "在乐学园评测中获得了" + dataBean.getScore() + "分";
                HeadlineShareUtils shareUtils = new HeadlineShareUtils();
                shareUtils.setMContext(mContext);
                shareUtils.setVoaId(dataBean.getId() + "");
                HeadlineShareUtils.showShare(mContext,
                        imageUrl, siteUrl, site, siteTitle,
                        shareUtils.platformActionListener);
            }
        });
        viewHolder.audio_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    // Stops the previous playback before loading a new source.
                    mediaPlayer.reset();
                }
                // Stops the previous row's animation and puts its icon back on the third frame.
                if (tempVoice != null) {
                    handler.removeMessages(1);
                    tempVoice.setImageResource(R.drawable.headline_chatfrom_voice_playing_new_f3);
                }
                mediaPlayer.initialize("http://audio.example/voa/" + dataBean.getShuoShuo());
                mediaPlayer.prepareAndPlay();
                // v is the clicked icon itself, so the animation runs on this row's icon.
                voiceAnimation(v.findViewById(R.id.audio_image));
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (voiceCount % 3 == 0) {
                        ((ImageView) msg.obj).setImageResource(R.drawable.headline_chatfrom_voice_playing_new_f1);
                    } else if (voiceCount % 3 == 1) {
                        ((ImageView) msg.obj).setImageResource(R.drawable.headline_chatfrom_voice_playing_new_f2);
                    } else if (voiceCount % 3 == 2) {
                        ((ImageView) msg.obj).setImageResource(R.drawable.headline_chatfrom_voice_playing_new_f3);
                    }
                    voiceCount++;
                    this.sendMessageDelayed(this.obtainMessage(1, msg.obj), 500);
                    break;
            }
        }
    };

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_share)
        ImageView iv_comment_share;
        @BindView(R.id.comment_name)
        TextView comment_name;
        @BindView(R.id.sen_index)
        TextView sen_index;
        @BindView(R.id.comment_image)
        CircleImageView comment_image;
        @BindView(R.id.compose_image)
        ImageView compose_image;
        @BindView(R.id.audio_image)
        ImageView audio_image;
        @BindView(R.id.comment_score)
        TextView comment_score;
        @BindView(R.id.comment_text)
        TextView comment_text;
        @BindView(R.id.comment_time)
        TextView comment_time;
        @BindView(R.id.sen_re)
        RelativeLayout sen_re;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void voiceAnimation(View v) {
        // Removes pending frames for this view before starting over, then posts the first frame at
        // once.
        voiceStopAnimation(v);
        voiceCount = 0;
        tempVoice = (ImageView) v;
        this.handler.obtainMessage(1, tempVoice).sendToTarget();
    }

    private void voiceStopAnimation(View v) {
        handler.removeMessages(1, v);
    }

    public void stopPLayer() {
        // Called from the host's onDestroy; removing all callbacks and messages ends every running
        // icon loop.
        mediaPlayer.stopAndRelease();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The same mapping as the activity's: voa, meiyu, csvoa, topvideos and voavideo give voa,
     * bbcwordvideo gives bbc, and unlisted types give voa.
     */
    private String getTopic(String type) {
        String topic = "voa";
        switch (type) {
            case "voa":
            case "meiyu":
            case "csvoa":
            case "topvideos":
            case "voavideo":
                topic = "voa";
                break;
            case "ted":
                topic = "ted";
                break;
            case "bbc":
            case "bbcwordvideo":
                topic = "bbc";
                break;
            case "japanvideos":
                topic = "japanvideos";
                break;
        }
        return topic;
    }
}
