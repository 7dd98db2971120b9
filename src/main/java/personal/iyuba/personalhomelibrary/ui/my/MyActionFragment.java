/*
 * Shows a refreshable, endlessly scrolling list of a user's doings and forwards the permission
 * requests that list items need. The arguments give a user id, a name and a type. Type 1 uses
 * DoingNewAdapter and any other type uses DoingAdapter, while type 2 also changes findType from
 * "0" to "2". MyActionPresenter loads the first page and later pages and answers through
 * MyActionMvpView, and the fragment tracks the last page loaded. The list reloads on
 * pull-to-refresh and on each PublishEvent, which the fragment receives from onCreate until
 * onDestroy.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.holybible.widget.recycler.EndlessListRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;
import personal.iyuba.personalhomelibrary.event.PublishEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.my.doing.DoingAdapter;
import personal.zaldenix.personalhomelibrary.ui.my.doing.DoingNewAdapter;
import personal.iyuba.personalhomelibrary.ui.my.doing.MyActionMvpView;
import personal.iyuba.personalhomelibrary.ui.my.doing.MyActionPresenter;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

@RuntimePermissions
public class MyActionFragment extends Fragment implements MyActionMvpView {

    /**
     * Bundle keys shared by newInstance and onCreate. If they differ, the arguments read back as 0
     * and null.
     */
    private static final String UID_KEY = "uid";
    private static final String NAME_KEY = "name";
    private static final String TYPE = "type";

    @BindView(R.id.recycler_view)
    EndlessListRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshContainer;

    private int type;
    private int userId;
    private int myId;
    /**
     * Both adapters are created and given permission requesters, but only the one chosen by type
     * is attached to the list.
     */
    public DoingAdapter mAdapter2;
    public DoingNewAdapter mAdapter;
    private String username;
    /**
     * Query filter passed to every presenter call. It stays "0" unless type is 2.
     */
    private String findType = "0";
    /**
     * Last page loaded. It is 0 until the first load, after which onInitDoingsLoaded sets it to 1
     * and each further page stores its own number.
     */
    private int currentDoingPage = 0;

    private MyActionPresenter mPresenter;

    public static MyActionFragment newInstance(int userId, String name, int type) {
        MyActionFragment fragment = new MyActionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(UID_KEY, userId);
        bundle.putInt(TYPE, type);
        bundle.putString(NAME_KEY, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MyActionPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt(UID_KEY);
            username = bundle.getString(NAME_KEY);
            type = bundle.getInt(TYPE);
        }
        // When the shown user is the signed-in user, 0 is passed as myId instead of the signed-in
        // id.
        myId = PersonalManager.getInstance().getUserId();
        if (myId == userId) {
            myId = 0;
        }
        // Registered here and unregistered in onDestroy, so PublishEvent reloads reach this
        // fragment only while it exists. Without the unregister, EventBus would keep a reference
        // to the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(personal.iyuba.presonalhomelibrary.R.layout.fragment_my_action_personal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new DoingNewAdapter(this);
        mAdapter2 = new DoingAdapter(this);
        mAdapter2.setPermissionRequester(mPermissionRequester);
        mAdapter.setPermissionRequester(mNewPermissionRequester);
        mSwipeRefreshContainer.setColorSchemeResources(personal.iyuba.presonalhomelibrary.R.color.blue_personal, personal.iyuba.presonalhomelibrary.R.color.purple_personal,
                personal.iyuba.presonalhomelibrary.R.color.orange_personal, personal.iyuba.presonalhomelibrary.R.color.red_personal);
        mSwipeRefreshContainer.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setOnEndlessListener(mEndlessListener);
        if (type == 1) {
            mRecyclerView.setAdapter(mAdapter);

        } else {
            mRecyclerView.setAdapter(mAdapter2);
        }
        // Attached before initDoings so the presenter's first result has a view to deliver to.
        mPresenter.attachView(this);
        if (type == 2) {
            findType = "2";
        }
        mPresenter.initDoings(userId, myId, username, findType);
    }

    /**
     * Runs on the main thread and reloads from the first page with the same arguments as
     * onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEvent event) {
        mPresenter.initDoings(userId, myId, username, findType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRecyclerEndless(boolean isEndless) {
        mRecyclerView.setEndless(isEndless);
    }

    @Override
    public void setSwipe(boolean isRefreshing) {
        mSwipeRefreshContainer.setRefreshing(isRefreshing);
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(getContext(), message);
    }

    @Override
    public void showMessage(int resId) {
        ToastFactory.showShort(getContext(), resId);
    }

    /**
     * Refresh reloads only for a signed-in user. Otherwise it shows a sign-in prompt, stops the
     * spinner and turns off endless loading.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (!PersonalManager.getInstance().checkUserLogin()) {
                showMessage("请先登录！");
                mSwipeRefreshContainer.setRefreshing(false);
                mRecyclerView.setEndless(false);
            } else {
                mPresenter.initDoings(userId, myId, username, findType);
            }
        }
    };

    /**
     * Asks for the page after the last one loaded. After the first load currentDoingPage is 1, so
     * page 2 is requested and onMoreDoingsLoaded then stores 2.
     */
    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {
            mPresenter.loadMoreDoings(userId, myId, currentDoingPage + 1, findType);
        }
    };

    @Override
    public void onInitDoingsLoaded(List<DoingsNewInfo.DataBean> doings, int userId, String username) {
        if (type == 1) {
            mAdapter.setData(doings, username, userId);
        } else {
            mAdapter2.setData(doings, username, userId);
        }
        currentDoingPage = 1;
        mSwipeRefreshContainer.setRefreshing(false);
    }

    @Override
    public void onMoreDoingsLoaded(List<DoingsNewInfo.DataBean> doings, int pageNumber) {
        if (type == 1) {
            mAdapter.addData(doings);
        } else {
            mAdapter2.addData(doings);
        }
        currentDoingPage = pageNumber;
    }

    /**
     * Each requester passes its holder in the matching slot and null in the other. This lets
     * requestWrite and requestShare tell which adapter asked.
     */
    private DoingAdapter.PermissionRequester mPermissionRequester = new DoingAdapter.PermissionRequester() {
        @Override
        public void requestWrite(DoingAdapter.DoingHolder holder) {
            MyActionFragmentPermissionsDispatcher.requestWriteWithPermissionCheck(MyActionFragment.this, holder, null);
        }

        @Override
        public void requestShare(DoingAdapter.DoingHolder holder) {
            MyActionFragmentPermissionsDispatcher.requestShareWithPermissionCheck(MyActionFragment.this, holder, null);
        }
    };

    private DoingNewAdapter.PermissionRequester mNewPermissionRequester = new DoingNewAdapter.PermissionRequester() {
        @Override
        public void requestWrite(DoingNewAdapter.DoingHolder holder) {
            MyActionFragmentPermissionsDispatcher.requestWriteWithPermissionCheck(MyActionFragment.this, null, holder);
        }

        @Override
        public void requestShare(DoingNewAdapter.DoingHolder holder) {
            MyActionFragmentPermissionsDispatcher.requestShareWithPermissionCheck(MyActionFragment.this, null, holder);
        }

        @Override
        public void refreshList() {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyActionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs once the storage permissions are granted. It uses the old-adapter holder if one was
     * passed and otherwise the new-adapter holder, matching the single null the requesters pass.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void requestWrite(DoingAdapter.DoingHolder holder, DoingNewAdapter.DoingHolder newHolder) {
        if (holder != null) {
            holder.showSavePhoto();
        } else {
            newHolder.showSavePhoto();
        }
    }

    /**
     * A denial only shows a toast. The requesting holder is not told.
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void requestWriteDenied() {
        ToastFactory.showShort(getContext(), "申请权限失败,无法保存!");
    }

    /**
     * Runs once phone state, accounts and storage permissions are granted, and tells the
     * requesting holder to go on with sharing, chosen the same way as in requestWrite.
     */
    @NeedsPermission({"android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void requestShare(DoingAdapter.DoingHolder holder, DoingNewAdapter.DoingHolder newHolder) {
        if (holder != null) {
            holder.onSharePermissionGranted();
        } else {
            newHolder.onSharePermissionGranted();
        }
    }

    @OnPermissionDenied({"android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void requestShareDenied() {
        ToastFactory.showShort(getContext(), "申请权限失败,无法分享!");
    }
}
