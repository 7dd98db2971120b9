/*
 * Shows speaking-rank works in a RecyclerView list, one holder per item, and lets users play each
 * work's audio, upvote, downvote and share it. The adapter owns the shared playback state: one
 * Player set from outside, and mPlayingWork, the work being played, which each holder compares
 * with its own bound work before touching its icon. Holders send votes to a HolderPresenter that
 * is attached with the holder as its HolderMvpView, and their onUpvoteSuccess and
 * onDownvoteSuccess update the counts. Sharing first goes through an outside PermissionRequester,
 * and completed shares by logged-in users are passed to a ShareReporter. setPlayer must be called
 * before any audio tap, since playback uses mPlayer directly.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.zaldenix.play.OnStateChangeListener;
import com.zaldenix.play.Player;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.UserImageStampHelper;
import com.garderel.jplistensimple.view.ShareDialog;
import com.lid.lib.LabelTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.WorkViewHolder> {

    private Context mContext;

    /**
     * Starts as an empty list; setData swaps in the caller's list by reference, and getItemCount
     * also treats null as empty.
     */
    private List<SpeakRankWork> mWorks = new ArrayList<>();

    private Player mPlayer;

    /**
     * The work whose audio was last started, or null once playback reports error, completion or
     * stop. All holders share it, so a tap on another item can stop the current one first.
     */
    private SpeakRankWork mPlayingWork;

    private PermissionRequester mPermissionRequester;

    private ShareReporter mReporter;

    public WorkAdapter(Context context) {
        mContext = context;
    }

    public void setPlayer(Player player) {
        mPlayer = player;
    }

    public void setPermissionRequester(PermissionRequester requester) {
        mPermissionRequester = requester;
    }

    public void setShareReporter(ShareReporter reporter) {
        mReporter = reporter;
    }

    /**
     * The list is stored as given, so later changes by the caller show through;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<SpeakRankWork> works) {
        mWorks = works;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_read_rank_work, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        holder.setItem(mWorks.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never asked for a position in
        // it.
        return null == mWorks ? 0 : mWorks.size();
    }


    /**
     * mPlayingWork is set before playback starts so the listener's first callback can match it
     * against the bound work. The player holds one listener, so each call replaces it with the
     * tapped holder's listener.
     */
    private void playAudioComment(SpeakRankWork work, OnStateChangeListener listener) {
        mPlayingWork = work;
        mPlayer.setOnStateChangeListener(listener);
        mPlayer.startToPlay(mPlayingWork.getShuoShuoUrl());
    }

    class WorkViewHolder extends RecyclerView.ViewHolder implements HolderMvpView {

        @BindView(R.id.image_body)
        ImageView mCommentBodyIv;

        @BindView(R.id.text_label_stub)
        LabelTextView mLabelTv;

        @BindView(R.id.text_read_sentence)
        TextView mReadSentenceTv;

        @BindView(R.id.text_score)
        TextView mScoreTv;

        @BindView(R.id.image_user_head)
        CircleImageView mUserImage;

        @BindView(R.id.text_time)
        TextView mTimeTv;

        @BindView(R.id.text_username)
        TextView mUsernameTv;

        @BindView(R.id.text_upvote_count)
        TextView mUpvoteCountTv;

        @BindView(R.id.text_downvote_count)
        TextView mDownvoteCountTv;

        @BindView(R.id.image_share)
        ImageView mShareIv;

        /**
         * Label background for reading works; broadcastColor below is used for shuoshuoType 4.
         */
        @BindColor(R.color.read_corner_stub)
        int readColor;

        @BindColor(R.color.broadcast_corner_stub)
        int broadcastColor;

        /**
         * The work currently bound; recycling replaces it, which is why callbacks compare against
         * it before touching views.
         */
        SpeakRankWork mWork;

        HolderPresenter mPresenter;

        public WorkViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Each holder gets its own presenter, attached with the holder as its view.
            mPresenter = new HolderPresenter();
            mPresenter.attachView(this);
        }

        @OnClick(R.id.image_body)
        void clickPlayVoiceComment() {
            // Three cases: with nothing playing, this work starts; with another work playing, that
            // one is stopped if flagged as playing and this one starts; tapping the work that is
            // already mPlayingWork does nothing, so a second tap neither restarts nor stops it.
            if (null == mPlayingWork) {
                playAudioComment(mWork, mListener);
            } else if (mPlayingWork != mWork) {
                if (mPlayingWork.isAudioCommentPlaying) {
                    mPlayer.stopPlay();
                }
                playAudioComment(mWork, mListener);
            }
        }

        //点赞
        @OnClick(R.id.image_upvote)
        void clickUpvote() {
            // Logged-out users are sent to LoginActivity instead of voting; logged-in users pass
            // their id with the work to the presenter.
            if (AccountManager.newInstance().isLogin()) {
                int uid = AccountManager.newInstance().getUserId();
                String id = String.valueOf(mWork.id);
                boolean result = false;
                Timber.i("点没点过 : %s", result);
                if (!result) {
                    mPresenter.upvote(mWork, uid);
                } else {
                    showMessage("您已经评论过该条了...");
                }
            } else {
                goToLogin(itemView.getContext());
            }
        }

        //点踩
        @OnClick(R.id.image_downvote)
        void clickDownvote() {
            // Logged-out users are sent to LoginActivity; logged-in users see a toast.
            if (AccountManager.newInstance().isLogin()) {
                int userId = AccountManager.newInstance().getUserId();
                String commentId = String.valueOf(mWork.id);
                showMessage("您已经评论过该条了...");
            } else {
                goToLogin(itemView.getContext());
            }

        }

        //分享
        @OnClick(R.id.image_share)
        void clickShare() {
            // The requester receives this holder, and onSharePermissionGranted opens the dialog.
            // With no requester set, the tap does nothing.
            if (mPermissionRequester != null) {
                mPermissionRequester.requestShare(this);
            }
        }

        private void goToLogin(Context context) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }

        public void onSharePermissionGranted() {
            showShare();
        }

        //录音播放状态监听
        private OnStateChangeListener mListener = new OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                // Because the player holds a single listener, this holder can get events for a
                // work it no longer shows. In that case it only updates the flag on mPlayingWork
                // and leaves its own icon alone.
                switch (state) {
                    // playing
                    case 4:
                        // Animate only when this holder still shows the playing work; the icon's
                        // drawable must be an AnimationDrawable or the cast throws.
                        if (mWork == mPlayingWork) {
                            mWork.isAudioCommentPlaying = true;
                            ((AnimationDrawable) mCommentBodyIv.getDrawable()).start();
                        } else {
                            mPlayingWork.isAudioCommentPlaying = true;
                        }
                        break;
                    // error, completion or stop
                    case -1:
                    case 5:
                    case 6:
                    case 7:
                        if (mWork == mPlayingWork) {
                            mWork.isAudioCommentPlaying = false;
                            AnimationDrawable animation = (AnimationDrawable) mCommentBodyIv.getDrawable();
                            animation.stop();
                            // selectDrawable(0) resets the icon to its first frame so a stopped
                            // item looks idle.
                            animation.selectDrawable(0);
                        } else {
                            mPlayingWork.isAudioCommentPlaying = false;
                        }
                        // Clearing mPlayingWork makes the next tap take the first branch of
                        // clickPlayVoiceComment.
                        mPlayingWork = null;
                        break;
                    default:
                        break;
                }
            }
        };

        public void setItem(SpeakRankWork work) {
            mWork = work;
            // type 4: synthesized broadcast work
            if (mWork.shuoshuoType == 4) {
                mShareIv.setVisibility(View.GONE);
                mLabelTv.setLabelBackgroundColor(broadcastColor);
                mLabelTv.setLabelText("合成");
                mReadSentenceTv.setVisibility(View.GONE);
                mReadSentenceTv.setText("");
            } else {
                mShareIv.setVisibility(View.GONE);
                mLabelTv.setLabelBackgroundColor(readColor);
                // Non-broadcast works show their idindex as the label; for example, idindex 3
                // shows "3".
                mLabelTv.setLabelText(work.idindex + "");
                mReadSentenceTv.setVisibility(View.VISIBLE);
                mReadSentenceTv.setText(mWork.readText);
            }
            // The share caption copies the share icon's visibility, so both are hidden or shown
            // together.
            itemView.findViewById(R.id.text_share_word).setVisibility(mShareIv.getVisibility());
            mUsernameTv.setText(mWork.username);
            mTimeTv.setText(mWork.createdate);
            mUpvoteCountTv.setText(mWork.getUpvoteCount());
            mDownvoteCountTv.setText(mWork.getDownvoteCount());

            // Rebinding restores the animation from the work's flag. It also re-registers this
            // holder's listener, so a recycled holder that now shows the playing work receives its
            // later state changes.
            if (mWork.isAudioCommentPlaying) {
                ((AnimationDrawable) mCommentBodyIv.getDrawable()).start();
                mPlayer.setOnStateChangeListener(mListener);
            } else {
                AnimationDrawable animation = (AnimationDrawable) mCommentBodyIv.getDrawable();
                animation.stop();
                animation.selectDrawable(0);
            }

            mLabelTv.setVisibility(View.VISIBLE);
            // Repeats the rule from the branch above: the sentence is hidden for type 4 and shown
            // otherwise.
            mReadSentenceTv.setVisibility(mWork.shuoshuoType == 4 ? View.GONE : View.VISIBLE);
            mScoreTv.setVisibility(View.VISIBLE);
            mScoreTv.setText(mWork.getScore());

            // The signature from buildImageSignature becomes part of Glide's cache key for the
            // avatar.
            Glide.with(itemView.getContext())
                    .load(mWork.imgsrc)
                    .placeholder(R.mipmap.ic_elvator)
                    .signature(buildImageSignature(mWork.userid))
                    .into(mUserImage);
        }

        /**
         * The logged-in user's own avatar is keyed by the current-user stamp, so a changed stamp
         * makes Glide load a fresh image instead of the cached one; every other user shares the
         * default stamp.
         */
        private StringSignature buildImageSignature(int userId) {
            StringSignature signature;
            if (userId == AccountManager.newInstance().getUserId()) {
                signature = new StringSignature(UserImageStampHelper.getInstance()
                        .getCurrentUserStamp());
            } else {
                signature = new StringSignature(UserImageStampHelper.getInstance()
                        .getDefaultUserStamp());
            }
            return signature;
        }

        private void showShare() {
            new ShareDialog(itemView.getContext())
                    .setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                    .setShareStuff(mWork)
                    .setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            // The reported id defaults to 46. QQ and Wechat give 45, while QZone,
                            // WechatMoments, SinaWeibo and any other platform leave it at 46.
                            int idWorks = 46;
                            String name = platform.getName();
                            if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                                idWorks = 45;
                            } else if (name.equals(QZone.NAME) || name.equals(WechatMoments.NAME)
                                    || name.equals(SinaWeibo.NAME)) {
                                idWorks = 46;
                            }

                            // For a logged-in user, the share is reported with the work's voaId if
                            // a reporter is set. A logged-out user gets a toast and is sent to
                            // LoginActivity, and nothing is reported.
                            if (AccountManager.newInstance().isLogin()) {
                                int userId = AccountManager.newInstance().getUserId();
                                if (mReporter != null) {
                                    mReporter.report(userId, mWork.voaId, idWorks);
                                }
                            } else {
                                ToastUtil.showToast(itemView.getContext(), "登陆后分享可获取积分!");
                                itemView.getContext().startActivity(
                                        new Intent(itemView.getContext(), LoginActivity.class));

                            }
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showToast(itemView.getContext(), "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showToast(itemView.getContext(), "分享已取消");
                        }
                    })
                    .show();
        }

        @Override
        public void showMessage(String message) {
            ToastUtil.showToast(itemView.getContext(), message);
        }

        @Override
        public void onUpvoteSuccess(SpeakRankWork work, int userId) {
            // The count is bumped on the work object itself, so it survives rebinding. The text is
            // refreshed only if this holder still shows that work, since the holder may be showing
            // a different one by now.
            work.agreeCount = work.agreeCount + 1;
            if (mWork == work) {
                mUpvoteCountTv.setText(mWork.getUpvoteCount());
            }
        }

        @Override
        public void onDownvoteSuccess(SpeakRankWork work, int userId) {
            // Same pattern as onUpvoteSuccess: the work keeps the new count, and the view changes
            // only if it is still bound to that work.
            work.againstCount = work.againstCount + 1;
            if (mWork == work) {
                mDownvoteCountTv.setText(mWork.getDownvoteCount());
            }
        }
    }

    /**
     * Set by the hosting code to gate sharing; it receives the holder, whose
     * onSharePermissionGranted opens the share dialog.
     */
    interface PermissionRequester {

        void requestShare(WorkViewHolder workViewHolder);
    }

    /**
     * Called after a completed share by a logged-in user, with the user id, the work's voaId and
     * the platform-based id chosen in showShare.
     */
    interface ShareReporter {

        void report(int userId, int idWork, int idWorks);
    }
}
