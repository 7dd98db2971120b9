/*
 * Looks up the feed fragment's recycler and swipe-refresh views by id in its inflated view and
 * writes them into the fragment's fields, then clears those fields again on unbind.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessListRecyclerView;
import personal.iyuba.presonalhomelibrary.R;

public class MyActionFragment_ViewBinding<T extends MyActionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyActionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent from the layout or the view found has
    // another type, so the layout must hold both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EndlessListRecyclerView.class);
    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshContainer = null;

    this.target = null;
  }
}
