/*
 * Binds the views of a PPTActivity layout to the activity's fields and routes their clicks to its
 * methods, using ButterKnife's Unbinder contract. The constructor looks up each view by id inside
 * the given source view, casts it where a typed field is needed and stores it on the target. For
 * clickable views it attaches a DebouncingOnClickListener that calls one target method, and keeps
 * the view in a private field. unbind later uses those fields to remove the listeners and to null
 * every field it set, and it may run only once per binding.
 */
package com.zaldenix.imooclib.ui.av;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.imooclib.R;

public class PPTActivity_ViewBinding<T extends PPTActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared, which
   * unbind uses to reject a second call.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener; back, share,
   * next and previous are reachable only through these fields, since the activity gets no field
   * for them.
   */
  private View view2131492991;

  private View view2131492974;

  private View view2131492977;

  private View view2131492976;

  private View view2131492979;

  private View view2131492986;

  private View view2131492992;

  private View view2131492990;

  @UiThread
  public PPTActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_ppt, "field 'mPPTIv' and method 'clickPPT'");
    target.mPPTIv = Utils.castView(view, R.id.image_ppt, "field 'mPPTIv'", ImageView.class);
    view2131492991 = view;
    // The debouncing listener drops a second tap that arrives before the first one's handling
    // finishes, so one tap triggers at most one clickPPT call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPPT();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTv'", TextView.class);
    // The same view serves as both a typed field and a click target, so it is looked up once and
    // then cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.image_button_change_video, "field 'mChangeVideoBtn' and method 'changeVideo'");
    target.mChangeVideoBtn = Utils.castView(view, R.id.image_button_change_video, "field 'mChangeVideoBtn'", ImageButton.class);
    view2131492977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_button_change_text, "field 'mChangeTextBtn' and method 'changeText'");
    target.mChangeTextBtn = Utils.castView(view, R.id.image_button_change_text, "field 'mChangeTextBtn'", ImageButton.class);
    view2131492976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeText();
      }
    });
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.text_current_time, "field 'mCurrentTimeTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.text_total_time, "field 'mTotalTimeTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.image_play_or_pause, "field 'mPlayOrPauseIv' and method 'toggle'");
    target.mPlayOrPauseIv = Utils.castView(view, R.id.image_play_or_pause, "field 'mPlayOrPauseIv'", ImageView.class);
    view2131492990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggle();
      }
    });
    target.mBottomToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_bottom, "field 'mBottomToolbar'", Toolbar.class);
    target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'mTopToolbar'", Toolbar.class);
    // Only a click method is bound here, so the view is found untyped and never cast or stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.image_button_back, "method 'back'");
    view2131492974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_button_share, "method 'share'");
    view2131492979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_next, "method 'toNext'");
    view2131492986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_previous, "method 'toPrevious'");
    view2131492992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toPrevious();
      }
    });
  }

  /**
   * Clears in reverse of the constructor: activity fields first, then listeners, then target; the
   * listeners capture target, so leaving them attached would keep the activity reachable from its
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws instead of dereferencing view fields that
    // were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPPTIv = null;
    target.mTitleTv = null;
    target.mChangeVideoBtn = null;
    target.mChangeTextBtn = null;
    target.mCurrentTimeTv = null;
    target.mTotalTimeTv = null;
    target.mSeekBar = null;
    target.mPlayOrPauseIv = null;
    target.mBottomToolbar = null;
    target.mTopToolbar = null;

    view2131492991.setOnClickListener(null);
    view2131492991 = null;
    view2131492977.setOnClickListener(null);
    view2131492977 = null;
    view2131492976.setOnClickListener(null);
    view2131492976 = null;
    view2131492990.setOnClickListener(null);
    view2131492990 = null;
    view2131492974.setOnClickListener(null);
    view2131492974 = null;
    view2131492979.setOnClickListener(null);
    view2131492979 = null;
    view2131492986.setOnClickListener(null);
    view2131492986 = null;
    view2131492992.setOnClickListener(null);
    view2131492992 = null;

    // Nulling target last makes any later unbind fail fast at the check above.
    this.target = null;
  }
}
