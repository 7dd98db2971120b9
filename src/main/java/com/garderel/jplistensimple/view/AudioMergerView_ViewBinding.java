/*
 * Connects an AudioMergerView to its layout: the constructor looks up each widget in the source
 * view, stores it in the target's fields and attaches click handlers that forward to the target's
 * click methods, while unbind reverses all of it. Views that carry listeners are also kept here in
 * fields, so unbind can detach their listeners after the target's fields are cleared. Construction
 * comes before unbind, and unbind may run only once per instance.
 */
package com.garderel.jplistensimple.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class AudioMergerView_ViewBinding implements Unbinder {
  private AudioMergerView target;

  private View mMergeView;

  private View mListenView;

  private View mPublishView;

  private View mShareView;

  private View mPauseView;

  /**
   * Uses the target itself as the root to search, for a target that is its own view hierarchy.
   */
  @UiThread
  public AudioMergerView_ViewBinding(AudioMergerView target) {
    this(target, target);
  }

  @UiThread
  public AudioMergerView_ViewBinding(final AudioMergerView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.mCurrentTv = Utils.findRequiredViewAsType(source, R.id.text_current, "field 'mCurrentTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'mTotalTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    // For clickable widgets the view is found untyped first, so that one instance can be cast into
    // the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.text_merge, "field 'mMergeTv' and method 'clickMerge'");
    target.mMergeTv = Utils.castView(view, R.id.text_merge, "field 'mMergeTv'", TextView.class);
    mMergeView = view;
    // The debouncing listener drops taps that arrive before the main thread has finished handling
    // the previous click, so a quick double tap calls clickMerge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMerge();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_listen, "field 'mListenTv' and method 'clickListen'");
    target.mListenTv = Utils.castView(view, R.id.text_listen, "field 'mListenTv'", TextView.class);
    mListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickListen();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_publish, "field 'mPublishTv' and method 'clickPublish'");
    target.mPublishTv = Utils.castView(view, R.id.text_publish, "field 'mPublishTv'", TextView.class);
    mPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_share, "field 'mShareTv' and method 'clickShare'");
    target.mShareTv = Utils.castView(view, R.id.text_share, "field 'mShareTv'", TextView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_button_pause, "field 'mPauseBtn' and method 'clickPause'");
    target.mPauseBtn = Utils.castView(view, R.id.image_button_pause, "field 'mPauseBtn'", ImageButton.class);
    mPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPause();
      }
    });
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mScoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioMergerView target = this.target;
    // A second unbind has no target left to clear, so it fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentTv = null;
    target.mTotalTv = null;
    target.mSeekBar = null;
    target.mMergeTv = null;
    target.mListenTv = null;
    target.mPublishTv = null;
    target.mShareTv = null;
    target.mPauseBtn = null;
    target.mScoreTv = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer keep it reachable.
    mMergeView.setOnClickListener(null);
    mMergeView = null;
    mListenView.setOnClickListener(null);
    mListenView = null;
    mPublishView.setOnClickListener(null);
    mPublishView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mPauseView.setOnClickListener(null);
    mPauseView = null;
  }
}
