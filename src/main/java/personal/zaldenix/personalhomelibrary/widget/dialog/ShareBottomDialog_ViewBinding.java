/*
 * Assigns the RecyclerView with id recycler_view in the source view to the dialog's mRecyclerView,
 * failing at bind time if it is absent or not a RecyclerView. unbind clears that field and the
 * target.
 */
package personal.zaldenix.personalhomelibrary.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class ShareBottomDialog_ViewBinding<T extends ShareBottomDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ShareBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
