/*
 * Routes clicks on the iv_right view to FavoriteTitleActivity.delete through a debouncing listener
 * and detaches that listener on unbind. All other binding is left to BaseActivity_ViewBinding.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class FavoriteTitleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FavoriteTitleActivity target;

  private View ivRightView;

  @UiThread
  public FavoriteTitleActivity_ViewBinding(FavoriteTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteTitleActivity_ViewBinding(final FavoriteTitleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // No activity field is set. The view is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'delete'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
