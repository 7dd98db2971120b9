/*
 * Wires an AudioContentActivity's views to its fields and click methods, and later undoes that
 * wiring. The constructor looks up each required view by id in the source tree, casts it, and
 * stores it in the activity. For the four clickable views it installs a debouncing listener that
 * calls the matching activity method, and it keeps its own reference to each of those four views.
 * unbind may run once after construction: it clears the activity's fields and detaches the
 * listeners, so the view tree no longer reaches the activity.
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

public class AudioContentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private AudioContentActivity target;

  /**
   * Held only so unbind can detach its listener; the activity's own reference to this view is
   * mMoreIv.
   */
  private View moreView;

  private View toggleView;

  private View previousView;

  private View nextView;

  /**
   * For an activity the views live under the window's decor view, so that is the lookup root; the
   * content layout must already be set, or the first required lookup throws.
   */
  @UiThread
  public AudioContentActivity_ViewBinding(AudioContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioContentActivity_ViewBinding(final AudioContentActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleTv'", HeadlineMarqueeTextView.class);
    // findRequiredView throws if the id is missing, and the description string only feeds that
    // error message. This view serves both a field and a click method, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.nav_right_button, "field 'mMoreIv' and method 'clickMore'");
    target.mMoreIv = Utils.castView(view, R.id.nav_right_button, "field 'mMoreIv'", ImageView.class);
    moreView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls clickMore once; clickMore also receives the clicked
    // view.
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
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.linear_container, "field 'mContainer'", LinearLayout.class);
    target.ivMoreFunction = Utils.findRequiredViewAsType(source, R.id.iv_more_function, "field 'ivMoreFunction'", ImageView.class);
    // The next and previous buttons have no field in the activity, so only this binding keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'toNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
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
    AudioContentActivity target = this.target;
    // A second call throws here instead of failing later on view references that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.mMoreIv = null;
    target.mSeekBar = null;
    target.mCurrentTimeTv = null;
    target.mTotalTimeTv = null;
    target.mToggleIv = null;
    target.mSubtitleView = null;
    target.mWordCard = null;
    target.mContainer = null;
    target.ivMoreFunction = null;

    // Each anonymous listener captured the activity, so removing them breaks the path from the
    // views back to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    toggleView.setOnClickListener(null);
    toggleView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    previousView.setOnClickListener(null);
    previousView = null;
  }
}
