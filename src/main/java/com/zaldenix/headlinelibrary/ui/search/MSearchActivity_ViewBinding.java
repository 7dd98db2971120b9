/*
 * Binds MSearchActivity's title text, search box, type list and toolbar. It looks each one up by
 * id under the given root and checks its type, then unbind nulls them all again, and the binding
 * can be cleared only once.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

/**
 * Binds MSearchActivity's title bar, search box and type grid.
 */
public class MSearchActivity_ViewBinding implements Unbinder {
  private MSearchActivity target;

  @UiThread
  public MSearchActivity_ViewBinding(MSearchActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MSearchActivity_ViewBinding(MSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSearchActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.searchView = null;
    target.mToolbar = null;
  }
}
