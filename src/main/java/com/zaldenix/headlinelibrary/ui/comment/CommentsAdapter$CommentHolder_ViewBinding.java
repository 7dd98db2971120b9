/*
 * Connects a CommentsAdapter.CommentHolder to the views of one comment row. The constructor finds
 * each required view in source by id, casts it to its declared type and stores it in the holder.
 * It also attaches click listeners that call the holder's clickMore, clickLike, transContent and
 * clickItem. The four clicked views are kept in fields so that unbind can detach their listeners
 * later. unbind nulls every view field and listener, and it can run only once.
 */
package com.zaldenix.headlinelibrary.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.util.CircleImageView;

public class CommentsAdapter$CommentHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CommentsAdapter.CommentHolder target;

  /**
   * The view whose listener is removed in unbind. The three fields below play the same role for
   * the other clicked views.
   */
  private View view2131492979;

  private View view2131492924;

  private View view2131493032;

  private View view2131493044;

  @UiThread
  public CommentsAdapter$CommentHolder_ViewBinding(final CommentsAdapter.CommentHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: the quoted description names the field in the error raised when the
    // layout lacks that id.
    target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pics, "field 'user_pic'", CircleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.comment_item_usernames, "field 'user_name'", TextView.class);
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.comment_user_vips, "field 'user_vip'", ImageView.class);
    target.user_content = Utils.findRequiredViewAsType(source, R.id.comment_item_contents, "field 'user_content'", TextView.class);
    target.user_time = Utils.findRequiredViewAsType(source, R.id.comment_item_sendtimes, "field 'user_time'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.get_mores, "field 'comment_more' and method 'clickMore'");
    target.comment_more = Utils.castView(view, R.id.get_mores, "field 'comment_more'", TextView.class);
    view2131492979 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap toggles the reply
    // list once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    target.comment_more_list = Utils.findRequiredViewAsType(source, R.id.more_comments, "field 'comment_more_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment_like_counts, "field 'comment_like_count' and method 'clickLike'");
    target.comment_like_count = Utils.castView(view, R.id.comment_like_counts, "field 'comment_like_count'", TextView.class);
    view2131492924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    target.comment_show_lin = Utils.findRequiredViewAsType(source, R.id.comment_show_lin, "field 'comment_show_lin'", LinearLayout.class);
    target.comment_one_pos = Utils.findRequiredViewAsType(source, R.id.comment_positions, "field 'comment_one_pos'", TextView.class);
    target.comment_one_usn = Utils.findRequiredViewAsType(source, R.id.comment_names, "field 'comment_one_usn'", TextView.class);
    target.comment_one_con = Utils.findRequiredViewAsType(source, R.id.comment_contents, "field 'comment_one_con'", TextView.class);
    target.comment_one_tim = Utils.findRequiredViewAsType(source, R.id.comment_citem_sendtime, "field 'comment_one_tim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_trans, "field 'iv_trans' and method 'transContent'");
    target.iv_trans = Utils.castView(view, R.id.iv_trans, "field 'iv_trans'", ImageView.class);
    view2131493032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transContent();
      }
    });
    // linear_container has no field in the holder and is bound only for its click, so only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.linear_container, "method 'clickItem'");
    view2131493044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.CommentHolder target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_pic = null;
    target.user_name = null;
    target.user_vip = null;
    target.user_content = null;
    target.user_time = null;
    target.comment_more = null;
    target.comment_more_list = null;
    target.comment_like_count = null;
    target.comment_show_lin = null;
    target.comment_one_pos = null;
    target.comment_one_usn = null;
    target.comment_one_con = null;
    target.comment_one_tim = null;
    target.iv_trans = null;

    // Removing each listener drops the anonymous class's reference to the holder. Each stored view
    // is then released.
    view2131492979.setOnClickListener(null);
    view2131492979 = null;
    view2131492924.setOnClickListener(null);
    view2131492924 = null;
    view2131493032.setOnClickListener(null);
    view2131493032 = null;
    view2131493044.setOnClickListener(null);
    view2131493044 = null;
  }
}
