/*
 * Finds the download screen's toolbar, delete icon, accomplish text and list by id, and stores
 * them in the fragment's fields. Debounced taps on the icon and the text are routed to clickDelete
 * and clickAccomplish. This must run after the layout is inflated, because every lookup is
 * required. unbind clears those fields and listeners and empties the target, so a second unbind
 * throws.
 */
package com.zaldenix.imooclib.ui.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.imooclib.R;

public class DownloadFragment_ViewBinding<T extends DownloadFragment> implements Unbinder {
  protected T target;

  /**
   * The two tapped views are kept here only so unbind can remove their click listeners.
   */
  private View imageDeleteView;

  private View textAccomplishView;

  @UiThread
  public DownloadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click handler, so they share the same view.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'mDeleteIv' and method 'clickDelete'");
    target.mDeleteIv = Utils.castView(view, R.id.image_delete, "field 'mDeleteIv'", ImageView.class);
    imageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_accomplish, "field 'mAccomplishTv' and method 'clickAccomplish'");
    target.mAccomplishTv = Utils.castView(view, R.id.text_accomplish, "field 'mAccomplishTv'", TextView.class);
    textAccomplishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccomplish();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mDeleteIv = null;
    target.mAccomplishTv = null;
    target.mRecyclerView = null;

    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
    textAccomplishView.setOnClickListener(null);
    textAccomplishView = null;

    this.target = null;
  }
}
