/*
 * Fills TopHolder's avatar image, avatar text and name text from the row view, and clears them on
 * unbind. It stands alone rather than extending the RankHolder binding, because TopHolder derives
 * directly from RecyclerView.ViewHolder. A second unbind throws IllegalStateException because the
 * first one nulls the target.
 */
package com.garderel.jplistensimple.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class RankAdapter$TopHolder_ViewBinding implements Unbinder {

  private RankAdapter.TopHolder target;

  @UiThread
  public RankAdapter$TopHolder_ViewBinding(RankAdapter.TopHolder target, View source) {
    this.target = target;

    // Views are found by id; a missing id or a wrong view type fails here, with the quoted field
    // name in the error.
    target.mUserIv = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mUserIv'", ImageView.class);
    target.mUserImageTv = Utils.findRequiredViewAsType(source, R.id.text_user_image, "field 'mUserImageTv'", TextView.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mUsernameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIv = null;
    target.mUserImageTv = null;
    target.mUsernameTv = null;
  }
}
