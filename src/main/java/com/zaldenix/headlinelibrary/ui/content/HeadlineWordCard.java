/*
 * Shows a card with a word's dictionary entry. searchWord stores the text and asks DataManager for
 * its entry, and the reply is mapped into a Word. showWordDefInfo then fills the key, definition,
 * pronunciation and speaker views; a failed lookup or an empty definition shows a toast and hides
 * the card instead. The add button sends the current word's key to DataManager.insertWords and
 * then hides the card whatever the result, and the close icon also hides it. selectCurrWordTemp is
 * shared by the lookup result and both buttons, so they act on the last word received; both
 * request Disposables are released when the view leaves the window.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.model.Word;
import com.zaldenix.headlinelibrary.data.remote.WordResponse;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.RxUtil;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.play.Player;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 生单词卡片
 *
 */
public class HeadlineWordCard extends LinearLayout {
    private ImageView ivClose;
    private LinearLayout llContent;
    private View main;
    private TextView key;
    private TextView def;
    private TextView pron;
    private ImageView speaker;
    private TextView add_word;
    /**
     * Query text set by searchWord and sent by getNetworkInterpretation.
     */
    private String selectText;
    private ProgressBar progressBar_translate;
    /**
     * Last Word received from a lookup; until one arrives it is null and the add button does
     * nothing.
     */
    private Word selectCurrWordTemp;
    /**
     * Optional; while it is null the speaker button does nothing.
     */
    private Player mPlayer;

    private View rootView;

    private final DataManager mDataManager = DataManager.getInstance();
    /**
     * disposable holds the lookup and disposable1 the add-word request; each is passed to
     * RxUtil.dispose before it is replaced, and again on detach.
     */
    private Disposable disposable;
    private Disposable disposable1;

    public HeadlineWordCard(Context context) {
        this(context, null);
    }

    public HeadlineWordCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlineWordCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the parent attaches the layout to the card and returns the card
        // itself, so rootView is this view, the one hideAnimOfWord animates.
        rootView = LayoutInflater.from(context).inflate(R.layout.headline_wordcard, this);
        initGetWordMenu();
    }

    public void setPlayer(Player player) {
        mPlayer = player;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases both outstanding requests so their callbacks no longer show toasts or change
        // views after detach.
        RxUtil.dispose(disposable);
        RxUtil.dispose(disposable1);
        super.onDetachedFromWindow();
    }

    /**
     * Looks up children of the inflated layout, so it must run after inflation, which the
     * constructor guarantees.
     */
    private void initGetWordMenu() {
        main = findViewById(R.id.word);

        progressBar_translate = findViewById(R.id.progressBar_get_Interperatatior);
        key = findViewById(R.id.word_key);
        def = findViewById(R.id.word_def);
        pron = findViewById(R.id.word_pron);
        speaker = findViewById(R.id.word_speaker);
        add_word = findViewById(R.id.word_add);

        add_word.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNewWords();
            }
        });

        llContent = findViewById(R.id.ll_content);

        ivClose = findViewById(R.id.iv_close);
        ivClose.setColorFilter(getResources().getColor(R.color.colorPrimary));
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                hideAnimOfWord();
            }
        });
    }

    /**
     * Hides the content and shows the spinner, then requests selectText with the current user id
     * and app id; the Dict is mapped to a Word whose pronunciation has passed through
     * EnDecodeUtils.decode.
     */
    private void getNetworkInterpretation() {
        llContent.setVisibility(View.INVISIBLE);
        progressBar_translate.setVisibility(View.VISIBLE);

        // Only one lookup is held at a time, so a new search releases the previous one first.
        RxUtil.dispose(disposable);
        disposable = mDataManager.getWord(selectText,
                IyuUserManager.getInstance().getUserId(),
                IHeadlineManager.appId)
                .map(new Function<WordResponse.Dict, Word>() {
                    @Override
                    public Word apply(WordResponse.Dict dict) throws Exception {
                        Word searchWord = new Word(dict.word, dict.getAudio(),
                                EnDecodeUtils.decode(dict.getPronunciation()),
                                dict.definition);
                        searchWord.examples = dict.getExamples();
                        return searchWord;
                    }
                })
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Word>() {
                    @Override
                    public void accept(Word word) throws Exception {
                        selectCurrWordTemp = word;
                        if (selectCurrWordTemp != null) {
                            // A non-empty definition is shown; a null or empty one shows a toast
                            // and sets the whole card GONE, which leaves the spinner's own
                            // visibility unchanged.
                            if (selectCurrWordTemp.def != null &&
                                    selectCurrWordTemp.def.length() != 0) {
                                showWordDefInfo();
                            } else {
                                Toast.makeText(getContext(),
                                        R.string.headline_word_no_definition,
                                        Toast.LENGTH_SHORT).show();
                                setVisibility(GONE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors take the same path as an empty definition.
                        Timber.e(throwable);
                        Toast.makeText(getContext(),
                                R.string.headline_word_no_definition,
                                Toast.LENGTH_SHORT).show();
                        setVisibility(GONE);
                    }
                });
    }

    /**
     * Requires selectCurrWordTemp to be non-null; it fills the views and hides the spinner last.
     */
    private void showWordDefInfo() {
        llContent.setVisibility(View.VISIBLE);
        key.setText(selectCurrWordTemp.key);
        def.setText(selectCurrWordTemp.def);
        // A literal "null" string counts as no pronunciation. In that case the pron view is
        // cleared.
        if (selectCurrWordTemp.pron != null && !selectCurrWordTemp.pron.equals("null")) {
            // The pronunciation, already decoded once in the lookup mapping, is wrapped in
            // brackets and decoded again here; for example pron abc becomes [abc] before decoding.
            StringBuffer sb = new StringBuffer();
            sb.append('[').append(selectCurrWordTemp.pron).append(']');
            pron.setText(EnDecodeUtils.decode(sb.toString()));
        } else {
            pron.setText("");
        }
        // The speaker is shown only when audioUrl is non-empty, and the speaker_word view copies
        // that visibility.
        if (selectCurrWordTemp.audioUrl != null && selectCurrWordTemp.audioUrl.length() != 0) {
            speaker.setVisibility(View.VISIBLE);
        } else {
            speaker.setVisibility(View.GONE);
        }
        findViewById(R.id.speaker_word).setVisibility(speaker.getVisibility());
        // The listener reads selectCurrWordTemp at click time, so it plays the audio of the latest
        // word.
        speaker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mPlayer != null) {
                    mPlayer.startToPlay(selectCurrWordTemp.audioUrl);
                }
            }
        });
        // Setting a listener makes main clickable, so taps on the card stop here.
        main.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击事件
            }
        });
        progressBar_translate.setVisibility(View.GONE);
    }

    /**
     * Does nothing until a word with a non-empty key has been loaded.
     */
    private void saveNewWords() {
        if (selectCurrWordTemp != null && !TextUtils.isEmpty(selectCurrWordTemp.key)) {
            addNetwordWord(selectCurrWordTemp.key);
        }
    }

    /**
     * Wraps the single word in a one-element list for insertWords; a true result, a false result
     * and an error each show their toast and then hide the card.
     */
    public void addNetwordWord(String wordTemp) {
        List<String> words = new ArrayList<>(1);
        words.add(wordTemp);
        // Only one add request is held, so a second tap releases the first.
        RxUtil.dispose(disposable1);
        disposable1 = mDataManager.insertWords(IyuUserManager.getInstance().getUserId(), words)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (result) {
                            Toast.makeText(getContext(), R.string.headline_word_add_success,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), R.string.headline_word_add_failed,
                                    Toast.LENGTH_SHORT).show();
                        }
                        hideAnimOfWord();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        Toast.makeText(getContext(), R.string.headline_word_add_failed,
                                Toast.LENGTH_SHORT).show();
                        hideAnimOfWord();
                    }
                });
    }

    /**
     * Public entry point: it sets the query and starts a lookup, replacing any lookup still
     * running.
     */
    public void searchWord(String word) {
        selectText = null;
        selectText = word;
        getNetworkInterpretation();
    }


    /**
     * Sets the card GONE, then starts a 500 ms translate on rootView that moves X from 0.0 to 1.0
     * of its own width and leaves Y at 0.
     */
    private void hideAnimOfWord() {
        setVisibility(View.GONE);

        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        rootView.startAnimation(mShowAction);
    }
}
