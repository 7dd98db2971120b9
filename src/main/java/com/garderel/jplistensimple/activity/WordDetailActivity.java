/*
 * Shows one word at a time from a list, plays its recorded audio, and records the learner's voice
 * and sends it for a pronunciation score. onCreate loads the list and start index, prepares the
 * shared Player and AudioManager, and renders the word with setData. Navigation, the collect box
 * and the target switch in swift all read and change mPosition and evaluteType. The playback
 * handlers share one Player, and each stop helper resets it, so starting one sound cuts off the
 * other. A recording takes two calls to requestEvaluate through the generated permission
 * dispatcher: the first starts recording and the second stops it and calls evalutaRecord, whose
 * callback stores the result on the Word and redraws it through setData.
 */
package com.garderel.jplistensimple.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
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
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.ResultParse;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.WORD_NEWSID;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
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
import retrofit2.Response;

/**
 * @title 单词详情页面
 */
@RuntimePermissions
public class WordDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate injects every view below, so they are null until that call has
     * run.
     */
    @BindView(R.id.img_original)
    ImageView img_original;
    @BindView(R.id.img_loading)
    ImageView img_loading;
    @BindView(R.id.img_own)
    ImageView img_own;
    @BindView(R.id.ll_own)
    LinearLayout ll_own;
    @BindView(R.id.cb_collect)
    CheckBox cb_collect;
    @BindView(R.id.img_speaker)
    ImageView img_speaker;
    @BindView(R.id.txt_word)
    TextView txt_word;
    @BindView(R.id.txt_word_below)
    TextView txt_word_below;
    @BindView(R.id.txt_pron)
    TextView txt_pron;
    @BindView(R.id.txt_sentence)
    TextView txt_sentence;
    @BindView(R.id.txt_sentence_ch)
    TextView chTextView;
    @BindView(R.id.txt_explain)
    TextView txt_explain;
    @BindView(R.id.txt_pos_hint)
    TextView txt_pos_hint;
    @BindView(R.id.txt_score)
    TextView txt_score;
    @BindView(R.id.txt_encourage)
    TextView txt_encourage;
    @BindView(R.id.img_low_score)
    ImageView img_low_score;
    @BindView(R.id.iv_wave_1)
    ImageView iv1;
    @BindView(R.id.iv_wave_2)
    ImageView iv2;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.rl_score)
    RelativeLayout rl_score;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.txt_sentence_pron)
    TextView txt_sentence_pron;

    @BindView(R.id.ll_singleSen)
    LinearLayout ll_singleSen;
    @BindView(R.id.ll_twoSen)
    LinearLayout ll_twoSen;
    @BindView(R.id.rl_sen1)
    RelativeLayout rl_sen1;
    @BindView(R.id.ll_sen2)
    LinearLayout ll_sen2;
    @BindView(R.id.img_sentence1_player)
    ImageView img_sentence1_player;
    @BindView(R.id.img_sentence1_record)
    ImageView img_sentence1_record;
    @BindView(R.id.img_sentence2_player)
    ImageView img_sentence2_player;
    @BindView(R.id.img_sentence2_record)
    ImageView img_sentence2_record;
    @BindView(R.id.img_word_player)
    ImageView img_word_player;
    @BindView(R.id.img_word_record)
    ImageView img_word_record;
    @BindView(R.id.txt_sentence1)
    TextView txt_sentence1;
    @BindView(R.id.txt_sentence1_explain)
    TextView txt_sentence1_explain;
    @BindView(R.id.txt_sentence2)
    TextView txt_sentence2;
    @BindView(R.id.txt_word_explain)
    TextView txt_word_explain;

    /**
     * Each drawable is read from its ImageView the first time that sound plays, so it stays null
     * until then, and every stop helper checks for null before using it.
     */
    private AnimationDrawable img_speakerDrawable, img_ownDrawable, ll_record_bgBackground, img_originalDrawable;
    private AnimationDrawable img_wordDrawable,img_sen1Drawable,img_sen2Drawable;

    /**
     * Slides the score panel up from below the screen. Its start value is set only after the first
     * layout, and evalutaRecord starts it after a successful score.
     */
    private ObjectAnimator animator;
    /**
     * Spins the loading icon while an upload is in flight; it repeats until a result callback
     * calls clearAnimation.
     */
    private RotateAnimation rotateAnimator;
    /**
     * Pulsing ring animations for the two wave images that run while recording; built by initAnim1
     * and initAnim2, which must run before requestEvaluate.
     */
    private AnimationSet set1;
    private AnimationSet set2;
    private Context mContext;
    /**
     * Comes from the intent or the DAO. Entries are changed in place when collected or scored, so
     * changes persist while the activity lives.
     */
    private List<Word> mListWord;
    /**
     * Index of the word shown. getLastWord and getNextWord keep it within 0..size-1.
     */
    private int mPosition;
    /**
     * Intent extra keys. Callers put a serializable List<Word> and an int index under these.
     */
    public static final String WordDetailActivity_LIST = "WordDetailActivity_LIST";
    public static final String WordDetailActivity_POSITION = "WordDetailActivity_POSITION";
    /**
     * One Player serves every playback button. Each *Stop helper resets it, so asking for one
     * sound stops any other.
     */
    private Player player;

    private WordDao mWordDao;
    private Gson gson;

    //录音实现的方法
    private AudioManager mAudioManager;
    /**
     * Flips on each requestEvaluate call: false means the next call starts recording, true means
     * the next call stops it and uploads.
     */
    private boolean isRecord = false;//判断是否录音
    /**
     * Set in requestEvaluate to RECORD_PATH + word id + suffix. speakOwn plays the same path, and
     * evalutaRecord uploads it.
     */
    private String mRecordPath;
    private float mTime = 0;
    private float mMaxRecordTime = 20;
    private String mEvaluteStr;//评测文本

    /**
     * 评测的类型，0为例句，1为例句2，2为原音，3为单词
     */
    private int evaluteType=3;
    //注意!!!type-3为单词评测，请谨慎使用
    private final static int SEN1=0;
    private final static int SEN2=1;
    /**
     * ORIGINAL is used only as a playback kind for requestFilePlayGranted. evaluteType itself
     * takes only SEN1, SEN2 and WORD in the code shown.
     */
    private final static int ORIGINAL=2;
    private final static int WORD=3;
    //保存录制音频的后缀名
    public static final String suffix = ".mp4";

    /**
     * 是否设置自动播放；
     */
    private boolean isAutoPlay=false;

    /**
     * ll_singleSen和ll_twoSen的区别控制UI显示的区别
     * */
    private boolean isTwoPage=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before mImgRight and mTitle are touched, and gson,
        // mWordDao and player must exist before setData, which can parse stored results.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        ButterKnife.bind(this);
        mContext = this;
        // mImgRight is used as the auto-play toggle. setAutoPlay swaps its icon between ic_off and
        // ic_on.
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setButtonDrawable(R.mipmap.ic_off);
        mImgRight.setText("自动播放");
        gson=new Gson();
        mWordDao=new WordDao(mContext);

        // Unchecked cast from the serializable extra. With no list extra, it falls back to the
        // level word list from the DAO.
        mListWord = (List<Word>) getIntent().getSerializableExtra(WordDetailActivity_LIST);
        if(mListWord == null){
            mListWord = mWordDao.getLevelWord();
        }
        // Defaults to 0. The value must be a valid index, because mListWord.get in setData throws
        // for anything outside 0..size-1.
        mPosition = getIntent().getIntExtra(WordDetailActivity_POSITION,0);
        mTitle.setText("单词详情");
        setBackListener();
        initPlayer();
        // isPlay is false, so auto-play never fires on the first display, only on navigation.
        setData(mListWord.get(mPosition),false);
        // The wave animation sets are built here and must exist before the first record tap.
        initAnim1();
        initAnim2();
    }

    private void initPlayer() {
        // AudioManager is obtained as a shared instance bound to RECORD_PATH. mkdirs creates the
        // folder so the first recording has somewhere to be written.
        player = new Player();
        //初始化AudioManager，并设置录音存放的位置
        mAudioManager = AudioManager.getInstance(Constant.RECORD_PATH);
        //生成保存录音的文件夹
        File file=new File(Constant.RECORD_PATH);
        if(!file.exists()){
            file.mkdirs();
        }
    }

    @OnClick(R.id.ll_back)
    void getLastWord(){
        // At index 0 it shows a toast and leaves everything running. Otherwise it stops all
        // playback and any recording before moving back.
        if(mPosition>0){
            //停止播放
            img_originalDrawableStop();
            img_speakerDrawableStop();
            img_ownDrawableStop();
            ll_record_bgBackgroundStop();
            //停止录音
            mAudioManager.release();//停止录音
            isRecord=false;
            setData(mListWord.get(--mPosition),true);
        }else{
            ToastUtil.showToast(this, "已经是第一个单词了");
        }
    }

    @OnClick(R.id.ll_next)
    void getNextWord(){
        // With 5 words, indices 0..3 advance and index 4 shows the last-word toast.
        if (mPosition<mListWord.size()-1){
            //停止播放
            img_originalDrawableStop();
            img_speakerDrawableStop();
            img_ownDrawableStop();
            ll_record_bgBackgroundStop();
            //停止录音
            mAudioManager.release();//停止录音
            isRecord=false;
            setData(mListWord.get(++mPosition),true);
        }else{
            ToastUtil.showToast(this, "已经是最后一个单词了");
        }
    }

    @OnClick(R.id.ll_right)
    void setAutoPlay(){
        // Affects only setData calls with isPlay true, which come from getLastWord and
        // getNextWord.
        isAutoPlay=!isAutoPlay;
        if(isAutoPlay){
            //如果为开启状态
            mImgRight.setButtonDrawable(R.mipmap.ic_on);
            ToastUtil.showToast(mContext, "已打开上下切换单词时自动播放音频");
        }else{
            mImgRight.setButtonDrawable(R.mipmap.ic_off);
            ToastUtil.showToast(mContext, "已关闭上下切换单词时自动播放音频");
        }
    }

    @OnClick(R.id.cb_collect)
    void collect(){
        // The DAO gets the collect flag as it was before this click; the in-memory flag is flipped
        // only afterward. The CheckBox has already toggled itself on the click.
        mWordDao.collect(mListWord.get(mPosition).getId(),mListWord.get(mPosition).isCollect());
        mListWord.get(mPosition).setCollect(!mListWord.get(mPosition).isCollect());
    }

    @OnClick(R.id.rl_swift)
    void swift(){
        // Cycle of targets: WORD goes to SEN2 when the word has a second sentence, otherwise to
        // SEN1; SEN2 goes to SEN1; SEN1 goes to WORD. Example with two sentences: WORD, SEN2,
        // SEN1, WORD.
        if (evaluteType==WORD){
            if (!TextUtils.isEmpty(mListWord.get(mPosition).getSentence2())){
                //当前为单词评测，切换为两个句子
                evaluteType=SEN2;
            }else {
                //当前为单词评测，切换为一个句子
                evaluteType=SEN1;
            }
        }else if (evaluteType==SEN2){
            //当前为两个例句中的第二个例句，切换到第一个句子
            evaluteType=SEN1;
        }else {
            //当前为一个句子，或者为两个句子中的第一个，切换到单词评测
            evaluteType=WORD;
        }

        // Shows the plain, trimmed text of the new target, with null turned into an empty string.
        // Any earlier colored evaluation text is replaced.
        if (evaluteType==SEN1){
            //切换为例句1评测
            txt_sentence.setText(mListWord.get(mPosition).getSentence()!=null?mListWord.get(mPosition).getSentence().trim():"");
            chTextView.setText(mListWord.get(mPosition).getSentence_ch()!=null? mListWord.get(mPosition).getSentence_ch().trim():"");
            ToastUtil.showToast(mContext,"已切换为评测句子");
        }else if (evaluteType==SEN2){
            //切换为例句2评测
            txt_sentence.setText(mListWord.get(mPosition).getSentence2()!=null?mListWord.get(mPosition).getSentence2().trim():"");
            chTextView.setText("");
            ToastUtil.showToast(mContext,"已切换为评测短句");
        }else{
            //切换为单词评测
            txt_sentence.setText(mListWord.get(mPosition).getWord()!=null?mListWord.get(mPosition).getWord().trim():"");
            chTextView.setText(mListWord.get(mPosition).getWord_ch()!=null? mListWord.get(mPosition).getWord_ch().trim():"");
            ToastUtil.showToast(mContext,"已切换为评测单词");
        }
        // The score, low-score image, own-recording button and pronunciation line hide here,
        // because they belonged to the previous target.
        txt_sentence_pron.setVisibility(View.GONE);
        ll_score.setVisibility(View.INVISIBLE);
        img_low_score.setVisibility(View.INVISIBLE);
        ll_own.setVisibility(View.INVISIBLE);
        txt_encourage.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.img_speaker)
    void speakWord(){
        // The other stop helpers each reset the player, so any sound already playing is cut off
        // before this one starts.
        img_originalDrawableStop();
        img_ownDrawableStop();
        ll_record_bgBackgroundStop();

        // A second tap while the speaker animation runs acts as stop.
        if (img_speakerDrawable != null && img_speakerDrawable.isRunning()) {
            img_speakerDrawableStop();
        } else {
            img_speakerDrawable = (AnimationDrawable) img_speaker.getDrawable();
            img_speakerDrawable.start();
            // Only an idle player is loaded. The resets above normally leave it idle.
            if (player.isIdle()) {
                if ("10000".equals(mListWord.get(mPosition).getSource())){
                    // URL built from the sound key. For key "abc_12" the folder is "abc", the part
                    // before the first underscore, and the file is "abc_12.mp3". The base depends
                    // on source: "10000" uses a fixed base, "dajia1"/"dajia2" use getDajiaWord,
                    // and anything else uses the level-based word base.
                    player.initialize(mContext, Uri.parse("http://static2.vendor.example/jp/10000/" +
                            mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                }else if ("dajia1".equals(mListWord.get(mPosition).getSource())||"dajia2".equals(mListWord.get(mPosition).getSource())){
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getDajiaWord() +
                            mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                }else {
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRWordUrl(mListWord.get(mPosition).getLevel()) +
                            mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                }
                player.prepareAndPlay();
            }
            // Listeners are set after prepareAndPlay. The prepared callback starts playback,
            // completion and error both stop the animation and reset the player, and error also
            // tells the user no audio exists.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_speakerDrawableStop();
                    player.reset();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    img_speakerDrawableStop();
                    player.reset();
                    ToastUtil.showToast(mContext, "暂无音频，敬请期待！");
                    return false;
                }
            });
        }
    }

    @OnClick(R.id.img_original)
    void speakOriginal(){
        // Goes on only when evaluating the word or when the first sentence is non-empty. Otherwise
        // the tap is ignored without feedback.
        if (evaluteType==WORD||!TextUtils.isEmpty(mListWord.get(mPosition).getSentence())){
            //单词评测，无需过滤例句
            //过滤例句为空情况
            //单句，需要过滤例句为空情况
        }else {
            return;
        }
        //停止播放
        img_speakerDrawableStop();
        img_ownDrawableStop();
        ll_record_bgBackgroundStop();

        //停止录音
        if(isRecord) {
            isRecord = false;
            mAudioManager.release();//停止录音
            ll_record_bgBackgroundStop();
        }

        // Acts as a toggle. The animation starts later, in requestFilePlayGranted's prepared
        // callback, so a load failure shows no animation.
        if (img_originalDrawable != null && img_originalDrawable.isRunning()) {
            img_originalDrawableStop();
        } else {
            requestFilePlayGranted(ORIGINAL);
        }
    }

    @OnClick(2131296817)
    void record(){
        // Same guard as speakOriginal. The dispatcher checks RECORD_AUDIO and
        // WRITE_EXTERNAL_STORAGE and calls requestEvaluate only once they are granted.
        if (evaluteType==WORD||!TextUtils.isEmpty(mListWord.get(mPosition).getSentence())){
            //停止播放
            img_originalDrawableStop();
            img_speakerDrawableStop();
            img_ownDrawableStop();
            WordDetailActivityPermissionsDispatcher.requestEvaluateWithPermissionCheck(this);
        }
    }

    @OnClick(R.id.img_own)
    void speakOwn(){
        img_originalDrawableStop();
        img_speakerDrawableStop();
        ll_record_bgBackgroundStop();
        if (img_ownDrawable != null && img_ownDrawable.isRunning()) {
            img_ownDrawableStop();
        } else {
            // Plays the local file that requestEvaluate recorded for this word id. Unlike the
            // other players, it loads without checking isIdle; the stop helpers above have reset
            // the player.
            img_ownDrawable = (AnimationDrawable) img_own.getDrawable();
            img_ownDrawable.start();
            player.initialize(mContext, Uri.parse(Constant.RECORD_PATH+ mListWord.get(mPosition).getId()+suffix));
            player.prepareAndPlay();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_ownDrawableStop();
                }
            });
        }
    }

    @OnClick(R.id.ll_sen2_record)
    void clickSen2Record(){
        // The three record entry points differ only in the TYPE extra. Each passes the current
        // Word to WordSentenceActivity.
        Intent intent=new Intent(this,WordSentenceActivity.class);
        intent.putExtra(WordSentenceActivity.TYPE,WordSentenceActivity.SENTENCE2);
        intent.putExtra(WordSentenceActivity.WORDBEAN,mListWord.get(mPosition));
        startActivity(intent);
    }

    @OnClick(R.id.ll_sen1_record)
    void clickSen1Record(){
        Intent intent=new Intent(this,WordSentenceActivity.class);
        intent.putExtra(WordSentenceActivity.TYPE,WordSentenceActivity.SENTENCE1);
        intent.putExtra(WordSentenceActivity.WORDBEAN,mListWord.get(mPosition));
        startActivity(intent);
    }

    @OnClick(R.id.ll_word_record)
    void clickWordRecord(){
        Intent intent=new Intent(this,WordSentenceActivity.class);
        intent.putExtra(WordSentenceActivity.TYPE,WordSentenceActivity.WORD);
        intent.putExtra(WordSentenceActivity.WORDBEAN,mListWord.get(mPosition));
        startActivity(intent);
    }

    @OnClick(R.id.img_word_player)
    void clickWordPlayer(){
        // Works like speakWord, but drives the animation on img_word_player and stops the speaker
        // and both sentence animations instead.
        img_speakerDrawableStop();
        img_sen1DrawableStop();
        img_sen2DrawableStop();

        if (img_wordDrawable != null && img_wordDrawable.isRunning()) {
            img_wordDrawableStop();
        } else {
            img_wordDrawable = (AnimationDrawable) img_word_player.getDrawable();
            img_wordDrawable.start();
            // The URL choice matches speakWord: a fixed base for source "10000", the dajia base
            // for "dajia1"/"dajia2", and otherwise the level-based word base, with the folder
            // taken from the sound key before its first underscore.
            if (player.isIdle()) {
                if ("10000".equals(mListWord.get(mPosition).getSource())){
                    player.initialize(mContext, Uri.parse("http://static2.vendor.example/jp/10000/" +
                            mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                }else if ("dajia1".equals(mListWord.get(mPosition).getSource())||"dajia2".equals(mListWord.get(mPosition).getSource())){
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getDajiaWord() +
                            mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                }else {
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRWordUrl(mListWord.get(mPosition).getLevel()) +
                            mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                }
                player.prepareAndPlay();
            }
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_wordDrawableStop();
                    player.reset();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    img_wordDrawableStop();
                    player.reset();
                    ToastUtil.showToast(mContext, "暂无音频，敬请期待！");
                    return false;
                }
            });
        }
    }

    @OnClick(R.id.img_sentence1_player)
    void clickSen1Player(){
        // Uses the same guard as speakOriginal, which checks the first sentence. It then stops the
        // other two-sentence animations and toggles this one through requestFilePlayGranted(SEN1).
        if (evaluteType==WORD||!TextUtils.isEmpty(mListWord.get(mPosition).getSentence())){
            //单词评测，无需过滤例句
            //过滤例句为空情况
            //单句，需要过滤例句为空情况
        }else {
            return;
        }

        img_speakerDrawableStop();
        img_wordDrawableStop();
        img_sen2DrawableStop();

        if (img_sen1Drawable != null && img_sen1Drawable.isRunning()) {
            img_sen1DrawableStop();
        } else {
            requestFilePlayGranted(SEN1);
        }
    }

    @OnClick(R.id.img_sentence2_player)
    void clickSen2Player(){
        // This guard also checks getSentence, not getSentence2, so a word with only a first
        // sentence still passes.
        if (evaluteType==WORD||!TextUtils.isEmpty(mListWord.get(mPosition).getSentence())){
            //单词评测，无需过滤例句
            //过滤例句为空情况
            //单句，需要过滤例句为空情况
        }else {
            return;
        }

        img_speakerDrawableStop();
        img_wordDrawableStop();
        img_sen1DrawableStop();

        if (img_sen2Drawable != null && img_sen2Drawable.isRunning()) {
            img_sen2DrawableStop();
        } else {
            requestFilePlayGranted(SEN2);
        }
    }


    /**
     * Fills every view from the bean, forces the single-sentence layout, and keeps evaluteType
     * valid for the new word. When a scored recording exists on disk, it shows the colored
     * evaluation text from ResultParse. A null bean leaves the screen unchanged.
     */
    private void setData(Word mBean,boolean isPlay) {
        if (mBean != null) {
            txt_word.setText(mBean.getWord());
            if (!TextUtils.isEmpty(mBean.getSpeech())){
                // With a part of speech, the line reads "【speech】meaning"; without one, it shows
                // only the meaning.
                txt_explain.setText("【"+mBean.getSpeech().trim() + "】"+mBean.getWord_ch());
            }else{
                txt_explain.setText(mBean.getWord_ch());
            }

            txt_sentence.setText(mBean.getSentence());
            chTextView.setText(mBean.getSentence_ch());
            // Evaluated left to right as int addition first: index 0 of 10 shows "1/10".
            txt_pos_hint.setText(mPosition+1+"/"+mListWord.size());
            // A missing pronunciation, or the literal text "null", hides the speaker icon and its
            // label.
            if(TextUtils.isEmpty(mBean.getPron()) || mBean.getPron().equals("null")){
                img_speaker.setVisibility(View.GONE);
                txt_pron.setVisibility(View.GONE);
            } else {
                StringBuffer sb = new StringBuffer();
                // The pronunciation is wrapped in brackets and then URL-decoded as UTF-8. Percent
                // escapes become characters, and URLDecoder also turns '+' into a space.
                sb.append('[').append(mBean.getPron()).append(']');
                try {
                    img_speaker.setVisibility(View.VISIBLE);
                    txt_pron.setVisibility(View.VISIBLE);
                    txt_pron.setText(URLDecoder.decode(sb.toString(),"UTF-8"));//utf-8
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    img_speaker.setVisibility(View.VISIBLE);
                    txt_pron.setText(sb.toString());
                }
            }
            // The speaker label always follows the speaker icon's visibility.
            findViewById(R.id.txt_speaker).setVisibility(img_speaker.getVisibility());

            //句子
            ll_singleSen.setVisibility(View.VISIBLE);
            ll_twoSen.setVisibility(View.GONE);
            isTwoPage=false;
            // SEN2 is kept only if the new word has a second sentence; otherwise it drops to SEN1
            // so the text and getType stay consistent.
            if(evaluteType==SEN2&&TextUtils.isEmpty(mBean.getSentence2())){
                evaluteType=SEN1;
            }

            if (mBean!=null) {
                if (mBean.isRecord()) {
                    // Colored results need both the record flag and the local file. If the file is
                    // gone, the plain text of the current target is shown instead.
                    if (new File(Constant.RECORD_PATH + mListWord.get(mPosition).getId() + suffix).exists()) {
                        // getSyleSentence holds the JSON array that evalutaRecord stored from the
                        // response's words. ResultParse uses it to style the target text.
                        List<EvaluteRecordResponse.WordResponse> list = gson.fromJson(mBean.getSyleSentence(), new TypeToken<List<EvaluteRecordResponse.WordResponse>>() {}.getType());
                        if (evaluteType == SEN1) {
                            txt_sentence.setText(ResultParse.getSenResultEvaluate(list, mBean.getSentence()));
                            chTextView.setText(mBean.getSentence_ch());
                        } else if (evaluteType == SEN2) {
                            txt_sentence.setText(ResultParse.getSenResultEvaluate(list, mBean.getSentence2()));
                            chTextView.setText("");
                        } else {
                            txt_sentence.setText(ResultParse.getSenResultEvaluate(list, mBean.getWord()));
                            chTextView.setText(mBean.getWord_ch());
                        }
                    } else {
                        //没有评测
                        if (evaluteType == SEN1) {
                            txt_sentence.setText(mBean.getSentence());
                            chTextView.setText(mBean.getSentence_ch());
                        } else if (evaluteType == SEN2) {
                            txt_sentence.setText(mBean.getSentence2());
                            chTextView.setText("");
                        } else {
                            txt_sentence.setText(mBean.getWord());
                            chTextView.setText(mBean.getWord_ch());
                        }
                    }
                } else {
                    //没有评测
                    if (evaluteType == SEN1) {
                        txt_sentence.setText(mBean.getSentence());
                        chTextView.setText(mBean.getSentence_ch());
                    } else if (evaluteType == SEN2) {
                        txt_sentence.setText(mBean.getSentence2());
                        chTextView.setText("");
                    } else {
                        txt_sentence.setText(mBean.getWord());
                        chTextView.setText(mBean.getWord_ch());
                    }
                }
                // Syncs the collect box with the bean and hides last word's score views, which
                // setData must do before a new score is shown.
                cb_collect.setChecked(mBean.isCollect());
                ll_score.setVisibility(View.INVISIBLE);
                img_low_score.setVisibility(View.INVISIBLE);
                txt_encourage.setVisibility(View.INVISIBLE);
                ll_own.setVisibility(View.INVISIBLE);
                txt_sentence_pron.setVisibility(View.GONE);
            }
            // Plays only when the user turned auto-play on and the call came from navigation.
            if(isAutoPlay&&isPlay){
                speakWord();
            }
        }
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestEvaluate(){
        // The left controls and own-recording button hide for both phases. The result callbacks
        // restore them.
        ll_left.setVisibility(View.INVISIBLE);
        ll_own.setVisibility(View.INVISIBLE);
        // The path depends only on the word id, so recording a sentence overwrites an earlier
        // recording of the word itself.
        mRecordPath = Constant.RECORD_PATH+ mListWord.get(mPosition).getId()+suffix;//保存录音文件的名称
        // The UI branch reads isRecord before it is flipped below. Not recording yet means show
        // the pulsing waves; already recording means switch to the spinning loader.
        if (!isRecord) {
            ll_record.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.INVISIBLE);
            iv1.startAnimation(set1);
            iv2.startAnimation(set2);
        } else {
            ll_record.setVisibility(View.INVISIBLE);
            ll_loading.setVisibility(View.VISIBLE);
            img_loading.startAnimation(rotateAnimator);
            iv1.clearAnimation();
            iv2.clearAnimation();
        }

        // Second phase: release the recorder first so the file is complete, then upload it.
        if(isRecord){
            isRecord = false;
            mAudioManager.release();//停止录音
            //停止录音之后提交录音
            evalutaRecord();
        }else{
            isRecord = true;
            mAudioManager.prepareAudio(mRecordPath);
        }

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The screen height is read once to work out how far below the screen the score panel
        // starts.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int height = size.y;
        // The 0,0 values are placeholders until post runs after layout. Example: screen height
        // 1920, panel top 1500 and panel height 300 give a start offset of 120.
        animator=  ObjectAnimator.ofFloat(rl_score, "translationY", 0, 0);
        animator.setDuration(1000);
        rl_score.post(new Runnable() {
            @Override
            public void run() {
                int[] location= new int[2];
                rl_score.getLocationOnScreen(location);
                // This is the distance from the bottom of rl_score to the bottom of the screen. The
                // animator starts the panel that far down and slides it up to its layout position over
                // 1000 ms. The offset is measured once after the first layout and not recomputed.
                int translateY=  height -location[1]-rl_score.getHeight();
                animator.setFloatValues(translateY, 0);
            }
        });
        // Spins around its own centre, one turn per second, until clearAnimation.
        rotateAnimator = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(RotateAnimation.INFINITE);
    }

    /**
     * 提交评测
     */
    public void evalutaRecord(){
        // Builds a multipart request: userId, IdIndex, paraId ("0" for the word, "1" for either
        // sentence), newsId from the word's sourceid, type from getType, the audio file, and the
        // target text.
        File file=new File(mRecordPath);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userId", toRequestBody("" + AccountManager.newInstance().getUserId()));
        params.put("IdIndex", toRequestBody(""+ mListWord.get(mPosition).getIdindex()));
        if (evaluteType==WORD) {
            params.put("paraId", toRequestBody("0"));
        }else {
            params.put("paraId", toRequestBody("1"));
        }
        params.put("newsId", toRequestBody(""+ mListWord.get(mPosition).getSourceid()));
        params.put("type", toRequestBody(getType()));
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The key embeds quote characters so that, placed inside a part header of the form
        // name="key", it reads name="file"; filename="<id>.mp4".
        params.put("file\";filename=\"" + file.getName(), requestFile);//此处传入file地址

        //空格转%20
        String urlSentence= null;

        try {

            // Sends the text as displayed; toString drops any styling spans. URLEncoder writes
            // spaces as '+', and the replace turns them into %20, so "a b" becomes "a%20b". A
            // literal '+' was already encoded as %2B and is unaffected.
            urlSentence = URLEncoder.encode(txt_sentence.getText().toString(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        urlSentence= urlSentence.replaceAll("\\+", "%20");

        params.put("sentence", toRequestBody( urlSentence));
        // The call runs asynchronously. Until a callback arrives, the loader keeps spinning and
        // the left controls stay hidden.
        Call<EvaluteRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadSingleFile("https://ai.vendor.example/jtest/", params);
        call.enqueue(new retrofit2.Callback<EvaluteRecordResponse>()  {
            @Override
            public void onResponse(Call<EvaluteRecordResponse> call, final Response<EvaluteRecordResponse> response) {
                // Success needs a body and result 1. The score, per-word JSON, remote URL and a
                // local path without the suffix are stored on the in-memory Word, which setData
                // reads.
                if (response.body()!=null&&response.body().result==1){
                    final EvaluteRecordResponse.EvaluteDetail item = response.body().data;
                    //单词 网络评测
                    mListWord.get(mPosition).setRecord(true);
                    mListWord.get(mPosition).setScore(Double.valueOf(item.total_score));
                    mListWord.get(mPosition).setSyleSentence(gson.toJson(item.words));
                    mListWord.get(mPosition).setRecordPathRemote(item.URL);
                    mListWord.get(mPosition).setRecordPathLocal(Constant.RECORD_PATH + mListWord.get(mPosition).getId());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Redrawing first shows the colored evaluation text. It also hides the
                            // score views, so they must be made visible after this call.
                            setData(mListWord.get(mPosition),false);
                            ll_left.setVisibility(View.VISIBLE);
                            ll_own.setVisibility(View.VISIBLE);
                            ll_record.setVisibility(View.VISIBLE);
                            ll_loading.setVisibility(View.INVISIBLE);
                            img_loading.clearAnimation();
                            txt_encourage.setVisibility(View.VISIBLE);
                            txt_sentence_pron.setVisibility(View.VISIBLE);
                            // total_score is scaled by 20 and rounded: "3.4" gives 68, which shows
                            // the number; "2.9" gives 58, which is below 60 and shows the
                            // low-score image instead.
                            long score= Math.round(Double.valueOf(item.total_score)*20);
                            if (score<60){
                                img_low_score.setVisibility(View.VISIBLE);
                                ll_score.setVisibility(View.INVISIBLE);
                            }else {
                                txt_score.setText(score+"");
                                ll_score.setVisibility(View.VISIBLE);
                                img_low_score.setVisibility(View.INVISIBLE);

                            }
                            // Joins each word's pron with "__" and no trailing separator: a, b, c
                            // gives "a__b__c". An empty list gives an empty line.
                            StringBuilder sb=new StringBuilder();
                            for (int i=0;i<item.words.size();i++){
                                if (i<item.words.size()-1){
                                    sb.append(item.words.get(i).pron+"__");
                                }else {
                                    sb.append(item.words.get(i).pron);
                                }
                            }

                            txt_sentence_pron.setText(sb.toString());
                            // Slides the score panel up by the offset measured in onPostCreate.
                            animator.start();
                        }
                    });
                    ToastUtil.showToast(mContext,"评测成功");
                }else {
                    // A non-success body restores the panels hidden in requestEvaluate and stops
                    // the loader. Score views stay hidden and the Word is not changed.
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
                // A network or conversion failure gets the same recovery as a non-success body.
                ll_left.setVisibility(View.VISIBLE);
                ll_own.setVisibility(View.VISIBLE);
                ll_record.setVisibility(View.VISIBLE);
                ll_loading.setVisibility(View.INVISIBLE);
                img_loading.clearAnimation();
                ToastUtil.showToast(mContext,"评测失败，请稍后再试");
            }
        });
    }

    private RequestBody toRequestBody (String param) {
        // Every text field goes out as a text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }


    /**
     *
     * @param typeFile：例句1-0；例句2-1；单词或句子-2
     */
    public void requestFilePlayGranted(int typeFile){
        // typeFile picks the audio. SEN1 and SEN2 use the level-based sentence bases. ORIGINAL
        // picks by evaluteType and the word's source. Any exception while setting up shows a
        // play-failure toast.
        try {
            // If the player is not idle, nothing is loaded and only the completion listener below
            // is replaced.
            if (player.isIdle()) {
                if(typeFile==SEN1){
                    //区分当是例句还是单词；
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRSentencedUrl(mListWord.get(mPosition).getLevel()) +
                            mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                }else if(typeFile==SEN2){
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRSentence2Url(mListWord.get(mPosition).getLevel()) +
                            mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                }else if(typeFile==ORIGINAL){
                    // Sentence 1 for source "10000" uses the fixed base with a sentence folder,
                    // "dajia1"/"dajia2" use the dajia sentence base, and other sources use the
                    // level-based sentence base.
                    if (evaluteType==SEN1){
                        //来自句子评测
                        if ("10000".equals(mListWord.get(mPosition).getSource())){
                            player.initialize(mContext, Uri.parse("http://static2.vendor.example/jp/10000/sentence/" +
                                    mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                        }else if ("dajia1".equals(mListWord.get(mPosition).getSource())||"dajia2".equals(mListWord.get(mPosition).getSource())){
                            player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getDajiaWordSentence() +
                                    mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                        }else {
                            player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRSentencedUrl(mListWord.get(mPosition).getLevel()) +
                                    mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                        }
                    }else if (evaluteType==SEN2){
                        //来自短句评测
                        if ("10000".equals(mListWord.get(mPosition).getSource())){
                            // For SEN2, source "10000" uses the same sentence folder as SEN1, and
                            // every other source, dajia included, uses the level-based
                            // second-sentence base.
                            player.initialize(mContext, Uri.parse("http://static2.vendor.example/jp/10000/sentence/" +
                                    mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                        }else {
                            player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRSentence2Url(mListWord.get(mPosition).getLevel()) +
                                    mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                        }
                    }else {
                        //来自单词评测
                        if ("10000".equals(mListWord.get(mPosition).getSource())){
                            // Word evaluation uses the same three URL cases as speakWord.
                            player.initialize(mContext, Uri.parse("http://static2.vendor.example/jp/10000/" +
                                    mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                        }else if ("dajia1".equals(mListWord.get(mPosition).getSource())||"dajia2".equals(mListWord.get(mPosition).getSource())){
                            player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getDajiaWord() +
                                    mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                        }else {
                            player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRWordUrl(mListWord.get(mPosition).getLevel()) +
                                    mListWord.get(mPosition).getSound().split("_")[0]+"/"+mListWord.get(mPosition).getSound()+".mp3"));
                        }
                    }
                }

                player.prepareAndPlay();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The animation starts only once the audio is prepared. With isTwoPage
                        // false, img_original animates whatever typeFile is.
                        if (isTwoPage==false){
                            //当前为单句
                            img_originalDrawable = (AnimationDrawable) img_original.getDrawable();
                            img_originalDrawable.start();
                        }else {
                            //当前为两个例句
                            if (typeFile==SEN1){
                                img_sen1Drawable = (AnimationDrawable) img_sentence1_player.getDrawable();
                                img_sen1Drawable.start();
                            }else {
                                img_sen2Drawable = (AnimationDrawable) img_sentence2_player.getDrawable();
                                img_sen2Drawable.start();
                            }
                        }
                        player.start();
                    }
                });
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {

                        // Stops the animation that onPrepared would have started for the same
                        // layout and typeFile, then resets the player.
                        if (isTwoPage==false){
                            //当前为单句
                            img_originalDrawableStop();
                        }else {
                            //当前为两个例句
                            if (typeFile==SEN1){
                                img_sen1DrawableStop();
                            }else {
                                img_sen2DrawableStop();
                            }
                        }

                        player.reset();
                        ToastUtil.showToast(mContext, "暂无音频，敬请期待！");
                        return false;
                    }
                });
            }
            // Set whether or not the player was idle. On completion it stops the matching
            // animation and resets the player so the next tap sees it idle.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    if (isTwoPage==false){
                        //当前为单句
                        img_originalDrawableStop();
                    }else {
                        //当前为两个例句
                        if (typeFile==SEN1){
                            img_sen1DrawableStop();
                        }else {
                            img_sen2DrawableStop();
                        }
                    }

                    player.reset();
                }
            });

        } catch (Exception e) {
            ToastUtil.showToast(mContext, "播放失败");
        }
    }

    /**
     * 退出单句或者原音，播放的动画；
     */
    private void img_originalDrawableStop() {
        // selectDrawable(0) rewinds the icon to its first frame so it rests in its idle look.
        // Every *Stop helper then resets the shared player, so calling any of them halts whatever
        // is playing.
        if (img_originalDrawable != null){
            img_originalDrawable.selectDrawable(0);
            img_originalDrawable.stop();
        }
        player.reset();
    }

    /**
     * 停止录音的动画
     */
    private void ll_record_bgBackgroundStop(){
        // Clears only the wave animations; the recorder is left alone.
        iv1.clearAnimation();
        iv2.clearAnimation();
    }

    /**
     * 退出单词的播放的动画
     */
    private void img_speakerDrawableStop(){
        if (img_speakerDrawable != null) {
            img_speakerDrawable.selectDrawable(0);
            img_speakerDrawable.stop();
        }
        player.reset();
    }

    /**
     * 退出播放录音的动画
     */
    private void img_ownDrawableStop(){
        if (img_ownDrawable != null){
            img_ownDrawable.selectDrawable(0);
            img_ownDrawable.stop();
        }
        player.reset();
    }


    private void img_wordDrawableStop(){
        if (img_wordDrawable != null){
            img_wordDrawable.selectDrawable(0);
            img_wordDrawable.stop();
        }
        player.reset();
    }

    private void img_sen1DrawableStop(){
        if (img_sen1Drawable != null){
            img_sen1Drawable.selectDrawable(0);
            img_sen1Drawable.stop();
        }
        player.reset();
    }

    private void img_sen2DrawableStop(){
        if (img_sen2Drawable != null){
            img_sen2Drawable.selectDrawable(0);
            img_sen2Drawable.stop();
        }
        player.reset();
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestEvaluateDenied(){
        // The dispatcher calls this when either permission is refused, so requestEvaluate is
        // skipped.
        ToastUtil.showToast(mContext,"申请权限失败,请打开录音和存储权限才能正常使用程序功能!");
    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showInfo() {
        // Called when the user has told the system not to ask again, so the only way forward is
        // the system settings.
        ToastUtil.showToast(mContext,"请到设置中打开录音和存储权限才能正常使用程序功能!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to the generated dispatcher, which runs requestEvaluate or one of the
        // handlers above.
        WordDetailActivityPermissionsDispatcher.onRequestPermissionsResult(WordDetailActivity.this, requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        // After finishing, it tries to delete the RECORD_PATH entry with File.delete and ignores
        // the result.
        super.onBackPressed();
        //从录音页面返回到主页时，应该删除录音文件
        File file=new File(Constant.RECORD_PATH);
        if(file.exists()){
            file.delete();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the player and stops the running animations without rewinding them. isRecord and
        // the recorder are left unchanged.
        player.reset();
        if (img_originalDrawable != null) {
            img_originalDrawable.stop();
        }
        if (img_ownDrawable != null) {
            img_ownDrawable.stop();
        }
        if (ll_record_bgBackground != null) {
            ll_record_bgBackground.stop();
        }
        if(img_speakerDrawable != null){
            img_speakerDrawable.stop();
        }

        if(img_wordDrawable != null){
            img_wordDrawable.stop();
        }
        if(img_sen1Drawable != null){
            img_sen1Drawable.stop();
        }
        if(img_sen2Drawable != null){
            img_sen2Drawable.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and the recorder when the activity is destroyed.
        player.stopAndRelease();
        mAudioManager.release();
    }

    private void initAnim1(){
        // Inner wave: grows from 1x to 1.3x and fades from 1.0 to 0.5 around its centre every 800
        // ms, repeating. Both children share the set's interpolator.
        set1 = new AnimationSet(true);
        ScaleAnimation animation2 = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f,  0.5f);
        animation2.setDuration(800);
        animation2.setRepeatCount(RotateAnimation.INFINITE);
        alphaAnimation2.setRepeatCount(RotateAnimation.INFINITE);
        set1.setDuration(800);
        set1.addAnimation(animation2);
        set1.addAnimation(alphaAnimation2);
    }

    private void initAnim2(){
        // Outer wave continues where set1 ends, growing from 1.3x to 1.6x and fading from 0.5 to
        // 0.1, so the two images read as one expanding ring.
        set2 = new AnimationSet(true);
        ScaleAnimation animation3 = new ScaleAnimation(1.3f, 1.6f, 1.3f, 1.6f,  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.5f,  0.1f);
        animation3.setDuration(800);
        animation3.setRepeatCount(RotateAnimation.INFINITE);
        alphaAnimation3.setRepeatCount(RotateAnimation.INFINITE);
        set2.setDuration(800);
        set2.addAnimation(animation3);
        set2.addAnimation(alphaAnimation3);
    }

    /**
     * Maps the word's level and evaluteType to the type string sent with the upload. Levels 1-5
     * and 12-13 map only SEN1 and WORD, so SEN2 keeps the br3word default there. Level 3 with SEN2
     * gives br3word; level 8 with SEN2 gives br2sen_s.
     */
    private String getType() {
        int level= mListWord.get(mPosition).getLevel();
        String newsId=WORD_NEWSID.br3word.getType();
        // Any level outside 1-13 falls to default and keeps br3word.
        switch (level) {
            case 1:
                if (evaluteType==SEN1){
                newsId=WORD_NEWSID._100001s.getType();
            }
            if (evaluteType==WORD){
                newsId=WORD_NEWSID._100001w.getType();
            }
                break;
            case 2:
                if (evaluteType==SEN1){
                newsId=WORD_NEWSID._100002s.getType();
            }
            if (evaluteType==WORD){
                newsId=WORD_NEWSID._100002w.getType();
            }
                break;
            case 3:
                if (evaluteType==SEN1){
                newsId=WORD_NEWSID._100003s.getType();
            }
            if (evaluteType==WORD){
                newsId=WORD_NEWSID._100003w.getType();
            }
                break;
            case 4:
                if (evaluteType==SEN1){
                newsId=WORD_NEWSID._100004s.getType();
            }
            if (evaluteType==WORD){
                newsId=WORD_NEWSID._100004w.getType();
            }
                break;
            case 5:
                if (evaluteType==SEN1){
                newsId=WORD_NEWSID._100005s.getType();
            }
            if (evaluteType==WORD){
                newsId=WORD_NEWSID._100005w.getType();
            }
                break;
            // Levels 6 and 7 share one mapping, and so do levels 8-9 and 10-11. Only these three
            // pairs map SEN2.
            case 6:
            case 7:
                if (evaluteType==SEN1){
                    newsId=WORD_NEWSID.br3sen.getType();
                }else if (evaluteType==SEN2){
                    newsId=WORD_NEWSID.br3sen_s.getType();
                }
                if (evaluteType==WORD){
                    newsId=WORD_NEWSID.br3word.getType();
                }
                break;
            case 8:
            case 9:
                if (evaluteType==SEN1){
                    newsId=WORD_NEWSID.br2sen.getType();
                }else if (evaluteType==SEN2){
                    newsId=WORD_NEWSID.br2sen_s.getType();
                }
                if (evaluteType==WORD){
                    newsId=WORD_NEWSID.br2word.getType();
                }
                break;
            case 10:
            case 11:
                if (evaluteType==SEN1){
                    newsId=WORD_NEWSID.br1sen.getType();
                }else if (evaluteType==SEN2){
                    newsId=WORD_NEWSID.br1sen_s.getType();
                }
                if (evaluteType==WORD){
                    newsId=WORD_NEWSID.br1word.getType();
                }
                break;
            // Levels 12 and 13 map to the same two values.
            case 12:
                if (evaluteType==SEN1){
                newsId=WORD_NEWSID.dajia1w.getType();
            }
            if (evaluteType==WORD){
                newsId=WORD_NEWSID.dajia1word.getType();
            }
                break;
            case 13:
                if (evaluteType==SEN1){
                newsId=WORD_NEWSID.dajia1w.getType();
            }
            if (evaluteType==WORD){
                newsId=WORD_NEWSID.dajia1word.getType();
            }
                break;
            default:
                break;
        }
        return newsId;
    }

}
