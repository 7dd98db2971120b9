/*
 * Finds the nine views of EditGroupActivity in a given root view by id and stores them in the
 * activity's package-visible fields; unbind clears those same fields. Each quoted string names the
 * field in the error Butter Knife raises when an id is missing or the view has a different type.
 * unbind may run only once: a second call finds target null and throws.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.iyuba.presonalhomelibrary.R;

public class EditGroupActivity_ViewBinding<T extends EditGroupActivity> implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark that the bindings are gone.
   */
  protected T target;

  @UiThread
  public EditGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivEditImage = Utils.findRequiredViewAsType(source, R.id.iv_edit_image, "field 'ivEditImage'", ImageView.class);
    // The layout's civ_group_user must really be a CircleImageView, because the activity loads the
    // avatar into it.
    target.civGroupUser = Utils.findRequiredViewAsType(source, R.id.civ_group_user, "field 'civGroupUser'", CircleImageView.class);
    target.rlChangeImage = Utils.findRequiredViewAsType(source, R.id.rl_change_image, "field 'rlChangeImage'", RelativeLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.rlGroupName = Utils.findRequiredViewAsType(source, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
    target.tvGroupTip = Utils.findRequiredViewAsType(source, R.id.tv_group_tip, "field 'tvGroupTip'", TextView.class);
    target.rlGroupExplain = Utils.findRequiredViewAsType(source, R.id.rl_group_explain, "field 'rlGroupExplain'", RelativeLayout.class);
    target.rlMemberManage = Utils.findRequiredViewAsType(source, R.id.rl_member_manage, "field 'rlMemberManage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise null out fields of an activity that no
    // longer holds them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivEditImage = null;
    target.civGroupUser = null;
    target.rlChangeImage = null;
    target.tvGroupName = null;
    target.rlGroupName = null;
    target.tvGroupTip = null;
    target.rlGroupExplain = null;
    target.rlMemberManage = null;

    this.target = null;
  }
}
