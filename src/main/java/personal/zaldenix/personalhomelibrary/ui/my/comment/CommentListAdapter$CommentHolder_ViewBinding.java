/*
 * Fills the view fields of a CommentListAdapter.CommentHolder from an inflated comment row and
 * later clears them. The constructor looks up each view by its id in the source view and casts it
 * to the field's type. unbind() sets every field to null and then drops the target. A second
 * unbind() on the same binding throws.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.zaldenix.presonalhomelibrary.R;

public class CommentListAdapter$CommentHolder_ViewBinding<T extends CommentListAdapter.CommentHolder> implements Unbinder {
  /**
   * The holder being bound. It is null after unbind(), and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CommentListAdapter$CommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the item layout must contain every id listed here with a view of
    // a matching type, or the binding fails.
    target.imageUserHead = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'imageUserHead'", CircleImageView.class);
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'tvUserName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.tvUpVote = Utils.findRequiredViewAsType(source, R.id.tv_up_vote, "field 'tvUpVote'", TextView.class);
    target.ivTranslate = Utils.findRequiredViewAsType(source, R.id.ib_translate, "field 'ivTranslate'", ImageView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.textBody = Utils.findRequiredViewAsType(source, R.id.text_body, "field 'textBody'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivTitleImage = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'ivTitleImage'", ImageView.class);
    target.llBackList = Utils.findRequiredViewAsType(source, R.id.ll_back_list, "field 'llBackList'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlArt = Utils.findRequiredViewAsType(source, R.id.rl_art, "field 'rlArt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the fields below are cleared on the holder that was
    // bound, and the field itself is reset only at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageUserHead = null;
    target.imageVip = null;
    target.tvUserName = null;
    target.textTime = null;
    target.tvUpVote = null;
    target.ivTranslate = null;
    target.ivAgree = null;
    target.textBody = null;
    target.tvText = null;
    target.ivTitleImage = null;
    target.llBackList = null;
    target.tvReply = null;
    target.tvShare = null;
    target.rlArt = null;

    // Clearing the target last makes any later call to unbind() hit the IllegalStateException
    // above.
    this.target = null;
  }
}
