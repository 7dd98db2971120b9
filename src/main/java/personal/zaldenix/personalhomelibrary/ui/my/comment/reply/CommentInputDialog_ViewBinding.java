/*
 * Binds CommentInputDialog's input field, send button, hint view and reply prefix string from
 * source, and wires the send button to clickSend. unbind clears the same fields and the listener,
 * and a second call throws.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment.reply;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class CommentInputDialog_ViewBinding<T extends CommentInputDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View sendBtnView;

  @UiThread
  public CommentInputDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The required-view lookups fail with the quoted field name in the message if the layout lacks
    // the id.
    target.mContentEdt = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mContentEdt'", EditText.class);
    sendBtnView = Utils.findRequiredView(source, R.id.button_send, "field 'mSendBtn' and method 'clickSend'");
    target.mSendBtn = Utils.castView(sendBtnView, R.id.button_send, "field 'mSendBtn'", Button.class);
    // A debouncing listener drops rapid repeat clicks before they reach clickSend.
    sendBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend(p0);
      }
    });
    target.mLeftHintTv = Utils.findRequiredViewAsType(source, R.id.text_left_hint, "field 'mLeftHintTv'", TextView.class);

    Resources res = source.getResources();
    target.mReplyPrefix = res.getString(R.string.reply_personal);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so calling it again lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentEdt = null;
    target.mSendBtn = null;
    target.mLeftHintTv = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;

    this.target = null;
  }
}
