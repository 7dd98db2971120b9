/*
 * Shows a user's activity feed as a RecyclerView list, with one DoingHolder per DataBean row. The
 * fragment supplies the items through setData or addData, and onBindViewHolder fills a holder and
 * then attaches its click handlers for that item. Each holder owns a DoingItemPresenter that
 * handles agree, translate, click and share requests, and reports back through showMessage,
 * onTranslateSuccess and doingHandle. Sharing and saving a photo go through a PermissionRequester
 * set by the host: the holder passes itself out, and the host calls back onSharePermissionGranted
 * or showSavePhoto on it. Callbacks check which bean the holder shows now, because holders are
 * reused for other rows.
 */
package personal.zaldenix.personalhomelibrary.ui.my.doing;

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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import personal.zaldenix.personalhomelibrary.PersonalType;
import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;
import personal.iyuba.personalhomelibrary.event.PersonalSkipEvent;
import personal.iyuba.personalhomelibrary.helper.skip.ArticleSkipHelper;
import personal.iyuba.personalhomelibrary.ui.my.MyActionFragment;
import personal.iyuba.personalhomelibrary.ui.my.comment.reply.ReplyActivity;
import personal.zaldenix.personalhomelibrary.ui.my.doing.doingAdapterMvp.DoingItemImpl;
import personal.zaldenix.personalhomelibrary.ui.my.doing.doingAdapterMvp.DoingItemPresenter;
import personal.iyuba.personalhomelibrary.ui.video.play.VideoPlayActivity;
import personal.iyuba.personalhomelibrary.utils.ArtTypeImageUtil;
import personal.iyuba.personalhomelibrary.utils.SavePhotoUtil;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.personalhomelibrary.widget.dialog.ShareBottomDialog;
import personal.zaldenix.presonalhomelibrary.R;

public class DoingNewAdapter extends RecyclerView.Adapter<DoingNewAdapter.DoingHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives; setData replaces the
     * reference rather than copying.
     */
    private List<DoingsNewInfo.DataBean> mData = new ArrayList<>();
    private MyActionFragment fragment;
    private PermissionRequester mPermissionRequester;
    /**
     * These two values are stored by setData but not read anywhere else in this class.
     */
    private String username = "";
    private int userId;

    public DoingNewAdapter(MyActionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the caller's list object itself, so a later addData appends into that same list. The
     * whole list is redrawn afterwards.
     */
    public void setData(List<DoingsNewInfo.DataBean> data, String name, int userId) {
        this.mData = data;
        this.username = name;
        this.userId = userId;
        notifyDataSetChanged();
    }


    /**
     * Appends to whichever list setData last stored, then redraws every row rather than just the
     * inserted range.
     */
    public void addData(List<DoingsNewInfo.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setPermissionRequester(PermissionRequester requester) {
        mPermissionRequester = requester;
    }

    @NonNull
    @Override
    public DoingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_doing_personal, parent, false);
        return new DoingHolder(view);
    }

    @Override
    public void onBindViewHolder(final DoingHolder holder, final int position) {
        // setItem must run first because it stores mBean, which several listeners and callbacks
        // read.
        holder.setItem(mData.get(position));
        // Listeners are attached again on every bind so each one captures the bean now at this
        // position. setOnClickListener replaces the handler left over from the holder's previous
        // item.
        holder.setListener(mData.get(position));
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class DoingHolder extends RecyclerView.ViewHolder implements DoingItemImpl {

        @BindView(R.id.text_time)
        TextView mTimeTv;
        @BindView(R.id.text_title)
        TextView mMessageTv;
        @BindView(R.id.iv_photo)
        ImageView mPhotoIv;
        @BindView(R.id.iv_translate)
        ImageView mTranslateIv;
        @BindView(R.id.tv_comment)
        TextView mReplyTv;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        @BindView(R.id.tv_browse)
        TextView tvBrowse;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.iv_dong_statues)
        ImageView mStatues;
        @BindView(R.id.rl_art)
        RelativeLayout mRlArt;
        @BindView(R.id.tv_text)
        TextView mTVArtTitle;
        @BindView(R.id.iv_title_image)
        ImageView mIvArtImage;
        @BindView(R.id.iv_shadow)
        ImageView mLlShadow;
        @BindView(R.id.iv_init)
        ImageView mIvInit;
        @BindView(R.id.iv_art_type)
        ImageView mIvArtType;

        /**
         * The item this holder currently displays. Presenter callbacks compare against it by
         * identity to skip updates meant for an item the holder no longer shows.
         */
        private DoingsNewInfo.DataBean mBean;
        private DoingItemPresenter mPresenter;
        /**
         * Holds this same holder so the anonymous listeners below can pass it out, since inside
         * them "this" is the listener.
         */
        DoingHolder holder;

        public DoingHolder(View itemView) {
            super(itemView);
            // Binding has to come before anything touches the view fields.
            ButterKnife.bind(this, itemView);
            holder = this;
            mPresenter = new DoingItemPresenter();
            // The presenter reports results back to this holder through the DoingItemImpl methods.
            mPresenter.attachView(this);
        }

        /**
         * Sets visibility from idtype. For example, "picid" shows every control. "doid" shows the
         * init, translate, reply and agree controls and hides browse and share. "uid" hides
         * translate and init, and reserves space for the counters, unless PersonalType.isArtType
         * accepts it. idtype must be non-null.
         */
        public void setItem(DoingsNewInfo.DataBean doing) {
            mBean = doing;
            mTimeTv.setText(doing.getTime());

            if (TextUtils.isEmpty(doing.getMessage())) {
                mMessageTv.setVisibility(View.GONE);
            } else {
                mMessageTv.setVisibility(View.VISIBLE);
                // isChinese persists on the bean, so a row toggled to its translation before it
                // was scrolled away shows the translation again when rebound.
                mMessageTv.setText(doing.isChinese ? doing.senChinese : doing.getMessage());
            }
            // Re-enabled on every bind, because a recycled holder may still be disabled by a
            // translation started for its previous item.
            mTranslateIv.setEnabled(true);

            if (doing.idtype.equals("doid") || doing.idtype.equals("picid")) {
                mIvInit.setVisibility(View.VISIBLE);
            } else {
                mIvInit.setVisibility(View.GONE);
            }
            mTranslateIv.setVisibility(doing.idtype.equals("uid") ? View.GONE : View.VISIBLE);
            // Three media layouts: an article card, a single image or video thumbnail when image
            // is non-empty, or text only. The status icon at mStatues follows whichever layout is
            // chosen.
            if (PersonalType.isArtType(doing.idtype)) {
                mRlArt.setVisibility(View.VISIBLE);
                mLlShadow.setVisibility(View.GONE);
                mTVArtTitle.setText("查看原文: " + doing.body);
                // Rounds only the left corners, with a radius of 30 and a margin of 0, so the
                // thumbnail meets the card's title on its right.
                Glide.with(itemView.getContext())
                        .load(doing.getImage())
                        .bitmapTransform(
                                new RoundedCornersTransformation(itemView.getContext(), 30, 0, RoundedCornersTransformation.CornerType.LEFT))
                        .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                        .dontAnimate()
                        .into(mIvArtImage);
                mPhotoIv.setVisibility(View.GONE);
                mStatues.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_doing_message_personal));
                Drawable drawable = ArtTypeImageUtil.getArtImage(itemView.getContext(), doing.idtype);
                mIvArtType.setImageDrawable(drawable);
            } else if (!TextUtils.isEmpty(doing.image)) {
                mRlArt.setVisibility(View.GONE);
                mPhotoIv.setVisibility(View.VISIBLE);
                // icon must be non-null whenever image is non-empty. For a video, the row shows
                // the thumbnail URL with the shadow overlay, while image holds the address the
                // player opens on click.
                if (doing.icon.equals("video")) {
                    mLlShadow.setVisibility(View.VISIBLE);
                    setImage(doing.getThumbUrl(), mPhotoIv);
                    mStatues.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_doing_video_personal));
                } else {
                    mLlShadow.setVisibility(View.GONE);
                    setImage(doing.getImage(), mPhotoIv);
                    mStatues.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_doing_photo_personal));
                }
            } else {
                mLlShadow.setVisibility(View.GONE);
                mRlArt.setVisibility(View.GONE);
                mPhotoIv.setVisibility(View.GONE);
                mStatues.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_doing_message_personal));
            }


            if (doing.idtype.equals("picid") || PersonalType.isArtType(doing.idtype)) {
                tvBrowse.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                tvBrowse.setText(doing.readCount);
                tvShare.setText(doing.sharetimes);
            } else {
                // INVISIBLE rather than GONE keeps the counters' space, so the action row does not
                // shift between item types.
                tvBrowse.setVisibility(View.INVISIBLE);
                tvShare.setVisibility(View.INVISIBLE);
            }

            if (doing.idtype.equals("doid") || doing.idtype.equals("picid") || PersonalType.isArtType(doing.idtype)) {
                mReplyTv.setVisibility(View.VISIBLE);
                mReplyTv.setText(doing.replyNum);
                tvAgree.setVisibility(View.VISIBLE);
                tvAgree.setText(doing.agree);
                setAgree(doing);
            } else {
                mReplyTv.setVisibility(View.INVISIBLE);
                tvAgree.setVisibility(View.INVISIBLE);
            }
            // the words on the row's buttons show and hide with them
            itemView.findViewById(R.id.iv_init_word).setVisibility(mIvInit.getVisibility());
            itemView.findViewById(R.id.iv_translate_word).setVisibility(mTranslateIv.getVisibility());
            itemView.findViewById(R.id.tv_agree_word).setVisibility(tvAgree.getVisibility());
            itemView.findViewById(R.id.tv_comment_word).setVisibility(mReplyTv.getVisibility());
            itemView.findViewById(R.id.tv_share_word).setVisibility(tvShare.getVisibility());
        }

        private void setImage(String path, ImageView imageView) {
            Glide.with(itemView.getContext())
                    .load(path)
                    .placeholder(itemView.getContext().getResources().getDrawable(R.drawable.loading_personal))
                    .dontAnimate()
                    .into(imageView);
        }

        /**
         * Every handler reads the bean captured at bind time. Share and photo-save actions are
         * routed through mPermissionRequester, and do nothing if none has been set.
         */
        public void setListener(DoingsNewInfo.DataBean bean) {
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPermissionRequester != null) {
                        mPermissionRequester.requestShare(holder);
                    }
                }
            });

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A flag of -1 means not yet agreed; any other value blocks a second request.
                    // The outcome of the request comes back through doingHandle.
                    if (bean.agreeFlag != -1) {
                        showMessage("您已经点过赞了");
                    } else {
                        mPresenter.agreeDoing(bean, bean.getFeedId());
                    }
                }
            });

            mTranslateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between original and Chinese text. A cached non-empty senChinese is
                    // shown at once; otherwise the current text is sent to the presenter and the
                    // button stays disabled until onTranslateSuccess or the next bind re-enables
                    // it.
                    if (!bean.isChinese) {
                        if (bean.senChinese != null && !bean.senChinese.equals("")) {
                            mMessageTv.setText(bean.senChinese);
                            bean.isChinese = true;
                        } else {
                            mPresenter.translate(bean, mMessageTv.getText().toString(), "tochinese");
                            mTranslateIv.setEnabled(false);
                        }
                    } else {
                        mMessageTv.setText(bean.getMessage());
                        bean.isChinese = false;
                    }
                }
            });

            mIvInit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The init icon and the reply count open the same reply screen with identical
                    // arguments. The icon field is reduced to a boolean that says whether the item
                    // is a video.
                    itemView.getContext().startActivity(ReplyActivity.buildIntent(itemView.getContext(), bean.id, bean.uid, bean.username, bean.getMessage(), bean.isVip(), bean.getTime(), bean.getIdtype(), bean.getImage(), bean.icon.equals("video"), bean.getThumbUrl(), bean.feedid, bean.body));
                }
            });

            mReplyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(ReplyActivity.buildIntent(itemView.getContext(), bean.id, bean.uid, bean.username, bean.getMessage(), bean.isVip(), bean.getTime(), bean.getIdtype(), bean.getImage(), bean.icon.equals("video"), bean.getThumbUrl(), bean.feedid, bean.body));
                }
            });

            mPhotoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported to the presenter before the video player or the
                    // full-screen photo opens.
                    mPresenter.clickDoing(bean, bean.getFeedId());
                    if (bean.icon.equals("video")) {
                        itemView.getContext().startActivity(VideoPlayActivity.getIntent(itemView.getContext(), bean.getImage()));
                    } else {
                        showPhoto(mBean.getImage());
                    }
                }
            });

            mRlArt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows an error if the item has neither body nor image, or has no id.
                    // Otherwise id must parse as an int, because it is converted twice below.
                    if ((mBean.body.isEmpty() && mBean.image.isEmpty()) || mBean.id.isEmpty()) {
                        ToastFactory.showShort(itemView.getContext(), "数据错误");
                    } else {
                        mPresenter.clickDoing(bean, bean.getFeedId());
                        // Posts the skip event before navigating, so subscribers see the article
                        // id and type as the new screen is started.
                        EventBus.getDefault().post(new PersonalSkipEvent(Integer.valueOf(mBean.id), mBean.idtype));
                        ArticleSkipHelper.Instance(itemView.getContext()).toArticle(mBean.idtype, Integer.valueOf(mBean.id));
                    }
                }
            });
        }

        /**
         * Picks the icon by agreeFlag: -1 gives the not-agreed icon, any other value the agreed
         * one.
         */
        private void setAgree(DoingsNewInfo.DataBean doing) {
            Drawable drawable;
            if (doing.agreeFlag == -1) {
                drawable = itemView.getResources().getDrawable(R.drawable.ic_agree_0_personal);
            } else {
                drawable = itemView.getResources().getDrawable(R.drawable.ic_agree_1_personal);
            }

            // setCompoundDrawables draws using the drawable's own bounds, so without this the icon
            // would have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAgree.setCompoundDrawables(drawable, null, null, null);
        }

        /**
         * Called by the permission requester after requestShare; it shares whatever item the
         * holder shows at that moment.
         */
        public void onSharePermissionGranted() {
            showShare(mBean);
        }

        private void showShare(final DoingsNewInfo.DataBean bean) {
            // Article items get the article form of the share dialog.
            final boolean isArt = PersonalType.isArtType(bean.idtype);
            new ShareBottomDialog(itemView.getContext(), false, isArt)
                    .setShareStuff(bean)
                    .setFeedId(bean.feedid)
                    .setAuthorId(bean.uid)
                    .setType(bean.icon)
                    .setVideoAll(bean.getImage())
                    .setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            // Only a completed share is reported, with feedid parsed as an int.
                            // Errors and cancels only show a toast.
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
                    .show();
        }

        @Override
        public void showMessage(String message) {
            ToastFactory.showLong(itemView.getContext(), message);
        }

        /**
         * Caches the result in senChinese, so later toggles of this item switch text locally
         * without another request.
         */
        @Override
        public void onTranslateSuccess(DoingsNewInfo.DataBean bean, String result) {
            if (mBean == bean) {
                mMessageTv.setText(result);
                bean.isChinese = true;
                bean.senChinese = result;
                mTranslateIv.setEnabled(true);
            }
        }

        @Override
        public void doingHandle(DoingsNewInfo.DataBean bean, CnApiResponse.DoingHandle resultBean, int flag) {
            // The item itself is always updated. As for translation, view updates for an item
            // this recycled holder no longer shows are dropped. Only a result of 200 changes
            // anything.
            if (resultBean.result == 200 && flag == 1) {
                // Adds one to the numeric agree count and stores it back as text: for example 5
                // becomes "6".
                bean.agree = bean.getAgree() + 1 + "";
                // A flag of -1 means not yet agreed and becomes 0; any other value
                // becomes -1.
                bean.agreeFlag = bean.agreeFlag == -1 ? 0 : -1;
            }
            if (mBean == bean) {
                if (resultBean.result == 200) {
                    switch (flag) {
                        case 1:
                            // The count text comes from the server's agree value, not the local
                            // increment.
                            tvAgree.setText(resultBean.agree);
                            setAgree(bean);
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

        /**
         * Opens a full-screen dialog showing the image at path. A tap on the frame or the photo
         * closes it, and a long press asks for permission to save.
         */
        private void showPhoto(String path) {
            final AlertDialog dialog = new AlertDialog.Builder(itemView.getContext(), R.style.DialogFill_personal).create();
            View view = fragment.getLayoutInflater().inflate(R.layout.dialog_photo_personal, null);
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            // The content view is set after show(), because an AlertDialog installs its own layout
            // when first shown and would replace a view set before.
            dialog.show();
            dialog.getWindow().setContentView(view);
            // MATCH_PARENT in both directions makes the dialog window cover the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            FrameLayout fl_layout = (FrameLayout) view.findViewById(R.id.fl_layout);
            fl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            Glide.with(itemView.getContext())
                    .load(path)
                    .placeholder(itemView.getResources().getDrawable(R.drawable.loading_personal))
                    .dontAnimate()
                    .into(iv_photo);

            iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            iv_photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mPermissionRequester != null) {
                        mPermissionRequester.requestWrite(holder);
                    }
                    // Returning true consumes the long press, so the tap listener does not also
                    // dismiss the dialog.
                    return true;
                }
            });
        }

        /**
         * Called by the permission requester after requestWrite. On confirm it saves the image of
         * whichever item the holder shows then.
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

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                mBean.videoImage = getBitmapFormUrl(mBean.getImage());
                handler.sendEmptyMessage(0);
            }
        });
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                mPhotoIv.setImageBitmap(mBean.videoImage);
            }
        };

        private Bitmap getBitmapFormUrl(String url) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(url);
                }
                bitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return bitmap;
        }


    }

    /**
     * Implemented by the host to handle permission checks for this adapter. Each request carries
     * the holder, which expects a call to showSavePhoto after requestWrite and to
     * onSharePermissionGranted after requestShare.
     */
    public interface PermissionRequester {
        void requestWrite(DoingHolder holder);

        void requestShare(DoingHolder holder);

        void refreshList();
    }
}
