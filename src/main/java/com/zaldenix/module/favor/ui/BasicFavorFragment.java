/*
 * Shows the current user's collected items in a list and keeps them in step with the server
 * through a presenter, which calls back into the view methods here with loaded or synced data.
 * Three flags steer pull-to-refresh: whether the first database load succeeded, whether a server
 * sync has finished, and whether anything changed during this screen's life. The hosting activity
 * drives delete selection and asks about sync state through the delegate methods, which forward to
 * the adapter and lock refresh while selecting. When data changed, a change event is posted on
 * destroy.
 */
package com.zaldenix.module.favor.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zaldenix.module.favor.BasicFavorManager;
import com.zaldenix.module.favor.R;
import com.zaldenix.module.favor.data.local.BasicFavorInfoHelper;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.event.FavorItemChangedEvent;
import com.zaldenix.module.user.IyuUserManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 基础收藏模块
 */

public class BasicFavorFragment extends Fragment implements FavorMvpView,
        BasicFavorDeleteDelegate, BasicFavorSyncDelegate {

    FavorAdapter adapter;
    FavorPresenter mPresenter;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    BasicFavorInfoHelper mInfoHelper;

    /**
     * Becomes true only when a database load delivers data; until then a refresh retries the load
     * instead of syncing.
     */
    private boolean dataInit;
    /**
     * Set after a successful sync, so a later refresh with no local change skips the network.
     */
    private boolean syncServerOnce;
    /**
     * Set by a sync or a delete, and read on destroy to decide whether to post the change event.
     */
    private boolean isDataChanged;

    public static BasicFavorFragment newInstance() {
        return new BasicFavorFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInfoHelper = BasicFavorInfoHelper.getInstance();
        adapter = new FavorAdapter();
        mPresenter = new FavorPresenter();
        dataInit = false;
        syncServerOnce = false;
        isDataChanged = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.basic_fragment_favor, container, false);
        swipeRefreshLayout = root.findViewById(R.id.refresh_container);
        recyclerView = root.findViewById(R.id.recycler);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached before initData runs below, since load results come back to this view through
        // the presenter.
        mPresenter.attachView(this);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.basic_favor_divider));
        recyclerView.addItemDecoration(divider);
        adapter.setOnDeleteCompleteListener(mItemDeleteListener);
        recyclerView.setAdapter(adapter);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mPresenter.detachView();
        if (isDataChanged) {
            EventBus.getDefault().post(new FavorItemChangedEvent());
        }
    }

    private void initData() {
        // When the helper's stored local-change flag is set, loadDb is used; otherwise
        // loadDbWithLocalChange is used. Both take the current user's id.
        if (mInfoHelper.getLocalChange()) {
            mPresenter.loadDb(IyuUserManager.getInstance().getUserId());
        } else {
            mPresenter.loadDbWithLocalChange(IyuUserManager.getInstance().getUserId());
        }
    }

    @Override
    public void setSwipeRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void onDbDataLoaded(List<BasicFavorPart> data) {
        dataInit = true;
        adapter.setItems(data);
    }

    @Override
    public void onInitFailed() {
        Toast.makeText(getContext(), R.string.basic_favor_data_init_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSyncFinished(List<BasicFavorPart> data) {
        // Synced data replaces the list and counts as a change, so onDestroy will post the change
        // event.
        adapter.setItems(data);
        syncServerOnce = true;
        isDataChanged = true;
        Toast.makeText(getContext(), R.string.basic_favor_data_synchronize_succeed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSyncFailed() {
        Toast.makeText(getContext(), R.string.basic_favor_data_synchronize_failed, Toast.LENGTH_SHORT).show();
    }

    private FavorAdapter.OnDeleteCompleteListener mItemDeleteListener = new FavorAdapter.OnDeleteCompleteListener() {

        @Override
        public void onDeleteComplete() {
            // Setting the helper flag makes the next refresh take the push-then-sync path.
            isDataChanged = true;
            mInfoHelper.putLocalChange(true);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Example: with data loaded, the local-change flag set and a network connected, the
            // refresh calls pushThenSync; without a network it stops the spinner and asks the user
            // to check the network. With no local change, the first refresh calls syncThenLoadDb.
            // After a sync has succeeded, a refresh only reports that the data is already
            // synchronized. Each branch that starts no presenter call turns the spinner off
            // itself.
            if (dataInit)  { // 数据加载成功
                if (mInfoHelper.getLocalChange()) { // 本地有变化：先推送再同步
                    if (isConnectingToInternet()) {
                        mPresenter.pushThenSync(IyuUserManager.getInstance().getUserId(), BasicFavorManager.appId);
                    } else {
                        setSwipeRefreshing(false);
                        Toast.makeText(getContext(), R.string.basic_favor_check_network_first, Toast.LENGTH_SHORT).show();
                    }
                } else { // 本地无变化：只与服务器同步一次
                    if (syncServerOnce) { // 已经同步过了
                        setSwipeRefreshing(false);
                        Toast.makeText(getContext(), R.string.basic_favor_data_synchronized, Toast.LENGTH_SHORT).show();
                    } else {
                        if (isConnectingToInternet()) {
                            mPresenter.syncThenLoadDb(IyuUserManager.getInstance().getUserId(), BasicFavorManager.appId);
                        } else {
                            setSwipeRefreshing(false);
                            Toast.makeText(getContext(), R.string.basic_favor_check_network_first, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else { // 数据加载失败则再次尝试
                // Without loaded data, a refresh just repeats the first load.
                initData();
            }
        }
    };

    /**
     * Returns true as soon as any network the system reports is in the CONNECTED state; a missing
     * service or a null array gives false.
     */
    private boolean isConnectingToInternet() {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo aInfo : info) {
                    if (aInfo.getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void startDelete() {
        Timber.i("start delete");
        adapter.startDelete();
        // Refresh stays off while items are being picked, so a sync cannot replace the adapter's
        // list mid-selection; commit and cancel both turn it back on.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void commitDelete() {
        Timber.i("commit delete");
        adapter.commitDelete();
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void cancelDelete() {
        Timber.i("cancel delete");
        adapter.cancelDelete();
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public Pair<Boolean, String> getSynchronizingState() {
        boolean sync = mPresenter.getSynchronizing();
        // The hint text is looked up only while syncing; otherwise the pair carries null, and the
        // activity reads the text only when the flag is true.
        String s = sync ? getString(R.string.basic_favor_data_synchronizing_hint) : null;
        return new Pair<>(sync, s);
    }

}
