/*
 * Connects TextActivity's annotated fields and click methods to a layout root, and undoes that in
 * unbind. The constructor looks up each required view by id and stores it in the activity field.
 * Each clickable view gets a DebouncingOnClickListener that forwards to the matching activity
 * method. The clicked views are kept in fields here so that unbind can remove their listeners. The
 * refresh button is not covered here, which is why the activity wires it itself.
 */
package com.zaldenix.imooclib.ui.av;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.imooclib.R;

public class TextActivity_ViewBinding<T extends TextActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one view that received a click listener, so that unbind can
   * detach it. They are assigned only in the constructor.
   */
  private View view2131492977;

  private View view2131492975;

  private View view2131492990;

  private View view2131492974;

  private View view2131492979;

  private View view2131492986;

  private View view2131492992;

  @UiThread
  public TextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method involved, for the error raised when a
    // required view is missing or has the wrong type.
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitleView'", SubtitleView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTv'", TextView.class);
    // A view that is both a field and a click target is looked up once. The same instance is cast
    // into the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.image_button_change_video, "field 'mChangeVideoBtn' and method 'changeVideo'");
    target.mChangeVideoBtn = Utils.castView(view, R.id.image_button_change_video, "field 'mChangeVideoBtn'", ImageButton.class);
    view2131492977 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_button_change_audio, "field 'mChangeAudioBtn' and method 'changeAudio'");
    target.mChangeAudioBtn = Utils.castView(view, R.id.image_button_change_audio, "field 'mChangeAudioBtn'", ImageButton.class);
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAudio();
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
      public void doClick(View p0) {
        target.toggle();
      }
    });
    // Back, share, next and previous have no activity field; only their click forwarding is set
    // up.
    view = Utils.findRequiredView(source, R.id.image_button_back, "method 'back'");
    view2131492974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_button_share, "method 'share'");
    view2131492979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_next, "method 'toNext'");
    view2131492986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_previous, "method 'toPrevious'");
    view2131492992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrevious();
      }
    });
  }

  /**
   * Clears the activity's view fields, then detaches and drops every listener this binding
   * installed.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call is rejected, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSubtitleView = null;
    target.mTitleTv = null;
    target.mChangeVideoBtn = null;
    target.mChangeAudioBtn = null;
    target.mCurrentTimeTv = null;
    target.mTotalTimeTv = null;
    target.mSeekBar = null;
    target.mPlayOrPauseIv = null;

    view2131492977.setOnClickListener(null);
    view2131492977 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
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

    // Cleared last, so that a repeated unbind hits the check above instead of dereferencing nulled
    // view fields.
    this.target = null;
  }
}
