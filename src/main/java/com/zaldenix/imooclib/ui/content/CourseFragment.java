/*
 * Fragment that lists one course pack's course groups in a RecyclerView with pull-to-refresh. The
 * pack id comes from the arguments built by buildArguments. Data arrives as a sticky
 * CourseGroupLoadedEvent on the shared info bus and is kept only when its packId matches, while a
 * pull posts RefreshContentEvent for the loader to answer with a new event. Download taps from
 * adapter rows pass through a storage-permission check before the row's holder is told to proceed.
 */
package com.zaldenix.imooclib.ui.content;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.R2;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CourseFragment extends Fragment {
    private static final String PACK_ID_KEY = "pack_id";
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    EventBus mInfoBus;
    private int mPackId;
    private CourseGroupAdapter mAdapter;
    /**
     * The spinner is closed at once; the reloaded data comes back later through onEvent rather
     * than through the refresh layout.
     */
    private OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            refreshlayout.finishRefresh();
            mInfoBus.post(new RefreshContentEvent());
        }
    };
    /**
     * The adapter's rows ask through this hook, and the generated dispatcher calls request once
     * permission is granted or onDenied if it is refused.
     */
    private PermissionRequester mPermissionRequester = new PermissionRequester() {
        @Override
        public void requestDownloadPermission(CourseAdapter.CourseHolder holder) {
            CourseFragmentPermissionsDispatcher.requestWithPermissionCheck(CourseFragment.this, holder);
        }
    };

    /**
     * Pair with newInstance so the pack id survives fragment re-creation through the arguments
     * Bundle.
     */
    public static Bundle buildArguments(int packId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PACK_ID_KEY, packId);
        return bundle;
    }

    public static CourseFragment newInstance(Bundle arguments) {
        CourseFragment instance = new CourseFragment();
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments mPackId stays 0, so only events for pack 0 would match.
            mPackId = bundle.getInt(PACK_ID_KEY);
        }
        // Shared with the loader that posts events, so both sides must use this same bus.
        mInfoBus = InfoBusHolder.INFO_BUS;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imooc_fragment_course, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
                .setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CourseGroupAdapter(DLManager.getInstance(), IMoocDBManager.getInstance());
        mAdapter.setPermissionRequester(mPermissionRequester);
        mRecyclerView.setAdapter(mAdapter);
        // Registration comes after the adapter is set because EventBus delivers the latest sticky
        // event at registration time, and onEvent writes to mAdapter.
        mInfoBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view means a recreated view registers again and receives the
        // latest sticky event once more.
        mInfoBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which routes it to request or onDenied.
        CourseFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CourseGroupLoadedEvent event) {
        // A sticky bus keeps only the latest event of this type, so an event for another pack is
        // simply ignored here.
        if (mPackId == event.packId) {
            mAdapter.setData(event.courseGroups, event.description, event.purchased);
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void request(CourseAdapter.CourseHolder holder) {
        holder.onDownloadPermissionGranted();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onDenied() {
        // Denial only shows a toast; the holder gets no callback, so no download starts.
        Toast.makeText(getContext(), "无权限无法下载!!", Toast.LENGTH_SHORT).show();
    }
}
