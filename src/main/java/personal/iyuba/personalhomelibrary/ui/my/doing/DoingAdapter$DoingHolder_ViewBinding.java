/*
 * Binds the seventeen view fields of a DoingHolder to views looked up by id inside the holder's
 * item view, and clears them again on unbind. The constructor finds each id in the source view and
 * casts it to the field's type. unbind nulls the same fields and the stored target, so the holder
 * no longer refers to those views.
 */
package personal.iyuba.personalhomelibrary.ui.my.doing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.iyuba.presonalhomelibrary.R;

public class DoingAdapter$DoingHolder_ViewBinding<T extends DoingAdapter.DoingHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public DoingAdapter$DoingHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error message.
    target.mUserIv = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mUserIv'", CircleImageView.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'mUsernameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTimeTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mMessageTv'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.mVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'mVip'", ImageView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhoto'", ImageView.class);
    target.mPhotoCard = Utils.findRequiredViewAsType(source, R.id.card_photo, "field 'mPhotoCard'", CardView.class);
    target.mLlShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'mLlShadow'", LinearLayout.class);
    target.mTranslateIv = Utils.findRequiredViewAsType(source, R.id.iv_translate, "field 'mTranslateIv'", ImageView.class);
    target.mRlArt = Utils.findRequiredViewAsType(source, R.id.rl_art, "field 'mRlArt'", RelativeLayout.class);
    target.mTVArtTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTVArtTitle'", TextView.class);
    target.mIvArtImage = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'mIvArtImage'", ImageView.class);
    target.mIvArtType = Utils.findRequiredViewAsType(source, R.id.iv_art_type, "field 'mIvArtType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops holding the holder even though
    // the fields are nulled afterwards.
    this.target = null;

    target.mUserIv = null;
    target.mUsernameTv = null;
    target.mTimeTv = null;
    target.mMessageTv = null;
    target.mTvComment = null;
    target.tvShare = null;
    target.tvBrowse = null;
    target.tvAgree = null;
    target.mVip = null;
    target.mPhoto = null;
    target.mPhotoCard = null;
    target.mLlShadow = null;
    target.mTranslateIv = null;
    target.mRlArt = null;
    target.mTVArtTitle = null;
    target.mIvArtImage = null;
    target.mIvArtType = null;
  }
}
