/*
 * Shows a list of speech recordings, each row bound by a holder that is the view of its own
 * SpeechListPresenter. One Player serves all rows; mPlaying marks whose recording it holds, and
 * each change to it redraws the list so the play buttons match. Votes are checked against a local
 * record, and the host supplies share permission handling and credit reporting through the two
 * interfaces.
 */
package personal.iyuba.personalhomelibrary.ui.my.speechList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.zaldenix.play.OnStateChangeListener;
import com.zaldenix.play.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.zaldenix.personalhomelibrary.data.model.ResetSpeechStuff;
import personal.zaldenix.personalhomelibrary.data.model.SpeechStuff;
import personal.zaldenix.personalhomelibrary.data.model.Voa;
import personal.zaldenix.personalhomelibrary.ui.my.speechList.SpeechListMVPView;
import personal.zaldenix.personalhomelibrary.ui.my.speechList.SpeechListPresenter;
import personal.zaldenix.personalhomelibrary.widget.dialog.ShareDialog;

/**
 * Rows of published speech recordings: who made it, of which article, its votes; a row plays its
 * recording on the shared player, votes once per user, and shares after the article's title is
 * loaded.
 */
public class SpeechListAdapter extends RecyclerView.Adapter<SpeechListAdapter.SpeechHolder> {
    private final Context mContext;
    private final HLDBManager mDBManager;
    /**
     * setData stores a copy of the list it is given, so later changes to the caller's list don't
     * reach the adapter.
     */
    private List<SpeechStuff.SpeechListBean> mData = new ArrayList<>();
    /**
     * Must be set through setPlayer before any play button is pressed, since play uses it
     * unchecked.
     */
    private Player mPlayer;
    private PermissionRequester mPermissionRequester;
    private ShareReporter mReporter;
    /** The recording on the player, or null. */
    private SpeechStuff.SpeechListBean mPlaying;

    public SpeechListAdapter(Context context) {
        mContext = context;
        mDBManager = HLDBManager.getInstance();
    }

    public void setPlayer(Player player) {
        mPlayer = player;
        // A recording that ends by itself (7) or fails (-1) puts its row back at rest.
        mPlayer.setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                // Only a row that is playing is reset, so repeated end or error states cause a
                // single redraw.
                if ((state == 7 || state == -1) && mPlaying != null) {
                    mPlaying = null;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setPermissionRequester(PermissionRequester requester) {
        mPermissionRequester = requester;
    }

    public void setShareReporter(ShareReporter reporter) {
        mReporter = reporter;
    }

    public void setData(List<SpeechStuff.SpeechListBean> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<SpeechStuff.SpeechListBean> data) {
        // Appends without removing duplicates; a page delivered twice shows twice.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpeechHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeechHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_speech_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpeechHolder holder, int position) {
        holder.setData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The host gets the holder so that, once the permissions are held, it can call that holder's
     * onSharePermissionGranted.
     */
    public interface PermissionRequester {
        void requestShare(SpeechHolder holder);
    }

    public interface ShareReporter {
        /**
         * srId is the share way: 45 for QQ and WeChat friends, 46 for the other platforms.
         */
        void report(int userId, int voaId, int srId);
    }

    /**
     * Each holder builds and attaches its own presenter and is its view, so vote and title results
     * come back to the holder that asked for them.
     */
    public class SpeechHolder extends RecyclerView.ViewHolder implements SpeechListMVPView {
        private final ImageView mImageUser;
        private final TextView mTextUsername;
        private final TextView mTextTime;
        private final TextView mTextArticle;
        private final ImageView mImagePlay;
        private final TextView mTextAgree;
        private final TextView mTextShare;
        private final SpeechListPresenter mPresenter;
        private SpeechStuff.SpeechListBean mBean;
        /**
         * Position at the last bind, later sent with an up-vote so the result redraws that row.
         */
        private int mPosition;

        SpeechHolder(View itemView) {
            super(itemView);
            mImageUser = itemView.findViewById(R.id.image_user_head);
            mTextUsername = itemView.findViewById(R.id.text_username);
            mTextTime = itemView.findViewById(R.id.text_time);
            mTextArticle = itemView.findViewById(R.id.tv_text);
            mImagePlay = itemView.findViewById(R.id.iv_play);
            mTextAgree = itemView.findViewById(R.id.tv_up_vote);
            mTextShare = itemView.findViewById(R.id.tv_share);
            mPresenter = new SpeechListPresenter();
            mPresenter.attachView(this);
            mImagePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play();
                }
            });
            mTextAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upVote();
                }
            });
            mTextShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPermissionRequester != null) {
                        mPermissionRequester.requestShare(SpeechHolder.this);
                    }
                }
            });
            mImageUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Userid must parse as an int, or parseInt throws on the click.
                    mContext.startActivity(PersonalHomeActivity.buildIntent(mContext,
                            Integer.parseInt(mBean.Userid), mBean.UserName, 0));
                }
            });
        }

        void setData(SpeechStuff.SpeechListBean bean, int position) {
            mBean = bean;
            mPosition = position;
            Glide.with(mContext).load(bean.ImgSrc).placeholder(R.drawable.defaultavatar_personal)
                    .dontAnimate().into(mImageUser);
            mTextUsername.setText(TextUtils.isEmpty(bean.UserName) ? bean.Userid : bean.UserName);
            mTextTime.setText(bean.CreateDate);
            String articleName = ResetSpeechStuff.initArticleName(PersonalManager.getInstance().categoryType, bean);
            // When no article name can be built for the current category, the row shows a prefix
            // with the bean's title instead.
            mTextArticle.setText(TextUtils.isEmpty(articleName) ? "查看原文: " + bean.getTitle() : articleName);
            mTextAgree.setText(bean.agreeCount);
            // The playing row is matched by object identity, so an equal bean held in a different
            // object would not show as playing.
            mImagePlay.setSelected(bean == mPlaying);
            ((TextView) itemView.findViewById(R.id.iv_play_word)).setText(bean == mPlaying ? "停止" : "播放");
        }

        /**
         * A second click on the playing row stops it; a click on another row plays that one.
         */
        private void play() {
            if (mPlaying == mBean) {
                // Stopping the same recording clears mPlaying, and the redraw below flips its
                // button back to play.
                mPlayer.stopPlay();
                mPlaying = null;
            } else {
                // Stop and reset come before initialize so the player drops the previous recording
                // before loading this row's.
                mPlayer.stopPlay();
                mPlayer.reset();
                mPlayer.initialize(mBean.ShuoShuo);
                mPlayer.prepareAndPlay();
                mPlaying = mBean;
            }
            // The whole list is redrawn because both the old and the new playing rows change their
            // button.
            notifyDataSetChanged();
        }

        private void upVote() {
            if (!PersonalManager.getInstance().checkUserLogin()) {
                ToastFactory.showShort(mContext, "请先登录！");
                return;
            }
            int userId = PersonalManager.getInstance().getUserId();
            // A local record of this bean id and user blocks a second vote without any network
            // call.
            if (mDBManager.findUpVoteRecord(mBean.getId(), userId)) {
                showMessage("您已经点过赞了...");
            } else {
                // The position goes with the request and comes back in onUpVoteSuccess.
                mPresenter.upVote(mBean, mPosition);
            }
        }

        /**
         * Called once the share permissions are held: loads the article's title, then shares.
         */
        public void onSharePermissionGranted() {
            // Topicid must parse as an int; the title lookup uses the category type current at
            // this moment.
            mPresenter.getVoaTitle(Integer.parseInt(mBean.getTopicid()), PersonalManager.getInstance().categoryType);
        }

        @Override
        public void showMessage(String text) {
            ToastFactory.showShort(mContext, text);
        }

        @Override
        public void onVoaTitleLoaded(Voa voa) {
            // The title, description and picture are written onto the bean itself so the share
            // dialog, built from the bean, can use them.
            mBean.titleCn = voa.title_cn;
            mBean.description = voa.desccn;
            mBean.imgsrc = voa.getPic();
            showShare();
        }

        @Override
        public void onUpVoteSuccess(SpeechStuff.SpeechListBean bean, int position) {
            // Saving the record first makes any later click on this row meet the local check in
            // upVote.
            mDBManager.saveUpVoteRecord(bean.getId(), PersonalManager.getInstance().getUserId());
            // The count is kept as a string, so it is parsed, incremented and stored back, e.g.
            // "12" becomes "13"; it must be numeric.
            bean.agreeCount = String.valueOf(Integer.parseInt(bean.agreeCount) + 1);
            notifyItemChanged(position);
        }

        private void showShare() {
            // Kept in a final local so the listener reports the shared bean even if the holder is
            // rebound to another row while the dialog is open.
            final SpeechStuff.SpeechListBean bean = mBean;
            new ShareDialog(itemView.getContext())
                    .setShareTitle("学习，登录，分享等可获积分，积分可兑换话费，VIP卡，VOA和四六级考试书等。")
                    .setShareStuff(bean)
                    .setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            String name = platform.getName();
                            // QQ, WeChat and WeChat favorites map to 45 and every other platform
                            // to 46, e.g. a share finished on any other platform name reports 46.
                            int shareWay = name.equals(QQ.NAME) || name.equals(Wechat.NAME)
                                    || name.equals(WechatFavorite.NAME) ? 45 : 46;
                            // Credits are reported only for a logged-in user and only when a
                            // reporter is set; a logged-out user gets a hint and nothing is sent.
                            if (PersonalManager.getInstance().checkUserLogin()) {
                                if (mReporter != null) {
                                    mReporter.report(PersonalManager.getInstance().getUserId(),
                                            Integer.parseInt(bean.getTopicid()), shareWay);
                                }
                            } else {
                                ToastFactory.showShort(itemView.getContext(), "登陆后分享可获取积分!");
                            }
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastFactory.showShort(itemView.getContext(), "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastFactory.showShort(itemView.getContext(), "分享已取消");
                        }
                    }).show();
        }
    }
}
