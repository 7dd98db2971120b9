/*
 * Attaches the favourite title screen's list, refresh layout and empty hint to a
 * FavoriteTitleFragment on construction and nulls them on unbind.
 */
package com.garderel.jplistensimple.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.garderel.jplistensimple.R;

/**
 * Binds the favourite title list, its refresh layout and the empty hint.
 */
public class FavoriteTitleFragment_ViewBinding implements Unbinder {
  private FavoriteTitleFragment target;

  /**
   * The refresh layout is found under refresh_view and the hint under txt_empty_hint; a missing or
   * differently typed view throws here.
   */
  @UiThread
  public FavoriteTitleFragment_ViewBinding(FavoriteTitleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_empty_hint, "field 'txtHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is taken out before its fields are nulled, so any second unbind throws
    // IllegalStateException instead of acting twice.
    FavoriteTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.txtHint = null;
  }
}
