/*
 * Plays one course's audio track while a subtitle view scrolls in step with it, and reports study
 * progress. onCreate reads and checks the launch extras and builds the player and presenter.
 * onPostCreate attaches the presenter, sets up the controls, picks a downloaded file or the remote
 * track, and asks for subtitles. Playback starts only once subtitles arrive and storage permission
 * is held. From then on, player state changes drive the play/pause icon, a 400 ms progress loop
 * and study-record uploads. Presenter callbacks report credit earned and subtitle refresh results.
 */
package com.zaldenix.imooclib.ui.av;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.Course;
import com.zaldenix.imooclib.data.model.StudyRecord;
import com.zaldenix.imooclib.event.ImoocPlayEvent;
import com.zaldenix.imooclib.ui.IMoocBaseActivity;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.play.OnStateChangeListener;
import com.zaldenix.play.Player;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Implements TextMvpView so TextPresenter can report subtitle and upload results back. The
 * annotation pairs with TextActivityPermissionsDispatcher, which is the only route into play() and
 * denied().
 */
@RuntimePermissions
public class TextActivity extends IMoocBaseActivity implements TextMvpView {
    @BindView(R.id.subtitle)
    SubtitleView mSubtitleView;
    @BindView(R.id.text_title)
    TextView mTitleTv;
    @BindView(R.id.image_button_change_video)
    ImageButton mChangeVideoBtn;
    @BindView(R.id.image_button_change_audio)
    ImageButton mChangeAudioBtn;
    //刷新
    ImageButton mRefreshBtn;
    @BindView(R.id.text_current_time)
    TextView mCurrentTimeTv;
    @BindView(R.id.text_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.image_play_or_pause)
    ImageView mPlayOrPauseIv;


    /**
     * Copied from the launch intent in onCreate. The same five values are passed on unchanged when
     * switching to the video or PPT screen.
     */
    private Course mCourse;
    private String mTitle;
    private String mTitleId;
    private int mOwnerId;
    // -233 marks an unset pack id
    private int mPackId = -233;

    private Player mPlayer;
    /**
     * Holds either a local file path or the remote URL, set in onPostCreate. It is read only by
     * play(), which runs after that point.
     */
    private String playurl = "";
    private String shareCourseTitleUrl;
    private String shareCourseTitleImageUrl;

    TextPresenter mPresenter;

    /**
     * Scales the buffered percentage into the bar's own units; the bar's max is the duration set
     * when the player is prepared. For example, a max of 180000 at 40 percent gives 180000 * 40 /
     * 100 = 72000.
     */
    private MediaPlayer.OnBufferingUpdateListener mBufferUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            mSeekBar.setSecondaryProgress((mSeekBar.getMax() * percent / 100));
        }
    };

    /**
     * A self-rescheduling loop on message 0. Each pass copies the player position to the bar, the
     * time label and the subtitle view, then queues itself again after 400 ms. Start, pause and
     * completion states start or stop it, and onDestroy clears it.
     */
    private Handler mProgressMover = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int progress = mPlayer.getCurrentPosition();
            mSeekBar.setProgress(progress);
            mCurrentTimeTv.setText(Util.formatTime(progress));
            mSubtitleView.syncProgress(progress);
            mProgressMover.sendEmptyMessageDelayed(0, 400);
            return true;
        }
    });

    /**
     * Created when playback starts and completed and uploaded on pause or completion. It is
     * replaced each time, so every pause/resume cycle uploads a separate record.
     */
    private StudyRecord record;
    private OnStateChangeListener mStateChangeListener = new OnStateChangeListener() {
        @Override
        public void onStateChange(int newState) {
            switch (newState) {
                // error
                case -1:
                    Util.showFinishDialog(TextActivity.this, "播放错误", "播放时出现错误，请稍后再试!");
                    break;
                // started
                case 4:
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_pause);
                    ((TextView) findViewById(R.id.play_word)).setText("暂停");
                    mProgressMover.sendEmptyMessage(0);
                    // Every start, including a resume after pause, begins a new record keyed by
                    // the course id.
                    record = Util.initialize(String.valueOf(mCourse.id));
                    break;
                // paused
                case 5:
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_play);
                    ((TextView) findViewById(R.id.play_word)).setText("播放");
                    mProgressMover.removeMessages(0);

                    int uid = IyuUserManager.getInstance().getUserId();
                    // The third argument is "0" here and "1" in the completion branch; otherwise
                    // both branches upload the same way.
                    record = Util.accomplish(record, mTitle, "0", "0", uid);
                    mPresenter.uploadStudyRecord(record, Util.getMacAddress(TextActivity.this), ImoocManager.appId, ImoocManager.appName);
                    break;
                // completed
                case 7:
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_play);
                    ((TextView) findViewById(R.id.play_word)).setText("播放");
                    mProgressMover.removeMessages(0);

                    int uid0 = IyuUserManager.getInstance().getUserId();
                    record = Util.accomplish(record, mTitle, "1", "0", uid0);
                    mPresenter.uploadStudyRecord(record, Util.getMacAddress(TextActivity.this), ImoocManager.appId, ImoocManager.appName);
                    break;
                // prepared
                case 3:
                    // The bar uses the duration in player units as its max, so setProgress, seekTo
                    // and the buffer scaling all share one scale.
                    int duration = mPlayer.getDuration();
                    mSeekBar.setMax(duration);
                    mTotalTimeTv.setText("/" + Util.formatTime(duration));
                    break;
            }
        }
    };

    private DLManager mDLManager;

    /**
     * The extra keys must match the ones read in onCreate. A packId of -233 is rejected there as
     * unset.
     */
    public static Intent buildIntent(Context context, Course course, String title, String titleId, int ownerId, int packId) {
        Intent intent = new Intent(context, TextActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("title", title);
        intent.putExtra("title_id", titleId);
        intent.putExtra("owner_id", ownerId);
        intent.putExtra("pack_id", packId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, with the screen kept on while the lesson plays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.imooc_activity_text);
        ButterKnife.bind(this);
        // The refresh button has no binding annotation, so it is found and wired by hand here. Its
        // click reloads subtitles for this pack and course, and the presenter can disable it
        // through setRefreshEnable.
        mRefreshBtn=(ImageButton)findViewById(R.id.image_button_refresh);
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refreshSubtitle(mPackId,mCourse.id);
            }
        });

        mDLManager = DLManager.getInstance();
        mPresenter = new TextPresenter(IMoocDBManager.getInstance());
        mPlayer = new Player();
        mPlayer.setOnBufferingUpdateListener(mBufferUpdateListener);
        mPlayer.setOnStateChangeListener(mStateChangeListener);

        // The defaults matter: a missing pack_id reads as -233 and fails the check below, while a
        // missing owner_id silently becomes 0.
        mCourse = getIntent().getParcelableExtra("course");
        mTitle = getIntent().getStringExtra("title");
        mTitleId = getIntent().getStringExtra("title_id");
        mOwnerId = getIntent().getIntExtra("owner_id", 0);
        mPackId = getIntent().getIntExtra("pack_id", -233);
        // Fails fast, because nearly every later step dereferences mCourse or builds paths from
        // the title and pack ids.
        if (mCourse == null) {
            throw new NullPointerException("course can not be null!");
        }

        if (TextUtils.isEmpty(mTitleId) || mPackId == -233) {
            throw new RuntimeException("titleId & packId must be set!");
        }
        // Share targets built from the title and pack ids; only share() uses them.
        shareCourseTitleUrl = "http://class.app.example/m.jsp?id=" + mTitleId;
        shareCourseTitleImageUrl = "http://static.app.example/resource/categoryIcon/" + mPackId + ".png";
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached before any presenter call so that its callbacks have a view. It is detached in
        // onDestroy.
        mPresenter.attachView(this);
        mTitleTv.setText(mTitle);

        // The audio-switch button appears only when the course has PPT, and the video-switch
        // button only when it has video. Each label copies its button's visibility.
        mChangeAudioBtn.setVisibility(mCourse.hasPPT() ? View.VISIBLE : View.GONE);
        mChangeVideoBtn.setVisibility(mCourse.hasVideo() ? View.VISIBLE : View.GONE);
        findViewById(R.id.change_audio_word).setVisibility(mChangeAudioBtn.getVisibility());
        findViewById(R.id.change_video_word).setVisibility(mChangeVideoBtn.getVisibility());
        mSeekBar.getParent().requestDisallowInterceptTouchEvent(true);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // Only user drags seek. The progress loop's own setProgress calls report fromUser
                // false, so they never feed back into seekTo.
                if (fromUser) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        EventBus.getDefault().post(new ImoocPlayEvent());
        // Fallback stream address assembled from the owner, pack and title ids.
        String remoteUrl = "http://static.app.example/resource/" + mOwnerId + "/" + mPackId + "/" + mTitleId + "/" + mTitleId + ".mp3";
        //current course finished
        String tag = mCourse.getTextDownloadTag(mPackId);
        DLTaskInfo task = mDLManager.getDLTaskInfo(tag);
        // Counts as downloaded only when a task exists under the course's text-download tag for
        // this pack and its state equals 5.
        boolean isCourseDownloaded = task != null && task.state == 5;

        if (isCourseDownloaded) {
            File downFile = task.getDownloadFile();
            // Even a finished task is used only if its file still exists and its name contains
            // ".mp3"; otherwise the remote URL is streamed.
            if (downFile.exists() && downFile.getName().contains(".mp3")) {
                playurl = downFile.getAbsolutePath();
            } else {
                playurl = remoteUrl;
            }
        } else {
            playurl = remoteUrl;
        }

        // Requested last, because playback begins only in onSubtitleLoaded, by which time playurl
        // is already chosen.
        mPresenter.getSubtitle(mPackId, mCourse.id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // The player is released before the pending loop messages are dropped. The loop reads
        // mPlayer, so the handler must not run after this method.
        mPlayer.stopAndRelease();
        mProgressMover.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher turn a permission answer into play() or denied().
        TextActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Reached only through the dispatcher, after WRITE_EXTERNAL_STORAGE is held or granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void play() {
        mPlayer.startToPlay(playurl);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void denied() {
        Util.showFinishDialog(this, "无权限", "无权限无法进行播放!");
    }

    @OnClick(R.id.image_button_back)
    void back() {
        finish();
    }

    @OnClick(R.id.image_button_change_video)
    void changeVideo() {
        // Finishes this screen so that only one player is alive. The new screen gets the same
        // course, title and ids.
        startActivity(VideoNewActivity.buildIntent(this, mCourse, mTitle, mTitleId, mOwnerId, mPackId));
        finish();
    }

    @OnClick(R.id.image_button_change_audio)
    void changeAudio() {
        startActivity(PPTActivity.buildIntent(this, mCourse, mTitle, mTitleId, mOwnerId, mPackId));
        finish();
    }

    @OnClick(R.id.image_button_share)
    void share() {
        String webTitle = "小伙伴们来听一下我们的乐学微课吧～";
        Util.showShare(this, mTitle, shareCourseTitleUrl, shareCourseTitleImageUrl, webTitle, shareCourseTitleUrl, shareCourseTitleUrl);
    }

    @OnClick(R.id.image_play_or_pause)
    void toggle() {
        mPlayer.toggle();
    }

    @OnClick(R.id.image_next)
    void toNext() {
        // Seeks to the start time of the following paragraph. For example, from paragraph 3 of 5
        // it seeks to paragraph 4's start. At the last paragraph the index equals the count, so
        // nothing happens. The long start time is cast to int for seekTo.
        int newPara = mSubtitleView.getCurrParagraph() + 1;
        if (newPara >= 0 && newPara < mSubtitleView.getSubtitleCount()) {
            int progress = (int) mSubtitleView.getSubtitle(newPara).getStartTime();
            mPlayer.seekTo(progress);
        }
    }

    @OnClick(R.id.image_previous)
    void toPrevious() {
        // Mirror of toNext. From paragraph 0 the index becomes -1, so nothing happens.
        int newPara = mSubtitleView.getCurrParagraph() - 1;
        if (newPara >= 0 && newPara < mSubtitleView.getSubtitleCount()) {
            int progress = (int) mSubtitleView.getSubtitle(newPara).getStartTime();
            mPlayer.seekTo(progress);
        }
    }

    @Override
    public void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudyRecordUploaded(int credit) {
        // Only positive credit is shown and added to the user's total; zero or negative is
        // ignored.
        if (credit > 0) {
            showMessage(getString(R.string.imooc_upload_add_score, credit));
            IyuUserManager.getInstance().addUserCredit(credit);
        }
    }

    @Override
    public void onSubtitleLoadFail() {
        Util.showFinishDialog(this, getString(R.string.imooc_course_file_error), getString(R.string.imooc_load_courseware_fail));
    }

    @Override
    public void onSubtitleLoaded(List<Subtitle> subtitles) {
        // This is the only path that starts playback: subtitles are set and laid out, then the
        // permission check leads to play().
        mSubtitleView.setSubtitles(subtitles);
        mSubtitleView.refreshContentViews();
        TextActivityPermissionsDispatcher.playWithPermissionCheck(this);
    }

    @Override
    public void setRefreshEnable(boolean value) {
        mRefreshBtn.setEnabled(value);
    }

    @Override
    public void onSubtitleRefreshFail() {
        Toast.makeText(this, R.string.imooc_refresh_courseware_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubtitleRefreshSucceed(List<Subtitle> subtitles) {
        // Unlike the first load, a refresh uses updateContentViews and does not touch the player,
        // so playback continues.
        mSubtitleView.setSubtitles(subtitles);
        mSubtitleView.updateContentViews();
        Toast.makeText(this, R.string.imooc_refresh_courseware_succeed, Toast.LENGTH_SHORT).show();
    }
}
