/*
 * Binds the dialog's title TextView and component RecyclerView, and wires the cancel button to the
 * dialog's clickCancel through a debouncing click listener. unbind clears the fields, removes that
 * listener and drops the target.
 */
package personal.zaldenix.personalhomelibrary.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View buttonCancelView;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mShareTitleTv = Utils.findRequiredViewAsType(source, R.id.text_share_title, "field 'mShareTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_share_components, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'clickCancel'");
    buttonCancelView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a rapid double tap calls clickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareTitleTv = null;
    target.mRecyclerView = null;

    // Removing the listener drops its hold on target, whose clickCancel it calls.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;

    this.target = null;
  }
}
