/*
 * Attaches the word challenge screen's toolbar, texts and stage view to an ExerciseWordFragment
 * and sends a click on txt_right to its jumpWordList. Unbind reverses both: it nulls the fields
 * and takes the listener off through the view kept aside for that.
 */
package com.garderel.jplistensimple.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.GameStageView;

/**
 * Binds the word challenge map's toolbar, title, hint and stage view, and sends txt_right's
 * click to jumpWordList.
 */
public class ExerciseWordFragment_ViewBinding implements Unbinder {
  private ExerciseWordFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field for this view is
   * nulled before that happens.
   */
  private View txtRightView;

  @UiThread
  public ExerciseWordFragment_ViewBinding(final ExerciseWordFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Found as a plain View first because it serves both the typed field and the listener;
    // castView then checks it really is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'jumpWordList'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // opens the word list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpWordList();
      }
    });
    target.stageView = Utils.findRequiredViewAsType(source, R.id.stageView, "field 'stageView'", GameStageView.class);
    target.txt_word_hint = Utils.findRequiredViewAsType(source, R.id.txt_word_hint, "field 'txt_word_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mTxtRight = null;
    target.stageView = null;
    target.txt_word_hint = null;

    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
