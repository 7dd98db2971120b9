/*
 * Shows a group's avatar, name and description taken from the launching Intent, and makes each row
 * open an editor for it. The name, explanation and image rows all open the same text editor screen
 * with a different mode number. The member row opens member management, and back closes the
 * screen. The current name, description and image are kept in fields, so every editor launch gets
 * the latest values. An EventBus subscription updates those fields and the visible header when a
 * refresh event arrives, so registering in onCreate and unregistering in onDestroy must stay
 * paired.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.event.RefreshGroupEvent;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.editText.EditGroupTextActivity;

/**
 * 编辑群信息 页面
 */

public class EditGroupActivity extends BasicActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit_image)
    ImageView ivEditImage;
    @BindView(R.id.civ_group_user)
    CircleImageView civGroupUser;
    @BindView(R.id.rl_change_image)
    RelativeLayout rlChangeImage;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rl_group_name)
    RelativeLayout rlGroupName;
    @BindView(R.id.tv_group_tip)
    TextView tvGroupTip;
    @BindView(R.id.rl_group_explain)
    RelativeLayout rlGroupExplain;
    @BindView(R.id.rl_member_manage)
    RelativeLayout rlMemberManage;
    /**
     * Holds the activity itself; it is set in onCreate before any view setup or Glide call uses
     * it.
     */
    private Context mContext;
    private int mGroupId;
    private String mGroupImage;
    private String mGroupName;
    private String mGroupDesc;

    /**
     * Stores the group fields under the keys getIntentData reads back. The description travels
     * under "groupTip", so both sides must change together.
     */
    public static Intent getIntent(Context context, int mGroupId, String groupImage, String groupName, String groupDesc) {
        Intent intent = new Intent(context, EditGroupActivity.class);
        intent.putExtra("groupId", mGroupId);
        intent.putExtra("groupImage", groupImage);
        intent.putExtra("groupName", groupName);
        intent.putExtra("groupTip", groupDesc);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group_personal);
        // Views must be bound before setView and setListener touch them, or their fields are still
        // null.
        ButterKnife.bind(this);
        mContext = this;
        getIntentData();
        setView();
        setListener();
        // Registration comes after the views are filled so refresh events reach populated labels;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    private void getIntentData() {
        // A missing groupId extra gives 0, and missing string extras come back null.
        mGroupId = getIntent().getIntExtra("groupId", 0);
        mGroupImage = getIntent().getStringExtra("groupImage");
        mGroupName = getIntent().getStringExtra("groupName");
        mGroupDesc = getIntent().getStringExtra("groupTip");

    }

    private void setView() {
        tvGroupName.setText(mGroupName);
        tvGroupTip.setText(mGroupDesc);
        // The bundled round avatar shows until the image at mGroupImage loads, and dontAnimate
        // turns off Glide's transition.
        Glide.with(mContext).load(mGroupImage)
                .placeholder(mContext.getResources()
                        .getDrawable(R.drawable.avatar_round_personal))
                .dontAnimate()
                .into(civGroupUser);
    }

    private void setListener() {
        rlChangeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument picks the editor's mode: 2 from the image row, 1 from the
                // explanation row and 0 from the name row. Each launch passes the current field
                // values, which onEvent keeps up to date.
                startActivity(EditGroupTextActivity.getIntent(mContext, mGroupId, mGroupImage, mGroupName, mGroupDesc, 2));
            }
        });
        rlGroupExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EditGroupTextActivity.getIntent(mContext, mGroupId, mGroupImage, mGroupName, mGroupDesc, 1));
            }
        });
        rlGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EditGroupTextActivity.getIntent(mContext, mGroupId, mGroupImage, mGroupName, mGroupDesc, 0));
            }
        });
        rlMemberManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Member management gets only the group id and requests the member list itself.
                startActivity(MemberManageActivity.getIntent(mContext, mGroupId));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it EventBus would keep this destroyed
        // activity and still deliver events that touch its views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers on the UI thread, which the TextView and Glide calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshGroupEvent event) {
        // Events with groupId 0 are skipped. Only a non-zero id updates the stored fields and the
        // labels.
        if (event.groupId != 0) {
            mGroupName = event.groupName;
            mGroupDesc = event.groupDesc;
            tvGroupName.setText(event.groupName);
            tvGroupTip.setText(event.groupDesc);
            // An empty image string keeps the current avatar and mGroupImage. For example, an
            // event with groupImg "" changes the name and description but leaves the loaded
            // picture in place.
            if (!event.groupImg.isEmpty()) {
                mGroupImage = event.groupImg;
                Glide.with(mContext).load(event.groupImg)
                        .placeholder(mContext.getResources()
                                .getDrawable(R.drawable.avatar_round_personal))
                        .dontAnimate()
                        .into(civGroupUser);
            }
        }
    }
}
