/*
 * Connects LessonDetailActivity's layout to its fields and sends taps on four controls to its
 * methods. The constructor finds each required view by id, casts it to the field's type, and fails
 * with the quoted field description if the view is missing or has the wrong type. The
 * sentence-back, sentence-forward, speed and change views also get listeners that call
 * lastSentence, nextSentence, setSpeed and showCh. unbind later clears every field and listener
 * and can run only once per binding.
 */
package com.garderel.jplistensimple.jps;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity_ViewBinding;

public class LessonDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LessonDetailActivity target;

  /**
   * These references let unbind remove the click listeners, since the target's fields are cleared
   * first.
   */
  private View lastSentenceView;
  private View nextSentenceView;
  private View txtSpeedView;
  private View ivChageView;

  @UiThread
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    // The window's decor view is the root for the lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
    // The base class binds its own views first, before this class fills the lesson-specific
    // fields.
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.playControl = Utils.findRequiredViewAsType(source, R.id.iv_playcontrol, "field 'playControl'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", AppCompatSeekBar.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'currentTime'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    View view;
    // Lookup and cast are separate here because the uncast View is also needed to attach the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.lastSentence, "field 'lastSentence' and method 'lastSentence'");
    target.lastSentence = Utils.castView(view, R.id.lastSentence, "field 'lastSentence'", ImageView.class);
    lastSentenceView = view;
    // The debouncing listener drops further taps that arrive before the last one is handled, so
    // lastSentence is not run twice by a quick double tap.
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
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'txtSpeed' and method 'setSpeed'");
    target.txtSpeed = Utils.castView(view, R.id.tv_speed, "field 'txtSpeed'", TextView.class);
    txtSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSpeed();
      }
    });
    // A tap on this view runs showCh on the activity.
    view = Utils.findRequiredView(source, R.id.iv_chage, "field 'iv_chage' and method 'showCh'");
    target.iv_chage = Utils.castView(view, R.id.iv_chage, "field 'iv_chage'", ImageView.class);
    ivChageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCh();
      }
    });
    // This view is only bound to a field and gets no click handler.
    target.ll_play_control = Utils.findRequiredViewAsType(source, R.id.ll_play_control, "field 'll_play_control'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LessonDetailActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.playControl = null;
    target.seekBar = null;
    target.currentTime = null;
    target.duration = null;
    target.lastSentence = null;
    target.nextSentence = null;
    target.txtSpeed = null;
    target.iv_chage = null;
    target.ll_play_control = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    lastSentenceView.setOnClickListener(null);
    lastSentenceView = null;
    nextSentenceView.setOnClickListener(null);
    nextSentenceView = null;
    txtSpeedView.setOnClickListener(null);
    txtSpeedView = null;
    ivChageView.setOnClickListener(null);
    ivChageView = null;

    // The base binding is released last, after this class has cleared its fields and listeners.
    super.unbind();
  }
}
