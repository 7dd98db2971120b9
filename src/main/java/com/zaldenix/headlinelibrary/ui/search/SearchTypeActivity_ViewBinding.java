/*
 * Binds SearchTypeActivity's annotated fields to views found under a root view, the window decor
 * view by default. It also routes clicks on text_cancel to clickCancel. findRequiredViewAsType and
 * findRequiredView fail if a view is missing, and the typed lookup also fails on a wrong type.
 * unbind nulls every bound field and removes the click listener; it works once, and a second call
 * throws IllegalStateException.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchTypeActivity_ViewBinding implements Unbinder {
  private SearchTypeActivity target;

  /**
   * Kept only so unbind can detach the click listener from the cancel view.
   */
  private View view2131493189;

  @UiThread
  public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
    // Uses the decor view as the search root so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchView'", SearchView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.mSearchResultTv = Utils.findRequiredViewAsType(source, R.id.text_search_result, "field 'mSearchResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'clickCancel'");
    view2131493189 = view;
    // The debouncing listener filters rapid repeat clicks, so finish is not triggered twice by one
    // quick double tap.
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
    SearchTypeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw before any view is touched.
    this.target = null;

    target.mToolbar = null;
    target.searchView = null;
    target.mRefreshLayout = null;
    target.mSearchRecyclerView = null;
    target.mSearchResultTv = null;

    view2131493189.setOnClickListener(null);
    view2131493189 = null;
  }
}
