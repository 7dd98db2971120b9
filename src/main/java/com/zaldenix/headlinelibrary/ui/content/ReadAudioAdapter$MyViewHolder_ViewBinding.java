/*
 * Connects a ReadAudioAdapter.MyViewHolder to the views of one inflated list row. The constructor
 * looks up each row view by id and casts it to the field's type, throwing an exception if a view
 * is missing or of another type. unbind later clears the same fields, so the holder no longer
 * refers to the views.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.util.CircleImageView;

public class ReadAudioAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the binding as released.
   */
  private ReadAudioAdapter.MyViewHolder target;

  @UiThread
  public ReadAudioAdapter$MyViewHolder_ViewBinding(ReadAudioAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from the row
    // layout.
    target.iv_comment_share = Utils.findRequiredViewAsType(source, R.id.iv_comment_share, "field 'iv_comment_share'", ImageView.class);
    target.sen_index = Utils.findRequiredViewAsType(source, R.id.sen_index, "field 'sen_index'", TextView.class);
    target.comment_image = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'comment_image'", CircleImageView.class);
    target.comment_name = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'comment_name'", TextView.class);
    target.compose_image = Utils.findRequiredViewAsType(source, R.id.compose_image, "field 'compose_image'", ImageView.class);
    target.audio_image = Utils.findRequiredViewAsType(source, R.id.audio_image, "field 'audio_image'", ImageView.class);
    target.comment_score = Utils.findRequiredViewAsType(source, R.id.comment_score, "field 'comment_score'", TextView.class);
    target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
    target.sen_re = Utils.findRequiredViewAsType(source, R.id.sen_re, "field 'sen_re'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadAudioAdapter.MyViewHolder target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_comment_share = null;
    target.sen_index = null;
    target.comment_image = null;
    target.comment_name = null;
    target.compose_image = null;
    target.audio_image = null;
    target.comment_score = null;
    target.comment_text = null;
    target.comment_time = null;
    target.sen_re = null;
  }
}
