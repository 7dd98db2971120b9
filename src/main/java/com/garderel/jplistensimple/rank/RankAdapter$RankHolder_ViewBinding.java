/*
 * Fills RankHolder's six views and two colour fields from an inflated row view, and clears the
 * views again on unbind. Each view is found by id and cast to the field's type. The quoted field
 * description appears only in the error raised when a view is missing or has the wrong type. The
 * two colours are read once from the view's context as resolved colour ints.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class RankAdapter$RankHolder_ViewBinding implements Unbinder {

  private RankAdapter.RankHolder target;

  @UiThread
  public RankAdapter$RankHolder_ViewBinding(RankAdapter.RankHolder target, View source) {
    this.target = target;

    target.mUserIv = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mUserIv'", ImageView.class);
    target.mUserImageTv = Utils.findRequiredViewAsType(source, R.id.text_user_image, "field 'mUserImageTv'", TextView.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mUsernameTv'", TextView.class);
    target.mInfoOneTv = Utils.findRequiredViewAsType(source, R.id.text_info_one, "field 'mInfoOneTv'", TextView.class);
    target.mInfoTwoTv = Utils.findRequiredViewAsType(source, R.id.text_info_two, "field 'mInfoTwoTv'", TextView.class);
    target.mInfoThreeTv = Utils.findRequiredViewAsType(source, R.id.text_info_three, "field 'mInfoThreeTv'", TextView.class);
    Context context = source.getContext();
    target.defaultColor = ContextCompat.getColor(context, R.color.text_color);
    target.totalScoreColor = ContextCompat.getColor(context, R.color.total_score);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.RankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of running twice. The int colour
    // fields are left as they are.
    this.target = null;

    target.mUserIv = null;
    target.mUserImageTv = null;
    target.mUsernameTv = null;
    target.mInfoOneTv = null;
    target.mInfoTwoTv = null;
    target.mInfoThreeTv = null;
  }
}
