/*
 * Binds the activity's container FrameLayout from its layout to the flContain field, and clears
 * that field on unbind.
 */
package personal.iyuba.personalhomelibrary.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class ContainActivity_ViewBinding<T extends ContainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at once if the layout has no fl_contain view of that type.
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContain = null;

    this.target = null;
  }
}
