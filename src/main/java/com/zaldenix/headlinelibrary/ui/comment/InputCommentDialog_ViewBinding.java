/*
 * Connects an InputCommentDialog to its views and string resources. It finds the text field and
 * translate button, attaches click listeners that call trans and send, and loads the three warning
 * strings. unbind clears the view fields and both listeners, and it can run only once.
 */
package com.zaldenix.headlinelibrary.ui.comment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

public class InputCommentDialog_ViewBinding implements Unbinder {
  private InputCommentDialog target;

  private View view2131493032;

  private View view2131492904;

  @UiThread
  public InputCommentDialog_ViewBinding(InputCommentDialog target) {
    // Uses the dialog window's decor view as the search root, so it must run after setContentView;
    // otherwise the required views are missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCommentDialog_ViewBinding(final InputCommentDialog target, View source) {
    this.target = target;

    View view;
    target.mCommentEdt = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mCommentEdt'", EditText.class);
    // The translate button is both a field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_trans, "field 'ivTrans' and method 'trans'");
    target.ivTrans = Utils.castView(view, R.id.iv_trans, "field 'ivTrans'", ImageView.class);
    view2131493032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trans();
      }
    });
    // The send button has no field, so only the listener reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_send, "method 'send'");
    view2131492904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });

    // The strings are read once at bind time. unbind leaves them set, since they hold no view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emptyWarnStr = res.getString(R.string.headline_comment_empty_warn);
    target.shortWarnStr = res.getString(R.string.headline_comment_short_warn);
    target.longWarnStr = res.getString(R.string.headline_comment_long_warn);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCommentDialog target = this.target;
    // A second unbind fails here instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentEdt = null;
    target.ivTrans = null;

    view2131493032.setOnClickListener(null);
    view2131493032 = null;
    view2131492904.setOnClickListener(null);
    view2131492904 = null;
  }
}
