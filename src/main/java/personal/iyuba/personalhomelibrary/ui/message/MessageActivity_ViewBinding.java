/*
 * Binds the message centre's swipe refresh layout, endless recycler and title, and hooks the back
 * image to target.back(). The constructor must run first; unbind nulls the fields, detaches the
 * click listener and throws if called twice.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessListRecyclerView;
import personal.iyuba.presonalhomelibrary.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View imageBackView;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EndlessListRecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'back'");
    imageBackView = view;
    // A debouncing listener ignores rapid repeat taps, so one double tap does not run back()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshContainer = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;

    // Removing the listener drops its reference to target, so the released activity is not held by
    // the view.
    imageBackView.setOnClickListener(null);
    imageBackView = null;

    this.target = null;
  }
}
