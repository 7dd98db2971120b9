/*
 * Connects a LoadingView dialog's text view to its mContentTv field through ButterKnife and clears
 * that field again in unbind(); each binding object serves one target.
 */
package com.garderel.jplistensimple.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

/**
 * Binds the loading dialog's text.
 */
public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    // Looks the text view up in the dialog's window, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
  }
}
