/*
 * Plays a single video in a VideoView with the platform MediaController. The intent supplies
 * either a direct path or a feed id. With only a feed id, the presenter loads the feed, and
 * getFeedInfo sets the path before playback starts. A preview flag shows the top frame; its delete
 * button ends the activity with result code 404, and its back button ends it with no result set.
 * Playback starts automatically once the video is prepared.
 */
package personal.iyuba.personalhomelibrary.ui.video.play;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import personal.zaldenix.personalhomelibrary.data.model.FeedInfo;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

public class VideoPlayActivity extends BasicActivity implements VideoPlayMvpView {

    @BindView(R2.id.fl_layout)
    FrameLayout mFlTop;

    /**
     * Read from the intent in onCreate; false when the extra is missing.
     */
    private boolean isPreview;

    private static final String FEED = "feed_id";
    private static final String PATH = "video_path";
    private static final String TYPE = "preview";

    @BindView(R2.id.texture_view)
    TextureView mTextureView;
    @BindView(R2.id.text_current_time)
    TextView mCurrentTimeTv;
    @BindView(R2.id.text_total_time)
    TextView mTotalTimeTv;
    @BindView(R2.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R2.id.videoView)
    VideoView mVideoView;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.image_play_or_pause)
    ImageView mPlayOrPauseIv;
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;

    private Surface mSurface;

    private Context mContext;

    private VideoPlayPresenter mPresenter;
    private String mPlayPath;

    /**
     * Intent carrying only a feed id, so onCreate finds no path and asks the presenter for the
     * feed.
     */
    public static Intent getIntent(Context context, int feedId) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(FEED, feedId);
        return intent;
    }

    /**
     * Path-only intent; the preview extra is absent, so it reads as false.
     */
    public static Intent getIntent(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(PATH, videoPath);
        return intent;
    }

    /**
     * Passing true makes onCreate show the top frame.
     */
    public static Intent getIntent(Context context, String videoPath, boolean isPreview) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(PATH, videoPath);
        intent.putExtra(TYPE, isPreview);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_personal);
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = new VideoPlayPresenter();
        // Attached before getFeedInfo may be requested below, so the presenter can call back into
        // this activity.
        mPresenter.attachView(this);

        mPlayPath = getIntent().getStringExtra(PATH);
        isPreview = getIntent().getBooleanExtra(TYPE, false);

        if (isPreview){
            mFlTop.setVisibility(View.VISIBLE);
        }

        // Example: getIntent(context, 42) gives an empty path and feedId 42, so the feed is
        // fetched; getIntent(context, path) plays the path directly. An intent with neither also
        // goes to initPlay, with a null path.
        int feedId = getIntent().getIntExtra(FEED, 0);
        if (TextUtils.isEmpty(mPlayPath) && feedId != 0) {
            mPresenter.getFeedInfo(feedId);
        } else {
            initPlay();
        }

        initListener();
    }

    /**
     * Must run after mPlayPath is set, either from the intent or from getFeedInfo.
     */
    private void initPlay() {
        mVideoView.setVideoPath(mPlayPath);
        MediaController mediaController = new MediaController(this);
        mVideoView.setMediaController(mediaController);
        mVideoView.requestFocus();

        // start waits for the prepared callback so playback begins only once the media is ready;
        // an exception from start is printed and otherwise ignored.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try{
                    mVideoView.start();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initListener() {
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setResult comes before finish so the caller receives this result code with an
                // empty intent.
                setResult(404, new Intent());
                finish();
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes without setting a result, so the caller sees the default result.
                finish();
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @OnClick(R2.id.image_play_or_pause)
    void clickPlayOrPause() {
    }

    /**
     * Presenter callback for the feed-id case: stores the string from getImage as the video path
     * and starts playback with it.
     */
    @Override
    public void getFeedInfo(FeedInfo info) {
        mPlayPath = info.getImage();
        initPlay();
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }
}
