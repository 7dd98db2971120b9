/*
 * Looks up the ViewPager with id viewpager in the source view and stores it in the activity's
 * viewPage field. unbind clears that field and this binder's target, so the binder can be unbound
 * only once.
 */
package personal.zaldenix.personalhomelibrary.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class MainHomeActivity_ViewBinding<T extends MainHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPage = null;

    this.target = null;
  }
}
