/*
 * Shows ranking lists for speaking, listening, study and test data over a daily, weekly or monthly
 * range, and lets a logged-in user share a ranking link. Tab clicks and the range spinner change
 * mDataType and mRangeType, and each real change calls refreshData, which asks RankPresenter for a
 * first page of SIZE entries. When the list scrolls to its end, the endless listener asks for the
 * next page, starting at the adapter's current size. The presenter answers through the RankMvpView
 * callbacks: an initial load replaces the adapter's data and a later page is appended. The
 * presenter is attached in onPostCreate and detached in onDestroy.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.holybible.widget.recycler.EndlessListRecyclerView;
import com.zaldenix.module.toolbox.MD5;
import com.garderel.jplistensimple.Interface.Shareable;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.rank.bean.IRankInfo;
import com.garderel.jplistensimple.rank.bean.ReadRankInfo;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;
import com.garderel.jplistensimple.util.ShareUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.LoadingView;
import com.garderel.jplistensimple.view.ShareDialog;

import java.util.List;

/**
 * 展示四种排名：评测、学习、听力、测试
 * 数据类型：0 评测，1 听力，2 阅读，3 学习，4 测试
 */
public class RankActivity extends BaseActivity implements RankMvpView {

    /**
     * Page size for both first loads and load-more requests, so after one page the adapter holds
     * 20 items and the next request starts at 20.
     */
    private static final int SIZE = 20;

    @BindView(R.id.text_speak)
    TextView mSpeakTv;
    @BindView(R.id.text_listen)
    TextView mListenTv;
    @BindView(R.id.text_read)
    TextView mReadTv;
    @BindView(R.id.text_study)
    TextView mStudyTv;
    @BindView(R.id.text_test)
    TextView mTestTv;

    @BindView(R.id.recycler_rank)
    EndlessListRecyclerView mRankRv;
    @BindView(R.id.spinner_range)
    Spinner mRangeSpinner;

    RankPresenter mPresenter;
    LoadingView mWaitingDialog;

    private RankAdapter mAdapter;
    /**
     * Range code sent to the presenter: D, W or M, matching spinner positions 0, 1 and 2.
     */
    private String mRangeType;
    /**
     * Selected tab: 0 speaking, 1 listening, 2 reading, 3 study, 4 test. It starts at -1 so that
     * the first checkAndSetDataType(0) sees a change and loads data.
     */
    private int mDataType;
    /**
     * User id read once in onCreate and used in every rank request and in the share link's uid and
     * sign.
     */
    private int uid;

    /**
     * 获取Intent
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, RankActivity.class);
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        setBackListener();

        mWaitingDialog = new LoadingView(this).setContent(getString(R.string.loading));
        mPresenter = new RankPresenter();
        // Daily matches spinner position 0, so if the spinner reports its initial position 0,
        // checkAndSetRangeType sees no change and skips the reload.
        mRangeType = "D";
        mDataType = -1;
        uid = AccountManager.newInstance().getUserId();
        mTitle.setText("排行榜");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attached before the first load below, so the presenter has a view to call back.
        mPresenter.attachView(this);

        // Positions beyond 2 are ignored, and the range only changes when the selected value
        // actually differs.
        mRangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        checkAndSetRangeType("D");
                        break;
                    case 1:
                        checkAndSetRangeType("W");
                        break;
                    case 2:
                        checkAndSetRangeType("M");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mAdapter = new RankAdapter();
        mRankRv.setOnEndlessListener(mEndlessListener);
        mRankRv.setAdapter(mAdapter);

        // Selects the speaking tab and starts the first load. Because mDataType starts at -1, this
        // call always passes the change check.
        checkAndSetDataType(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onPostCreate, so the presenter stops holding this activity once
        // it is destroyed.
        mPresenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is fixed, and onOptionsItemSelected still handles action_share
        // whenever the inflated menu provides that item.
        int menuId = R.menu.menu_rank_without_share;
        getMenuInflater().inflate(menuId, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                // Sharing requires login; otherwise the user sees a toast and is sent to
                // LoginActivity.
                if (AccountManager.newInstance().isLogin()) {
                    IRankInfo rankInfo = mAdapter.getCurrentRankInfo();
                    // When the adapter has no current rank info, the app itself is shared instead
                    // of a ranking.
                    if (rankInfo == null) {
                        ShareUtil.shareApp(this);
                    } else {
                        // The link carries the uid, the tab's rankingType text, fixed topic and
                        // appId values, and a sign. The sign is the MD5 of the uid followed by a
                        // fixed suffix, so uid 5 hashes the string 5ranking271.
                        StringBuilder sb = new StringBuilder("http://m.rank.example/i/getRanking.jsp?");
                        sb.append("uid=").append(uid).append("&rankingType=").append(getDataTypeDescription());
                        sb.append("&topic=").append("biaori")
                                .append("&appId=").append("271");
                        sb.append("&sign=").append(MD5.getMD5ofStr(uid + "ranking271"));

                        String title = "我的AI英语排名～～";
                        // Following the RankShareStuff constructor order, p.second becomes the
                        // image URL and p.first the description text.
                        Pair<String, String> p = rankInfo.getDescriptionInfo();
                        RankShareStuff stuff = new RankShareStuff(p.second, sb.toString(), p.first, title);

                        new ShareDialog(this)
                                .setShareTitle(title)
                                .setShareStuff(stuff)
                                .show();
                    }
                } else {
                    ToastUtil.showToast(this, "请先登录!");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setWaitingDialog(boolean isShow) {
        if (isShow) {
            mWaitingDialog.show();
        } else {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void setRecyclerEndless(boolean isEndless) {
        mRankRv.setEndless(isEndless);
    }

    @Override
    public void showLoadError() {
        ToastUtil.showToast(this, "获取数据失败，请稍后再试!");
    }

    /**
     * mode decides which adapter list the data goes to, and any mode other than listening or all
     * is ignored. With isInit the list and the user's own entry are replaced; otherwise the page
     * is appended.
     */
    @Override
    public void onStudyRankLoaded(List<StudyRankInfo> data, StudyRankInfo userData, boolean isInit, String mode) {
        if (isInit) {
            switch (mode) {
                case "listening":
                    mAdapter.setListenRankData(data, userData);
                    break;
                case "all":
                    mAdapter.setStudyRankData(data, userData);
                    break;
            }
        } else {
            switch (mode) {
                case "listening":
                    mAdapter.addListenRankData(data);
                    break;
                case "all":
                    mAdapter.addStudyRankData(data);
                    break;
            }
        }
    }

    /**
     * An initial load replaces the list together with the user's own row, while later pages are
     * only appended.
     */
    @Override
    public void onSpeakRankLoaded(List<SpeakRank> data, SpeakRank userData, boolean isInit) {
        if (isInit) {
            mAdapter.setSpeakRankData(data, userData);
        } else {
            mAdapter.addSpeakRankData(data);
        }
    }

    @Override
    public void onReadRankLoaded(List<ReadRankInfo> data, ReadRankInfo userData, boolean isInit) {
        if (isInit) {
            mAdapter.setReadRankData(data, userData);
        } else {
            mAdapter.addReadRankData(data);
        }
    }

    @Override
    public void onTestRankLoaded(List<TestRankInfo> data, TestRankInfo userData, boolean isInit) {
        if (isInit) {
            mAdapter.setTestRankData(data, userData);
        } else {
            mAdapter.addTestRankData(data);
        }
    }

    /**
     * Each tab click maps to a data type code, and clicking the tab already selected does nothing
     * because checkAndSetDataType skips equal values.
     */
    @OnClick(R.id.text_study)
    void clickStudy() {
        checkAndSetDataType(3);
    }

    @OnClick(R.id.text_test)
    void clickTest() {
        checkAndSetDataType(4);
    }

    @OnClick(R.id.text_listen)
    void clickListen() {
        checkAndSetDataType(1);
    }

    @OnClick(R.id.text_speak)
    void clickSpeak() {
        checkAndSetDataType(0);
    }

    @OnClick(R.id.text_read)
    void clickRead() {
        checkAndSetDataType(2);
    }

    /**
     * Reloads only when the range really changes, so re-selecting the same spinner item sends no
     * request.
     */
    private void checkAndSetRangeType(String newType) {
        if (!mRangeType.equals(newType)) {
            mRangeType = newType;
            refreshData();
        }
    }

    /**
     * The tab highlight is updated before the reload, and refreshData reads the new mDataType, so
     * the field must be set first.
     */
    private void checkAndSetDataType(int newType) {
        if (mDataType != newType) {
            mDataType = newType;
            setDataTypeView();
            refreshData();
        }
    }

    /**
     * Gives the text for the share link's rankingType, where 3 and any unlisted value fall through
     * to studying.
     */
    private String getDataTypeDescription() {
        String s;
        switch (mDataType) {
            case 0:
                s = "speaking";
                break;
            case 1:
                s = "listening";
                break;
            case 2:
                s = "reading";
                break;
            case 4:
                s = "testing";
                break;
            default:
                s = "studying";
        }
        return s;
    }

    /**
     * The first argument is highlighted and the other four are cleared, so only the current tab
     * shows as selected.
     */
    private void setDataTypeView() {
        switch (mDataType) {
            case 0:
                selectTextView(mSpeakTv, mListenTv, mReadTv, mStudyTv, mTestTv);
                break;
            case 1:
                selectTextView(mListenTv, mSpeakTv, mReadTv, mStudyTv, mTestTv);
                break;
            case 2:
                selectTextView(mReadTv, mListenTv, mSpeakTv, mStudyTv, mTestTv);
                break;
            case 3:
                selectTextView(mStudyTv, mListenTv, mSpeakTv, mReadTv, mTestTv);
                break;
            case 4:
                selectTextView(mTestTv, mListenTv, mSpeakTv, mReadTv, mStudyTv);
                break;
        }
    }

    private void selectTextView(TextView selected, TextView... unselected) {
        for (TextView tv : unselected) {
            tv.setSelected(false);
        }
        selected.setSelected(true);
    }

    /**
     * Requests a fresh first page for the current tab and range. Listening and study both use
     * initStudyRank and are told apart by the mode string.
     */
    private void refreshData() {
        switch (mDataType) {
            case 0:
                mPresenter.initSpeakRank(uid, mRangeType, SIZE);
                break;
            case 1:
                mPresenter.initStudyRank(uid, mRangeType, SIZE,"listening");
                break;
            case 3:
                mPresenter.initStudyRank(uid, mRangeType, SIZE,"all");
                break;
            case 4:
                mPresenter.initTestRank(uid, mRangeType, SIZE);
                break;
        }
    }

    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {

            // With two full pages loaded this value is 40, so the request asks for entries from 40
            // onward.
            int start = mAdapter.getDataSize();//获取当前已有数据的个数
            switch (mDataType) {
                case 0:
                    mPresenter.loadMoreSpeakRank(uid, mRangeType, start, SIZE);
                    break;
                case 1:
                    mPresenter.loadMoreStudyRank(uid, mRangeType, start, SIZE,"listening");
                    break;
                case 3:
                    mPresenter.loadMoreStudyRank(uid, mRangeType, start, SIZE,"all");
                    break;
                case 4:
                    mPresenter.loadMoreTestRank(uid, mRangeType, start, SIZE);
                    break;
            }
        }
    };

    /**
     * Carries the share values into ShareDialog. The audio URL is always empty, and both the long
     * and the short text return description.
     */
    private static class RankShareStuff implements Shareable {

        private String imageUrl;
        private String url;
        private String description;
        private String title;

        RankShareStuff(String imageUrl, String url, String description, String title) {
            this.imageUrl = imageUrl;
            this.url = url;
            this.description = description;
            this.title = title;
        }

        @Override
        public String getShareUrl() {
            return url;
        }

        @Override
        public String getShareImageUrl() {
            return imageUrl;
        }

        @Override
        public String getShareAudioUrl() {
            return "";
        }

        @Override
        public String getShareTitle() {
            return title;
        }

        @Override
        public String getShareLongText() {
            return description;
        }

        @Override
        public String getShareShortText() {
            return description;
        }
    }
}
