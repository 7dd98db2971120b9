/*
 * Binds a list of chat messages to a RecyclerView, showing the backing list in reverse order and
 * choosing one of two row layouts by whether each message matches the set user id. Each row holder
 * shows one content kind per message type (text with inline emoticons, video or image thumbnail,
 * voice with duration, shared article, location map, shared post), or a withdrawn notice when the
 * message's flg is not 1, and wires clicks that open other screens. Voice playback goes through
 * one shared Player and the adapter-wide mPlayingWork, so one voice message at a time is tracked
 * as playing across all rows. setUserId and setData, with a non-null flag, must come before rows
 * are bound, and setPlayer before any voice row is clicked. Long presses end in withdraw requests
 * handed to the ClickInterface.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.zaldenix.play.OnStateChangeListener;
import com.zaldenix.play.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import personal.iyuba.personalhomelibrary.data.mem.UserImageStampHelper;
import personal.iyuba.personalhomelibrary.data.model.GroupShareBean;
import personal.zaldenix.personalhomelibrary.data.model.MessageBean;
import personal.iyuba.personalhomelibrary.data.model.TwoIntBean;
import personal.iyuba.personalhomelibrary.event.HomePauseEvent;
import personal.iyuba.personalhomelibrary.event.PersonalSkipEvent;
import personal.iyuba.personalhomelibrary.helper.skip.ArticleSkipHelper;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.gallery.GalleryActivity;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.location.LocationCoderActivity;
import personal.iyuba.personalhomelibrary.ui.video.play.VideoPlayActivity;
import personal.iyuba.personalhomelibrary.ui.video.videoHome.VideoHomeActivity;
import personal.iyuba.personalhomelibrary.utils.ArtTypeImageUtil;
import personal.zaldenix.personalhomelibrary.utils.ResourcesUtil;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.personalhomelibrary.utils.UserUtil;
import personal.iyuba.personalhomelibrary.widget.view.RoundAngleImageView;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

import timber.log.Timber;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    private static final String TIME_FORMAT = "MM-dd kk:mm";
    private List<MessageBean> mData = new ArrayList<>();
    /**
     * Placeholder id used by getItemViewType until setUserId supplies the real one.
     */
    private int mUserId = -233;
    private String mUName;
    /**
     * The voice message last handed to the player, shared by every row holder. Holders compare it
     * by reference with their own item to decide whether to animate their own voice icon.
     */
    private MessageBean mPlayingWork;
    private Player mPlayer;

    /**
     * Compared with "special" during binding and in the avatar and long-click wiring, so it must
     * be non-null before the first bind. setData is the only place it is set.
     */
    private String flag;
    private ClickInterface mInterface;

    /**
     * View type codes: TO is 233 and FROM is 466. Being distinct is all onCreateViewHolder relies
     * on.
     */
    interface Type {

        int TO = 233;
        int FROM = TO * 2;
    }


    /**
     * mPlayingWork is assigned before playback starts so that the state listener, which may fire
     * from startToPlay, already sees the new item. A HomePauseEvent is posted first. A failure to
     * start is caught, shown as a short toast and logged with the URL. mPlayer is used outside the
     * try, so it must have been set through setPlayer.
     */
    private void playAudioComment(MessageBean audioComment,
                                  OnStateChangeListener listener, Context context) {
        mPlayingWork = audioComment;
        mPlayer.setOnStateChangeListener(listener);
        EventBus.getDefault().post(new HomePauseEvent());
        try {
            mPlayer.startToPlay(mPlayingWork.getVideoUrl());
        } catch (Exception e) {
            e.printStackTrace();
            ToastFactory.showShort(context, "播放错误！");
            Timber.e("播放错误"+mPlayingWork.getVideoUrl());
        }
    }

    public void setPlayer(Player player) {
        mPlayer = player;
    }

    public void setUserId(int id,String name) {
        mUserId = id;
        mUName=name;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller show up here.
     * The list is expected newest-first, and a full refresh is requested.
     */
    public void setData(List<MessageBean> data,String flag) {
        mData = data;
        this.flag=flag;
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of mData. Because rows are shown in reverse, the appended messages appear
     * at the top of the list, above the ones already shown.
     */
    public void addItem(List<MessageBean> content) {
        mData.addAll(content);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return mData.size();
    }

    /**
     * Returns the id of the element at index 0, which reverse display places at the bottom row. It
     * returns 0 for an empty list.
     */
    public int getMessageId() {
        return mData.size() > 0 ? mData.get(0).id : 0;
    }

    public List<MessageBean> getList() {
        return mData;
    }

    /**
     * Appends like addItem but does not notify the adapter, so the caller must trigger a refresh
     * for the rows to change.
     */
    public void setList(List<MessageBean> content) {
        mData.addAll(content);
    }

    @Override
    public int getItemViewType(int position) {
        // A message for which isMessageFrom(mUserId) is true gets TO, and everything else gets
        // FROM.
        return mData.get(getReversePosition(position)).isMessageFrom(mUserId)
                ? Type.TO : Type.FROM;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageViewHolder holder = null;
        // TO rows inflate item_chatting_from_personal and FROM rows inflate
        // item_chatting_to_personal. An unknown view type leaves holder null.
        switch (viewType) {
            case Type.TO:
                holder = new ToViewHolder(
                        inflater.inflate(R.layout.item_chatting_from_personal, parent, false));
                break;
            case Type.FROM:
                holder = new FromViewHolder(
                        inflater.inflate(R.layout.item_chatting_to_personal, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // The previous displayed row is passed as lastItem so setItem can decide whether to show
        // the timestamp. The first row has no predecessor and gets null.
        MessageBean lastItem = (position != 0) ? mData.get(getReversePosition(position - 1)) : null;
        holder.setItem(mData.get(getReversePosition(position)), lastItem,position);
        holder.setListener(mData.get(getReversePosition(position)),position);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload is treated as an updated MessageBean for this row. It replaces the
        // stored element and switches the row to the withdrawn notice without a full rebind. A
        // payload of another type throws ClassCastException, which the catch swallows. With no
        // payloads, super performs a normal full bind through the two-argument method.
        if (payloads.size()>0){
            try {
                MessageBean item= (MessageBean) payloads.get(0);
                mData.set(getReversePosition(position),item);
                holder.mTvWithdraw.setVisibility(View.VISIBLE);
                holder.mUserName.setVisibility(View.GONE);
                holder.mUserIv.setVisibility(View.GONE);
                holder.mContentTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.note)){
                                holder.mTvWithdraw.setText(item.note);
                            }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
        Timber.e("payloads"+payloads.size());
    }

    // mData is kept newest-first, while the list shows it oldest-first
    private int getReversePosition(int position) {
        return mData.size() - position - 1;
    }
    class ToViewHolder extends MessageViewHolder {

        ToViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs the shared binding first, then loads the sender's avatar. The Glide signature takes
         * the default-user stamp, so a stamp change makes Glide treat the image as a new cache
         * entry.
         */
        @Override
        public void setItem(MessageBean item, MessageBean lastItem,int position) {
            super.setItem(item, lastItem,position);
            Glide.with(itemView.getContext())
                    .load(UserUtil.getUserImage(mItem.fromUid))
                    .signature(new StringSignature(UserImageStampHelper.getInstance().getDefaultUserStamp()))
                    .placeholder(R.drawable.defaultavatar_personal)
                    .dontAnimate()
                    .into(mUserIv);
        }
    }

    class FromViewHolder extends MessageViewHolder {

        FromViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setItem(MessageBean item, MessageBean lastItem,int position) {
            super.setItem(item, lastItem,position);
            // The avatar is loaded with the current-user stamp as its Glide signature, so a stamp
            // change refetches the image instead of reusing the cached one.
            Glide.with(itemView.getContext())
                    .load(UserUtil.getUserImage(mItem.fromUid))
                    .signature(new StringSignature(UserImageStampHelper.getInstance().getCurrentUserStamp()))
                    .placeholder(R.drawable.defaultavatar_personal)
                    .dontAnimate()
                    .into(mUserIv);

            mUserIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the personal home of the message's sender id, but passes the
                    // adapter-wide mUName, not the item's own fromUName.
                    Intent intent = PersonalHomeActivity
                            .buildIntent(itemView.getContext(), mItem.fromUid,
                                    mUName, 0);
                    itemView.getContext().startActivity(intent);
                }
            });

            if (flag.equals("special")){
                // A long press on the avatar is wired only in "special" mode. It reports the
                // sender's name and id to the interface, if one is set, and consumes the event.
                mUserIv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mInterface!=null){
                            mInterface.photoLong(mItem.fromUName,mItem.fromUid);
                        }
                        return true;
                    }
                });
            }

        }
    }

    /**
     * One row of the chat list. It holds every view for every message kind, hides them all on each
     * bind, then shows only those the current message needs. mItem is the message bound most
     * recently, and the listeners and async callbacks compare against it because recycled holders
     * get rebound.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.chatting_time_tv)
        TextView mTimeTv;
        @BindView(R2.id.chatting_content_iv)
        CircleImageView mUserIv;
        @BindView(R2.id.chatting_content_itv)
        TextView mContentTv;
        @BindView(R2.id.ll_voice)
        LinearLayout mLlVoice;
        @BindView(R2.id.iv_voice_image)
        ImageView mVoiceImage;
        @BindView(R2.id.tv_voice_time)
        TextView mVoiceTime;
        @BindView(R2.id.rl_art)
        RelativeLayout mRlArt;
        @BindView(R2.id.tv_art_title)
        TextView mArtTitle;
        @BindView(R2.id.tv_art_desc)
        TextView mArtDesc;
        @BindView(R2.id.riv_art_image)
        RoundAngleImageView mArtImage;
        @BindView(R2.id.iv_art_bg)
        ImageView mArtImageBg;
        @BindView(R2.id.iv_expression)
        ImageView mExpressionIv;
        @BindView(R2.id.rl_image_video)
        FrameLayout mRlImageVideo;
        @BindView(R2.id.iv_image)
        ImageView mImageIv;
        @BindView(R2.id.iv_video)
        ImageView mVideoIv;
        @BindView(R2.id.iv_shadow)
        ImageView mIvShadow;
        @BindView(R2.id.cv_map)
        CardView mCvMap;
        @BindView(R2.id.tv_location)
        TextView mTvLocation;
        @BindView(R2.id.v_local)
        ImageView mViewLocal;
        @BindView(R2.id.user_name)
        TextView mUserName;
        @BindView(R2.id.tv_share_note)
        TextView mTvShareNote;
        @BindView(R2.id.tv_withdraw)
        TextView mTvWithdraw;

        MessageBean mItem;
        /**
         * Parallel lists filled by resetEmo: drawables.get(j) is drawn over the character range
         * index.get(j).
         */
        ArrayList<ImageSpan> drawables;
        ArrayList<TwoIntBean> index;

        /**
         * Listens to player state codes. On 4 the item is marked playing; on -1, 5, 6 or 7 it is
         * marked stopped and the icon animation resets to its first frame. A holder only animates
         * its own icon when its item is the one currently playing. Otherwise it just updates the
         * flag on mPlayingWork, so the flag is kept even when the playing row is off screen. The
         * voice image drawable must be an AnimationDrawable, or the casts throw.
         */
        private OnStateChangeListener mListener = new OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                switch (state) {
                    case 4:
                        if (mItem == mPlayingWork) {
                            mItem.isAudioCommentPlaying = true;
                            ((AnimationDrawable) mVoiceImage.getDrawable()).start();
                        } else {
                            mPlayingWork.isAudioCommentPlaying = true;
                        }
                        break;
                    case -1:
                    case 5:
                    case 6:
                    case 7:
                        if (mItem == mPlayingWork) {
                            mItem.isAudioCommentPlaying = false;
                            AnimationDrawable anim = (AnimationDrawable) mVoiceImage.getDrawable();
                            anim.stop();
                            anim.selectDrawable(0);
                        } else {
                            mPlayingWork.isAudioCommentPlaying = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so each bind resets the timestamp and hides every content view
         * through GoneView before showing what this message needs.
         */
        public void setItem(MessageBean item, MessageBean lastItem,int position) {
            mItem = item;
            mTimeTv.setText(item.getTime());
            mTimeTv.setVisibility(View.VISIBLE);
            if (lastItem != null) {
                // The timestamp shows only when this message's dateline exceeds the previous row's
                // by more than 2*60. For example, 1130 after 1000 gives 130 and shows the time,
                // while 1100 after 1000 gives 100 and hides it.
                long time=item.dateline-lastItem.dateline;
                mTimeTv.setVisibility( time > (2*60) ? View.VISIBLE : View.GONE);
            }else {
                mTimeTv.setVisibility( View.VISIBLE );
            }
            GoneView();

            // Any flg other than 1 renders the row as the withdrawn notice, with no avatar, name
            // or content. The notice text is replaced only when note is non-empty.
            if (item.flg!=1){
                Timber.e("flg:"+flag+"position:"+position);
                mTvWithdraw.setVisibility(View.VISIBLE);
                mUserName.setVisibility(View.GONE);
                mUserIv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.note)){
                    mTvWithdraw.setText(item.note);
                }
            }else {
                mTvWithdraw.setVisibility(View.GONE);

                if (flag.equals("special")){
                    mUserName.setVisibility(View.VISIBLE);
                    mUserName.setText(item.fromUName);
                }else {
                    mUserName.setVisibility(View.GONE);
                }
                mUserIv.setVisibility(View.VISIBLE);


                switch (item.types){
                    case 0:
                        mContentTv.setVisibility(View.VISIBLE);
                        // Emoticon parsing runs only when the note holds both '[' and ']'.
                        // Otherwise the plain text is set.
                        if (!TextUtils.isEmpty(item.note)&&item.note.contains("[")&&item.note.contains("]")){
                            mContentTv.setText(setEmotion(item.note));
                        }else {
                            mContentTv.setText(item.note);
                        }
                        break;
                    case 1://视频
                        VideoType(item.getThumbVideoUrl());
                        mTvShareNote.setVisibility(View.GONE);
                        break;
                    case 2://音频
                        mLlVoice.setVisibility(View.VISIBLE);
                        // A playTime of 0 means the duration is unknown. A throwaway MediaPlayer
                        // prepares the audio asynchronously to read it, and the result is cached
                        // on the item so later binds skip this.
                        if (item.playTime == 0) {
                            MediaPlayer player = new MediaPlayer();
                            try {
                                player.setDataSource(item.getVideoUrl());
                                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        mp.release();
                                        return true;
                                    }
                                });
                                player.prepareAsync();
                                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        // Milliseconds are converted to whole seconds, rounding
                                        // down with a floor of 1: 2500 ms gives 2, and 800 ms
                                        // gives 0, which becomes 1.
                                        int time = (int) (player.getDuration() * 0.001);
                                        time = time < 1 ? 1 : time;
                                        item.playTime = time;
                                        // The holder may have been rebound to another message
                                        // before preparation finished. The text is therefore
                                        // written only when this holder still shows the same item,
                                        // while the cached playTime is kept either way.
                                        if (mItem == item) {
                                            mVoiceTime.setText(time + "''");
                                        }
                                        player.release();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If the data source cannot be set, the duration falls back to 1
                                // second and is cached, so this path is not retried.
                                player.release();
                                item.playTime = 1;
                                mVoiceTime.setText(item.playTime + "''");
                                Timber.d("语音时间错误:" + e.getMessage());
                            }
                        } else {
                            mVoiceTime.setText(item.playTime + "''");
                        }
                        break;
                    case 3://图片
                        ImageType(item.getThumbUrl());
                        mTvShareNote.setVisibility(View.GONE);
                        break;
                    case 5://分享文章
                        mRlArt.setVisibility(View.VISIBLE);
                        // The first 6 characters of note are dropped and the title runs up to
                        // ";desc:". A note of the form "title:Hello;desc:..." gives "Hello". A
                        // note without ";desc:" after the sixth character makes substring throw.
                        String name = item.note.substring(6);
                        String title = name.substring(0, name.indexOf(";desc:"));
                        mArtTitle.setText(title);
                        Glide.with(itemView.getContext())
                                .load(mItem.getImage())
                                .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                                .dontAnimate()
                                .into(mArtImageBg);
                        // The small overlay image is chosen from the article type in topicIdtype,
                        // while the background shows the item's image.
                        Drawable drawable = ArtTypeImageUtil.getArtImage(itemView.getContext(), item.topicIdtype);
                        mArtImage.setImageDrawable(drawable);
                        break;
                    case 6:
                        mContentTv.setVisibility(View.VISIBLE);
                        mContentTv.setText(item.note);
                        break;
                    case 7://地图
                        mCvMap.setVisibility(View.VISIBLE);
                        // longitude and latitude must be numeric strings, since parseFloat throws
                        // on anything else, including null.
                        float lon = Float.parseFloat(item.longitude);
                        float lat = Float.parseFloat(item.latitude);
                        mTvLocation.setText(item.note);
                        // Builds a static map image URL with a marker at lon,lat, a 360 by 220
                        // size and zoom 17. The map image is loaded into mViewLocal below.
                        String url = "https://restapi.amap.com/v3/staticmap?markers=mid,0x1ba0e1," +
                                "A:" + lon + "," + lat + "&key=YOUR_AMAP_KEY&size=360*220&zoom=17";
                        Log.d("地图：", url);
                        Glide.with(itemView.getContext())
                                .load(url)
                                .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                                .dontAnimate()
                                .into(mViewLocal);
                        break;
                    case 8://分享
                        // For a share, "video" shows the video thumbnail path and any other
                        // topicIdtype shows the image path. The note is shown under it as a share
                        // caption.
                        if (item.topicIdtype.equals("video")) {
                            VideoType(item.getVideoUrl());
                        } else {
                            ImageType(item.getImage());
                        }
                        mTvShareNote.setVisibility(View.VISIBLE);
                        mTvShareNote.setText(item.note);
                        break;
                    default:
                        break;
                }
            }


        }

        /**
         * Shows the image/video container with just the plain image view. The shadow overlay and
         * the video view are hidden.
         */
        private void ImageType(String path) {
            mRlImageVideo.setVisibility(View.VISIBLE);
            mImageIv.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mVideoIv.setVisibility(View.GONE);
            Glide.with(itemView.getContext())
                    .load(path)
                    .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                    .dontAnimate()
                    .into(mImageIv);
        }

        /**
         * Shows the container with the video view and the shadow overlay on top, and hides the
         * plain image view.
         */
        private void VideoType(String path) {
            mRlImageVideo.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.VISIBLE);
            mImageIv.setVisibility(View.GONE);
            mVideoIv.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(path)
                    .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                    .dontAnimate()
                    .into(mVideoIv);
        }

        /**
         * Hides every content view that setItem may show, so a recycled row never keeps the
         * previous message's content. The visibility of the timestamp, name, avatar and withdraw
         * views is decided separately in setItem.
         */
        private void GoneView() {
            mLlVoice.setVisibility(View.GONE);
            mContentTv.setVisibility(View.GONE);
            mRlArt.setVisibility(View.GONE);
            mExpressionIv.setVisibility(View.GONE);
            mRlImageVideo.setVisibility(View.GONE);
            mCvMap.setVisibility(View.GONE);
            mTvShareNote.setVisibility(View.GONE);
        }

        private SpannableString setEmotion(String content) {
            // Both lists are recreated on each call, so spans from a previously bound message are
            // never reused.
            index = new ArrayList<>();
            drawables = new ArrayList<>();
            SpannableString spannableString = new SpannableString(content);
            resetEmo(content);
            for (int j = 0; j < index.size(); j++) {
                spannableString.setSpan(drawables.get(j), index.get(j).x, index.get(j).y, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;

        }

        /**
         * Each pass records the first "[" through the first "]" after it as [a, b), then swaps that pair
         * for braces and recurses. The text length stays the same, so all ranges index the
         * original text. For example, "hi[a]x[b]" gives (2,5) and then (6,9).
         */
        private void resetEmo(String content) {
            if (content.contains("[")&&content.contains("]")){
                int a = content.indexOf("[");
                // indexOf returns -1 when no ']' follows the first '[', which makes b equal 0.
                // Recursion then stops without a span for that bracket.
                int b = content.indexOf("]", a) + 1;
                if (b == 0) {
                    return;
                }
                TwoIntBean bean = new TwoIntBean();
                bean.x = a;
                bean.y = b;
                index.add(bean);

                String name = content.substring(a, b);
                // The bracket text, brackets included, is looked up in one combined name array.
                // Its index is split into blocks of 23 across four image arrays: i 0–22 uses
                // images1[i], 23–45 images2[i-23], 46–68 images3[i-46], and 69 and above
                // images4[i-69]. For example, i = 50 reads images3[4]. A name not found keeps the
                // default image_chat_personal_1.
                String arrays[] = itemView.getContext().getResources().getStringArray(R.array.emotion_values1_personal);
                Drawable drawable1 = itemView.getContext().getResources().getDrawable(R.drawable.image_chat_personal_1);
                for (int i = 0; i < arrays.length; i++) {
                    if(arrays[i].equals(name)){
                        if (i<23){
                            int imageArr[] = ResourcesUtil.fromTypedArray(itemView.getContext(), R.array.emotion_images1_personal);
                            drawable1 = itemView.getContext().getResources().getDrawable(imageArr[i]);
                        }else if(i<46){
                            int imageArr[] = ResourcesUtil.fromTypedArray(itemView.getContext(), R.array.emotion_images2_personal);
                            drawable1 = itemView.getContext().getResources().getDrawable(imageArr[i-23]);
                        }else if (i<69){
                            int imageArr[] = ResourcesUtil.fromTypedArray(itemView.getContext(), R.array.emotion_images3_personal);
                            drawable1 = itemView.getContext().getResources().getDrawable(imageArr[i-46]);
                        }else {
                            int imageArr[] = ResourcesUtil.fromTypedArray(itemView.getContext(), R.array.emotion_images4_personal);
                            drawable1 = itemView.getContext().getResources().getDrawable(imageArr[i-69]);
                        }

                    }
                }

                // ImageSpan needs bounds set, or the drawable draws with zero size. The intrinsic
                // size keeps the emoticon at its natural dimensions.
                drawable1.setBounds(0,0,drawable1.getIntrinsicWidth(),drawable1.getIntrinsicHeight()); //设置表情图片的显示区域
                ImageSpan what = new ImageSpan(drawable1,ImageSpan.ALIGN_BOTTOM);
                drawables.add(what);
                String content2=content.substring(0, a) + "{" + content.substring(a + 1, b - 1) + "}";
                resetEmo(content2 + content.substring(b));
            }
        }

        /**
         * Reads a frame from the message's video URL off the main thread, stores it on the item,
         * then signals the handler to display it.
         */
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mItem.videoImage = getBitmapFormUrl(mItem.getVideoUrl());
                handler.sendEmptyMessage(0);
            }
        });
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mVideoIv.setImageBitmap(mItem.videoImage);
            }
        };


        /**
         * Only IllegalArgumentException is caught, and null is returned in that case.
         * getFrameAtTime without arguments returns whichever frame the retriever picks. The
         * retriever is released in finally even when reading fails.
         */
        private Bitmap getBitmapFormUrl(String url) {
            Bitmap mBitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(url);
                }
                mBitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mBitmap;
        }

        private void setListener(MessageBean item,int position) {
            mTvShareNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share's url field is parsed as the user id whose video home page is
                    // opened. A non-numeric url throws NumberFormatException.
                    if(!TextUtils.isEmpty(item.url)) {
                        int userId = Integer.valueOf(item.url);
                        Intent intent = VideoHomeActivity.getIntent(itemView.getContext(),userId,false);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });

            mViewLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    float lon = Float.parseFloat(item.longitude);
                    float lat = Float.parseFloat(item.latitude);
                    itemView.getContext().startActivity(LocationCoderActivity.getIntent(itemView.getContext(), lon, lat, item.note));
                }
            });

            mLlVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If nothing has played yet, playback starts. If another message is the
                    // current one, the player is stopped first only while that message is marked
                    // playing. Clicking the current message starts it again through
                    // playAudioComment.
                    if (mPlayingWork == null) {
                        playAudioComment(item, mListener, itemView.getContext());
                    } else if (mPlayingWork != item) {
                        if (mPlayingWork.isAudioCommentPlaying) {
                            mPlayer.stopPlay();
                        }
                        playAudioComment(item, mListener, itemView.getContext());
                    } else {
                        playAudioComment(item, mListener, itemView.getContext());
                    }
                }
            });

            mRlArt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An event carrying the topic is posted before navigating to the article
                    // screen.
                    EventBus.getDefault().post(new PersonalSkipEvent(item.topicId, item.topicIdtype));
                    ArticleSkipHelper.Instance(itemView.getContext()).toArticle(item.topicIdtype, item.topicId);
                }
            });


            mRlImageVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.types == 1) { // video
                        itemView.getContext()
                                .startActivity(VideoPlayActivity
                                        .getIntent(itemView.getContext(), item.getVideoUrl()));
                    } else if (item.types == 8 && item.topicIdtype.equals("video")) {
                        itemView.getContext()
                                .startActivity(VideoPlayActivity
                                        .getIntent(itemView.getContext(), item.topicId));
                    } else {
                        // The gallery lists every type-3 image and every type-8 "pic" share in
                        // display order, reversed from mData on a copy so the adapter's list is
                        // left alone. position is the clicked item's index among them. For
                        // example, with display order [pic A, text, pic B] and B clicked, images
                        // is [A, B] and position is 1. Only type-8 entries carry a topicId; plain
                        // images get 0.
                        List<GroupShareBean> images = new ArrayList<>();
                        int position = 0;
                        List<MessageBean> mData=new ArrayList<>(ChatAdapter.this.mData) ;
                        Collections.reverse(mData);
                        for (MessageBean messageBean : mData) {
                            if (messageBean.types == 3 || messageBean.types == 8 && messageBean.topicIdtype.equals("pic")) {
                                int topicId = 0;
                                if (messageBean.types == 8) {
                                    topicId = messageBean.topicId;
                                }
                                GroupShareBean groupShareBean = new GroupShareBean(messageBean.getImageShare(), topicId);
                                images.add(groupShareBean);
                            }
                            if (messageBean == item) {
                                position = images.size() - 1;
                            }
                        }
                        Timber.e("分享图片imageurl:" + item.getImageShare());
                        itemView.getContext()
                                .startActivity(GalleryActivity.getIntent(itemView.getContext(), images, position));
                    }
                }
            });

            // mItem was set by setItem just before this call, so it is the same message as item. A
            // user's own messages may be withdrawn when userStatus is 3 or while withinTwoMin
            // holds, and otherwise they get the timeout refusal. Others' messages may be withdrawn
            // only in "special" mode with userStatus 3, and otherwise get the generic refusal.
            if (item.isMy ) {
                if (mItem.userStatus == 3) {
                    setLongClick(position,true,false);
                } else {
                    if (mItem.withinTwoMin()) {
                        setLongClick(position,true,false);
                    } else {
                        setLongClick(position,false,true);
                    }
                }
            } else {
                if (flag.equals("special")) {
                    if (mItem.userStatus == 3) {
                        setLongClick(position,true,false);
                    } else {
                        setLongClick(position,false,false);
                    }
                } else {
                    setLongClick(position,false,false);
                }
            }
        }


        /**
         * Every content view gets the same long-press handler, which captures the position from
         * bind time and consumes the event.
         */
        private void setLongClick(final int position, boolean canWithdraw, boolean isOutTime) {
            mContentTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongPress(position,canWithdraw,isOutTime);
                    return true;
                }
            });
            mLlVoice.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongPress(position,canWithdraw,isOutTime);
                    return true;
                }
            });
            mRlArt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongPress(position,canWithdraw,isOutTime);
                    return true;
                }
            });
            mRlImageVideo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongPress(position,canWithdraw,isOutTime);
                    return true;
                }
            });
            mCvMap.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongPress(position,canWithdraw,isOutTime);
                    return true;
                }
            });
        }

        /**
         * canWithdraw opens the withdraw dialog. Otherwise isOutTime chooses which refusal toast
         * is shown.
         */
        private void onLongPress(int position, boolean canWithdraw, boolean isOutTime) {
            if (canWithdraw){
                showWithdraw(position);
            }else {
                if (isOutTime) {
                    showMessage("发送超过2分钟，不能撤回！");
                } else {
                    showMessage("无法撤回");
                }
            }
        }

        private void showMessage(String str){
            ToastFactory.showShort(itemView.getContext(),str);
        }

        /**
         * A one-option dialog. Choosing it sends the logged-in user's id with the message's
         * sender, group and message ids and the bound position to the interface, if one is set.
         * The dialog closes on any choice.
         */
        private void showWithdraw(final int position) {
            String[] arr = new String[]{"撤回这一条消息"};
            AlertDialog builder = new AlertDialog.Builder(itemView.getContext())
                    .setItems(arr, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    if (mInterface != null) {
                                        int id = PersonalManager.getInstance().getUserId();
                                        mInterface.withDraw(id, mItem.fromUid, mItem.toGroupid, mItem.id, position);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            dialog.dismiss();
                        }
                    }).create();
            builder.show();
        }


    }

    public void setInterface(ClickInterface clickInterface){
        this.mInterface=clickInterface;
    }

    /**
     * The adapter's callbacks to its host: photoLong for a long press on a sender's avatar in
     * "special" mode, and withDraw when a withdraw is confirmed.
     */
    interface ClickInterface{
        void photoLong(String userName,int userId);
        void withDraw(int Id, int uid, int groupid, int msgId,int position);
    }


}
