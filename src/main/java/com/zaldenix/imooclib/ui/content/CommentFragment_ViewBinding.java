/*
 * The list, refresh layout and rating bar must all exist in the fragment's view, or the
 * constructor throws. Only the mark button keeps a private reference, which unbind uses.
 */
package com.zaldenix.imooclib.ui.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaldenix.imooclib.R;

/**
 * Fills CommentFragment's list, refresh layout and rating bar from the inflated view and routes the
 * mark button to clickMark; unbind undoes both.
 */
public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  private View viewMark;

  @UiThread
  public CommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_comment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_mark, "method 'clickMark'");
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickMark receives the tapped button itself. A repeat tap is dropped until the first has
        // been handled.
        target.clickMark(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRatingBar = null;

    // The listener is removed before the reference is dropped, so the button no longer reaches the
    // fragment.
    viewMark.setOnClickListener(null);
    viewMark = null;

    this.target = null;
  }
}
