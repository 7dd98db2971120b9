/*
 * Connects ListenTextFragment's recycleText field to the RecyclerView with the matching id and
 * releases it again on unbind.
 */
package com.garderel.jplistensimple.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class ListenTextFragment_ViewBinding implements Unbinder {
  private ListenTextFragment target;

  @UiThread
  public ListenTextFragment_ViewBinding(ListenTextFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view is not a
    // RecyclerView.
    target.recycleText = Utils.findRequiredViewAsType(source, R.id.recycleText, "field 'recycleText'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenTextFragment target = this.target;
    // target is cleared before the field, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleText = null;
  }
}
