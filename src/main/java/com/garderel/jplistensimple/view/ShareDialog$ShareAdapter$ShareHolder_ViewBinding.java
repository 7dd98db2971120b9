/*
 * Binds a share grid cell's holder to its item view: the icon and title widgets are looked up into
 * the holder's fields, and taps on the container call the holder's onClick. Unbind clears the
 * fields and detaches the listener, and it succeeds only once.
 */
package com.garderel.jplistensimple.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class ShareDialog$ShareAdapter$ShareHolder_ViewBinding implements Unbinder {
  private ShareDialog.ShareAdapter.ShareHolder target;

  private View mLinearContainerView;

  @UiThread
  public ShareDialog$ShareAdapter$ShareHolder_ViewBinding(final ShareDialog.ShareAdapter.ShareHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTv'", TextView.class);
    // Only a method is bound to the container, so its view is kept in a field just so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.linear_container, "method 'onClick'");
    mLinearContainerView = view;
    // Debouncing makes rapid repeat taps on a cell trigger one share, not several.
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
    ShareDialog.ShareAdapter.ShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTitleTv = null;

    mLinearContainerView.setOnClickListener(null);
    mLinearContainerView = null;
  }
}
