/*
 * Looks up the activity's report list, refresh layout, five column headers, title and back image
 * in a root view and stores them in its fields. Each lookup fails at once when its id is missing
 * or of another type. The back image also gets a click listener that calls goback(). unbind clears
 * all these fields and the listener, and it can run only once per binding. The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set before
 * it runs.
 */
package com.garderel.jplistensimple.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the report list, its five column headers and title, and the back button to goback().
 */
public class StatisticsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private StatisticsListActivity target;

  /**
   * Kept so unbind can take the click listener off the same view.
   */
  private View ivBackView;

  @UiThread
  public StatisticsListActivity_ViewBinding(StatisticsListActivity target) {
    // Searching from the decor view finds nothing unless setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsListActivity_ViewBinding(final StatisticsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // is not of the given class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goback'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another, so a quick double
    // tap calls goback() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call trips the check above instead of touching the
    // activity again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recycler = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tvTitle = null;
    target.ivBack = null;

    // Drops the listener, which holds the activity, so the view no longer keeps it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
