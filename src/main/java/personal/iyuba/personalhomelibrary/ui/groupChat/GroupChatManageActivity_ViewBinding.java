/*
 * Connects the activity's view fields to the views in the layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type;
 * Utils.findRequiredViewAsType puts the quoted field name in its error when a view is missing or
 * of another type. unbind sets every field assigned here back to null and then drops target, so a
 * second call throws IllegalStateException. Lookups use R ids, while the activity's annotations
 * name R2 ids.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.iyuba.presonalhomelibrary.R;

public class GroupChatManageActivity_ViewBinding<T extends GroupChatManageActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; the null check in unbind depends on
   * it.
   */
  protected T target;

  @UiThread
  public GroupChatManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter; the quoted text only labels the
    // field in an error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivGroupImage = Utils.findRequiredViewAsType(source, R.id.iv_group_image, "field 'ivGroupImage'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupExplain = Utils.findRequiredViewAsType(source, R.id.tv_group_explain, "field 'tvGroupExplain'", TextView.class);
    target.tvGroupMember = Utils.findRequiredViewAsType(source, R.id.tv_group_member, "field 'tvGroupMember'", TextView.class);
    target.ivMemberTop1 = Utils.findRequiredViewAsType(source, R.id.iv_member_top_1, "field 'ivMemberTop1'", CircleImageView.class);
    target.ivMemberTop2 = Utils.findRequiredViewAsType(source, R.id.iv_member_top_2, "field 'ivMemberTop2'", CircleImageView.class);
    target.ivMemberTop3 = Utils.findRequiredViewAsType(source, R.id.iv_member_top_3, "field 'ivMemberTop3'", CircleImageView.class);
    target.tvGroupMemberAll = Utils.findRequiredViewAsType(source, R.id.tv_group_member_all, "field 'tvGroupMemberAll'", TextView.class);
    target.ivManagerTop1 = Utils.findRequiredViewAsType(source, R.id.iv_manager_top_1, "field 'ivManagerTop1'", CircleImageView.class);
    target.ivManagerTop2 = Utils.findRequiredViewAsType(source, R.id.iv_manager_top_2, "field 'ivManagerTop2'", CircleImageView.class);
    target.ivManagerTop3 = Utils.findRequiredViewAsType(source, R.id.iv_manager_top_3, "field 'ivManagerTop3'", CircleImageView.class);
    target.tvGroupManagerAll = Utils.findRequiredViewAsType(source, R.id.tv_group_manager_all, "field 'tvGroupManagerAll'", TextView.class);
    target.tvGroupMemberManager = Utils.findRequiredViewAsType(source, R.id.tv_group_member_manager, "field 'tvGroupMemberManager'", TextView.class);
    target.tvApplyLogin = Utils.findRequiredViewAsType(source, R.id.tv_apply_login, "field 'tvApplyLogin'", TextView.class);
    target.tvInitChat = Utils.findRequiredViewAsType(source, R.id.tv_init_chat, "field 'tvInitChat'", TextView.class);
    target.rlMemberManage = Utils.findRequiredViewAsType(source, R.id.rl_member_manage, "field 'rlMemberManage'", RelativeLayout.class);
    target.rlAcceptGroupMessage = Utils.findRequiredViewAsType(source, R.id.rl_accept_group_message, "field 'rlAcceptGroupMessage'", RelativeLayout.class);
    target.rlEditNickName = Utils.findRequiredViewAsType(source, R.id.rl_edit_my_name, "field 'rlEditNickName'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_group_my_name, "field 'tvNickName'", TextView.class);
    target.cbAcceptMessage = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'cbAcceptMessage'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same fields the constructor set, so the activity holds no views after unbinding.
    target.ivBack = null;
    target.ivGroupImage = null;
    target.tvGroupName = null;
    target.tvGroupExplain = null;
    target.tvGroupMember = null;
    target.ivMemberTop1 = null;
    target.ivMemberTop2 = null;
    target.ivMemberTop3 = null;
    target.tvGroupMemberAll = null;
    target.ivManagerTop1 = null;
    target.ivManagerTop2 = null;
    target.ivManagerTop3 = null;
    target.tvGroupManagerAll = null;
    target.tvGroupMemberManager = null;
    target.tvApplyLogin = null;
    target.tvInitChat = null;
    target.rlMemberManage = null;
    target.rlAcceptGroupMessage = null;
    target.rlEditNickName = null;
    target.tvNickName = null;
    target.cbAcceptMessage = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
