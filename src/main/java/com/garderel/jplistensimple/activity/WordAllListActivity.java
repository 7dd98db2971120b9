/*
 * Shows a word list in one of three modes chosen by the type extra: all words, collected words or
 * error words. onCreate sets the title and paging limits for the mode and loads the first page
 * into mWordList, which the adapter shares. It then wires item clicks and load-more. Only the
 * all-words mode can load more pages, and each getWord call appends to mWordList and refreshes the
 * adapter, so pages accumulate. A click opens WordDetailActivity at the clicked position.
 */
package com.garderel.jplistensimple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.WordListAdapter;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 显示所有单词、全部收藏、全部错词
 */
public class WordAllListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshLayout;
    private List<Word> mWordList = new ArrayList<>();
    private WordListAdapter mAdapter;

    private WordDao mWordDao;

    private CustomDialog mAlertDialog;

    public static final int ALL_WORD = 0, COLLECT_WORD = 1, ERROR_WORD = 2;
    /**
     * Set once in onCreate from the intent and read by getWord and the click handler to choose the
     * data source.
     */
    private int mType;// 分别代表：所有单词、全部收藏、全部错词

    private LoadingView waitDialog;

    /**
     * Current page; it is raised only by load-more, so it also counts pages appended so far.
     */
    private int mPage = 1;
    private int mTotalPage = 1;

    private HashMap<String, Word> mUniqueWordMap = new HashMap<>();

    public static final String TYPE = "type"; // ALL_WORD、COLLECT_WORD、ERROR_WORD
    public static final String POSITION = "position";

    private boolean isReverse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);
        ButterKnife.bind(this);

        setBackListener();

        // A missing extra gives 0, which is ALL_WORD.
        mType = getIntent().getIntExtra(TYPE, 0);

        if (mType == ALL_WORD) {
            LevelHelper.initLevelHelper();
            mTitle.setText("单词本(" + LevelHelper.getTotalWordNum() + ")");
            // The page count comes from the saved n_level, used 1-based: n_level 3 reads index 2
            // of the gateway counts. A stored level below 1 or beyond the array length would throw
            // here.
            mTotalPage = LevelHelper.getGatewayCount()[SPUtil.Instance().loadInt("n_level") - 1];
        } else if (mType == COLLECT_WORD) {
            mTitle.setText("我的收藏");
        } else {
            mTitle.setText("错误列表");
            // Error mode starts at the page given by the position extra, default 1; load-more is
            // off in this mode, so only that page is ever shown.
            mPage = getIntent().getIntExtra(POSITION, 1);
        }
        waitDialog = new LoadingView(WordAllListActivity.this);
        mAlertDialog = new CustomDialog(this, R.style.dialog_style);

        mWordDao = new WordDao(this);

        mAdapter = new WordListAdapter(this, mWordList);

        // Fills mWordList before the adapter is attached, so the first layout already has the
        // data.
        getWord(mPage);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        mImgRight.setVisibility(View.GONE);

        mAdapter.setOnItemClickListener(new WordListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View holder, int position){
                Intent intent = new Intent(WordAllListActivity.this, WordDetailActivity.class);
                // A non-zero type means collect or error mode, where the detail screen receives
                // the loaded list itself; in all-words mode only the position is passed.
                if (mType != 0) {
                    intent.putExtra("WordDetailActivity_LIST", (Serializable) mWordList);
                }
                intent.putExtra("WordDetailActivity_POSITION", position);
                startActivity(intent);
            }
        });

        refreshLayout.setEnableRefresh(false);
        // Collected words come back unpaged and error words stay on one page, so only the
        // all-words mode pages.
        if (mType == ERROR_WORD || mType == COLLECT_WORD)
            refreshLayout.setEnableLoadmore(false);
        else
            refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, with mTotalPage 5 the fifth load-more is refused: a toast is shown
                // and the spinner is closed by hand, since getWord is not called.
                if (mPage < mTotalPage) {
                    mPage += 1;
                    getWord(mPage);
                } else {
                    ToastUtil.showToast(WordAllListActivity.this, "已获取所有单词");
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void getWord(int page) {
        if (mType == ALL_WORD) {
            mWordList.addAll(mWordDao.getWord(page));
        } else if (mType == COLLECT_WORD) {
            // The page argument is ignored here; every collected word is fetched in one call.
            mWordList.addAll(mWordDao.getCollectWord());
        } else {
            mWordList.addAll(mWordDao.getErrorWord(page));
        }
        // Only load-more calls use a page above 1, so the first load from onCreate skips finishing
        // a load-more that never started.
        if (page > 1) {
            refreshLayout.finishLoadmore();
        }
        mAdapter.notifyDataSetChanged();
    }
}
