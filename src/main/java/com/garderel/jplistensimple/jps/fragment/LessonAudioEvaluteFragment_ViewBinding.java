/*
 * Puts the fragment's RecyclerView and its AudioMergerView from the given layout into the
 * fragment's fields. On unbind it clears both fields, so the fragment no longer holds those views.
 */
package com.garderel.jplistensimple.jps.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.AudioMergerView;

/**
 * Binds the sentence list and the merge panel of the lesson evaluation tab.
 */
public class LessonAudioEvaluteFragment_ViewBinding implements Unbinder {
  private LessonAudioEvaluteFragment target;

  @UiThread
  public LessonAudioEvaluteFragment_ViewBinding(LessonAudioEvaluteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view with id audio_merger must be an AudioMergerView, or this lookup throws.
    target.mAudioMergerView = Utils.findRequiredViewAsType(source, R.id.audio_merger, "field 'mAudioMergerView'", AudioMergerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonAudioEvaluteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.recyclerView = null;
    target.mAudioMergerView = null;
  }
}
