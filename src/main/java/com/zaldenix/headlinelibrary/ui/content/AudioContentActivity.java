package com.zaldenix.headlinelibrary.ui.content;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;
import com.zaldenix.headlinelibrary.util.VideoDataManager;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.user.IyuUserManager;

import java.util.List;

/**
 * 音频文章 on one screen (the current article of VideoDataManager), without the evaluation and
 * ranking pages: it plays the article with its sentences and steps through the opened list.
 */
public class AudioContentActivity extends HeadlineBaseActivity implements ContentMvpView {
    Toolbar mToolbar;
    HeadlineMarqueeTextView mTitleTv;
    ImageView mMoreIv;
    SeekBar mSeekBar;
    TextView mCurrentTimeTv;
    TextView mTotalTimeTv;
    ImageView mToggleIv;
    SubtitleView mSubtitleView;
    HeadlineWordCard mWordCard;
    LinearLayout mContainer;
    ImageView ivMoreFunction;

    private ContentPresenter<ContentMvpView> mPresenter;
    private PlayerPart mPlayerPart;
    private ContentMore mMore;
    private HeadlineCustomDialog mWaitingDialog;
    private Headline mHeadline;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.headline_fragment_audio_content);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mMoreIv.setVisibility(View.VISIBLE);
        mMoreIv.setImageResource(R.drawable.ic_headline_more_bg);
        mWaitingDialog = HeadlineWaittingDialog.showDialog(this);
        mPresenter = new ContentPresenter<>(HLDBManager.getInstance());
        mPresenter.attachView(this);
        mMore = new ContentMore(this, mPresenter);
        mPlayerPart = new PlayerPart(mSeekBar, mCurrentTimeTv, mTotalTimeTv, mToggleIv, mSubtitleView, mWordCard);
        show(VideoDataManager.instence().getCurrArticle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayerPart.release();
        mMore.detach();
        mPresenter.detachView();
    }

    private void show(Headline headline) {
        mHeadline = headline;
        mTitleTv.setText(headline.title);
        mPresenter.getHeadlineDetail(IyuUserManager.getInstance().getUserId(), IHeadlineManager.appId,
                headline.type, headline.id);
        mPresenter.getLikeInfo(headline.id, headline.type);
        mPlayerPart.play(PlayerPart.sourceOf(headline));
    }

    void togglePlayer() {
        mPlayerPart.toggle();
    }

    void toNext() {
        step(1);
    }

    void toPrevious() {
        step(-1);
    }

    private void step(int direction) {
        List<Headline> list = VideoDataManager.instence().voaList;
        int index = list.indexOf(mHeadline);
        if (index < 0) {
            showMessage(R.string.headline_no_more_article);
            return;
        }
        Headline next = list.get((index + direction + list.size()) % list.size());
        VideoDataManager.instence().setCurrArticle(next);
        show(next);
    }

    void clickMore(View view) {
        mMore.show(mHeadline, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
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
        showMessage(getString(R.string.headline_share_credit_hint, credit, totalCredit));
        IyuUserManager.getInstance().updateUserCredit(totalCredit);
    }

    @Override
    public void setLikeCount(String likeCount) {
        mMore.setLikeCount(likeCount);
    }
}
