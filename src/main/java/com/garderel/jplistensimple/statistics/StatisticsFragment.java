/*
 * Shows one study-statistics card whose content is chosen by the "type" argument. The type picks
 * an icon, a title and three column labels from parallel arrays, then fills zero placeholders and
 * shows a random saying read from a bundled JSON file. Loading waits until the activity is created
 * and the page is visible. getData then sends an asynchronous Retrofit request for the type and
 * the period in date, and keeps the results in string fields. Callbacks reach the UI only through
 * mHandler: message 1 shows the wait dialog, 2 dismisses it, and 0 runs setData to format the
 * stored fields into the value views.
 */
package com.garderel.jplistensimple.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldenix.module.toolbox.MD5;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.TongjiListenRes;
import com.garderel.jplistensimple.entity.Yanyu;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.statistics.bean.TongjiSpeakRes;
import com.garderel.jplistensimple.statistics.bean.TongjiWordRes;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsFragment extends Fragment {

    private static final String TAG = "StatisticsFragment";
    /**
     * Formats today's date for the request signature built in getData.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_left_1)
    TextView tvLeft1;
    @BindView(R.id.tv_left_2)
    TextView tvLeft2;
    @BindView(R.id.tv_middle_1)
    TextView tvMiddle1;
    @BindView(R.id.tv_middle_2)
    TextView tvMiddle2;
    @BindView(R.id.tv_right_1)
    TextView tvRight1;
    @BindView(R.id.tv_right_2)
    TextView tvright2;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;
    @BindView(R.id.tv_detail)
    RoundTextView tvDetail;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.txt_yanyu)
    TextView txt_yanyu;

    private Context mContext;
    private View view;
    private String type;
    private boolean isViewCreate;
    private boolean isVisibleToUser;
    private boolean isLoadData;
    private CustomDialog waitDialog;
    /**
     * Period value sent to the servers as the "type" parameter; it comes from the arguments and is
     * replaced by refreshData.
     */
    private String date;

    private String start = "0";
    private String total = "1";
    /**
     * These label arrays, intIcons and types are parallel: index i of each belongs to types[i]. An
     * entry added to one needs an entry at the same index in all six.
     */
    private String[] strLefts = {"时长", "句数", "已背单词数", "已做习题数", "已做课程数", "阅读量"};
    private String[] strTypes = {"听力学习报告", "口语评测学习报告", "单词学习报告", "习题测试报告", "微课学习报告", "阅读学习报告"};
    /**
     * The empty middle labels belong to "test" and "course"; for "test", initDefaultData also
     * hides the middle column.
     */
    private String[] strMiddles = {"排名", "平均分", "排名", "", "", "单词数"};
    private String[] strRights = {"单词数", "排名", "正确率", "正确率", "时长", "WPM"};
    private Integer[] intIcons = {R.drawable.ic_s_listen, R.drawable.ic_s_eval, R.drawable.ic_s_word,
            R.drawable.ic_s_test, R.drawable.ic_s_course, R.drawable.ic_s_read};
    private String[] types = {"listen", "speak", "word", "test", "course", "read"};

    /**
     * Written by the network callbacks and read by setData, which replaces several of them with
     * their formatted text including units.
     */
    private String myWords = "";
    private String myWpm = "";
    private String myCnt = "";
    private String myTotalTime = "";
    private String myTotalWord = "";
    private String myRanking = "";
    private String myTotalTest;
    private String myTotalRight;
    private String myScores = "";
    private String myCount = "";

    /**
     * The arguments go into a Bundle so they survive the fragment being recreated; onCreateView
     * reads them back.
     */
    public static StatisticsFragment instance(String type, String date) {
        StatisticsFragment statisticsFragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("date", date);
        statisticsFragment.setArguments(bundle);
        return statisticsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears pending show, dismiss and setData messages so none of them runs after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with isVisibleToUser in lazyLoad; either callback may arrive first.
        isViewCreate = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    /**
     * Runs getData at most once per fragment instance, as soon as both flags are true. isLoadData
     * is never reset, so later reloads go through refreshData.
     */
    private void lazyLoad() {
        //可见状态并且view已经展示
        if (isViewCreate && isVisibleToUser && !isLoadData) {
            isLoadData = true;
            getData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // The inflated view is cached and returned on later calls, so binding, reading the
        // arguments, creating the dialog and initView happen only once per instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_statistics, null, false);
            ButterKnife.bind(this, view);

            type = getArguments().getString("type");
            // A date already set on this instance is kept instead of the argument.
            if (TextUtils.isEmpty(date)) {
                date = getArguments().getString("date");
            }
            // The dialog made here is later shown and hidden only through mHandler messages 1 and
            // 2.
            waitDialog = WaittingDialog.showDialog(getActivity());

            initView();
        }

        return view;
    }

    private void initView() {
        // Example: type "speak" matches index 1, giving the eval icon, "口语评测学习报告" and the labels
        // "句数", "平均分", "排名". A type not in types leaves the header as the layout defines it.
        for (int i = 0; i < types.length; i++) {
            if (type.equals(types[i])) {
                ivType.setImageResource(intIcons[i]);
                tvType.setText(strTypes[i]);
                tvLeft1.setText(strLefts[i]);
                tvMiddle1.setText(strMiddles[i]);
                tvRight1.setText(strRights[i]);
                break;
            }
        }

        initDefaultData();

        Type typeOfT = new TypeToken<List<Yanyu>>() {
        }.getType();
        List<Yanyu> list = new Gson().fromJson(CommonUtils.getJson("yanyu.json", mContext), typeOfT);
        // nextInt throws on a size of zero, so yanyu.json must hold at least one entry.
        int index = new Random().nextInt(list.size());
        txt_yanyu.setText(list.get(index).getText());
    }

    @OnClick(R.id.tv_detail)
    void detail() {
        StatisticsListActivity.instance(mContext, type, "D");
    }

    /**
     * Example: "0 h" with end 1 gives realEnd 3 - 1 = 2, so "0 " is styled large and "h" stays
     * plain. "word" and "course" keep the layout's text.
     */
    private void initDefaultData() {
        switch (type) {
            case "listen":
                tvLeft2.setText(getSSB("0 h", 1));
                tvMiddle2.setText(getSSB("0 名", 1));
                tvright2.setText(getSSB("0 个", 1));
                break;
            case "speak":
                tvLeft2.setText(getSSB("0 句", 1));
                tvMiddle2.setText(getSSB("0 分", 1));
                tvright2.setText(getSSB("0 名", 1));
                break;
            case "word":
                break;
            case "test":
                llMiddle.setVisibility(View.GONE);
                ivMiddle.setVisibility(View.GONE);
                tvLeft2.setText(getSSB("0 个", 1));
                // An end of 0 styles the whole "0%".
                tvright2.setText(getSSB("0%", 0));
                break;
            case "course":
                break;
            case "read":
                tvLeft2.setText(getSSB("0 篇", 1));
                tvMiddle2.setText(getSSB("0 个", 1));
                // "0 /min" has length 6; an end of 4 styles only "0 " and leaves "/min" plain.
                tvright2.setText(getSSB("0 /min", 4));
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The isShowing checks make repeated show or dismiss messages harmless.
                    if (!waitDialog.isShowing()) {
                        waitDialog.show();
                    }
                    break;
                case 2:
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    break;
                case 0:
                    setData();
                    break;
            }
        }
    };

    private void getData() {
        // Concatenating with "" turns the user id into the string used in both the sign and the
        // query.
        String uid = "" + AccountManager.newInstance().getUserId();
        switch (type) {
            case "listen":
                mHandler.sendEmptyMessage(1);
                // The sign is an MD5 of uid, the period, start, total and today's date as
                // yyyy-MM-dd. start, total and the period must stay equal to the type, start and
                // total values in the query string, or the sign will not match them.
                String sign = MD5.getMD5ofStr(uid + date + start + total + SDF.format(new Date()));
                String url = "http://study.example/ecollege/getStudyRanking.jsp?" + "type=" + date + "&total=1&start=0&mode=listening&uid=" + uid + "&sign=" + sign;
                Log.d(TAG, "listen url: " + url);
                Call<TongjiListenRes> call = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiListen(url);
                call.enqueue(new Callback<TongjiListenRes>() {
                    @Override
                    public void onResponse(Call<TongjiListenRes> call, Response<TongjiListenRes> response) {
                        // Any HTTP response dismisses the dialog, even an error status; only a
                        // successful one stores values and posts message 0.
                        mHandler.sendEmptyMessage(2);
                        if (response.isSuccessful()) {
                            myTotalTime = "" + response.body().getTotalTime();
                            myTotalWord = "" + response.body().getTotalWord();
                            myRanking = "" + response.body().getMyranking();
                            mHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<TongjiListenRes> call, Throwable t) {
                        mHandler.sendEmptyMessage(2);
                    }
                });

                break;
            case "speak":
                String newsType = "biaori";
                if (newsType.equals("biaori")) {
                    // The newstype parameter comes from CommonUtils.getLessonSource applied to the
                    // value SPUtil loads.
                    newsType = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
                }
                mHandler.sendEmptyMessage(1);
                String url2 = "http://eval.example/management/getHomePage.jsp?" + "userId="
                        + uid + "&newstype=" + newsType + "&language=" + "Japan" + "&type=" + date;
                Log.d(TAG, "speak url: " + url2);
                Call<TongjiSpeakRes> call2 = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiSpeak(url2);
                call2.enqueue(new Callback<TongjiSpeakRes>() {
                    @Override
                    public void onResponse(Call<TongjiSpeakRes> call, Response<TongjiSpeakRes> response) {
                        mHandler.sendEmptyMessage(2);
                        if (response.isSuccessful()) {
                            myCount = response.body().getTotal();
                            myRanking = "" + response.body().getRankNum();
                            myScores = "" + response.body().getAvg();
                            mHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<TongjiSpeakRes> call, Throwable t) {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            case "word":
                mHandler.sendEmptyMessage(1);
                String url5 = "http://study.example/ecollege/getPassHomePage.jsp?"
                        + "chooseType=home&userId=" + uid + "&appId=" + "271";
                Log.d(TAG, "word url: " + url5);
                Call<TongjiWordRes> call5 = HttpRetrofitManager.getInstance().getRetrofitService().getTongjiWord(url5);
                call5.enqueue(new Callback<TongjiWordRes>() {
                    @Override
                    public void onResponse(Call<TongjiWordRes> call, Response<TongjiWordRes> response) {
                        // Success here also needs the body's result to equal "200"; any other
                        // result leaves the fields and views unchanged.
                        if (response.isSuccessful() && "200".equals(response.body().getResult())) {
                            myWords = "" + response.body().getTotal();
                            // myWpm receives the rank and myCnt the precision text; the "word"
                            // case of setData shows them as the middle rank and the right
                            // percentage column.
                            myWpm = "" + response.body().getRankNum();
                            myCnt = response.body().getPrecision();
                            mHandler.sendEmptyMessage(0);
                        }
                        // Message 0 is queued before message 2, so setData runs before the dialog
                        // is dismissed.
                        mHandler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onFailure(Call<TongjiWordRes> call, Throwable t) {
                        mHandler.sendEmptyMessage(2);
                    }
                });
                break;
            case "test":
                // For "test", the dialog is shown and then hidden right away, since both messages
                // are queued in order.
                mHandler.sendEmptyMessage(1);
                mHandler.sendEmptyMessage(2);
                break;
            case "course":
                break;
            case "read":
                break;
        }
    }

    /**
     * Runs only on message 0, after a callback has stored values. Each case appends units that
     * match the labels set by initView and passes the unit length to getSSB so only the number is
     * styled.
     */
    private void setData() {
        DecimalFormat df2 = new DecimalFormat("0.0");

        switch (type) {
            case "listen":
                // Seconds choose the unit. Example: 45 gives "45 s" (end 1); 150 gives 2.5 and
                // "2.5 min" (end 3); 7200 gives "2.0 h" (end 1).
                int myTime = Integer.parseInt(myTotalTime);
                if (myTime < 60) {
                    myTotalTime += " s";
                    tvLeft2.setText(getSSB(myTotalTime, 1));
                } else if (myTime < 3600) {
                    double time = (double) myTime / 60;
                    myTotalTime = df2.format(time) + " min";
                    tvLeft2.setText(getSSB(myTotalTime, 3));
                } else {
                    double time = (double) myTime / 3600;
                    myTotalTime = df2.format(time) + " h";
                    tvLeft2.setText(getSSB(myTotalTime, 1));
                }
                myRanking = getRank(myRanking);
                tvMiddle2.setText(getSSB(myRanking, 1));

                myTotalWord = getLargeNum(myTotalWord);
                myTotalWord += " 个";
                tvright2.setText(getSSB(myTotalWord, 1));
                break;
            case "test":
                myTotalTest = getLargeNum(myTotalTest);
                myTotalTest += " 个";

                // The value is read as a fraction. Example: 0.857 becomes 85.7, which the int cast
                // cuts to 85, giving "85%".
                double right = Double.parseDouble(myTotalRight);
                right = right * 100;
                myTotalRight = (int) right + "%";

                tvLeft2.setText(getSSB(myTotalTest, 1));
                tvright2.setText(getSSB(myTotalRight, 0));
                break;
            case "course":
                break;
            case "speak":
                myCount += " 句";
                myRanking = getRank(myRanking);
                tvLeft2.setText(getSSB(myCount, 1));

                myScores += " 分";
                tvMiddle2.setText(getSSB(myScores, 1));
                tvright2.setText(getSSB(myRanking, 1));
                break;
            case "word":
                // For "word", the left column shows the word count, the middle shows the rank
                // stored in myWpm and the right shows myCnt with no unit split.
                myWords += " 个";
                tvLeft2.setText(getSSB(myWords, 1));

                myWpm += " 名";
                tvMiddle2.setText(getSSB(myWpm, 1));
                tvright2.setText(getSSB(myCnt, 0));
                break;
            case "read":
                // For "read", myWords is shortened by getLargeNum before its unit is added; "
                // /min" is 5 characters, while getSSB is passed 4, so the styled part ends at the
                // number.
                myCnt += " 篇";
                myWords = getLargeNum(myWords);
                myWords += " 个";
                myWpm += " /min";

                tvLeft2.setText(getSSB(myCnt, 1));
                tvMiddle2.setText(getSSB(myWords, 1));
                tvright2.setText(getSSB(myWpm, 4));
                break;
        }
    }

    /**
     * Styles the first str.length() - end characters (the number and its trailing space) with the
     * primary color, bold and a 44 px text size; the last end characters keep the view's style.
     * end must not exceed str.length(). The ClickableSpan is used only for updateDrawState; its
     * onClick does nothing. getResources needs the fragment to be attached when the span is drawn.
     */
    private SpannableStringBuilder getSSB(String str, final int end) {
        int realEnd = str.length() - end;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ds.setTextSize(44f);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        ssb.setSpan(clickableSpan, 0, realEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Values above 9999 are shown in units of ten thousand with one decimal and a "w". Example:
     * "12345" gives 1.2345, which becomes "1.2w", while "9999" comes back unchanged. Text that is
     * not a number throws NumberFormatException.
     */
    private String getLargeNum(String str) {
        String newStr = str;
        double words = Double.parseDouble(str);
        if (words > 9999) {
            words = words / 10000;
            DecimalFormat df2 = new DecimalFormat("0.0");
            newStr = df2.format(words) + "w";
        }

        return newStr;
    }

    /**
     * Example: "12" gives "12 名"; any rank above 9999, such as "10000", gives "1W 名". The input
     * must parse as an int.
     */
    private String getRank(String rankStr) {
        int ranking = Integer.parseInt(rankStr);
        return (ranking > 9999 ? "1W" : rankStr) + " 名";
    }

    public void refreshData(String tempDate) {
        // Refetches only when the view exists, the page is visible and the period has changed; a
        // hidden fragment ignores the call and keeps its old date. tempDate must not be null,
        // since equals is called on it.
        if (isViewCreate && isVisibleToUser && !tempDate.equals(date)) {
            date = tempDate;
            getData();
        }
    }
}
