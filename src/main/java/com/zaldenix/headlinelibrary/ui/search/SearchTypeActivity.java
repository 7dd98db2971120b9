/*
 * Runs a headline search screen for one search type. The intent carries the type and an optional
 * first query, and SearchView submissions go to SearchTypePresenter. The presenter answers through
 * the SearchTypeMvpView methods: it fills the adapter, shows or hides the wait dialog, toggles the
 * load-more footer and sets the result line. mCurrentSearchContent and mCurrentPage record what is
 * loaded: onSearchResultLoaded sets them, load-more reads them to ask for the next page, and any
 * text edit clears them. Row download buttons ask for storage permission through
 * SearchTypeActivityPermissionsDispatcher, which calls back requestDownload or onDownloadDenied.
 * Views bound in onCreate must exist before onPostCreate wires them and attaches the presenter.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.event.HeadlineSearchItemEvent;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.user.IyuUserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions dispatcher in this package calls requestDownload and onDownloadDenied, so those
 * two methods must stay package-visible.
 */
@RuntimePermissions
public class SearchTypeActivity extends HeadlineBaseActivity implements SearchTypeMvpView {
    /**
     * Results per request, passed to both the first search and every load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Extra keys written by buildIntent and read back in onPostCreate.
     */
    private static final String TYPE_KEY = "type";
    private static final String CONTENT_KEY = "content";

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.search_input)
    SearchView searchView;
    @BindView(R2.id.refresh_container)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycler)
    RecyclerView mSearchRecyclerView;
    @BindView(R2.id.text_search_result)
    TextView mSearchResultTv;

    /**
     * Inner text field of the SearchView, looked up in onPostCreate; used to recolor the input and
     * to wipe a rejected word query.
     */
    TextView search_text;
    SearchTypePresenter mPresenter;

    private SearchTypeAdapter mAdapter;
    private ProgressDialog mWaitDialog;

    private SearchType mSearchType;
    /**
     * Query whose results are on screen; empty means nothing is loaded, and load-more then makes
     * no request. It starts as "" rather than null because onQueryTextChange calls equals on it.
     */
    private String mCurrentSearchContent = "";
    /**
     * Last page loaded: 0 before any result, 1 after a fresh search, then the number
     * onMoreDataLoaded reports. Load-more asks for this value plus one.
     */
    private int mCurrentPage = 0;

    /**
     * Content may be null or empty; in that case onPostCreate only sets up the screen and runs no
     * search.
     */
    public static Intent buildIntent(Context context, SearchType type, String content) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(CONTENT_KEY, content);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zaldenix.headlinelibrary.R.layout.headline_activity_search_type);
        ButterKnife.bind(this);
        mWaitDialog = new ProgressDialog(this);
        mWaitDialog.setMessage("获取中...");
        mWaitDialog.setIndeterminate(true);
        mWaitDialog.setCancelable(false);
        mAdapter = new SearchTypeAdapter(BasicFavorDBManager.getInstance(), DLManager.getInstance());
        mPresenter = new SearchTypePresenter(HLDBManager.getInstance());
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the ButterKnife-bound views exist here. attachView comes before
        // any search because results are delivered back through this view.
        setSupportActionBar(mToolbar);
        mPresenter.attachView(this);

        String searchContent = getIntent().getStringExtra(CONTENT_KEY);
        // mSearchType is dereferenced below and in the listeners (name, value), so the intent must
        // carry it, as buildIntent does.
        mSearchType = getIntent().getParcelableExtra(TYPE_KEY);

        // Pull-to-refresh is off; the list only grows through load-more at the bottom.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);

        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(com.zaldenix.headlinelibrary.R.drawable.headline_thick_divider));
        mSearchRecyclerView.addItemDecoration(divider);

        mAdapter.setOnItemClickListener(mItemClickListener);
        mAdapter.setPermissionRequester(mPermissionRequester);
        mSearchRecyclerView.setAdapter(mAdapter);

        // The SearchView's inner text view is resolved by its framework id name at runtime so its
        // text and hint colors can be set.
        int id = getResources().getIdentifier("android:id/search_src_text", null, null);
        search_text = (TextView) searchView.findViewById(id);
        search_text.setTextColor(Color.BLACK);//searchView输入框中输入内容颜色
        search_text.setHintTextColor(Color.parseColor("#cccccc"));//searchView输入框提示文字颜色

        searchView.setOnQueryTextListener(mQueryTextListener);
        searchView.setQueryHint(mSearchType.name);

        // setQuery is called with submit false, so onQueryTextSubmit does not fire and the search
        // is started directly. setQuery still fires onQueryTextChange, which clears the state, but
        // nothing is loaded yet at that point.
        if (!TextUtils.isEmpty(searchContent)) {
            searchView.setQuery(searchContent, false);
            searchView.clearFocus();
            mPresenter.search(IyuUserManager.getInstance().getUserId(),
                    IHeadlineManager.appId, searchContent, PAGE_SIZE, mSearchType.value);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onPostCreate.
        mPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button closes the screen; super is still called for every item.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code.
        SearchTypeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // --------------------- 按钮事件 ------------------------
    @OnClick(R2.id.text_cancel)
    void clickCancel() {
        // Wired to the text_cancel view by SearchTypeActivity_ViewBinding.
        finish();
    }

    // 点击加载更多 listener
    private OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // With no loaded query, finishLoadmore just stops the footer spinner. Otherwise the
            // next page is requested: after a fresh search mCurrentPage is 1, so page 2 is asked
            // for, and onMoreDataLoaded(2, …) then sets it to 2.
            if (!TextUtils.isEmpty(mCurrentSearchContent)) {
                mPresenter.loadMore(IyuUserManager.getInstance().getUserId(),
                        IHeadlineManager.appId, mCurrentSearchContent, mCurrentPage + 1,
                        PAGE_SIZE, mSearchType.value);
            } else {
                refreshlayout.finishLoadmore();
            }
        }
    };

    // 点击一则消息的 listener
    private SearchTypeAdapter.OnItemClickListener mItemClickListener = new SearchTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(Headline headline) {
            // Item clicks are not handled on this screen; they are posted on the default EventBus
            // for whatever subscribes to HeadlineSearchItemEvent.
            EventBus.getDefault().post(new HeadlineSearchItemEvent(headline));
        }
    };

    // 点击下载时申请权限的 listener 通过 permission dispatcher 的回调 requestDownload 申请权限
    private SearchTypeAdapter.PermissionRequester mPermissionRequester = new SearchTypeAdapter.PermissionRequester() {
        @Override
        public void requestDownloadPermission(SearchTypeAdapter.SearchHolder holder) {
            // The holder is passed through to requestDownload, which calls
            // holder.onDownloadPermissionGranted once permission is held.
            SearchTypeActivityPermissionsDispatcher.requestDownloadWithPermissionCheck(
                    SearchTypeActivity.this, holder);
        }
    };

    // 在输入框中键盘监听 listener
    private SearchView.OnQueryTextListener mQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // For the type value "word", a query is only sent if it has no character in the range
            // isContainChinese checks. For example, "hello" is searched, while "hello你好" is wiped
            // and a toast is shown.
            String queryContent = query.trim();
            if ("word".equals(mSearchType.value)) {
                if (!isContainChinese(queryContent)) {
                    mPresenter.search(IyuUserManager.getInstance().getUserId(),
                            IHeadlineManager.appId, queryContent, PAGE_SIZE, mSearchType.value);
                } else {
                    // Clearing the text fires onQueryTextChange with "", which drops any loaded
                    // results and disables further load-more requests.
                    search_text.setText("");
                    Toast.makeText(SearchTypeActivity.this, "请输入英文", Toast.LENGTH_SHORT).show();
                }

            } else {
                mPresenter.search(IyuUserManager.getInstance().getUserId(),
                        IHeadlineManager.appId, queryContent, PAGE_SIZE, mSearchType.value);
            }


            // Returning false also lets SearchView run its default submit handling.
            searchView.clearFocus();               //搜索完毕后关闭键盘
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Any edit away from the last loaded query clears the list, page counter, loaded query
            // and result line. Returning true marks the change as handled.
            if (!mCurrentSearchContent.equals(newText)) {
                mAdapter.clear();
                mCurrentPage = 0;
                mCurrentSearchContent = "";
                mSearchResultTv.setText("");
            }
            return true;
        }
    };

    // Activity 权限申请
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestDownload(SearchTypeAdapter.SearchHolder holder) {
        // Reached directly when permission is already held, or through the dispatcher's grant
        // after the user allows it.
        holder.onDownloadPermissionGranted();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onDownloadDenied() {
        showMessage("请授予权限再进行下载!");
    }

    private boolean isContainChinese(String text) {
        // find() succeeds as soon as any single character falls in the range. "abc" gives false,
        // and "ab中" gives true.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");//这是unicode的范围
        Matcher m = p.matcher(text);
        return m.find();
    }

    // ------------------- MvpView 接口 ------------------------
    @Override
    public void setWaitingDialog(boolean visible) {
        // The dialog is not cancelable, so it stays until the presenter calls this with false.
        if (visible) {
            mWaitDialog.show();
        } else {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRefreshLayoutEnable(boolean isRefresh, boolean enable) {
        // isRefresh picks which footer/header feature the flag applies to: true for
        // pull-to-refresh, false for load-more.
        if (isRefresh) {
            mRefreshLayout.setEnableRefresh(enable);
        } else {
            mRefreshLayout.setEnableLoadmore(enable);
        }
    }

    @Override
    public void setRefreshLayoutFinish(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setSearchResult(boolean hasResult, String stuff) {
        // stuff fills the format argument of whichever string is chosen, for example the query
        // text, giving either the result or the no-result message.
        int i = hasResult ? com.zaldenix.headlinelibrary.R.string.headline_search_result_info
                : com.zaldenix.headlinelibrary.R.string.headline_search_no_result_info;
        mSearchResultTv.setText(getString(i, stuff));
    }

    @Override
    public void onSearchResultLoaded(String stuff, List<Headline> results) {
        // Replaces the list and records stuff as the loaded query at page 1, which is what lets
        // load-more send requests.
        mAdapter.setData(results);
        mCurrentPage = 1;
        mCurrentSearchContent = stuff;
    }

    @Override
    public void onMoreDataLoaded(int pageNumber, List<Headline> results) {
        // Appends rather than replaces, and takes the page number from the presenter instead of
        // incrementing it here.
        mAdapter.addData(results);
        mCurrentPage = pageNumber;
    }

}
