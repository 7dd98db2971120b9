/*
 * Binds a video content fragment's views to its fields and click handlers. The constructor finds
 * each required view under the given root, checks its type and stores it on the fragment. Six of
 * those views also get debounced click listeners that call a handler method on the fragment, and
 * this object keeps a reference to each of those six views. unbind() sets all bound fields on the
 * fragment to null, removes the six listeners and drops the target. It can run once per binding,
 * and a second call throws.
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
 * Created on the UI thread with the fragment's root view. The fragment's view fields can be used
 * only after this constructor returns, and they go back to null once unbind() has run.
 */
public class VideoContentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind() runs. After that it is null, which is how a repeated
     * unbind() is detected and rejected.
     */
    private VideoContentFragment target;

    /**
     * This field and the five after it each hold a view that got a click listener in the
     * constructor. unbind() needs these references to remove the listeners, because the back view
     * has no field on the fragment.
     */
    private View view2131493703;
    private View view2131494084;
    private View view2131494098;
    private View view2131494101;
    private View view2131494109;
    private View view2131492946;

    @UiThread
    public VideoContentFragment_ViewBinding(final VideoContentFragment target, View source) {
        this.target = target;

        View view;
        // A view that has both a field and a click method is looked up only once. castView then
        // checks its type against the field, and the same instance receives the listener. The
        // description string only names the field and method in the exception thrown when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.rr_video_play_control, "field 'rl_play_control' and method 'clickControl'");
        target.rl_play_control = Utils.castView(view, R.id.rr_video_play_control, "field 'rl_play_control'", RelativeLayout.class);
        view2131493703 = view;
        // A DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. A quick double tap on the play control therefore calls clickControl only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickControl();
            }
        });
        // For views without a listener, lookup and cast happen in one call. A missing id or a view
        // of the wrong class throws IllegalStateException, and the message names the field, so a
        // layout mismatch fails here and not later in the fragment.
        target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_play_state_info, "field 'mBottomContainer'", LinearLayout.class);
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTextureView'", TextureView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_headlines_player, "field 'mSeekBar'", SeekBar.class);
        target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mCurrentTimeTv'", TextView.class);
        target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTotalTimeTv'", TextView.class);
        // The toggle button follows the same lookup, cast and listener steps as the play control,
        // and the fragment's clickToggle handles its taps.
        view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'mToggleIv' and method 'clickToggle'");
        target.mToggleIv = Utils.castView(view, R.id.iv_video_play, "field 'mToggleIv'", ImageView.class);
        view2131494084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToggle();
            }
        });
        target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitleView'", SubtitleView.class);
        view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'mChangeScreenIv' and method 'changeScreen'");
        target.mChangeScreenIv = Utils.castView(view, R.id.iv_fullscreen, "field 'mChangeScreenIv'", ImageView.class);
        view2131494098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_switch_subtitle, "field 'mChangeSubtitleTypeIv' and method 'showPopWindow'");
        target.mChangeSubtitleTypeIv = Utils.castView(view, R.id.image_switch_subtitle, "field 'mChangeSubtitleTypeIv'", ImageView.class);
        view2131494101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPopWindow();
            }
        });
        // The word card and the subtitle views are plain field bindings with no click handling. If
        // any of these ids is missing from the layout, the whole bind fails.
        target.card = Utils.findRequiredViewAsType(source, R.id.word, "field 'card'", HeadlineWordCard.class);
        target.mSingleLineSubtitleView = Utils.findRequiredViewAsType(source, R.id.single_line_subtitle, "field 'mSingleLineSubtitleView'", SingleLineSubtitleView.class);
        target.mSinglelsBottom = Utils.findRequiredViewAsType(source, R.id.single_line_subtitle_bottom, "field 'mSinglelsBottom'", HeadlineSingleLineSubtitleView.class);
        target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recyclerBottom'", RecyclerView.class);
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
        // The toolbar's right button is bound to the mMoreIv field and also forwards its taps to
        // clickMore.
        view = Utils.findRequiredView(source, R.id.nav_right_button, "field 'mMoreIv' and method 'clickMore'");
        target.mMoreIv = Utils.castView(view, R.id.nav_right_button, "field 'mMoreIv'", ImageView.class);
        view2131494109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
        target.mLandscapeTitleContainer = Utils.findRequiredViewAsType(source, R.id.hiden_titlebar_layout, "field 'mLandscapeTitleContainer'", LinearLayout.class);
        target.mLandscapeTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mLandscapeTitleTv'", HeadlineMarqueeTextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'mContainer'", LinearLayout.class);
        target.reSteamAd = Utils.findRequiredViewAsType(source, R.id.re_steam_ad, "field 'reSteamAd'", RelativeLayout.class);
        target.ivSteamAd = Utils.findRequiredViewAsType(source, R.id.iv_steam_ad, "field 'ivSteamAd'", ImageView.class);
        target.tvSteamAd = Utils.findRequiredViewAsType(source, R.id.tv_steam_ad, "field 'tvSteamAd'", TextView.class);
        // The back view is bound only to a method, with no field. The reference kept in
        // view2131492946 is therefore the only way unbind() can reach it to clear its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
        view2131492946 = view;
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
        VideoContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are. The binding then counts as spent even if a
        // later step fails, and any further unbind() call throws.
        this.target = null;

        // Each field set in the constructor is reset, so the fragment keeps no references to views
        // from a destroyed layout.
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

        // The anonymous listeners capture the fragment. Removing them cuts each view's link back
        // to it before the stored view references are dropped.
        view2131493703.setOnClickListener(null);
        view2131493703 = null;
        view2131494084.setOnClickListener(null);
        view2131494084 = null;
        view2131494098.setOnClickListener(null);
        view2131494098 = null;
        view2131494101.setOnClickListener(null);
        view2131494101 = null;
        view2131494109.setOnClickListener(null);
        view2131494109 = null;
        view2131492946.setOnClickListener(null);
        view2131492946 = null;
    }
}
