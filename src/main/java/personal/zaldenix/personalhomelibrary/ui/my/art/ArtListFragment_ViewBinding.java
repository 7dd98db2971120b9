/*
 * Finds the fragment's EndlessRecyclerView and SwipeRefreshLayout by id in the source view and
 * assigns them to its fields, failing at bind time if either is missing or of another type. unbind
 * nulls both fields and the target, so the views are no longer held.
 */
package personal.zaldenix.personalhomelibrary.ui.my.art;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessRecyclerView;
import personal.zaldenix.presonalhomelibrary.R;

public class ArtListFragment_ViewBinding<T extends ArtListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ArtListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EndlessRecyclerView.class);
    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshContainer = null;

    this.target = null;
  }
}
