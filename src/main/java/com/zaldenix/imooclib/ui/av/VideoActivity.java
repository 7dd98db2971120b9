/*
 * Full-screen video player for one course title. It reads the course and its ids from the
 * launching Intent. It plays the downloaded MP4 when a finished download exists and otherwise
 * streams from an address built from the owner, pack and title ids. A player state listener drives
 * the screen: on prepare it sizes the seek bar and attaches the surface; on play it starts a 500
 * ms progress loop, schedules the toolbars to hide and begins a study record; on pause or
 * completion it closes that record and uploads it through VideoPresenter. Lifecycle methods pause,
 * resume and release the player and handlers.
 */
package com.zaldenix.imooclib.ui.av;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.imooclib.ImoocManager;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.model.Course;
import com.zaldenix.imooclib.data.model.StudyRecord;
import com.zaldenix.imooclib.event.ImoocPlayEvent;
import com.zaldenix.imooclib.ui.IMoocBaseActivity;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.play.IJKPlayer;
import com.zaldenix.play.OnStateChangeListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@RuntimePermissions
public class VideoActivity extends IMoocBaseActivity implements AVMvpView {

    /**
     * Builds the launch Intent; the extra keys must match the ones onCreate reads. The cast to
     * Parcelable selects that putExtra overload, and it throws ClassCastException for a Course
     * that is not Parcelable. A packId of -233 equals the "not set" value, so onCreate rejects it.
     */
    public static Intent buildIntent(Context context, Course course, String title,
                                     String titleId, int ownerId, int packId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("course", (Parcelable) course);
        intent.putExtra("title", title);
        intent.putExtra("title_id", titleId);
        intent.putExtra("owner_id", ownerId);
        intent.putExtra("pack_id", packId);
        return intent;
    }

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.top_toolbar)
    Toolbar mTopToolbar;
    @BindView(R.id.changeAudio)
    ImageButton mChangeAudioBtn;
    @BindView(R.id.changeText)
    ImageButton mChangeTextBtn;
    @BindView(R.id.bottom_toolbar)
    Toolbar mBottomToolbar;
    @BindView(R.id.currentTime)
    TextView mCurrentTimeTv;
    @BindView(R.id.totalTime)
    TextView mTotalTimeTv;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.play_pause)
    ImageView mPlayOrPauseIv;
    @BindView(R.id.video_texture_view)
    TextureView mTextureView;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;

    private Context mContext;
    private VideoPresenter mPresenter;

    private DLManager mDLManager;
    /**
     * Created in onCreate after IJKPlayer.initNative, and released in onDestroy before endNative.
     */
    private IJKPlayer mPlayer;
    /**
     * Shared by the texture listener and the prepared state. Whichever of the two happens second
     * attaches this surface to the player.
     */
    private Surface mSurface;

    private Course mCourse;
    private String mTitle;
    private String mTitleId;
    private int mOwnerId;
    /**
     * -233 means "not set"; onCreate throws when the Intent leaves it at this value.
     */
    private int mPackId = -233;

    /**
     * Started when playback enters the playing state, then completed and uploaded on pause or on
     * completion.
     */
    private StudyRecord record;
    /**
     * True only when onPause paused a playing video. onResume then restarts that video but leaves
     * one the user paused still paused.
     */
    private boolean mOnPauseFlag = false;

    private String shareCourseTitleUrl;
    private String shareCourseTitleImageUrl;

    /**
     * Hides both toolbars on any message, whatever its what value: clickVideoView sends 1 and the
     * playing state sends 0.
     */
    private Handler mTopBottomHider = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mTopToolbar.getVisibility() == View.VISIBLE || mBottomToolbar.getVisibility() == View.VISIBLE) {
                mTopToolbar.setVisibility(View.GONE);
                mBottomToolbar.setVisibility(View.GONE);
            }
            return true;
        }
    });

    /**
     * Updates the seek bar and the current time, then reposts itself after 500 ms. This forms a
     * loop that runs until message 0 is removed on pause, on completion or on destroy.
     */
    private Handler mProgressMover = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int progress = mPlayer.getCurrentPosition();
            mSeekBar.setProgress(progress);
            mCurrentTimeTv.setText(Util.formatTime(progress));
            mProgressMover.sendEmptyMessageDelayed(0, 500);
            return true;
        }
    });

    private TextureView.SurfaceTextureListener mSTListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // If the player is not prepared yet, the surface is only kept here and the prepared
            // state attaches it later.
            mSurface = new Surface(surface);
            if (mPlayer.isAlreadyGetPrepared()) {
                mPlayer.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            surface.release();
            if (mSurface != null) {
                mSurface.release();
            }
            // Cleared so that the prepared state does not hand a released surface to the player.
            mSurface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * Set to the start timestamp in onPostCreate. The error state shows the elapsed
     * milliseconds, e.g. 125000 shows as 2 minutes 5 seconds.
     */
    private long time ;
    private OnStateChangeListener mStateChangeListener = new OnStateChangeListener() {
        @Override
        public void onStateChange(int newState) {
            switch (newState) {
                case 3: { //准备完成
                    // The seek bar's maximum becomes the duration, so its progress uses the same
                    // units as getCurrentPosition and seekTo. A duration of 90000 lets the bar run
                    // from 0 to 90000.
                    int duration = mPlayer.getDuration();
                    mSeekBar.setMax(duration);
                    mTotalTimeTv.setText("/" + Util.formatTime(duration));
                    if (mSurface != null) { //顺便设定下Surface
                        mPlayer.setSurface(mSurface);
                    }
                    break;
                }
                case 4://正在播放状态
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_pause);
                    ((TextView) findViewById(R.id.play_word)).setText("暂停");
                    // Starts the progress loop; each entry into this state also schedules the
                    // toolbars to hide after 5 seconds.
                    mProgressMover.sendEmptyMessage(0);
                    mTopBottomHider.sendEmptyMessageDelayed(0, 5000);

                    // 初始化学习记录
                    record = Util.initialize(String.valueOf(mCourse.id));
                    break;
                case 5: //暂停播放状态
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_play);
                    ((TextView) findViewById(R.id.play_word)).setText("播放");
                    // Stopping the loop freezes the bar at the paused position.
                    mProgressMover.removeMessages(0);

                    // 完成学习记录
                    IyuUserManager manager = IyuUserManager.getInstance();
                    int uid = manager.getUserId();
                    // Closes the record begun in the playing state and uploads it together with
                    // the device's MAC address and the app id and name.
                    record = Util.accomplish(record, mTitle, "0", "0", uid);
                    mPresenter.uploadStudyRecord(record, Util.getMacAddress(VideoActivity.this), ImoocManager.appId, ImoocManager.appName);
                    break;
                case -1: //出错
                    Toast.makeText(mContext, "加载错误", Toast.LENGTH_SHORT).show();

                    // Measured from the timestamp taken in onPostCreate. Minutes wrap at 60, so
                    // 3723000 ms shows as 2 minutes 3 seconds.
                    long elapsed = System.currentTimeMillis() - time ;
                    long second = (elapsed / 1000) % 60;
                    long minute = (elapsed / 1000 / 60) % 60;

                    mTvLoading.setText("加载超时！ --> " + minute+"分钟  "+second+"秒");
                    break;
                case 7: { //播放完成
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_play);
                    ((TextView) findViewById(R.id.play_word)).setText("播放");
                    mProgressMover.removeMessages(0);

                    // 完成学习记录
                    IyuUserManager manager1 = IyuUserManager.getInstance();
                    int uid1 = manager1.getUserId();
                    // Same upload as in the paused case, except that the fourth argument is "1"
                    // instead of "0".
                    record = Util.accomplish(record, mTitle, "1", "0", uid1);
                    mPresenter.uploadStudyRecord(record, Util.getMacAddress(VideoActivity.this), ImoocManager.appId, ImoocManager.appName);
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置全屏并且常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the screen on while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.imooc_activity_video);
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = new VideoPresenter();

        mDLManager = DLManager.getInstance();

        // The native setup must run before the player is created; onDestroy calls endNative after
        // releasing the player.
        IJKPlayer.initNative();
        mPlayer = new IJKPlayer();
        long time = ((IjkMediaPlayer) mPlayer.getMediaPlayer()).getVideoCachedDuration() ;
        long timeAudio = ((IjkMediaPlayer) mPlayer.getMediaPlayer()).getAudioCachedDuration() ;

        Timber.d("疑似的缓冲时间：" + time);
        Timber.d("音频缓冲时间：" + timeAudio);

        mPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Hides the loading label once the media is ready.
                mTvLoading.setVisibility(View.GONE);
                Toast.makeText(mContext,"加载完成",Toast.LENGTH_SHORT).show();
            }
        });
        mPlayer.setOnStateChangeListener(mStateChangeListener);

        mCourse = getIntent().getParcelableExtra("course");
        mTitle = getIntent().getStringExtra("title");
        mTitleId = getIntent().getStringExtra("title_id");
        mOwnerId = getIntent().getIntExtra("owner_id", 0);
        mPackId = getIntent().getIntExtra("pack_id", -233);

        // Missing extras stop the activity at creation rather than failing later. No course throws
        // NullPointerException, and an empty title id or the -233 pack id throws RuntimeException.
        if (mCourse == null) throw new NullPointerException("course can not be null!");
        if (TextUtils.isEmpty(mTitleId) || mPackId == -233)
            throw new RuntimeException("titleId & packId must be set!");

        // The share links are built from the ids and later used by share().
        shareCourseTitleUrl = "http://class.courses.example/m.jsp?id=" + mTitleId;
        shareCourseTitleImageUrl = "http://static3.courses.example/resource/categoryIcon/" + mPackId + ".png";
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // From here until onDestroy detaches it, presenter callbacks can reach this view.
        mPresenter.attachView(this);

        // Registering the listener before playback starts means the surface is captured whenever
        // the texture becomes available.
        mTextureView.setSurfaceTextureListener(mSTListener);
        mTitleTv.setText(mTitle);
        mChangeAudioBtn.setVisibility(mCourse.hasPPT() ? View.VISIBLE : View.GONE);
        mChangeTextBtn.setVisibility(mCourse.hasText() ? View.VISIBLE : View.GONE);
        // Each label follows its button's visibility.
        findViewById(R.id.change_audio_word).setVisibility(mChangeAudioBtn.getVisibility());
        findViewById(R.id.change_text_word).setVisibility(mChangeTextBtn.getVisibility());

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a user drag seeks. Updates from the progress loop move the bar without
                // seeking, but both update the time text.
                if (fromUser) mPlayer.seekTo(progress);
                mCurrentTimeTv.setText(Util.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        EventBus.getDefault().post(new ImoocPlayEvent()); //停止其它正在播放的对象

        // Stream address used when no usable finished download exists.
        String videoUrl = "http://static3.courses.example/resource/" + mOwnerId + "/" + mPackId + "/" + mTitleId + "/"
                + mTitleId + ".mp4";

        // Taken before playback is started; the error state measures elapsed time from here.
        time = System.currentTimeMillis();
        // The download is looked up by the course's tag for this pack. State 5 counts as finished,
        // and the file must still exist and have .mp4 in its name; in every other case the stream
        // address is played.
        DLTaskInfo dlTaskInfo = mDLManager.getDLTaskInfo(mCourse.getVideoDownloadTag(mPackId));
        // 状态 5：已下载完成
        if (dlTaskInfo != null && dlTaskInfo.state == 5) {
            File videoFile = dlTaskInfo.getDownloadFile();
            if (videoFile.exists() && videoFile.getName().contains(".mp4")) {
                Timber.i("local file is able to play");
                // Local playback goes through the permission dispatcher. It plays at once if
                // storage permission is already held and otherwise asks for it first.
                VideoActivityPermissionsDispatcher.playLocalVideoWithPermissionCheck(this, videoFile.getAbsolutePath());
            } else
                mPlayer.startToPlay(videoUrl);
        } else {
            mPlayer.startToPlay(videoUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //手动恢复播放状态，因为对于播放中和暂停的状态要区别对待
        if (mOnPauseFlag && mPlayer.isPausing()) {
            mOnPauseFlag = false;
            mPlayer.restart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a video that is playing is paused and flagged; one the user paused stays unflagged.
        if (mPlayer.isInPlayingBackState()) { //当前播放中
            //标记一下，待会恢复播放
            mOnPauseFlag = true;
            mPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first stops presenter results from reaching a destroyed view.
        mPresenter.detachView();
        // The loop is removed before the player is released, so a queued tick cannot read the
        // position of a released player.
        mProgressMover.removeCallbacksAndMessages(null);
        mPlayer.stopAndRelease();
        // Pairs with initNative in onCreate.
        IJKPlayer.endNative();
        mTopBottomHider.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a pending local play can run or the denial message can be
        // shown.
        VideoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.charge)
    void back() {
        finish();
    }

    //分享
    @OnClick(R.id.share)
    void share() {
        String des = "小伙伴们来听一下我们的晨光微课吧～";
        Util.showShare(this, mTitle, shareCourseTitleUrl, shareCourseTitleImageUrl,
                des, shareCourseTitleUrl, shareCourseTitleUrl);
    }

    @OnClick(R.id.changeAudio)
    void changeAudio() {
        // Opens PPTActivity for the same title with the same five values and finishes this screen,
        // so only one of the two stays open.
        startActivity(PPTActivity.buildIntent(this, mCourse, mTitle, mTitleId, mOwnerId, mPackId));
        finish();
    }

    @OnClick(R.id.changeText)
    void changeText() {
        // Same handover as changeAudio, to TextActivity.
        startActivity(TextActivity.buildIntent(this, mCourse, mTitle, mTitleId, mOwnerId, mPackId));
        finish();
    }

    @OnClick(R.id.play_pause)
    void clickPlayOrPause() {
        mPlayer.toggle();
    }

    @OnClick(R.id.video_texture_view)
    void clickVideoView() {
        // If neither toolbar is GONE, both are hidden at once. Otherwise both are shown and hidden
        // again after 5 seconds.
        if (mTopToolbar.getVisibility() != View.GONE && mBottomToolbar.getVisibility() != View.GONE) {
            if (mTopToolbar.getVisibility() == View.VISIBLE || mBottomToolbar.getVisibility() == View.VISIBLE) {
                mTopToolbar.setVisibility(View.GONE);
                mBottomToolbar.setVisibility(View.GONE);
            }
        } else {
            mTopToolbar.setVisibility(View.VISIBLE);
            mBottomToolbar.setVisibility(View.VISIBLE);
            mTopBottomHider.sendEmptyMessageDelayed(1, 5000);
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void playLocalVideo(String videoPath) {
        // Reached only through the dispatcher, once the storage permission is held or has just
        // been granted.
        mPlayer.startToPlay(videoPath);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void denied() {
        // When the permission is refused only this message appears, and no video is played.
        showMessage("请授予权限以播放本地视频!!");
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudyRecordUploaded(int credit) {
        // 上传成功
        if (credit > 0) {
            // Only a positive credit is shown and added to the user's total; zero or a negative
            // value does nothing.
            showMessage(getString(R.string.imooc_upload_add_score, credit));
            IyuUserManager userManager = IyuUserManager.getInstance();
            userManager.addUserCredit(credit);
        }
    }

}
