/*
 * Wires a chat message row holder to its views. The constructor looks up each view field of the
 * holder by resource id inside the row's root view and casts it to the field's declared type.
 * unbind later sets all those fields back to null, which releases the holder's references to the
 * row's views.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.iyuba.personalhomelibrary.widget.view.RoundAngleImageView;
import personal.iyuba.presonalhomelibrary.R;

/**
 * Keeps the holder whose fields were filled, so unbind can clear the same object. It is null once
 * unbind has run.
 */
public class ChatAdapter$MessageViewHolder_ViewBinding<T extends ChatAdapter.MessageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.chatting_time_tv, "field 'mTimeTv'", TextView.class);
    target.mUserIv = Utils.findRequiredViewAsType(source, R.id.chatting_content_iv, "field 'mUserIv'", CircleImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.chatting_content_itv, "field 'mContentTv'", TextView.class);
    target.mLlVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'mLlVoice'", LinearLayout.class);
    target.mVoiceImage = Utils.findRequiredViewAsType(source, R.id.iv_voice_image, "field 'mVoiceImage'", ImageView.class);
    target.mVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mVoiceTime'", TextView.class);
    target.mRlArt = Utils.findRequiredViewAsType(source, R.id.rl_art, "field 'mRlArt'", RelativeLayout.class);
    target.mArtTitle = Utils.findRequiredViewAsType(source, R.id.tv_art_title, "field 'mArtTitle'", TextView.class);
    target.mArtDesc = Utils.findRequiredViewAsType(source, R.id.tv_art_desc, "field 'mArtDesc'", TextView.class);
    target.mArtImage = Utils.findRequiredViewAsType(source, R.id.riv_art_image, "field 'mArtImage'", RoundAngleImageView.class);
    target.mArtImageBg = Utils.findRequiredViewAsType(source, R.id.iv_art_bg, "field 'mArtImageBg'", ImageView.class);
    target.mExpressionIv = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'mExpressionIv'", ImageView.class);
    target.mRlImageVideo = Utils.findRequiredViewAsType(source, R.id.rl_image_video, "field 'mRlImageVideo'", FrameLayout.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageIv'", ImageView.class);
    target.mVideoIv = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mVideoIv'", ImageView.class);
    target.mIvShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'mIvShadow'", ImageView.class);
    target.mCvMap = Utils.findRequiredViewAsType(source, R.id.cv_map, "field 'mCvMap'", CardView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mViewLocal = Utils.findRequiredViewAsType(source, R.id.v_local, "field 'mViewLocal'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mTvShareNote = Utils.findRequiredViewAsType(source, R.id.tv_share_note, "field 'mTvShareNote'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version, or these fields stay bound.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding may be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mUserIv = null;
    target.mContentTv = null;
    target.mLlVoice = null;
    target.mVoiceImage = null;
    target.mVoiceTime = null;
    target.mRlArt = null;
    target.mArtTitle = null;
    target.mArtDesc = null;
    target.mArtImage = null;
    target.mArtImageBg = null;
    target.mExpressionIv = null;
    target.mRlImageVideo = null;
    target.mImageIv = null;
    target.mVideoIv = null;
    target.mIvShadow = null;
    target.mCvMap = null;
    target.mTvLocation = null;
    target.mViewLocal = null;
    target.mUserName = null;
    target.mTvShareNote = null;
    target.mTvWithdraw = null;

    // Clearing target is what makes a repeated unbind fail at the check above instead of silently
    // doing the work again.
    this.target = null;
  }
}
