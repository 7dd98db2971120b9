package com.zaldenix.headlinelibrary.ui.content;

import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;
import com.zaldenix.headlinelibrary.util.VideoDataManager;
import com.zaldenix.headlinelibrary.widget.HeadlineSingleLineSubtitleView;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.user.IyuUserManager;

import java.util.List;

/**
 * 视频 on one screen (the current article of VideoDataManager), without the evaluation, ranking
 * and comment parts: the video with its subtitles, the word card, full screen.
 */
public class VideoContentActivity extends HeadlineBaseActivity implements ContentMvpView {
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

    private ContentPresenter<ContentMvpView> mPresenter;
    private PlayerPart mPlayerPart;
    private ContentMore mMore;
    private HeadlineCustomDialog mWaitingDialog;
    private Headline mHeadline;
    private boolean mLandscape;
    private boolean mShowSubtitle = true;
    private boolean mSubtitleInChinese;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.headline_fragment_video_content);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mMoreIv.setVisibility(View.VISIBLE);
        mMoreIv.setImageResource(R.drawable.ic_headline_more_bg);
        reSteamAd.setVisibility(View.GONE);
        recyclerBottom.setVisibility(View.GONE);
        mWaitingDialog = HeadlineWaittingDialog.showDialog(this);
        mPresenter = new ContentPresenter<>(HLDBManager.getInstance());
        mPresenter.attachView(this);
        mMore = new ContentMore(this, mPresenter);
        mPlayerPart = new PlayerPart(mSeekBar, mCurrentTimeTv, mTotalTimeTv, mToggleIv, mSubtitleView, card);
        mPlayerPart.addLine(mSingleLineSubtitleView);
        mPlayerPart.addLine(mSinglelsBottom);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mPlayerPart.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mHeadline = VideoDataManager.instence().getCurrArticle();
        mTitleTv.setText(mHeadline.title);
        mLandscapeTitleTv.setText(mHeadline.title);
        mPresenter.getHeadlineDetail(IyuUserManager.getInstance().getUserId(), IHeadlineManager.appId,
                mHeadline.type, mHeadline.id);
        mPresenter.getLikeInfo(mHeadline.id, mHeadline.type);
        mPlayerPart.play(PlayerPart.sourceOf(mHeadline));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayerPart.release();
        mMore.detach();
        mPresenter.detachView();
    }

    void clickControl() {
        mBottomContainer.setVisibility(mBottomContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void clickToggle() {
        mPlayerPart.toggle();
    }

    void changeScreen() {
        setLandscape(!mLandscape);
    }

    void clickBack() {
        setLandscape(false);
    }

    private void setLandscape(boolean landscape) {
        mLandscape = landscape;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mLandscapeTitleContainer.setVisibility(landscape ? View.VISIBLE : View.GONE);
        mToolbar.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mContainer.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mChangeScreenIv.setImageResource(landscape ? R.drawable.headline_ic_shrink : R.drawable.headline_ic_fullscreen);
    }

    void showPopWindow() {
        new ChangeSubtitleWindow(this)
                .setForeignType(HeadlineType.JAPANVIDEOS.equals(mHeadline.type))
                .setStuff(mShowSubtitle, mSubtitleInChinese)
                .setActionListener(new ChangeSubtitleWindow.ActionListener() {
                    @Override
                    public void onModeChange(boolean inChinese) {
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

    void clickMore(View view) {
        mMore.show(mHeadline, null);
    }

    @Override
    public void onBackPressed() {
        if (mLandscape) {
            setLandscape(false);
        } else {
            super.onBackPressed();
        }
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
