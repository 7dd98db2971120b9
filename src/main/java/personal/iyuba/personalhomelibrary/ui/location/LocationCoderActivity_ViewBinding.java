/*
 * Binds the location screen's back icon, title and send text: the constructor looks each one up by
 * id in source and stores it on target, and unbind sets the three fields back to null. Lookups
 * throw with the field's name if an id is missing or has another view type, and a second unbind
 * throws too.
 */
package personal.iyuba.personalhomelibrary.ui.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class LocationCoderActivity_ViewBinding<T extends LocationCoderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocationCoderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSend = null;

    this.target = null;
  }
}
