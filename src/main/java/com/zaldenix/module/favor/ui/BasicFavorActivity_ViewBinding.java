/*
 * Finds the favourites screen's toolbar in the window content and hooks the delete button to
 * clickDelete. unbind undoes both and may be called only once.
 */
package com.zaldenix.module.favor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.module.favor.R;

/**
 * Binds the favourites screen's toolbar and its delete button.
 */
public class BasicFavorActivity_ViewBinding implements Unbinder {
  private BasicFavorActivity target;

  private View viewBtnDelete;

  @UiThread
  public BasicFavorActivity_ViewBinding(BasicFavorActivity target) {
    // The decor view makes the lookup search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicFavorActivity_ViewBinding(final BasicFavorActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A missing btn_delete throws at bind time, with "method 'clickDelete'" in the message.
    View view = Utils.findRequiredView(source, R.id.btn_delete, "method 'clickDelete'");
    viewBtnDelete = view;
    // Debouncing keeps rapid repeat taps from calling clickDelete more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicFavorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listener drops its reference to the activity, along with the cleared target.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
