/*
 * Shows the list of question titles for one package, chosen by an index passed in the launching
 * intent. The titles come from the local database through the title DAO and go into a list that
 * the adapter shares. When a statistics-change event arrives, the list is refilled in place. When
 * the user taps a row, the tapped title's text, answers and explanation are loaded into the
 * application singleton, and then the question screen opens. Subscriptions are registered in
 * onCreate and removed in onDestroy, so events reach this screen only while it exists.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.TitleListAdapter1;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.event.AnswerEvent;
import com.garderel.jplistensimple.event.HomeRatioEvent;
import com.garderel.jplistensimple.event.TongjiChangeEvent;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TitleListActivity extends BaseActivity implements
        TitleListAdapter1.OnRecyclerViewItemClickListener {

    /**
     * 套餐包选项的ITEM下标
     */
    public static final String KEY_POSITION = "position";
    @BindView(R.id.expandListView)
    RecyclerView recyclerView;
    private MyApplication myApplication;
    private Context mContext;
    private List<PackageInfoBean.DataBean> mList = new ArrayList<>();
    /**
     * Index into the application's package info list; it is used both to look up the package id
     * and to tag forwarded answer events.
     */
    private int mPosition;
    private TextDao mTextDao;
    private TitleInfoDao mTitleInfoDao;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;
    /**
     * The adapter holds this same list object, so later refreshes must change its contents rather
     * than assign a new list.
     */
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mTitleTypelist = new ArrayList<>();
    private TitleListAdapter1 mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        ButterKnife.bind(this);
        // Registered before any data is loaded, so events posted during setup are handled by this
        // screen.
        EventBus.getDefault().register(this);
        mTitle.setText("试题列表");
        setBackListener();
        // If the extra is absent, index 0 is used and the first package is shown.
        mPosition = getIntent().getIntExtra(KEY_POSITION, 0);
        mContext = this;
        myApplication = ((MyApplication) getApplication());

        mTextDao = new TextDao(mContext);
        mTitleInfoDao = new TitleInfoDao(mContext);
        mAnswerDao = new AnswerDao(mContext);
        mExplainDao = new ExplainDao(mContext);

        try {
            // If this lookup or query throws, the assignment is skipped and the list stays the
            // empty ArrayList, so the screen shows no rows instead of crashing.
            mTitleTypelist = mTitleInfoDao.queryTitleInfo(myApplication.getPackInfoList().get(mPosition).getId(), 300);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter = new TitleListAdapter1(mContext, mTitleTypelist);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnswerEvent event) {
        // Re-posts the answer as a ratio event carrying this screen's package index, so its
        // subscribers know which package changed.
        EventBus.getDefault().post(new HomeRatioEvent(mPosition));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TongjiChangeEvent event) {
        // Clearing and refilling the existing list keeps the adapter's reference valid;
        // notifyDataSetChanged then redraws every row.
        mTitleTypelist.clear();
        mTitleTypelist.addAll(mTitleInfoDao.queryTitleInfo(myApplication.getPackInfoList().get(mPosition).getId(), 300));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClickListener(View holder, int position) {
        // Stores the whole title list and passes the tapped index as "position_title", so the next
        // screen gets both. The text, answer and explanation lookups below cover only the tapped
        // title, keyed by its title number.
        MyApplication.getInstance().setTitleInfoList(mTitleTypelist);
        MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(mTitleTypelist.get(position).getTitleNum()));
        MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(mTitleTypelist.get(position).getTitleNum()));
        MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(mTitleTypelist.get(position).getTitleNum()));

        Intent intent = new Intent(this, TitleQuestionActivity.class);
        intent.putExtra("position_title", position);
        startActivity(intent);
    }
}
