/*
 * Plays one video article with its subtitles, word card, comments and, for users without VIP, an
 * ad. onCreateView builds a content presenter, a comment presenter and a PlayerPart, then show()
 * loads the current article from VideoDataManager. Each presenter answers through this fragment's
 * callbacks: details become the player's subtitles, the ad result fills the ad place, and comments
 * fill the bottom list. mHeadline is the article those callbacks and the more menu act on.
 * setLandscape turns the screen and swaps the title views, and the subtitle flags record the
 * one-line subtitle choice between pop-ups.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.ui.comment.CommentMvpView;
import com.zaldenix.headlinelibrary.ui.comment.CommentPresenter;
import com.zaldenix.headlinelibrary.ui.comment.CommentsAdapter;
import com.zaldenix.headlinelibrary.util.HeadlineAppDownload;
import com.zaldenix.headlinelibrary.util.VideoDataManager;
import com.zaldenix.headlinelibrary.widget.HeadlineSingleLineSubtitleView;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.user.IyuUserManager;

import java.util.List;

/**
 * 原文 page of a video (VideoContentActivityNew): the video with one-line subtitles over and under
 * it, the sentence list, the word card, the comments, and for users without VIP an ad (the
 * source's app when the ad service has none). Full screen turns the screen to landscape.
 */
public class VideoContentFragment extends Fragment implements ContentMvpView, CommentMvpView {
    /**
     * These views are filled by ButterKnife.bind in onCreateView and released through mUnbinder in
     * onDestroyView, so they are usable only between those two calls.
     */
    RelativeLayout rl_play_control;
    LinearLayout mBottomContainer;
    TextureView mTextureView;
    SeekBar mSeekBar;
    TextView mCurrentTimeTv;
    TextView mTotalTimeTv;
    ImageView mToggleIv;
    SubtitleView mSubtitleView;
    ImageView mChangeScreenIv;
    ImageView mChangeSubtitleTypeIv;
    HeadlineWordCard card;
    SingleLineSubtitleView mSingleLineSubtitleView;
    HeadlineSingleLineSubtitleView mSinglelsBottom;
    RecyclerView recyclerBottom;
    RelativeLayout mVolumeContainer;
    RelativeLayout mBrightnessContainer;
    RelativeLayout mProgressContainer;
    ImageView mVolumeIv;
    ImageView mProgressIv;
    TextView mProgressTv;
    TextView mVolumeTv;
    TextView mBrightnessTv;
    Toolbar mToolbar;
    HeadlineMarqueeTextView mTitleTv;
    ImageView mMoreIv;
    LinearLayout mLandscapeTitleContainer;
    HeadlineMarqueeTextView mLandscapeTitleTv;
    LinearLayout mContainer;
    RelativeLayout reSteamAd;
    ImageView ivSteamAd;
    TextView tvSteamAd;

    private Unbinder mUnbinder;
    /**
     * Attached in onCreateView and detached in onDestroyView; it calls back onDetailsLoaded, the
     * ad callbacks, setLikeCount and onAddCreditFinish.
     */
    private ContentPresenter<ContentMvpView> mPresenter;
    private CommentPresenter mCommentPresenter;
    private CommentsAdapter mCommentsAdapter;
    /**
     * Owns the player and drives the seek bar, time labels, toggle, full subtitle view, word card
     * and both one-line subtitle views; it is released in onDestroyView.
     */
    private PlayerPart mPlayerPart;
    private ContentMore mMore;
    private HeadlineCustomDialog mWaitingDialog;
    /**
     * The article on screen; the ad callbacks, the subtitle pop-up and the more menu all read it,
     * so show() sets it before making any request.
     */
    private Headline mHeadline;
    private boolean mLandscape;
    /**
     * Together with mSubtitleInChinese, this is handed to ChangeSubtitleWindow so the pop-up opens
     * on the current choice; the start state is subtitles shown in the foreign language.
     */
    private boolean mShowSubtitle = true;
    private boolean mSubtitleInChinese;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.headline_fragment_video_content, container, false);
        // Must run before any bound view is touched below.
        mUnbinder = ButterKnife.bind(this, view);
        // the activity's own toolbar carries the title and the more button
        mToolbar.setVisibility(View.GONE);
        mWaitingDialog = HeadlineWaittingDialog.showDialog(getContext());
        mPresenter = new ContentPresenter<>(HLDBManager.getInstance());
        mPresenter.attachView(this);
        mMore = new ContentMore(getContext(), mPresenter);
        // Both one-line subtitle views are added as lines so they follow the same subtitles and
        // the same line mode.
        mPlayerPart = new PlayerPart(mSeekBar, mCurrentTimeTv, mTotalTimeTv, mToggleIv, mSubtitleView, card);
        mPlayerPart.addLine(mSingleLineSubtitleView);
        mPlayerPart.addLine(mSinglelsBottom);
        // The player only gets a Surface once this listener reports the texture available.
        mTextureView.setSurfaceTextureListener(mSurfaceListener);

        mCommentPresenter = new CommentPresenter();
        mCommentPresenter.attachView(this);
        mCommentsAdapter = new CommentsAdapter(HLDBManager.getInstance(), IyuUserManager.getInstance().getUserId());
        mCommentsAdapter.setItemClickListener(new CommentsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Comment comment) {
                // A tap on a comment opens the input as a reply to that comment.
                mCommentPresenter.showInput(getContext(), comment);
            }
        });
        recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerBottom.setAdapter(mCommentsAdapter);
        // Runs last because show() starts requests whose callbacks use the presenters, the adapter
        // and the player set up above.
        show(VideoDataManager.instence().getCurrArticle());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released and both presenters are detached before unbind, so no late
        // callback reaches views that are being released.
        mPlayerPart.release();
        mMore.detach();
        mPresenter.detachView();
        mCommentPresenter.detachView();
        mUnbinder.unbind();
    }

    private void show(Headline headline) {
        // Set first because the callbacks of the requests below read mHeadline.
        mHeadline = headline;
        mTitleTv.setText(headline.title);
        mLandscapeTitleTv.setText(headline.title);
        int uid = IyuUserManager.getInstance().getUserId();
        mPresenter.getHeadlineDetail(uid, IHeadlineManager.appId, headline.type, headline.id);
        // the like count follows the ad
        if (IyuUserManager.getInstance().isVip()) {
            reSteamAd.setVisibility(View.GONE);
            mPresenter.getLikeInfo(headline.id, headline.type);
        } else {
            mPresenter.getBannerAdInfo(IHeadlineManager.appId);
        }
        mCommentPresenter.setArticle(headline.type, headline.id);
        // Page 1 makes onCommentsLoaded replace the list instead of appending.
        mCommentPresenter.getComments(1);
        mPlayerPart.play(PlayerPart.sourceOf(headline));
    }

    /** The activity was handed another video (the current article has changed already). */
    public void refreshData(Intent intent) {
        // The intent is not read; the article comes from VideoDataManager.
        show(VideoDataManager.instence().getCurrArticle());
    }

    public void pausePlayer() {
        mPlayerPart.pause();
    }

    public boolean isLandscape() {
        return mLandscape;
    }

    public void clickMore() {
        mMore.show(mHeadline, new Runnable() {
            @Override
            public void run() {
                // A null comment opens the input for a new comment rather than a reply.
                mCommentPresenter.showInput(getContext(), null);
            }
        });
    }

    /** A tap on the video shows or hides the play controls. */
    void clickControl() {
        mBottomContainer.setVisibility(mBottomContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void clickToggle() {
        mPlayerPart.toggle();
    }

    void changeScreen() {
        setLandscape(!mLandscape);
    }

    /** Back from full screen. */
    void clickBack() {
        setLandscape(false);
    }

    private void setLandscape(boolean landscape) {
        // Besides turning the screen, this hides every portrait-only part, including the host
        // activity's toolbar and tabs, and switches the title and the full-screen button.
        mLandscape = landscape;
        getActivity().setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // For example, landscape true gives GONE, which hides the content container, toolbar and
        // tabs, while the landscape title becomes VISIBLE.
        int portraitOnly = landscape ? View.GONE : View.VISIBLE;
        mLandscapeTitleContainer.setVisibility(landscape ? View.VISIBLE : View.GONE);
        mContainer.setVisibility(portraitOnly);
        // Under any other host, only the fragment's own views change.
        if (getActivity() instanceof VideoContentActivityNew) {
            VideoContentActivityNew activity = (VideoContentActivityNew) getActivity();
            activity.mToolbar.setVisibility(portraitOnly);
            activity.tabs.setVisibility(portraitOnly);
        }
        mChangeScreenIv.setImageResource(landscape ? R.drawable.headline_ic_shrink : R.drawable.headline_ic_fullscreen);
        ((TextView) getView().findViewById(R.id.fullscreen_word)).setText(landscape ? "退出\n全屏" : "全屏");
    }

    /** 中文 / 外文 / 关闭 for the one-line subtitles. */
    void showPopWindow() {
        // Foreign type is set only for JAPANVIDEOS articles; the pop-up starts from the stored
        // show and language flags.
        new ChangeSubtitleWindow(getContext())
                .setForeignType(HeadlineType.JAPANVIDEOS.equals(mHeadline.type))
                .setStuff(mShowSubtitle, mSubtitleInChinese)
                .setActionListener(new ChangeSubtitleWindow.ActionListener() {
                    @Override
                    public void onModeChange(boolean inChinese) {
                        // Picking a language always turns the subtitles back on.
                        mShowSubtitle = true;
                        mSubtitleInChinese = inChinese;
                        mPlayerPart.setLineMode(inChinese ? ChForeignSubtitle.MODE_CHINESE : ChForeignSubtitle.MODE_FOREIGN);
                    }

                    @Override
                    public void onClose() {
                        mShowSubtitle = false;
                        mPlayerPart.setLineMode(ChForeignSubtitle.MODE_NONE);
                    }
                })
                .showAtLocation(mChangeSubtitleTypeIv, Gravity.END, 0, 0);
    }

    private final TextureView.SurfaceTextureListener mSurfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // A new Surface wraps the texture each time it becomes available and is handed to the
            // player.
            mPlayerPart.setSurface(new Surface(surface));
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setWaitingDialog(boolean isShow) {
        if (isShow) {
            mWaitingDialog.show();
        } else {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void onDetailsLoaded(List<HeadlineDetail> list) {
        // The loaded sentences become the player's subtitles, which feed the lines and the
        // sentence list.
        mPlayerPart.setSubtitles(list);
    }

    @Override
    public void onBannerAdInfoLoaded(ComplexAdInfo info) {
        reSteamAd.setVisibility(View.VISIBLE);
        tvSteamAd.setText(R.string.headline_ad);
        Glide.with(this).load(info.picUrl).into(ivSteamAd);
        // Clears the app-download click that onLoadBannerFailed may have set for an earlier
        // article.
        reSteamAd.setOnClickListener(null);
        // The like count is requested only after the ad answer, so that setLikeCount reaches the
        // more menu for users without VIP.
        mPresenter.getLikeInfo(mHeadline.id, mHeadline.type);
    }

    /** No ad to show: the ad place offers the app of the video's source. */
    @Override
    public void onLoadBannerFailed() {
        reSteamAd.setVisibility(View.VISIBLE);
        // The label names the source of the video, which is taken from the article's type.
        tvSteamAd.setText(getString(R.string.headline_more_app, getString(HeadlineType.getHeadlineTypeNameId(mHeadline.type))));
        ivSteamAd.setImageResource(R.drawable.headline_ic_app);
        reSteamAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadlineAppDownload.appDownload(mHeadline.type, getContext());
            }
        });
        mPresenter.getLikeInfo(mHeadline.id, mHeadline.type);
    }

    @Override
    public void onAddCreditFinish(int credit, int totalCredit) {
        showMessage(getString(R.string.headline_share_credit_hint, credit, totalCredit));
        // The stored credit is set to the server's total, not increased by credit.
        IyuUserManager.getInstance().updateUserCredit(totalCredit);
    }

    @Override
    public void setLikeCount(String likeCount) {
        mMore.setLikeCount(likeCount);
    }

    @Override
    public void onCommentsLoaded(int page, List<Comment> comments) {
        // Page 1 replaces the whole list; any other page is appended to it.
        if (page == 1) {
            mCommentsAdapter.setData(comments);
        } else {
            mCommentsAdapter.addData(comments);
        }
    }

    @Override
    public void onCommentSent() {
        showMessage(R.string.headline_comment_sent);
        // Reloads from page 1, which replaces the list so that the new comment can appear.
        mCommentPresenter.getComments(1);
    }
}
