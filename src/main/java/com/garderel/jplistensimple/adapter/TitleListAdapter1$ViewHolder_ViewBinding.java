/*
 * Binds a TitleListAdapter1.ViewHolder to its row layout by looking up each annotated view by id
 * and storing it in the matching field, and clears those fields again on unbind. ButterKnife.bind
 * in the holder's constructor creates this object; unbind may be called only once per binding.
 */
package com.garderel.jplistensimple.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyRing;

public class TitleListAdapter1$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a cleared binding is recognised.
   */
  private TitleListAdapter1.ViewHolder target;

  @UiThread
  public TitleListAdapter1$ViewHolder_ViewBinding(TitleListAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // is not of the given type, so a layout change that drops or retypes one of these views breaks
    // row creation.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_title_hint = Utils.findRequiredViewAsType(source, R.id.txt_title_hint, "field 'txt_title_hint'", TextView.class);
    target.test_in_relativlayout = Utils.findRequiredViewAsType(source, R.id.test_in_relativlayout, "field 'test_in_relativlayout'", RelativeLayout.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", MyRing.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", MyRing.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", MyRing.class);
    target.txtProgress1 = Utils.findRequiredViewAsType(source, R.id.txtProgress1, "field 'txtProgress1'", TextView.class);
    target.txtProgress2 = Utils.findRequiredViewAsType(source, R.id.txtProgress2, "field 'txtProgress2'", TextView.class);
    target.txtProgress3 = Utils.findRequiredViewAsType(source, R.id.txtProgress3, "field 'txtProgress3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleListAdapter1.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views so they are no longer
    // held through it.
    target.txt_name = null;
    target.txt_time = null;
    target.txt_title_hint = null;
    target.test_in_relativlayout = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.txtProgress1 = null;
    target.txtProgress2 = null;
    target.txtProgress3 = null;
  }
}
