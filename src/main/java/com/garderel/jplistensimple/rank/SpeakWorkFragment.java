/*
 * Lists one user's published recordings through SpeakWorkPresenter. The fragment requests works
 * with the arguments written by buildArguments, and the presenter answers through the
 * SpeakWorkMvpView callbacks. One Player is created in onCreate, handed to WorkAdapter and stopped
 * in onDestroy. A share passes through PermissionsDispatcher before the row's share continues. A
 * finished share is reported back here so the presenter can add credits.
 */
package com.garderel.jplistensimple.rank;

import android.Manifest;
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
import butterknife.Unbinder;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.util.ToastUtil;
import com.holybible.widget.recycler.ListRecyclerView;
import com.zaldenix.play.Player;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * A user's published recordings ("works"), newest first: play one, vote on it, share it for
 * credits. Pull down to load them again.
 */
@RuntimePermissions
public class SpeakWorkFragment extends Fragment implements SpeakWorkMvpView,
        WorkAdapter.PermissionRequester, WorkAdapter.ShareReporter {

    /**
     * These are the argument keys. buildArguments writes them and loadWorks reads them, so both
     * must use these constants.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_VOA_ID = "voa_id";
    private static final String KEY_TYPE = "shuoshuo_type";
    private static final String KEY_IMG_URL = "img_url";

    @BindView(R.id.swipe_refresh_container)
    SwipeRefreshLayout mContainer;
    @BindView(R.id.recycler)
    ListRecyclerView mWorksRecyclerView;

    private SpeakWorkPresenter mPresenter;
    private WorkAdapter mAdapter;
    private Player mPlayer;
    private Unbinder mUnbinder;

    /**
     * @param voaId        only works of this lesson, or 0 for all
     * @param shuoshuoType the kind of work, e.g. "4" for whole merged lessons
     */
    public static Bundle buildArguments(int userId, String username, int voaId, String shuoshuoType, String imgUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_USER_ID, userId);
        bundle.putString(KEY_USERNAME, username);
        bundle.putInt(KEY_VOA_ID, voaId);
        bundle.putString(KEY_TYPE, shuoshuoType);
        bundle.putString(KEY_IMG_URL, imgUrl);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and player live from onCreate to onDestroy, which is longer than the view,
        // so a rebuilt view reuses them.
        mPresenter = new SpeakWorkPresenter(getContext());
        mPresenter.attachView(this);
        mPlayer = new Player();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speak_work, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The adapter gets the fragment-lifetime player. The fragment serves as both its
        // permission requester and its share reporter, so a row's share comes back through
        // requestShare and report.
        mAdapter = new WorkAdapter(getContext());
        mAdapter.setPlayer(mPlayer);
        mAdapter.setPermissionRequester(this);
        mAdapter.setShareReporter(this);
        mWorksRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh repeats the same request as the first load.
        mContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWorks();
            }
        });
        // The first load runs on every view creation, including when the view is rebuilt after
        // being destroyed.
        loadWorks();
        return view;
    }

    private void loadWorks() {
        // This requires the arguments from buildArguments. Bundle getters read a missing key as 0
        // or null.
        Bundle args = getArguments();
        mPresenter.getUserWorks(args.getInt(KEY_USER_ID), args.getString(KEY_USERNAME), args.getInt(KEY_VOA_ID),
                args.getString(KEY_TYPE), args.getString(KEY_IMG_URL));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fragment no longer holds the destroyed view's
        // widgets.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching a dead fragment, and stopping the
        // player ends any audio still playing.
        mPresenter.detachView();
        mPlayer.stopPlay();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void setSwipeContainer(boolean isRefreshing) {
        mContainer.setRefreshing(isRefreshing);
    }

    @Override
    public void onUserWorksLoaded(List<SpeakRankWork> works) {
        // The adapter takes the whole list. An empty list clears the rows and also shows a toast.
        mAdapter.setData(works);
        if (works.isEmpty()) {
            showMessage("暂无数据");
        }
    }

    @Override
    public void onShareCreditAdded(int creditChange, int totalCredit) {
        showMessage("分享成功，获得" + creditChange + "积分，总积分：" + totalCredit);
    }

    /**
     * The annotation makes PermissionsDispatcher generate a checked wrapper for this method. The
     * holder's share resumes here only once both permissions are held.
     */
    @Override
    @NeedsPermission({Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestShare(WorkAdapter.WorkViewHolder holder) {
        holder.onSharePermissionGranted();
    }

    /**
     * The generated dispatcher calls this when a required permission is refused, and no share
     * happens.
     */
    @OnPermissionDenied({Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestShareDenied() {
        showMessage("没有权限，无法分享");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to the generated dispatcher, which calls requestShare or
        // requestShareDenied according to the grant results.
        SpeakWorkFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void report(int userId, int idWork, int idWorks) {
        mPresenter.addCredit(userId, idWork, idWorks);
    }
}
