/*
 * Builds the more menu for a details page and carries out the chosen item. The owner creates one
 * per page with its presenter and feeds it the like count through setLikeCount. The owner must
 * also call detach when the page goes, which releases the PDF exporter attached in the
 * constructor. show lists the items, with the first four at fixed places. A tap then calls the
 * presenter (like, credits after a share), opens another screen, starts the PDF export or runs the
 * page's comment callback.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.util.HeadlineAppDownload;
import com.zaldenix.headlinelibrary.util.HeadlinePDFExport;
import com.zaldenix.module.user.IyuUserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情页的"更多": share the article (credits for a share to a known platform), make its PDF, post
 * it to 爱语圈, like it, write a comment (where the page has comments), get the source's app.
 */
class ContentMore {
    private final Context mContext;
    private final ContentPresenter<?> mPresenter;
    private final HeadlinePDFExport mPdfExport;
    /**
     * Shown in the like label until the presenter answers getLikeInfo.
     */
    private String mLikeCount = "0";

    ContentMore(Context context, ContentPresenter<?> presenter) {
        mContext = context;
        mPresenter = presenter;
        mPdfExport = new HeadlinePDFExport(context);
        mPdfExport.attachView();
    }

    void detach() {
        mPdfExport.detachView();
    }

    void setLikeCount(String likeCount) {
        mLikeCount = likeCount;
    }

    /** writeComment is null where the page shows no comments. */
    void show(final Headline headline, final Runnable writeComment) {
        final String uid = String.valueOf(IyuUserManager.getInstance().getUserId());
        // Read once when the menu is built; both the label and the agree or cancel choice use this
        // snapshot.
        final boolean liked = HLDBManager.getInstance().isClickZAN(uid, headline.id);
        final List<String> items = new ArrayList<>();
        items.add(mContext.getString(R.string.headline_more_share));
        items.add(mContext.getString(R.string.headline_more_pdf));
        items.add(mContext.getString(R.string.headline_more_iyu_circle));
        // The count is a format argument of the label, so the label shows the last count the page
        // received.
        items.add(mContext.getString(liked ? R.string.headline_more_unlike : R.string.headline_more_like, mLikeCount));
        if (writeComment != null) {
            items.add(mContext.getString(R.string.headline_more_comment));
        }
        // The app item always comes last; its label names the article's source type.
        items.add(mContext.getString(R.string.headline_more_app,
                mContext.getString(HeadlineType.getHeadlineTypeNameId(headline.type))));
        new AlertDialog.Builder(mContext)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String item = items.get(which);
                        // Items 0 to 3 always sit at the same places, so they are chosen by index.
                        if (which == 0) {
                            share(headline);
                        } else if (which == 1) {
                            mPdfExport.getPDFData(headline.type, headline, headline.id);
                        } else if (which == 2) {
                            if (IyuUserManager.getInstance().checkUserLogin()) {
                                IyuShareActivity.instance(mContext, headline.id, headline.type, headline.title,
                                        headline.titleCn, headline.getPic());
                            } else {
                                mPresenter.getMvpView().showMessage("请先登录~");
                            }
                        } else if (which == 3) {
                            if (IyuUserManager.getInstance().checkUserLogin()) {
                                mPresenter.giveFive(headline.id, headline.type, liked ? "cancel" : "agree");
                            } else {
                                mPresenter.getMvpView().showMessage("请先登录~");
                            }
                        } else if (item.equals(mContext.getString(R.string.headline_more_comment))) {
                            writeComment.run();
                        } else {
                            HeadlineAppDownload.appDownload(headline.type, mContext);
                        }
                    }
                }).show();
    }

    /** Shares through ShareSDK; a completed share earns credits (srid 49 chats, 19 spaces). */
    private void share(final Headline headline) {
        // The link carries the article's type and id, so the shared page opens the same article.
        String url = "http://apps.example/voa/share.jsp?type=" + headline.type + "&id=" + headline.id;
        Util.showShare(mContext, headline.title, headline.titleCn, url, headline.getPic(), headline.titleCn,
                mContext.getString(R.string.app_name), url, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                        String name = platform.getName();
                        // Three named chat platforms get one srid, and every other platform gets
                        // the other.
                        int srId = "QQ".equals(name) || "Wechat".equals(name) || "WechatFavorite".equals(name) ? 49 : 19;
                        // A share by a logged-out user still completes but earns nothing.
                        if (IyuUserManager.getInstance().checkUserLogin()) {
                            // parseInt needs a decimal id; anything else throws
                            // NumberFormatException inside the share callback.
                            mPresenter.addCredit(srId, IyuUserManager.getInstance().getUserId(),
                                    Integer.parseInt(headline.id), IHeadlineManager.appId);
                        }
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                    }
                });
    }
}
