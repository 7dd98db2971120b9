/*
 * Connects a list row holder to its views. The constructor looks up five child views by id, stores
 * them in the holder's fields, and sends the row container's click and long press to the holder's
 * methods. unbind reverses all of it.
 */
package com.zaldenix.module.favor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.module.favor.R;

public class FavorAdapter$FavorHolder_ViewBinding<T extends FavorAdapter.FavorHolder> implements Unbinder {
  protected T target;

  private View linearContainer;

  @UiThread
  public FavorAdapter$FavorHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, and the quoted field name is
    // used in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleTv'", TextView.class);
    target.mPartIv = Utils.findRequiredViewAsType(source, R.id.image_part, "field 'mPartIv'", ImageView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'mCategoryTv'", TextView.class);
    target.mDatetimeTv = Utils.findRequiredViewAsType(source, R.id.text_datetime, "field 'mDatetimeTv'", TextView.class);
    target.mMediaTypeIv = Utils.findRequiredViewAsType(source, R.id.image_media, "field 'mMediaTypeIv'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.linear_container, "method 'clickItem' and method 'longClickItem'");
    linearContainer = view;
    // The debouncing listener ignores repeat clicks fired in quick succession before passing the
    // click on to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value decides whether the long press is consumed.
        return target.longClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mPartIv = null;
    target.mCategoryTv = null;
    target.mDatetimeTv = null;
    target.mMediaTypeIv = null;

    linearContainer.setOnClickListener(null);
    linearContainer.setOnLongClickListener(null);
    linearContainer = null;

    this.target = null;
  }
}
