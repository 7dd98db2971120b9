/*
 * Connects a SentenceViewHolder to its item layout and to its click handlers. The constructor
 * looks up each required child view by id, casts it to the type of the holder's field and assigns
 * it to that field. It also gives each clickable view a debouncing listener that calls the
 * matching holder method. The seven clickable views are kept in this object's own fields so that
 * unbind can detach their listeners later. unbind clears target first, so a second call throws
 * IllegalStateException; it then nulls the holder's view fields and removes each listener.
 */
package com.garderel.jplistensimple.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.RoundProgressBar;
import com.lid.lib.LabelTextView;

public class SearchWordAdapter$SentenceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and a later unbind uses that null to detect the
   * repeat call.
   */
  private SearchWordAdapter.SentenceViewHolder target;

  /**
   * Clickable views are held here, apart from the holder's fields, so their listeners can still be
   * removed after the holder's own references have been nulled.
   */
  private View playOrigAudioView;

  private View recordView;

  private View toPlayOwnAudioView;

  private View playOwnAudioView;

  private View publishRecordView;

  private View shareRecordView;

  /**
   * The text container has no field in the holder, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View setVisiblePosView;

  @UiThread
  public SearchWordAdapter$SentenceViewHolder_ViewBinding(
      final SearchWordAdapter.SentenceViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, then cast into the holder field and
    // given a listener.
    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view is not a
    // LabelTextView; the quoted description names the field in that error.
    target.enTextView = Utils.findRequiredViewAsType(source, R.id.sentence_en, "field 'enTextView'", LabelTextView.class);
    target.sentence_pron = Utils.findRequiredViewAsType(source, R.id.sentence_pron, "field 'sentence_pron'", TextView.class);
    target.chTextView = Utils.findRequiredViewAsType(source, R.id.sentence_zh, "field 'chTextView'", TextView.class);
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'buttonsLayout'", LinearLayout.class);
    // The description names both a field and a method because this one view fills playProgressBar
    // and also fires playOrigAudio.
    view = Utils.findRequiredView(source, R.id.sen_play, "field 'playProgressBar' and method 'playOrigAudio'");
    target.playProgressBar = Utils.castView(view, R.id.sen_play, "field 'playProgressBar'", RoundProgressBar.class);
    playOrigAudioView = view;
    // DebouncingOnClickListener drops a second click that is posted before the first has been
    // handled, so rapid taps call playOrigAudio once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOrigAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.sen_i_read, "field 'readProgressBar' and method 'record'");
    target.readProgressBar = Utils.castView(view, R.id.sen_i_read, "field 'readProgressBar'", RoundProgressBar.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.sen_read_play, "field 'readPlayImageView' and method 'toPlayOwnAudio'");
    target.readPlayImageView = Utils.castView(view, R.id.sen_read_play, "field 'readPlayImageView'", ImageView.class);
    toPlayOwnAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlayOwnAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.sen_read_playing, "field 'recordPlayProgressBar' and method 'playOwnAudio'");
    target.recordPlayProgressBar = Utils.castView(view, R.id.sen_read_playing, "field 'recordPlayProgressBar'", RoundProgressBar.class);
    playOwnAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOwnAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.sen_read_send, "field 'sendImageView' and method 'publishRecord'");
    target.sendImageView = Utils.castView(view, R.id.sen_read_send, "field 'sendImageView'", ImageView.class);
    publishRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.sen_share, "field 'shareImageView' and method 'shareRecord'");
    target.shareImageView = Utils.castView(view, R.id.sen_share, "field 'shareImageView'", ImageView.class);
    shareRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareRecord();
      }
    });
    target.readResultTextView = Utils.findRequiredViewAsType(source, R.id.sen_read_result, "field 'readResultTextView'", TextView.class);
    // Only a method is bound here; the container view is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.linear_text_container, "method 'setVisiblePos'");
    setVisiblePosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVisiblePos();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a repeated unbind reaches the null check
    // and throws instead of touching views that are already nulled.
    SearchWordAdapter.SentenceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the holder no longer refers to views of the released layout.
    target.enTextView = null;
    target.sentence_pron = null;
    target.chTextView = null;
    target.buttonsLayout = null;
    target.playProgressBar = null;
    target.readProgressBar = null;
    target.readPlayImageView = null;
    target.recordPlayProgressBar = null;
    target.sendImageView = null;
    target.shareImageView = null;
    target.readResultTextView = null;

    // Listeners are removed before the view references are dropped. The anonymous listeners
    // capture target, so leaving them in place would keep the holder reachable from the views.
    playOrigAudioView.setOnClickListener(null);
    playOrigAudioView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    toPlayOwnAudioView.setOnClickListener(null);
    toPlayOwnAudioView = null;
    playOwnAudioView.setOnClickListener(null);
    playOwnAudioView = null;
    publishRecordView.setOnClickListener(null);
    publishRecordView = null;
    shareRecordView.setOnClickListener(null);
    shareRecordView = null;
    setVisiblePosView.setOnClickListener(null);
    setVisiblePosView = null;
  }
}
