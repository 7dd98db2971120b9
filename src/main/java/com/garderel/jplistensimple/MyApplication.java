/*
 * Keeps one reachable instance of the application and starts the app's parts in onCreate: the ad
 * timestamp, the word database, the sign-in state, and the course, headline, favourite, download
 * and personal-home libraries. The other members are plain holders. An exam screen stores the
 * lists it loaded here, and a later screen reads them back through getInstance(). Each value is
 * whatever the last setter stored, and null until then.
 */
package com.garderel.jplistensimple;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.sqlite.WordDbManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ShowAdUtil;
import com.zaldenix.imooclib.ImoocManager;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.headlinelibrary.IHeadline;
import com.zaldenix.module.dl.BasicDLDBManager;
import com.zaldenix.module.favor.BasicFavor;

import java.util.List;

import personal.zaldenix.personalhomelibrary.PersonalHome;

/**
 * The application: copies the bundled word database at start and holds what the exam screens
 * share: the exam packs, and the item on show (its titles, texts, answers and explanation).
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; until then getInstance() returns null and getContext() throws a
     * NullPointerException.
     */
    private static MyApplication instance;

    /**
     * Nothing here fills these; ShowAnswerActivity loops over the title list, so a screen must
     * call setTitleInfoList before opening it.
     */
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfoList;
    private List<DetailInfoBean.ItemListBean.TextListBean> textList;
    private List<DetailInfoBean.ItemListBean.AnswerBean> anwserList;
    private DetailInfoBean.ItemListBean.ExplainBean explain;
    private List<PackageInfoBean.DataBean> packInfoList;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other start-up step, so code run from the calls below can already
        // use getInstance() and getContext().
        instance = this;
        // the end of the review period, after which ads show and VIP is the account's own
        ShowAdUtil.setTimeStamp("19-06-01 12:00");
        new WordDbManager(this).openDatabase();
        // an account signed in without 自动登录 (no password kept) is signed in only until the app ends
        if (TextUtils.isEmpty(SPUtil.Instance().loadString("password"))) {
            SPUtil.Instance().putString("userInfoJson", "");
        }
        // The course library's id and name are plain static fields, set here once before its
        // database is initialised.
        ImoocManager.appId = "YOUR_APP_ID";
        ImoocManager.appName = "biaori";
        IMoocDBManager.init(this);
        IHeadline.init(this, "YOUR_APP_ID", "标准日本语");
        BasicFavor.init(this, "YOUR_APP_ID");
        BasicDLDBManager.init(this);
        PersonalHome.init(this);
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

    public List<PackageInfoBean.DataBean> getPackInfoList() {
        return packInfoList;
    }

    public void setPackInfoList(List<PackageInfoBean.DataBean> packInfoList) {
        this.packInfoList = packInfoList;
    }
}
