/*
 * Shows one group chat's details screen and lets the logged-in user apply to join, leave, open a
 * chat, change their group nickname or message notification, and open the member, host or
 * group-editing screens. The static start methods check login and build the launch intent.
 * onCreate binds views and registers for events, then onPostCreate reads the extras, attaches the
 * presenter and requests the group info. The presenter answers through getGroupInfo, logoutSuccess
 * and editNotifySuccess, which fill the fields the click listeners read later. The user's
 * membership status sets button labels and visible rows, and a 0/1 flag per user and group is
 * written to HLDBManager so the four-argument start can skip this screen.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.zaldenix.personalhomelibrary.data.model.GroupInfo;
import personal.zaldenix.personalhomelibrary.data.model.NotifyBean;
import personal.iyuba.personalhomelibrary.event.RefreshGroupEvent;
import personal.iyuba.personalhomelibrary.event.RefreshLogoutEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.EditGroupActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberList.GroupMemberActivity;
import personal.iyuba.personalhomelibrary.ui.message.ChattingActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.personalhomelibrary.utils.UserUtil;

public class GroupChatManageActivity extends BasicActivity implements GroupChatManageMVPView {
    /**
     * Launches only for a logged-in user and otherwise shows a short toast asking them to log in
     * first. The group id and button flag travel as the "group_id" and "is_show" extras, which
     * onPostCreate reads back.
     */
    public static void start(Context context, int groupId, boolean isShowBtn) {
        if (PersonalManager.getInstance().checkUserLogin()) {
            Intent intent = new Intent(context, GroupChatManageActivity.class);
            intent.putExtra("group_id", groupId);
            intent.putExtra("is_show", isShowBtn);
            context.startActivity(intent);
        } else {
            ToastFactory.showShort(context, "请先登录！");
        }
    }

    public static void start(Context context, int groupId, String groupName, boolean isShowBtn) {
        if (PersonalManager.getInstance().checkUserLogin()) {
            // The stored flag is 1 once getGroupInfo has seen status 1 or 3, and 0 after other
            // statuses or after leaving. For example, with isShowBtn true and a stored 1, the chat
            // screen opens directly and this screen is skipped.
            int statues = HLDBManager.getInstance().getInfo(PersonalManager.getInstance().getUserId(), groupId);
            if (isShowBtn && statues != 0) {
                Intent intent = ChattingActivity.buildIntent(context, 0, groupId, "", groupName, "special");
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, GroupChatManageActivity.class);
                intent.putExtra("group_id", groupId);
                intent.putExtra("is_show", isShowBtn);
                context.startActivity(intent);
            }
        } else {
            ToastFactory.showShort(context, "请先登录！");
        }
    }

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_group_image)
    CircleImageView ivGroupImage;
    @BindView(R2.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R2.id.tv_group_explain)
    TextView tvGroupExplain;
    @BindView(R2.id.tv_group_member)
    TextView tvGroupMember;
    @BindView(R2.id.iv_member_top_1)
    CircleImageView ivMemberTop1;
    @BindView(R2.id.iv_member_top_2)
    CircleImageView ivMemberTop2;
    @BindView(R2.id.iv_member_top_3)
    CircleImageView ivMemberTop3;
    @BindView(R2.id.tv_group_member_all)
    TextView tvGroupMemberAll;
    @BindView(R2.id.iv_manager_top_1)
    CircleImageView ivManagerTop1;
    @BindView(R2.id.iv_manager_top_2)
    CircleImageView ivManagerTop2;
    @BindView(R2.id.iv_manager_top_3)
    CircleImageView ivManagerTop3;
    @BindView(R2.id.tv_group_manager_all)
    TextView tvGroupManagerAll;
    @BindView(R2.id.tv_group_member_manager)
    TextView tvGroupMemberManager;
    @BindView(R2.id.tv_apply_login)
    TextView tvApplyLogin;
    @BindView(R2.id.tv_init_chat)
    TextView tvInitChat;
    @BindView(R2.id.rl_member_manage)
    RelativeLayout rlMemberManage;
    @BindView(R2.id.tv_group_my_name)
    TextView tvNickName;
    @BindView(R2.id.rl_accept_group_message)
    RelativeLayout rlAcceptGroupMessage;
    @BindView(R2.id.check_box)
    CheckBox cbAcceptMessage;
    @BindView(R2.id.rl_edit_my_name)
    RelativeLayout rlEditNickName;
    private Context mContext;
    /**
     * mUserStatues holds the server status copied in getGroupInfo: -1 and 2 lead to applying, 0
     * means waiting for review, 1 a member who may leave, 3 the group owner.
     */
    private int mUid, mGroupId, mUserStatues;
    private boolean mIsShowBtn;
    private GroupChatManagePresenter mPresenter;
    /**
     * Set by getGroupInfo; the nickname, notification, start-chat and edit listeners read its
     * fields, so they rely on that callback having run first.
     */
    private GroupInfo.GroupInfoBean groupInfoBean;
    private List<GroupInfo.MemberInfoBean> memberInfoBeans;
    private List<GroupInfo.HostInfoBean> hostInfoBeans;
    /**
     * Set true only for status 3 and passed on to GroupMemberActivity from both member-list
     * buttons.
     */
    private boolean isManager;
    private HLDBManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_group_chat_manage_personal);
        ButterKnife.bind(this);
        mContext = this;

        mUid = PersonalManager.getInstance().getUserId();
        mPresenter = new GroupChatManagePresenter();
        manager = HLDBManager.getInstance();
        // Pairs with the unregister in onDestroy and lets onEvent receive RefreshGroupEvent while
        // the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A missing extra gives group 0 and a hidden start-chat button. The request below uses
        // mGroupId, so these reads and attachView must come before it.
        mGroupId = getIntent().getIntExtra("group_id", 0);
        mIsShowBtn = getIntent().getBooleanExtra("is_show", false);
        mPresenter.attachView(this);
        mPresenter.getGroupInfo(mUid, mGroupId);
        initListener();
    }

    private void initListener() {
        rlEditNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });

        cbAcceptMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the checkbox state after the click to flag 1 (checked) or 0 (unchecked) and
                // resends the current nickname unchanged. The final argument is true here and
                // false in showEditDialog.
                int flg = 0;
                if (cbAcceptMessage.isChecked()) {
                    flg = 1;
                }
                mPresenter.editNotify(mUid, mGroupId, groupInfoBean.nickName, flg, true);
            }
        });

        tvInitChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ChattingActivity.buildIntent(mContext, 0, mGroupId, "",
                        groupInfoBean.grouptitle, "special");
                startActivity(intent);
            }
        });

        tvApplyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the status from the last load: -1 and 2 open the apply screen, 0
                // only repeats that review is pending, and 1 asks for confirmation before leaving.
                // Status 3 has no case, so a click does nothing.
                switch (mUserStatues) {
                    case -1:
                    case 2:
                        if (groupInfoBean != null) {
                            startActivity(GroupApplyActivity.getIntent(mContext, groupInfoBean.groupid));
                        } else {
                            showMessage("群信息为空");
                        }
                        break;
                    case 0:
                        showMessage("正在等待审核");
                        break;
                    case 1:
                        new AlertDialog.Builder(mContext)
                                .setTitle(R.string.hint_personal)
                                .setMessage("确定退出？退出后您将不再收到该群的任何消息")
                                .setPositiveButton(R.string.confirm_personal, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        logoutGroup();
                                    }
                                }).setNegativeButton(R.string.cancel_personal, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                        break;
                }
            }
        });

        rlMemberManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The non-null member list means the group info has arrived; the edit screen
                // receives the current image, title and description.
                if (memberInfoBeans != null) {
                    startActivity(EditGroupActivity.getIntent(mContext, mGroupId, groupInfoBean.groupimage,
                            groupInfoBean.grouptitle, groupInfoBean.groupdesc));
                }
            }
        });

        tvGroupManagerAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostInfoBeans != null) {
                    // Each host entry is copied field by field into a MemberInfoBean, so the
                    // member screen's list overload can show hosts. For example, 2 hosts give 2
                    // beans in the same order.
                    List<GroupInfo.MemberInfoBean> beans = new ArrayList<>();
                    for (GroupInfo.HostInfoBean bean : hostInfoBeans) {
                        GroupInfo.MemberInfoBean infoBean = new GroupInfo.MemberInfoBean();
                        infoBean.groupuimage = bean.groupuimage;
                        infoBean.groupuname = bean.groupuname;
                        infoBean.uid = bean.uid;
                        infoBean.status = bean.status;
                        beans.add(infoBean);
                    }
                    startActivity(GroupMemberActivity.getIntent(mContext, beans, isManager, mGroupId));
                }
            }
        });

        tvGroupMemberAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberInfoBeans != null) {
                    // This overload passes no list, unlike the host button above.
                    startActivity(GroupMemberActivity.getIntent(mContext, isManager, mGroupId));
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showEditDialog() {
        // The current nickname is only a hint, so empty text means nothing was typed. Empty input
        // is rejected with a toast; otherwise the new name is sent with the current notification
        // flag unchanged.
        final EditText edit = new EditText(mContext);
        edit.setHint(tvNickName.getText().toString());
        new AlertDialog.Builder(mContext)
                .setTitle("修改群昵称")
                .setView(edit)
                .setNeutralButton(getString(R.string.cancel_personal), null)
                .setPositiveButton(getString(R.string.alert_btn_ok_personal), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!edit.getText().toString().isEmpty()) {
                            mPresenter.editNotify(mUid, mGroupId, edit.getText().toString(), groupInfoBean.notifyFlg, false);
                        } else {
                            showMessage("请输入昵称！");
                        }
                    }
                })
                .create().show();
    }

    private void logoutGroup() {
        // The result comes back through logoutSuccess.
        mPresenter.logoutGroup(mUid, mGroupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and stops event delivery, mirroring attachView in onPostCreate
        // and register in onCreate.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }

    @Override
    public void getGroupInfo(GroupInfo info) {
        // Keeps the bean, both lists and the status for the click listeners before updating the
        // views.
        groupInfoBean = info.groupinfo;
        memberInfoBeans = info.memberinfo;
        hostInfoBeans = info.hostinfo;
        mUserStatues = info.groupinfo.status;
        //展示“发起会话”按钮
        if (mIsShowBtn && (info.groupinfo.status == 1 || info.groupinfo.status == 3)) {
            tvInitChat.setVisibility(View.VISIBLE);
        } else {
            tvInitChat.setVisibility(View.GONE);
        }
        //群主不展示申请/退出按钮
        if (info.groupinfo.status != 3) {
            tvApplyLogin.setVisibility(View.VISIBLE);
        }

        tvNickName.setText(groupInfoBean.nickName);
        if (groupInfoBean.notifyFlg == 0) {
            cbAcceptMessage.setChecked(false);
        } else {
            cbAcceptMessage.setChecked(true);
        }
        // Each status sets the button label and the stored flag: 1 for member and owner, 0 for -1,
        // 0 and 2. Only status 3 shows the management row and sets isManager.
        switch (info.groupinfo.status) {
            case -1:
                tvApplyLogin.setText("申请加入该群");
                manager.setInfo(mUid, mGroupId, 0);
                break;
            case 0:
                tvApplyLogin.setText("正在等待审核");
                manager.setInfo(mUid, mGroupId, 0);
                break;
            case 1:
                tvApplyLogin.setText("退出群聊");
                manager.setInfo(mUid, mGroupId, 1);
                rlEditNickName.setVisibility(View.VISIBLE);
                rlAcceptGroupMessage.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvApplyLogin.setText("再次申请加入该群");
                manager.setInfo(mUid, mGroupId, 0);
                break;
            case 3:
                rlMemberManage.setVisibility(View.VISIBLE);//群主
                manager.setInfo(mUid, mGroupId, 1);
                rlEditNickName.setVisibility(View.VISIBLE);
                rlAcceptGroupMessage.setVisibility(View.VISIBLE);
                isManager = true;
                break;
        }

        setImage(info.groupinfo.groupimage, ivGroupImage);
        tvGroupName.setText(info.groupinfo.grouptitle);
        tvGroupExplain.setText(info.groupinfo.groupdesc);
        tvGroupExplain.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The count text comes from the host list size, and up to three avatar slots are filled in
        // list order. For example, 2 hosts load slots 1–2 and hide slot 3, 0 hosts leave all three
        // INVISIBLE (keeping their space), and 5 hosts show only the first three.
        tvGroupManagerAll.setText(getString(R.string.group_people_num_personal, info.hostinfo.size()));
        // Reset to visible first because an earlier load may have hidden some slots.
        ivManagerTop1.setVisibility(View.VISIBLE);
        ivManagerTop2.setVisibility(View.VISIBLE);
        ivManagerTop3.setVisibility(View.VISIBLE);
        switch (info.hostinfo.size()) {
            case 0:
                ivManagerTop1.setVisibility(View.INVISIBLE);
                ivManagerTop2.setVisibility(View.INVISIBLE);
                ivManagerTop3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ivManagerTop2.setVisibility(View.GONE);
                ivManagerTop3.setVisibility(View.GONE);
                setImage(info.hostinfo.get(0).uid, ivManagerTop1);
                break;
            case 2:
                ivManagerTop3.setVisibility(View.GONE);
                setImage(info.hostinfo.get(0).uid, ivManagerTop1);
                setImage(info.hostinfo.get(1).uid, ivManagerTop2);
                break;
            default:
                setImage(info.hostinfo.get(0).uid, ivManagerTop1);
                setImage(info.hostinfo.get(1).uid, ivManagerTop2);
                setImage(info.hostinfo.get(2).uid, ivManagerTop3);
                break;
        }

        // Same three-slot scheme as the hosts, driven by the member list size.
        tvGroupMemberAll.setText(getString(R.string.group_people_num_personal, info.memberinfo.size()));
        // Reset for the same reason as the host slots: a refresh may follow a smaller earlier
        // list.
        ivMemberTop1.setVisibility(View.VISIBLE);
        ivMemberTop2.setVisibility(View.VISIBLE);
        ivMemberTop3.setVisibility(View.VISIBLE);
        switch (info.memberinfo.size()) {
            case 0:
                ivMemberTop1.setVisibility(View.INVISIBLE);
                ivMemberTop2.setVisibility(View.INVISIBLE);
                ivMemberTop3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ivMemberTop2.setVisibility(View.GONE);
                ivMemberTop3.setVisibility(View.GONE);
                setImage(info.memberinfo.get(0).uid, ivMemberTop1);
                break;
            case 2:
                ivMemberTop3.setVisibility(View.GONE);
                setImage(info.memberinfo.get(0).uid, ivMemberTop1);
                setImage(info.memberinfo.get(1).uid, ivMemberTop2);
                break;
            default:
                setImage(info.memberinfo.get(0).uid, ivMemberTop1);
                setImage(info.memberinfo.get(1).uid, ivMemberTop2);
                setImage(info.memberinfo.get(2).uid, ivMemberTop3);
                break;
        }
    }

    @Override
    public void logoutSuccess() {
        // Resetting the stored flag to 0 makes the next four-argument start open this screen
        // instead of the chat. RefreshLogoutEvent with the group id is posted before the activity
        // finishes.
        showMessage("退出成功!");
        manager.setInfo(mUid, mGroupId, 0);
        EventBus.getDefault().post(new RefreshLogoutEvent(mGroupId));
        finish();
    }

    @Override
    public void editNotifySuccess(NotifyBean bean) {
        // The cached bean changes only when state is "success", but the views below always show
        // the returned username and flag.
        if ("success".equals(bean.state)) {
            groupInfoBean.nickName = bean.username;
            groupInfoBean.notifyFlg = bean.notifyFlg;
        }
        tvNickName.setText(bean.username);
        if (bean.notifyFlg == 0) {
            cbAcceptMessage.setChecked(false);
        } else {
            cbAcceptMessage.setChecked(true);
        }
    }

    /**
     * Loads a user's avatar from the address UserUtil builds for that id, with the round avatar
     * placeholder and Glide's transition turned off.
     */
    private void setImage(int uid, ImageView imageView) {
        Glide.with(mContext)
                .load(UserUtil.getUserImage(uid))
                .placeholder(mContext.getResources().getDrawable(R.drawable.avatar_round_personal))
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Same loading as above, but takes the group image path directly.
     */
    private void setImage(String path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .placeholder(mContext.getResources().getDrawable(R.drawable.avatar_round_personal))
                .dontAnimate()
                .into(imageView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshGroupEvent event) {
        mPresenter.getGroupInfo(mUid, mGroupId);
    }
}
