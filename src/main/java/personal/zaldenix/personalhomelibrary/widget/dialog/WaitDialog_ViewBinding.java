/*
 * Assigns the TextView with id text_content in the source view to the dialog's mContentTv, failing
 * at bind time if it is absent or of another type. unbind clears the field and the target.
 */
package personal.zaldenix.personalhomelibrary.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class WaitDialog_ViewBinding<T extends WaitDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WaitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTv = null;

    this.target = null;
  }
}
