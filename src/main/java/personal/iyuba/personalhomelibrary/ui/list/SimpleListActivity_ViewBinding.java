/*
 * Binds the follow list screen's views: the constructor finds the back icon, the endless recycler,
 * the swipe refresh layout and the title by id in source and sets them on target, and unbind nulls
 * them again. A missing id or a view of another type makes the lookup throw with the field's name.
 */
package personal.iyuba.personalhomelibrary.ui.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessRecyclerView;
import personal.iyuba.presonalhomelibrary.R;

public class SimpleListActivity_ViewBinding<T extends SimpleListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SimpleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EndlessRecyclerView.class);
    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshContainer = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
