/*
 * Looks up the eleven row views of a HomeAdapter.HomeViewHolder under the source view by id, each
 * cast to its declared type, and stores them in the holder's fields. unbind clears the stored
 * target before nulling the fields, so a second call finds it null and throws instead of running
 * twice.
 */
package com.garderel.jplistensimple.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyRing;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeViewHolder target;

  @UiThread
  public HomeAdapter$HomeViewHolder_ViewBinding(HomeAdapter.HomeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source. The quoted text only labels that error
    // with the field name.
    target.txt_year = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txt_year'", TextView.class);
    target.txt_ratio = Utils.findRequiredViewAsType(source, R.id.txt_ratio, "field 'txt_ratio'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    // The nested question grid is looked up as a plain RecyclerView. HomeAdapter sets its layout
    // manager and adapter on every bind.
    target.recyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.recycleView_question_type, "field 'recyclerViewQuestion'", RecyclerView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
    // The three rings must be MyRing views in the layout, or the cast in this lookup fails.
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", MyRing.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", MyRing.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", MyRing.class);
    target.txtProgress1 = Utils.findRequiredViewAsType(source, R.id.txtProgress1, "field 'txtProgress1'", TextView.class);
    target.txtProgress2 = Utils.findRequiredViewAsType(source, R.id.txtProgress2, "field 'txtProgress2'", TextView.class);
    target.txtProgress3 = Utils.findRequiredViewAsType(source, R.id.txtProgress3, "field 'txtProgress3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_year = null;
    target.txt_ratio = null;
    target.rl_item = null;
    target.recyclerViewQuestion = null;
    target.iv_img = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.txtProgress1 = null;
    target.txtProgress2 = null;
    target.txtProgress3 = null;
  }
}
