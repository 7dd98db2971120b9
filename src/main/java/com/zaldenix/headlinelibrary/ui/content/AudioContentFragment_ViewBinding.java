/*
 * Binds an AudioContentFragment's views and click handlers from a given root view and releases
 * them on unbind. There is only one constructor, so the caller must pass the fragment's inflated
 * root view. This binding also fills the split line field and makes the more-function icon
 * clickable, routing it to showMoreDialog. Construction installs five debouncing click listeners
 * and keeps the five clicked views so unbind can detach them. unbind clears the fields and
 * listeners and may be called once per binding.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

public class AudioContentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its already-cleared marker.
   */
  private AudioContentFragment target;

  private View moreView;

  private View toggleView;

  /**
   * The more-function icon, kept so that its showMoreDialog listener can be removed in unbind.
   */
  private View moreFunctionView;

  private View nextView;

  private View previousView;

  @UiThread
  public AudioContentFragment_ViewBinding(final AudioContentFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleTv'", HeadlineMarqueeTextView.class);
    // clickMore receives the clicked view itself, while the other four handlers take no arguments.
    view = Utils.findRequiredView(source, R.id.nav_right_button, "field 'mMoreIv' and method 'clickMore'");
    target.mMoreIv = Utils.castView(view, R.id.nav_right_button, "field 'mMoreIv'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore(p0);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_headlines_player, "field 'mSeekBar'", SeekBar.class);
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mCurrentTimeTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTotalTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.media_play, "field 'mToggleIv' and method 'togglePlayer'");
    target.mToggleIv = Utils.castView(view, R.id.media_play, "field 'mToggleIv'", ImageView.class);
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePlayer();
      }
    });
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitleView'", SubtitleView.class);
    target.mWordCard = Utils.findRequiredViewAsType(source, R.id.word, "field 'mWordCard'", HeadlineWordCard.class);
    target.ivSplitLine = Utils.findRequiredViewAsType(source, R.id.iv_split_line, "field 'ivSplitLine'", ImageView.class);
    // iv_more_function is both stored in ivMoreFunction and made clickable here; a click calls
    // showMoreDialog.
    view = Utils.findRequiredView(source, R.id.iv_more_function, "field 'ivMoreFunction' and method 'showMoreDialog'");
    target.ivMoreFunction = Utils.castView(view, R.id.iv_more_function, "field 'ivMoreFunction'", ImageView.class);
    moreFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreDialog();
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'toNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    // Bound last, so if any earlier lookup throws, this listener and the other later ones are
    // never installed.
    view = Utils.findRequiredView(source, R.id.former_button, "method 'toPrevious'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrevious();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioContentFragment target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer references these views after unbinding.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mMoreIv = null;
    target.mSeekBar = null;
    target.mCurrentTimeTv = null;
    target.mTotalTimeTv = null;
    target.mToggleIv = null;
    target.mSubtitleView = null;
    target.mWordCard = null;
    target.ivSplitLine = null;
    target.ivMoreFunction = null;
    target.mContainer = null;

    // Each listener captured the fragment, so detaching them breaks the path from the views back
    // to it.
    moreView.setOnClickListener(null);
    moreView = null;
    toggleView.setOnClickListener(null);
    toggleView = null;
    moreFunctionView.setOnClickListener(null);
    moreFunctionView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    previousView.setOnClickListener(null);
    previousView = null;
  }
}
