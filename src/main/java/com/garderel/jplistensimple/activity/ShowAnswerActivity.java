/*
 * Builds one text row per stored answer, title by title in the order of MyApplication's title
 * list, using AnswerDao.queryByTitleNum. It counts the right ones for the ratio line and scrolls
 * the list to the first row of the title at "position".
 */
package com.garderel.jplistensimple.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题结果: every question of the titles just practised (MyApplication's title list) with the
 * chosen and the right answer, and how many were right. The list starts at the title given as
 * "position".
 */
public class ShowAnswerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_answer);
        ButterKnife.bind(this);
        setBackListener();
        mTitle.setText("答题结果");

        AnswerDao answerDao = new AnswerDao(this);
        List<String> rows = new ArrayList<>();
        int right = 0;
        // With no stored answers at all, the ratio line reads 答对 0/0.
        int total = 0;
        int position = getIntent().getIntExtra("position", 0);
        // Row where the chosen title's answers begin: with titles of 3 and 2 answers and position
        // 1 it becomes 3; a position past the list leaves 0.
        int startRow = 0;
        int titleIndex = 0;
        for (DetailInfoBean.ItemListBean.TitleInfoBean title : MyApplication.getInstance().getTitleInfoList()) {
            // Compares before incrementing, so the first title matches position 0.
            if (titleIndex++ == position) {
                startRow = rows.size();
            }
            for (DetailInfoBean.ItemListBean.AnswerBean answer : answerDao.queryByTitleNum(title.getTitleNum())) {
                // A null user answer counts as wrong because equals(null) is false, and the row
                // shows 未作答 for it.
                boolean isRight = answer.getAnswer().equals(answer.getUserAnswer());
                String user = answer.getUserAnswer() == null || answer.getUserAnswer().isEmpty() ? "未作答" : answer.getUserAnswer();
                rows.add(title.getTitleName() + "  第" + answer.getQuesIndex() + "题\n你的答案：" + user
                        + "    正确答案：" + answer.getAnswer() + (isRight ? "  ✔" : "  ✘"));
                total++;
                if (isRight) {
                    right++;
                }
            }
        }
        ((TextView) findViewById(R.id.txt_ratio)).setText("答对 " + right + "/" + total);
        ListView listView = findViewById(R.id.list_answer);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setSelection(startRow);
    }
}
