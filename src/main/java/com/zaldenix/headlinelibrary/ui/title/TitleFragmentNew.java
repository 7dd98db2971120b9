/*
 * Shows one paged headline list for a single content type, picked by the first entry of the types
 * list built from the fragment arguments. The first view creation and each pull-to-refresh ask
 * NewsPresenter for the latest page, and scrolling to the list end asks for the next one. The
 * presenter answers through onLatestLoaded or onMoreLoaded, which fix up ids, times and media
 * paths, fill TitleAdapter and cache the rows in HLDBManager; without a network connection up to
 * 100 cached rows are shown instead. A delayed ContentStrategy pass wraps the adapter and installs
 * it on the RecyclerView, mixing in extra content only for non-VIP users once stream types have
 * arrived.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

/**
 * The RuntimePermissions annotation pairs with TitleFragmentNewPermissionsDispatcher, which lives
 * in this package and calls requestDownload and onRequestDenied directly, so those two methods
 * must not become private.
 */
@RuntimePermissions
public class TitleFragmentNew extends Fragment implements TitleMvpView, ITitleRefresh {
    /**
     * Argument keys written by buildArguments and read back in onCreate; changing one side alone
     * leaves the matching field at getInt's default of 0.
     */
    private static final String PAGE_COUNT_KEY = "page_count";
    private static final String HOLDER_TYPE_KEY = "holder_type";
    private static final String CATEGORY_CODE = "category_code";
    private static final String TYPES_KEY = "types";

    @BindView(R2.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.recycler_view)
    EndlessListRecyclerView recyclerView;

    /**
     * Both the presenter and the adapter are created in onCreate, so they survive view recreation
     * while the bound views do not.
     */
    NewsPresenter mPresenter;
    TitleAdapter mAdapter;

    /**
     * Passed unchanged, together with categoryCode, to every presenter load call.
     */
    private int pageCount;
    private int holderType;
    /**
     * Only types.get(0) selects the presenter call and the field mapping; the whole list is used
     * for the offline cache query.
     */
    private List<String> types;
    private int categoryCode;

    /**
     * Next page number for page-based loads: onLatestLoaded sets it to 2 after page 1, then each
     * onMoreLoaded adds one, so the first endless load asks for page 2 and the next for page 3.
     */
    private int mCurrentPage = 1;

    /**
     * Stays null until onStreamTypesLoaded; while it is null, getStrategyCode returns 0 and no
     * content is mixed in.
     */
    int[] mStreamTypes;

    /**
     * Holds -1 until the first delayed strategy pass stores the chosen code.
     */
    int mStrategyCode = -1;

    /**
     * Adapter actually set on the RecyclerView by the current strategy, built around mAdapter.
     */
    private RecyclerView.Adapter mWorkAdapter;

    ContentStrategy mContentStrategy;

    /**
     * Id of the last row of the most recent page, used as the paging cursor for "news" loads; "0"
     * before anything has loaded.
     */
    private String maxId = "0";

    /**
     * Packs the values read in onCreate; the types array is stored as given and only turned into a
     * list by Util.buildTitleTypes later.
     */
    public static Bundle buildArguments(int pageCount, int holderType, String[] types, int categoryCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE_COUNT_KEY, pageCount);
        bundle.putInt(HOLDER_TYPE_KEY, holderType);
        bundle.putInt(CATEGORY_CODE, categoryCode);
        bundle.putStringArray(TYPES_KEY, types);
        return bundle;
    }

    public static TitleFragmentNew newInstance(Bundle arguments) {
        TitleFragmentNew fragment = new TitleFragmentNew();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, and the
     * arguments set by newInstance come back with it.
     */
    public TitleFragmentNew() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built without newInstance; the fields then
        // keep their defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageCount = bundle.getInt(PAGE_COUNT_KEY);
            holderType = bundle.getInt(HOLDER_TYPE_KEY);
            categoryCode = bundle.getInt(CATEGORY_CODE);
            String[] argsTypes = bundle.getStringArray(TYPES_KEY);
            types = Util.buildTitleTypes(argsTypes);
        }
        // The holder type is set on the adapter before any items reach it.
        mAdapter = new TitleAdapter();
        mAdapter.setHolderType(holderType);
        mPresenter = new NewsPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.headline_fragment_title, container, false);
        // Fills swipeRefreshLayout and recyclerView, which onViewCreated uses right after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before any load starts, so presenter callbacks can reach this view.
        mPresenter.attachView(this);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color
                .YELLOW);
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration
                .VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.headline_thin_divider));
        recyclerView.addItemDecoration(divider);
        recyclerView.setOnEndlessListener(mEndlessListener);
        // Loading more starts off; the presenter switches it on through setRecyclerEndless, and
        // initData passes the current false value to the first latest request.
        recyclerView.setEndless(false);
        mAdapter.setPermissionRequester(mPermissionRequester);
        // The result comes back through onStreamTypesLoaded, which runs another strategy pass.
        mPresenter.getStreamType(IHeadlineManager.appId);
        initData();
        Log.e("checkContentStrategy", "number 1");
        // If stream types have not arrived when this delayed pass runs, it picks code 0 (no
        // mixing); the pass from onStreamTypesLoaded corrects that.
        checkContentStrategy(null);
        // Registered here and unregistered in onDestroyView, so each view lifetime registers
        // exactly once; EventBus throws on a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing and detaching here stops events and presenter callbacks from touching
        // views that are being released.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the adapter when a row wants to download; the dispatcher calls requestDownload at
     * once if storage write permission is held, otherwise it asks for it first.
     */
    private TitleAdapter.PermissionRequester mPermissionRequester = new TitleAdapter
            .PermissionRequester() {
        @Override
        public void requestDownloadPermission(TitleAdapter.TitleHolder holder) {
            TitleFragmentNewPermissionsDispatcher.requestDownloadWithPermissionCheck
                    (TitleFragmentNew.this, holder);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher finish or refuse the pending download for its request
        // code.
        TitleFragmentNewPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void requestDownload(TitleAdapter.TitleHolder holder) {
        holder.onDownloadPermissionGranted();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onRequestDenied() {
        Toast.makeText(getContext(), "无权限无法下载!", Toast.LENGTH_SHORT).show();
    }

    /**
     * MAIN delivery runs the handler on the UI thread; the whole list is redrawn so changed
     * download or favourite state shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DLItemChangedEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavorItemChangedEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSwipe(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void setRecyclerEndless(boolean isEndless) {
        recyclerView.setEndless(isEndless);
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLatestLoaded(List<Headline> data) {
        data = getNewsData(data);
        maxId = data.get(data.size() - 1).id;
        mAdapter.setItems(data);
        mCurrentPage = 2;
        HLDBManager.getInstance().saveHeadlines(data);
    }

    @Override
    public void onMoreLoaded(List<Headline> data, int page) {
        data = getNewsData(data);
        maxId = data.get(data.size() - 1).id;
        mAdapter.addItems(data);
        mCurrentPage++;
        HLDBManager.getInstance().saveHeadlines(data);
    }

    /**
     * Rewrites each row in place and returns the same list: copies the type-specific id (newsId,
     * voaId or bbcId) into id and creatTime into createTime, sets type, and prefixes the relative
     * media path with a fixed base (pic for news, sound for the others). Any other type passes
     * through unchanged.
     */
    private List<Headline> getNewsData(List<Headline> data) {
        switch (types.get(0)) {
            case "news":
                for (Headline headline : data) {
                    headline.id = headline.newsId;
                    headline.createTime = headline.creatTime;
                    headline.pic = "http://cms.headline.example/cms/news/image/" + headline.pic;
                    headline.type = types.get(0);
                }
                break;
            // No break: "voa" falls through and shares the "csvoa" mapping.
            case "voa":

            case "csvoa":
                for (Headline headline : data) {
                    headline.id = headline.voaId;
                    headline.createTime = headline.creatTime;
                    headline.type = types.get(0);
                    headline.sound = "http://staticvip.headline.example/sounds/voa" + headline.sound;
                }
                break;
            // "voavideo", "meiyu", "ted" and "topvideos" fall through to the "japanvideos" loop,
            // which does the same as the "csvoa" one.
            case "voavideo":

            case "meiyu":

            case "ted":

            case "topvideos":

            case "japanvideos":
                for (Headline headline : data) {
                    headline.id = headline.voaId;
                    headline.createTime = headline.creatTime;
                    headline.type = types.get(0);
                    headline.sound = "http://staticvip.headline.example/sounds/voa" + headline.sound;
                }
                break;
            // "bbc" and "bbcwordvideo" use bbcId and a different sound base than the voa-style
            // types.
            case "bbc":
                for (Headline headline : data) {
                    headline.id = headline.bbcId;
                    headline.createTime = headline.creatTime;
                    headline.type = types.get(0);
                    headline.sound = "http://staticvip.headline.example/sounds/minutes/" + headline.sound;
                }
                break;
            case "bbcwordvideo":
                for (Headline headline : data) {
                    headline.id = headline.bbcId;
                    headline.createTime = headline.creatTime;
                    headline.type = types.get(0);
                    headline.sound = "http://staticvip.headline.example/sounds/minutes/" + headline.sound;
                }
                break;
            default:
                break;
        }
        return data;
    }

    /**
     * Fires when the list is scrolled to its end while loading more is on. "news" pages by the
     * maxId cursor and the user id; every other type pages by mCurrentPage and the app id.
     * "voavideo" reuses the CSVoa call, "meiyu" the Voa call and "bbcwordvideo" the BBC call.
     */
    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView
            .OnEndlessListener() {
        @Override
        public void onEndless() {
            int userId = IyuUserManager.getInstance().getUserId();
            switch (types.get(0)) {
                case "news":
                    mPresenter.loadMoreNews(userId, pageCount, maxId, categoryCode);
                    break;
                case "voa":
                    mPresenter.loadMoreVoa(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                case "csvoa":
                    mPresenter.loadMoreCSVoa(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                case "voavideo":
                    mPresenter.loadMoreCSVoa(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                case "meiyu":
                    mPresenter.loadMoreVoa(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                case "bbc":
                    mPresenter.loadMoreBBC(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                case "bbcwordvideo":
                    mPresenter.loadMoreBBC(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                case "ted":
                    mPresenter.loadMoreTED(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                case "topvideos":
                    mPresenter.loadMoreTopVideo(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                case "japanvideos":
                    mPresenter.loadMoreJap(IHeadlineManager.appId, pageCount, mCurrentPage,
                            categoryCode);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onStreamTypesLoaded(int[] streamTypes) {
        mStreamTypes = streamTypes;
        Log.e("checkContentStrategy", "number 2");
        checkContentStrategy(null);
    }

    /**
     * When online, requests the latest page for the type; when offline, shows cached rows instead,
     * and nothing is fetched.
     */
    private void initData() {
        if (HeadlineNetWorkState.isConnectingToInternet(getContext())) {
            int userId = IyuUserManager.getInstance().getUserId();
            switch (types.get(0)) {
                case "news":
                    mPresenter.getLatestNews(userId, pageCount, categoryCode, recyclerView
                            .getEndless());
                    break;
                case "voa":
                    mPresenter.getLatestVoa(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "csvoa":
                    mPresenter.getLatestCSVoa(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "voavideo":
                    mPresenter.getLatestCSVoa(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "meiyu":
                    mPresenter.getLatestVoa(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "bbc":
                    mPresenter.getLatestBBC(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "bbcwordvideo":
                    mPresenter.getLatestBBC(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "ted":
                    mPresenter.getLatestTED(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "topvideos":
                    mPresenter.getLatestTopVideo(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "japanvideos":
                    mPresenter.getLatestJap(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(getContext(), R.string.headline_no_internet, Toast.LENGTH_SHORT).show();
            List<Headline> headlines = loadDbData();
            if (headlines.size() > 0) {
                mAdapter.setItems(headlines);
            } else {
                Toast.makeText(getContext(), R.string.headline_no_data, Toast.LENGTH_SHORT).show();
            }
            // Loading more is switched off, so reaching the end of the cached rows asks the
            // network for nothing.
            recyclerView.setEndless(false);
        }
    }

    /**
     * Reads the first 100 cached rows (offset 0) for the types list.
     */
    private List<Headline> loadDbData() {
        int limit = 100;
        int offset = 0;
        return HLDBManager.getInstance().queryHeadlineByPageAndTypes(types, limit, offset);
    }

    /**
     * Same type dispatch as the online branch of initData, with no connectivity check; the answer
     * arrives in onLatestLoaded, which resets paging.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout
            .OnRefreshListener() {
        @Override
        public void onRefresh() {
            int userId = IyuUserManager.getInstance().getUserId();
            switch (types.get(0)) {
                case "news":
                    mPresenter.getLatestNews(userId, pageCount, categoryCode, recyclerView
                            .getEndless());
                    break;
                case "voa":
                    mPresenter.getLatestVoa(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "csvoa":
                    mPresenter.getLatestCSVoa(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "voavideo":
                    mPresenter.getLatestCSVoa(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "meiyu":
                    mPresenter.getLatestVoa(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "bbc":
                    mPresenter.getLatestBBC(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "bbcwordvideo":
                    mPresenter.getLatestBBC(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "ted":
                    mPresenter.getLatestTED(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "topvideos":
                    mPresenter.getLatestTopVideo(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                case "japanvideos":
                    mPresenter.getLatestJap(IHeadlineManager.appId, pageCount, categoryCode,
                            recyclerView.getEndless());
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Posts to the calling thread's looper after 500 ms. isAdded skips the pass if the fragment
     * was detached in the meantime. Each pass rebuilds the strategy and the wrapping adapter from
     * scratch.
     */
    private void checkContentStrategy(@Nullable final Runnable noChangeAction) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isAdded()) {
                    int code = getStrategyCode();
                    mStrategyCode = code;
                    mContentStrategy = switchStrategy(mStrategyCode);
                    // The strategy wraps mAdapter, so row data keeps living in mAdapter while the
                    // RecyclerView shows the wrapper.
                    mWorkAdapter = mContentStrategy.buildWorkAdapter(getActivity(), mAdapter);
                    mContentStrategy.init(recyclerView, mWorkAdapter);

                    // Only a ContentNonVipStrategy gets the extra ad-loading step on its wrapper.
                    if (mContentStrategy instanceof ContentNonVipStrategy) {
                        ((ContentNonVipStrategy) mContentStrategy).loadAd(mWorkAdapter);
                    }
                }
            }
        }, 500);

    }

    /**
     * Returns 0 for a VIP user, before stream types arrive, or when AdBlocker says to block;
     * otherwise 9. For example, a non-VIP user gets 0 before onStreamTypesLoaded and 9 after it,
     * unless blocking is on.
     */
    private int getStrategyCode() {
        if (IyuUserManager.getInstance().isVip()) {
            return 0;
        }
        if (mStreamTypes == null) {
            return 0;
        }

        if (AdBlocker.getInstance().shouldBlockAd()) {
            return 0;
        }

        return 9;
    }

    /**
     * Code 0 gives the VIP strategy; any other code, including 9, gives a ContentMixStrategy built
     * with showCount 2, jump 5, the stream types and the holder type.
     */
    private ContentStrategy switchStrategy(int code) {
        ContentStrategy strategy;
        switch (code) {
            case 0:
                // vip用户, 不插入任何内容
                strategy = new ContentVipStrategy();
                break;
            default:
                int showCount = 2;
                int jump = 5;
                strategy = new ContentMixStrategy(showCount, jump, mStreamTypes, holderType);
                break;
        }
        return strategy;
    }

    @Override
    public void refreshTitleContent() {
        Log.e("checkContentStrategy", "number 3");
        checkContentStrategy(new Runnable() {
            @Override
            public void run() {

                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
