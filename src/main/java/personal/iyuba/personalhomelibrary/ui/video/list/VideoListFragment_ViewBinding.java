/*
 * Looks up the fragment's recycler view and swipe-refresh container in the given root view and
 * writes them into the fragment's fields; unbind clears those fields again.
 */
package personal.iyuba.personalhomelibrary.ui.video.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessRecyclerView;
import personal.iyuba.presonalhomelibrary.R;

public class VideoListFragment_ViewBinding<T extends VideoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source, so the layout must contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_video, "field 'mRecyclerView'", EndlessRecyclerView.class);
    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefreshContainer = null;

    this.target = null;
  }
}
