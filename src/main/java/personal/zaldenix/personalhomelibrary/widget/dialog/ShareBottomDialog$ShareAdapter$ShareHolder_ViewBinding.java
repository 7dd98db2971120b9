/*
 * Connects a ShareHolder to its item layout. The constructor looks up the icon and title views
 * into the holder's fields and sends clicks on the container to the holder's onClick. unbind
 * undoes all of this, and it may be called only once.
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

public class ShareBottomDialog$ShareAdapter$ShareHolder_ViewBinding<T extends ShareBottomDialog.ShareAdapter.ShareHolder> implements Unbinder {
  protected T target;

  private View view2131493068;

  @UiThread
  public ShareBottomDialog$ShareAdapter$ShareHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Both lookups are required, so an item layout missing either id fails at bind time instead of
    // leaving a null field.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTv'", TextView.class);
    view2131493068 = Utils.findRequiredView(source, R.id.linear_container, "method 'onClick'");
    view2131493068.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already cleared and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIconIv = null;
    target.mTitleTv = null;

    view2131493068.setOnClickListener(null);
    view2131493068 = null;

    this.target = null;
  }
}
