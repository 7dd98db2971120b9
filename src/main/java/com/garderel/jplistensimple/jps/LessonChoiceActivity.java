/*
 * Shows a vertical list of books read from the local database on a screen with a back button and a
 * title. onCreate loads every row through BookDao in one read, closes the DAO, and hands the
 * resulting list to BookAdapter, which fills the RecyclerView.
 */
package com.garderel.jplistensimple.jps;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity;
import com.garderel.jplistensimple.adapter.BookAdapter;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.sqlite.dao.BookDao;

import java.util.List;

public class LessonChoiceActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    private BookAdapter mBookAdapter;
    private List<ShowKeben.DataBean> mList;
    private BookDao mBookDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_choice);
        // Binding must follow setContentView, otherwise recyclerView cannot be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setBackListener();
        mTitle.setText("选择课本");
        mBookDao = new BookDao(this);
        // The query runs before close, so the DAO stays open only for this single read; the
        // returned list is kept in mList.
        mList = mBookDao.query();
        mBookDao.close();
        mBookAdapter = new BookAdapter(this, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mBookAdapter);
    }
}
