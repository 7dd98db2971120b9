/*
 * Plays a slide lesson by pairing one audio track with a timed list of slide images. onCreate
 * reads and checks the launch extras. onPostCreate attaches the presenter, unpacks a finished
 * download into mLocalDir and asks for the slide list, and onPPTImagesLoaded then starts the
 * audio. From then on the player's state changes drive mProgressMover, which maps the play
 * position to a slide, and each pause or completion hands a study record to the presenter.
 * mLocalDir decides, for the audio and for every slide image, whether the source is a device file
 * or a remote address.
 */
package com.zaldenix.imooclib.ui.av;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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

import com.bumptech.glide.Glide;
import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.imooclib.ImoocManager;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.Course;
import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.imooclib.data.model.StudyRecord;
import com.zaldenix.imooclib.event.ImoocPlayEvent;
import com.zaldenix.imooclib.ui.IMoocBaseActivity;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.play.OnStateChangeListener;
import com.zaldenix.play.Player;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Screen that plays a slide lesson: the lesson's audio, with each slide shown from its second on.
 * A finished download of the lesson (a zip of slides and audio) is played from the device,
 * anything else streams. Tapping the slide shows or hides the bars.
 */
public class PPTActivity extends IMoocBaseActivity implements PPTMvpView {
    @BindView(R.id.image_ppt)
    ImageView mPPTIv;
    @BindView(R.id.text_title)
    TextView mTitleTv;
    @BindView(R.id.image_button_change_video)
    ImageButton mChangeVideoBtn;
    @BindView(R.id.image_button_change_text)
    ImageButton mChangeTextBtn;
    @BindView(R.id.text_current_time)
    TextView mCurrentTimeTv;
    @BindView(R.id.text_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.image_play_or_pause)
    ImageView mPlayOrPauseIv;
    @BindView(R.id.toolbar_bottom)
    Toolbar mBottomToolbar;
    @BindView(R.id.toolbar_top)
    Toolbar mTopToolbar;
    //刷新
    ImageButton mRefreshBtn;

    private Course mCourse;
    private String mTitle;
    private String mTitleId;
    private int mOwnerId;
    // -233 marks an unset pack id
    private int mPackId = -233;

    private Player mPlayer;
    private PPTPresenter mPresenter;
    /**
     * Replaced whole by the load and refresh callbacks. While it is empty, findSlide gives 0 and
     * showSlide loads nothing.
     */
    private List<MbText> mMbTexts = new ArrayList<>();
    /**
     * Index of the slide on screen. -1 means none yet, so the first showSlide call always loads an
     * image.
     */
    private int mCurrentSlide = -1;
    /**
     * The unpacked download of the lesson, or null to stream.
     */
    private File mLocalDir;
    /**
     * Begun anew on every start of playback, then completed and uploaded on every pause and at the
     * end.
     */
    private StudyRecord record;
    private String shareCourseTitleUrl;
    private String shareCourseTitleImageUrl;

    /**
     * Every 400 ms while playing: moves the seek bar and time, and turns to the slide of the
     * moment.
     */
    private Handler mProgressMover = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Reads the position in ms once and gives the same value to the seek bar, the time
            // label and the slide lookup, so all three stay in step.
            int progress = mPlayer.getCurrentPosition();
            mSeekBar.setProgress(progress);
            mCurrentTimeTv.setText(Util.formatTime(progress));
            showSlide(findSlide(progress));
            // Re-posts itself, so the loop runs until a pause, completion or onDestroy removes
            // message 0.
            mProgressMover.sendEmptyMessageDelayed(0, 400);
            return true;
        }
    });

    private OnStateChangeListener mStateChangeListener = new OnStateChangeListener() {
        @Override
        public void onStateChange(int newState) {
            switch (newState) {
                // error
                case -1:
                    Util.showFinishDialog(PPTActivity.this, "播放错误", "播放时出现错误，请稍后再试!");
                    break;
                // prepared
                case 3:
                    int duration = mPlayer.getDuration();
                    mSeekBar.setMax(duration);
                    mTotalTimeTv.setText("/" + Util.formatTime(duration));
                    break;
                // started
                case 4:
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_pause);
                    ((TextView) findViewById(R.id.play_word)).setText("暂停");
                    // Starts the 400 ms loop that keeps the seek bar and the slide in step with
                    // the audio.
                    mProgressMover.sendEmptyMessage(0);
                    // Each start opens a fresh record stamped with the start time, so a resume
                    // after a pause counts as a new study span.
                    record = Util.initialize(String.valueOf(mCourse.id));
                    break;
                // paused
                case 5:
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_play);
                    ((TextView) findViewById(R.id.play_word)).setText("播放");
                    mProgressMover.removeMessages(0);
                    // Flag "0" marks a record cut short by a pause.
                    uploadRecord("0");
                    break;
                // completed
                case 7:
                    mPlayOrPauseIv.setImageResource(R.drawable.imooc_ic_play);
                    ((TextView) findViewById(R.id.play_word)).setText("播放");
                    mProgressMover.removeMessages(0);
                    // Flag "1" marks playback that reached the end.
                    uploadRecord("1");
                    break;
            }
        }
    };

    public static Intent buildIntent(Context context, Course course, String title, String titleId, int ownerId, int packId) {
        Intent intent = new Intent(context, PPTActivity.class);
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.imooc_activity_ppt);
        ButterKnife.bind(this);
        // Looked up by hand rather than bound. Its click uses mPresenter, which onCreate sets just
        // below, before any tap can arrive.
        mRefreshBtn = (ImageButton) findViewById(R.id.image_button_refresh);
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refreshPPTImages(mPackId, mCourse.id);
            }
        });

        mPresenter = new PPTPresenter(IMoocDBManager.getInstance());
        mPlayer = new Player();
        mPlayer.setOnStateChangeListener(mStateChangeListener);

        mCourse = getIntent().getParcelableExtra("course");
        mTitle = getIntent().getStringExtra("title");
        mTitleId = getIntent().getStringExtra("title_id");
        mOwnerId = getIntent().getIntExtra("owner_id", 0);
        mPackId = getIntent().getIntExtra("pack_id", -233);
        // A missing course, an empty title id or a pack id still at its default stops the screen
        // before any view is filled.
        if (mCourse == null) {
            throw new NullPointerException("course can not be null!");
        }
        if (TextUtils.isEmpty(mTitleId) || mPackId == -233) {
            throw new RuntimeException("titleId & packId must be set!");
        }
        // Both share addresses depend only on the title and pack ids, so they are built once here
        // for share().
        shareCourseTitleUrl = "http://class.courses.example/m.jsp?id=" + mTitleId;
        shareCourseTitleImageUrl = "http://static3.courses.example/resource/categoryIcon/" + mPackId + ".png";
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenter.attachView(this);
        mTitleTv.setText(mTitle);
        mChangeVideoBtn.setVisibility(mCourse.hasVideo() ? View.VISIBLE : View.GONE);
        mChangeTextBtn.setVisibility(mCourse.hasText() ? View.VISIBLE : View.GONE);
        findViewById(R.id.change_video_word).setVisibility(mChangeVideoBtn.getVisibility());
        findViewById(R.id.change_text_word).setVisibility(mChangeTextBtn.getVisibility());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. Without this check, the progress that
                // mProgressMover sets would seek the player on every tick.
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
        // Must finish before the slide request, because onPPTImagesLoaded reads mLocalDir to pick
        // the audio and image sources. The unpacking runs on the calling thread.
        mLocalDir = unpackDownload();
        // Playback starts once the slides are known.
        mPresenter.getPPTImages(mPackId, mCourse.id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        mPlayer.stopAndRelease();
        // Clearing every message keeps a pending tick from reaching mPlayer after stopAndRelease.
        mProgressMover.removeCallbacksAndMessages(null);
    }

    /**
     * Unpacks a finished download of the lesson into a folder beside it, once.
     */
    private File unpackDownload() {
        DLTaskInfo task = DLManager.getInstance().getDLTaskInfo(mCourse.getPPTDownloadTag(mPackId));
        // The task is found by the course's download tag for this pack. No task, a state other
        // than 5, or a missing file means the lesson streams.
        if (task == null || task.state != 5 || !task.isFileExist()) {
            return null;
        }
        // The folder is named after the course id inside the task's file path. If it exists from
        // an earlier visit, it is reused without unpacking again.
        File dir = new File(task.filePath, String.valueOf(mCourse.id));
        if (!dir.isDirectory()) {
            // Files go into a ".part" folder first, and only a complete unpack is renamed to the
            // real name. A folder left by a failed unpack is therefore never taken as ready.
            File tmp = new File(task.filePath, mCourse.id + ".part");
            tmp.mkdirs();
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(task.getDownloadFile()))) {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    // Each entry's path is cut to its last name, so every file lands flat in the
                    // folder, where audioUri and slideImage look for it by name.
                    try (OutputStream out = new FileOutputStream(new File(tmp, new File(entry.getName()).getName()))) {
                        int n;
                        // Copies the current entry in 8 KB chunks until the zip stream reports the
                        // entry's end.
                        while ((n = zip.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            } catch (IOException e) {
                Timber.e(e);
                return null;
            }
            // If the rename fails, the lesson streams rather than use the partial folder.
            if (!tmp.renameTo(dir)) {
                return null;
            }
        }
        return dir;
    }

    private String audioUri() {
        // The audio is titleId.mp3 in the unpacked folder, or the same file name under a remote
        // path built from the owner, pack and title ids.
        return mLocalDir != null ? new File(mLocalDir, mTitleId + ".mp3").getAbsolutePath()
                : "http://static.app.example/resource/" + mOwnerId + "/" + mPackId + "/" + mTitleId + "/" + mTitleId + ".mp3";
    }

    /**
     * Returns either a File or a String, and Glide accepts both as a load source.
     */
    private Object slideImage(MbText mbText) {
        return mLocalDir != null ? new File(mLocalDir, mbText.imageName)
                : "http://static3.courses.example/resource/" + mOwnerId + "/" + mPackId + "/" + mTitleId + "/" + mbText.imageName;
    }

    /**
     * The last slide whose time has come; the first before any.
     */
    private int findSlide(int progress) {
        // The scan stops at the first slide still in the future, so it relies on ascending times.
        // Example: with slide times 0, 5 and 12 s and progress 7000 ms, slides 0 and 1 qualify,
        // then 12000 > 7000 ends the loop, giving 1.
        int slide = 0;
        for (int i = 0; i < mMbTexts.size() && mMbTexts.get(i).seconds * 1000 <= progress; i++) {
            slide = i;
        }
        return slide;
    }

    private void showSlide(int slide) {
        // Skips reloading the slide already on screen, which matters because it is called every
        // 400 ms. Indexes past the list are ignored.
        if (slide != mCurrentSlide && slide < mMbTexts.size()) {
            mCurrentSlide = slide;
            Glide.with(this).load(slideImage(mMbTexts.get(slide)))
                    .placeholder(R.drawable.imooc_ppt_place_holder)
                    .error(R.drawable.imooc_ppt_place_holder)
                    .into(mPPTIv);
        }
    }

    private void seekToSlide(int slide) {
        // Previous from slide 0 or next from the last slide does nothing. The image itself changes
        // on the next progress tick, so while paused it stays as it is.
        if (slide >= 0 && slide < mMbTexts.size()) {
            mPlayer.seekTo(mMbTexts.get(slide).seconds * 1000);
        }
    }

    private void uploadRecord(String endFlag) {
        int uid = IyuUserManager.getInstance().getUserId();
        // The test number is always "0" here. The user id is read at upload time.
        record = Util.accomplish(record, mTitle, endFlag, "0", uid);
        mPresenter.uploadStudyRecord(record, Util.getMacAddress(this), ImoocManager.appId, ImoocManager.appName);
    }

    @OnClick(R.id.image_ppt)
    void clickPPT() {
        // Both bars follow the top bar's visibility, so they show or hide together.
        int visibility = mTopToolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mTopToolbar.setVisibility(visibility);
        mBottomToolbar.setVisibility(visibility);
    }

    @OnClick(R.id.image_button_back)
    void back() {
        finish();
    }

    @OnClick(R.id.image_button_change_video)
    void changeVideo() {
        // The other player gets the same launch extras, and this screen finishes, so back does not
        // return to it.
        startActivity(VideoNewActivity.buildIntent(this, mCourse, mTitle, mTitleId, mOwnerId, mPackId));
        finish();
    }

    @OnClick(R.id.image_button_change_text)
    void changeText() {
        startActivity(TextActivity.buildIntent(this, mCourse, mTitle, mTitleId, mOwnerId, mPackId));
        finish();
    }

    @OnClick(R.id.image_button_share)
    void share() {
        Util.showShare(this, mTitle, shareCourseTitleUrl, shareCourseTitleImageUrl, "小伙伴们来听一下我们的乐学微课吧～", shareCourseTitleUrl, shareCourseTitleUrl);
    }

    @OnClick(R.id.image_play_or_pause)
    void toggle() {
        mPlayer.toggle();
    }

    @OnClick(R.id.image_next)
    void toNext() {
        seekToSlide(mCurrentSlide + 1);
    }

    @OnClick(R.id.image_previous)
    void toPrevious() {
        seekToSlide(mCurrentSlide - 1);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStudyRecordUploaded(int credit) {
        // A zero credit changes nothing. A positive credit is shown and added to the local user's
        // credit.
        if (credit > 0) {
            showMessage(getString(R.string.imooc_upload_add_score, credit));
            IyuUserManager.getInstance().addUserCredit(credit);
        }
    }

    @Override
    public void setRefreshEnable(boolean value) {
        mRefreshBtn.setEnabled(value);
    }

    @Override
    public void onPPTImagesLoaded(List<MbText> mbTexts) {
        // Shows the first slide at once, then starts the audio from the source that mLocalDir
        // selects.
        mMbTexts = mbTexts;
        showSlide(0);
        mPlayer.startToPlay(audioUri());
    }

    @Override
    public void onPPTLoadFail() {
        Util.showFinishDialog(this, getString(R.string.imooc_course_file_error), getString(R.string.imooc_load_courseware_fail));
    }

    @Override
    public void onPPTRefreshedSucceed(List<MbText> mbTexts) {
        mMbTexts = mbTexts;
        // Keeps the current slide, or slide 0 if none was shown. Resetting mCurrentSlide to -1
        // forces showSlide to reload that slide from the new list.
        int slide = Math.max(mCurrentSlide, 0);
        mCurrentSlide = -1;
        showSlide(slide);
        Toast.makeText(this, R.string.imooc_refresh_courseware_succeed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPPTRefreshFailed() {
        Toast.makeText(this, R.string.imooc_refresh_courseware_fail, Toast.LENGTH_SHORT).show();
    }
}
