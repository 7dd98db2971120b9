/*
 * Shows a paged list of headlines in a Fragment, filtered by a type picked from a drop-down
 * header, with TitlePresenter doing the loading. onCreate reads the Bundle from buildArguments
 * into the type list, the request string and a page size, and onViewCreated wires the drop-down,
 * swipe refresh and endless scrolling before asking the presenter for stream types and the first
 * page. Results come back through the TitleMvpView callbacks, which fill the adapter, track the
 * current page and save rows to HLDBManager so that offline opens can show them. A strategy code
 * chooses how the list is presented; it is rechecked on resume, when stream types arrive and on
 * refreshTitleContent, and the list is rebuilt only when the code changes.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anthonyfdev.dropdownview.DropDownView;
import com.holybible.widget.recycler.EndlessListRecyclerView;
import com.zaldenix.ad.adblocker.AdBlocker;
import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.ui.search.MSearchActivity;
import com.zaldenix.headlinelibrary.util.HeadlineNetWorkState;
import com.zaldenix.module.dl.DLActivity;
import com.zaldenix.module.dl.DLItemChangedEvent;
import com.zaldenix.module.favor.event.FavorItemChangedEvent;
import com.zaldenix.module.user.IyuUserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

/**
 * 标题列表
 */

@RuntimePermissions
public class DropdownTitleFragment
        extends Fragment
        implements TitleMvpView, ITitleRefresh
{

    /**
     * These keys are shared by buildArguments and onCreate, so renaming one side breaks the other.
     */
    private static final String PAGE_COUNT_FOR_ALL_KEY = "page_count_for_all";
    private static final String PAGE_COUNT_FOR_SINGLE_KEY = "page_count_for_single";
    private static final String HOLDER_TYPE_KEY = "holder_type";
    private static final String TYPES_KEY = "types";
    private static final String SHOW_BACK_KEY = "show_back";

    @BindView(R2.id.list_drop_down)
    EndlessListRecyclerView recyclerView;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.drop_down_view)
    DropDownView mDropDownView;

    TitleAdapter mAdapter;
    TitlePresenter mPresenter;

    ImageView mBackIv;
    ImageView mChevronIv;
    ImageView mDownIv;
    RecyclerView mDropDownRecyclerView;
    DropDownAdapter mDropDownAdapter;

    /**
     * pageCount is the page size in use; onCreate and onTypeSelected copy it from pageCountForAll
     * or pageCountForSingle to match typeRequest.
     */
    private int pageCountForAll;
    private int pageCountForSingle;
    private int pageCount;
    private int holderType;
    private boolean showBack;

    /**
     * 由 {@link DropdownTitleFragment#types} 合并成的全部类型的请求参数
     */
    private String typeStr;
    private List<String> types;

    /**
     * 加载到的 stream 类型
     */
    int[] mStreamTypes;

    /**
     * 当前文章列表内容的策略
     */
    ContentStrategy mContentStrategy;
    /**
     * 当前内容策略的编号
     */
    int mStrategyCode = -1;
    /**
     * 当前请求使用的类型参数
     */
    private String typeRequest;


    /**
     * 当前显示的页数
     */
    private int mCurrentPage = 0;

    /**
     * Built by the current strategy around mAdapter and replaced only when the strategy code
     * changes.
     */
    private RecyclerView.Adapter mWorkAdapter;

    public static Bundle buildArguments(int pageCountForAll, int pageCountForSingle, int holderType, String[] types, boolean showBack) {
        Bundle args = new Bundle();
        args.putInt(PAGE_COUNT_FOR_ALL_KEY, pageCountForAll);
        args.putInt(PAGE_COUNT_FOR_SINGLE_KEY, pageCountForSingle);
        args.putInt(HOLDER_TYPE_KEY, holderType);
        args.putStringArray(TYPES_KEY, types);
        args.putBoolean(SHOW_BACK_KEY, showBack);
        return args;
    }

    /**
     * Expects a Bundle from buildArguments; onCreate reads every field from it.
     */
    public static DropdownTitleFragment newInstance(Bundle args) {
        DropdownTitleFragment fragment = new DropdownTitleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            pageCountForAll = args.getInt(PAGE_COUNT_FOR_ALL_KEY);
            pageCountForSingle = args.getInt(PAGE_COUNT_FOR_SINGLE_KEY);
            holderType = args.getInt(HOLDER_TYPE_KEY);
            showBack = args.getBoolean(SHOW_BACK_KEY, false);

            String[] argsTypes = args.getStringArray(TYPES_KEY);
            types = Util.buildTitleTypes(argsTypes);
            typeStr = Util.buildTypeStr(types);

            // With "all" in the list, the merged string and the all-type page size are used;
            // otherwise only the first type is requested, so a list of "news" and "video" without
            // "all" asks for "news" with pageCountForSingle.
            if (types.contains("all")) {
                typeRequest = typeStr;
                pageCount = pageCountForAll;
            } else {
                typeRequest = types.get(0);
                pageCount = pageCountForSingle;
            }
        }

        // The adapter and presenter are made in onCreate, so they outlive view recreation;
        // view-bound setup waits for onViewCreated.
        mAdapter = new TitleAdapter();
        mAdapter.setHolderType(holderType);

        mPresenter = new TitlePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.headline_fragment_dropdown_title, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is attached before any request below, so presenter callbacks have a target.
        mPresenter.attachView(this);

        setUpDropDown();

        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);

        // The endless listener and layout are set before initData, which reads
        // recyclerView.getEndless().
        recyclerView.setOnEndlessListener(mEndlessListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.headline_thin_divider));
        recyclerView.addItemDecoration(divider);

        mAdapter.setPermissionRequester(mPermissionRequester);

        // The answer arrives in onStreamTypesLoaded, which may switch the list to the mixed
        // strategy.
        mPresenter.getStreamType(IHeadlineManager.appId);

        initData();

        // Registration is tied to the view; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // VIP or ad-block state may have changed while paused; null means nothing extra runs when
        // the strategy stays the same.
        checkContentStrategy(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        // The next view needs its own work adapter, so the strategy is rebuilt for it.
        mStrategyCode = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 处理 PermissionsDispatcher 中权限获取后的逻辑
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        DropdownTitleFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DLItemChangedEvent event) {
        // Download and favor changes only redraw the current rows; nothing is reloaded.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavorItemChangedEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * *********************************setup*************************************
     */

    private void setUpDropDown() {
        // Both views are inflated without a parent and handed to DropDownView as its header and
        // expanded content.
        View collapsedView = LayoutInflater.from(getContext()).inflate(R.layout.headline_partial_drop_down_header, null, false);
        View expandedView = LayoutInflater.from(getContext()).inflate(R.layout.headline_partial_drop_down_expanded, null, false);

        mBackIv = ((ImageView) collapsedView.findViewById(R.id.image_back));
        if (showBack) {
            mBackIv.setVisibility(View.VISIBLE);
            mBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        } else {
            mBackIv.setVisibility(View.GONE);
        }
        // The back label mirrors the back icon, so both show or both hide.
        collapsedView.findViewById(R.id.image_back_word).setVisibility(mBackIv.getVisibility());

        mChevronIv = ((ImageView) collapsedView.findViewById(R.id.image_chevron));
        mDownIv = ((ImageView) collapsedView.findViewById(R.id.image_down));
        mDownIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DLActivity.buildIntent(getContext()));
            }
        });
        collapsedView.findViewById(R.id.text_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the list's videos are searched as one 视频 search, its other types each by itself
                List<String> searchTypes = new ArrayList<>();
                for (String type : types) {
                    // For example, "news" plus two video types gives the search types "news" and
                    // "video", each once.
                    String searchType = HeadlineType.isVideo(type) ? "video" : type;
                    if (!searchTypes.contains(searchType)) {
                        searchTypes.add(searchType);
                    }
                }
                startActivity(MSearchActivity.buildIntent(getContext(), searchTypes.toArray(new String[0])));
            }
        });

        mDropDownRecyclerView = ((RecyclerView) expandedView.findViewById(R.id.recycler));
        mDropDownRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDropDownAdapter = new DropDownAdapter();
        mDropDownAdapter.setDelegate(mViewActions);
        mDropDownRecyclerView.setAdapter(mDropDownAdapter);
        // The drop-down rows are the same types list; a tap returns through mViewActions.
        mDropDownAdapter.setData(types);

        mDropDownView.setHeaderView(collapsedView);
        mDropDownView.setExpandedView(expandedView);
        mDropDownView.setDropDownListener(mDropDownListener);
    }

    private void initData() {
        // Online, the presenter fetches the first page with the current endless flag; offline, up
        // to OFFLINE_MAX_COUNT cached rows are shown and endless loading is turned off, since no
        // further page can be fetched.
        if (HeadlineNetWorkState.isConnectingToInternet(getContext())) {
            int uid = IyuUserManager.getInstance().getUserId();
            mPresenter.getLatest(uid, IHeadlineManager.appId, typeRequest, pageCount, recyclerView.getEndless());
        } else {
            Toast.makeText(getContext(), R.string.headline_no_internet, Toast.LENGTH_SHORT).show();

            List<Headline> headlines = loadDbData();
            if (headlines.size() > 0) {
                // Cached rows replace the list only when some exist; an empty result leaves the
                // current items and just shows a toast.
                mAdapter.setItems(headlines);
            } else {
                Toast.makeText(getContext(), R.string.headline_no_data, Toast.LENGTH_SHORT).show();
            }

            recyclerView.setEndless(false);
        }
    }

    /**
     * 使用 PermissionsDispatcher 的方式请求下载所需的写入存储权限
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestDownload(TitleAdapter.TitleHolder holder) {
        holder.onDownloadPermissionGranted();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRequestDenied() {
        Toast.makeText(getContext(), "无权限无法下载!", Toast.LENGTH_SHORT).show();
    }

    private static final int OFFLINE_MAX_COUNT = 100;

    /**
     * 加载数据库离线数据
     */
    private List<Headline> loadDbData() {
        // When the merged all-type string is in use, the newest cached rows of every type are read
        // from offset 0; otherwise they are filtered by the single type.
        return typeRequest.equals(typeStr)
                ? HLDBManager.getInstance().queryByPage(OFFLINE_MAX_COUNT, 0)
                : HLDBManager.getInstance().queryHeadlinesByPageAndType(typeRequest, OFFLINE_MAX_COUNT, 0);
    }


    /********************************* 各种监听 *************************************/

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener =
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Same request as initData but without the connectivity check; the presenter's
                    // setSwipe callback ends the spinner.
                    int uid = IyuUserManager.getInstance().getUserId();
                    mPresenter.getLatest(uid, IHeadlineManager.appId, typeRequest, pageCount, recyclerView.getEndless());
                }
            };

    private EndlessListRecyclerView.OnEndlessListener mEndlessListener =
            new EndlessListRecyclerView.OnEndlessListener() {
                @Override
                public void onEndless() {
                    int uid = IyuUserManager.getInstance().getUserId();
                    // Asks for the page after the last one loaded: after onLatestLoaded sets
                    // mCurrentPage to 1 this requests page 2, and onMoreLoaded then stores the
                    // returned page.
                    mPresenter.loadMore(uid, IHeadlineManager.appId, typeRequest, mCurrentPage + 1, pageCount);
                }
            };

    private TitleAdapter.PermissionRequester mPermissionRequester =
            new TitleAdapter.PermissionRequester() {
                @Override
                public void requestDownloadPermission(TitleAdapter.TitleHolder holder) {
                    // The generated dispatcher asks for storage permission and then calls
                    // requestDownload with this holder, or onRequestDenied if refused.
                    DropdownTitleFragmentPermissionsDispatcher.requestDownloadWithPermissionCheck(DropdownTitleFragment.this, holder);
                }
            };

    private DropDownAdapter.OnItemClickListener mViewActions =
            new DropDownAdapter.OnItemClickListener() {
                @Override
                public void collapseDropDown() {
                    mDropDownView.collapseDropDown();
                }

                @Override
                public void onTypeSelected(String type) {
                    // Same branching as onCreate; initData then reloads from the first page, and
                    // onLatestLoaded resets mCurrentPage.
                    if (type.equals("all")) {
                        typeRequest = typeStr;
                        pageCount = pageCountForAll;
                    } else {
                        typeRequest = type;
                        pageCount = pageCountForSingle;
                    }
                    initData();
                }
            };

    private final DropDownView.DropDownListener mDropDownListener =
            new DropDownView.DropDownListener() {
                @Override
                public void onExpandDropDown() {
                    // Rotates the chevron from its current angle to 180; collapsing runs from -180
                    // back to 0, so it keeps turning the same way.
                    ObjectAnimator.ofFloat(mChevronIv, View.ROTATION.getName(), 180).start();
                }

                @Override
                public void onCollapseDropDown() {
                    ObjectAnimator.ofFloat(mChevronIv, View.ROTATION.getName(), -180, 0).start();
                }
            };


    /*********************************各种回调*************************************/

    @Override
    public void setSwipe(boolean isRefreshing) {
        // The presenter drives the swipe spinner through this callback.
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void setRecyclerEndless(boolean isEndless) {
        // Turned off by the presenter or offline to stop further onEndless calls.
        recyclerView.setEndless(isEndless);
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLatestLoaded(List<Headline> data) {
        mAdapter.setItems(data);
        // Marks the first page as shown, so the next endless load asks for page 2.
        mCurrentPage = 1;

        // Saved so that loadDbData can show these rows when there is no connection.
        HLDBManager.getInstance().saveHeadlines(data);
    }

    @Override
    public void onMoreLoaded(List<Headline> data, int page) {
        mAdapter.addItems(data);
        // The presenter supplies the page number, so a failed or repeated request does not advance
        // the counter here.
        mCurrentPage = page;

        HLDBManager.getInstance().saveHeadlines(data);
    }

    @Override
    public void onStreamTypesLoaded(int[] streamTypes) {
        mStreamTypes = streamTypes;
        // Null stream types force code 0, so their arrival can move the list from code 0 to code
        // 9.
        checkContentStrategy(null);
    }

    /**
     * Compares the current code with the stored one; if they differ it builds a new strategy and
     * work adapter, installs them on recyclerView and loads an ad for ContentNonVipStrategy types;
     * if not, it only runs noChangeAction. mStrategyCode starts at -1 and getStrategyCode returns
     * 0 or 9, so the first call always builds.
     */
    private void checkContentStrategy(@Nullable Runnable noChangeAction) {
        int code = getStrategyCode();
        if (mStrategyCode != code) {
            mStrategyCode = code;
            mContentStrategy = switchStrategy(mStrategyCode);
            mWorkAdapter = mContentStrategy.buildWorkAdapter(getActivity(), mAdapter);
            mContentStrategy.init(recyclerView, mWorkAdapter);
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
     * 0 为 VIP 策略，9 为插入广告的混合策略
     */
    private int getStrategyCode() {
        int code;
        // Code 0 is chosen when the user is VIP, stream types have not loaded yet, or AdBlocker
        // says to block; every other case gives 9.
        if (IyuUserManager.getInstance().isVip() || mStreamTypes == null || AdBlocker.getInstance().shouldBlockAd()) {
            code = 0;
        } else {
            code = 9;
        }
        return code;
    }

    private ContentStrategy switchStrategy(int strategyCode) {
        ContentStrategy strategy;

        // Any code other than 0 gets the mixed strategy, which takes the loaded stream types and
        // the holder type.
        switch (strategyCode) {
            case 0:
                strategy = new ContentVipStrategy();
                break;
            default:
                strategy = new ContentMixStrategy(
                        2,
                        5,
                        mStreamTypes,
                        holderType);
                break;
        }

        return strategy;
    }

    @Override
    public void refreshTitleContent() {
        // If the strategy changed, the list is rebuilt with a new work adapter; if not, the
        // existing rows are only redrawn.
        checkContentStrategy(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

}
