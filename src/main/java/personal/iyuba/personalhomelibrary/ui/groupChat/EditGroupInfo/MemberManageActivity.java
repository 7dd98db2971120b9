/*
 * Lists a group's members in one of three modes set by launch flags: deleting members (the
 * default), renaming members' nicknames, or picking a member to mention. onCreate reads the flags,
 * sets up the adapter, attaches the presenter and requests the list. The list comes back through
 * getMemberList and is stored in memberBeans. Deletes and renames go through the presenter. Their
 * success callbacks change memberBeans in place, push it back to the adapter and post
 * MemberListEvent (plus RefreshGroupEvent after a delete) for other screens. Positions from the
 * adapter listener index memberBeans, so the adapter and that list must stay in the same order.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import personal.zaldenix.personalhomelibrary.data.model.GroupInfo;
import personal.zaldenix.personalhomelibrary.data.model.MemberBean;
import personal.iyuba.personalhomelibrary.data.model.NickNameBean;
import personal.iyuba.personalhomelibrary.event.MemberListEvent;
import personal.iyuba.personalhomelibrary.event.RefreshGroupEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

/**
 * 群成员管理
 */

public class MemberManageActivity extends BasicActivity implements MemberManageMVPView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_accomplish)
    TextView tvAccomplish;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context mContext;
    private int mGroupId;
    private MemberManagePresenter mPresenter;
    // 是否是昵称修改功能 默认为false
    private boolean isChangeName;
    // 是否是@群成员 功能 默认为false
    private boolean isAt;

    /**
     * Matters only in @ mode, where it adds a leading entry with uid "0" ahead of the real
     * members.
     */
    private boolean isManager;
    /**
     * Set by getMemberList and then changed in place by deleteSuccess and editNotifySuccess. It is
     * null until the first list arrives.
     */
    private List<MemberBean> memberBeans;

    /**
     * Attached to the adapter only in rename and @ modes (see initView), so the default delete
     * mode never gets these calls.
     */
    private MemberManageAdapter.SetClickListener listener = new MemberManageAdapter.SetClickListener() {
        @Override
        public void setChangeNickName(String name, int uId, int position) {
            showEditDialog(name, uId, position);
        }

        @Override
        public void setFinish() {
            finish();
        }

    };

    public static Intent getIntent(Context context, int groupId) {
        Intent intent = new Intent(context, MemberManageActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    /**
     * The cast needs the list's runtime class to implement Serializable; otherwise it throws
     * ClassCastException here.
     */
    public static Intent getIntent(Context context, List<GroupInfo.MemberInfoBean> memberInfo, int groupId) {
        Intent intent = new Intent(context, MemberManageActivity.class);
        intent.putExtra("member_list", (Serializable) memberInfo);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    /**
     * Opens rename mode. onCreate reads every flag with a false default, so a factory that sets no
     * flag gives delete mode.
     */
    public static Intent getNikeNameIntent(Context context, int groupId) {
        Intent intent = new Intent(context, MemberManageActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isChangeName", true);
        return intent;
    }

    /**
     * isManager decides whether the whole-member entry is put first once the list loads.
     */
    public static Intent getAtIntent(Context context, int groupId, boolean isManager) {
        Intent intent = new Intent(context, MemberManageActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isAt", true);
        intent.putExtra("isManager", isManager);
        return intent;
    }

    private MemberManageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_manage_personal);
        ButterKnife.bind(this);
        mContext = this;
        mGroupId = getIntent().getIntExtra("groupId", 0);
        isChangeName = getIntent().getBooleanExtra("isChangeName", false);
        isAt = getIntent().getBooleanExtra("isAt", false);
        isManager = getIntent().getBooleanExtra("isManager", false);
        initView();
        initListener();
        // initView has already created mAdapter, and the presenter is attached before the list
        // request, so the reply can reach this view.
        mPresenter = new MemberManagePresenter();
        mPresenter.attachView(this);
        mPresenter.getMemberList(PersonalManager.getInstance().getUserId(), mGroupId);
    }

    private void initListener() {
        tvAccomplish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves selection mode: the delete icon and its label come back, the done button
                // hides, and one delete request goes out per marked member. Each request is
                // answered separately through deleteSuccess.
                ivDelete.setVisibility(View.VISIBLE);
                findViewById(R.id.iv_delete_word).setVisibility(View.VISIBLE);
                tvAccomplish.setVisibility(View.GONE);
                mAdapter.setDelete(false);
                for (MemberBean bean : mAdapter.mItemList) {
                    if (bean.isDelete) {
                        // Rows with stats 3 are never sent; each one shows a toast instead.
                        if (bean.stats == 3) {
                            ToastFactory.showShort(mContext, "不能删除管理员");
                        } else {
                            mPresenter.deleteMember(PersonalManager.getInstance().getUserId(), bean.getUid(), mGroupId);
                        }
                    }
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters selection mode: the delete icon and label are swapped for the done
                // button, and the adapter is switched to delete mode.
                ivDelete.setVisibility(View.GONE);
                findViewById(R.id.iv_delete_word).setVisibility(View.GONE);
                tvAccomplish.setVisibility(View.VISIBLE);
                mAdapter.setDelete(true);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mAdapter = new MemberManageAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Rename mode wins when both flags are set, but isAt still reaches the adapter through
        // this earlier assignment.
        if (isAt) {
            mAdapter.isAt = true;
        }
        if (isChangeName) {
            tvTitle.setText(getString(R.string.group_member_change_nickname_personal));
            ivDelete.setVisibility(View.GONE);
            findViewById(R.id.iv_delete_word).setVisibility(View.GONE);
            mAdapter.setDelete(false);
            mAdapter.setListener(listener);
        } else if (isAt) {
            tvTitle.setText(getString(R.string.group_at_personal));
            ivDelete.setVisibility(View.GONE);
            findViewById(R.id.iv_delete_word).setVisibility(View.GONE);
            mAdapter.setDelete(false);
            mAdapter.setListener(listener);
        }
    }

    /**
     * The current name is only a hint, so the field starts empty. An empty entry shows a prompt
     * instead of sending, and uId and position go to editNotify with the typed name.
     */
    private void showEditDialog(String name, int uId, int position) {
        final EditText edit = new EditText(mContext);
        edit.setHint(name);
        new AlertDialog.Builder(mContext)
                .setTitle("修改用户名")
                .setView(edit)
                .setNeutralButton(getString(R.string.cancel_personal), null)
                .setPositiveButton(getString(R.string.alert_btn_ok_personal), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!edit.getText().toString().isEmpty()) {
                            mPresenter.editNotify(PersonalManager.getInstance().getUserId(), mGroupId, edit.getText().toString(), uId, position);
                        } else {
                            showMessage("请输入昵称！");
                        }
                    }
                }).create().show();
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }

    @Override
    public void getMemberList(List<MemberBean> items) {
        memberBeans = items;
        // The added entry sits at index 0, so every real member moves down one position. For
        // example, 5 members give 6 adapter rows, and the first real member is at position 1.
        if (isAt && isManager) {
            MemberBean memberBean = new MemberBean();
            memberBean.uid = "0";
            memberBean.uname = "全体成员";
            memberBeans.add(0, memberBean);
        }
        mAdapter.setData(memberBeans);
    }


    @Override
    public void deleteSuccess(int uId) {
        showMessage("删除成功！");
        int index = 0;
        // Scans the whole list and keeps the last index whose uid equals uId.
        for (int i = 0; i < memberBeans.size(); i++) {
            MemberBean bean = memberBeans.get(i);
            if (bean.getUid() == uId) {
                index = i;
            }
        }
        memberBeans.remove(index);
        mAdapter.setData(memberBeans);
        // Posts RefreshGroupEvent so subscribers refresh. MemberListEvent carries the removed
        // index with true, while the rename path sends false with the new title.
        EventBus.getDefault().post(new RefreshGroupEvent(0, "", "", "0"));
        EventBus.getDefault().post(new MemberListEvent(index, "", true));
    }

    @Override
    public void editNotifySuccess(NickNameBean nickNameBean, int position) {
        // position is the row picked in the rename dialog, used directly as an index into
        // memberBeans.
        MemberBean memberBean = memberBeans.get(position);
        memberBean.uname = nickNameBean.grouptitle;
        mAdapter.setData(memberBeans);
        EventBus.getDefault().post(new MemberListEvent(position, nickNameBean.grouptitle, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter once the activity is destroyed.
        mPresenter.detachView();
    }
}
