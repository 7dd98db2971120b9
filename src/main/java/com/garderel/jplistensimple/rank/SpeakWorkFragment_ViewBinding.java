/*
 * Binds the fragment's swipe-refresh container and works list from its inflated view, and nulls
 * them again on unbind().
 */
package com.garderel.jplistensimple.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.ListRecyclerView;
import com.garderel.jplistensimple.R;

public class SpeakWorkFragment_ViewBinding implements Unbinder {
  private SpeakWorkFragment target;

  @UiThread
  public SpeakWorkFragment_ViewBinding(SpeakWorkFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mContainer'", SwipeRefreshLayout.class);
    target.mWorksRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mWorksRecyclerView'", ListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakWorkFragment target = this.target;
    // A second unbind() throws, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWorksRecyclerView = null;
  }
}
