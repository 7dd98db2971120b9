/*
 * Looks up nine views by id in the source view and stores them in fields of an EvalFragment. Three
 * of those views also get debounced click listeners that call mixOrPlayUrl, sendOrShare and
 * changePlayStyle on the fragment. The constructor does all of the binding, and unbind reverses it
 * by nulling the fragment's fields and removing the three listeners. unbind may run only once per
 * instance. A required lookup whose id is missing or whose view has the wrong type throws an
 * exception naming the field, so a layout mismatch shows up at bind time rather than as a later
 * null.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvalFragment_ViewBinding implements Unbinder {
  private EvalFragment target;

  /**
   * Holds the view that carries the mixOrPlayUrl listener so that unbind can detach it; the next
   * two fields do the same for sendOrShare and changePlayStyle.
   */
  private View view2131492907;

  private View view2131492908;

  private View view2131492924;

  @UiThread
  public EvalFragment_ViewBinding(final EvalFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // For clickable views, the lookup and the cast are separate steps because the same view is
    // both stored in a field and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_read_mix, "field 'tvMix' and method 'mixOrPlayUrl'");
    target.tvMix = Utils.castView(view, R.id.tv_read_mix, "field 'tvMix'", TextView.class);
    view2131492907 = view;
    // The debouncing listener ignores further clicks in the same main-thread pass, so a burst of
    // taps calls mixOrPlayUrl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mixOrPlayUrl();
      }
    });
    target.tvSore = Utils.findRequiredViewAsType(source, R.id.tv_read_sore, "field 'tvSore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_share, "field 'tvShare' and method 'sendOrShare'");
    target.tvShare = Utils.castView(view, R.id.tv_read_share, "field 'tvShare'", TextView.class);
    view2131492908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOrShare();
      }
    });
    target.tvCurrTime = Utils.findRequiredViewAsType(source, R.id.imv_current_time, "field 'tvCurrTime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.imv_seekbar_player, "field 'seekbar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.imv_total_time, "field 'tvTotalTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_play_style, "field 'tvPlayStyle' and method 'changePlayStyle'");
    target.tvPlayStyle = Utils.castView(view, R.id.tv_play_style, "field 'tvPlayStyle'", TextView.class);
    view2131492924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePlayStyle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException rather than nulling
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tvMix = null;
    target.tvSore = null;
    target.tvShare = null;
    target.tvCurrTime = null;
    target.seekbar = null;
    target.tvTotalTime = null;
    target.recyclerView = null;
    target.tvPlayStyle = null;

    // Removing each listener drops its reference to the fragment through the anonymous class, so a
    // view that outlives the fragment does not keep it reachable.
    view2131492907.setOnClickListener(null);
    view2131492907 = null;
    view2131492908.setOnClickListener(null);
    view2131492908 = null;
    view2131492924.setOnClickListener(null);
    view2131492924 = null;
  }
}
