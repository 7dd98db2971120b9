/*
 * Binds a dialog's name input, cancel and submit buttons and progress bar into the dialog's
 * fields. The constructor attaches debounced listeners to the two buttons that call `clickCancel`
 * and `clickSubmit`. `unbind()` nulls the fields, removes both listeners and clears `target`, and
 * throws if called twice.
 */
package personal.zaldenix.personalhomelibrary.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class ModifyNameDialog_ViewBinding<T extends ModifyNameDialog> implements Unbinder {
  protected T target;

  private View buttonCancelView;

  private View buttonSubmitView;

  @UiThread
  public ModifyNameDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUsernameEdt = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mUsernameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'mCancelBtn' and method 'clickCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.button_cancel, "field 'mCancelBtn'", Button.class);
    // Kept so `unbind()` can remove the listener, because `target.mCancelBtn` is nulled first.
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mSubmitBtn' and method 'clickSubmit'");
    target.mSubmitBtn = Utils.castView(view, R.id.button_submit, "field 'mSubmitBtn'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // The progress bar gets no listener, so it has no private view field.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUsernameEdt = null;
    target.mCancelBtn = null;
    target.mSubmitBtn = null;
    target.mProgressBar = null;

    // Removing the listeners drops their captured reference to the dialog.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;

    this.target = null;
  }
}
