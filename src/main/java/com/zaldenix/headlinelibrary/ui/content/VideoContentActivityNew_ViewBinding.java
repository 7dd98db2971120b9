/*
 * Connects the annotated fields of VideoContentActivityNew to views in a view tree and sends
 * clicks on four of those views to the activity's handlers. The constructor looks up each view by
 * id, casts it to the field's type and assigns it. For each clickable view it also keeps its own
 * reference and sets a listener. unbind nulls the activity's fields and removes those listeners,
 * and it may run only once per binding.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;

/**
 * The clickable views are kept here as well, because unbind clears the target's fields before
 * removing listeners.
 */
public class VideoContentActivityNew_ViewBinding implements Unbinder {
  private VideoContentActivityNew target;

  private View tvArticleView;
  private View tvEvalView;
  private View tvRankView;
  private View mMoreIvView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window
   * content.
   */
  @UiThread
  public VideoContentActivityNew_ViewBinding(VideoContentActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoContentActivityNew_ViewBinding(final VideoContentActivityNew target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the error raised when the id is not found or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_article, "field 'tvArticle' and method 'articleClick'");
    target.tvArticle = Utils.castView(view, R.id.tv_article, "field 'tvArticle'", TextView.class);
    tvArticleView = view;
    // The debouncing listener ignores clicks that follow too quickly after an accepted one, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.articleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eval, "field 'tvEval' and method 'evalClick'");
    target.tvEval = Utils.castView(view, R.id.tv_eval, "field 'tvEval'", TextView.class);
    tvEvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tvRank' and method 'rankClick'");
    target.tvRank = Utils.castView(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rankClick();
      }
    });
    // These four are plain fields without click handlers, so no view reference is kept for them.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTitleTv'", HeadlineMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.nav_right_button, "field 'mMoreIv' and method 'showMoreFunction'");
    target.mMoreIv = Utils.castView(view, R.id.nav_right_button, "field 'mMoreIv'", ImageView.class);
    mMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreFunction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoContentActivityNew target = this.target;
    // A second call throws. Clearing target first marks the binding as used before the fields are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticle = null;
    target.tvEval = null;
    target.tvRank = null;
    target.viewpager = null;
    target.tabs = null;
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mMoreIv = null;

    // Removing each listener drops the click path from the view back to the activity held by the
    // anonymous listener.
    tvArticleView.setOnClickListener(null);
    tvArticleView = null;
    tvEvalView.setOnClickListener(null);
    tvEvalView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    mMoreIvView.setOnClickListener(null);
    mMoreIvView = null;
  }
}
