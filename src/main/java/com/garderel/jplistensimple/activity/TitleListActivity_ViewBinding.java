/*
 * Adds the title list's RecyclerView binding to the title bar bindings made by
 * BaseActivity_ViewBinding.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

/**
 * Binds the title list on top of the bindings the base class makes.
 */
public class TitleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TitleListActivity target;

  @UiThread
  public TitleListActivity_ViewBinding(TitleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleListActivity_ViewBinding(TitleListActivity target, View source) {
    // The parent binds the toolbar, title and right icon first and throws if any of them is
    // missing from the layout.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.expandListView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TitleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's field is cleared before super.unbind(), which clears the title bar; a second
    // unbind throws at the check above.
    target.recyclerView = null;

    super.unbind();
  }
}
