/*
 * Wires a CourseHolder's view fields and click handlers to views found in its item layout, and
 * later undoes that wiring. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target holder. For clickable views it also registers a
 * DebouncingOnClickListener that forwards to a holder method, and it keeps that view in a private
 * field. unbind clears the holder's fields, detaches those listeners and drops the target, so it
 * may run only once per instance.
 */
package com.zaldenix.imooclib.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.imooclib.R;

public class CourseAdapter$CourseHolder_ViewBinding<T extends CourseAdapter.CourseHolder> implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of these private view fields holds a view that got a click listener, so unbind can detach
   * the listener later; the holder never reads them.
   */
  private View view2131492983;

  private View view2131492980;

  private View view2131492987;

  private View view2131492993;

  private View view2131492984;

  private View view2131492989;

  private View view2131493071;

  @UiThread
  public CourseAdapter$CourseHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the layout lacks this id; a
    // missing required view fails binding here rather than causing a later null dereference.
    target.itemcontent = Utils.findRequiredViewAsType(source, R.id.relative_container, "field 'itemcontent'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mDurationTv'", TextView.class);
    // This view is both a holder field and a click source, so it is found untyped first, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.image_download, "field 'mDownloadIv' and method 'clickDownload'");
    target.mDownloadIv = Utils.castView(view, R.id.image_download, "field 'mDownloadIv'", ImageView.class);
    view2131492983 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap cannot start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_buy, "field 'mBuyIv' and method 'clickBuy'");
    target.mBuyIv = Utils.castView(view, R.id.image_buy, "field 'mBuyIv'", ImageView.class);
    view2131492980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pause_download, "field 'mPauseIv' and method 'clickPause'");
    target.mPauseIv = Utils.castView(view, R.id.image_pause_download, "field 'mPauseIv'", ImageView.class);
    view2131492987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_restart_download, "field 'mRestartIv' and method 'restartTask'");
    target.mRestartIv = Utils.castView(view, R.id.image_restart_download, "field 'mRestartIv'", ImageView.class);
    view2131492993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restartTask();
      }
    });
    // The error icon shares restartTask with the restart icon, so tapping either one runs the same
    // resume path.
    view = Utils.findRequiredView(source, R.id.image_error, "field 'mErrorIv' and method 'restartTask'");
    target.mErrorIv = Utils.castView(view, R.id.image_error, "field 'mErrorIv'", ImageView.class);
    view2131492984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restartTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_play, "field 'mPlayIv' and method 'clickFinish'");
    target.mPlayIv = Utils.castView(view, R.id.image_play, "field 'mPlayIv'", ImageView.class);
    view2131492989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
    target.mAudioIv = Utils.findRequiredViewAsType(source, R.id.image_audio, "field 'mAudioIv'", ImageView.class);
    target.mVideoIv = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'mVideoIv'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The container is bound only for its click and is never stored on the holder, which is why
    // the description names a method and no field.
    view = Utils.findRequiredView(source, R.id.relative_main_container, "method 'clickToPlay'");
    view2131493071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToPlay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemcontent = null;
    target.mTitleTv = null;
    target.mDurationTv = null;
    target.mDownloadIv = null;
    target.mBuyIv = null;
    target.mPauseIv = null;
    target.mRestartIv = null;
    target.mErrorIv = null;
    target.mPlayIv = null;
    target.mAudioIv = null;
    target.mVideoIv = null;
    target.mProgressBar = null;

    // Detaching listeners stops these views from calling into a holder whose fields are now null.
    view2131492983.setOnClickListener(null);
    view2131492983 = null;
    view2131492980.setOnClickListener(null);
    view2131492980 = null;
    view2131492987.setOnClickListener(null);
    view2131492987 = null;
    view2131492993.setOnClickListener(null);
    view2131492993 = null;
    view2131492984.setOnClickListener(null);
    view2131492984 = null;
    view2131492989.setOnClickListener(null);
    view2131492989 = null;
    view2131493071.setOnClickListener(null);
    view2131493071 = null;

    this.target = null;
  }
}
