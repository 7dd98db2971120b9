/*
 * Binds a ShareDialog's title text and platform RecyclerView to its fields and routes clicks on
 * the cancel row to clickCancel(). unbind() clears the fields and the click listener; the cancel
 * view is kept in a field only so unbind() can remove that listener.
 */
package com.garderel.jplistensimple.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

/**
 * Binds the share dialog's title and platform grid, and wires the cancel row to clickCancel().
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View mLinearCancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Looks the views up in the dialog's window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.text_share_title, "field 'mShareTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Throws if the layout has no cancel row, with a message naming clickCancel.
    view = Utils.findRequiredView(source, R.id.linear_cancel, "method 'clickCancel'");
    mLinearCancelView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables on the main
    // thread, so a double tap calls clickCancel() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareTitleTv = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the dialog held by the view.
    mLinearCancelView.setOnClickListener(null);
    mLinearCancelView = null;
  }
}
