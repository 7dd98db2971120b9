/*
 * Connects the annotated fields of VideoContentActivity (player surface, seek bar and times,
 * subtitle views, gesture overlays, toolbar, landscape title and ad views) to views in a view
 * tree. It also sends clicks from six views to the activity's handlers. The constructor finds each
 * required view by id, casts it to the field type and assigns it. For clickable views it also
 * stores the view and sets a debouncing listener. unbind nulls every assigned field, removes the
 * six listeners and may run only once.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.widget.HeadlineSingleLineSubtitleView;

/**
 * These six fields hold the clickable views so unbind can remove their listeners after the
 * target's fields are cleared.
 */
public class VideoContentActivity_ViewBinding implements Unbinder {
  private VideoContentActivity target;

  private View rlPlayControlView;
  private View mToggleIvView;
  private View mChangeScreenIvView;
  private View mChangeSubtitleTypeIvView;
  private View mMoreIvView;
  private View backView;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  @UiThread
  public VideoContentActivity_ViewBinding(VideoContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoContentActivity_ViewBinding(final VideoContentActivity target, View source) {
    this.target = target;

    View view;
    // The play-control area is both stored in a field and made clickable. A click on it calls
    // clickControl.
    view = Utils.findRequiredView(source, R.id.rr_video_play_control, "field 'rl_play_control' and method 'clickControl'");
    target.rl_play_control = Utils.castView(view, R.id.rr_video_play_control, "field 'rl_play_control'", RelativeLayout.class);
    rlPlayControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickControl();
      }
    });
    // Lookups fail at once with an exception naming the field if a layout lacks the id, so every
    // id here must exist in the activity's layout.
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_play_state_info, "field 'mBottomContainer'", LinearLayout.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTextureView'", TextureView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_headlines_player, "field 'mSeekBar'", SeekBar.class);
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mCurrentTimeTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTotalTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'mToggleIv' and method 'clickToggle'");
    target.mToggleIv = Utils.castView(view, R.id.iv_video_play, "field 'mToggleIv'", ImageView.class);
    mToggleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToggle();
      }
    });
    // SubtitleView, HeadlineWordCard, SingleLineSubtitleView and HeadlineMarqueeTextView are used
    // without imports, so they resolve in this same package.
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitleView'", SubtitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'mChangeScreenIv' and method 'changeScreen'");
    target.mChangeScreenIv = Utils.castView(view, R.id.iv_fullscreen, "field 'mChangeScreenIv'", ImageView.class);
    mChangeScreenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_switch_subtitle, "field 'mChangeSubtitleTypeIv' and method 'showPopWindow'");
    target.mChangeSubtitleTypeIv = Utils.castView(view, R.id.image_switch_subtitle, "field 'mChangeSubtitleTypeIv'", ImageView.class);
    mChangeSubtitleTypeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopWindow();
      }
    });
    // Several ids differ from their field names. For example, R.id.word fills card and R.id.title
    // fills mLandscapeTitleTv, so renaming a layout id means changing the matching line here.
    target.card = Utils.findRequiredViewAsType(source, R.id.word, "field 'card'", HeadlineWordCard.class);
    target.mSingleLineSubtitleView = Utils.findRequiredViewAsType(source, R.id.single_line_subtitle, "field 'mSingleLineSubtitleView'", SingleLineSubtitleView.class);
    target.mSinglelsBottom = Utils.findRequiredViewAsType(source, R.id.single_line_subtitle_bottom, "field 'mSinglelsBottom'", HeadlineSingleLineSubtitleView.class);
    target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recyclerBottom'", RecyclerView.class);
    // The volume, brightness and progress overlays and their icons and labels are bound as plain
    // fields with no handlers.
    target.mVolumeContainer = Utils.findRequiredViewAsType(source, R.id.gesture_volume_layout, "field 'mVolumeContainer'", RelativeLayout.class);
    target.mBrightnessContainer = Utils.findRequiredViewAsType(source, R.id.gesture_bright_layout, "field 'mBrightnessContainer'", RelativeLayout.class);
    target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.gesture_progress_layout, "field 'mProgressContainer'", RelativeLayout.class);
    target.mVolumeIv = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_volume, "field 'mVolumeIv'", ImageView.class);
    target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.gesture_iv_progress, "field 'mProgressIv'", ImageView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.gesture_tv_progress_time, "field 'mProgressTv'", TextView.class);
    target.mVolumeTv = Utils.findRequiredViewAsType(source, R.id.geture_tv_volume_percentage, "field 'mVolumeTv'", TextView.class);
    target.mBrightnessTv = Utils.findRequiredViewAsType(source, R.id.geture_tv_bright_percentage, "field 'mBrightnessTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleTv'", HeadlineMarqueeTextView.class);
    // clickMore receives the clicked view, unlike the other handlers, which take no argument.
    view = Utils.findRequiredView(source, R.id.nav_right_button, "field 'mMoreIv' and method 'clickMore'");
    target.mMoreIv = Utils.castView(view, R.id.nav_right_button, "field 'mMoreIv'", ImageView.class);
    mMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore(p0);
      }
    });
    target.mLandscapeTitleContainer = Utils.findRequiredViewAsType(source, R.id.hiden_titlebar_layout, "field 'mLandscapeTitleContainer'", LinearLayout.class);
    target.mLandscapeTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mLandscapeTitleTv'", HeadlineMarqueeTextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'mContainer'", LinearLayout.class);
    target.reSteamAd = Utils.findRequiredViewAsType(source, R.id.re_steam_ad, "field 'reSteamAd'", RelativeLayout.class);
    target.ivSteamAd = Utils.findRequiredViewAsType(source, R.id.iv_steam_ad, "field 'ivSteamAd'", ImageView.class);
    target.tvSteamAd = Utils.findRequiredViewAsType(source, R.id.tv_steam_ad, "field 'tvSteamAd'", TextView.class);
    // The back view fills no field. Only its listener is bound, so unbind clears its listener but
    // has no field of it to null.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoContentActivity target = this.target;
    // Calling unbind twice throws. Clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned. The back view is absent because it was never
    // stored on the target.
    target.rl_play_control = null;
    target.mBottomContainer = null;
    target.mTextureView = null;
    target.mSeekBar = null;
    target.mCurrentTimeTv = null;
    target.mTotalTimeTv = null;
    target.mToggleIv = null;
    target.mSubtitleView = null;
    target.mChangeScreenIv = null;
    target.mChangeSubtitleTypeIv = null;
    target.card = null;
    target.mSingleLineSubtitleView = null;
    target.mSinglelsBottom = null;
    target.recyclerBottom = null;
    target.mVolumeContainer = null;
    target.mBrightnessContainer = null;
    target.mProgressContainer = null;
    target.mVolumeIv = null;
    target.mProgressIv = null;
    target.mProgressTv = null;
    target.mVolumeTv = null;
    target.mBrightnessTv = null;
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mMoreIv = null;
    target.mLandscapeTitleContainer = null;
    target.mLandscapeTitleTv = null;
    target.mContainer = null;
    target.reSteamAd = null;
    target.ivSteamAd = null;
    target.tvSteamAd = null;

    // Removes the listener from each of the six stored views, so none of them keeps a path back to
    // the activity.
    rlPlayControlView.setOnClickListener(null);
    rlPlayControlView = null;
    mToggleIvView.setOnClickListener(null);
    mToggleIvView = null;
    mChangeScreenIvView.setOnClickListener(null);
    mChangeScreenIvView = null;
    mChangeSubtitleTypeIvView.setOnClickListener(null);
    mChangeSubtitleTypeIvView = null;
    mMoreIvView.setOnClickListener(null);
    mMoreIvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
