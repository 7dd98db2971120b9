/*
 * Looks up the four row views of a FavoriteTitleAdapter.MyViewHolder under the source view by id
 * and stores them in the holder's fields. unbind later clears the stored target and nulls those
 * fields, so it can run only once per binding object.
 */
package com.garderel.jplistensimple.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class FavoriteTitleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FavoriteTitleAdapter.MyViewHolder target;

  @UiThread
  public FavoriteTitleAdapter$MyViewHolder_ViewBinding(FavoriteTitleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If no view with this id exists under source, this throws, and the quoted text names the
    // field in that error. The view is cast to the given class.
    target.tv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'tv'", TextView.class);
    target.txtRatio = Utils.findRequiredViewAsType(source, R.id.txt_ratio, "field 'txtRatio'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteTitleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.txtRatio = null;
    target.llItem = null;
    target.txtTime = null;
  }
}
