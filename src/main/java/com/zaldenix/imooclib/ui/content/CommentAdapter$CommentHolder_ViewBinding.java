/*
 * Binds the five views of a comment row to the holder's fields by looking each one up by id in the
 * row view and checking its type. unbind clears them again and can run only once.
 */
package com.zaldenix.imooclib.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.imooclib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$CommentHolder_ViewBinding<T extends CommentAdapter.CommentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentAdapter$CommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is absent from the source
    // view or the view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'img'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'time'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'body'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.time = null;
    target.body = null;
    target.ratingBar = null;

    this.target = null;
  }
}
