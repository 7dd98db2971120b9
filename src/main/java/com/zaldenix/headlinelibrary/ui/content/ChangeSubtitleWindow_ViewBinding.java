/*
 * Connects ChangeSubtitleWindow's three option views to its fields and click methods when the
 * window binds its content view, and undoes that wiring on unbind. Each option is looked up once,
 * cast to TextView, stored in the window and given a debouncing listener that calls clickChinese,
 * clickForeign or clickClose. The binding keeps the three views so unbind can detach their
 * listeners.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

public class ChangeSubtitleWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private ChangeSubtitleWindow target;

  private View chineseView;

  private View foreignView;

  private View closeView;

  @UiThread
  public ChangeSubtitleWindow_ViewBinding(final ChangeSubtitleWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_chinese_subtitle, "field 'mChineseTv' and method 'clickChinese'");
    target.mChineseTv = Utils.castView(view, R.id.text_chinese_subtitle, "field 'mChineseTv'", TextView.class);
    chineseView = view;
    // Debouncing ignores a tap that arrives before the previous one has been handled, so a quick
    // double tap calls clickChinese once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChinese();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_foreign_subtitle, "field 'mForeignTv' and method 'clickForeign'");
    target.mForeignTv = Utils.castView(view, R.id.text_foreign_subtitle, "field 'mForeignTv'", TextView.class);
    foreignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForeign();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_close_subtitle, "field 'mCloseTv' and method 'clickClose'");
    target.mCloseTv = Utils.castView(view, R.id.text_close_subtitle, "field 'mCloseTv'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSubtitleWindow target = this.target;
    // Guards against a second unbind, which would otherwise hit the view references that the first
    // call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChineseTv = null;
    target.mForeignTv = null;
    target.mCloseTv = null;

    // Removing the listeners stops the views from calling back into a window whose fields are now
    // null.
    chineseView.setOnClickListener(null);
    chineseView = null;
    foreignView.setOnClickListener(null);
    foreignView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
