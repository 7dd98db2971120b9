/*
 * Adds the word book's RecyclerView and SmartRefreshLayout bindings to the title bar bindings of
 * BaseActivity_ViewBinding; unbind clears its own two fields, then lets the parent clear the rest.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the word book's list and its refresh container; the parent binding covers the title bar.
 */
public class WordAllListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordAllListActivity target;

  @UiThread
  public WordAllListActivity_ViewBinding(WordAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordAllListActivity_ViewBinding(WordAllListActivity target, View source) {
    // Runs first, so a layout without the title bar ids fails before the list is looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent or the view found is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WordAllListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Called last, after this class's fields are cleared, so the parent can clear the title bar
    // and its own target.
    super.unbind();
  }
}
