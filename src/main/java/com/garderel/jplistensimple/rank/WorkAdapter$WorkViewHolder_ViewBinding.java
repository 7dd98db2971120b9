/*
 * Wires a WorkAdapter.WorkViewHolder to its item layout. The constructor looks up each required
 * view by id and casts it into the holder's fields. It attaches click listeners that forward to
 * the holder's click methods, and resolves the two label colors from the source view's context.
 * unbind reverses this by nulling the holder's view fields and detaching the four listeners, and
 * it may run only once per binding.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.lid.lib.LabelTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkAdapter$WorkViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; nulling it is what marks the binding as cleared.
   */
  private WorkAdapter.WorkViewHolder target;

  /**
   * The four clickable views are kept here rather than read back from the holder, so unbind can
   * remove their listeners even for views the holder has no field for.
   */
  private View bodyView;
  private View shareView;
  private View upvoteView;
  private View downvoteView;

  @UiThread
  public WorkAdapter$WorkViewHolder_ViewBinding(final WorkAdapter.WorkViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the layout lacks the id, so a
    // layout mismatch shows up when the holder is created rather than at the first click.
    view = Utils.findRequiredView(source, R.id.image_body, "field 'mCommentBodyIv' and method 'clickPlayVoiceComment'");
    target.mCommentBodyIv = Utils.castView(view, R.id.image_body, "field 'mCommentBodyIv'", ImageView.class);
    bodyView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlayVoiceComment();
      }
    });
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.text_label_stub, "field 'mLabelTv'", LabelTextView.class);
    target.mReadSentenceTv = Utils.findRequiredViewAsType(source, R.id.text_read_sentence, "field 'mReadSentenceTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mScoreTv'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'mUserImage'", CircleImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTimeTv'", TextView.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'mUsernameTv'", TextView.class);
    target.mUpvoteCountTv = Utils.findRequiredViewAsType(source, R.id.text_upvote_count, "field 'mUpvoteCountTv'", TextView.class);
    target.mDownvoteCountTv = Utils.findRequiredViewAsType(source, R.id.text_downvote_count, "field 'mDownvoteCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_share, "field 'mShareIv' and method 'clickShare'");
    target.mShareIv = Utils.castView(view, R.id.image_share, "field 'mShareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    // The upvote and downvote icons only get a listener; the holder keeps no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.image_upvote, "method 'clickUpvote'");
    upvoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpvote();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_downvote, "method 'clickDownvote'");
    downvoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownvote();
      }
    });

    // Colors are resolved once per holder from the item view's context; ContextCompat.getColor
    // uses the lookup that suits the running API level.
    Context context = source.getContext();
    target.readColor = ContextCompat.getColor(context, R.color.read_corner_stub);
    target.broadcastColor = ContextCompat.getColor(context, R.color.broadcast_corner_stub);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.WorkViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentBodyIv = null;
    target.mLabelTv = null;
    target.mReadSentenceTv = null;
    target.mScoreTv = null;
    target.mUserImage = null;
    target.mTimeTv = null;
    target.mUsernameTv = null;
    target.mUpvoteCountTv = null;
    target.mDownvoteCountTv = null;
    target.mShareIv = null;

    // The listeners are removed so the clicked views stop referencing the anonymous listeners,
    // which capture the holder.
    bodyView.setOnClickListener(null);
    bodyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    upvoteView.setOnClickListener(null);
    upvoteView = null;
    downvoteView.setOnClickListener(null);
    downvoteView = null;
  }
}
