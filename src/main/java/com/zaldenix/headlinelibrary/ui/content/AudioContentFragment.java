/*
 * Plays the current audio article and lets the user step through the list it came from.
 * onCreateView binds the views, attaches a ContentPresenter, builds the ContentMore menu and a
 * PlayerPart, then calls show with the article VideoDataManager holds as current. show starts
 * playback and asks the presenter for the sentences and the like info. The answers come back
 * through onDetailsLoaded, which hands the sentences to PlayerPart, and through setLikeCount,
 * which updates the menu label. step moves to a neighbour in VideoDataManager's voaList, stores it
 * as the current article and tells an AudioContentActivityNew host.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.util.VideoDataManager;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.user.IyuUserManager;

import java.util.List;

/**
 * 原文 page of an audio article (voa, csvoa, bbc, song): plays it with its sentences, steps to the
 * next or previous article of the list it was opened from.
 */
public class AudioContentFragment extends Fragment implements ContentMvpView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.center_title)
    HeadlineMarqueeTextView mTitleTv;
    @BindView(R.id.nav_right_button)
    ImageView mMoreIv;
    @BindView(R.id.seekbar_headlines_player)
    SeekBar mSeekBar;
    @BindView(R.id.tv_current_time)
    TextView mCurrentTimeTv;
    @BindView(R.id.tv_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.media_play)
    ImageView mToggleIv;
    @BindView(R.id.subtitle)
    SubtitleView mSubtitleView;
    @BindView(R.id.word)
    HeadlineWordCard mWordCard;
    @BindView(R.id.iv_split_line)
    ImageView ivSplitLine;
    @BindView(R.id.iv_more_function)
    ImageView ivMoreFunction;
    @BindView(R.id.linear_container)
    LinearLayout mContainer;

    private Unbinder mUnbinder;
    private ContentPresenter<ContentMvpView> mPresenter;
    private PlayerPart mPlayerPart;
    private ContentMore mMore;
    private HeadlineCustomDialog mWaitingDialog;
    /**
     * The article on screen; step finds it in voaList by equality, and the more menu acts on it.
     */
    private Headline mHeadline;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.headline_fragment_audio_content, container, false);
        // Binding comes first because every later step reads the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // the activity's own toolbar carries the title and the more button
        mToolbar.setVisibility(View.GONE);
        mWaitingDialog = HeadlineWaittingDialog.showDialog(getContext());
        mPresenter = new ContentPresenter<>(HLDBManager.getInstance());
        // The presenter is attached before show runs, since show sends it requests right away.
        mPresenter.attachView(this);
        mMore = new ContentMore(getContext(), mPresenter);
        // PlayerPart has to exist before show, which hands it the source to play.
        mPlayerPart = new PlayerPart(mSeekBar, mCurrentTimeTv, mTotalTimeTv, mToggleIv, mSubtitleView, mWordCard);
        show(VideoDataManager.instence().getCurrArticle());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the player stops its repeating tick before unbind clears the views that tick
        // writes to.
        mPlayerPart.release();
        mMore.detach();
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    private void show(Headline headline) {
        // Set before the requests go out, so step and the menu work on this article while its
        // details still load.
        mHeadline = headline;
        mTitleTv.setText(headline.title);
        mPresenter.getHeadlineDetail(IyuUserManager.getInstance().getUserId(), IHeadlineManager.appId,
                headline.type, headline.id);
        mPresenter.getLikeInfo(headline.id, headline.type);
        // sourceOf prefers a finished download over the network address, so a downloaded article
        // plays offline.
        mPlayerPart.play(PlayerPart.sourceOf(headline));
    }

    public void pausePlayer() {
        mPlayerPart.pause();
    }

    @OnClick(R.id.media_play)
    void togglePlayer() {
        mPlayerPart.toggle();
    }

    @OnClick(R.id.next_button)
    void toNext() {
        step(1);
    }

    @OnClick(R.id.former_button)
    void toPrevious() {
        step(-1);
    }

    /** Moves to the neighbour article of the opened list, wrapping around at its ends. */
    private void step(int direction) {
        List<Headline> list = VideoDataManager.instence().voaList;
        // indexOf uses equals. A result of -1 means the article is not in the list or the list is
        // empty.
        int index = list.indexOf(mHeadline);
        if (index < 0) {
            showMessage(R.string.headline_no_more_article);
            return;
        }
        // Adding the size keeps the sum non-negative, because Java's % keeps the sign of the left
        // side. With 5 articles, forward from index 4 gives (4+1+5)%5 = 0, and back from index 0
        // gives (0-1+5)%5 = 4.
        Headline next = list.get((index + direction + list.size()) % list.size());
        VideoDataManager.instence().setCurrArticle(next);
        show(next);
        // Only that host class is told of the change; any other host is left as it is.
        if (getActivity() instanceof AudioContentActivityNew) {
            ((AudioContentActivityNew) getActivity()).onArticleChanged(next);
        }
    }

    @OnClick(R.id.nav_right_button)
    void clickMore(View view) {
        showMoreDialog();
    }

    @OnClick(R.id.iv_more_function)
    void showMoreDialog() {
        // Passing null leaves the comment item out of the menu.
        mMore.show(mHeadline, null);
    }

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
        // Answer to the getHeadlineDetail call made in show; each new article replaces the
        // sentences.
        mPlayerPart.setSubtitles(list);
    }

    @Override
    public void onBannerAdInfoLoaded(ComplexAdInfo info) {
    }

    @Override
    public void onLoadBannerFailed() {
    }

    @Override
    public void onAddCreditFinish(int credit, int totalCredit) {
        // Runs after a share has earned credits; the stored user credit becomes the server's
        // total.
        showMessage(getString(R.string.headline_share_credit_hint, credit, totalCredit));
        IyuUserManager.getInstance().updateUserCredit(totalCredit);
    }

    @Override
    public void setLikeCount(String likeCount) {
        // Answer to getLikeInfo; the menu puts this count into its like or unlike label the next
        // time it opens.
        mMore.setLikeCount(likeCount);
    }
}
