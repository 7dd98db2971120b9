/*
 * Runs one listening exercise: it streams the current title's audio through IJKPlayer and shows
 * four pages (question, transcript, evaluation, ranking) in a ViewPager, along with controls to
 * play, seek, jump between sentences, change speed, loop and mark a favorite. The current title is
 * an index into the title list held by MyApplication. On each title change the activity replaces
 * the shared text, answer and explanation lists there and tells the fragments to refresh from
 * them. While audio plays, videoHandler polls every 300 ms to move the seekbar, the time label and
 * the highlighted sentence. Answers reported by QuestionFragment are kept per title and uploaded
 * in one batch in onDestroy. Study time is uploaded whenever the title changes and again on
 * destroy.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.RotateDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.play.IJKPlayer;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.ExamRecordResponse;
import com.garderel.jplistensimple.entity.StudyRecordResponse;
import com.garderel.jplistensimple.entity.TestRecordRequest;
import com.garderel.jplistensimple.entity.TestRequest;
import com.garderel.jplistensimple.event.AnswerEvent;
import com.garderel.jplistensimple.event.TongjiChangeEvent;
import com.garderel.jplistensimple.fragment.AudioEvaluteFragment;
import com.garderel.jplistensimple.fragment.ListenTextFragment;
import com.garderel.jplistensimple.fragment.QuestionFragment;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.evaluteRank.RankFragment;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.util.CheckUtils;
import com.garderel.jplistensimple.util.DeviceInfoUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 标准日本语一问一答界面
 */

public class TitleQuestionActivity extends BaseActivity implements QuestionFragment.OnFragmentInteractionListener {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so none of them may be touched before
     * that call.
     */
    @BindView(R.id.tv_current_time)
    TextView currentTime;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.tv_duration)
    TextView duration;
    @BindView(R.id.backward)
    ImageView backward;  //上一题
    @BindView(R.id.forward)
    ImageView forward;  //下一题
    /**
     * These two buttons move playback to the start of the previous or next sentence in the current
     * text list.
     */
    @BindView(R.id.lastSentence)
    ImageView lastSentence;
    @BindView(R.id.nextSentence)
    ImageView nextSentence;
    @BindView(R.id.iv_playcontrol)
    ImageView playControl;   //播放暂停
    @BindView(R.id.tv_speed)
    TextView txtSpeed;  //设置播放倍速
    @BindView(R.id.tv_loop)
    TextView tv_loop;   //循环播放
    /**
     * The player control bar, hidden on the evaluation and ranking pages and shown on the question
     * and transcript pages.
     */
    @BindView(R.id.ll_play_control)
    LinearLayout ll_play_control;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The favorite toggle in the title bar, whose checked state mirrors isFavorite of the title at
     * mPos.
     */
    @BindView(R.id.iv_right)
    CheckBox collect;

    /**
     * These fragment references are kept so each title change can call notifyAdapter on them after
     * the shared lists have been replaced.
     */
    private ListenTextFragment listenTextFragment;
    private QuestionFragment questionFragment;
    private AudioEvaluteFragment evaluteFragment;

    private Context mContext;
    private IJKPlayer mIJKPlayer;
    /**
     * Keyed by title position, so answering the same title again overwrites its record and only
     * the latest answer per title is uploaded.
     */
    private Map<Integer, TestRequest> testRecordMap;   //存储做题记录的map
    /**
     * Index into the application's title list of the title on screen; backward and forward change
     * it, and answers, study uploads and list reloads all read it.
     */
    private int mPositionTitle;
    /**
     * Last seekbar position dragged by the user, in milliseconds, because the seekbar max is the
     * player duration; it is applied when the touch ends.
     */
    private int mProgress;  //拖动到的播放进度
    public static final String KEY_POSITION_TITLE = "position_title";

    public static final String KEY_POSITION_TYPE = "position_type";

    private DeviceInfoUtil mDeviceInfo;
    /**
     * Start of the current study interval; uploadStudyTime resets it after each upload so
     * consecutive intervals do not overlap.
     */
    private String mBeginTime;
    /**
     * Used here only for favorites; listen progress is written through mTitleInfoDao.
     */
    private TitleInfoDao mTitleDao;
    private TextDao mTextDao;
    private TitleInfoDao mTitleInfoDao;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;
    /**
     * Set when the question fragment reports an answer, cleared on every title change; forward
     * refuses to advance while it is false, and back posts an AnswerEvent only when it is true.
     */
    private boolean mHasAnswer = false;
    /**
     * Follows mPositionTitle after onChangeTitle and selects the title whose name and favorite
     * state are shown.
     */
    private int mPos;
    private FragmentPagerAdapter adapter;
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> mTabList=new ArrayList<>();
    private Fragment mCurrentFragment;

    /**
     * True from onPrepared until the next reset or error; play clicks are ignored and the loading
     * spinner keeps turning while it is false.
     */
    private boolean isPrepared = false;

    /**
     * Sent as the position extra when the last title's forward press opens ShowAnswerActivity.
     */
    private int mPosInit = 0;
    private boolean isLoop = false;
    /**
     * Index of the highlighted sentence in the text list, moved by the sentence buttons and by
     * videoHandler when playback reaches a sentence start.
     */
    private int mCurSentence;  //当前播放的句子

    /**
     * Rotating seekbar thumb shown while loading; rshow adds 1000 to rotatelevel on every 100 ms
     * tick to turn it.
     */
    private RotateDrawable animationDrawable;
    private int rotatelevel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_question);
        ButterKnife.bind(this);
        // mPositionTitle and mPos come from the same extra and default to 0, so both start on the
        // same title.
        mPositionTitle = getIntent().getIntExtra(KEY_POSITION_TITLE,0);
        mTitleDao = new TitleInfoDao(this);
        mContext = this;
        testRecordMap = new HashMap<>();
        mPos = getIntent().getIntExtra(KEY_POSITION_TITLE, 0);
        // Any exception in this block is caught and ignored, leaving the title text unset; the
        // favorite lookup below is not guarded, so mPos must be a valid index into the title list.
        try {
            mTitle.setText(MyApplication.getInstance().getTitleInfoList().get(mPos).getTitleName());
            setBackListener();
        } catch (Exception e) {
        }
        collect.setVisibility(View.VISIBLE);
        collect.setButtonDrawable(R.drawable.selector_title_collect);
        collect.setText("收藏");
        collect.setChecked(MyApplication.getInstance().getTitleInfoList().get(mPos).isFavorite());

        mTextDao = new TextDao(mContext);
        mTitleInfoDao = new TitleInfoDao(mContext);
        mAnswerDao = new AnswerDao(mContext);
        mExplainDao = new ExplainDao(mContext);

        // Pages are built first, the player must exist before initIJKPlayer and setView (both use
        // it), and mDeviceInfo must exist before mBeginTime opens the first study interval.
        initView();
        mIJKPlayer = new IJKPlayer();
        mDeviceInfo = new DeviceInfoUtil(this);
        mBeginTime = mDeviceInfo.getCurrentTime();
        initIJKPlayer();
        setView();
    }

    /**
     * Builds the four pages in a fixed order; onPageSelected relies on indices 0 and 1 being the
     * question and transcript and 2 and 3 being evaluation and ranking.
     */
    public void initView(){
        listenTextFragment = ListenTextFragment.newInstance();
        questionFragment = QuestionFragment.newInstance();
        evaluteFragment = new AudioEvaluteFragment();
        fragments.add(questionFragment);
        fragments.add(listenTextFragment);
        fragments.add(evaluteFragment);
        fragments.add(new RankFragment());

        // mTabList supplies the adapter's page count and titles, so it must stay the same length
        // as fragments or getItem will fail.
        String wenti="问题";
        mTabList.add(wenti);
        tabLayout.addTab(tabLayout.newTab().setText(wenti));
        String yuanwen="原文";
        mTabList.add(yuanwen);
        tabLayout.addTab(tabLayout.newTab().setText(yuanwen));
        String pingce="评测";
        mTabList.add(pingce);
        tabLayout.addTab(tabLayout.newTab().setText(pingce));
        String paihang="排行";
        mTabList.add(paihang);
        tabLayout.addTab(tabLayout.newTab().setText(paihang));

        // The adapter returns the prebuilt fragment instances instead of creating new ones, so the
        // fields above always point at the pages on screen.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
            public CharSequence getPageTitle(int position) {
                return mTabList.get(position);
            }

            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Records whichever page the pager currently treats as primary.
                mCurrentFragment = (Fragment) object;
                super.setPrimaryItem(container, position, object);
            }
        };
        viewPager.setAdapter(adapter);
        // With four pages the limit is 3, so every page stays alive whatever the selection, and
        // notifyAdapter calls always reach live fragments.
        viewPager.setOffscreenPageLimit(fragments.size()-1);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching to evaluation or ranking pauses the audio and hides the control bar;
                // switching back to question or transcript shows the bar again without resuming
                // playback.
                if (position == 2 || position == 3){   //评测和排行界面
                    pausePlayer();
                    ll_play_control.setVisibility(View.GONE);
                }
                if (position == 0 || position == 1){
                    ll_play_control.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Does nothing unless audio is playing; removing message 0 ends the videoHandler progress
     * loop, which setView's play click or a seek later restarts.
     */
    public void pausePlayer(){
        if (mIJKPlayer!=null && mIJKPlayer.isPlaying()){
            playControl.setImageResource(R.drawable.new_play);
            mIJKPlayer.pause();
            videoHandler.removeMessages(0);
        }
    }

    /**
     * Brings mPos in line with mPositionTitle, then refreshes the title text and favorite
     * checkbox; any exception here is caught and ignored.
     */
    private void onChangeTitle() {
        try {
            mPos = mPositionTitle;
            mTitle.setText(MyApplication.getInstance().getTitleInfoList().get(mPos).getTitleName());
            collect.setChecked(MyApplication.getInstance().getTitleInfoList().get(mPos).isFavorite());
        } catch (Exception e) {
        }
    }

    /**
     * QuestionFragment calls this when an answer is chosen; it unlocks forward and stores a test
     * record for the current title.
     */
    @Override
    public void onPostAnswerEvent(String userAnswers, String rightAnswers) {
        mHasAnswer = true;
        analysisUserAnswer(rightAnswers, userAnswers);
    }

    @Override
    public void onBackPressed() {
        // The AnswerEvent is posted after the activity starts finishing, and only if this title
        // was answered.
        super.onBackPressed();
        if (mHasAnswer) { //如果已经选择选项了
            EventBus.getDefault().post(new AnswerEvent());
        }
    }

    @OnClick(R.id.iv_right)
    void collect() {
        // The DAO receives the favorite state before the flip, and the in-memory flag is inverted
        // afterwards, so these two lines must keep this order.
        mTitleDao.collect(MyApplication.getInstance().getTitleInfoList().get(mPos).getTitleNum(), MyApplication.getInstance().getTitleInfoList().get(mPos).isFavorite());
        MyApplication.getInstance().getTitleInfoList().get(mPos).setFavorite(!MyApplication.getInstance().getTitleInfoList().get(mPos).isFavorite());
    }

    public void setView(){

        // Clicks do nothing until the player is prepared; starting playback sends message 0 to
        // restart the 300 ms progress loop.
        playControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPrepared) {
                    if (!mIJKPlayer.isPlaying()) {   //未在播放
                        playControl.setImageResource(R.drawable.new_pause);
                        mIJKPlayer.start();
                        videoHandler.sendEmptyMessage(0); //通过Handler持续更新播放进度
                    } else {
                        pausePlayer();
                    }
                }
            }
        });

        //拖动进度条监听事件
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    /**
     * 初始化播放进度条
     */
    private void initSeekbar() {
        // Progress and max are both in milliseconds, matching getCurrentPosition in videoHandler.
        seekBar.setMax(mIJKPlayer.getDuration());//初始化完成播放器之后，才可以获取音频源的总时长，如果没有则为0
        seekBar.setProgress(0);
    }

    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags update mProgress; the handler's own setProgress calls arrive with
            // fromUser false and so cannot overwrite it.
            if (fromUser) {
                mProgress = progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release the player seeks to the dragged position, the progress loop resumes after
            // 300 ms, and paused audio starts again, so the icon always shows pause.
            mIJKPlayer.seekTo(mProgress);
            videoHandler.sendEmptyMessageDelayed(0, 300);  //延迟300毫秒后更新进度
            if (!mIJKPlayer.isPlaying()) {
                mIJKPlayer.start();
            }
            playControl.setImageResource(R.drawable.new_pause);
        }
    };

    /**
     * Runs from onCreate and again after each title change once the player is reset and the shared
     * text list has been replaced.
     */
    public void initIJKPlayer() {

        // Until onPrepared fires, the thumb is a spinning drawable animated by rshow, and the icon
        // already shows pause because playback starts by itself.
        animationDrawable = (RotateDrawable) getResources().getDrawable(R.drawable.roatate_loading);
        seekBar.setThumb(animationDrawable);
        seekBar.post(rshow);
        playControl.setImageResource(R.drawable.new_pause);

        // The URL uses the first and third underscore-separated parts of the first sentence's
        // sound field, so a value such as "x_y_z.mp3" gives "x" and "z.mp3"; fewer than three
        // parts makes arr[2] throw.
        String soundPath = MyApplication.getInstance().getTextList().get(0).getSound();
        String[] arr = soundPath.split("_");
        String url = "http://static.audio-host.example/sounds/" + "6" + "/" + arr[0] + "/" + arr[2];
        mIJKPlayer.initialize(mContext, Uri.parse(url));
        // When the stored speed reads as 0.0 it is saved as 1.0, so the player and label never get
        // a zero speed.
        if (SPUtil.Instance().loadFloat("audio_speed")==0.0f)
            SPUtil.Instance().putFloat("audio_speed", 1.0f);
        mIJKPlayer.setPlaySpeed(SPUtil.Instance().loadFloat("audio_speed"));
        if (!isPrepared){
            mIJKPlayer.prepareAndPlay();
        }

        txtSpeed.setText(SPUtil.Instance().loadFloat("audio_speed") + "x");

        // Once the source is ready, this starts the progress loop, sizes the seekbar to the
        // duration, shows the total time, and sets isPrepared, which ends rshow and lets the plain
        // thumb replace the spinner.
        mIJKPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                videoHandler.sendEmptyMessage(0);
                initSeekbar();
                duration.setText(getAudioAllTime());
                isPrepared = true;
                seekBar.setThumb(getResources().getDrawable(R.drawable.thumb_yuan));
            }
        });

        // An error clears isPrepared so play clicks are ignored; returning false leaves the error
        // unhandled by this listener.
        mIJKPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                isPrepared = false;
                return false;
            }
        });

        mIJKPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Looping restarts the audio and clears any pending message 0 before sending a
                // fresh one, so only one progress loop runs.
                if (isLoop){  //循环播放
                    mIJKPlayer.restart();
                    videoHandler.removeMessages(0);
                    videoHandler.sendEmptyMessage(0);
                }else {  //播放完毕
                    // Without looping, the icon goes back to play, the seekbar is pinned to its
                    // end and the progress loop stops.
                    playControl.setImageResource(R.drawable.new_play);
                    seekBar.setProgress(mIJKPlayer.getDuration());
                    videoHandler.removeMessages(0);
                }
            }
        });

    }

    /**
     * The order matters: study time is uploaded before the index changes because uploadStudyTime
     * reads mPositionTitle, and the shared lists are replaced before initIJKPlayer because it
     * reads the first entry of the new text list.
     */
    @OnClick(R.id.backward)
    void backward(){
        if (mPositionTitle >(0)) {
            uploadStudyTime();
            mPositionTitle--;
            mCurSentence = 0;
            isPrepared = false;
            mHasAnswer = false;
            mIJKPlayer.reset();
            int titleNum = MyApplication.getInstance().getTitleInfoList().get(mPositionTitle).getTitleNum();
            MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(titleNum));
            MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(titleNum));
            MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(titleNum));
            initIJKPlayer();
            listenTextFragment.notifyAdapter();
            questionFragment.notifyAdapter();
            evaluteFragment.notifyAdapter();
            onChangeTitle();

        } else {
            ToastUtil.showToast(mContext, "已经是第一题了");
        }
    }

    /**
     * Moving on requires an answer; on the last title it stops playback and opens
     * ShowAnswerActivity instead of changing title.
     */
    @OnClick(R.id.forward)
    void forward(){
        if (!mHasAnswer) {
            ToastUtil.showToast(mContext, "请做题");
        } else if (mPositionTitle < (MyApplication.getInstance().getTitleInfoList().size() - 1)) {
            uploadStudyTime();
            mPositionTitle++;
            mCurSentence = 0;
            isPrepared = false;
            mHasAnswer = false;
            mIJKPlayer.reset();
            int titleNum = MyApplication.getInstance().getTitleInfoList().get(mPositionTitle).getTitleNum();
            MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(titleNum));
            MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(titleNum));
            MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(titleNum));
            initIJKPlayer();
            listenTextFragment.notifyAdapter();
            questionFragment.notifyAdapter();
            evaluteFragment.notifyAdapter();
            onChangeTitle();

        } else {
            mIJKPlayer.stopPlay();
            playControl.setImageResource(R.drawable.new_play);
            Intent intent = new Intent(mContext, ShowAnswerActivity.class);
            intent.putExtra("position", mPosInit);
            startActivity(intent);
        }
    }

    /**
     * Sentence timings are whole seconds while the player seeks in milliseconds, so a timing of 12
     * seeks to 12000; at the first sentence nothing happens.
     */
    @OnClick(R.id.lastSentence)
    void lastSentence(){
        if (mCurSentence > 0) {
            int timing = MyApplication.getInstance().getTextList().get(--mCurSentence).getTiming();
            listenTextFragment.notifyItem(mCurSentence);
            mIJKPlayer.seekTo(timing * 1000);
        }
    }

    /**
     * The bound of size minus one keeps the pre-increment inside the list; on the last sentence
     * nothing happens.
     */
    @OnClick(R.id.nextSentence)
    void nextSentence(){

        if (mCurSentence < (MyApplication.getInstance().getTextList().size() - 1)) {
            int timing = MyApplication.getInstance().getTextList().get(++mCurSentence).getTiming();
            listenTextFragment.notifyItem(mCurSentence);
            mIJKPlayer.seekTo(timing * 1000);
        }
    }

    /**
     * Only for VIP accounts: each press adds 0.2 through CheckUtils.formatFloat1, and once the
     * stored speed is 2.0 or more the next press wraps to 0.6, so from 1.0 it goes 1.2, 1.4 and so
     * on up to 2.0, then 0.6.
     */
    @OnClick(R.id.tv_speed)
    void setSpeed(){
        if (AccountManager.newInstance().isVip()) {
            float tempSpeed = SPUtil.Instance().loadFloat("audio_speed");
            if (tempSpeed >= 2.0) {
                tempSpeed = 0.6f;
                SPUtil.Instance().putFloat("audio_speed", tempSpeed);
            } else {
                tempSpeed = CheckUtils.formatFloat1(tempSpeed + 0.2f);
                SPUtil.Instance().putFloat("audio_speed", tempSpeed);
            }
            mIJKPlayer.setPlaySpeed(tempSpeed);
            txtSpeed.setText(tempSpeed + "x");
        } else {
            ToastUtil.showToast(mContext, "VIP用户才可享有调速功能，快到个人中心开通VIP啦！");
        }
    }

    /**
     * Toggles the flag that onCompletion reads; the label turns white when looping is on and
     * hint-coloured when it is off.
     */
    @OnClick(R.id.tv_loop)
    void loop(){
        isLoop = !isLoop;
        if (isLoop){
            tv_loop.setTextColor(getResources().getColor(R.color.white));
        }else {
            tv_loop.setTextColor(getResources().getColor(R.color.text_hint));
        }
    }

    /**
     * 是否开始播放下一句音频，若开始,返回true及该句索引,反之,返回false及存在0的索引
     */
    private List isNextSentence(int timing) {
        // Returns a raw two-element list of a Boolean and an index, matching only exact second
        // equality with the first sentence that has it; with timings 0, 5 and 12, a position of 12
        // gives [true, 2] and 13 gives [false, 0].
        List list = new ArrayList();
        for (int i = 0; i < MyApplication.getInstance().getTextList().size(); i++) {
            if (timing == MyApplication.getInstance().getTextList().get(i).getTiming()) {
                list.add(true);
                list.add(i);
                return list;
            }
        }
        list.add(false);
        list.add(0);
        return list;
    }

    /**
     * Converts whole seconds to mm:ss with minutes taken modulo 60, so 3725 seconds shows as
     * "02:05" and no hour is printed.
     */
    public String showTime(int time) {
        time /= 1;
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Converts the millisecond duration to whole seconds and pads each part to two digits without
     * wrapping minutes, so 125400 ms gives "02:05"; with no player it returns an empty string.
     */
    public String getAudioAllTime() {
        StringBuffer audioAllTime = new StringBuffer("");

        if (mIJKPlayer != null) {
            int alltime = mIJKPlayer.getDuration() / 1000;
            String str_minute = "";
            String str_second = "";

            if (alltime / 60 < 10) {
                str_minute = "0" + String.valueOf(alltime / 60);
            } else {
                str_minute = String.valueOf(alltime / 60);
            }

            if (alltime % 60 < 10) {
                str_second = "0" + String.valueOf(alltime % 60);
            } else {
                str_second = String.valueOf(alltime % 60);
            }

            audioAllTime.append(str_minute).append(":").append(str_second);
        }

        return audioAllTime.toString();
    }

    /**
     * Created without an explicit Looper, so it uses the creating (main) thread's looper; message
     * 0 reposts itself every 300 ms only while audio plays, so pausing or completion ends the
     * loop.
     */
    Handler videoHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mIJKPlayer.isPlaying()) {
                        int currentPosition = mIJKPlayer.getCurrentPosition() / 1000;
                        // The highlight moves only when the current second equals a sentence start
                        // exactly; between starts mCurSentence keeps its last value.
                        if (isNextSentence(currentPosition).get(0).equals(true)) {
                            mCurSentence = (int) isNextSentence(currentPosition).get(1);
                            listenTextFragment.notifyItemAndScroll(mCurSentence);
                        }
                        // The seekbar takes milliseconds while the label shows the position
                        // truncated to seconds.
                        seekBar.setProgress(mIJKPlayer.getCurrentPosition());
                        String showTime = showTime(currentPosition);
                        currentTime.setText(showTime);
                        videoHandler.sendEmptyMessageDelayed(0, 300);
                    }
                    break;
            }
        };
    };

    /**
     * Study time is uploaded before stopAndRelease because it reads the player position; pending
     * handler messages and spinner callbacks are then removed so neither runs after the player is
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadStudyTime();
        uploadTestRecord();
        EventBus.getDefault().post(new TongjiChangeEvent());
        videoHandler.removeCallbacksAndMessages(null);
        seekBar.removeCallbacks(rshow);
        mIJKPlayer.stopAndRelease();
    }

    /**
     * Reposts itself every 100 ms while not prepared, raising the drawable level by 1000 each time
     * to turn the thumb; once isPrepared is true it stops reposting.
     */
    private Runnable rshow = new Runnable() {
        @Override
        public void run() {
            if (!isPrepared) {
                rotatelevel = rotatelevel + 1000;
                animationDrawable.setLevel(rotatelevel);
                seekBar.postDelayed(rshow, 100);
            }
        }
    };

    /**
     * An answer counts as correct only when the two strings are equal, which sets AnswerResut to
     * 1; the record also carries the current study interval's start time and the title number.
     */
    private void analysisUserAnswer(String rightAnswer, String userAnswer) {
        TestRequest testRecord = new TestRequest();
        testRecord.UserAnswer = userAnswer;
        testRecord.RightAnswer = rightAnswer;
        testRecord.BeginTime = mBeginTime;
        testRecord.TestTime = mDeviceInfo.getCurrentTime();
        testRecord.AppName = "标准日本语";
        testRecord.LessonId = MyApplication.getInstance().getTitleInfoList().get(mPositionTitle).getTitleNum();
        testRecord.uid = AccountManager.newInstance().getUserId();
        if (userAnswer.equals(rightAnswer)) { // 回答正确
            testRecord.AnswerResut = 1;
        } else {
            testRecord.AnswerResut = 0;
        }

        // Both branches put the record at the current position, replacing any earlier one.
        if (testRecordMap.containsKey(mPositionTitle)) {
            testRecordMap.put(mPositionTitle, testRecord);
        } else {
            testRecordMap.put(mPositionTitle, testRecord);
        }
    }

    /**
     * Sends all stored records in one request only when at least one exists; the sign is the MD5
     * of the user id, a fixed salt and the current date.
     */
    private void uploadTestRecord() {
        if (testRecordMap.size() != 0) {
            TestRecordRequest recordRequest = new TestRecordRequest();
            recordRequest.datalist = new ArrayList<>(testRecordMap.values());
            recordRequest.uid = "" + AccountManager.newInstance().getUserId();
            recordRequest.format = "json";
            recordRequest.appId = "YOUR_APP_ID";
            recordRequest.TestMode = "1";
            recordRequest.DeviceId = mDeviceInfo.getLocalMACAddress();
            recordRequest.appName = "biaori";
            recordRequest.sign = MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + "YOUR_SIGN_SALT" + mDeviceInfo.getCurDate());
            Call<ExamRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadExceriseData("http://college.study-host.example/ecollege/updateTestRecordInput.jsp?", recordRequest);
            call.enqueue(new retrofit2.Callback<ExamRecordResponse>() {
                @Override
                public void onResponse(Call<ExamRecordResponse> call, Response<ExamRecordResponse> response) {
                    // Records are cleared on any response, even one with a null body; on failure
                    // they stay in the map.
                    testRecordMap.clear();
                    if (response.body() == null) {
                        return;
                    }
                    // Zero points gives a plain sync message; otherwise the message includes the
                    // points earned.
                    if (response.body().jiFen == 0) {
                        ToastUtil.showToast(mContext, "您的答案已经同步到云端。");
                    } else {
                        ToastUtil.showToast(mContext, "您的答案已经同步到云端 +" + response.body().jiFen + "积分");
                    }
                }

                @Override
                public void onFailure(Call<ExamRecordResponse> call, Throwable t) {
                    //上传数据失败
                }
            });
        }
    }

    private void uploadStudyRecord(int titleNum, String progress) {
        // 回调异步返回时题目可能已切换，记下上传时的题目位置
        final int position = mPositionTitle;
        try {
            // The Lesson value is URL-encoded twice, while TestWords and DeviceId are added
            // unencoded; the sign is the MD5 of the user id, the interval start and the current
            // time.
            String url = "http://college.study-host.example/ecollege/updateStudyRecordNew.jsp?" +
                    "format=json&uid=" + AccountManager.newInstance().getUserId() +
                    "&BeginTime=" + URLEncoder.encode(mBeginTime, "UTF-8") +
                    "&EndTime=" + URLEncoder.encode(mDeviceInfo.getCurrentTime(), "UTF-8") +
                    "&Lesson=" + URLEncoder.encode(URLEncoder.encode("biaori", "UTF-8"), "UTF-8") +
                    "&TestMode=1&" + "TestWords=" + progress +
                    "&platform=" + URLEncoder.encode(mDeviceInfo.getLocalDeviceType(), "UTF-8") +
                    "&appName=标准日本语&appId=YOUR_APP_ID" + "&DeviceId=" + mDeviceInfo.getLocalMACAddress() +
                    "&LessonId=" + titleNum + "&sign=" +
                    MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + mBeginTime + mDeviceInfo.getCurrentTime());
            Call<StudyRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadStudyRecord(url);
            call.enqueue(new retrofit2.Callback<StudyRecordResponse>() {
                @Override
                public void onResponse(Call<StudyRecordResponse> call, Response<StudyRecordResponse> response) {
                    // Progress is written to the in-memory title at the position captured above,
                    // whether the upload succeeds or fails.
                    MyApplication.getInstance().getTitleInfoList().get(position).setProgressListen(Integer.parseInt(progress));
                    // The points toast appears only when the result is "1" and the reported points
                    // are above zero.
                    if (response.body() != null && "1".equals(response.body().getResult())) {
                        if (Integer.parseInt(response.body().getJifen()) > 0) {
                            ToastUtil.showToast(mContext, "学习数据成功同步到云端 +" + response.body().getJifen() + "积分");
                        }
                    } else {
                        Log.e("error", "学习数据上传失败");
                    }
                }

                @Override
                public void onFailure(Call<StudyRecordResponse> call, Throwable t) {
                    Log.e("error", "学习数据上传失败");
                    MyApplication.getInstance().getTitleInfoList().get(position).setProgressListen(Integer.parseInt(progress));
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Listen progress is scaled to 0 to 360 by played fraction, so 30000 ms of 120000 gives 90;
     * the database write and the upload happen only when the position is above zero, but
     * mBeginTime is reset in every case.
     */
    private void uploadStudyTime() {
        int titleNum = MyApplication.getInstance().getTitleInfoList().get(mPositionTitle).getTitleNum();
        int progress = MyApplication.getInstance().getTitleInfoList().get(mPositionTitle).getProgressListen();
        //更新数据库
        if (mIJKPlayer != null && mIJKPlayer.getCurrentPosition() > 0) {
            progress = (int) (360.0f * mIJKPlayer.getCurrentPosition() / mIJKPlayer.getDuration());
            mTitleInfoDao.updatenListenProgress(String.valueOf(titleNum), progress);
        }
        //上传学习时间
        if (mIJKPlayer != null && mIJKPlayer.getCurrentPosition() > 0) {
            uploadStudyRecord(titleNum, String.valueOf(progress));
        }
        mBeginTime = mDeviceInfo.getCurrentTime();
    }

}
