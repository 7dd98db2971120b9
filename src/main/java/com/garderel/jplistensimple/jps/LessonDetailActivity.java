/*
 * Shows one lesson in four swipeable tabs (text, words, evaluation, ranking) and plays its audio
 * in step with the sentence list. Sentences come from the local DAO and are fetched again from the
 * server when none are cached or the lesson's version is newer. Playback uses IJKPlayer with a
 * local mp3 if present, otherwise a stream, and a Handler polls it every 200 ms to move the seek
 * bar, time label and highlighted sentence. The poll loop, seek bar, previous/next buttons and
 * sentence taps all read and write the shared index mCurSentence. On back, listening progress is
 * saved on a 0–360 scale and uploaded; the menu exports PDF links or shares the lesson.
 */
package com.garderel.jplistensimple.jps;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.RotateDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.play.IJKPlayer;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity;
import com.garderel.jplistensimple.adapter.LessonDetailAdapter;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.LessonSenRes;
import com.garderel.jplistensimple.entity.PdfRes;
import com.garderel.jplistensimple.entity.StudyRecordResponse;
import com.garderel.jplistensimple.event.AnswerEvent;
import com.garderel.jplistensimple.jps.fragment.LessonAudioEvaluteFragment;
import com.garderel.jplistensimple.jps.fragment.LessonTextFragment;
import com.garderel.jplistensimple.jps.fragment.LessonWordFragment;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.evaluteRank.RankFragment;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CheckUtils;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.DeviceInfoUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ShareUtil;
import com.garderel.jplistensimple.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LessonDetailActivity extends BaseActivity implements LessonDetailAdapter.OnItemClickListener {

    /**
     * Intent extra holding the serialized LessonBean; onCreate needs it before anything else runs.
     */
    public static final String KEY_LESSON_BEAN = "lesson_bean";

    public static final String KEY_SEN_LIST = "sen_list";

    /**
     * Intent extra with the tab index to open first (0–3); any value above 0 hides the player
     * controls and defers creating the player.
     */
    public static final String KEY_OFFSET = "offset";

    private LessonBean mLesson;

    /**
     * Sentence rows for this lesson; mCurSentence indexes into it. getLessonSenList refills this
     * same object in place rather than replacing it.
     */
    private List<LessonDetailBean> mLessonSenList;

    /**
     * When true, onBackPressed posts an AnswerEvent on the default EventBus.
     */
    private boolean mHasAnswer = false;

    /**
     * Kept parallel to mTabList by index: the adapter returns fragments.get(position) and its page
     * count is mTabList.size().
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> mTabList=new ArrayList<>();

    private FragmentPagerAdapter adapter;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_current_time)
    TextView currentTime;
    @BindView(R.id.tv_duration)
    TextView duration;
    @BindView(R.id.tv_speed)
    TextView txtSpeed;
    @BindView(R.id.seekbar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.iv_playcontrol)
    ImageView playControl;
    @BindView(R.id.lastSentence)
    ImageView lastSentence;
    @BindView(R.id.nextSentence)
    ImageView nextSentence;
    @BindView(R.id.ll_play_control)
    LinearLayout ll_play_control;
    @BindView(R.id.iv_chage)
    ImageView iv_chage;

    /**
     * Set true by onPrepared and false by onError; gates the play button and ends the
     * loading-thumb animation loop.
     */
    private boolean isPrepared = false;

    private LessonTextFragment lessonTextFragment;

    private DeviceInfoUtil mDeviceInfo;
    private IJKPlayer mIJKPlayer;
    /**
     * Session start time, sent as BeginTime and hashed into the upload signature.
     */
    private String mBeginTime;

    private int mPosInit = 0;
    /**
     * Index of the highlighted sentence, in the range 0 to mLessonSenList.size() - 1 whenever the
     * list is non-empty.
     */
    private int mCurSentence;
    private Context mContext;

    private boolean isShowCh = true;

    /**
     * Rotating drawable used as the seek bar thumb while the audio is loading; rotatelevel is its
     * current level.
     */
    private RotateDrawable animationDrawable;
    private int rotatelevel = 0;
    private int offset = 0;
    private LessonSenDao mLessonSenDao;
    /**
     * Locally stored copy of the lesson, whose version is compared with the intent's lesson to
     * decide on a refetch.
     */
    private LessonBean mLessonLocal;
    private LessonTitleDao mLessonTitleDao;

    /**
     * 加载等待动画
     */
    private Runnable rshow = new Runnable() {
        @Override
        public void run() {
            // Runs until preparation finishes; each tick adds 1000 to the level, so the level
            // reaches 10000 after ten ticks, one second.
            if (!isPrepared) {
                rotatelevel = rotatelevel + 1000;
                animationDrawable.setLevel(rotatelevel);//通过设置level，形成动画
                // Reposts itself through the seek bar's message queue, which keeps the loop going
                // without a separate Handler.
                seekBar.postDelayed(rshow, 100);//每隔100毫秒重复执行
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_detail);
        ButterKnife.bind(this);

        mLesson = (LessonBean) getIntent().getSerializableExtra(KEY_LESSON_BEAN);
        // The offset extra is read as a Serializable and unboxed to int, so the caller must put an
        // Integer.
        offset = (int) getIntent().getSerializableExtra(KEY_OFFSET);

        mLessonTitleDao = new LessonTitleDao(this);
        mLessonLocal = mLessonTitleDao.getLesson(mLesson.getLessonid(), mLesson.getSource());

        mLessonSenDao = new LessonSenDao(this);
        mLessonSenList = mLessonSenDao.getSenList(mLesson.getLessonid());

        // Refetch when nothing is cached or the server version is ahead, e.g. intent version 3 and
        // local version 2; the cached rows stay on screen until the response replaces them.
        if (mLessonSenList.size() == 0 || mLesson.getVersion() > mLessonLocal.getVersion()) {
            getLessonSenList();
        }
        mContext = this;
        // Splits on a full-width or ASCII space and shows the first two pieces, so a lesson name
        // with no space in it leaves no second piece.
        String[] strings = mLesson.getLesson().split("　| ");
        mTitle.setText(strings[0] + " " + strings[1]);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setBackListener();
        mImgRight.setVisibility(View.GONE);

        // initView must run in onCreate: the sentence request is asynchronous and its Retrofit
        // callback arrives later on the main thread, by which time lessonTextFragment has been
        // set.
        initView();

        mDeviceInfo = new DeviceInfoUtil(this);
        mBeginTime = mDeviceInfo.getCurrentTime();
        setView();

        // Opening on a tab other than text skips the player; onPageSelected creates it when tab 0
        // is first shown.
        if (offset > 0) {
            ll_play_control.setVisibility(View.GONE);
        } else {
            initIJKPlayer();
        }
    }

    private void getLessonSenList() {
        // The lesson id is parsed to int and back to text, which drops leading zeros ("0012"
        // becomes "12") and throws NumberFormatException for a non-numeric id.
        Call<LessonSenRes> call = HttpRetrofitManager.getInstance().getRetrofitService().getLessonSen("http://lesson-api.example/japanese/japanese/getSentence", BiaoriUrlUtil.getSource(), "" + Integer.parseInt(mLesson.getLessonid()));

        call.enqueue(new Callback<LessonSenRes>() {
            @Override
            public void onResponse(Call<LessonSenRes> call, Response<LessonSenRes> response) {
                if (response.isSuccessful()) {
                    // Clearing and refilling the existing list keeps every holder of this
                    // reference in sync with the new rows.
                    mLessonSenList.clear();
                    mLessonSenList.addAll(response.body().getData());
                    // The stored version is raised only after a successful response, so a failed
                    // fetch is retried the next time the lesson opens.
                    if (mLesson.getVersion() > mLessonLocal.getVersion()) {
                        mLessonTitleDao.updateLessonVersion(mLesson.getLessonid(), mLesson.getVersion());
                    }
                    // Caches the fetched rows so later openings can skip the network.
                    mLessonSenDao.insert(mLessonSenList);
                    lessonTextFragment.notifyAdapter(mLessonSenList);
                }
            }

            @Override
            public void onFailure(Call<LessonSenRes> call, Throwable t) {
                ToastUtil.showToast(mContext, "原文加载失败，请检查网络后重试");
            }
        });
    }

    public void initView() {
        // The raw ArrayList cast passes the shared sentence list to the text fragment.
        lessonTextFragment=LessonTextFragment.newInstance((ArrayList) mLessonSenList);
        fragments.add(lessonTextFragment);
        fragments.add(LessonWordFragment.newInstance(mLesson.getLessonid()));
        fragments.add(LessonAudioEvaluteFragment.newInstance(mLesson.getLesson(), (ArrayList) mLessonSenList));
        fragments.add(RankFragment.newInstance(CommonUtils.getLessonId(mLesson.getLessonid())));
        // Tab titles mean text, words, evaluation and ranking; their order must match the
        // fragments list, since both are indexed by page position.
        mTabList.add("原文");
        tabLayout.addTab(tabLayout.newTab().setText("原文"));
        mTabList.add("单词");
        tabLayout.addTab(tabLayout.newTab().setText("单词"));
        mTabList.add("评测");
        tabLayout.addTab(tabLayout.newTab().setText("评测"));
        mTabList.add("排行");
        tabLayout.addTab(tabLayout.newTab().setText("排行"));

        adapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position){
                return mTabList.get(position);
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

                super.setPrimaryItem(container, position, object);
            }
        };

        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all four pages alive, so swiping between tabs never destroys a
        // fragment.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting the tab at offset also switches the pager; offset must be a valid tab index, 0
        // to 3.
        tabLayout.getTabAt(offset).select();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving the text tab pauses the audio and hides the controls, which belong only
                // to the text tab.
                if(position == 1 || position == 2 || position == 3){
                    pausePlayer();
                    ll_play_control.setVisibility(View.GONE);
                }
                if(position == 0){
                    // Creates the player lazily the first time the text tab appears, when the
                    // activity was opened on another tab.
                    if(mIJKPlayer==null){
                        initIJKPlayer();
                    }
                    ll_play_control.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Acts only while playing; removing message 0 stops the poll loop so the seek bar and
     * highlight freeze with the audio.
     */
    public void pausePlayer(){
        if(mIJKPlayer != null && mIJKPlayer.isPlaying()){
            playControl.setImageResource(R.mipmap.ic_play);
            mIJKPlayer.pause();
            videoHandler.removeMessages(0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Defaults to the stored progress; it is replaced only once the player has moved past
        // position 0.
        int progress = mLesson.getProgressListen();
        // Example: position 90000 ms in a 180000 ms track gives 90000 × 360 / 180000 = 180, which
        // is saved locally.
        if(mIJKPlayer != null && mIJKPlayer.getCurrentPosition() > 0) {
            // 进度按 0~360 记录
            progress = (int) (mIJKPlayer.getCurrentPosition() * 360f / mIJKPlayer.getDuration());
            mLessonTitleDao.updateLesson(mLesson.getLessonid(), progress);
        }
        // Uploads only when playback actually advanced, so opening and leaving without listening
        // sends nothing.
        if(mIJKPlayer != null && mIJKPlayer.getCurrentPosition() > 0){
            uploadStudyRecord(progress);
        }
        if(mHasAnswer){
            EventBus.getDefault().post(new AnswerEvent());
        }
    }

    public void setView(){
        playControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until onPrepared has run, because the player cannot start
                // before then.
                if(isPrepared){
                    if(!mIJKPlayer.isPlaying()){
                        playControl.setImageResource(R.mipmap.ic_pause);
                        mIJKPlayer.start();
                        // Starting playback must also restart the poll loop, since the Handler
                        // stops rescheduling itself whenever the player is not playing.
                        videoHandler.sendEmptyMessage(0);
                    }else{
                        pausePlayer();
                    }
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    /**
     * The seek bar's max is the duration in milliseconds, so progress is a millisecond position.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener=new SeekBar.OnSeekBarChangeListener(){

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(fromUser){
                mIJKPlayer.seekTo(progress);
                // Divides by 1000 because sentence times convert to whole seconds; e.g. progress
                // 13500 gives 13 s.
                mCurSentence = getmCurSentence(progress / 1000);
                lessonTextFragment.notifyItem(mCurSentence);
                videoHandler.sendEmptyMessage(0);
                // Dragging the bar always resumes playback, and the icon changes to pause to
                // match.
                if(!mIJKPlayer.isPlaying()){
                    mIJKPlayer.start();
                }
                playControl.setImageResource(R.mipmap.ic_pause);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the poll loop: while playing it updates the highlight, bar and clock,
            // then schedules itself again 200 ms later.
            switch (msg.what) {
                case 0:
                    if(mIJKPlayer.isPlaying()){
                        int time = mIJKPlayer.getCurrentPosition() / 1000;

                        // isNextSentence moves on by at most one sentence per tick, which keeps up
                        // because each tick is only 200 ms.
                        if (isNextSentence(time)) {
                            lessonTextFragment.notifyItemAndScroll(mCurSentence);

                        }

                        int progress = mIJKPlayer.getCurrentPosition();
                        seekBar.setProgress(progress);
                        currentTime.setText(showTime(time));
                        videoHandler.sendEmptyMessageDelayed(0, 200);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the first sentence whose end time in seconds is at or after time; with ends 5, 12
     * and 20 and time 13 it returns 2. Past every end it returns the last index, and 0 for an
     * empty list.
     */
    private  int getmCurSentence(int time){
        for (int i = 0 ; i<mLessonSenList.size();i++){
            if(time <= CommonUtils.transM2S(mLessonSenList.get(i).getEndTime())){
                return i;
            }
        }
        return mLessonSenList.size() > 0 ? mLessonSenList.size() - 1 : 0;
    }

    /**
     * Needs a prepared player, because getDuration gives the length in milliseconds only after
     * preparation.
     */
    private void initSeekbar() {
        seekBar.setMax(mIJKPlayer.getDuration());
        seekBar.setProgress(0);
    }

    public void initIJKPlayer(){
        mIJKPlayer = new IJKPlayer();

        // The rotating loading thumb stays on the seek bar until onPrepared swaps in the normal
        // oval thumb.
        animationDrawable = (RotateDrawable) getResources().getDrawable(R.drawable.roatate_loading);
        seekBar.setThumb(animationDrawable);
        seekBar.post(rshow);
        playControl.setImageResource(R.mipmap.ic_pause);

        // Local path is the files dir, then the source folder, then "Lesson" plus the id without
        // its first character; e.g. id "1005" gives Lesson005.mp3.
        String path = mContext.getFilesDir() + File.separator + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")) + File.separator + "Lesson" + mLesson.getLessonid().substring(1) + ".mp3";
        File file=new File(path);
        // A downloaded local copy is preferred; otherwise the same file name is streamed for the
        // current source.
        if(file.exists()){
            mIJKPlayer.initialize(path);
        }else {
            mIJKPlayer.initialize(mContext, Uri.parse("http://audio-cdn.example/jp/"+BiaoriUrlUtil.getSource()+"/Lesson"+mLesson.getLessonid().substring(1)+".mp3"));
        }

        // A stored speed of 0 means none was saved yet, so it defaults to 1.0 and is persisted.
        if (SPUtil.Instance().loadFloat("audio_speed") == 0){
            SPUtil.Instance().putFloat("audio_speed",1.0f);
        }
        mIJKPlayer.setPlaySpeed(SPUtil.Instance().loadFloat("audio_speed"));

        if (!isPrepared){
            mIJKPlayer.prepareAndPlay();
        }

        txtSpeed.setText(SPUtil.Instance().loadFloat("audio_speed")+"x");

        // onPrepared starts the poll loop, sizes the bar, starts audio, shows the length and sets
        // isPrepared, which ends the rshow loop.
        mIJKPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                videoHandler.sendEmptyMessage(0);
                initSeekbar();
                mIJKPlayer.start();
                duration.setText(getAudioAllTime());
                isPrepared = true;
                seekBar.setThumb(getResources().getDrawable(R.mipmap.ic_seekbar_oval));
            }
        });

        mIJKPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // Resetting isPrepared makes the play button ignore taps after an error; returning
                // false leaves the error unhandled for the player.
                isPrepared = false;
                return false;
            }
        });

        mIJKPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // On completion the track restarts from the beginning, the highlight returns to
                // the first sentence and polling resumes.
                seekBar.setProgress(0);
                mIJKPlayer.restart();
                mCurSentence = 0;
                lessonTextFragment.notifyItem(0);
                videoHandler.sendEmptyMessage(0);
            }
        });
    }

    @OnClick(R.id.tv_speed)
    void setSpeed(){
        // Speed control is VIP-only; other users get a toast urging them to open VIP.
        if(AccountManager.newInstance().isVip()){
            float speed=SPUtil.Instance().loadFloat("audio_speed");
            // Steps up by 0.2 and wraps: 1.8 becomes 2.0, and the next tap, at 2.0 or above, goes
            // to 0.6. The value persists for later sessions.
            if (speed >= 2){
                speed = 0.6f;
                SPUtil.Instance().putFloat("audio_speed",speed);
            }else {
                speed = CheckUtils.formatFloat1(speed+0.2f);
                SPUtil.Instance().putFloat("audio_speed",speed);
            }

            mIJKPlayer.setPlaySpeed(speed);

            txtSpeed.setText(speed+"x");
        }else {
            ToastUtil.showToast(mContext,"VIP用户才可享有调速功能，快到个人中心开通VIP啦！");
        }
    }

    @OnClick(R.id.iv_chage)
    void showCh() {
        // Toggles whether the text fragment shows translations, and flips the icon to match.
        isShowCh = !isShowCh;
        if (isShowCh) {
            iv_chage.setImageResource(R.mipmap.ic_jps);
        } else {
            iv_chage.setImageResource(R.mipmap.ic_ch);
        }

        lessonTextFragment.showCh(isShowCh);
    }

    @OnClick(R.id.lastSentence)
    void lastSentence(){
        // No-op on the first sentence; otherwise seeks to the previous sentence's start, converted
        // from seconds to milliseconds.
        if (mCurSentence > 0) {
            mCurSentence--;
            int timing = CommonUtils.transM2S(mLessonSenList.get(mCurSentence).getStartTime());
            lessonTextFragment.notifyItem(mCurSentence);
            mIJKPlayer.seekTo(timing * 1000);
        }
    }

    @OnClick(R.id.nextSentence)
    void nextSentence(){
        // No-op on the last sentence, which keeps mCurSentence within the list.
        if (mCurSentence < mLessonSenList.size() - 1) {
            mCurSentence++;
            int timing = CommonUtils.transM2S(mLessonSenList.get(mCurSentence).getStartTime());
            lessonTextFragment.notifyItem(mCurSentence);
            mIJKPlayer.seekTo(timing * 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * True only when playback has passed the current sentence's end and a later sentence exists;
     * on the last sentence it stays false.
     */
    private boolean isNextSentence(int timing) {
        boolean isNext = false;
        if (mLessonSenList.size() > 0) {
            if (timing > CommonUtils.transM2S(mLessonSenList.get(mCurSentence).getEndTime())) {
                if (mCurSentence < mLessonSenList.size() - 1) {
                    mCurSentence++;
                    isNext = true;
                }
            }
        }

        return isNext;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lesson, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_1:
                // Offers two PDF variants, passed to getPDF as 1 or 2.
                View view = getLayoutInflater().inflate(R.layout.pdf_export, null);
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择你要导出的PDF形式").setView(view).setCancelable(true).create();

                TextView one = view.findViewById(R.id.txtOne);
                TextView two = view.findViewById(R.id.txtTwo);

                one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPDF(1);
                        dialog.dismiss();
                    }
                });

                two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPDF(2);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.menu_2:
                // The share link carries the saved source and this lesson's id.
                String url = "https://lesson-api.example/jpbook/sentence/getSentence?source="
                        +SPUtil.Instance().loadInt1("1") + "&sourceid=" + mLesson.getLessonid();
                String imagePath = Environment.getExternalStorageDirectory()
                        + "/AIEnglish/biaori/ic_launcher.png";
                ShareUtil.share(mContext,imagePath,null,url,mLesson.getLessonch(),mLesson.getLesson(),"快来学习啦！");
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Handled items return false rather than true.
        return false;
    }

    private void getPDF(int i) {
        // A one-element array lets the button lambdas and the network callback share the path; the
        // dialog is shown only after the path is filled.
        final String[] pdfUrl = {""};

        String url;

        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("PDF链接生成成功！").setCancelable(true).create();

        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "下载", (dialogInterface, which) -> {
            // 下载
            dialog.dismiss();
            Uri uri = Uri.parse("http://lesson-api.example/management"+pdfUrl[0]);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        });

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "发送", (dialogInterface, which) -> {
            // 发送
            dialog.dismiss();

            String imagePath = Environment.getExternalStorageDirectory()
                    + "/AIEnglish/biaori/ic_launcher.png";
            ShareUtil.share(mContext,imagePath,null,"http://lesson-api.example/management"+pdfUrl[0],mLesson.getLessonch(),mLesson.getLesson(),"快来学习啦！");
        });

        // Variant 1 picks one export endpoint and any other value picks the other; both get the
        // same source and lesson-id query.
        if(i == 1) {
            url = "http://lesson-api.example/management/getJapanesePdfFile.jsp?";
        }else{
            url = "http://lesson-api.example/management/getJapanesePdfFileWithCn.jsp?";
        }
        url = url + "source=" + SPUtil.Instance().loadInt1("1") + "&sourceid=" + mLesson.getLessonid();
        Call<PdfRes> call = HttpRetrofitManager.getInstance().getRetrofitService().pdfGet(url);
        call.enqueue(new Callback<PdfRes>() {
            @Override
            public void onResponse(Call<PdfRes> call, Response<PdfRes> response) {
                // Success needs an HTTP success, a body and exists equal to "true"; anything else
                // shows the failure toast.
                if(response.isSuccessful() && response.body() != null && "true".equals(response.body().getExists())) {
                    ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    pdfUrl[0] = response.body().getPath();
                    // The full link is copied to the clipboard before the dialog appears, so it is
                    // available even if the dialog is dismissed.
                    clip.setPrimaryClip(ClipData.newPlainText(null, "http://lesson-api.example/management" + pdfUrl[0]));
                    dialog.setMessage("http://lesson-api.example/management" + pdfUrl[0] + "（链接已复制）");
                    dialog.show();
                }else {
                    ToastUtil.showToast(mContext,"链接生成失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<PdfRes> call, Throwable t) {
                ToastUtil.showToast(mContext,"链接生成失败，请稍后再试");
            }
        });
    }

    /**
     * Formats seconds as mm:ss with minutes wrapped at 60; e.g. 3725 s gives "02:05".
     */
    public String showTime(int time) {
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second);
    }


    /**
     * Formats the track length as minutes and seconds, each zero-padded, without wrapping minutes;
     * e.g. 185000 ms gives "03:05". Returns an empty string when there is no player.
     */
    public String getAudioAllTime(){
        StringBuffer time = new StringBuffer("");
        if(mIJKPlayer != null){
            int temp = mIJKPlayer.getDuration() / 1000;
            String m,s;
            if(temp / 60 < 10){
                m = "0" +String.valueOf(temp / 60) ;
            }else{
                m=String.valueOf(temp / 60);
            }

            if(temp % 60 <10){
                s = "0"+String.valueOf(temp % 60);
            }else{
                s=String.valueOf(temp % 60);
            }
            time.append(m).append(":").append(s);
        }
        return time.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player may not exist if the activity never showed the text tab.
        if(mIJKPlayer != null){
            mIJKPlayer.stopAndRelease();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // A sentence tap moves the highlight and seeks to that sentence's start in milliseconds.
        mCurSentence = pos;
        lessonTextFragment.notifyItem(mCurSentence);
        mIJKPlayer.seekTo(CommonUtils.transM2S(mLessonSenList.get(pos).getStartTime()) * 1000);
    }

    private void uploadStudyRecord(int progress) {
        try {
            StringBuilder url = new StringBuilder();
            url.append("http://study-records.example/ecollege/updateStudyRecordNew.jsp?");
            url.append("format=json");
            url.append("&uid=").append(AccountManager.newInstance().getUserId());
            url.append("&BeginTime=").append(URLEncoder.encode(mBeginTime, "UTF-8"));
            url.append("&EndTime=").append(URLEncoder.encode(mDeviceInfo.getCurrentTime(), "UTF-8"));
            // The lesson name is URL-encoded twice before going into the query.
            url.append("&Lesson=").append(URLEncoder.encode(URLEncoder.encode("biaori", "UTF-8"), "UTF-8"));
            url.append("&TestMode=").append("1");
            url.append("&TestWords=").append(progress);
            url.append("&LessonId=").append(CommonUtils.getLessonId(mLesson.getLessonid()));
            // EndFlg is 1 only when progress is exactly 360, that is, playback at the very end.
            url.append("&EndFlg=").append(progress == 360 ? 1 : 0);
            url.append("&platform=").append(URLEncoder.encode(mDeviceInfo.getLocalDeviceType(), "UTF-8"));
            url.append("&appName=").append("标准日本语");
            url.append("&appId=").append("YOUR_APP_ID");
            url.append("&DeviceId=").append(mDeviceInfo.getLocalMACAddress());
            // The signature is the MD5 of user id, begin time and today's date as yyyy-MM-dd,
            // concatenated.
            url.append("&sign=").append(MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + mBeginTime + getCurTime()));

            Call<StudyRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadStudyRecord(url.toString());

            call.enqueue(new Callback<StudyRecordResponse>() {
                @Override
                public void onResponse(Call<StudyRecordResponse> call, Response<StudyRecordResponse> response) {
                    // Result "1" means the record was accepted; the points toast appears only when
                    // more than 0 points were awarded.
                    if(response.isSuccessful() && "1".equals(response.body().getResult())){
                        if (Integer.parseInt(response.body().getJifen()) > 0) {
                            ToastUtil.showToast(mContext, "学习数据成功同步到云端 +" + response.body().getJifen() + "积分");
                        }
                    }else{
                        Log.e("error", "学习数据上传失败");
                    }
                }

                @Override
                public void onFailure(Call<StudyRecordResponse> call, Throwable t) {
                    Log.e("error", "学习数据上传失败");
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns only the date part, as yyyy-MM-dd, for the upload signature.
     */
    private static String getCurTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(System.currentTimeMillis());
    }
}
