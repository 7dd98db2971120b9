/*
 * Runs a four-option word quiz over one stage's word list. Even positions show a word and offer
 * meanings; odd positions show a meaning and offer words. onCreate loads the stage words and a
 * pool of distractors, then initChoice, reset, initChoiceData and initBottomData build each
 * question. An option click goes through setBackground, which grades only the first click, saves
 * the result through WordDao and checks the failure threshold in isContinue. nextWord records the
 * answer with analysisUserAnswer and either moves on or ends the stage, raising the saved level
 * and posting StageChangeEvent. Records collected in testRecordMap are posted by uploadExamRecord
 * when the user leaves through the back key or a dialog.
 */
package com.garderel.jplistensimple.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.module.toolbox.MD5;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.ExamRecordPost;
import com.garderel.jplistensimple.entity.ExamRecordResponse;
import com.garderel.jplistensimple.entity.Score;
import com.garderel.jplistensimple.entity.TestRecord;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.event.StageChangeEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.DeviceInfoUtil;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.OutsideClickDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The question cycle shares mPosQuestion (index into mWordList), mRightPos (the slot holding the
 * answer), mRandomList (distractor indices) and mIsCanClick. initChoice runs reset before any
 * option text is set, so the previous question's state is cleared first.
 */
public class ExceriseWordActivity extends BaseActivity {
    @BindView(R.id.ll_see_explain)
    LinearLayout ll_see_explain;
    @BindView(R.id.rb_1)
    TextView rb_1;
    @BindView(R.id.rb_2)
    TextView rb_2;
    @BindView(R.id.rb_3)
    TextView rb_3;
    @BindView(R.id.rb_4)
    TextView rb_4;
    @BindView(R.id.txt_word)
    TextView txt_word;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.cb_collect)
    CheckBox cb_collect;
    @BindView(R.id.btn_explain)
    Button btn_explain;
    @BindView(R.id.txt_word_bottom)
    TextView txt_word_bottom;
    @BindView(R.id.txt_pron_bottom)
    TextView txt_pron_bottom;
    @BindView(R.id.txt_explain_bottom)
    TextView txt_explain_bottom;
    @BindView(R.id.txt_sentence_bottom)
    TextView txt_sentence_bottom;
    @BindView(R.id.txt_sentence_ch_bottom)
    TextView txt_sentence_ch_bottom;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;

    private WordDao mWordDao;
    private List<Word> mWordList;
    private List<Word> mChoiceList;
    /**
     * Level read from SPUtil in onCreate. When it equals mCilicLevel, the stage being played is
     * the one whose saved position and completion count.
     */
    private int mLevel = 1;
    /**
     * Stage whose words are quizzed, taken from the "click_pos" intent extra; the distractor pool
     * comes from the stage after it.
     */
    private int mCilicLevel = 1;
    /**
     * Option the user touched, 1 to 4, matching rb_1 to rb_4.
     */
    private int mClickPos;
    /**
     * Indices into mChoiceList of the current question's three distractors. mRandomChoice holds
     * their texts so that no two distractors show the same text.
     */
    private List<Integer> mRandomList = new ArrayList<>();
    private List<String> mRandomChoice = new ArrayList<>();
    private Random random = new Random();
    /**
     * Read in the field initializer, before onCreate runs, so a resumed stage starts at the saved
     * position; onCreate sets it to 0 when the stage played isn't mLevel.
     */
    private int mPosQuestion = SPUtil.Instance().loadInt("curpos");
    /**
     * Holds 0 to 4 once reset has run, and -1 before the first reset.
     */
    private int mRightPos = -1;
    /**
     * Count of correct first clicks so far; isContinue derives the wrong count from it and
     * mPosQuestion.
     */
    private int mRightCount = 0;
    private View mSuccessView;
    /**
     * getWord() of the current question, stored as RightAnswer in both question directions.
     */
    private String mRightWord;
    private DeviceInfoUtil mDeviceInfo;
    private String mBeginTime;
    /**
     * Text of the option the user picked, taken as getWord() of the chosen entry;
     * analysisUserAnswer copies it into the record.
     */
    private String mClickWord;
    /**
     * One record per question index, so a later analysisUserAnswer for the same index replaces the
     * earlier record.
     */
    private Map<Integer,TestRecord> testRecordMap = new HashMap<>();
    private CustomDialog mAlertDialog;
    /**
     * Reads the stage from the intent and the level from SPUtil, loads the stage words and the
     * distractor pool, sets the counter title and builds the first question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excerise_word);
        ButterKnife.bind(this);
        setBackListener();
        mCilicLevel = getIntent().getIntExtra("click_pos", 1);
        mLevel = SPUtil.Instance().loadLevel(SPUtil.Instance().loadInt("n_level"));
        mWordDao = new WordDao(this);
        mAlertDialog = new CustomDialog(this, R.style.dialog_style);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mWordList = mWordDao.getWord(mCilicLevel);
        mChoiceList = mWordDao.getWord(mCilicLevel + 1);
        // If the next stage has no words, distractors come from stage 1 instead, so the last stage
        // still gets a pool.
        if (mChoiceList.size() == 0) {
            mChoiceList = mWordDao.getWord(1);
        }
        mDeviceInfo = new DeviceInfoUtil(this);
        mBeginTime = mDeviceInfo.getCurrentTime();
        // The saved position applies only to the current level; any other stage starts at its
        // first word.
        if (mLevel != mCilicLevel) {
            mPosQuestion = 0;
        }
        // The title shows a 1-based count, for example "1/20" at mPosQuestion 0 with 20 words.
        mTitle.setText((mPosQuestion + 1) + "/" + mWordList.size());
        initChoice();
    }

    /**
     * Replays the fall-down animation on the options block each time nextWord moves to another
     * question.
     */
    private void setTransiton() {
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        ll_option.clearAnimation();
        ll_option.startAnimation(animation1);
    }

    /**
     * Keeps drawing random indices until three are found whose index and text are both new and
     * whose text is not empty. The text compared is getWord() on odd positions and getWord_ch() on
     * even ones, the same field the options will show. The loop ends only once the pool has
     * yielded three such entries.
     */
    private void initChoice() {
        reset();
        do {
            int randomNum = random.nextInt(mChoiceList.size());
            String item;
            if (mPosQuestion % 2 != 0) {
                item = mChoiceList.get(randomNum).getWord();
            } else {
                item = mChoiceList.get(randomNum).getWord_ch();
            }
            if ((!mRandomList.contains(randomNum)) && (!mRandomChoice.contains(item))&& !TextUtils.isEmpty(item)) {
                mRandomList.add(randomNum);
                mRandomChoice.add(item);
            }
        } while (mRandomList.size() < 3);
        initChoiceData();
        initBottomData();
    }

    /**
     * Puts the answer in slot mRightPos, where 0 counts as option 1, and fills the other three
     * options with distractors 0, 1 and 2 in option order. For example, mRightPos 3 gives rb_1
     * distractor 0, rb_2 distractor 1, rb_3 the answer and rb_4 distractor 2. Odd positions prompt
     * with the meaning and offer words; even positions prompt with the word and offer meanings.
     */
    private void initChoiceData() {
        mRightWord = mWordList.get(mPosQuestion).getWord();
        if (mPosQuestion % 2 != 0) {
            txt_word.setText(mWordList.get(mPosQuestion).getWord_ch());
            if (mRightPos == 0 || mRightPos == 1) {
                rb_1.setText(mWordList.get(mPosQuestion).getWord());
                rb_2.setText(mChoiceList.get(mRandomList.get(0)).getWord());
                rb_3.setText(mChoiceList.get(mRandomList.get(1)).getWord());
                rb_4.setText(mChoiceList.get(mRandomList.get(2)).getWord());
            } else if (mRightPos == 2) {
                rb_2.setText(mWordList.get(mPosQuestion).getWord());
                rb_1.setText(mChoiceList.get(mRandomList.get(0)).getWord());
                rb_3.setText(mChoiceList.get(mRandomList.get(1)).getWord());
                rb_4.setText(mChoiceList.get(mRandomList.get(2)).getWord());
            } else if (mRightPos == 3) {
                rb_3.setText(mWordList.get(mPosQuestion).getWord());
                rb_1.setText(mChoiceList.get(mRandomList.get(0)).getWord());
                rb_2.setText(mChoiceList.get(mRandomList.get(1)).getWord());
                rb_4.setText(mChoiceList.get(mRandomList.get(2)).getWord());
            } else if (mRightPos == 4) {
                rb_4.setText(mWordList.get(mPosQuestion).getWord());
                rb_1.setText(mChoiceList.get(mRandomList.get(0)).getWord());
                rb_2.setText(mChoiceList.get(mRandomList.get(1)).getWord());
                rb_3.setText(mChoiceList.get(mRandomList.get(2)).getWord());
            }
        } else {
            txt_word.setText(mWordList.get(mPosQuestion).getWord());
            if (mRightPos == 0 || mRightPos == 1) {
                rb_1.setText(mWordList.get(mPosQuestion).getWord_ch());
                rb_2.setText(mChoiceList.get(mRandomList.get(0)).getWord_ch());
                rb_3.setText(mChoiceList.get(mRandomList.get(1)).getWord_ch());
                rb_4.setText(mChoiceList.get(mRandomList.get(2)).getWord_ch());
            } else if (mRightPos == 2) {
                rb_2.setText(mWordList.get(mPosQuestion).getWord_ch());
                rb_1.setText(mChoiceList.get(mRandomList.get(0)).getWord_ch());
                rb_3.setText(mChoiceList.get(mRandomList.get(1)).getWord_ch());
                rb_4.setText(mChoiceList.get(mRandomList.get(2)).getWord_ch());
            } else if (mRightPos == 3) {
                rb_3.setText(mWordList.get(mPosQuestion).getWord_ch());
                rb_1.setText(mChoiceList.get(mRandomList.get(0)).getWord_ch());
                rb_2.setText(mChoiceList.get(mRandomList.get(1)).getWord_ch());
                rb_4.setText(mChoiceList.get(mRandomList.get(2)).getWord_ch());
            } else if (mRightPos == 4) {
                rb_4.setText(mWordList.get(mPosQuestion).getWord_ch());
                rb_1.setText(mChoiceList.get(mRandomList.get(0)).getWord_ch());
                rb_2.setText(mChoiceList.get(mRandomList.get(1)).getWord_ch());
                rb_3.setText(mChoiceList.get(mRandomList.get(2)).getWord_ch());
            }
        }
    }

    /**
     * Fills the explanation panel that setBackground reveals after a click: the word, its reading
     * in brackets, the meaning, an example sentence and the sentence's translation.
     */
    private void initBottomData() {
        txt_word_bottom.setText(mWordList.get(mPosQuestion).getWord());
        txt_pron_bottom.setText("[" + mWordList.get(mPosQuestion).getPron() + "]");
        // When getWordNum() is 1, the meaning is prefixed with the part of speech in 【】 brackets.
        if(mWordList.get(mPosQuestion).getWordNum() == 1){
            txt_explain_bottom.setText("【"+mWordList.get(mPosQuestion).getSpeech()+"】"+mWordList.get(mPosQuestion).getWord_ch());
        }else{
            txt_explain_bottom.setText(mWordList.get(mPosQuestion).getWord_ch());
        }

        txt_sentence_bottom.setText(mWordList.get(mPosQuestion).getSentence());
        txt_sentence_ch_bottom.setText(mWordList.get(mPosQuestion).getSentence_ch());
        cb_collect.setChecked(mWordList.get(mPosQuestion).isCollect());
        // On the last question the next button reads "完成", and nextWord then takes its completion
        // branch instead of advancing.
        if (mPosQuestion == mWordList.size() - 1) {
            btn_next.setText("完成");
        }
    }

    /**
     * Lets only the first click on a question be graded; reset turns it back on for each new
     * question.
     */
    private boolean mIsCanClick = true;

    /**
     * Clears the previous question's choices, hides the explanation panel and restores all four
     * white backgrounds before drawing a new answer slot.
     */
    private void reset() {
        mIsCanClick = true;
        mRandomList.clear();
        mRandomChoice.clear();
        ll_bottom.setVisibility(View.GONE);
        mRightPos = -1;
        rb_1.setBackgroundResource(R.mipmap.bg_option_white);
        rb_2.setBackgroundResource(R.mipmap.bg_option_white);
        rb_3.setBackgroundResource(R.mipmap.bg_option_white);
        rb_4.setBackgroundResource(R.mipmap.bg_option_white);
        // 0 and 1 both put the right answer on the first option
        mRightPos = random.nextInt(5);
    }

    @OnClick(R.id.rb_1)
    void clickOption1() {
        mClickPos = 1;
        setBackground(rb_1);
    }

    @OnClick(R.id.rb_2)
    void clickOption2() {
        mClickPos = 2;
        setBackground(rb_2);
    }

    @OnClick(R.id.rb_3)
    void clickOption3() {
        mClickPos = 3;
        setBackground(rb_3);
    }

    @OnClick(R.id.rb_4)
    void clickOption4() {
        mClickPos = 4;
        setBackground(rb_4);
    }

    /**
     * Marks the picked option right or wrong and saves 1 or 2 for this word through
     * WordDao.updateAnswer. It also reveals the explanation panel and records the picked text in
     * mClickWord. A wrong pick also highlights the right option.
     */
    private void setBackground(TextView view) {
        if (mIsCanClick) {
            mIsCanClick = false;
            ll_bottom.setVisibility(View.VISIBLE);
            // Option 1 counts as right when mRightPos is 1 and also when it is 0.
            if (mClickPos == mRightPos || (mClickPos == 1 && mRightPos == 0)) {
                view.setBackgroundResource(R.mipmap.bg_option_right);
                ++mRightCount;
                mWordDao.updateAnswer(mWordList.get(mPosQuestion).getId(), 1);
                mClickWord = mRightWord;

            } else {
                mWordDao.updateAnswer(mWordList.get(mPosQuestion).getId(), 2);
                view.setBackgroundResource(R.mipmap.bg_option_wrong);
                setRightBackground();
                // A wrong option 1 means the answer sits in slot 2 to 4, so option 1 holds
                // distractor 0.
                if(mClickPos == 1){
                    mClickWord = mChoiceList.get(mRandomList.get(0)).getWord();
                }else {
                    // Distractors fill the options in order around the right one: an option before
                    // it holds distractor (option - 1), one after it distractor (option - 2). The
                    // record stores getWord() in both question directions.
                    mClickWord = mChoiceList.get(mRandomList.get(mClickPos < mRightPos ? mClickPos - 1 : mClickPos - 2)).getWord();
                }
            }
            Log.d("mClickWord", "setBackground: "+mClickWord);
            // The threshold is checked after every graded click, so the failure dialog can appear
            // in the middle of a stage.
            isContinue();
        }
    }

    /**
     * Maps mRightPos to the option that holds the answer, with 0 and 1 both meaning rb_1.
     */
    private void setRightBackground() {
        if (mRightPos == 1 || mRightPos == 0) {
            rb_1.setBackgroundResource(R.mipmap.bg_option_right);
        } else if (mRightPos == 2) {
            rb_2.setBackgroundResource(R.mipmap.bg_option_right);
        } else if (mRightPos == 3) {
            rb_3.setBackgroundResource(R.mipmap.bg_option_right);
        } else if (mRightPos == 4) {
            rb_4.setBackgroundResource(R.mipmap.bg_option_right);
        }
    }

    /**
     * Fails the stage once wrong answers reach 20% of the stage size. The wrong count is the
     * questions reached (mPosQuestion + 1) minus mRightCount. With 20 words the threshold is 4.0,
     * so the fourth wrong answer opens the dialog. The message shows accuracy to two decimals, for
     * example 6 right out of 10 gives 60.00%.
     */
    private void isContinue() {
        DecimalFormat df = new DecimalFormat("0.00");
        if (mPosQuestion + 1 - mRightCount >= mWordList.size() * 0.2) {
            StringBuilder sb = new StringBuilder();
            sb.append("共做：").append(mPosQuestion + 1).append("题，")
                    .append("做对：").append(mRightCount).append("题").append("，")
                    .append("正确比例：").append(df.format((mRightCount * 1.0f / (mPosQuestion + 1)) * 100))
                    .append("%");
            // Passing true shows a second button labelled "错误列表" beside the confirm button.
            showAlertDialog(sb.toString(), "闯关失败", true);
        }
    }

    /**
     * Records the current answer before anything else. On the last question it raises the saved
     * level only when the current level is being played, posts StageChangeEvent and shows the
     * success dialog. Otherwise it animates, advances the index, updates the title and builds the
     * next question.
     */
    @OnClick(R.id.btn_next)
    void nextWord() {
        // The slots are passed as strings. analysisUserAnswer compares them and treats a right
        // slot of "0" with a pick of "1" as correct.
        analysisUserAnswer(mRightPos+"",mClickPos+"");
        if (mPosQuestion == mWordList.size() - 1) {
            if (mLevel == mCilicLevel) {
                SPUtil.Instance().plusLevel(SPUtil.Instance().loadInt("n_level"));
            }
            EventBus.getDefault().post(new StageChangeEvent());
            showCompleteDialog();
        } else {
            setTransiton();
            if (mPosQuestion < mWordList.size()) {
                mPosQuestion++;
                mTitle.setText((mPosQuestion + 1) + "/" + mWordList.size());
                initChoice();
            } else {
                ToastUtil.showToast(this, "已经是第一个单词了");
            }
        }
    }

    @OnClick(R.id.btn_explain)
    void seeExplain() {
        ll_see_explain.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the flag from before the toggle to WordDao.collect, then flips the in-memory flag so
     * the next click passes the new state.
     */
    @OnClick(R.id.cb_collect)
    void collect() {
        mWordDao.collect(mWordList.get(mPosQuestion).getId(), mWordList.get(mPosQuestion).isCollect());
        mWordList.get(mPosQuestion).setCollect(!mWordList.get(mPosQuestion).isCollect());
    }

    @OnClick(R.id.ll_see_explain)
    void disapperBottom() {
        ll_see_explain.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_close)
    void close(){
        ll_see_explain.setVisibility(View.GONE);
    }

    /**
     * A visible explanation overlay is closed first, so a second press is needed to leave. Before
     * the last question, leaving goes through a confirmation dialog whose button finishes the
     * activity. On the last question the activity closes directly. Both paths start the exam
     * upload.
     */
    @Override
    public void onBackPressed() {
        if(ll_see_explain.getVisibility() == View.VISIBLE){
            ll_see_explain.setVisibility(View.GONE);
        }else{
            // When the current level is being played, the saved position is reset to 0 on exit.
            if (mLevel == mCilicLevel) {
                if(mPosQuestion == mWordList.size()-1){
                    SPUtil.Instance().putInt("curpos",0);
                }else{
                    SPUtil.Instance().putInt("curpos",0);
                }
            }
            if(mPosQuestion < mWordList.size()-1){
                showAlertDialog("尚未闯关成功，即将退出？","",false);
                uploadExamRecord();
                uploadStudyRecord();
            } else {
                uploadExamRecord();
                uploadStudyRecord();
                super.onBackPressed();
            }

        }

    }
    /**
     * Reuses the single mAlertDialog, replacing its content on each call. An empty title leaves
     * the layout's own title text in place. When isShowCancel is false only the confirm button is
     * shown. Each button uploads the records and finishes the activity.
     */
    private void showAlertDialog(String contentStr, String titleStr,boolean isShowCancel) {
        View merge_view;
        merge_view = LayoutInflater.from(this).inflate(R.layout.dialog_custom, null);
        mAlertDialog.setContentView(merge_view);
        TextView content = (TextView) merge_view.findViewById(R.id.tv_dialog_content);
        TextView title = (TextView) merge_view.findViewById(R.id.tv_dialog_title);
        View line = merge_view.findViewById(R.id.line);
        Button rechCancleBtn = (Button) merge_view.findViewById(R.id.btn_dialog_no);
        Button rechOkBtn = (Button) merge_view.findViewById(R.id.btn_dialog_yes);
        content.setText(contentStr);
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        }
        if (isShowCancel) {
            rechCancleBtn.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            rechCancleBtn.setText("错误列表");
        } else {
            rechCancleBtn.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        mAlertDialog.show();
        // The width is applied after show(), set to 80% of the display width.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        mAlertDialog.getWindow().setAttributes(lp);
        rechCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // Passes type 2 and the stage number to WordAllListActivity before this activity
                // finishes.
                Intent intent = new Intent(ExceriseWordActivity.this,WordAllListActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("position",mCilicLevel);
                startActivity(intent);
                uploadStudyRecord();
                uploadExamRecord();
                finish();
            }
        });
        rechOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uploadStudyRecord();
                uploadExamRecord();
                finish();
            }
        });
    }
    /**
     * Shows the success dialog. Touching outside it, tapping the close icon or tapping the share
     * button each end in onBackPressed, which on the last question uploads the records and closes
     * the activity.
     */
    private void showCompleteDialog() {
        Dialog dialog = new OutsideClickDialog(this,R.style.Dialog) {
            @Override
            protected void onTouchOutside() {
                ToastUtil.showToast(ExceriseWordActivity.this,"恭喜您闯关成功呢，请开始下一关吧！");
                onBackPressed();
            }
        };
        mSuccessView = LayoutInflater.from(this).inflate(R.layout.dialog_word_share, null);
        TextView txtStage = mSuccessView.findViewById(R.id.txt_stage_num);
        TextView txtWordNum = mSuccessView.findViewById(R.id.txt_word_num);
        ImageView ic_close= mSuccessView.findViewById(R.id.iv_close);
        Button button = (Button) mSuccessView.findViewById(R.id.btn_share);
        dialog.setContentView(mSuccessView);
        // mLevel still holds the value read in onCreate, because plusLevel in nextWord doesn't
        // update it. Finishing level 3 as the current level shows 3 stages and 3 ×
        // getLevelWordNum() words, while replaying an earlier stage with mLevel at 3 shows 2.
        if (mLevel == mCilicLevel) {
            txtStage.setText("恭喜您成功闯过" + mLevel + "关");
            txtWordNum.setText("共学习单词" + (mLevel * LevelHelper.getLevelWordNum()) + "个");
        } else {
            txtStage.setText("恭喜您成功闯过" + (mLevel - 1) + "关");
            txtWordNum.setText("共学习单词" + ((mLevel-1) * LevelHelper.getLevelWordNum()) + "个");
        }
        dialog.show();
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ToastUtil.showToast(ExceriseWordActivity.this,"恭喜您闯关成功呢，请开始下一关吧！");
                onBackPressed();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a logged-in account; without one the login screen opens instead.
                if(AccountManager.newInstance().isLogin()){
                    startActivity(new Intent(ExceriseWordActivity.this,WordShareActivity.class));
                }else{
                    startActivity(new Intent(ExceriseWordActivity.this, LoginActivity.class));
                }
                onBackPressed();
            }
        });
    }

    private void uploadStudyRecord(){

    }
    /**
     * Posts every stored record in one request, and only when at least one exists. The call is
     * asynchronous. A reply whose result is 1 shows a toast on the UI thread, mentioning points
     * when jiFen is not 0; any other reply, or a network failure, is only logged.
     */
    private void uploadExamRecord(){
        if(testRecordMap.size()>0){
            Call<ExamRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadExamRecord("http://records.example/ecollege/updateExamRecord.jsp", getExamRecordBody());
            call.enqueue(new Callback<ExamRecordResponse>() {
                @Override
                public void onResponse(Call<ExamRecordResponse> call, final Response<ExamRecordResponse> response) {
                    if (response.body() != null && response.body().result == 1) {
                        ExceriseWordActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.body().jiFen == 0) {
                                    ToastUtil.showToast(ExceriseWordActivity.this, "测评数据成功同步到云端。");
                                } else {
                                    ToastUtil.showToast(ExceriseWordActivity.this, "测评数据成功同步到云端 +" + response.body().jiFen+"积分");
                                }
                            }
                        });
                    } else {
                        Log.e("error", "测评数据上传失败");
                    }
                }

                @Override
                public void onFailure(Call<ExamRecordResponse> call, Throwable t) {
                    Log.e("error", "测评数据上传失败");
                }
            });
        }
    }

    /**
     * Builds the record for the current question from the texts in mClickWord and mRightWord and
     * stores it under mPosQuestion. AnswerResut is 1 when the two slots match, or when the right
     * slot is "0" and the pick is "1". In every other case it is 0.
     */
    private void analysisUserAnswer(String rightAnswer, String userAnswer) {
        TestRecord testRecord = new TestRecord();
        testRecord.UserAnswer = mClickWord;
        testRecord.RightAnswer = mRightWord;
        testRecord.BeginTime = mBeginTime;
        testRecord.TestTime = mDeviceInfo.getCurrentTime();
        testRecord.TestMode = "W";
        testRecord.Category = "单词闯关";
        testRecord.LessonId = mWordList.get(mPosQuestion).getId();
        testRecord.TestId = mWordList.get(mPosQuestion).getIdindex();
        testRecord.TitleNum = 0;
        testRecord.IsUpload = 1;
        testRecord.uid = AccountManager.newInstance().getUserId()+"";
        if (!userAnswer.equals(rightAnswer)) {
            if("0".equals(rightAnswer) && "1".equals(userAnswer)){
                testRecord.AnswerResut = 1;
            }else {
                testRecord.AnswerResut = 0;
            }
        } else {
            testRecord.AnswerResut = 1;
        }
        testRecordMap.put(mPosQuestion, testRecord);
    }
    /**
     * Builds the upload body. The sign is the MD5 of the user id, app id, lesson, salt and today's
     * date, so it changes from day to day.
     */
    private ExamRecordPost getExamRecordBody() {
        String strMd5 = AccountManager.newInstance().getUserId() + "YOUR_APP_ID" +
                BiaoriUrlUtil.getLevel(SPUtil.Instance().loadInt1("n_level")) + "YOUR_SIGN_SALT" + getCurTime();
        String sign = MD5.getMD5ofStr(strMd5);
        ExamRecordPost body = new ExamRecordPost();
        body.setAppId("YOUR_APP_ID");
        body.setUid(AccountManager.newInstance().getUserId()+"");
        body.setLesson(BiaoriUrlUtil.getLevel(SPUtil.Instance().loadInt1("n_level")));
        body.setSign(sign);
        body.setFormat("json");
        body.setDeviceId(Build.MODEL);
        body.setMode(2);
        // Counts the stored records marked right, for the score below.
        ArrayList<TestRecord> answerList = new ArrayList<>(testRecordMap.values());
        int rightCount = 0;
        for (int i = 0; i < answerList.size(); i++) {
            if (1 == answerList.get(i).AnswerResut) {
                rightCount++;
            }
        }
        body.setTestList(answerList);
        List<Score> list = new ArrayList<>();
        Score score = new Score();
        score.lessontype = "W";
        score.category = "W";
        // The score is the percentage of right records over the questions reached; for example, 8
        // right after 10 questions gives "80.0".
        score.Score = rightCount * 100.0 / (mPosQuestion + 1) + "";
        score.testCnt = (mPosQuestion+1)+"";
        list.add(score);
        body.setScoreList(list);
        return body;
    }
    /**
     * Returns the date only, as yyyy-MM-dd, in the device's default time zone.
     */
    private String getCurTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(System.currentTimeMillis());
    }
}
