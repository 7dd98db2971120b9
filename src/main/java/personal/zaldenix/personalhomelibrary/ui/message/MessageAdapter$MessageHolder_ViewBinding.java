/*
 * Binds the six views of one message row into a MessageHolder: the constructor looks up each
 * required view by id in the row and stores it in the holder's field, and unbind clears every
 * field and the target so the holder no longer holds the row's views. unbind can run only once,
 * since a second call throws.
 */
package personal.zaldenix.personalhomelibrary.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class MessageAdapter$MessageHolder_ViewBinding<T extends MessageAdapter.MessageHolder> implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public MessageAdapter$MessageHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing from source or
    // the view is not of the given class, so the row layout must contain all six ids.
    target.mPortraitIv = Utils.findRequiredViewAsType(source, R.id.image_portrait, "field 'mPortraitIv'", ImageView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.text_state_info, "field 'mInfoTv'", TextView.class);
    target.mDatetimeTv = Utils.findRequiredViewAsType(source, R.id.text_datetime, "field 'mDatetimeTv'", TextView.class);
    target.mLastMessageTv = Utils.findRequiredViewAsType(source, R.id.text_last_message, "field 'mLastMessageTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumTv'", TextView.class);
    target.mTvAtFlag = Utils.findRequiredViewAsType(source, R.id.tv_at_flag, "field 'mTvAtFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPortraitIv = null;
    target.mInfoTv = null;
    target.mDatetimeTv = null;
    target.mLastMessageTv = null;
    target.mNumTv = null;
    target.mTvAtFlag = null;

    this.target = null;
  }
}
