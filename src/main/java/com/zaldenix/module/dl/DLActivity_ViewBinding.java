/*
 * Looks up the downloads screen's views in the activity's layout, stores them in its fields, and
 * wires the delete hint so that a tap calls clickDelete. unbind clears all of this and may run
 * only once.
 */
package com.zaldenix.module.dl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the downloads screen's toolbar, refresh layout and list, and its delete hint.
 */
public class DLActivity_ViewBinding implements Unbinder {
  private DLActivity target;

  private View viewDeleteHint;

  @UiThread
  public DLActivity_ViewBinding(DLActivity target) {
    // The window's decor view is the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLActivity_ViewBinding(final DLActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.text_delete_hint, "method 'clickDelete'");
    viewDeleteHint = view;
    // The debouncing listener swallows clicks that arrive in quick succession, so a fast double
    // tap calls clickDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DLActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    viewDeleteHint.setOnClickListener(null);
    viewDeleteHint = null;
  }
}
