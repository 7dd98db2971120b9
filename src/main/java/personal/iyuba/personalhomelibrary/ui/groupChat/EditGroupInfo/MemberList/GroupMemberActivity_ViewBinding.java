/*
 * Binds the member grid screen's back icon, menu icon and GridView to the activity's fields, and
 * sets all three to null on unbind.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class GroupMemberActivity_ViewBinding<T extends GroupMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at once when the layout lacks the id or holds a view of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_member, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivMenu = null;
    target.mGridView = null;

    this.target = null;
  }
}
