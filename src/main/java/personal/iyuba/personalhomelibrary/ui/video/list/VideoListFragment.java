/*
 * Shows a paged, pull-to-refresh list of video entries and gates the share action behind runtime
 * permissions. onViewCreated attaches the fragment to its presenter, reads the current user id and
 * loads page 1. Swipe-to-refresh starts again at page 1, and reaching the end of the list asks for
 * the next page. The presenter answers through getVideoList, which replaces or appends adapter
 * rows depending on currentPage and switches endless loading on or off from the page size. Share
 * taps from the adapter go through the permissions dispatcher, which calls requestShare or
 * requestShareDenied once the outcome is known.
 */
package personal.iyuba.personalhomelibrary.ui.video.list;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.holybible.widget.recycler.EndlessRecyclerView;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.zaldenix.personalhomelibrary.data.model.VideoData;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

/**
 * Function: 加载视频列表
 */

@RuntimePermissions
public class VideoListFragment extends Fragment implements VideoListMvpView {

    Context mContext;

    @BindView(R2.id.recyclerview_video)
    EndlessRecyclerView mRecyclerView;
    @BindView(R2.id.swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshContainer;

    VideoListAdapter mAdapter;
    VideoListPresenter mPresenter;

    /**
     * Load type read from the arguments; it stays null when no arguments were set and is passed
     * unchanged to every request.
     */
    private String mType;
    private int mUid;

    public static final String LOAD_TYPE = "load_type";
    /**
     * Page last requested; it is set before the request is sent, so getVideoList reads it to tell
     * a first page from a later one.
     */
    private int currentPage;
    /**
     * Page size sent with every request, and also the threshold for deciding whether endless
     * loading stays on.
     */
    private static final int PAGE_COUNT = 16;

    /**
     * The type is stored under LOAD_TYPE in the arguments bundle, so it survives fragment
     * re-creation and is read back in onCreate.
     */
    public static VideoListFragment newInstance(String loadType) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LOAD_TYPE, loadType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString(LOAD_TYPE);
        }
        mAdapter = new VideoListAdapter();
        // The adapter gets the requester before any view exists, because it hands share taps to it
        // rather than checking permissions itself.
        mAdapter.setPermissionRequester(mPermissionRequester);
        mPresenter = new VideoListPresenter();
        currentPage = 0;
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's callbacks check isViewAttached, so attaching before refresh is what lets
        // the first page reach this fragment.
        mPresenter.attachView(this);
        //初始化界面
        initView();
        //加载数据
        mUid = PersonalManager.getInstance().getUserId();
        refresh();
    }

    private void initView() {
        mSwipeRefreshContainer.setColorSchemeResources(R.color.blue_personal,
                R.color.purple_personal, R.color.orange_personal, R.color.red_personal);
        mSwipeRefreshContainer.setOnRefreshListener(mRefreshListener);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setOnEndlessListener(mEndlessListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void refresh() {
        // Resetting to 1 makes the next getVideoList replace the adapter contents instead of
        // appending.
        currentPage = 1;
        mPresenter.getList(mUid, mType, currentPage, PAGE_COUNT);
    }

    private void loadMore() {
        // Incremented before the request, e.g. after page 1 the next call asks for page 2 and its
        // result is appended.
        currentPage++;
        mPresenter.getList(mUid, mType, currentPage, PAGE_COUNT);
    }

    @Override
    public void getVideoList(List<VideoData> info) {
        // Example: a refresh returning 16 items sets the data and keeps endless loading on; a
        // following page 2 with 5 items is appended and turns it off because 5 < 16.
        if (currentPage == 1) {
            mAdapter.setData(info);
        } else {
            mAdapter.addData(info);
        }
        // A page shorter than PAGE_COUNT is treated as the last one and disables endless loading;
        // a full page keeps it enabled.
        if (info.size() < PAGE_COUNT) {
            mRecyclerView.setEndless(false);
        } else {
            mRecyclerView.setEndless(true);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }

    @Override
    public void setSwipeRefreshing(boolean isRefreshing) {
        mSwipeRefreshContainer.setRefreshing(isRefreshing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's detachView disposes its pending request, so no result is delivered to
        // this fragment after it is destroyed.
        mPresenter.detachView();
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    private EndlessRecyclerView.OnEndlessListener mEndlessListener = new EndlessRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {
            loadMore();
        }
    };

    /**
     * The adapter passes the holder whose share was tapped, so the same holder is told once the
     * permissions are granted.
     */
    private VideoListAdapter.PermissionRequester mPermissionRequester = new VideoListAdapter.PermissionRequester() {
        @Override
        public void requestShare(VideoListAdapter.VideoListHolder holder) {
            VideoListFragmentPermissionsDispatcher.requestShareWithPermissionCheck(VideoListFragment.this, holder);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher finish a pending share request; without it a
        // granted request would never reach requestShare.
        VideoListFragmentPermissionsDispatcher.onRequestPermissionsResult(VideoListFragment.this,
                requestCode, grantResults);
    }

    /**
     * Runs only when all three permissions are held, either straight from the dispatcher or once
     * its pending request is granted.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestShare(VideoListAdapter.VideoListHolder holder) {
        holder.onSharePermissionGranted();
    }

    /**
     * Called by the dispatcher when any of the three permissions is refused; shows a toast saying
     * sharing cannot proceed.
     */
    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestShareDenied() {
        ToastFactory.showShort(getContext(), "申请权限失败,无法分享!");
    }
}
