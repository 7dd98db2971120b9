/*
 * Attaches the word-detail screen's views and click handlers to a WordDetailActivity using
 * ButterKnife. The constructor lets the base binding attach its views first. It then looks up each
 * required view under the given root and stores it in the activity's fields. For each clickable
 * view it installs a debouncing listener that calls a matching no-argument activity method. Every
 * clickable view is also kept in a private field here, so unbind can detach its listener after the
 * activity's fields are cleared. unbind runs once per binding, and a second call throws.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class WordDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WordDetailActivity target;

  /**
   * Each private View field holds a clickable view only so unbind can remove its listener. For
   * cb_collect and the image buttons, the same view is also stored in an activity field. For
   * iv_last, iv_next, iv_right, img_swift and iv_wave, these fields are the only reference kept.
   */
  private View cbCollectView;

  private View imgSpeakerView;

  private View imgOriginalView;

  private View imgOwnView;

  private View imgWordPlayerView;

  private View imgWordRecordView;

  private View imgSentence1PlayerView;

  private View imgSentence1RecordView;

  private View imgSentence2PlayerView;

  private View imgSentence2RecordView;

  private View ivLastView;

  private View ivNextView;

  private View ivRightView;

  private View imgSwiftView;

  private View ivWaveView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window content.
   */
  @UiThread
  public WordDetailActivity_ViewBinding(WordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDetailActivity_ViewBinding(final WordDetailActivity target, View source) {
    // The base binding runs before anything here, so fields declared in BaseActivity are set
    // before any handler below can fire. unbind mirrors this by calling super.unbind last.
    super(target, source);

    this.target = target;

    // A reused reference: each clickable view is looked up once, then cast into its typed field,
    // remembered in a private field, and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // under source. A layout missing any of these views therefore fails at bind time, not later
    // with a null field.
    target.txt_word = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'txt_word'", TextView.class);
    target.txt_pron = Utils.findRequiredViewAsType(source, R.id.txt_pron, "field 'txt_pron'", TextView.class);
    target.txt_explain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txt_explain'", TextView.class);
    target.txt_sentence = Utils.findRequiredViewAsType(source, R.id.txt_sentence, "field 'txt_sentence'", TextView.class);
    target.chTextView = Utils.findRequiredViewAsType(source, R.id.txt_sentence_ch, "field 'chTextView'", TextView.class);
    // The description names both the field and the method, so the exception for a missing
    // cb_collect reports both uses of the view.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'collect'");
    // castView checks the found view against CheckBox and throws if the layout declares another
    // type under cb_collect.
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    // unbind clears the activity's field before removing listeners, so removal needs this separate
    // reference.
    cbCollectView = view;
    // The debouncing listener suppresses clicks arriving in quick succession, so a double tap
    // normally runs collect() once. The clicked View argument is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    // Same pattern as cb_collect: find once, cast to ImageView for the field, remember the raw
    // view, then route taps to speakWord().
    view = Utils.findRequiredView(source, R.id.img_speaker, "field 'img_speaker' and method 'speakWord'");
    target.img_speaker = Utils.castView(view, R.id.img_speaker, "field 'img_speaker'", ImageView.class);
    imgSpeakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_original, "field 'img_original' and method 'speakOriginal'");
    target.img_original = Utils.castView(view, R.id.img_original, "field 'img_original'", ImageView.class);
    imgOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakOriginal();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_own, "field 'img_own' and method 'speakOwn'");
    target.img_own = Utils.castView(view, R.id.img_own, "field 'img_own'", ImageView.class);
    imgOwnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakOwn();
      }
    });
    // These containers and labels are bound to fields but get no listener, so unbind only nulls
    // them.
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
    target.ll_own = Utils.findRequiredViewAsType(source, R.id.ll_own, "field 'll_own'", LinearLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.txt_encourage = Utils.findRequiredViewAsType(source, R.id.txt_encourage, "field 'txt_encourage'", TextView.class);
    target.txt_score = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txt_score'", TextView.class);
    target.txt_pos_hint = Utils.findRequiredViewAsType(source, R.id.txt_pos_hint, "field 'txt_pos_hint'", TextView.class);
    target.img_low_score = Utils.findRequiredViewAsType(source, R.id.img_low_score, "field 'img_low_score'", ImageView.class);
    target.txt_sentence_pron = Utils.findRequiredViewAsType(source, R.id.txt_sentence_pron, "field 'txt_sentence_pron'", TextView.class);
    target.txt_word_below = Utils.findRequiredViewAsType(source, R.id.txt_word_below, "field 'txt_word_below'", TextView.class);
    target.txt_sentence1 = Utils.findRequiredViewAsType(source, R.id.txt_sentence1, "field 'txt_sentence1'", TextView.class);
    target.txt_sentence2 = Utils.findRequiredViewAsType(source, R.id.txt_sentence2, "field 'txt_sentence2'", TextView.class);
    target.txt_word_explain = Utils.findRequiredViewAsType(source, R.id.txt_word_explain, "field 'txt_word_explain'", TextView.class);
    target.txt_sentence1_explain = Utils.findRequiredViewAsType(source, R.id.txt_sentence1_explain, "field 'txt_sentence1_explain'", TextView.class);
    // The word row and both sentence rows each have a player button and a record button, bound in
    // that order. Each forwards to its own parameterless method, so the button pressed alone tells
    // the activity which clip to play or record.
    view = Utils.findRequiredView(source, R.id.img_word_player, "field 'img_word_player' and method 'clickWordPlayer'");
    target.img_word_player = Utils.castView(view, R.id.img_word_player, "field 'img_word_player'", ImageView.class);
    imgWordPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWordPlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_word_record, "field 'img_word_record' and method 'clickWordRecord'");
    target.img_word_record = Utils.castView(view, R.id.img_word_record, "field 'img_word_record'", ImageView.class);
    imgWordRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWordRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sentence1_player, "field 'img_sentence1_player' and method 'clickSen1Player'");
    target.img_sentence1_player = Utils.castView(view, R.id.img_sentence1_player, "field 'img_sentence1_player'", ImageView.class);
    imgSentence1PlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSen1Player();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sentence1_record, "field 'img_sentence1_record' and method 'clickSen1Record'");
    target.img_sentence1_record = Utils.castView(view, R.id.img_sentence1_record, "field 'img_sentence1_record'", ImageView.class);
    imgSentence1RecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSen1Record();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sentence2_player, "field 'img_sentence2_player' and method 'clickSen2Player'");
    target.img_sentence2_player = Utils.castView(view, R.id.img_sentence2_player, "field 'img_sentence2_player'", ImageView.class);
    imgSentence2PlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSen2Player();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sentence2_record, "field 'img_sentence2_record' and method 'clickSen2Record'");
    target.img_sentence2_record = Utils.castView(view, R.id.img_sentence2_record, "field 'img_sentence2_record'", ImageView.class);
    imgSentence2RecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSen2Record();
      }
    });
    target.ll_twoSen = Utils.findRequiredViewAsType(source, R.id.ll_twoSen, "field 'll_twoSen'", LinearLayout.class);
    target.ll_singleSen = Utils.findRequiredViewAsType(source, R.id.ll_singleSen, "field 'll_singleSen'", LinearLayout.class);
    target.ll_sen2 = Utils.findRequiredViewAsType(source, R.id.ll_sen2, "field 'll_sen2'", LinearLayout.class);
    target.rl_sen1 = Utils.findRequiredViewAsType(source, R.id.rl_sen1, "field 'rl_sen1'", RelativeLayout.class);
    target.rl_score = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rl_score'", RelativeLayout.class);
    // The activity fields iv1 and iv2 take the ids iv_wave_1 and iv_wave_2. The field names differ
    // from the ids, so renaming either side needs both edits.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_wave_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_wave_2, "field 'iv2'", ImageView.class);
    // From here on the views have no activity field, only a click method. The description
    // therefore names just the method, and the private field is the only reference this binding
    // keeps.
    view = Utils.findRequiredView(source, R.id.iv_last, "method 'getLastWord'");
    ivLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLastWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'getNextWord'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNextWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'setAutoPlay'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAutoPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_swift, "method 'swift'");
    imgSwiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.swift();
      }
    });
    // iv_wave, unlike iv_wave_1 and iv_wave_2 above, is bound only for its click, which calls
    // record().
    view = Utils.findRequiredView(source, R.id.iv_wave, "method 'record'");
    ivWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
  }

  /**
   * Drops every reference this binding created, in the reverse order of the constructor.
   */
  @Override
  public void unbind() {
    WordDetailActivity target = this.target;
    // Reading target and then nulling it makes a second call fail fast with this message. Without
    // the check, the first assignment through a null target would throw NullPointerException
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared. The five click-only views have no
    // activity field to null.
    target.txt_word = null;
    target.txt_pron = null;
    target.txt_explain = null;
    target.txt_sentence = null;
    target.chTextView = null;
    target.cb_collect = null;
    target.img_speaker = null;
    target.img_original = null;
    target.img_own = null;
    target.ll_left = null;
    target.ll_record = null;
    target.ll_loading = null;
    target.img_loading = null;
    target.ll_own = null;
    target.ll_score = null;
    target.txt_encourage = null;
    target.txt_score = null;
    target.txt_pos_hint = null;
    target.img_low_score = null;
    target.txt_sentence_pron = null;
    target.txt_word_below = null;
    target.txt_sentence1 = null;
    target.txt_sentence2 = null;
    target.txt_word_explain = null;
    target.txt_sentence1_explain = null;
    target.img_word_player = null;
    target.img_word_record = null;
    target.img_sentence1_player = null;
    target.img_sentence1_record = null;
    target.img_sentence2_player = null;
    target.img_sentence2_record = null;
    target.ll_twoSen = null;
    target.ll_singleSen = null;
    target.ll_sen2 = null;
    target.rl_sen1 = null;
    target.rl_score = null;
    target.iv1 = null;
    target.iv2 = null;

    // Each listener is removed before its view reference is dropped, so the anonymous handlers,
    // which capture target, no longer link the view tree back to the activity.
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    imgSpeakerView.setOnClickListener(null);
    imgSpeakerView = null;
    imgOriginalView.setOnClickListener(null);
    imgOriginalView = null;
    imgOwnView.setOnClickListener(null);
    imgOwnView = null;
    imgWordPlayerView.setOnClickListener(null);
    imgWordPlayerView = null;
    imgWordRecordView.setOnClickListener(null);
    imgWordRecordView = null;
    imgSentence1PlayerView.setOnClickListener(null);
    imgSentence1PlayerView = null;
    imgSentence1RecordView.setOnClickListener(null);
    imgSentence1RecordView = null;
    imgSentence2PlayerView.setOnClickListener(null);
    imgSentence2PlayerView = null;
    imgSentence2RecordView.setOnClickListener(null);
    imgSentence2RecordView = null;
    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    imgSwiftView.setOnClickListener(null);
    imgSwiftView = null;
    ivWaveView.setOnClickListener(null);
    ivWaveView = null;

    // Base fields are released last, the reverse of the constructor's super call.
    super.unbind();
  }
}
