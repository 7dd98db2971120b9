/*
 * Screen listing downloaded media parts, with pull-to-refresh and long-press deletion. onCreate
 * inflates and binds the views and creates the adapter and presenter. onPostCreate wires the
 * toolbar, list and refresh listener, attaches this view to the presenter and starts the first
 * load. Loaded items arrive through onDataLoad, and the spinner state through setSwipeRefreshing.
 * A deletion in the adapter only sets a flag, and onDestroy posts a DLItemChangedEvent on the
 * default EventBus only when at least one item was deleted while the screen was open.
 */
package com.zaldenix.module.dl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载管理界面
 */
public class DLActivity extends AppCompatActivity implements DLMvpView {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.view_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    DLAdapter adapter;

    DLPresenter mPresenter;

    /**
     * Starts false in onCreate and is set only by the adapter's delete callback. onDestroy reads
     * it to decide whether to announce a change.
     */
    private boolean isDataChanged;

    private DLAdapter.OnItemDeleteListener mItemDeleteListener = new DLAdapter.OnItemDeleteListener() {
        @Override
        public void onItemDelete(BasicDLPart item) {
            isDataChanged = true;
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reuses the same presenter call as the initial load in onPostCreate.
            mPresenter.load();
        }
    };

    public static Intent buildIntent(Context context){
        return new Intent(context, DLActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_activity_dl);
        ButterKnife.bind(this);
        adapter = new DLAdapter();
        mPresenter = new DLPresenter();
        isDataChanged = false;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setSupportActionBar(mToolbar);
        // The view is attached here, ahead of the load call at the end of this method.
        mPresenter.attachView(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.basic_dl_divider));
        recyclerView.addItemDecoration(divider);
        // The delete listener is registered before the adapter is installed and before loading, so
        // no confirmed deletion can go unflagged.
        adapter.setOnItemDeleteListener(mItemDeleteListener);
        recyclerView.setAdapter(adapter);
        // Runs last, after the adapter and listeners are in place, so any items delivered to
        // onDataLoad have an adapter to fill.
        mPresenter.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        if(isDataChanged){
            EventBus.getDefault().post(new DLItemChangedEvent());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default: break;
        }
        // Every item, home included, is still passed to the superclass after any finish() call.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R2.id.text_delete_hint)
    void clickDelete(){
        // Shows only a hint toast. Actual deletion happens through a long press on a row in
        // DLAdapter.
        Toast.makeText(this, R.string.basic_dl_delete_hint, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSwipeRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void onDataLoad(List<BasicDLPart> items) {
        adapter.setItems(items);
    }
}
