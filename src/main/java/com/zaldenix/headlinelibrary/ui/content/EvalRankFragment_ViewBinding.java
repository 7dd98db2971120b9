/*
 * Binds eleven views of an EvalRankFragment by id from the source view into its fields. It also
 * attaches debounced click listeners to the champion and own-info rows, which call
 * championToComment and myToComment. The constructor does all of the binding, and unbind nulls the
 * fields and removes both listeners. A second unbind throws IllegalStateException. A required
 * lookup whose id is missing or whose view has the wrong type throws an exception naming the
 * field, so a layout mismatch appears when the fragment binds rather than later.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.util.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvalRankFragment_ViewBinding implements Unbinder {
  private EvalRankFragment target;

  /**
   * Holds the champion row so that unbind can detach its listener; the next field does the same
   * for the own-info row.
   */
  private View view2131493096;

  private View view2131493098;

  @UiThread
  public EvalRankFragment_ViewBinding(final EvalRankFragment target, View source) {
    this.target = target;

    target.imgFChampion = Utils.findRequiredViewAsType(source, R.id.rank_user_image, "field 'imgFChampion'", CircleImageView.class);
    target.imgMy = Utils.findRequiredViewAsType(source, R.id.my_image, "field 'imgMy'", CircleImageView.class);
    target.reFail = Utils.findRequiredViewAsType(source, R.id.re_fail, "field 'reFail'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'recyclerView'", RecyclerView.class);
    target.scrollAll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollAll'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.tvChampionName = Utils.findRequiredViewAsType(source, R.id.rank_user_name, "field 'tvChampionName'", TextView.class);
    target.tvChampionScore = Utils.findRequiredViewAsType(source, R.id.champion_read_words, "field 'tvChampionScore'", TextView.class);
    target.tvFChampion = Utils.findRequiredViewAsType(source, R.id.rank_user_image_text, "field 'tvFChampion'", TextView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.username, "field 'tvMyName'", TextView.class);
    target.tvRankInfo = Utils.findRequiredViewAsType(source, R.id.rank_info, "field 'tvRankInfo'", TextView.class);
    // This row and the own-info row are only click targets with no fragment field, so they are
    // looked up without a cast.
    View view = Utils.findRequiredView(source, R.id.re_champion, "method 'championToComment'");
    view2131493096 = view;
    // The debouncing listener ignores further clicks in the same main-thread pass, so a quick
    // double tap starts ReadAudioActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.championToComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_my_info, "method 'myToComment'");
    view2131493098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myToComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalRankFragment target = this.target;
    // Clearing target first makes a repeated unbind fail loudly rather than nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFChampion = null;
    target.imgMy = null;
    target.reFail = null;
    target.recyclerView = null;
    target.scrollAll = null;
    target.swipeRefresh = null;
    target.tvChampionName = null;
    target.tvChampionScore = null;
    target.tvFChampion = null;
    target.tvMyName = null;
    target.tvRankInfo = null;

    // Removing each listener drops its hold on the fragment through the anonymous class, so the
    // rows no longer keep it reachable.
    view2131493096.setOnClickListener(null);
    view2131493096 = null;
    view2131493098.setOnClickListener(null);
    view2131493098 = null;
  }
}
