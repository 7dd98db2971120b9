/*
 * Extends the RankHolder binding for CurrentHolder by also finding the rank text view.
 * Construction binds the shared base views first through super. Unbind clears this level's field
 * and then calls the base unbind, and a second unbind throws IllegalStateException.
 */
package com.garderel.jplistensimple.rank;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class RankAdapter$CurrentHolder_ViewBinding extends RankAdapter$RankHolder_ViewBinding {
  private RankAdapter.CurrentHolder target;

  @UiThread
  public RankAdapter$CurrentHolder_ViewBinding(RankAdapter.CurrentHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mRankInfoTv = Utils.findRequiredViewAsType(source, R.id.text_info_rank, "field 'mRankInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RankAdapter.CurrentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankInfoTv = null;

    super.unbind();
  }
}
