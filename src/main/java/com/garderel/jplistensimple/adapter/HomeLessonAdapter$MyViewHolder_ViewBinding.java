/*
 * Connects the row views of a HomeLessonAdapter.MyViewHolder. The constructor looks up each view
 * by resource id in the inflated row and stores it in the holder's fields, and unbind() clears
 * those fields again. Construction must come first. unbind() may run only once, because a second
 * call finds target already null and throws.
 */
package com.garderel.jplistensimple.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyRing;
import com.garderel.jplistensimple.view.MyRing1;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the holder's bind call returns an object that can later
 * release the views.
 */
public class HomeLessonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind() sets it to null to mark the bindings as cleared.
   */
  private HomeLessonAdapter.MyViewHolder target;

  @UiThread
  public HomeLessonAdapter$MyViewHolder_ViewBinding(HomeLessonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view is not of
    // the given class, and the quoted field name appears in that error message.
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_titlech = Utils.findRequiredViewAsType(source, R.id.txt_titlech, "field 'txt_titlech'", TextView.class);
    // The rl_num view is stored in the field llItem; the description string names the field, not
    // the id.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'llItem'", RelativeLayout.class);
    target.bg_lesson = Utils.findRequiredViewAsType(source, R.id.bg_lesson, "field 'bg_lesson'", CircleImageView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", MyRing.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", MyRing.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", MyRing.class);
    target.txtProgress1 = Utils.findRequiredViewAsType(source, R.id.txtProgress1, "field 'txtProgress1'", TextView.class);
    target.txtProgress2 = Utils.findRequiredViewAsType(source, R.id.txtProgress2, "field 'txtProgress2'", TextView.class);
    target.txtProgress3 = Utils.findRequiredViewAsType(source, R.id.txtProgress3, "field 'txtProgress3'", TextView.class);
    target.img_download = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'img_download'", ImageView.class);
    target.txtProgress4 = Utils.findRequiredViewAsType(source, R.id.txtProgress4, "field 'txtProgress4'", MyRing1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLessonAdapter.MyViewHolder target = this.target;
    // A second call reaches here with target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder stops referring to views of a row that is being released.
    target.txt_num = null;
    target.txt_title = null;
    target.txt_titlech = null;
    target.llItem = null;
    target.bg_lesson = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.txtProgress1 = null;
    target.txtProgress2 = null;
    target.txtProgress3 = null;
    target.img_download = null;
    target.txtProgress4 = null;
  }
}
