/*
 * Connects BuyIyubiActivity's mTxtIyubi to the txt_iyubi view and releases it on unbind, passing
 * the remaining work to BaseActivity_ViewBinding.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class BuyIyubiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyIyubiActivity target;

  @UiThread
  public BuyIyubiActivity_ViewBinding(BuyIyubiActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyIyubiActivity_ViewBinding(BuyIyubiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtIyubi = Utils.findRequiredViewAsType(source, R.id.txt_iyubi, "field 'mTxtIyubi'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyIyubiActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtIyubi = null;

    super.unbind();
  }
}
