/*
 * Connects a DoingHolder's view fields to the views inside one list row, and later disconnects
 * them. The constructor looks up each view by id under the row's root view and assigns it to the
 * matching holder field. unbind sets every one of those fields back to null and then drops the
 * holder itself, so it can run only once.
 */
package personal.zaldenix.personalhomelibrary.ui.my.doing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.zaldenix.presonalhomelibrary.R;

public class DoingNewAdapter$DoingHolder_ViewBinding<T extends DoingNewAdapter.DoingHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: if an id is absent under source, or the view there is not of the
   * given class, construction fails with an error naming the field from the quoted description.
   */
  @UiThread
  public DoingNewAdapter$DoingHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTimeTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mMessageTv'", TextView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhotoIv'", ImageView.class);
    target.mTranslateIv = Utils.findRequiredViewAsType(source, R.id.iv_translate, "field 'mTranslateIv'", ImageView.class);
    target.mReplyTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mReplyTv'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.mStatues = Utils.findRequiredViewAsType(source, R.id.iv_dong_statues, "field 'mStatues'", ImageView.class);
    target.mRlArt = Utils.findRequiredViewAsType(source, R.id.rl_art, "field 'mRlArt'", RelativeLayout.class);
    target.mTVArtTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTVArtTitle'", TextView.class);
    target.mIvArtImage = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'mIvArtImage'", ImageView.class);
    target.mLlShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'mLlShadow'", ImageView.class);
    target.mIvInit = Utils.findRequiredViewAsType(source, R.id.iv_init, "field 'mIvInit'", ImageView.class);
    target.mIvArtType = Utils.findRequiredViewAsType(source, R.id.iv_art_type, "field 'mIvArtType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the null check and all the clearing below act on one reference.
    T target = this.target;
    // A second unbind call lands here, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mMessageTv = null;
    target.mPhotoIv = null;
    target.mTranslateIv = null;
    target.mReplyTv = null;
    target.tvAgree = null;
    target.tvBrowse = null;
    target.tvShare = null;
    target.mStatues = null;
    target.mRlArt = null;
    target.mTVArtTitle = null;
    target.mIvArtImage = null;
    target.mLlShadow = null;
    target.mIvInit = null;
    target.mIvArtType = null;

    // Nulling target last is what marks these bindings as cleared for the check above.
    this.target = null;
  }
}
