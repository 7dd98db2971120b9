/*
 * Shows one page-by-page table of study records for a single report type, chosen by the "type" and
 * "date" extras passed through instance(). onCreate binds the views, sets the column headers and
 * title from the type, and then calls initData, which builds a type-specific URL and enqueues a
 * Retrofit call. Each successful non-empty response is appended to the shared StatisticsAdapter.
 * Each load-more swipe advances the paging state and calls initData again, and every request path
 * ends the SmartRefreshLayout load-more state.
 */
package com.garderel.jplistensimple.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.module.toolbox.MD5;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.TongjiReportDetailBase;
import com.garderel.jplistensimple.entity.TongjiReportDetailListen;
import com.garderel.jplistensimple.entity.TongjiReportDetailSpeak;
import com.garderel.jplistensimple.entity.TongjiReportDetailWord;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsListActivity extends AppCompatActivity implements OnRefreshListener, OnLoadmoreListener {

    private static final String TAG = "StatisticsListActivity";
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Holds every row loaded so far; the callbacks only append to it and never clear it.
     */
    StatisticsAdapter adapter;
    private String type;
    private String date;
    /**
     * Each header array has five entries, one per column TextView; an empty last entry goes with a
     * type whose fifth column setHeadText hides.
     */
    private String[] listenStrs = {"课程", "标题", "听力时长(h)", "时间", ""};
    private String[] speakStrs = {"课程", "标题", "句子序号", "分数", "时间"};
    private String[] wordStrs = {"课程", "我的答案", "正确率", "时间", ""};
    private String[] testStrs = {"课程", "题号", "分数", "时间", ""};
    private String[] courseStrs = {"课程", "标题", "总时长(h)", "学习时长(h)", "时间"};
    private String[] readStrs = {"标题", "总单次数", "阅读速度", "时间", ""};
    private Context mContext;
    /**
     * Page counter for the word and listen requests; it starts at 1 and onLoadmore raises it
     * before each further request.
     */
    private int pageNum = 1;
    /**
     * Cursor for the speak request: 0 on the first page, then the id of the last speak record
     * received.
     */
    private int lastId = 0;


    /**
     * The extra keys "type" and "date" must match the ones onCreate reads back.
     */
    public static void instance(Context context, String type, String date) {
        Intent intent = new Intent(context, StatisticsListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_list);
        mContext = this;
        // On API 21 and above the layout is drawn behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Binding must happen before initView, which uses the bound fields.
        ButterKnife.bind(this);
        // type must be non-null, since initHeadText and getTitleF switch on it and a switch on a
        // null String throws NullPointerException.
        type = getIntent().getStringExtra("type");
        date = getIntent().getStringExtra("date");
        initView();
        initData();
    }

    private void initView() {
        initTitle();
        initHeadText();
        // Only loading more is enabled, so a swipe drives onLoadmore and never onRefresh.
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        // The adapter starts with no data; rows arrive later through addDetail.
        adapter = new StatisticsAdapter(null, mContext);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Builds a type-specific URL, logs it, and fires an asynchronous request; the word, speak and
     * listen branches each append the returned rows and stop the load-more spinner on success and
     * on failure.
     */
    private void initData() {
        String uid = "" + AccountManager.newInstance().getUserId();
        StringBuilder sb = new StringBuilder();
        if ("word".equals(type)) {
            sb.append(" http://college.example/ecollege/getPassHomePage.jsp?chooseType=detail&pageCounts=20")
                    .append("&userId=")
                    .append(uid)
                    .append("&Lesson=")
                    .append(BiaoriUrlUtil.getLevel(SPUtil.Instance().loadInt1("n_level")))
                    .append("&pageNumber=")
                    .append(pageNum);
            Call<TongjiReportDetailBase<TongjiReportDetailWord>> call = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiWordDetail(sb.toString());
            call.enqueue(new Callback<TongjiReportDetailBase<TongjiReportDetailWord>>() {
                @Override
                public void onResponse(Call<TongjiReportDetailBase<TongjiReportDetailWord>> call, Response<TongjiReportDetailBase<TongjiReportDetailWord>> response) {
                    if (response.isSuccessful()) {
                        // An empty page appends nothing and sets no end-of-data flag, so a later
                        // swipe still asks for the next page.
                        if (response.body().getData().size() > 0) {
                            adapter.addDetail(response.body().getData());
                        }
                    }
                    smartRefreshLayout.finishLoadmore();
                }

                @Override
                public void onFailure(Call<TongjiReportDetailBase<TongjiReportDetailWord>> call, Throwable t) {
                    ToastUtil.showToast(mContext, "获取数据失败，请稍后再试！");
                    smartRefreshLayout.finishLoadmore();
                }
            });
        } else if ("speak".equals(type)) {
            // lesson ends up as the level read from SPUtil, because the check compares two equal
            // literals and always holds.
            String lesson = "biaori";
            if ("biaori".equals("biaori")) {
                lesson = BiaoriUrlUtil.getLevel(SPUtil.Instance().loadInt1("n_level"));
            }
            // Speak records are paged by lastId, not pageNum, so pageNum changes have no effect on
            // this URL.
            sb.append("http://speech.example/management/getDetailInfo.jsp?pageCounts=20")
                    .append("&language=Japan")
                    .append("&newstype=")
                    .append(lesson)
                    .append("&userId=")
                    .append(uid)
                    .append("&lastId=")
                    .append(lastId);
            Call<TongjiReportDetailBase<TongjiReportDetailSpeak>> call = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiSpeakDetail(sb.toString());
            call.enqueue(new Callback<TongjiReportDetailBase<TongjiReportDetailSpeak>>() {
                @Override
                public void onResponse(Call<TongjiReportDetailBase<TongjiReportDetailSpeak>> call, Response<TongjiReportDetailBase<TongjiReportDetailSpeak>> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().size() > 0) {
                            adapter.addDetail(response.body().getData());
                            // the next page is requested from the last received id
                            lastId = response.body().getData().get(response.body().getData().size() - 1).getId();
                        }
                    }
                    smartRefreshLayout.finishLoadmore();
                }

                @Override
                public void onFailure(Call<TongjiReportDetailBase<TongjiReportDetailSpeak>> call, Throwable t) {
                    ToastUtil.showToast(mContext, "获取数据失败，请稍后再试！");
                    smartRefreshLayout.finishLoadmore();
                }
            });
        } else if ("listen".equals(type)) {
            // pageNum goes into Pageth; for example, the first swipe after the initial load
            // requests page 2.
            sb.append("http://college.example/ecollege/getStudyRecordByTestMode.jsp?TestMode=1&NumPerPage=20")
                    .append("&uid=")
                    .append(uid)
                    .append("&Pageth=")
                    .append(pageNum)
                    .append("&sign=")
                    .append(MD5.getMD5ofStr(uid + CommonUtils.getCurTime()));
            Call<TongjiReportDetailBase<TongjiReportDetailListen>> call = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiListenDetail(sb.toString());
            call.enqueue(new Callback<TongjiReportDetailBase<TongjiReportDetailListen>>() {
                @Override
                public void onResponse(Call<TongjiReportDetailBase<TongjiReportDetailListen>> call, Response<TongjiReportDetailBase<TongjiReportDetailListen>> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().size() > 0) {
                            // Only records whose lesson equals "biaori", ignoring case, are kept.
                            // If 5 of 20 records match, 5 rows are added and pageNum still moves
                            // past the whole page.
                            List<TongjiReportDetailListen> list = new ArrayList<>();
                            for (TongjiReportDetailListen bean : response.body().getData()) {
                                if (bean.getLesson().equalsIgnoreCase("biaori")) {
                                    list.add(bean);
                                }
                            }
                            adapter.addDetail(list);
                        }
                    }
                    smartRefreshLayout.finishLoadmore();
                }

                @Override
                public void onFailure(Call<TongjiReportDetailBase<TongjiReportDetailListen>> call, Throwable t) {
                    ToastUtil.showToast(mContext, "获取数据失败，请稍后再试！");
                    smartRefreshLayout.finishLoadmore();
                }
            });
        } else {
            smartRefreshLayout.finishLoadmore();
        }


        // For types without a request, sb is still empty, so the logged URL is blank.
        Log.d(TAG, "url: " + sb.toString());
    }

    private void initTitle() {
        // The empty first argument leaves only the type-based title; getTitleH's period label is
        // not part of it.
        tvTitle.setText(String.format("%s%s", "", getTitleF()));
    }

    /**
     * With no default case, an unknown type leaves the header TextViews as the layout defines
     * them.
     */
    private void initHeadText() {
        switch (type) {
            case "listen":
                setHeadText(listenStrs, true);
                break;
            case "speak":
                setHeadText(speakStrs, false);
                break;
            case "word":
                setHeadText(wordStrs, true);
                break;
            case "test":
                setHeadText(testStrs, true);
                break;
            case "course":
                setHeadText(courseStrs, false);
                break;
            case "read":
                setHeadText(readStrs, true);
                break;
        }
    }

    /**
     * strings needs at least five entries. tv5 is hidden only when isHide is true but still
     * receives its text; nothing here makes it visible again.
     */
    private void setHeadText(String[] strings, boolean isHide) {
        if (isHide) {
            tv5.setVisibility(View.GONE);
        }
        tv1.setText(strings[0]);
        tv2.setText(strings[1]);
        tv3.setText(strings[2]);
        tv4.setText(strings[3]);
        tv5.setText(strings[4]);
    }


    @OnClick(R.id.iv_back)
    void goback() {
        finish();
    }

    /**
     * Maps the date code to a period label: "W" gives this week, "M" this month, and "D" or any
     * other value gives today. A null date throws in the switch.
     */
    private String getTitleH() {
        String s;
        switch (date) {
            case "W":
                s = "本周";
                break;
            case "M":
                s = "本月";
                break;
            case "D":
            default:
                s = "今日";
                break;
        }
        return s;
    }

    /**
     * An unknown type falls back to the speaking-evaluation title, although initHeadText sets no
     * headers for it.
     */
    private String getTitleF() {
        String s;
        String str = "报告详情";
        switch (type) {
            case "listen":
                s = "听力学习" + str;
                break;
            case "speak":
                s = "口语评测" + str;
                break;
            case "word":
                s = "单词学习" + str;
                break;
            case "test":
                s = "习题测试" + str;
                break;
            case "course":
                s = "微课学习" + str;
                break;
            case "read":
                s = "阅读学习" + str;
                break;
            default:
                s = "口语评测" + str;
        }
        return s;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incrementing before initData means the initial load uses page 1 and each swipe uses the
        // next page number.
        pageNum++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets only pageNum. lastId and the adapter are left as they are, so a speak request
        // continues from the last id and new rows are appended to the existing ones.
        pageNum = 1;
        initData();
    }
}
