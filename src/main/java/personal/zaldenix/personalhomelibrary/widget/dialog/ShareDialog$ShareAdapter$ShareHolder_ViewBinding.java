/*
 * Binds a share holder's icon and title views from its item view and routes taps on the container
 * view to the holder's onClick. The constructor does all lookups up front, each one required, and
 * unbind undoes them and may run only once.
 */
package personal.zaldenix.personalhomelibrary.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class ShareDialog$ShareAdapter$ShareHolder_ViewBinding <T extends ShareDialog.ShareAdapter.ShareHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  protected T target;

  private View linearContainerView;

  @UiThread
  public ShareDialog$ShareAdapter$ShareHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_container, "method 'onClick'");
    linearContainerView = view;
    // ButterKnife's debouncing listener, so rapid repeated taps don't each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconIv = null;
    target.mTitleTv = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // at this holder.
    linearContainerView.setOnClickListener(null);
    linearContainerView = null;

    this.target = null;
  }
}
