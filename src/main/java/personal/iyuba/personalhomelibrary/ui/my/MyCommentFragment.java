/*
 * Shows one page of comments for a user in a pull-to-refresh list that can load more on scroll,
 * and acts as the view for MyCommentPresenter. The arguments carry a page type and a user id.
 * onCreate builds the adapter and presenter, and onViewCreated attaches the presenter, wires the
 * list callbacks and loads the first page. The presenter answers through the view methods, which
 * replace or append rows and keep the page number for the next load. A share from a row passes
 * through the permission dispatcher before the row's holder continues, and a reported share asks
 * the presenter to add credit.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import android.content.Context;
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

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.zaldenix.personalhomelibrary.data.model.CommentStuff;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.zaldenix.personalhomelibrary.ui.my.comment.CommentListAdapter;
import personal.iyuba.personalhomelibrary.ui.my.comment.MyCommentMVPView;
import personal.iyuba.personalhomelibrary.ui.my.comment.MyCommentPresenter;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.personalhomelibrary.utils.TopicUtils;

import timber.log.Timber;

@RuntimePermissions
public class MyCommentFragment extends Fragment implements MyCommentMVPView {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static String PAGE_TYPE = "page_type";
    public static String UID = "currentUserId";
    private Context mContext;
    /**
     * Page type from the arguments; type 1 is the only type that needs a logged-in user before
     * anything loads.
     */
    private int type;
    /**
     * Comment topic sent with every presenter call, derived in onCreate from PersonalManager's
     * category type.
     */
    public String topic;
    private CommentListAdapter mAdapter;
    private MyCommentPresenter mPresenter;

    @BindView(R.id.swipe_fragment_personal)
    SwipeRefreshLayout mSwipeRefreshContainer;

    @BindView(R.id.list_comment_fragment_personal)
    EndlessListRecyclerView mRecycler;

    private String APPID;
    /**
     * Page size sent with every request; mPageNum is overwritten by each load callback with the
     * page the presenter reports, and loadMore sends it back.
     */
    private int PAGE_COUNT = 10;
    private int mPageNum = 1;
    private int mUid;


    /**
     * Packs the type and user id into arguments, so they survive the fragment being recreated.
     */
    public static MyCommentFragment newInstance(int type, int uId) {
        MyCommentFragment fragment = new MyCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_TYPE, type);
        bundle.putInt(UID, uId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type and mUid keep their default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(PAGE_TYPE);
            mUid = bundle.getInt(UID);
        }
        topic = TopicUtils.getCommentTopic(PersonalManager.getInstance().categoryType);
        mContext = getActivity();
        mAdapter = new CommentListAdapter(mContext);
        mPresenter = new MyCommentPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(personal.iyuba.presonalhomelibrary.R.layout.fragment_my_comment_personal,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before any load below so that presenter callbacks have a view; it is detached
        // again in onDestroy.
        mPresenter.attachView(this);

        mSwipeRefreshContainer.setColorSchemeResources(personal.iyuba.presonalhomelibrary.R.color.blue_personal,
                personal.iyuba.presonalhomelibrary.R.color.purple_personal,
                personal.iyuba.presonalhomelibrary.R.color.orange_personal,
                personal.iyuba.presonalhomelibrary.R.color.red_personal);
        mSwipeRefreshContainer.setOnRefreshListener(mRefreshListener);

        mAdapter.setPermissionRequester(mPermissionRequester);
        mAdapter.setShareReporter(mShareReporter);
        mAdapter.setRefersh(mRefresh);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setOnEndlessListener(mEndlessListener);
        // Endless loading starts off; within this class only setRecyclerEndless can turn it on.
        mRecycler.setEndless(false);
        // APPID has to be read before initData, because every presenter request carries it.
        APPID = PersonalManager.getInstance().AppId;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A logged-out user on type 1 gets a fixed message, and the spinner is stopped here by
            // hand because no request starts that would stop it. Other types refresh even when
            // logged out.
            if (!PersonalManager.getInstance().checkUserLogin() && type == 1) {
                showMessage("\u8bf7\u5148\u767b\u5f55\uff01");
                mSwipeRefreshContainer.setRefreshing(false);
                mRecycler.setEndless(false);
            } else
                mPresenter.getLatest(topic, PAGE_COUNT, APPID, mUid, type);
        }
    };

    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {
            // Sends the page number stored by the last load callback.
            mPresenter.loadMore(topic, mPageNum, PAGE_COUNT, APPID, mUid, type, false);
        }
    };


    private void initData() {
        // Same login rule as refresh: for type 1 with no login, no request is made and the spinner
        // is cleared; for types 0 and 2, the request goes out whether or not anyone is logged in.
        if (PersonalManager.getInstance().checkUserLogin() || type != 1) {
            mPresenter.getLatest(topic, PAGE_COUNT, APPID, mUid, type);
        } else {
            mSwipeRefreshContainer.setRefreshing(false);
            mRecycler.setEndless(false);
        }
    }

    @Override
    public void setSwipe(boolean isRefreshing) {
        mSwipeRefreshContainer.setRefreshing(isRefreshing);
    }

    @Override
    public void setRecyclerEndless(boolean isEndless) {
        mRecycler.setEndless(isEndless);
    }

    @Override
    public void setWaitingDialog(boolean isShow) {

    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }

    @Override
    public void onLatestLoaded(List<CommentStuff.CommentDataBean> data, int page) {
        // Replaces the whole list; the returned page is kept for the next loadMore.
        mAdapter.setData(data);
        mPageNum = page;
    }

    @Override
    public void onMoreLoaded(List<CommentStuff.CommentDataBean> data, int page) {
        // Appends to the current rows instead of replacing them.
        mAdapter.addData(data);
        mPageNum = page;
    }

    @Override
    public void onShareCreditAdded(int creditChange, int totalCredit) {
        Timber.i("credit change : %s total : %s", creditChange, totalCredit);
        String msg;
        // Numbers appear only when both are positive. For example, a change of 5 with a total of
        // 120 shows both values, while a change of 0 or a total of 0 shows only the short fixed
        // message.
        if (creditChange > 0 && totalCredit > 0) {
            msg = "\u5206\u4eab\u6210\u529f\uff0c\u589e\u52a0\u4e86" + creditChange
                    + "\u79ef\u5206\uff0c\u5171\u6709" + totalCredit + "\u79ef\u5206";
            ToastFactory.showShort(getContext(), msg);
        } else {
            msg = "\u5206\u4eab\u6210\u529f";
            ToastFactory.showShort(getContext(), msg);
        }
    }

    private CommentListAdapter.PermissionRequester mPermissionRequester =
            new CommentListAdapter.PermissionRequester() {
                @Override
                public void requestShare(CommentListAdapter.CommentHolder holder) {
                    // Given to the adapter so that a row can ask for share permissions; the same
                    // holder comes back to requestShare once the permissions are held.
                    MyCommentFragmentPermissionsDispatcher.requestShareWithPermissionCheck(MyCommentFragment.this,
                            holder);
                }
            };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding is required: without it the dispatcher never sees the result, and a waiting
        // share never runs or reports denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyCommentFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs either directly or after a grant, always through the dispatcher; the annotation lists
     * the same three permissions as the dispatcher's array.
     */
    @NeedsPermission({"android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    void requestShare(CommentListAdapter.CommentHolder holder) {
        holder.onSharePermissionGranted();
    }

    /**
     * Called by the dispatcher when any requested permission is refused; shows a fixed toast and
     * leaves the holder untouched.
     */
    @OnPermissionDenied({"android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void requestShareDenied() {
        ToastFactory.showShort(getContext(),"\u7533\u8bf7\u6743\u9650\u5931\u8d25,\u65e0\u6cd5\u5206\u4eab!");
    }

    private CommentListAdapter.ShareReporter mShareReporter = new CommentListAdapter.ShareReporter() {
        @Override
        public void report(int userId, int voaId, int srId) {
            // The adapter reports a finished share here; the presenter answers through
            // onShareCreditAdded.
            mPresenter.addCredit(userId, voaId, srId);
        }
    };

    private CommentListAdapter.Refresh mRefresh = new CommentListAdapter.Refresh() {
        @Override
        public void refresh() {
            // Reloads with the same arguments as pull-to-refresh, but without that path's login
            // check.
            mPresenter.getLatest(topic, PAGE_COUNT, APPID, mUid, type);
        }
    };
}
