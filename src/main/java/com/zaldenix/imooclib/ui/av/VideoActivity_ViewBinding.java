/*
 * Binds VideoActivity's views by id in the order listed, and fails at once if a required view is
 * missing or has another type. Each clickable view is also kept in a private field so that unbind
 * can remove its listener later. The target reference is held until unbind, whose null check then
 * makes a second unbind fail.
 */
package com.zaldenix.imooclib.ui.av;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.imooclib.R;

/**
 * Wires VideoActivity's view fields and click handlers from the inflated source view. unbind()
 * undoes every step.
 */
public class VideoActivity_ViewBinding<T extends VideoActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only to clear this view's listener in unbind. The other view fields below serve the same
   * purpose.
   */
  private View viewChangeAudio;

  private View viewChangeText;

  private View viewPlayPause;

  private View viewTexture;

  private View viewCharge;

  private View viewShare;

  @UiThread
  public VideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView. The quoted text names the field in
    // that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolbar'", Toolbar.class);
    // Looks up the view once for both the field and the click handler, and castView then checks
    // its type.
    view = Utils.findRequiredView(source, R.id.changeAudio, "field 'mChangeAudioBtn' and method 'changeAudio'");
    target.mChangeAudioBtn = Utils.castView(view, R.id.changeAudio, "field 'mChangeAudioBtn'", ImageButton.class);
    viewChangeAudio = view;
    // The debouncing listener drops a repeat tap until the main thread has handled the first, so a
    // double tap calls changeAudio once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeText, "field 'mChangeTextBtn' and method 'changeText'");
    target.mChangeTextBtn = Utils.castView(view, R.id.changeText, "field 'mChangeTextBtn'", ImageButton.class);
    viewChangeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeText();
      }
    });
    target.mBottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_toolbar, "field 'mBottomToolbar'", Toolbar.class);
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'mCurrentTimeTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'mTotalTimeTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayOrPauseIv' and method 'clickPlayOrPause'");
    target.mPlayOrPauseIv = Utils.castView(view, R.id.play_pause, "field 'mPlayOrPauseIv'", ImageView.class);
    viewPlayPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlayOrPause();
      }
    });
    // The video surface itself is clickable and forwards taps to clickVideoView.
    view = Utils.findRequiredView(source, R.id.video_texture_view, "field 'mTextureView' and method 'clickVideoView'");
    target.mTextureView = Utils.castView(view, R.id.video_texture_view, "field 'mTextureView'", TextureView.class);
    viewTexture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVideoView();
      }
    });
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
    // Back and share have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.charge, "method 'back'");
    viewCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even while the activity lives on.
    target.mTitleTv = null;
    target.mTopToolbar = null;
    target.mChangeAudioBtn = null;
    target.mChangeTextBtn = null;
    target.mBottomToolbar = null;
    target.mCurrentTimeTv = null;
    target.mTotalTimeTv = null;
    target.mSeekBar = null;
    target.mPlayOrPauseIv = null;
    target.mTextureView = null;
    target.mTvLoading = null;

    // Each listener is removed before its reference is dropped, so a released view cannot call
    // back into the activity.
    viewChangeAudio.setOnClickListener(null);
    viewChangeAudio = null;
    viewChangeText.setOnClickListener(null);
    viewChangeText = null;
    viewPlayPause.setOnClickListener(null);
    viewPlayPause = null;
    viewTexture.setOnClickListener(null);
    viewTexture = null;
    viewCharge.setOnClickListener(null);
    viewCharge = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    // Cleared last. Its null value is what the check at the start of unbind reads.
    this.target = null;
  }
}
