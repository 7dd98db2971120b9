/*
 * Binds TitleQuestionActivity's view fields to views found by id under a root view, and attaches
 * click listeners that call the activity's handler methods. Each clickable view is also kept in a
 * field of this class so unbind can detach its listener later. unbind clears every field it set,
 * removes the listeners, and then lets the base binding clean up its own fields. It may run once;
 * a second call throws.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class TitleQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private TitleQuestionActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; views bound as fields
   * alone are not stored here.
   */
  private View ivRightView;
  private View backwardView;
  private View forwardView;
  private View lastSentenceView;
  private View nextSentenceView;
  private View txtSpeedView;
  private View tvLoopView;

  @UiThread
  public TitleQuestionActivity_ViewBinding(TitleQuestionActivity target) {
    // Using the window's decor view as the root means ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleQuestionActivity_ViewBinding(final TitleQuestionActivity target, View source) {
    // The base class binds its own fields first, before this class binds the question screen's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, using this description in its message, if the id is not under
    // source; castView throws if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'collect' and method 'collect'");
    target.collect = Utils.castView(view, R.id.iv_right, "field 'collect'", CheckBox.class);
    ivRightView = view;
    // A debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls collect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    // These views only fill fields and get no listener, so none of them is stored for unbinding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.playControl = Utils.findRequiredViewAsType(source, R.id.iv_playcontrol, "field 'playControl'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'currentTime'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backward, "field 'backward' and method 'backward'");
    target.backward = Utils.castView(view, R.id.backward, "field 'backward'", ImageView.class);
    backwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backward();
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "field 'forward' and method 'forward'");
    target.forward = Utils.castView(view, R.id.forward, "field 'forward'", ImageView.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastSentence, "field 'lastSentence' and method 'lastSentence'");
    target.lastSentence = Utils.castView(view, R.id.lastSentence, "field 'lastSentence'", ImageView.class);
    lastSentenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastSentence();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextSentence, "field 'nextSentence' and method 'nextSentence'");
    target.nextSentence = Utils.castView(view, R.id.nextSentence, "field 'nextSentence'", ImageView.class);
    nextSentenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextSentence();
      }
    });
    // The speed label's click handler is setSpeed; unlike the other clickable views, its method
    // name differs from its field name.
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'txtSpeed' and method 'setSpeed'");
    target.txtSpeed = Utils.castView(view, R.id.tv_speed, "field 'txtSpeed'", TextView.class);
    txtSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSpeed();
      }
    });
    // Bound as a field only; the play-control container gets no click handler here.
    target.ll_play_control = Utils.findRequiredViewAsType(source, R.id.ll_play_control, "field 'll_play_control'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_loop, "field 'tv_loop' and method 'loop'");
    target.tv_loop = Utils.castView(view, R.id.tv_loop, "field 'tv_loop'", TextView.class);
    tvLoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loop();
      }
    });
  }

  @Override
  public void unbind() {
    TitleQuestionActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the cleanup, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.collect = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.playControl = null;
    target.seekBar = null;
    target.currentTime = null;
    target.duration = null;
    target.backward = null;
    target.forward = null;
    target.lastSentence = null;
    target.nextSentence = null;
    target.txtSpeed = null;
    target.ll_play_control = null;
    target.tv_loop = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    backwardView.setOnClickListener(null);
    backwardView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    lastSentenceView.setOnClickListener(null);
    lastSentenceView = null;
    nextSentenceView.setOnClickListener(null);
    nextSentenceView = null;
    txtSpeedView.setOnClickListener(null);
    txtSpeedView = null;
    tvLoopView.setOnClickListener(null);
    tvLoopView = null;

    // Called last, so the base class clears its bindings after this class has finished with its
    // own.
    super.unbind();
  }
}
