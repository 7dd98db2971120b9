/*
 * Extends the RankHolder binding for NormalHolder with the rank medal image and the rank number
 * text. The base constructor binds the shared views before these two are found. Unbind clears
 * them, then lets the base clear its own fields, and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.garderel.jplistensimple.rank;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class RankAdapter$NormalHolder_ViewBinding extends RankAdapter$RankHolder_ViewBinding {
  private RankAdapter.NormalHolder target;

  @UiThread
  public RankAdapter$NormalHolder_ViewBinding(RankAdapter.NormalHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mOrderIv = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'mOrderIv'", ImageView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'mOrderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RankAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderIv = null;
    target.mOrderTv = null;

    super.unbind();
  }
}
