/*
 * Connects StatisticsActivity's fields to views under the given root and routes clicks on the day,
 * week, month and back views to the activity's onclick. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and listeners and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.garderel.jplistensimple.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

/**
 * Binds the activity's pager, tabs and period buttons, and sends the back and period clicks to
 * onclick(View).
 */
public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners, including the back view,
   * which has no field on the activity.
   */
  private View ivBackView;

  private View tvDayView;

  private View tvWeekView;

  private View tvMonthView;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from the layout or has the wrong type,
    // naming the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tableLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onclick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onclick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onclick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back view is bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.tableLayout = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvMonth = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
