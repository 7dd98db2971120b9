/*
 * Shows a list of feed items in a RecyclerView, one DoingHolder per row. onBindViewHolder gives
 * each DataBean to setItem, which fills texts, avatar, photo and article panel and shows or hides
 * parts by the bean's idtype. It then gives the bean to setListener, which wires the row's click
 * handlers. Share and save-photo clicks only ask the outside PermissionRequester; the actions
 * themselves sit in the public onSharePermissionGranted and showSavePhoto. Agree, translate and
 * click counting go through a per-holder DoingItemPresenter, and its results return through
 * onTranslateSuccess and doingHandle, which check the holder still shows the same bean before
 * touching views.
 */
package personal.iyuba.personalhomelibrary.ui.my.doing;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import personal.zaldenix.personalhomelibrary.PersonalType;
import personal.iyuba.personalhomelibrary.data.mem.UserImageStampHelper;
import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;
import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;
import personal.iyuba.personalhomelibrary.event.PersonalSkipEvent;
import personal.iyuba.personalhomelibrary.helper.skip.ArticleSkipHelper;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.my.MyActionFragment;
import personal.iyuba.personalhomelibrary.ui.my.comment.reply.ReplyActivity;
import personal.zaldenix.personalhomelibrary.ui.my.doing.doingAdapterMvp.DoingItemImpl;
import personal.zaldenix.personalhomelibrary.ui.my.doing.doingAdapterMvp.DoingItemPresenter;
import personal.zaldenix.personalhomelibrary.ui.publish.PublishRepeatActivity;
import personal.iyuba.personalhomelibrary.ui.video.play.VideoPlayActivity;
import personal.iyuba.personalhomelibrary.ui.web.WebBlogActivity;
import personal.iyuba.personalhomelibrary.utils.ArtTypeImageUtil;
import personal.iyuba.personalhomelibrary.utils.SavePhotoUtil;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.personalhomelibrary.widget.dialog.ShareBottomDialog;
import personal.iyuba.presonalhomelibrary.R;

public class DoingAdapter extends RecyclerView.Adapter<DoingAdapter.DoingHolder> {
    private String username = "";
    /**
     * Row source. setData stores the caller's list reference without copying it, so addData later
     * appends to that same list.
     */
    private List<DoingsNewInfo.DataBean> mData = new ArrayList<>();
    /**
     * Compared with the logged-in user in buildImageSignature to choose the avatar cache stamp; it
     * is the same value for every row.
     */
    private int userId;

    private MyActionFragment fragment;
    /**
     * Null until setPermissionRequester is called; while null, share clicks and long presses on
     * the full-screen photo do nothing.
     */
    private PermissionRequester mPermissionRequester;

    public DoingAdapter(MyActionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces all rows and the user context, then redraws the whole list.
     */
    public void setData(List<DoingsNewInfo.DataBean> data, String username, int userId) {
        this.mData = data;
        this.username = username;
        this.userId = userId;
        notifyDataSetChanged();
    }

    /**
     * Requires the current list to accept addAll: either the initial ArrayList or a mutable list
     * passed to setData.
     */
    public void addData(List<DoingsNewInfo.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setPermissionRequester(PermissionRequester requester) {
        mPermissionRequester = requester;
    }

    /**
     * Holds one row's views and the bean bound to them. It implements DoingItemImpl so its
     * presenter can report results back to this row.
     */
    public class DoingHolder extends RecyclerView.ViewHolder implements DoingItemImpl {
        @BindView(R.id.image_user)
        CircleImageView mUserIv;
        @BindView(R.id.text_username)
        TextView mUsernameTv;
        @BindView(R.id.text_time)
        TextView mTimeTv;
        @BindView(R.id.text_message)
        TextView mMessageTv;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_browse)
        TextView tvBrowse;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        @BindView(R.id.iv_user_vip)
        ImageView mVip;
        @BindView(R.id.iv_photo)
        ImageView mPhoto;
        @BindView(R.id.card_photo)
        CardView mPhotoCard;
        @BindView(R.id.ll_shadow)
        LinearLayout mLlShadow;
        @BindView(R.id.iv_translate)
        ImageView mTranslateIv;
        @BindView(R.id.rl_art)
        RelativeLayout mRlArt;
        @BindView(R.id.tv_text)
        TextView mTVArtTitle;
        @BindView(R.id.iv_title_image)
        ImageView mIvArtImage;
        @BindView(R.id.iv_art_type)
        ImageView mIvArtType;



        /**
         * Created and attached in the constructor, so it lives as long as the holder, across every
         * bean the row is recycled for.
         */
        private DoingItemPresenter mPresenter;
        /**
         * The bean currently bound, set by setItem. Callbacks compare against it to ignore results
         * meant for an earlier bean, and share and save act on it.
         */
        private DoingsNewInfo.DataBean mBean;
        /**
         * Refers to this holder so the anonymous listeners can pass it to the PermissionRequester.
         */
        DoingHolder holder;

        //加载视频缩略图的线程
        Thread thread = new Thread(new Runnable() {
            // Reads a frame from the video at the bean's getImage() address into videoImage, then
            // signals handler so the image is set on the handler's thread.
            @Override
            public void run() {

                //调用获取URL图片的方法
                mBean.videoImage = getBitmapFormUrl(mBean.getImage());
                //发送空消息
                //以此来显示图片

                handler.sendEmptyMessage(0);
            }
        });
        //接收图片的handler
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            // The no-argument Handler is tied to the thread that constructs the holder, so this
            // runs there. It shows whatever videoImage holds, which is null when frame extraction
            // failed.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //获取线程获取到的图片
                mPhoto.setImageBitmap(mBean.videoImage);

            }
        };

        public DoingHolder(View itemView) {
            super(itemView);
            // Binding comes first so every view field is set before the presenter or setItem uses
            // them.
            ButterKnife.bind(this, itemView);
            holder = this;
            mPresenter = new DoingItemPresenter();
            mPresenter.attachView(this);
        }

        /**
         * Fills every view from the bean and sets each optional part visible or hidden explicitly.
         * Because rows are recycled, nothing may be left as a previous bean set it.
         */
        public void setItem(DoingsNewInfo.DataBean doing) {
            mBean = doing;

            mUsernameTv.setText(doing.username);
            mTimeTv.setText(doing.getTime());

            // An empty message hides the text. Otherwise the cached translation shows if the
            // bean's isChinese flag is set, so a translated state survives scrolling because it
            // lives on the bean.
            if (TextUtils.isEmpty(doing.getMessage())) {
                mMessageTv.setVisibility(View.GONE);
            } else {
                mMessageTv.setVisibility(View.VISIBLE);
                mMessageTv.setText(doing.isChinese ? doing.senChinese : doing.getMessage());
            }

            //头像
            Glide.with(itemView.getContext())
                    .load(User.getUserImage(doing.uid))
                    .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.avatar_round_personal))
                    .signature(buildImageSignature(userId))
                    .dontAnimate()
                    .into(mUserIv);
            //评论
            if (doing.idtype.equals("doid") || doing.idtype.equals("picid")
                    || doing.idtype.equals("feedid") || PersonalType.isArtType(doing.idtype)) {
                // Comment and agree counts appear for doid, picid, feedid and article types.
                // INVISIBLE rather than GONE keeps their space in the row's layout.
                mTvComment.setVisibility(View.VISIBLE);
                mTvComment.setText(doing.replyNum);
                tvAgree.setVisibility(View.VISIBLE);
                tvAgree.setText(doing.agree);
                setAgree(doing);
            } else {
                mTvComment.setVisibility(View.INVISIBLE);
                tvAgree.setVisibility(View.INVISIBLE);
            }
            // Browse and share counts need picid, feedid or an article type. For example, a doid
            // item shows comment and agree but has blank browse and share slots.
            if (doing.idtype.equals("picid") || doing.idtype.equals("feedid") || PersonalType.isArtType(doing.idtype)) {
                tvBrowse.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                tvBrowse.setText(doing.readCount);
                tvShare.setText(doing.sharetimes);
            } else {
                tvBrowse.setVisibility(View.INVISIBLE);
                tvShare.setVisibility(View.INVISIBLE);
            }
            //翻译
            mTranslateIv.setVisibility(doing.idtype.equals("uid") ? View.GONE : View.VISIBLE);
            // Re-enabled on every bind because a pending translate request disables it, and
            // onTranslateSuccess only re-enables it for the bean still bound.
            mTranslateIv.setEnabled(true);
            // the words on the row's buttons show and hide with them
            itemView.findViewById(R.id.iv_translate_word).setVisibility(mTranslateIv.getVisibility());
            itemView.findViewById(R.id.tv_agree_word).setVisibility(tvAgree.getVisibility());
            itemView.findViewById(R.id.tv_comment_word).setVisibility(mTvComment.getVisibility());
            itemView.findViewById(R.id.tv_share_word).setVisibility(tvShare.getVisibility());
            //VIP
            if (doing.isVip()) {
                mVip.setVisibility(View.VISIBLE);
            } else {
                mVip.setVisibility(View.INVISIBLE);
            }
            //照片
            if (doing.idtype.equals("picid") || doing.idtype.equals("blogid") || doing.idtype.equals("feedid")) {
                // The photo card is for picid, blogid and feedid items. Video items load
                // getThumbUrl and show the shadow overlay, while others load getImage directly.
                mPhotoCard.setVisibility(View.VISIBLE);
                // The shadow is reset to GONE first so a row recycled from a video item does not
                // keep the overlay.
                mLlShadow.setVisibility(View.GONE);
                if (doing.icon.equals("video")) {
                    mLlShadow.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext())
                            .load(doing.getThumbUrl())
                            .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                            .dontAnimate()
                            .into(mPhoto);
                }else {

                    Glide.with(itemView.getContext())
                            .load(doing.getImage())
                            .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                            .dontAnimate()
                            .into(mPhoto);
                }
            } else {
                mPhotoCard.setVisibility(View.GONE);
            }
            //Art
            if (PersonalType.isArtType(doing.idtype)) {
                mRlArt.setVisibility(View.VISIBLE);
                mTVArtTitle.setText("查看原文: " + doing.body);
                Glide.with(itemView.getContext())
                        .load(doing.getImage())
                        .bitmapTransform(new RoundedCornersTransformation(itemView.getContext(),
                                30,0, RoundedCornersTransformation.CornerType.LEFT))
                        .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                        .dontAnimate()
                        .into(mIvArtImage);
                Drawable drawable = ArtTypeImageUtil.getArtImage(itemView.getContext(),doing.idtype);
                mIvArtType.setImageDrawable(drawable);
            } else {
                mRlArt.setVisibility(View.GONE);
            }

        }

        /**
         * Runs after setItem on every bind. Each listener captures the bean passed in and replaces
         * the listener from the row's previous binding.
         */
        private void setListener(DoingsNewInfo.DataBean doing) {
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPermissionRequester != null) {
                        // Only asks for permission, passing this holder. The share dialog opens
                        // from onSharePermissionGranted, which uses mBean rather than the captured
                        // bean.
                        mPermissionRequester.requestShare(holder);
                    }
                }
            });
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // agreeFlag of -1 means not yet agreed, which is also what setAgree draws as
                    // the empty icon. Any other value blocks a second agree with a toast.
                    if (doing.agreeFlag != -1) {
                        showMessage("您已经点过赞了");
                    } else {
                        mPresenter.agreeDoing(doing, doing.getFeedId());
                    }
                }
            });
            mTranslateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the translation in three cases. The first press with no cached
                    // senChinese sends the shown text with "tochinese" and disables the button
                    // until onTranslateSuccess. Later presses swap between the cached translation
                    // and the original with no request.
                    if (!doing.isChinese) {
                        if (doing.senChinese == null || doing.senChinese.equals("")) {
                            // isChinese is false on this path, so the shown text is the original
                            // message.
                            mPresenter.translate(doing, mMessageTv.getText().toString(), "tochinese");
                            mTranslateIv.setEnabled(false);
                        } else {
                            mMessageTv.setText(doing.senChinese);
                            doing.isChinese = true;
                        }
                    } else {

                        mMessageTv.setText(doing.getMessage());
                        doing.isChinese = false;
                    }
                }
            });
            mPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported to the presenter before anything opens. For videos,
                    // getImage holds the video address played by VideoPlayActivity; for pictures
                    // it is the image shown full screen.
                    mPresenter.clickDoing(doing, doing.getFeedId());

                    //加一个判断：是不是视频
                    if (doing.icon.equals("video")) {
                        //是视频则通过VideoActivity播放
                        itemView.getContext().startActivity(VideoPlayActivity.getIntent(itemView.getContext(),
                                doing.getImage()));
                    } else {
                        //是图片就通过原来的直接显示图片
                        showPhoto(doing.getImage());
                    }
                }
            });
            mTvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reply screen with every field the row shows, including whether the
                    // item is a video and its thumbnail.
                    itemView.getContext().startActivity(ReplyActivity.
                            buildIntent(itemView.getContext(), doing.id, doing.uid, doing.username,
                                    doing.getMessage(), doing.isVip(), doing.getTime(), doing.getIdtype(),
                                    doing.getImage(), doing.icon.equals("video"),doing.getThumbUrl(),doing.feedid,doing.body));
                }
            });
            mUserIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty uid becomes "0" on the bean itself so Integer.valueOf gets a
                    // number. A uid of 0, or the logged-in user's own id, opens nothing.
                    if (doing.uid.isEmpty()) {
                        doing.uid = "0";
                    }

                    int uid = Integer.valueOf(doing.uid);
                    if (uid != 0 &&
                            uid != PersonalManager.getInstance().getUserId()) {
                        itemView.getContext().startActivity(PersonalHomeActivity.buildIntent(
                                itemView.getContext(), uid, doing.username, 0));
                    }
                }
            });

            if (doing.idtype.equals("blogid")) {
                mMessageTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemView.getContext().startActivity(WebBlogActivity.buildIntent(itemView.getContext(),
                                doing.id, doing.getLongTime()));
                    }
                });
            } else {
                // recycled holders must not keep a previous blog item's listener
                mMessageTv.setOnClickListener(null);
            }

            mRlArt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // && binds tighter than ||, so the error shows when body and image are both
                    // empty, or when id is empty. For example, body "", image "a.jpg" and id "12"
                    // goes on to the article.
                    if(doing.body.isEmpty() && doing.image.isEmpty() || doing.id.isEmpty()){
                        ToastFactory.showShort(itemView.getContext(),"数据错误");
                    }else {
                        mPresenter.clickDoing(doing, doing.getFeedId());
                        // Posts a PersonalSkipEvent and then opens the article through
                        // ArticleSkipHelper, both with id parsed as an int.
                        EventBus.getDefault().post(new PersonalSkipEvent(Integer.valueOf(doing.id), doing.idtype));
                        ArticleSkipHelper.Instance(itemView.getContext()).toArticle(doing.idtype, Integer.valueOf(doing.id));
                    }

                }
            });

        }

        /**
         * Glide caches by address plus this signature. If the adapter's userId is the logged-in
         * user, the current-user stamp is used, so a changed stamp forces a reload; otherwise the
         * shared default stamp is used.
         */
        private StringSignature buildImageSignature(int userId) {
            if (userId == PersonalManager.getInstance().getUserId()) {
                return new StringSignature(UserImageStampHelper.getInstance().getCurrentUserStamp());
            } else {
                return new StringSignature(UserImageStampHelper.getInstance().getDefaultUserStamp());
            }
        }

        private void showPhoto(String path) {
            // setContentView on the window comes after show(), because AlertDialog installs its
            // own layout when first shown and would replace an earlier one.
            final AlertDialog dialog = new AlertDialog.Builder(itemView.getContext(), R.style.DialogFill_personal).create();
            View view = fragment.getLayoutInflater().inflate(R.layout.dialog_photo_personal, null);
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            FrameLayout layout = (FrameLayout) view.findViewById(R.id.fl_layout);
            // Tapping either the background or the photo closes the full-screen view.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ImageView photo = (ImageView) view.findViewById(R.id.iv_photo);
            Glide.with(itemView.getContext())
                    .load(path)
                    .placeholder(itemView.getResources().getDrawable(R.drawable.loading_personal))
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
                    // A long press only asks for write permission; the save prompt itself is
                    // showSavePhoto. Returning true consumes the long press so no click follows.
                    if (mPermissionRequester != null) {
                        mPermissionRequester.requestWrite(holder);
                    }
                    return true;
                }
            });

        }

        /**
         * Asks for confirmation, then saves mBean's getImage address through SavePhotoUtil. It is
         * public so it can be called once write permission is granted after a long press.
         */
        public void showSavePhoto() {
            AlertDialog dialog = new AlertDialog.Builder(itemView.getContext())
                    .setTitle(itemView.getContext().getString(R.string.tips_personal))
                    .setMessage(itemView.getContext().getString(R.string.tips_save_photo_personal))
                    .setPositiveButton(itemView.getContext().getString(R.string.confirm_personal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SavePhotoUtil save = new SavePhotoUtil(itemView.getContext());
                            save.saveImage(mBean.getImage());
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(itemView.getContext().getString(R.string.cancel_personal), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            dialog.show();


        }
        /**
         * Returns a frame of the video at url, or null when setDataSource rejects the url with
         * IllegalArgumentException. From API 14 it uses the overload that takes a header map, here
         * empty.
         */
        private Bitmap getBitmapFormUrl(String url) {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                    //根据url获取缩略图
                    retriever.setDataSource(url, new HashMap<String, String>());
                }
                else {
                    retriever. setDataSource(url);
                }
                bitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                // Release sits in finally so the retriever is freed even when extraction fails; a
                // failure while releasing is only logged.
                try {
                    retriever.release();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return bitmap;
        }

        /**
         * Chooses the empty icon for agreeFlag -1 and the filled one otherwise. setBounds is
         * required because setCompoundDrawables draws using the drawable's own bounds.
         */
        private void setAgree(DoingsNewInfo.DataBean doing) {
            Drawable drawable;
            if (doing.agreeFlag == -1) {
                drawable = itemView.getResources().getDrawable(R.drawable.ic_agree_0_personal);
            } else {
                drawable = itemView.getResources().getDrawable(R.drawable.ic_agree_1_personal);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAgree.setCompoundDrawables(drawable, null, null, null);
        }

        /**
         * Entry point once share permission is granted; it shares the bean bound at that moment.
         */
        public void onSharePermissionGranted() {
            showShare(mBean);
        }

        private void showShare(DoingsNewInfo.DataBean bean) {
            // Reposting is offered when the author is someone else. The uid string is compared
            // with the user id converted to text, so uid "123" against id 123 means no repost.
            boolean isRepeat = !bean.uid.equals(String.valueOf(PersonalManager.getInstance().getUserId()));
            boolean isArt = PersonalType.isArtType(bean.idtype);
            ShareBottomDialog mDialog = new ShareBottomDialog(itemView.getContext(), isRepeat, isArt);
            mDialog.setFeedId(bean.feedid)
                    .setAuthorId(bean.uid)
                    .setType(bean.icon)
                    .setVideoAll(bean.getImage())
                    .setShareStuff(bean)
                    .setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            // A completed share is reported to the presenter with feedid parsed as
                            // an int.
                            mPresenter.shareDoing(bean, Integer.valueOf(bean.feedid));
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastFactory.showShort(itemView.getContext(), "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastFactory.showShort(itemView.getContext(), "分享已取消");
                        }
                    })
                    .setRepeatListener(new ShareBottomDialog.RepeatListener() {
                        @Override
                        public void RepeatDoing() {
                            // Article items repost with their id through getArtIntent. Other items
                            // pass the thumbnail for videos and the image otherwise.
                            if (PersonalType.isArtType(bean.idtype)) {
                                itemView.getContext().startActivity(PublishRepeatActivity.
                                        getArtIntent(itemView.getContext(), bean.idtype, bean.body, bean.id, bean.getImage(), bean.username, bean.feedid));
                            } else {
                                String path = bean.icon.equals("video") ? bean.getThumbUrl() : bean.getImage();
                                itemView.getContext().startActivity(PublishRepeatActivity.
                                        getImageIntent(itemView.getContext(), bean.icon, bean.body, path, bean.image, bean.username, bean.feedid));
                            }
                        }
                    }).show();

        }

        @Override
        public void showMessage(String message) {
            ToastFactory.showLong(itemView.getContext(), message);
        }


        @Override
        public void onTranslateSuccess(DoingsNewInfo.DataBean bean, String str) {
            //解决复用导致的问题
            if (mBean == bean) {
                mMessageTv.setText(str);
                bean.isChinese = true;
                bean.senChinese = str;
                mTranslateIv.setEnabled(true);
            }

        }

        /**
         * flag selects the view update: 1 refreshes the agree label and icon, 3 the browse count,
         * 4 the share count, and 2 changes nothing on screen.
         */
        @Override
        public void doingHandle(DoingsNewInfo.DataBean bean, CnApiResponse.DoingHandle resultBean, int flag) {
            // The local count goes up by one ("5" becomes "6") and agreeFlag toggles between -1
            // and 0, also for a bean this recycled holder no longer shows.
            if (resultBean.result == 200 && flag == 1) {
                bean.agree = "" + (bean.getAgree() + 1);
                bean.agreeFlag = (bean.agreeFlag == -1) ? 0 : -1;
            }
            //解决复用导致的问题
            if (mBean == bean && resultBean.result == 200) {
                // View updates apply only to the bean still bound, and only when result is 200.
                switch (flag) {
                    case 1:
                        // The label shows the server's agree value.
                        tvAgree.setText(resultBean.agree);
                        setAgree(bean);
                        break;
                    case 2:
                        break;
                    case 3:
                        tvBrowse.setText(resultBean.readCount);
                        break;
                    case 4:
                        tvShare.setText(resultBean.sharetimes);
                        break;
                }
            }
        }
    }

    @NonNull
    @Override
    public DoingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, but attachToRoot is false because the
        // RecyclerView attaches the row itself.
        return new DoingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doing_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(DoingHolder holder, int position) {
        // setItem must run before setListener for the same position. Both receive the same bean,
        // and setItem sets mBean, which the listeners' share and save paths read.
        holder.setItem(mData.get(position));
        holder.setListener(mData.get(position));

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    //创建接口用来处理权限事件的回调
    public interface PermissionRequester {
        /**
         * Receives the holder so the implementer can call onSharePermissionGranted on it once
         * sharing is allowed.
         */
        void requestShare(DoingHolder holder);

        /**
         * Called on a long press of the full-screen photo; the matching action on the holder is
         * showSavePhoto.
         */
        void requestWrite(DoingHolder holder);
    }
}
