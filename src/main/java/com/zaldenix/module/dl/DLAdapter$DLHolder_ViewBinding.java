/*
 * Binds a DLHolder's view fields to views found inside an item view and routes clicks and long
 * presses on the linear_container view to the holder's clickItem and longClickItem. The
 * constructor performs every lookup up front and fails if a required view is missing or has the
 * wrong type. unbind clears those fields and both listeners and may run once only, because the
 * target reference doubles as the bound flag.
 */
package com.zaldenix.module.dl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DLAdapter$DLHolder_ViewBinding<T extends DLAdapter.DLHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the container view so that unbind can remove the listeners attached to it.
   */
  private View view2131492916;

  @UiThread
  public DLAdapter$DLHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTv'", TextView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'mCategoryTv'", TextView.class);
    target.mDatetimeTv = Utils.findRequiredViewAsType(source, R.id.text_datetime, "field 'mDatetimeTv'", TextView.class);
    target.mPartIv = Utils.findRequiredViewAsType(source, R.id.image_part, "field 'mPartIv'", ImageView.class);
    target.mMediaTypeIv = Utils.findRequiredViewAsType(source, R.id.image_media, "field 'mMediaTypeIv'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.linear_container, "method 'clickItem' and method 'longClickItem'");
    view2131492916 = view;
    // Clicks pass through DebouncingOnClickListener, whose doClick forwards to clickItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value decides whether the long press is consumed, and longClickItem
        // always returns true.
        return target.longClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mCategoryTv = null;
    target.mDatetimeTv = null;
    target.mPartIv = null;
    target.mMediaTypeIv = null;

    view2131492916.setOnClickListener(null);
    view2131492916.setOnLongClickListener(null);
    view2131492916 = null;

    this.target = null;
  }
}
