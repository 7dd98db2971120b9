/*
 * Shows a word, or one of its two example sentences, from a Word passed in the intent. It plays
 * the reference audio, records the learner reading it, and sends the recording for scoring. The
 * intent's type extra picks which text and which audio URL are used. After a scored reply, the
 * Word gets the score and the per-word result JSON, and setData redraws from it. One Player is
 * shared by reference and own playback, so each stop helper resets it for both. Recording is a
 * two-tap toggle on isRecord: the first tap, once permissions are granted, starts capture into one
 * fixed file, and the second stops it and uploads.
 */
package com.garderel.jplistensimple.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldenix.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.ResultParse;
import com.garderel.jplistensimple.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotation ties this class to WordSentenceActivityPermissionsDispatcher, which calls
 * requestEvaluate, requestEvaluateDenied or showInfo after checking permissions.
 */
@RuntimePermissions
public class WordSentenceActivity extends BaseActivity {
    private Context mContext;

    @BindView(R.id.txt_sentence)
    TextView txt_sentence;

    @BindView(R.id.txt_sentence_ch)
    TextView txt_sentence_ch;

    @BindView(R.id.img_original)
    ImageView img_original;

    @BindView(R.id.img_own)
    ImageView img_own;

    @BindView(R.id.ll_record)
    LinearLayout ll_record;

    @BindView(R.id.iv_wave_1)
    ImageView iv1;

    @BindView(R.id.iv_wave_2)
    ImageView iv2;

    @BindView(R.id.img_loading)
    ImageView img_loading;

    //评测等待的进度
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;

    //评测分数
    @BindView(R.id.rl_score)
    RelativeLayout rl_score;

    @BindView(R.id.img_low_score)
    ImageView img_low_score;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.ll_score)
    LinearLayout ll_score;

    @BindView(R.id.txt_score)
    TextView txt_score;

    @BindView(R.id.txt_encourage)
    TextView txt_encourage;

    @BindView(R.id.ll_own)
    LinearLayout ll_own;

    @BindView(R.id.txt_sentence_pron)
    TextView txt_sentence_pron;

    private AnimationDrawable img_ownDrawable;
    private AnimationDrawable img_originalDrawable;

    private AnimationSet set1;
    private AnimationSet set2;
    private RotateAnimation rotateAnimator;

    private ObjectAnimator animator;


    public static String SENTENCE1 = "sentence1";
    public static String SENTENCE2 = "sentence2";
    public static String WORD = "word";
    /**
     * File name appended to Constant.RECORD_PATH for the recording. Every evaluation writes the
     * same path, so a new recording replaces the last one, and setData and speakOwn read that same
     * path.
     */
    public static final String suffix = "senDetail.mp4";
    private String mType;
    public static String TYPE = "type";

    private Word mWord;

    public static String WORDBEAN = "wordbean";

    private Player player;
    private AudioManager mAudioManager;
    /**
     * True from prepareAudio until release. requestEvaluate flips it on each tap, and
     * speakOriginal and onDestroy use it to end a recording that is still running.
     */
    private boolean isRecord = false;

    private String mRecordPath; //音频文件地址
    /**
     * Turns the per-word results into JSON stored on the Word, and parses them back in setData.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_sentence);
        ButterKnife.bind(this);
        setBackListener();
        mTitle.setText("评测");
        mContext = this;
        // Any value other than SENTENCE1 or SENTENCE2, including a missing extra, falls through to
        // the word branches in setData and requestFilePlayGranted.
        mType = getIntent().getStringExtra(TYPE);
        mWord = (Word) getIntent().getSerializableExtra(WORDBEAN);
        // Must run before setData, which uses gson when the Word is marked as recorded.
        initPlayer();
        setData(mWord);
        initAnim1();
        initAnim2();
    }

    private void initPlayer() {
        gson = new Gson();
        player = new Player();
        mAudioManager = AudioManager.getInstance(Constant.RECORD_PATH);

        // Creates the directory tree so the recorder can write to RECORD_PATH plus suffix.
        File recordFile = new File(Constant.RECORD_PATH);
        if(!recordFile.exists()){
            recordFile.mkdirs();
        }
    }

    private void setData(Word mBean) {
        if(mBean != null){

            //设置句子页面
            boolean isRecord = mBean.isRecord();
            //已评测且录音存在时，显示带评测结果的句子
            if(isRecord && new File(Constant.RECORD_PATH + suffix).exists()){

                // Parses the JSON that evalutaRecord stored with gson.toJson(item.words), giving
                // one WordResponse per evaluated word for ResultParse to mark up against the text.
                List<EvaluteRecordResponse.WordResponse> list = gson.fromJson(mBean.getSyleSentence(),new TypeToken<List<EvaluteRecordResponse.WordResponse>>() {}.getType());
                if(SENTENCE1.equals(mType)){
                    txt_sentence.setText(ResultParse.getSenResultEvaluate(list, mBean.getSentence()));
                    txt_sentence_ch.setText(mBean.getSentence_ch());
                }else if(SENTENCE2.equals(mType)){
                    txt_sentence.setText(ResultParse.getSenResultEvaluate(list, mBean.getSentence2()));
                }else {
                    txt_sentence.setText(ResultParse.getSenResultEvaluate(list, mBean.getWord()));
                    txt_sentence_ch.setText(mBean.getWord_ch());
                }

            }else {
                if(SENTENCE1.equals(mType)){
                    txt_sentence.setText(mBean.getSentence());
                    txt_sentence_ch.setText(mBean.getSentence_ch());
                }else if(SENTENCE2.equals(mType)){
                    txt_sentence.setText(mBean.getSentence2());
                }else {
                    txt_sentence.setText(mBean.getWord());
                    txt_sentence_ch.setText(mBean.getWord_ch());
                }
            }

            //隐藏评测结果布局
            ll_score.setVisibility(View.INVISIBLE);
            img_low_score.setVisibility(View.INVISIBLE);
            txt_encourage.setVisibility(View.INVISIBLE);
            ll_own.setVisibility(View.INVISIBLE);
            txt_sentence_pron.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_record)
    void record() {
        // Runs requestEvaluate at once if both permissions are held. Otherwise the system dialog
        // is shown, and the answer comes back through onRequestPermissionsResult.
        WordSentenceActivityPermissionsDispatcher.requestEvaluateWithPermissionCheck(this);
    }

    @OnClick(R.id.img_original)
    void speakOriginal() {

        //当前音频在播放的话，先停止播放音频
        img_ownDrawableStop();
        // Resetting the shared player stops own-recording playback before the reference audio
        // starts.
        ll_record_bgBackgroundStop();

        // A tap here while recording ends the capture without evaluating it; only a second tap on
        // ll_record uploads.
        if(isRecord){
            isRecord = false;
            //结束录音
            mAudioManager.release();
            //恢复录音控件的背景图
            ll_record_bgBackgroundStop();
        }

        //当前音频在播放的
        if(img_originalDrawable != null && img_originalDrawable.isRunning()){
            img_originalDrawableStop();
        }else {
            //播放原句
            requestFilePlayGranted();
        }
    }

    /**
     * Starts the reference audio only when the player is idle. The URL is the level's base URL for
     * the chosen type, then the part of the sound name before its first underscore as a folder,
     * then the full name with ".mp3". For example, a sound "12_3" gives base + "12/12_3.mp3".
     */
    public void requestFilePlayGranted() {

        try{
            if(player.isIdle()){

                if(SENTENCE1.equals(mType)){
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRSentencedUrl(mWord.getLevel()) + mWord.getSound().split("_")[0] + "/" + mWord.getSound() + ".mp3"));
                }else if(SENTENCE2.equals(mType)){
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRSentence2Url(mWord.getLevel()) + mWord.getSound().split("_")[0] + "/" + mWord.getSound() + ".mp3"));
                }else {
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRWordUrl(mWord.getLevel()) + mWord.getSound().split("_")[0] + "/" + mWord.getSound() + ".mp3"));
                }

                player.prepareAndPlay();


                // Playback and the button animation start only once preparation completes. The
                // frames come from img_original's drawable, which the cast requires to be an
                // AnimationDrawable.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {


                        img_originalDrawable = (AnimationDrawable) img_original.getDrawable();
                        img_originalDrawable.start();
                        player.start();
                    }
                });


                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Stops the animation, resets the player and tells the user there is no
                        // audio yet.
                        img_originalDrawableStop();
                        player.reset();
                        ToastUtil.showToast(mContext,"暂无音频，敬请期待！");
                        return false;
                    }
                });

            }

            // Set even when the player was busy. On completion the animation returns to its first
            // frame and the player is reset, so the next tap finds it idle.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_originalDrawableStop();
                    player.reset();
                }
            });
        }catch (Exception e){
            ToastUtil.showToast(mContext,"播放音频失败");
        }
    }


    @OnClick(R.id.img_own)
    void speakOwn() {

        // Resets the shared player, stopping reference playback before the recording is played.
        img_originalDrawableStop();
        ll_record_bgBackgroundStop();

        if(img_ownDrawable != null && img_ownDrawable.isRunning()){
            //动画停止
            img_ownDrawableStop();

        }else {
            // Unlike the reference path, this does not check isIdle; the stop helpers above have
            // already reset the player.
            img_ownDrawable = (AnimationDrawable) img_own.getDrawable();
            img_ownDrawable.start();
            player.initialize(mContext,Uri.parse(Constant.RECORD_PATH + suffix));
            player.prepareAndPlay();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });

            // img_ownDrawableStop also resets the player, so it is ready for the next playback.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //录音播放完成后停止动画
                    img_ownDrawableStop();
                }
            });
        }
    }

    /**
     * Toggle reached only through the permission check. The first call shows the pulsing waves and
     * starts capture to mRecordPath. The second swaps the waves for the spinning loader, releases
     * the recorder and uploads. ll_left and ll_own stay hidden until the upload callback restores
     * them.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestEvaluate(){

        ll_left.setVisibility(View.INVISIBLE);
        ll_own.setVisibility(View.INVISIBLE);


        mRecordPath = Constant.RECORD_PATH + suffix;

        if(!isRecord){
            ll_record.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.INVISIBLE);
            iv1.startAnimation(set1);
            iv2.startAnimation(set2);
        }else {

            ll_record.setVisibility(View.INVISIBLE);
            ll_loading.setVisibility(View.VISIBLE);
            // rotateAnimator is created in onPostCreate, which runs before any click can reach
            // here.
            img_loading.startAnimation(rotateAnimator);

            iv1.clearAnimation();
            iv2.clearAnimation();
        }

        if(isRecord){
            isRecord = false;
            mAudioManager.release();
            //录音结束，开始评测
            evalutaRecord();
        }else {
            isRecord = true;
            mAudioManager.prepareAudio(mRecordPath);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        //动画
        Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        final int screenHeight = size.y;
        // Posting delays the measurement until rl_score has been laid out, so its screen position
        // and height are real. toBottom is the gap between the view's bottom and the screen's
        // bottom. With a 1920 px screen, a top at 1500 and a height of 300, it is 120, and the
        // animator slides the score panel up from that offset to its place. animator stays null
        // until this runs.
        rl_score.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];

                rl_score.getLocationOnScreen(location);
                int btop = location[1];
                int viewHeight = rl_score.getHeight();
                int toBottom = screenHeight - btop - viewHeight;
                animator = ObjectAnimator.ofFloat(rl_score, "translationY", toBottom, 0);
                animator.setDuration(1000);
            }
        });

        rotateAnimator = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimator.setDuration(1000);
        // -1 is Animation.INFINITE, so the loader spins until clearAnimation is called.
        rotateAnimator.setRepeatCount(-1); //动画重复执行
    }

    /**
     * Sends the recording as a multipart form with the user, word index, source id, a fixed news
     * id, the type and the shown text. It then updates the Word and the score views from the
     * reply.
     */
    public void evalutaRecord() {
        File file = new File(mRecordPath);

        // 创建RequestBody，用于封装构建RequestBody
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userId", toRequestBody(""+ AccountManager.newInstance().getUserId()));
        params.put("IdIndex", toRequestBody(""+mWord.getIdindex()));
        params.put("paraId", toRequestBody(""+mWord.getSourceid()));
        params.put("newsId", toRequestBody("10000"));
        params.put("type", toRequestBody("biaori"));
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The key closes the quoted part name and adds a filename attribute, so a header written
        // as name="key" reads name="file";filename="senDetail.mp4".
        params.put("file\";filename=\"" +file.getName() , requestFile);

        String urlSentence = null;

        try {
            // Uses the text currently on screen, as plain characters without any result colouring.
            urlSentence = URLEncoder.encode(txt_sentence.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // URLEncoder encodes spaces as "+"; these are turned into "%20", so "a b" is sent as
        // "a%20b". A literal "+" was already encoded as "%2B" and is not affected.
        urlSentence = urlSentence.replaceAll("\\+", "%20");

        //解析的句子

        params.put("sentence",toRequestBody(urlSentence));

        Call<EvaluteRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadSingleFile("https://ai.speech-eval.example/jtest/", params);
        call.enqueue(new Callback<EvaluteRecordResponse>() {
            @Override
            public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {

                // A result of 1 marks a scored reply; any other result, or an empty body, goes to
                // the failure branch.
                if(response.body() != null && response.body().result == 1){
                    final EvaluteRecordResponse.EvaluteDetail item = response.body().data;
                    //保存mword
                    mWord.setRecord(true);
                    // The raw score is stored as returned; the views below show it multiplied by
                    // 20.
                    mWord.setScore(Double.valueOf(item.total_score));
                    // The same JSON that setData parses to colour the text.
                    mWord.setSyleSentence(gson.toJson(item.words));
                    mWord.setRecordPathRemote(item.URL);
                    mWord.setRecordPathLocal(Constant.RECORD_PATH + mWord.getId());

                    //数据更新，动画显示。或隐藏，控件显示。
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //显示评测数据
                            setData(mWord);
                            //恢复其它控件可见
                            ll_left.setVisibility(View.VISIBLE);
                            ll_own.setVisibility(View.VISIBLE);
                            ll_record.setVisibility(View.VISIBLE);
                            ll_loading.setVisibility(View.INVISIBLE);
                            img_loading.clearAnimation();
                            txt_encourage.setVisibility(View.VISIBLE);
                            txt_sentence_pron.setVisibility(View.VISIBLE);

                            // Scales the score for display. For example, 3.2 gives 64 and is
                            // shown, while 2.9 gives 58 and shows the low-score icon instead.
                            long i = Math.round(Double.valueOf(item.total_score) * 20);

                            //分数小于60，显示不及格图标，否则显示分数
                            if(i<60){
                                img_low_score.setVisibility(View.VISIBLE);
                                ll_score.setVisibility(View.INVISIBLE);
                            }else {
                                txt_score.setText(""+ i);
                                ll_score.setVisibility(View.VISIBLE);
                                img_low_score.setVisibility(View.INVISIBLE);
                            }

                            StringBuilder stringBuilder = new StringBuilder();
                            // Joins every word's pronunciation, each followed by a space, in the
                            // order the server returned them.
                            for(EvaluteRecordResponse.WordResponse bean: item.words){
                                stringBuilder.append(bean.pron + " ");
                            }
                            txt_sentence_pron.setText(stringBuilder.toString());

                            // Slides the score panel up from below the screen, using the offset
                            // measured in onPostCreate.
                            animator.start();
                        }
                    });

                    ToastUtil.showToast(mContext,"评测成功");
                }else {
                    //恢复可见
                    ll_left.setVisibility(View.VISIBLE);
                    ll_own.setVisibility(View.VISIBLE);
                    ll_record.setVisibility(View.VISIBLE);
                    ll_loading.setVisibility(View.INVISIBLE);
                    img_loading.clearAnimation();
                    ToastUtil.showToast(mContext,"评测失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<EvaluteRecordResponse> call, Throwable t) {
                //恢复可见
                ll_left.setVisibility(View.VISIBLE);
                ll_own.setVisibility(View.VISIBLE);
                ll_record.setVisibility(View.VISIBLE);
                ll_loading.setVisibility(View.INVISIBLE);
                img_loading.clearAnimation();
                ToastUtil.showToast(mContext,"评测失败，请稍后再试");
            }
        });

    }

    // 封装数据
    private RequestBody toRequestBody(String value) {
        // Wraps a form value as a text/plain part.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }


    /**
     * Returns the button to its first frame before stopping, so it shows its idle image. The
     * player is reset even when no animation ever started, which also stops own-recording
     * playback.
     */
    private void img_originalDrawableStop() {
        if(img_originalDrawable != null){
            img_originalDrawable.selectDrawable(0);
            img_originalDrawable.stop();
        }
        player.reset();
    }

    /**
     * Stops both wave images shown while recording.
     */
    private void ll_record_bgBackgroundStop(){
        iv1.clearAnimation();
        iv2.clearAnimation();
    }

    /**
     * Works like img_originalDrawableStop for the own-recording button, and likewise resets the
     * shared player.
     */
    private void img_ownDrawableStop() {
        if(img_ownDrawable != null){
            img_ownDrawable.selectDrawable(0);
            img_ownDrawable.stop();
        }
        player.reset();
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestEvaluateDenied(){
        ToastUtil.showToast(mContext,"申请权限失败,请打开录音和存储权限才能正常使用程序功能!");
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showInfo() {
        ToastUtil.showToast(mContext,"请到设置中打开录音和存储权限才能正常使用程序功能!");
    }

    /**
     * Passes permission results to the dispatcher, which then calls requestEvaluate, showInfo or
     * requestEvaluateDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        WordSentenceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //手机返回键或者页面的返回键的监听
        File file2 = new File(Constant.RECORD_PATH);
        if (file2.exists()) {
            file2.delete();
        }
    }

    /**
     * Inner wave: scales from 1 to 1.3 about its centre while fading from full to half opacity,
     * repeating indefinitely.
     */
    private void initAnim1() {
        set1 = new AnimationSet(true);// true, 表示两个动画使用同一个加速器

        // 2.创建动画对象
        ScaleAnimation sa = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation aa = new AlphaAnimation(1, 0.5f);

        // 3.设置动画的属性
        sa.setDuration(800);
        sa.setRepeatCount(-1); //动画重复执行
        aa.setRepeatCount(-1);


        // 4.动画添加到动画集合
        set1.setDuration(800);
        set1.addAnimation(sa);
        set1.addAnimation(aa);
    }

    /**
     * The outer wave starts where the inner one ends, scaling 1.3 to 1.6 and fading 0.5 to 0.1, so
     * the two images form a ripple moving outward.
     */
    private void initAnim2() {
        set2 = new AnimationSet(true);// true, 表示两个动画使用同一个加速器

        // 2.创建动画对象
        ScaleAnimation sa = new ScaleAnimation(1.3f, 1.6f, 1.3f, 1.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation aa = new AlphaAnimation(0.5f, 0.1f);

        // 3.设置动画的属性
        sa.setDuration(800);
        sa.setRepeatCount(-1); //动画重复执行
        aa.setRepeatCount(-1);


        // 4.动画添加到动画集合
        set2.setDuration(800);
        set2.addAnimation(sa);
        set2.addAnimation(aa);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder if the screen closes mid-recording, then frees the player.
        if(isRecord){
            isRecord = false;
            mAudioManager.release();
        }
        player.stopAndRelease();
    }
}
