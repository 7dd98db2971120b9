/*
 * Shows a list of headlines in an endless RecyclerView with pull-to-refresh, acting as the view
 * that TitlePresenter reports back to. onCreate reads the page size, holder type and types from
 * the arguments. onViewCreated attaches the presenter, wires the listeners, asks for stream types
 * and loads the first page either from the network or from the local database. Loaded pages come
 * back through the TitleMvpView callbacks, which fill the shared TitleAdapter and save the
 * headlines to HLDBManager. A content strategy, chosen from VIP status, stream types and ad
 * blocking, wraps that adapter in a work adapter and is rebuilt whenever the chosen code changes.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.holybible.widget.recycler.EndlessListRecyclerView;
import com.zaldenix.ad.adblocker.AdBlocker;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.util.HeadlineNetWorkState;
import com.zaldenix.module.dl.DLItemChangedEvent;
import com.zaldenix.module.favor.event.FavorItemChangedEvent;
import com.zaldenix.module.user.IyuUserManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class TitleFragment extends Fragment
        implements TitleMvpView, ITitleRefresh {

    private static final String PAGE_COUNT_KEY = "page_count";
    private static final String HOLDER_TYPE_KEY = "holder_type";
    private static final String TYPES_KEY = "types";

    /**
     * Packs the values that onCreate reads back under the same keys, where the types array goes
     * through Util.buildTitleTypes.
     */
    public static Bundle buildArguments(int pageCount, int holderType, String[] types) {
        Bundle args = new Bundle();
        args.putInt(PAGE_COUNT_KEY, pageCount);
        args.putInt(HOLDER_TYPE_KEY, holderType);
        args.putStringArray(TYPES_KEY, types);
        return args;
    }

    public static TitleFragment newInstance(Bundle args) {
        TitleFragment fragment = new TitleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * pageCount is sent as the page size in every request; mCurrentPage is the last page shown,
     * reset to 1 by a refresh and set to the loaded page by load-more.
     */
    private int pageCount, holderType;
    private int mCurrentPage = 1;
    TitlePresenter mPresenter;
    /**
     * Starts at -1, which getStrategyCode never returns (it gives 0 or 9), so the first check
     * always builds a strategy.
     */
    int mStrategyCode = -1;
    int[] mStreamTypes;
    ContentStrategy mContentStrategy;
    /**
     * Adapter the strategy builds around mAdapter; mAdapter itself holds the headline items that
     * the callbacks and events update.
     */
    private RecyclerView.Adapter mWorkAdapter;
    TitleAdapter mAdapter;
    private List<String> types;
    private String typeStr;

    @BindView(R2.id.recycler_view)
    EndlessListRecyclerView recyclerView;
    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Lets adapter holders ask for storage permission through the generated dispatcher, which
     * calls requestDownload on that holder once permission is granted.
     */
    private TitleAdapter.PermissionRequester mPermissionRequester = new TitleAdapter.PermissionRequester() {
        @Override
        public void requestDownloadPermission(TitleAdapter.TitleHolder holder) {
            TitleFragmentPermissionsDispatcher.requestDownloadWithPermissionCheck(TitleFragment.this, holder);
        }
    };

    /**
     * Pull-to-refresh asks again for the first page, passing the current endless flag of the list.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            int userId = IyuUserManager.getInstance().getUserId();
            mPresenter.getLatest(userId, IHeadlineManager.appId, typeStr, pageCount, recyclerView.getEndless());
        }
    };

    /**
     * Asks for the page after the last loaded one: after a refresh mCurrentPage is 1, so page 2 is
     * requested, and onMoreLoaded then stores 2.
     */
    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {
            int userId = IyuUserManager.getInstance().getUserId();
            mPresenter.loadMore(userId, IHeadlineManager.appId, typeStr, mCurrentPage + 1, pageCount);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments pageCount and holderType stay 0, and types and typeStr stay null.
        final Bundle args = getArguments();
        if (args != null) {
            pageCount = args.getInt(PAGE_COUNT_KEY);
            holderType = args.getInt(HOLDER_TYPE_KEY);
            String[] argsTypes = args.getStringArray(TYPES_KEY);
            types = Util.buildTitleTypes(argsTypes);
            typeStr = Util.buildTypeStr(types);
        }

        // Adapter and presenter are made once per fragment and outlive the view; the presenter is
        // attached to each new view in onViewCreated.
        mAdapter = new TitleAdapter();
        mAdapter.setHolderType(holderType);
        mPresenter = new TitlePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.headline_fragment_title, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached before the presenter calls below, so that their results have a view to report
        // to.
        mPresenter.attachView(this);

        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        // 分割线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.headline_thin_divider));
        recyclerView.addItemDecoration(divider);

        // 上拉加载
        recyclerView.setOnEndlessListener(mEndlessListener);
        // Load-more stays off until the presenter turns it on through setRecyclerEndless.
        recyclerView.setEndless(false);

        mAdapter.setPermissionRequester(mPermissionRequester);

        // The answer arrives in onStreamTypesLoaded, which may switch the strategy to the
        // ad-mixing one.
        mPresenter.getStreamType(IHeadlineManager.appId);

        // load data
        initData();

        // Registered with the view and unregistered in onDestroyView, so events only reach a live
        // view.
        EventBus.getDefault().register(this);


    }

    @Override
    public void onResume() {
        super.onResume();

        // VIP or ad-blocking state may have changed while the fragment was hidden; the strategy is
        // rebuilt only if the code differs.
        checkContentStrategy(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        // The next view needs its own adapter, so the strategy is rebuilt on the next check.
        mStrategyCode = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher turns the result into a call to requestDownload or
        // onRequestDenied.
        TitleFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestDownload(TitleAdapter.TitleHolder holder) {
        holder.onDownloadPermissionGranted();
    }


    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRequestDenied() {
        Toast.makeText(getContext(), "无权限无法下载!", Toast.LENGTH_SHORT).show();
    }

    /**
     * A download or favourite change anywhere redraws every row so item states stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DLItemChangedEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavorItemChangedEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    // -- TitleMvpView --

    @Override
    public void setSwipe(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void setRecyclerEndless(boolean isEndless) {
        recyclerView.setEndless(isEndless);
    }

    @Override
    public void showMessage(@StringRes int stringId) {
        Toast.makeText(getContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 数据加载成功，对RecyclerView进行更新
     *
     * @param data data
     */
    @Override
    public void onLatestLoaded(List<Headline> data) {
        // A refresh replaces all items and restarts paging at 1; saving them keeps data for
        // offline starts.
        mAdapter.setItems(data);
        mCurrentPage = 1;
        HLDBManager.getInstance().saveHeadlines(data);
    }

    @Override
    public void onMoreLoaded(List<Headline> data, int page) {
        // Appends the page and records its number for the next load-more request.
        mAdapter.addItems(data);
        mCurrentPage = page;
        HLDBManager.getInstance().saveHeadlines(data);
    }

    @Override
    public void onStreamTypesLoaded(int[] streamTypes) {
        // 判定是否添加“stream广告”
        mStreamTypes = streamTypes;
        checkContentStrategy(null);
    }

    /**
     * Chooses the data source by connectivity; with no connection there is no way to fetch more
     * pages, so load-more is turned off.
     */
    private void initData() {
        if (HeadlineNetWorkState.isConnectingToInternet(getContext())) {
            // 有网络链接, 向服务器请求数据
            int userId = IyuUserManager.getInstance().getUserId();
            mPresenter.getLatest(userId, IHeadlineManager.appId, typeStr, pageCount, recyclerView.getEndless());
        } else {
            // 没有网络连接, 读取本地保存的数据
            Toast.makeText(getContext(), R.string.headline_no_internet, Toast.LENGTH_SHORT).show();
            // Reads stored headlines limited to this page's types; an empty result only shows a
            // message and leaves the list as it is.
            List<Headline> headlines = loadDbData();
            if (headlines.size() > 0) {
                mAdapter.setItems(headlines);
            } else {
                Toast.makeText(getContext(), R.string.headline_no_data, Toast.LENGTH_SHORT).show();
            }
            recyclerView.setEndless(false);
        }
    }

    /**
     * 读取数据库中的头条信息
     *
     * @return List<Headline>
     */
    private List<Headline> loadDbData() {
        // 获取数据库中的Headline数据 -- 只限当前页面对应的 types
        return HLDBManager.getInstance().queryHeadlineByPageAndTypes(types, 100, 0);
    }

    /**
     * 查看广告代码是否切换
     */
    private void checkContentStrategy(@Nullable Runnable noChangeAction) {
        // Rebuilds strategy, work adapter and list setup only when the code changes; otherwise the
        // given action runs instead, so callers can still refresh the rows.
        int code = getStrategyCode();
        if (mStrategyCode != code) {
            mStrategyCode = code;    // update strategyCode
            mContentStrategy = switchStrategy(mStrategyCode);
            mWorkAdapter = mContentStrategy.buildWorkAdapter(getActivity(), mAdapter);
            mContentStrategy.init(recyclerView, mWorkAdapter);

            // 设置RecyclerView的Adapter 在 加载广告之前, 所以这里让Adapter重新加载一次.
            if (mContentStrategy instanceof ContentNonVipStrategy) {
                ((ContentNonVipStrategy) mContentStrategy).loadAd(mWorkAdapter);
            }
        } else {
            Timber.i("same strategy code");
            if (noChangeAction != null) {
                noChangeAction.run();
            }
        }
    }

    /**
     * 获取策略码
     *
     * @return int strategyCode
     */
    private int getStrategyCode() {
        // Gives 9 only when the user is not VIP, stream types have arrived and ads are not
        // blocked; any other case gives 0, e.g. a VIP user always gets 0.
        return !IyuUserManager.getInstance().isVip()
                && mStreamTypes != null
                && !AdBlocker.getInstance().shouldBlockAd()
                ? 9 : 0;
    }

    /**
     * Code 0 builds the VIP strategy; 9 and any unknown code build the mixing strategy with the
     * loaded stream types and this page's holder type.
     */
    private ContentStrategy switchStrategy(int strategyCode) {
        ContentStrategy strategy;

        switch (strategyCode) {
            case 0:
                strategy = new ContentVipStrategy();
                break;
            case 9:
            default:
                strategy = new ContentMixStrategy(2, 5, mStreamTypes, holderType);
                break;
        }

        return strategy;
    }

    @Override
    public void refreshTitleContent() {
        // With an unchanged strategy code no new adapter is built, so the existing rows are
        // redrawn in place instead.
        checkContentStrategy(new Runnable() {
            @Override
            public void run() {
                // 如果策略码没有改变, 就通知更新
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
