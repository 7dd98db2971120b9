/*
 * Wires the footer row's complete-reading view to FooterHolder.complete and later undoes that
 * wiring. The constructor keeps the found view in a field so that unbind can remove its click
 * listener. Clicks pass through a debouncing listener, which drops rapid repeated taps so complete
 * runs once per tap.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

public class TextContentAdapter$FooterHolder_ViewBinding implements Unbinder {
  private TextContentAdapter.FooterHolder target;

  private View completeReadView;

  @UiThread
  public TextContentAdapter$FooterHolder_ViewBinding(final TextContentAdapter.FooterHolder target,
      View source) {
    this.target = target;

    completeReadView = Utils.findRequiredView(source, R.id.tv_complete_read, "method 'complete'");
    completeReadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous listener's reference to the holder, which was
    // captured as a final parameter.
    completeReadView.setOnClickListener(null);
    completeReadView = null;
  }
}
