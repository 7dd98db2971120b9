/*
 * Shows one page of speech posts for a given type and user. The posts are loaded through
 * MySpeechPresenter and shown by SpeechListAdapter in a pull-to-refresh list that can load more on
 * scroll. onCreate reads the type and user id from the newInstance arguments, picks the topic from
 * the app category, and creates the player, adapter and presenter. onViewCreated attaches the
 * view, wires the adapter and the list, and loads the first page. The presenter answers through
 * the MySpeechMvpView callbacks, which replace or append data and record the page number that the
 * next loadMore sends. Sharing from a list item goes through
 * MySpeechFragmentPermissionsDispatcher, so it runs only after three permissions are granted.
 */
package personal.iyuba.personalhomelibrary.ui.my;

import android.Manifest;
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
import com.zaldenix.play.Player;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.zaldenix.personalhomelibrary.data.model.SpeechStuff;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.my.speechList.SpeechListAdapter;
import personal.zaldenix.personalhomelibrary.ui.my.speechMvp.MySpeechMvpView;
import personal.zaldenix.personalhomelibrary.ui.my.speechMvp.MySpeechPresenter;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

import timber.log.Timber;

@RuntimePermissions
public class MySpeechFragment extends Fragment implements MySpeechMvpView {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static String UID = "currentUserId";
    public static String TYPE = "SpeechType";
    public String topic;
    /**
     * Page size sent with every latest and loadMore request.
     */
    private int PAGE_COUNT = 10;
    /**
     * Page number last reported by the presenter, sent unchanged with the next loadMore.
     */
    private int mPageNum = 1;
    private SpeechListAdapter mAdapter;
    private MySpeechPresenter mPresenter;
    private Context mContext;
    @BindView(R.id.swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshContainer;
    @BindView(R.id.recycler)
    EndlessListRecyclerView mRecycler;

    /**
     * Stays 1 only when the fragment has no arguments; the activity passes 0, 1 or 2.
     */
    private int type = 1;// 说说类型
    private int mUid;

    /**
     * Created per fragment in onCreate and released in onDestroy, so the adapter must not use it
     * after the fragment is destroyed.
     */
    Player mPlayer;// 音频播放器,传给adapter

    /**
     * The type and user id travel in the arguments, so they come back when the system recreates
     * the fragment.
     */
    public static MySpeechFragment newInstance(int type, int uId) {
        MySpeechFragment fragment = new MySpeechFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(UID, uId);
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayer = new Player();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(TYPE);
            // A bundle without these keys yields 0 from getInt.
            mUid = bundle.getInt(UID);
        } else {
            // Without arguments mUid stays 0.
            type = 1;
        }
        // 根据应用类别确定说说的topic
        String category = PersonalManager.getInstance().categoryType;
        // categoryType must not be null, because a switch on a null String throws. For example,
        // bbcwordvideo maps to bbc, news to headline, and jlpt2 to itself, while an unlisted
        // category such as toeic falls back to voa.
        switch (category){
            case "bbc":
            case "bbcwordvideo":
                topic = "bbc";
                break;
            case "news":
                topic = "headline";
                break;
            case "ted":
                topic = "ted";
                break;
            case "cet4":
            case "cet6":
            case "biaori":
            case "jlpt1":
            case "jlpt2":
            case "jlpt3":
            case "jlpt1simple":
            case "jlpt2simple":
            case "jlpt3simple":
            case "concept":
                topic = category;
                break;
            default:
                topic = "voa";
                break;
        }
        // mContext is the host activity; the adapter and the toasts use it.
        mContext = getActivity();
        mAdapter = new SpeechListAdapter(mContext);
        mPresenter = new MySpeechPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(personal.iyuba.presonalhomelibrary.R.layout.fragment_my_speech_personal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before any load so that presenter callbacks can reach this view; it is detached
        // in onDestroy.
        mPresenter.attachView(this);

        mAdapter.setPermissionRequester(mPermissionRequester);
        mAdapter.setShareReporter(mShareReporter);
        // Every item of this page plays audio through the single player owned by this fragment.
        mAdapter.setPlayer(mPlayer);

        mSwipeRefreshContainer.setColorSchemeResources(
                personal.iyuba.presonalhomelibrary.R.color.blue_personal,
                personal.iyuba.presonalhomelibrary.R.color.purple_personal,
                personal.iyuba.presonalhomelibrary.R.color.orange_personal,
                personal.iyuba.presonalhomelibrary.R.color.red_personal
        );
        mSwipeRefreshContainer.setOnRefreshListener(mRefreshListener);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setOnEndlessListener(mEndlessListener);
        // Loading more stays off until the presenter turns it on through setRecyclerEndless.
        mRecycler.setEndless(false);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and frees the player this fragment created.
        mPlayer.stopAndRelease();
        mPresenter.detachView();
    }

    private void initData() {
        // Type 1 needs a logged-in user. Without a login no request is made, and the refresh
        // spinner and loading more are turned off. Other types load even when logged out.
        if (!PersonalManager.getInstance().checkUserLogin() && type == 1) {
            mSwipeRefreshContainer.setRefreshing(false);
            mRecycler.setEndless(false);
        } else {
            mPresenter.getLatest(topic, PAGE_COUNT, PersonalManager.getInstance().AppId, mUid, type);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Same login rule as initData, but a pull-to-refresh also tells the user to log in
            // first.
            if (!PersonalManager.getInstance().checkUserLogin() && type == 1) {
                showMessage("请先登录！");
                mSwipeRefreshContainer.setRefreshing(false);
                mRecycler.setEndless(false);
            } else
                mPresenter.getLatest(topic, PAGE_COUNT, PersonalManager.getInstance().AppId, mUid, type);
        }
    };
    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {
            // Sends the page from the last callback; the final false is passed unchanged to the
            // presenter.
            mPresenter.loadMore(topic, mPageNum, PAGE_COUNT, PersonalManager.getInstance().AppId, mUid, type, false);
        }
    };
    private SpeechListAdapter.PermissionRequester mPermissionRequester = new SpeechListAdapter.PermissionRequester() {
        @Override
        public void requestShare(SpeechListAdapter.SpeechHolder holder) {
            // Goes through the dispatcher so the share runs only once the permissions are held;
            // the holder is kept with the pending request.
            MySpeechFragmentPermissionsDispatcher.requestShareWithPermissionCheck(MySpeechFragment.this, holder);
        }
    };
    private SpeechListAdapter.ShareReporter mShareReporter = new SpeechListAdapter.ShareReporter() {
        @Override
        public void report(int userId, int voaId, int srId) {
            // The credit result comes back in onShareCreditAdded.
            mPresenter.addCredit(userId, voaId, srId);
        }
    };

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
    public void onLatestLoaded(List<SpeechStuff.SpeechListBean> data, int page) {
        // A fresh load replaces the whole list and resets the page to the one the presenter
        // reports.
        mAdapter.setData(data);
        mPageNum = page;
    }

    @Override
    public void onMoreLoaded(List<SpeechStuff.SpeechListBean> data, int page) {
        // Appends the new posts below the existing items.
        mAdapter.addData(data);
        mPageNum = page;
    }

    @Override
    public void onShareCreditAdded(int creditChange, int totalCredit) {
        Timber.i("credit change : %s total : %s",
                creditChange, totalCredit);
        // The numbers are shown only when both are positive. For example, a change of 5 with a
        // total of 120 gives 分享成功，增加了5积分，共有120积分, while a change of 0 gives just 分享成功.
        if (creditChange > 0 && totalCredit > 0) {
            String msg = "分享成功" +
                    "，增加了" + creditChange + "积分" +
                    "，共有" + totalCredit + "积分";
            ToastFactory.showShort(getContext(), msg);
        } else {
            ToastFactory.showShort(getContext(), "分享成功");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must be forwarded, otherwise a share waiting for permission would never run
        // or report the denial.
        MySpeechFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Package-private so the dispatcher can call it once all three permissions are held; the
     * holder then carries on with its share.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestShare(SpeechListAdapter.SpeechHolder holder) {
        holder.onSharePermissionGranted();
    }

    /**
     * Called by the dispatcher when the permission request is refused.
     */
    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestShareDenied() {
        ToastFactory.showShort(getContext(), "申请权限失败,无法分享!");
    }
}
