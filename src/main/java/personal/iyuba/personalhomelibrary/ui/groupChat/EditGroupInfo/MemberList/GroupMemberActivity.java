/*
 * Shows the members of one chat group as a grid of avatars and names, and opens a member's home
 * page on tap. The members come either from a list passed in the launching intent or, when none is
 * passed, from a request made through GroupMemberPresenter, whose result arrives in getMemberList.
 * For managers a popup menu opens MemberManageActivity to remove members or edit their nicknames.
 * MemberListEvent posts received through EventBus then rename or remove an entry in the local list
 * and rebuild the grid. The bus registration and the presenter attachment made in onCreate are
 * both released in onDestroy.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.zaldenix.personalhomelibrary.data.model.GroupInfo;
import personal.zaldenix.personalhomelibrary.data.model.MemberBean;
import personal.iyuba.personalhomelibrary.event.MemberListEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberManageActivity;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.personalhomelibrary.utils.UserUtil;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

public class GroupMemberActivity extends BasicActivity implements GroupMemberMvpView {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_menu)
    ImageView ivMenu;
    @BindView(R2.id.gv_member)
    GridView mGridView;
    /**
     * Holds the members in grid order. Click positions and event positions index into it, so it
     * must stay aligned with the adapter's data.
     */
    private List<MemberBean> memberBeans;
    private GroupMemberPresenter mPresenter;
    private Context mContext;
    /**
     * Read from the intent in onCreate, defaulting to 0 when absent, and passed to the presenter
     * and to both manage screens.
     */
    private int mGroupId;

    /**
     * Carries no member list, so the opened screen loads its members through the presenter.
     */
    public static Intent getIntent(Context context, boolean manager, int GroupId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("manager", manager);
        intent.putExtra("groupId", GroupId);
        return intent;
    }

    /**
     * The list is cast to Serializable for the extra, so the list object passed in must implement
     * Serializable or the cast throws.
     */
    public static Intent getIntent(Context context, List<GroupInfo.MemberInfoBean> list, boolean manager, int GroupId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("manager", manager);
        intent.putExtra("groupId", GroupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_personal);
        ButterKnife.bind(this);
        mContext = this;
        // Defaults to false, so a caller that omits the flag gets a screen without the manage
        // menu.
        boolean manager = getIntent().getBooleanExtra("manager", false);
        mGroupId = getIntent().getIntExtra("groupId", 0);

        if (manager) {
            ivMenu.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_menu_word).setVisibility(View.VISIBLE);
        } else {
            ivMenu.setVisibility(View.GONE);
            findViewById(R.id.iv_menu_word).setVisibility(View.GONE);
        }
        mPresenter = new GroupMemberPresenter();
        mPresenter.attachView(this);

        // A non-empty supplied list overrides the manager flag and hides the menu again. It also
        // skips the network load, converting each entry by copying groupuname, the uid as a string
        // and status into a MemberBean.
        List<GroupInfo.MemberInfoBean> list = (List<GroupInfo.MemberInfoBean>) getIntent().getSerializableExtra("list");
        if (list != null && list.size() > 0) {
            ivMenu.setVisibility(View.GONE);
            findViewById(R.id.iv_menu_word).setVisibility(View.GONE);
            memberBeans = new ArrayList<>();
            for (GroupInfo.MemberInfoBean b : list) {
                MemberBean bean = new MemberBean();
                bean.uname = b.groupuname;
                bean.uid = String.valueOf(b.uid);
                bean.stats = b.status;
                memberBeans.add(bean);
            }
            initGridView();
        } else {
            // The result comes back asynchronously through getMemberList below; until then the
            // grid has no adapter.
            mPresenter.getMemberList(PersonalManager.getInstance().getUserId(), mGroupId);
        }

        // Paired with the unregister in onDestroy, which keeps the bus from holding on to a
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has bound the views, so ivMenu and ivBack are non-null by the time
        // listeners are attached.
        initListener();
    }

    /**
     * Builds a fresh adapter from the current memberBeans on every call, that is, on first load
     * and after each event. The click handler reads memberBeans by position, so the two lists must
     * share order.
     */
    private void initGridView() {
        GridAdapter adapter = new GridAdapter(mContext, getData(memberBeans));
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MemberBean bean = memberBeans.get(position);
                Intent intent = PersonalHomeActivity.buildIntent(mContext, bean.getUid(), bean.uname, 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Produces one map per member in the same order, under the keys "image" and "name" that
     * GridAdapter.getView reads back. The avatar URL is derived from the uid by UserUtil.
     */
    private List<Map<String, String>> getData(List<MemberBean> list) {
        List<Map<String, String>> data_list = new ArrayList<>();
        for (MemberBean bean : list) {
            Map<String, String> map = new HashMap<>();
            map.put("image", UserUtil.getUserImage(bean.uid));
            map.put("name", bean.uname);
            data_list.add(map);
        }

        return data_list;
    }

    private void initListener() {
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wrapper applies the custom popup style, since PopupMenu takes its look from
                // the context it is given.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(mContext, R.style.CustomPopMenuStyle_personal);
                PopupMenu menu = new PopupMenu(wrapper, v);
                menu.inflate(R.menu.menu_member_group_personal);
                menu.setOnMenuItemClickListener(mMenuItemClickListener);
                menu.show();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Dispatches on the item's title text, so these strings must match the menu resource titles
     * exactly. Any other item is ignored but still reported as handled by returning true.
     */
    private PopupMenu.OnMenuItemClickListener mMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getTitle().toString()) {
                case "删除成员":
                    startActivity(MemberManageActivity.getIntent(mContext, mGroupId));
                    break;
                case "修改成员备注":
                    startActivity(MemberManageActivity.getNikeNameIntent(mContext, mGroupId));
                    break;
            }
            return true;
        }
    };

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }

    @Override
    public void getMemberList(List<MemberBean> list) {
        // Replaces the whole list instead of merging, so a reload discards local edits made
        // through events.
        memberBeans = list;
        initGridView();
    }

    /**
     * Adapts the list of name and image maps built by getData into grid cells.
     */
    private class GridAdapter extends BaseAdapter {
        private Context context;
        private List<Map<String, String>> data_list;

        public GridAdapter(Context cont,
                           List<Map<String, String>> list) {
            data_list = list;
            context = cont;
        }

        @Override
        public int getCount() {
            return data_list.size();
        }

        @Override
        public Object getItem(int position) {
            return data_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id; the ids carry no member identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;
            ViewHolder cell = null;
            // Inflates a cell and caches its two views in a ViewHolder tag only when no recycled
            // view is offered; recycled views reuse the cached lookups.
            if (v == null) {
                v = LayoutInflater.from(context).inflate(R.layout.item_grid_member_personal, null);
                cell = new ViewHolder();
                cell.userImageView = (ImageView) v
                        .findViewById(R.id.iv_icon);
                cell.username = (TextView) v.findViewById(R.id.tv_user_name);
                v.setTag(cell);
            } else {
                cell = (ViewHolder) v.getTag();
            }
            String image_path = data_list.get(position).get("image");
            String text = data_list.get(position).get("name");
            // Null names are passed through untouched, while non-null ones lose surrounding
            // whitespace before display.
            if (text != null) {
                text = text.trim();
            }
            cell.username.setText(text);
            // Shows the round default avatar while loading, and also when image_path yields no
            // image.
            Glide.with(context).load(image_path)
                    .placeholder(mContext.getResources().getDrawable(R.drawable.avatar_round_personal))
                    .dontAnimate().into(cell.userImageView);
            return v;
        }

        class ViewHolder {
            ImageView userImageView;
            TextView username;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaching lets the presenter drop its reference to this view.
        mPresenter.detachView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberListEvent event) {
        if (!event.isDelete) {
            memberBeans.get(event.position).uname = event.nickName;
            initGridView();
        } else {
            memberBeans.remove(event.position);
            initGridView();
        }

    }
}
