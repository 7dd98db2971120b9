/*
 * Looks up the six views of the comments screen in a root view, stores them in the matching fields
 * of a MyCommentsActivity, and clears those fields again in unbind so the activity stops holding
 * its views.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class MyCommentsActivity_ViewBinding<T extends MyCommentsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCommentsActivity_ViewBinding(T target, View source) {
    // Kept so that unbind clears the fields of this same activity.
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMeContent = Utils.findRequiredViewAsType(source, R.id.tv_me_content, "field 'tvMeContent'", TextView.class);
    target.tvFriendContent = Utils.findRequiredViewAsType(source, R.id.tv_friend_content, "field 'tvFriendContent'", TextView.class);
    target.tvNewContent = Utils.findRequiredViewAsType(source, R.id.tv_new_content, "field 'tvNewContent'", TextView.class);
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvMeContent = null;
    target.tvFriendContent = null;
    target.tvNewContent = null;
    target.llTabLayout = null;
    target.viewPage = null;

    this.target = null;
  }
}
