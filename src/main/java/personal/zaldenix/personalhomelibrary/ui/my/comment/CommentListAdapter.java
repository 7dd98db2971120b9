/*
 * Shows a list of comments in a RecyclerView, one CommentHolder per row, and lets the user upvote,
 * translate, reply to and share each comment. setData replaces the list and addData appends to it.
 * Both run deleteVoice first, which in the "concept" category keeps only text comments. Each
 * holder owns a CommentListPresenter and receives its results through the CommentListMVPView
 * callbacks. Those callbacks check the holder's current bean, so a late result does not overwrite
 * a recycled row. The host supplies a PermissionRequester, a ShareReporter and a Refresh through
 * setters; these are read only when a click or callback fires. HLDBManager stores upvote records
 * so the same user cannot upvote a comment twice.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.zaldenix.personalhomelibrary.data.model.CommentStuff;
import personal.zaldenix.personalhomelibrary.data.model.Voa;
import personal.iyuba.personalhomelibrary.event.PersonalSkipEvent;
import personal.iyuba.personalhomelibrary.helper.skip.ArticleSkipHelper;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.zaldenix.personalhomelibrary.ui.my.comment.reply.CommentInputDialog;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.personalhomelibrary.widget.dialog.ShareDialog;
import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;

import timber.log.Timber;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentHolder> {

    // Shared by all holders; each new holder replaces it
    CommentInputDialog mCommentDialog;
    /**
     * Used for Glide loads, inflating reply rows, the reply dialog and toasts.
     */
    private Context mContext;
    /**
     * Holds upvote records, keyed by comment id and user id.
     */
    private final HLDBManager mDBManager;
    private PermissionRequester mPermissionRequester;
    private Refresh mRefresh;

    public void setData(List<CommentStuff.CommentDataBean> commentList) {
        // notifyDataSetChanged redraws every row, because the whole list may have changed.
        this.commentList = deleteVoice(commentList);
        notifyDataSetChanged();
    }
    public void addData(List<CommentStuff.CommentDataBean> commentList) {
        // setData must have run first, since commentList stays null until then.
        this.commentList.addAll(deleteVoice(commentList));
        notifyDataSetChanged();
    }

    /**
     * In the "concept" category this builds a new list that drops empty comments and comments that
     * are "shuoshuo/" paths. For example, "shuoshuo/a.amr" has 14 characters and the right prefix,
     * so it is dropped. "hello" is kept, and "shuoshuo/x" is also kept because its length 10 is
     * not greater than 10. In any other category the caller's list object is returned itself.
     */
    private List<CommentStuff.CommentDataBean> deleteVoice(List<CommentStuff.CommentDataBean> commentList){
        // categoryType must be non-null here, because equals is called on it.
        if(PersonalManager.getInstance().categoryType.equals("concept")) {
            List<CommentStuff.CommentDataBean> filter = new ArrayList<>();
            for (int i = 0; i < commentList.size(); ++i) {
                if(!TextUtils.isEmpty(commentList.get(i).getShuoShuo()) && !(commentList.get(i).getShuoShuo().length()>10 && commentList.get(i).getShuoShuo().substring(0, 9).equals("shuoshuo/")))
                    filter.add(commentList.get(i));
            }
            return filter;
        }
        else {
            // Because the same object is returned, setData keeps a reference to the caller's list,
            // and a later addData appends into it.
            return commentList;
        }
    }

    /**
     * Null until the first setData. getItemCount reports zero in that case.
     */
    private List<CommentStuff.CommentDataBean> commentList;

    public void setPermissionRequester(PermissionRequester requester) {
        mPermissionRequester = requester;
    }

    /**
     * The share button only hands the holder to this requester. The dialog itself opens when
     * onSharePermissionGranted is called on that holder.
     */
    public interface PermissionRequester {
        void requestShare(CommentHolder holder);
    }

    /**
     * Called after a share completes, but only when a user is logged in.
     */
    private ShareReporter mReporter;

    public void setShareReporter(ShareReporter reporter) {
        mReporter = reporter;
    }

    public void setRefersh(Refresh refersh) {
        mRefresh = refersh;
    }

    public CommentListAdapter(Context context) {
        mContext = context;
        mDBManager = HLDBManager.getInstance();
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching lets the row take its layout params from
        // the RecyclerView.
        return new CommentHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_text_comments_personal, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder commentHolder, int i) {
        // setData and setListener get the same bean, so every listener installed for this bind
        // acts on the comment that is now displayed. Rebinding replaces all of these listeners.
        commentHolder.setData(commentList.get(i), i);
        commentHolder.setListener(commentList.get(i), i);
    }

    @Override
    public int getItemCount() {
        return (commentList != null) ? commentList.size() : 0;
    }

    /**
     * Each holder keeps its own presenter and the bean it currently shows. Asynchronous results
     * come back through the CommentListMVPView callbacks.
     */
    public class CommentHolder extends RecyclerView.ViewHolder implements CommentListMVPView {

        @BindView(R2.id.image_user_head)
        CircleImageView imageUserHead;
        @BindView(R2.id.image_vip)
        ImageView imageVip;
        @BindView(R2.id.text_username)
        TextView tvUserName;
        @BindView(R2.id.text_time)
        TextView textTime;
        @BindView(R2.id.tv_up_vote)
        TextView tvUpVote;
        @BindView(R2.id.ib_translate)
        ImageView ivTranslate;
        @BindView(R2.id.iv_agree)
        ImageView ivAgree;
        @BindView(R2.id.text_body)
        TextView textBody;
        @BindView(R2.id.tv_text)
        TextView tvText;
        @BindView(R2.id.iv_title_image)
        ImageView ivTitleImage;
        @BindView(R2.id.ll_back_list)
        LinearLayout llBackList;
        @BindView(R2.id.tv_reply)
        TextView tvReply;
        @BindView(R2.id.tv_share)
        TextView tvShare;
        @BindView(R2.id.rl_art)
        RelativeLayout rlArt;

        private CommentListPresenter mPresenter;
        /**
         * The bean this row is displaying now. The upvote and translate callbacks compare against
         * it by identity before touching the views.
         */
        private CommentStuff.CommentDataBean commentDataBean;

        /**
         * The reply dialog calls this sender with the typed text, the lesson id and the comment
         * id. It forwards them to the presenter together with the current user id and category.
         */
        private CommentInputDialog.CommentReplySender mSender = new CommentInputDialog.CommentReplySender() {
            @Override
            public void sendSend(String commentContent, String lessonId, int commentId) {
                mPresenter.send(PersonalManager.getInstance().getUserId(),
                        commentId, commentContent, PersonalManager.getInstance().categoryType, lessonId);
            }
        };

        /**
         * Lets the anonymous click listeners pass this holder to the PermissionRequester.
         */
        CommentHolder commentHolder;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            commentHolder = this;
            mPresenter = new CommentListPresenter();
            mPresenter.attachView(this);
            // Every new holder replaces the adapter-wide dialog, so all rows share the most
            // recently created one.
            mCommentDialog = new CommentInputDialog(mContext);
        }

        public void setData(CommentStuff.CommentDataBean commentDataBean, int pos) {
            this.commentDataBean = commentDataBean;
            Glide.with(mContext).load(commentDataBean.getImgSrc()).placeholder(R.drawable.defaultavatar_personal).dontAnimate().into(imageUserHead);
            if(PersonalManager.getInstance().categoryType.equals("concept")) {
                // In the concept category the article preview block is hidden.
                rlArt.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(commentDataBean.getTitleImage()).bitmapTransform(new RoundedCornersTransformation(itemView.getContext(), 30, 0, RoundedCornersTransformation.CornerType.LEFT))
                    .placeholder(R.drawable.loading_personal).dontAnimate().into(ivTitleImage);
            // An empty user name is replaced by the user id and written back into the bean, so
            // later clicks see the same name.
            if (TextUtils.isEmpty(commentDataBean.getUserName())) {
                commentDataBean.setUserName(commentDataBean.getUserid());
            }
            tvUserName.setText(commentDataBean.getUserName());

            // A vip value of "0" or "" hides the badge. Any other value shows it.
            if (!commentDataBean.getVip().equals("0")&&!commentDataBean.getVip().equals("")){
                imageVip.setVisibility(View.VISIBLE);
            }else {
                imageVip.setVisibility(View.GONE);
            }
            // The bean's isChinese flag decides which text is shown, so the translation toggle
            // survives recycling and rebinding.
            textBody.setText(commentDataBean.isChinese ? commentDataBean.senChinese : commentDataBean.getShuoShuo());
            // Re-enables the button, which may have been disabled by a translate request made
            // under a previous bind.
            ivTranslate.setEnabled(true);
            textTime.setText(commentDataBean.getCreateDate());
            tvText.setText("查看原文: " + commentDataBean.getTitle());
            tvUpVote.setText(commentDataBean.getAgreeCount());

            // A non-empty reply list is rebuilt into llBackList. Otherwise the container is
            // hidden.
            if (commentDataBean.getBackList() != null && commentDataBean.getBackList().size() > 0) {
                llBackList.setVisibility(View.VISIBLE);
                setBackView(commentDataBean.getBackList());
            } else {
                llBackList.setVisibility(View.GONE);
            }
        }

        public void setListener(CommentStuff.CommentDataBean commentDataBean, int pos) {
            imageUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Missing ids become "0" and an empty name falls back to the id. So an empty
                    // userid and empty name open the home screen of user 0 with the name "0".
                    // Integer.valueOf throws on any non-numeric id.
                    if (TextUtils.isEmpty(commentDataBean.getUserid())) {
                        commentDataBean.setUserid("0");
                    }
                    if (TextUtils.isEmpty(commentDataBean.getUserName())) {
                        commentDataBean.setUserName(commentDataBean.getUserid());
                    }
                    int userId = Integer.valueOf(commentDataBean.getUserid());
                    itemView.getContext().startActivity(PersonalHomeActivity.buildIntent(itemView.getContext(),
                            userId, commentDataBean.getUserName(), 0));
                }
            });

            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a requester, clicking share does nothing.
                    if (mPermissionRequester != null) {
                        mPermissionRequester.requestShare(commentHolder);
                    }
                }
            });

            tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //reply comment
                    if (PersonalManager.getInstance().checkUserLogin()) {

                        // The shared dialog is pointed at this row's sender, comment id and topic
                        // id right before it is shown, so the reply goes to the comment that was
                        // clicked.
                        mCommentDialog.setCommentReplySender(mSender,
                                String.valueOf(commentDataBean.id), commentDataBean.TopicId);

                        mCommentDialog.show();

                    } else {
                        ToastFactory.showShort(mContext, "请先登录！");
                    }
                }
            });

            ivTranslate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between the original text and the Chinese translation, keeping the
                    // current state in the bean.
                    if (!commentDataBean.isChinese){
                        // A cached translation is reused without a request. Otherwise the button
                        // stays disabled until onTranslateSuccess or the next bind turns it back on.
                        if ((commentDataBean.senChinese!=null)&&(!commentDataBean.senChinese.equals(""))){
                            textBody.setText(commentDataBean.senChinese);
                            commentDataBean.isChinese = true;
                        }else {
                            // isChinese is false on this path, so the text sent for translation is
                            // the original comment shown in textBody.
                            mPresenter.translate(commentDataBean, textBody.getText().toString(), "tochinese");
                            ivTranslate.setEnabled(false);
                        }
                    }else {
                        textBody.setText(commentDataBean.getShuoShuo());
                        commentDataBean.isChinese = false;
                    }
                }
            });

            ivAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PersonalManager.getInstance().checkUserLogin()) {
                        int userId = PersonalManager.getInstance().getUserId();
                        // The local record blocks repeat votes. It is written only in
                        // onUpVoteSuccess, so a failed request still leaves the comment votable.
                        boolean has = mDBManager.findUpVoteRecord(commentDataBean.getId(), userId);
                        Timber.i("点没点过 : %s", has);
                        if (!has) {
                            mPresenter.upVote(commentDataBean, userId);
                        } else {
                            showMessage("您已经评论过该条了...");
                        }

                    } else {
                        ToastFactory.showShort(mContext, "请先登录！");
                    }

                }
            });

            tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String category = PersonalManager.getInstance().categoryType;
                    // Posts a skip event and also opens the article directly, both with the topic
                    // id and the current category.
                    EventBus.getDefault().post(
                            new PersonalSkipEvent(commentDataBean.getTopicId(), category));
                    ArticleSkipHelper.Instance(itemView.getContext())
                            .toArticle(category, commentDataBean.getTopicId());
                }
            });
        }

        /**
         * Clears the container before adding rows, so a recycled holder does not keep replies from
         * a previous comment.
         */
        private void setBackView(List<CommentStuff.BackBean> backList) {
            llBackList.removeAllViews();
            for (CommentStuff.BackBean backBean : backList) {
                View backView = View.inflate(mContext, R.layout.item_comment_back_personal, null);
                TextView tvName = backView.findViewById(R.id.text_username);
                TextView tvMessage = backView.findViewById(R.id.text_body);
                TextView tvTime = backView.findViewById(R.id.text_time);
                // This local ivTranslate shadows the field. Each reply row gets its own button and
                // its own click handler.
                ImageView ivTranslate = backView.findViewById(R.id.ib_translate);

                ivTranslate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!backBean.isChinese){
                            if ((backBean.senChinese!=null)&&(!backBean.senChinese.equals(""))){
                                tvMessage.setText(backBean.senChinese);
                                backBean.isChinese = true;
                            }else {
                                ivTranslate.setEnabled(false);
                                // The row's own TextView and button are passed along so the
                                // callback can update exactly this reply row.
                                mPresenter.translate(backBean, backBean.ShuoShuo, "tochinese", tvMessage, ivTranslate);
                            }
                        }else {
                            tvMessage.setText(backBean.ShuoShuo);
                            backBean.isChinese = false;
                        }
                    }
                });

                if (TextUtils.isEmpty(backBean.UserName)) {
                    // An empty reply name is replaced by the numeric user id.
                    backBean.UserName = String.valueOf(backBean.Userid);
                }
                tvName.setText(backBean.UserName);
                tvMessage.setText(backBean.ShuoShuo);
                tvTime.setText(backBean.CreateDate);

                llBackList.addView(backView);
            }
        }

        /**
         * Opens the share dialog for the bean this holder currently shows.
         */
        public void onSharePermissionGranted() {
            showShare();
        }

        @Override
        public void showMessage(String message) {
            ToastFactory.showShort(mContext, message);
        }

        @Override
        public void onUpVoteSuccess(CommentStuff.CommentDataBean commentDataBean, int userId) {
            mDBManager.saveUpVoteRecord(commentDataBean.getId(), userId);
            commentDataBean.setAgreeCount(String.valueOf(Integer.valueOf(commentDataBean.getAgreeCount()) + 1));
            if (this.commentDataBean == commentDataBean)
                tvUpVote.setText(commentDataBean.getAgreeCount());
        }

        @Override
        public void onTranslateSuccess(CommentStuff.CommentDataBean commentDataBean, String result) {
            // A late result for a bean this holder no longer shows is dropped; the next bind
            // re-enables the button.
            if (this.commentDataBean == commentDataBean){
                textBody.setText(result);
                commentDataBean.isChinese = true;
                commentDataBean.senChinese = result;
                ivTranslate.setEnabled(true);
                }
            }

        @Override
        public void onTranslateSuccess(CommentStuff.BackBean backBean, String result, TextView tvMessage, ImageView ivTranslate) {
            tvMessage.setText(result);
            backBean.isChinese = true;
            backBean.senChinese = result;
            ivTranslate.setEnabled(true);
        }

        @Override
        public void onVoaTitleLoaded(Voa headline) {
            commentDataBean.titleVoa = headline.title;
            commentDataBean.titleCn = headline.title_cn;
            commentDataBean.description = headline.desccn;
            commentDataBean.imgsrc = headline.getPic();

            showShare();
        }

        @Override
        public void onSendCommentSuccess(int credit) {
            Timber.i("credit change : %s", credit);
            if (mRefresh != null)
                mRefresh.refresh();
        }

        /**
         * Builds the share dialog for the current bean. Its listener maps the platform to a share
         * way and reports completed shares.
         */
        private void showShare() {
            new ShareDialog(itemView.getContext())
                    .setShareTitle("学习，登录，分享等可获积分，积分可兑换话费，VIP卡，VOA和四六级考试书等。")
                    .setShareStuff(commentDataBean)
                    .setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int srid, HashMap<String, Object> hashMap) {
                            String platformCodeName = platform.getName();
                            int shareWay;
                            // QQ, Wechat and WechatFavorite give way 45. Every other platform,
                            // including the three named below, gives 46.
                            if (platformCodeName.equals(QQ.NAME) || platformCodeName.equals(Wechat.NAME) || platformCodeName.equals(WechatFavorite.NAME)) {
                                shareWay = 45;
                            } else if (platformCodeName.equals(QZone.NAME) || platformCodeName.equals(WechatMoments.NAME) || platformCodeName.equals(SinaWeibo.NAME)) {
                                shareWay = 46;
                            } else {
                                shareWay = 46;
                            }
                            // Only logged-in users are reported. Others get a toast saying that
                            // sharing earns credit after login.
                            if (PersonalManager.getInstance().checkUserLogin()) {
                                int userId = PersonalManager.getInstance().getUserId();
                                if (mReporter != null)
                                    mReporter.report(userId, commentDataBean.getTopicId(), shareWay);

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

    /**
     * Implemented by the host to reload the list after a reply is sent.
     */
    public interface Refresh{
        void refresh();
    }

    public interface ShareReporter {
        /**
         * srcId receives the share way, 45 or 46, computed in showShare.
         */
        void report(int uid,int topicId, int srcId);
    }
}
