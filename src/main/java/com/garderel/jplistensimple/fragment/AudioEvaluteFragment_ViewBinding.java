/*
 * Attaches the evaluation tab's sentence list and merge panel to an AudioEvaluteFragment's fields
 * when constructed, and nulls them again on unbind; the held target shows whether the binding is
 * still live, so a second unbind throws.
 */
package com.garderel.jplistensimple.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.AudioMergerView;

/**
 * Binds the sentence list and the merge panel of the exam evaluation tab.
 */
public class AudioEvaluteFragment_ViewBinding implements Unbinder {
  private AudioEvaluteFragment target;

  /**
   * Each required lookup throws at once if the layout lacks the id or holds another view type
   * there, so a layout change fails here rather than later as a null field.
   */
  @UiThread
  public AudioEvaluteFragment_ViewBinding(AudioEvaluteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mAudioMergerView = Utils.findRequiredViewAsType(source, R.id.audio_merger, "field 'mAudioMergerView'", AudioMergerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioEvaluteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mAudioMergerView = null;
  }
}
