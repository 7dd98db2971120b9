/*
 * Binds the ten views of a user's video home screen into the activity's fields: the back and
 * background images, the round avatar, the video list with its refresh container, and five text
 * views. unbind nulls all ten. The binding must be built on a source view whose layout holds every
 * one of these ids, and unbind may be called only once.
 */
package personal.iyuba.personalhomelibrary.ui.video.videoHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessRecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;
import personal.iyuba.presonalhomelibrary.R;

public class VideoHomeActivity_ViewBinding<T extends VideoHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class. A layout that
    // lacks any one of these views therefore fails when the binding is built, rather than leaving
    // a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EndlessRecyclerView.class);
    target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tvFollows'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivBg = null;
    target.ivPhoto = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshContainer = null;
    target.tvUserName = null;
    target.tvFollows = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.tvWorks = null;

    // Dropping the reference lets the activity be collected and marks this binding as spent.
    this.target = null;
  }
}
