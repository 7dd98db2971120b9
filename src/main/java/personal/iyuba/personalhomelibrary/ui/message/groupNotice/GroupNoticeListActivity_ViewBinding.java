/*
 * Binds the group notice screen's back icon, endless recycler and swipe refresh layout from source
 * onto target, and unbind clears them. Each lookup throws with the field's name if the id is
 * missing or the view has another type, so these fields and the layout must stay in step.
 */
package personal.iyuba.personalhomelibrary.ui.message.groupNotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessListRecyclerView;
import personal.iyuba.presonalhomelibrary.R;

public class GroupNoticeListActivity_ViewBinding<T extends GroupNoticeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupNoticeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EndlessListRecyclerView.class);
    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshContainer = null;

    this.target = null;
  }
}
