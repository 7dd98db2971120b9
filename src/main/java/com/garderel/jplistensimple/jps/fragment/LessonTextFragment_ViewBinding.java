/*
 * Binds the fragment's RecyclerView field to the view with id recycleText and clears it again on
 * unbind; the lookup fails if the layout lacks that id.
 */
package com.garderel.jplistensimple.jps.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class LessonTextFragment_ViewBinding implements Unbinder {
  private LessonTextFragment target;

  @UiThread
  public LessonTextFragment_ViewBinding(LessonTextFragment target, View source) {
    this.target = target;

    target.recycleText = Utils.findRequiredViewAsType(source, R.id.recycleText, "field 'recycleText'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonTextFragment target = this.target;
    // A second unbind call is rejected, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleText = null;
  }
}
