/*
 * Connects StatisticsFragment's annotated view fields to the views with matching ids in the layout
 * and routes clicks on tv_detail to detail(). ButterKnife.bind calls the constructor once the
 * layout is inflated. unbind reverses the work and may run only once per instance.
 */
package com.garderel.jplistensimple.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.garderel.jplistensimple.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  private View tvDetailView;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_left_1, "field 'tvLeft1'", TextView.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left_2, "field 'tvLeft2'", TextView.class);
    target.tvMiddle1 = Utils.findRequiredViewAsType(source, R.id.tv_middle_1, "field 'tvMiddle1'", TextView.class);
    target.tvMiddle2 = Utils.findRequiredViewAsType(source, R.id.tv_middle_2, "field 'tvMiddle2'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tvRight1'", TextView.class);
    target.tvright2 = Utils.findRequiredViewAsType(source, R.id.tv_right_2, "field 'tvright2'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'detail'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", RoundTextView.class);
    // The detail view is kept so unbind can remove its listener after the target's fields are
    // cleared.
    tvDetailView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // detail() is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.txt_yanyu = Utils.findRequiredViewAsType(source, R.id.txt_yanyu, "field 'txt_yanyu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvType = null;
    target.tvLeft1 = null;
    target.tvLeft2 = null;
    target.tvMiddle1 = null;
    target.tvMiddle2 = null;
    target.tvRight1 = null;
    target.tvright2 = null;
    target.llMiddle = null;
    target.ivMiddle = null;
    target.tvDetail = null;
    target.tvBottom = null;
    target.txt_yanyu = null;

    // Removing the listener drops the listener's hold on the fragment once its view fields are
    // cleared.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
