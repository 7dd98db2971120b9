/*
 * Shows the words of one level as a list, with buttons to study them one by one or to start an
 * exercise. onCreate reads the level from the launching intent and loads that level's words from
 * WordDao into a list the adapter shares. A tapped row or the learn button passes that same list
 * and a start index to WordDetailActivity.
 */
package com.garderel.jplistensimple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.WordListAdapter;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordLevelListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * The list handed to the adapter at construction. It is filled in place, so the adapter sees
     * new rows without being given a new list.
     */
    private List<Word> mWordList = new ArrayList<>();
    private WordListAdapter mAdapter;
    private WordDao mWordDao;
    private int mLevel;
    private int mNLevel = SPUtil.Instance().loadInt("n_level");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);
        ButterKnife.bind(this);
        setBackListener();
        // Defaults to level 1 when the intent carries no click_pos. The same number builds the
        // title and selects the words.
        mLevel = getIntent().getIntExtra("click_pos", 1);
        mTitle.setText("第"+mLevel+"关单词");
        ll_bottom.setVisibility(View.VISIBLE);
        mWordDao = new WordDao(this);
        // The adapter must exist before getCollectWord runs, because that method notifies it.
        mAdapter = new WordListAdapter(this, mWordList);
        getCollectWord(mLevel);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mImgRight.setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new WordListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent =new Intent(WordLevelListActivity.this, WordDetailActivity.class);
                // The cast relies on mWordList being an ArrayList, and each Word it holds must
                // also be serializable for the extra to be written.
                intent.putExtra("WordDetailActivity_LIST", (Serializable) mWordList);
                intent.putExtra("WordDetailActivity_POSITION", position);
                startActivity(intent);
            }
        });
        // Pull-to-refresh and load-more are both off, so the rows shown come from the single load
        // done in onCreate.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }
    @OnClick(R.id.btnExcerise)
    void jumpExcerise(){
        Intent intent =new Intent(this, ExceriseWordActivity.class);
        intent.putExtra("click_pos",mLevel);
        startActivity(intent);
        // finish() takes this list off the back stack, unlike jumpLearn, so leaving the exercise
        // does not return here.
        finish();
    }
    @OnClick(R.id.btnLearn)
    void jumpLearn(){
        Intent intent =new Intent(this, WordDetailActivity.class);
        intent.putExtra("WordDetailActivity_LIST", (Serializable) mWordList);
        // Learning always starts at the first word. An empty level still passes its empty list.
        intent.putExtra("WordDetailActivity_POSITION", 0);
        startActivity(intent);
    }

    /**
     * Appends rather than replaces, so a second call for the same level would list every word
     * twice. The page argument is the level number.
     */
    private void getCollectWord(int page) {
        List<Word> collectWords =  mWordDao.getWord(page);
        mWordList.addAll(collectWords);
        mAdapter.notifyDataSetChanged();
    }
}
