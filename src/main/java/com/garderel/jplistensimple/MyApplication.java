package com.garderel.jplistensimple;

import android.app.Application;
import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.WordDbManager;

import java.util.List;

/**
 * The application: copies the bundled word database at start and holds the exam item that the
 * question screens share (its titles, texts, answers and explanation).
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    private List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfoList;
    private List<DetailInfoBean.ItemListBean.TextListBean> textList;
    private List<DetailInfoBean.ItemListBean.AnswerBean> anwserList;
    private DetailInfoBean.ItemListBean.ExplainBean explain;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new WordDbManager(this).openDatabase();
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> getTitleInfoList() {
        return titleInfoList;
    }

    public void setTitleInfoList(List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfoList) {
        this.titleInfoList = titleInfoList;
    }

    public List<DetailInfoBean.ItemListBean.TextListBean> getTextList() {
        return textList;
    }

    public void setTextList(List<DetailInfoBean.ItemListBean.TextListBean> textList) {
        this.textList = textList;
    }

    public List<DetailInfoBean.ItemListBean.AnswerBean> getAnwserList() {
        return anwserList;
    }

    public void setAnwserList(List<DetailInfoBean.ItemListBean.AnswerBean> anwserList) {
        this.anwserList = anwserList;
    }

    public DetailInfoBean.ItemListBean.ExplainBean getExplain() {
        return explain;
    }

    public void setExplain(DetailInfoBean.ItemListBean.ExplainBean explain) {
        this.explain = explain;
    }
}
