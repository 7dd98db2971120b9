/*
 * Shows the comments for one pack and lets the user submit a rating with a comment. The pack id
 * comes from arguments made by buildArguments. onViewCreated attaches the presenter and wires the
 * refresh layout, the adapter and the mark window's submit listener, then starts a refresh that
 * loads the first page. Pull-to-refresh and load-more check the network and call the presenter.
 * The presenter answers through the CommentMvpView callbacks, which update the adapter, the page
 * counter and the refresh spinners, and show the user's own earlier rating. The presenter is
 * attached before the first refresh and detached when the view is destroyed.
 */
package com.zaldenix.imooclib.ui.content;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.model.CourseComment;
import com.zaldenix.imooclib.ui.widget.dialog.CustomDialog;
import com.zaldenix.imooclib.ui.widget.dialog.WaittingDialog;
import com.zaldenix.module.user.IyuUserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CommentFragment extends Fragment implements CommentMvpView {
    private static final String PACK_ID_KEY = "pack_id";
    /**
     * Number of comments asked for on the first page and on each further page.
     */
    private static final int PAGE_SIZE = 15;

    @BindView(R2.id.recycler_comment)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refresh_layout_comment)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.rating_bar)
    RatingBar mRatingBar;
    private CustomDialog mWaitingDialog;
    /**
     * Last page shown in the list; load-more asks for the one after it, and a fresh first page
     * resets it to 1.
     */
    private int mCurrentPage = 1;

    private CommentAdapter mAdapter;

    CommentPresenter mPresenter;

    private MarkWindow mMarkWindow;

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int PackId;

    /**
     * Meant to be passed to newInstance; onCreate reads the id back under PACK_ID_KEY.
     */
    public static Bundle buildArguments(int id) {
        Bundle b = new Bundle();
        b.putInt(PACK_ID_KEY, id);
        return b;
    }

    public static CommentFragment newInstance(Bundle b) {
        CommentFragment commentFragment = new CommentFragment();
        commentFragment.setArguments(b);
        return commentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            PackId = bundle.getInt(PACK_ID_KEY);
        }
        // Dialog, mark window and presenter belong to the fragment instance, not the view, so they
        // are kept across view recreation.
        mWaitingDialog = WaittingDialog.showDialog(getContext());
        mMarkWindow = new MarkWindow(getContext(), WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        mPresenter = new CommentPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.imooc_fragment_comment, container, false);
        // Fills the @BindView fields and hooks clickMark to the button in root.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before autoRefresh below: the refresh calls the presenter, and the presenter
        // drops results while no view is attached.
        mPresenter.attachView(this);
        // The header bar is display-only; checkAndSetRatingBar fills it with the user's earlier
        // rating.
        mRatingBar.setEnabled(false);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext())
                .setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext())
                .setSpinnerStyle(SpinnerStyle.Translate));
        mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mMarkWindow.setOnSubmitListener(mSubmitListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new CommentAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Starts refreshing at once, which fires mRefreshListener and loads the first page.
        mRefreshLayout.autoRefresh(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching makes the presenter cancel pending requests and ignore late results, so no
        // callback reaches views that are gone.
        mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Nothing happens without a context, for example once the fragment has left its
            // activity.
            if (getContext() != null) {
                if (!Util.isConnectingToInternet(getContext())) {
                    showMessage(R.string.imooc_check_network);
                    // No request is made, so the spinner has to be stopped here; no presenter
                    // callback will stop it.
                    refreshlayout.finishRefresh();
                } else {
                    mPresenter.getLatest(PackId, PAGE_SIZE);
                }
            }
        }
    };

    private OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            if (getContext() != null) {
                if (!Util.isConnectingToInternet(getContext())) {
                    showMessage(R.string.imooc_check_network);
                    refreshlayout.finishLoadmore();
                } else {
                    // Asks for the page after the last one shown: with mCurrentPage at 2 it
                    // requests page 3. The counter moves only when that page arrives in
                    // onMoreLoaded.
                    mPresenter.loadMore(PackId, mCurrentPage + 1, PAGE_SIZE);
                }
            }
        }
    };

    @OnClick(R2.id.btn_mark)
    void clickMark(View view) {
        // Shows the mark popup centred in the window that holds the clicked button.
        mMarkWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private MarkWindow.OnSubmitListener mSubmitListener = new MarkWindow.OnSubmitListener() {
        @Override
        public void onSubmit(String comment, int rating) {
            // Both the user id and the integer rating are sent as decimal strings.
            String userId = String.valueOf(IyuUserManager.getInstance().getUserId());
            mPresenter.sendComment(userId, PackId, comment, String.valueOf(rating));
        }
    };

    /**
     * Looks through a page for comments whose userId equals the current user's id as text. For
     * each match it shows the halved star value on the header bar and loads it, with the comment
     * text, into the mark window, so the last match wins. A page without a match leaves both
     * unchanged.
     */
    private void checkAndSetRatingBar(List<CourseComment> data) {
        String userId = String.valueOf(IyuUserManager.getInstance().getUserId());
        for (CourseComment c : data) {
            if (userId.equals(c.userId)) {
                mRatingBar.setRating(c.star / 2f);
                mMarkWindow.setRating(c.star / 2f, c.shuoshuo);
                mRatingBar.setEnabled(false);
            }
        }
    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setWaitingDialog(boolean show) {
        if (show) {
            mWaitingDialog.show();
        } else {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void onSendCommentResult(boolean success) {
        if (success) {
            showMessage(R.string.imooc_send_succeed);
            // Reloads from page 1 through the refresh listener, which resets paging.
            mRefreshLayout.autoRefresh();
        } else {
            showMessage(R.string.imooc_send_fail);
        }
    }

    @Override
    public void setRefreshLayoutFinish(boolean refresh) {
        if (refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setRefreshLayoutEnable(boolean refresh, boolean enable) {
        if (refresh) {
            mRefreshLayout.setEnableRefresh(enable);
        } else {
            mRefreshLayout.setEnableLoadmore(enable);
        }
    }

    @Override
    public void onLatestLoaded(List<CourseComment> data) {
        mAdapter.setData(data);
        // A new first page replaces the list, so paging restarts from 1.
        mCurrentPage = 1;
        checkAndSetRatingBar(data);
    }

    @Override
    public void onMoreLoaded(List<CourseComment> data, int pageNumber) {
        mAdapter.addData(data);
        // pageNumber is the page just appended, so the next load-more requests pageNumber + 1.
        mCurrentPage = pageNumber;
        checkAndSetRatingBar(data);
    }
}
