/*
 * Fills DropdownTitleFragment's list, refresh-container and drop-down fields from an inflated
 * layout, and unbind sets all three back to null. Calling unbind a second time throws, because the
 * target is already gone.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anthonyfdev.dropdownview.DropDownView;
import com.holybible.widget.recycler.EndlessListRecyclerView;
import com.zaldenix.headlinelibrary.R;

/**
 * Binds DropdownTitleFragment's list, its pull-to-refresh container and the type drop-down.
 */
public class DropdownTitleFragment_ViewBinding implements Unbinder {
  private DropdownTitleFragment target;

  @UiThread
  public DropdownTitleFragment_ViewBinding(DropdownTitleFragment target, View source) {
    this.target = target;

    // Each lookup fails here, at bind time, if the id is absent from source or the view is of
    // another type; the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_drop_down, "field 'recyclerView'", EndlessListRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDropDownView = Utils.findRequiredViewAsType(source, R.id.drop_down_view, "field 'mDropDownView'", DropDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropdownTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above reject a repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.mDropDownView = null;
  }
}
