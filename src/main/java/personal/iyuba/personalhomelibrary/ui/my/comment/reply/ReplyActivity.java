/*
 * Shows one comment (avatar, name, time, VIP badge, text, and either an attached photo or video or
 * an article card) with its list of replies below, and lets the signed-in user post a comment or
 * answer a reply. Everything displayed comes from intent extras packed by buildIntent;
 * onPostCreate reads them through initView, then asks ReplyPresenter for page 1 of replies, using
 * the picture/article request or the plain one depending on the id type. The presenter answers
 * through the ReplyMVPView callbacks, and picture/article results are converted into
 * ReplyListInfo.ReplyBean so one adapter serves both kinds. Text typed in CommentInputDialog
 * reaches mSender, which picks the presenter send call, and a successful send reloads page 1.
 * Long-pressing the enlarged photo goes through the generated permission dispatcher before
 * offering to save it.
 */
package personal.iyuba.personalhomelibrary.ui.my.comment.reply;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.holybible.widget.recycler.EndlessListRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.zaldenix.personalhomelibrary.PersonalType;
import personal.zaldenix.personalhomelibrary.data.model.DoingComment;
import personal.zaldenix.personalhomelibrary.data.model.ReplyListInfo;
import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.video.play.VideoPlayActivity;
import personal.iyuba.personalhomelibrary.utils.ArtTypeImageUtil;
import personal.iyuba.personalhomelibrary.utils.SavePhotoUtil;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;
import personal.zaldenix.personalhomelibrary.ui.my.comment.reply.CommentInputDialog;
import personal.zaldenix.personalhomelibrary.ui.my.comment.reply.ReplyListAdapter;
import personal.zaldenix.personalhomelibrary.ui.my.comment.reply.ReplyMVPView;
import personal.zaldenix.personalhomelibrary.ui.my.comment.reply.ReplyPresenter;

@RuntimePermissions
public class ReplyActivity extends BasicActivity implements ReplyMVPView{

    /**
     * Extra keys written by buildIntent and read back in onPostCreate, initView and
     * setArtView/setImageView; an intent built by hand must use these same keys.
     */
    public static final String ID = "id";
    public static final String UID = "uid";
    public static final String UNAME = "uname";
    public static final String MESSAGE = "message";
    public static final String TIME = "time";
    public static final String ISVIP = "vip";
    public static final String ID_TYPE = "id_type";
    public static final String IMAGE = "image_type";
    public static final String IS_VIDEO = "is_video";
    public static final String THUMB_URL = "thumbUrl";
    public static final String FEED_ID = "feed_id";
    public static final String ART_TITLE = "art_title";

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.image_user_round)
    CircleImageView mImageUser;
    @BindView(R2.id.text_username)
    TextView mTextUsername;
    @BindView(R2.id.text_time)
    TextView mTextTime;
    @BindView(R2.id.text_message)
    TextView mTextMessage;
    @BindView(R2.id.text_write_comment)
    TextView mTextComment;
    @BindView(R2.id.rl_art)
    RelativeLayout mRlArt;
    @BindView(R2.id.iv_art_type)
    ImageView mIvArtType;
    @BindView(R2.id.iv_title_image)
    ImageView mIvArt;
    @BindView(R2.id.tv_text)
    TextView mTextArt;
    @BindView(R2.id.iv_vip_statues)
    ImageView mIvVip;
    @BindView(R2.id.personalhome_doingslist)
    EndlessListRecyclerView mRecyclerView;
    @BindView(R2.id.swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshContainer;
    @BindView(R2.id.fl_image)
    FrameLayout mFlImage;
    @BindView(R2.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R2.id.ll_shadow)
    LinearLayout mLlShadow;

    private Context mContext;
    /**
     * Id of the comment whose replies are listed, taken from the ID extra; it is passed to every
     * list and send request.
     */
    private String mDoId;
    private String mFeedId;
    /**
     * Signed-in user's id from PersonalManager, not from the intent; the comment author's id is
     * kept separately as the string mCommentUid.
     */
    private int mUid;
    private ReplyPresenter mPresenter;
    private ReplyListAdapter mAdapter;
    private String mImage;
    private boolean isVideo;
    private Bitmap videoBitmap;

    /**
     * 发送消息的接口
     */
    private ReplyListAdapter.SendMessage mSendMessage = new ReplyListAdapter.SendMessage() {
        // Given to the adapter in onPostCreate; it uses mCommentDialog, which is only assigned in
        // onPostCreate, so the adapter must not call it earlier.
        @Override
        public void send(String upId, String grade, String name) {
            // SEND_TO_SEND goes with the upId, grade and name set below. The comment button uses
            // SEND_TO_COMMENT and sets no target.
            mCommentDialog.sendType(CommentInputDialog.SEND_TO_SEND);
            mCommentDialog.sendID(upId, grade, name);

            mCommentDialog.show();
        }
    };

    private String mUsername;
    private String mCommentUid;
    /**
     * 发布评论和回复评论的界面
     */
    CommentInputDialog mCommentDialog;
    /**
     * Null or empty extras are replaced by "" in initView, so later equals calls on this field do
     * not start from null.
     */
    private String mIdType;//区分是哪个页面使用

    /**
     * 发送评论和回复的接口
     */
    private CommentInputDialog.CommentSender mSender = new CommentInputDialog.CommentSender() {

        @Override
        public void send(String content) {
            String name = PersonalManager.getInstance().getUsername();

            // Picture and article types go to sendPic with the feed id and type; every other type
            // goes to send with "0" and "0" in the places where sendSend passes the tapped reply's
            // upId and grade.
            if (mIdType.equals("picid") || PersonalType.isArtType(mIdType)) {
                mPresenter.sendPic(mDoId, mUid, mCommentUid, name, content, mFeedId, mIdType);
            } else {
                mPresenter.send(mUid, "0", "0", mCommentUid, mDoId, name, content, "",mFeedId);
            }

        }

        @Override
        public void sendSend(String content, String upId, String grade, String name) {
            // 发送回复，回复的标题需要自己添加
            String nameA = PersonalManager.getInstance().getUsername();
            // Prefixes the target's name, so name "Tom" and content "hi" become "回复Tom:hi".
            // Replies always go through send, even for picture and article types.
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("回复");
            messageBuilder.append(name);
            messageBuilder.append(":");
            messageBuilder.append(content);
            mPresenter.send(mUid, upId, grade, mCommentUid, mDoId, nameA, messageBuilder.toString(), "",mFeedId);

        }
    };

    /**
     * Packs twelve extras; uid and time travel as strings, and uid is only parsed to an int when
     * the avatar is tapped.
     */
    public static Intent buildIntent(Context context,
                                     String id,
                                     String uid,
                                     String name,
                                     String message,
                                     boolean isVip,
                                     String time,
                                     String idType,
                                     String imageUrl,
                                     boolean isVideo,
                                     String videoImage,
                                     String feedId,
                                     String artTitle) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(UID, uid);
        intent.putExtra(UNAME, name);
        intent.putExtra(MESSAGE, message);
        intent.putExtra(TIME, time);
        intent.putExtra(ISVIP, isVip);
        intent.putExtra(ID_TYPE, idType);
        intent.putExtra(IMAGE, imageUrl);
        intent.putExtra(IS_VIDEO, isVideo);
        intent.putExtra(THUMB_URL, videoImage);
        intent.putExtra(FEED_ID,feedId);
        intent.putExtra(ART_TITLE,artTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates, binds views and creates the presenter; attaching the view and loading
        // data wait until onPostCreate.
        setContentView(R.layout.activity_reply_personal);
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = new ReplyPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached before the first request so the presenter has a view to deliver results to.
        mPresenter.attachView(this);
        mAdapter = new ReplyListAdapter();
        mAdapter.setSendMessage(mSendMessage);

        mDoId = getIntent().getStringExtra(ID);
        mUid = PersonalManager.getInstance().getUserId();
        // Must run before the request below, because it fills mIdType, mCommentUid and mFeedId,
        // which the branch and the request use.
        initView();
        // Picture id type or an article type loads replies by author uid, comment id and type;
        // anything else loads by comment id alone. Both start at page 1.
        if (!TextUtils.isEmpty(mIdType) && mIdType.equals("picid") || PersonalType.isArtType(mIdType)) {
            mPresenter.getReplyListPic(mCommentUid, mDoId, mIdType, 1, mFeedId);
        } else {
            mPresenter.getReplyList(mDoId, 1, mFeedId);
        }

        // The dialog must exist before mSender or mSendMessage can be triggered, since both call
        // into it.
        mCommentDialog = new CommentInputDialog(mContext);
        mCommentDialog.setCommentSender(mSender);
        intiListener();

        mSwipeRefreshContainer.setColorSchemeResources(
                R.color.blue_personal,
                R.color.purple_personal,
                R.color.orange_personal,
                R.color.red_personal);
        // The refresh listener repeats the page-1 request; the spinner is stopped again in
        // onSuccess, onSuccessPic or showMessage.
        mSwipeRefreshContainer.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void intiListener() {
        mTextComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SEND_TO_COMMENT makes the dialog report through mSender.send rather than
                // sendSend, so a plain comment on this item is posted.
                mCommentDialog.sendType(CommentInputDialog.SEND_TO_COMMENT);
                mCommentDialog.show();
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImageUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty author uid falls back to 0 before the profile page is opened.
                int uid = TextUtils.isEmpty(mCommentUid) ? 0 : Integer.valueOf(mCommentUid);
                mContext.startActivity(PersonalHomeActivity.buildIntent(mContext, uid, mUsername, 0));
            }
        });
    }

    private void initView() {
        mCommentUid = getIntent().getStringExtra(UID);
        mUsername = getIntent().getStringExtra(UNAME);
        String message = getIntent().getStringExtra(MESSAGE);
        String time = getIntent().getStringExtra(TIME);
        boolean isVip = getIntent().getBooleanExtra(ISVIP, false);
        mIdType = getIntent().getStringExtra(ID_TYPE);
        mImage = getIntent().getStringExtra(IMAGE);
        isVideo = getIntent().getBooleanExtra(IS_VIDEO, false);
        mFeedId = getIntent().getStringExtra(FEED_ID);
        // Turning null into "" keeps the plain equals checks in mSender and onSendSuccess from
        // being called on null.
        if (TextUtils.isEmpty(mIdType)) {
            mIdType = "";
        }

        // The avatar address is derived from the comment author's uid; the default avatar stays
        // while it loads or if it fails.
        Glide.with(mContext)
                .load(User.getUserImage(mCommentUid))
                .placeholder(R.drawable.defaultavatar_personal)
                .dontAnimate()
                .into(mImageUser);
        mTextUsername.setText(mUsername);
        mTextTime.setText(time);
        mTextMessage.setText(message);
        // A missing VIP extra defaults to false, which shows the non-VIP badge.
        mIvVip.setImageDrawable(mContext.getResources().getDrawable(
                isVip ? R.drawable.ic_mine_vip_personal
                        : R.drawable.ic_mine_vipnot_personal));

        // Article types show the article card and hide the photo frame; every other type does the
        // opposite.
        if (PersonalType.isArtType(mIdType)) {
            mFlImage.setVisibility(View.GONE);
            mRlArt.setVisibility(View.VISIBLE);
            setArtView();
        } else {
            mFlImage.setVisibility(View.VISIBLE);
            mRlArt.setVisibility(View.GONE);
            setImageView();
        }
    }

    private void setArtView() {
        // The cover gets rounded left corners with radius 30 and margin 0; the small type icon
        // comes from ArtTypeImageUtil for the same id type.
        Glide.with(mContext)
                .load(mImage)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 30, 0, RoundedCornersTransformation.CornerType.LEFT))
                .placeholder(R.drawable.loading_personal)
                .dontAnimate()
                .into(mIvArt);
        Drawable drawable = ArtTypeImageUtil.getArtImage(mContext, mIdType);
        mIvArtType.setImageDrawable(drawable);
        mTextArt.setText("查看原文: " + getIntent().getStringExtra(ART_TITLE));
    }

    private void setImageView() {
        // The photo view is hidden only when there is no image address and the item is not a
        // video; a video with an empty address keeps the view visible but loads nothing into it.
        if (TextUtils.isEmpty(mImage) && !isVideo)
            mIvPhoto.setVisibility(View.GONE);
        else
            mIvPhoto.setVisibility(View.VISIBLE);
        // The shadow overlay is shown only for videos.
        mLlShadow.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mImage) && !isVideo) {
            Glide.with(mContext)
                    .load(mImage)
                    .placeholder(R.drawable.loading_personal)
                    .dontAnimate()
                    .into(mIvPhoto);
        }
        String trumb=getIntent().getStringExtra(THUMB_URL);
        // For videos mImage holds the video address, so the thumbnail from THUMB_URL is loaded
        // instead, and only when mImage is non-empty.
        if (!TextUtils.isEmpty(mImage) && isVideo) {
            Glide.with(mContext)
                    .load(trumb)
                    .placeholder(R.drawable.loading_personal)
                    .dontAnimate()
                    .into(mIvPhoto);
        }

        mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Videos open the player with mImage; photos open the full-screen viewer with the
                // same address.
                if (isVideo) {
                    mContext.startActivity(VideoPlayActivity.getIntent(mContext,mImage));
                } else {
                    showPhoto(mImage);
                }
            }
        });
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Same branch as the first load in onPostCreate, always restarting at page 1.
            if (!TextUtils.isEmpty(mIdType) && mIdType.equals("picid") || PersonalType.isArtType(mIdType)) {
                mPresenter.getReplyListPic(mCommentUid, mDoId, mIdType, 1,mFeedId);
            } else {
                mPresenter.getReplyList(mDoId, 1,mFeedId);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here so presenter results that arrive after the activity is gone are not
        // delivered to it.
        mPresenter.detachView();
    }

    @Override
    public void onSuccess(List<ReplyListInfo.ReplyBean> replyBean) {
        // Replaces the adapter's list; onMoreLoaded appends instead and leaves the spinner alone.
        mAdapter.setData(replyBean);
        mSwipeRefreshContainer.setRefreshing(false);
    }

    @Override
    public void onSuccessPic(List<DoingComment> replyBean) {
        // Picture/article replies are converted by resetData before reaching the same adapter.
        mAdapter.setData(resetData(replyBean));
        mSwipeRefreshContainer.setRefreshing(false);
    }

    @Override
    public void onMoreLoaded(List<ReplyListInfo.ReplyBean> replyBean) {
        mAdapter.addData(replyBean);
    }

    @Override
    public void onMoreLoadedPic(List<DoingComment> replyBean) {
        mAdapter.addData(resetData(replyBean));
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
        // Also stops the spinner, so a refresh that ends in a message rather than data does not
        // keep spinning.
        mSwipeRefreshContainer.setRefreshing(false);
    }

    @Override
    public void onSendSuccess() {
        ToastFactory.showShort(mContext, "发送成功！");
        // Reloads page 1 through the same branch as the first load, so the new entry appears in
        // the list.
        if (mIdType.equals("picid") || PersonalType.isArtType(mIdType)) {
            mPresenter.getReplyListPic(mCommentUid, mDoId, mIdType, 1,mFeedId);
        } else {
            mPresenter.getReplyList(mDoId, 1,mFeedId);
        }
    }

    /**
     * Maps each DoingComment field by field: the bean's id takes the comment's uid field, its uid
     * takes getUId(), and isShowReply is false for every entry. An empty input list gives an empty
     * list.
     */
    private List<ReplyListInfo.ReplyBean> resetData(List<DoingComment> replyBean) {
        List<ReplyListInfo.ReplyBean> list = new ArrayList<>();
        for (DoingComment d : replyBean) {
            ReplyListInfo.ReplyBean b = new ReplyListInfo.ReplyBean();
            b.id = d.uid;
            b.uid = d.getUId();
            b.message = d.message;
            b.username = d.author;
            b.dateline = d.dateline;
            b.vip = d.vip;
            b.isShowReply = false;

            list.add(b);
        }
        return list;
    }

    /**
     * 显示大图
     */
    private void showPhoto(final String path) {
        // Full-screen dialog showing the photo at path; tapping the background or the photo closes
        // it.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.DialogFill_personal).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_photo_personal, null);
        // The window type is set before show(); the content view and full-size layout are applied
        // after show(), so the custom view replaces the content the AlertDialog installs on
        // showing.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.fl_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView photo = (ImageView) view.findViewById(R.id.iv_photo);
        Glide.with(mContext)
                .load(path)
                .placeholder(mContext.getResources().getDrawable(R.drawable.loading_personal))
                .dontAnimate()
                .into(photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Calls requestWrite straight away if both storage permissions are held; otherwise
                // the system is asked first.
                ReplyActivityPermissionsDispatcher.requestWriteWithPermissionCheck(ReplyActivity.this, path);
                // Returning true consumes the long press, so the click listener does not also
                // dismiss the viewer.
                return true;
            }
        });
    }

    public void showSavePhoto(final String url) {
        // Confirmation dialog; only the positive button saves, handing url to SavePhotoUtil.
        final AlertDialog dialog =
                new AlertDialog.Builder(mContext)
                        .setTitle(mContext.getString(R.string.tips_personal))
                        .setMessage(mContext.getString(R.string.tips_save_photo_personal))
                        .setPositiveButton(mContext.getString(R.string.confirm_personal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SavePhotoUtil save = new SavePhotoUtil(mContext);
                                save.saveImage(url);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(mContext.getString(R.string.cancel_personal), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can finish or refuse the save request it left pending.
        ReplyActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);
    }

    /**
     * Package-private so the dispatcher can call it; it is reached only once both permissions are
     * granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestWrite(String url) {
        showSavePhoto(url);
    }

    /**
     * Called by the dispatcher when the permission request is refused.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestWriteDenied() {
        ToastFactory.showShort(mContext, "申请权限失败,无法保存!");
    }
}
