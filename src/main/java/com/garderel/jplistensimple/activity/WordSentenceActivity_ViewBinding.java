/*
 * Binds the views of a WordSentenceActivity layout to the activity's fields and wires three click
 * handlers, then undoes all of it in unbind. The constructor runs the base binding first, then
 * looks up each view by id, casts it to its declared widget type and stores it on the target. The
 * img_original, img_own and iv_wave clicks go to speakOriginal, speakOwn and record. unbind clears
 * every target field, detaches the three listeners and then calls the base unbind, so it must run
 * at most once per binding.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class WordSentenceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  private WordSentenceActivity target;

  /**
   * Kept so unbind can detach the click listener from img_original.
   */
  private View viewImgOriginal;

  private View viewImgOwn;

  /**
   * iv_wave has no field on the activity, so this is the only reference unbind has for removing
   * its listener.
   */
  private View viewIvWave;

  @UiThread
  public WordSentenceActivity_ViewBinding(WordSentenceActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordSentenceActivity_ViewBinding(final WordSentenceActivity target, View source) {
    // The base binding runs first, so base-class fields are set before this class's fields and
    // listeners.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted description goes
    // into that error message, so a layout without any listed id fails here.
    view = Utils.findRequiredView(source, R.id.txt_sentence, "field 'txt_sentence'");
    target.txt_sentence = Utils.castView(view, R.id.txt_sentence, "field 'txt_sentence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_sentence_pron, "field 'txt_sentence_pron'");
    target.txt_sentence_pron = Utils.castView(view, R.id.txt_sentence_pron, "field 'txt_sentence_pron'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_sentence_ch, "field 'txt_sentence_ch'");
    target.txt_sentence_ch = Utils.castView(view, R.id.txt_sentence_ch, "field 'txt_sentence_ch'", TextView.class);
    // This view serves both a field and a click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.img_original, "field 'img_original' and method 'speakOriginal'");
    target.img_original = Utils.castView(view, R.id.img_original, "field 'img_original'", ImageView.class);
    viewImgOriginal = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap calls speakOriginal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakOriginal();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_own, "field 'img_own' and method 'speakOwn'");
    target.img_own = Utils.castView(view, R.id.img_own, "field 'img_own'", ImageView.class);
    viewImgOwn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakOwn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_own, "field 'll_own'");
    target.ll_own = Utils.castView(view, R.id.ll_own, "field 'll_own'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'll_record'");
    target.ll_record = Utils.castView(view, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    target.ll_loading = Utils.castView(view, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'll_score'");
    target.ll_score = Utils.castView(view, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_encourage, "field 'txt_encourage'");
    target.txt_encourage = Utils.castView(view, R.id.txt_encourage, "field 'txt_encourage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_score, "field 'txt_score'");
    target.txt_score = Utils.castView(view, R.id.txt_score, "field 'txt_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_low_score, "field 'img_low_score'");
    target.img_low_score = Utils.castView(view, R.id.img_low_score, "field 'img_low_score'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'rl_score'");
    target.rl_score = Utils.castView(view, R.id.rl_score, "field 'rl_score'", RelativeLayout.class);
    // The field names iv1 and iv2 differ from their ids iv_wave_1 and iv_wave_2, so a rename must
    // change both the id and the description.
    view = Utils.findRequiredView(source, R.id.iv_wave_1, "field 'iv1'");
    target.iv1 = Utils.castView(view, R.id.iv_wave_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wave_2, "field 'iv2'");
    target.iv2 = Utils.castView(view, R.id.iv_wave_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_loading, "field 'img_loading'");
    target.img_loading = Utils.castView(view, R.id.img_loading, "field 'img_loading'", ImageView.class);
    // Bound only for its click method; nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_wave, "method 'record'");
    viewIvWave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
  }

  @Override
  public void unbind() {
    WordSentenceActivity target = this.target;
    // A second unbind throws here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call takes the throw above.
    this.target = null;

    target.txt_sentence = null;
    target.txt_sentence_pron = null;
    target.txt_sentence_ch = null;
    target.img_original = null;
    target.img_own = null;
    target.ll_own = null;
    target.ll_left = null;
    target.ll_record = null;
    target.ll_loading = null;
    target.ll_score = null;
    target.txt_encourage = null;
    target.txt_score = null;
    target.img_low_score = null;
    target.rl_score = null;
    target.iv1 = null;
    target.iv2 = null;
    target.img_loading = null;

    // Removing the listeners drops each anonymous listener's reference to the activity, so these
    // views no longer keep it reachable.
    viewImgOriginal.setOnClickListener(null);
    viewImgOriginal = null;
    viewImgOwn.setOnClickListener(null);
    viewImgOwn = null;
    viewIvWave.setOnClickListener(null);
    viewIvWave = null;

    // The base unbind runs last, the reverse of construction order.
    super.unbind();
  }
}
