/*
 * Connects a TitleHolder to its row layout. Each bound field is filled with the view found by its
 * id, and four views get click handlers that call the holder's clickCollect, clickDownload,
 * clickProgress and clickItem. The clickable views are kept in fields so that unbind can take
 * their listeners off again. unbind may run only once per binding, and subclasses that extend it
 * must call it.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.widget.pw.ProgressWheel;

public class TitleAdapter$TitleHolder_ViewBinding implements Unbinder {
  private TitleAdapter.TitleHolder target;

  private View collectIvView;
  private View downloadIvView;
  private View progressWheelView;
  private View linearContainerView;

  @UiThread
  public TitleAdapter$TitleHolder_ViewBinding(final TitleAdapter.TitleHolder target, View source) {
    this.target = target;

    View view;
    target.mTitleCnTv = Utils.findRequiredViewAsType(source, R.id.tv_headlines_title_cn, "field 'mTitleCnTv'", TextView.class);
    target.mBodyIv = Utils.findRequiredViewAsType(source, R.id.iv_headlines, "field 'mBodyIv'", ImageView.class);
    // findRequiredView and castView throw if the id is missing from the layout or the view has the
    // wrong type. The text argument only names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.iv_headlines_collect, "field 'mCollectIv' and method 'clickCollect'");
    target.mCollectIv = Utils.castView(view, R.id.iv_headlines_collect, "field 'mCollectIv'", ImageView.class);
    collectIvView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a fast
    // double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headline_download_state, "field 'mDownloadIv' and method 'clickDownload'");
    target.mDownloadIv = Utils.castView(view, R.id.iv_headline_download_state, "field 'mDownloadIv'", ImageView.class);
    downloadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload();
      }
    });
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'mCategoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel' and method 'clickProgress'");
    target.mProgressWheel = Utils.castView(view, R.id.progress_wheel, "field 'mProgressWheel'", ProgressWheel.class);
    progressWheelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProgress();
      }
    });
    target.mReadCountTv = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'mReadCountTv'", TextView.class);
    target.frDownload = Utils.findRequiredViewAsType(source, R.id.frame_download_container, "field 'frDownload'", FrameLayout.class);
    // The row container has no field on the holder. It is looked up only to attach the item click.
    view = Utils.findRequiredView(source, R.id.linear_container, "method 'clickItem'");
    linearContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleAdapter.TitleHolder target = this.target;
    // Clearing target first makes a repeated unbind throw before it reaches the view fields, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCnTv = null;
    target.mBodyIv = null;
    target.mCollectIv = null;
    target.mDownloadIv = null;
    target.mCategoryTv = null;
    target.mProgressWheel = null;
    target.mReadCountTv = null;
    target.frDownload = null;

    // The anonymous listeners hold the holder, so the listeners are removed as well as the view
    // references being dropped.
    collectIvView.setOnClickListener(null);
    collectIvView = null;
    downloadIvView.setOnClickListener(null);
    downloadIvView = null;
    progressWheelView.setOnClickListener(null);
    progressWheelView = null;
    linearContainerView.setOnClickListener(null);
    linearContainerView = null;
  }
}
