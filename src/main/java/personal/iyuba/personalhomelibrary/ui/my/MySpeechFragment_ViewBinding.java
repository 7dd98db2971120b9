/*
 * Fills the speech fragment's swipe container and recycler fields from views found by id in its
 * layout, and on unbind clears them, throwing if unbound twice.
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

public class MySpeechFragment_ViewBinding<T extends MySpeechFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MySpeechFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
    // Both lookups are required: a missing id or a view of another class throws while binding
    // rather than leaving a null field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", EndlessListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshContainer = null;
    target.mRecycler = null;

    this.target = null;
  }
}
