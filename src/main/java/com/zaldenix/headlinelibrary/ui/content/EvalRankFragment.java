/*
 * Shows a paged reading-score ranking for the article that VideoDataManager reports as current:
 * the signed-in user's own summary, a champion badge and a RecyclerView of ranked users. Every
 * load goes through rankHandler. Message 0 sends an MD5-signed Retrofit request, whose callback
 * appends the rows to rankList and then posts message 1 to render or handler_fail to report a
 * failure. startRank, isLastPage and rankList hold the paging state. Pull-to-refresh and
 * refreshDate reset that state, while each successful render advances it. The first load waits
 * until both onActivityCreated and a visible user hint have happened.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.model.EvaRankBean;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.RankUser;
import com.zaldenix.headlinelibrary.data.remote.ApiRetrofit;
import com.zaldenix.headlinelibrary.util.CircleImageView;
import com.zaldenix.headlinelibrary.util.HeadlineNetWorkState;
import com.zaldenix.headlinelibrary.util.ToastUtil;
import com.zaldenix.headlinelibrary.util.VideoDataManager;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.user.IyuUserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvalRankFragment extends Fragment {

    /**
     * Message code for a failed request or an empty response body; code 0 starts a request and
     * code 1 renders the loaded rows.
     */
    private static final int handler_fail = 2;

    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rank_list)
    RecyclerView recyclerView;
    @BindView(R.id.scroll)
    NestedScrollView scrollAll;
    @BindView(R.id.re_fail)
    RelativeLayout reFail;

    @BindView(R.id.my_image)
    CircleImageView imgMy;
    @BindView(R.id.username)
    TextView tvMyName;
    @BindView(R.id.rank_info)
    TextView tvRankInfo;
    @BindView(R.id.rank_user_image)
    CircleImageView imgFChampion;
    @BindView(R.id.rank_user_image_text)
    TextView tvFChampion;
    @BindView(R.id.rank_user_name)
    TextView tvChampionName;
    @BindView(R.id.champion_read_words)
    TextView tvChampionScore;

    private Context mContext;

    /**
     * Set once in onActivityCreated; together with isVisible it decides whether lazyLoad may start
     * the first request.
     */
    private boolean isPrepared;
    /**
     * Makes lazyLoad request data only once per fragment instance; later loads come from refresh
     * gestures or refreshDate.
     */
    private boolean isFirst = true;
    /**
     * Kept across onCreateView calls, so a recreated view reuses the layout that was inflated
     * first.
     */
    private View rootView;

    protected boolean isVisible;
    private String voaId;
    private String type;

    private String myId;
    private String myRank;
    private String myName;
    private String myImgUrl;
    private String myScore;
    private String myCount;
    private Pattern p;
    private Matcher m;

    private boolean isLastPage = false;
    /**
     * Number of rows asked for per request; it is sent as the page size and is also part of the
     * signature.
     */
    private int pageNum = 20;

    /**
     * Starts as an empty RankUser so that championToComment has an object to read before any data
     * arrives.
     */
    private RankUser champion = new RankUser();
    private List<RankUser> rankList = new ArrayList<>();
    private RankListAdapterNew adapter;
    private DividerItemDecoration divider;

    /**
     * Offset of the first row to request. It is set to rankList.size() after each successful
     * render, so it goes 0, then 20, then 40 while full pages keep arriving.
     */
    private int startRank = 0;

    Unbinder unbinder;

    @SuppressLint("HandlerLeak")
    Handler rankHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any message that arrives after the activity is destroyed or the fragment is
            // detached, because every case touches views or mContext.
            if (((Activity) mContext).isDestroyed()) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Today's date in yyyy-MM-dd form is part of the signed string, so the
                    // signature for the same page changes from day to day.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                            Locale.CHINA);
                    String date = sdf.format(new Date());
                    // The signature hashes userId, topic, voaId, startRank, pageNum and date
                    // concatenated in that order. For example, the second page hashes startRank 20
                    // instead of 0, so each page gets its own sign, and changing any part or the
                    // order changes the hash.
                    String sign = MD5.getMD5ofStr(IyuUserManager.getInstance().getUserId()
                            + getTopic(type) + voaId + startRank + pageNum + date);
                    ApiRetrofit.getInstance().getAudioRankApi().getRankList(
                            "http://rank.example/ecollege/getTopicRanking.jsp",
                            IyuUserManager.getInstance().getUserId() + "",
                            getTopic(type),
                            voaId,
                            startRank + "",
                            pageNum + "",
                            sign)
                            .enqueue(new retrofit2.Callback<EvaRankBean>() {
                                @Override
                                public void onResponse(Call<EvaRankBean> call, Response<EvaRankBean> response) {
                                    // With Retrofit, body() is null for a non-success response;
                                    // that case goes down the failure path like a network error.
                                    EvaRankBean tr = response.body();
                                    if (tr == null) {
                                        rankHandler.sendEmptyMessage(handler_fail);
                                        return;
                                    }
                                    adapter.setCurVoaId(voaId);
                                    adapter.setType(type);

                                    // An empty name, or the literal text "null" or "none", falls
                                    // back to the numeric user id, so the header never shows those
                                    // words.
                                    if (TextUtils.isEmpty(tr.getMyname()) || "null".equals(tr.getMyname()) || "none".equals(tr.getMyname())) {
                                        myName = tr.getMyid() + "";
                                    } else {
                                        myName = tr.getMyname();
                                    }
                                    myId = tr.getMyid() + "";
                                    myImgUrl = tr.getMyimgSrc();

                                    myScore = tr.getMyscores() + "";
                                    myCount = tr.getMycount() + "";
                                    myRank = tr.getMyranking() + "";
                                    // Rows are appended rather than replacing the list. Refresh
                                    // paths clear rankList before posting 0, so this append is
                                    // what builds up pages on load-more.
                                    rankList.addAll(tr.getData());

                                    if (rankList.size() > 0) {
                                        // The champion is always the first row of the accumulated
                                        // list, so rows from later pages never change it.
                                        champion = rankList.get(0);
                                    }
                                    // This counts only the rows of this page against 20.
                                    if (tr.getData().size() < 20) {
                                        isLastPage = true;
                                    }
                                    // Rendering is posted back through the handler so that it
                                    // passes the destroyed and attached checks before touching any
                                    // view.
                                    rankHandler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onFailure(Call<EvaRankBean> call, Throwable t) {
                                    rankHandler.sendEmptyMessage(handler_fail);
                                }
                            });
                    break;

                case 1:
                    if (waitingDialog != null)
                        waitingDialog.dismiss();
                    // An exception anywhere in the rendering is printed, and the remaining
                    // rendering steps are skipped.
                    try {

                        reFail.setVisibility(View.GONE);
                        // scrollAll has stayed hidden since onCreateView; the first successful
                        // render is what reveals it.
                        scrollAll.setVisibility(View.VISIBLE);

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // The next load-more request starts right after the rows already shown.
                        startRank = rankList.size();

                        // A user id of "0" is treated as signed out, as in myToComment: the header
                        // shows a not-logged-in label and no avatar is loaded.
                        if ("0".equals(myId)) {
                            tvMyName.setText("未登录");
                        } else {
                            tvMyName.setText(myName);
                            Glide.with(mContext).load(myImgUrl)
                                    .placeholder(R.drawable.headline_rank_blue)
                                    .error(R.drawable.headline_rank_blue)
                                    .dontAnimate()
                                    .into(imgMy);
                        }
                        // The three placeholders take, in order, the sentence count, the score and
                        // the rank.
                        tvRankInfo.setText(String.format("句子: %s  得分: %s  排名: %s", myCount, myScore, myRank));

                        // 设置冠军
                        if (champion.getRanking().equals("1")) {
                            // A score that is not an integer, such as "abc", is shown as 0 rather
                            // than ending the render.
                            int score;
                            try {
                                score = Integer.parseInt(champion.getScores());
                            } catch (Exception e) {
                                score = 0;
                                e.printStackTrace();
                            }
                            setFirstImag(champion.getImgSrc(), champion.getName(), score, champion.getUid());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case handler_fail:
                    if (waitingDialog != null)
                        waitingDialog.dismiss();
                    // When rows are already on screen they are kept and only a toast reports the
                    // error; otherwise the fail layout replaces the content.
                    if (rankList.size() > 0) {
                        ToastUtil.showToast(mContext, "请求数据出错");
                    } else {
                        reFail.setVisibility(View.VISIBLE);
                        scrollAll.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    private HeadlineCustomDialog waitingDialog;

    /**
     * Returns the first character of name that is a digit, an ASCII letter or a CJK ideograph in
     * U+4E00–U+9FA5, skipping anything else. For example, "__Tom" gives "T" and "@#" gives "A".
     * This letter becomes the text of the champion badge.
     */
    private String getFirstChar(String name) {
        String firstChar;
        for (int i = 0; i < name.length(); i++) {
            firstChar = name.substring(i, i + 1);
            // Each pattern is tested against a one-character string, so "[0-9]*" matches here only
            // when that character is a digit.
            p = Pattern.compile("[0-9]*");
            m = p.matcher(firstChar);
            if (m.matches()) {
                return firstChar;
            }
            p = Pattern.compile("[a-zA-Z]");
            m = p.matcher(firstChar);
            if (m.matches()) {
                return firstChar;
            }
            p = Pattern.compile("[\u4e00-\u9fa5]");
            m = p.matcher(firstChar);
            if (m.matches()) {
                return firstChar;
            }
        }
        // If no character qualifies, including when name is empty, the badge falls back to "A".
        firstChar = "A";
        return firstChar;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFocusable(false);
        // The RecyclerView comes from the reused rootView, so without removing the old divider
        // each recreated view would stack another decoration.
        if (divider != null) {
            recyclerView.removeItemDecoration(divider);
        }
        divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        // The adapter shares the rankList instance, so changes to rankList show up after
        // notifyDataSetChanged without passing a new list.
        adapter = new RankListAdapterNew(mContext, rankList);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When offline, the refresh spinner just stops and the existing rows stay.
                if (!HeadlineNetWorkState.isConnectingToInternet(mContext)) {
                    refreshlayout.finishRefresh();
                } else {
                    // A refresh resets paging to offset 0 and empties the list before requesting
                    // again. The spinner stops right away, while the request completes later
                    // through the handler.
                    startRank = 0;
                    isLastPage = false;
                    rankList.clear();
                    adapter.notifyDataSetChanged();
                    rankHandler.sendEmptyMessage(0);
                    refreshlayout.finishRefresh();
                }
            }
        });

        swipeRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!HeadlineNetWorkState.isConnectingToInternet(mContext)) {
                    refreshlayout.finishLoadmore();
                } else {
                    // isLastPage is set once a page comes back with fewer than 20 rows; after
                    // that, load-more only shows a toast until a refresh resets it.
                    if (isLastPage) {
                        ToastUtil.showToast(mContext, "已加载全部数据");
                    } else {
                        rankHandler.sendEmptyMessage(0);
                    }
                    refreshlayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Fills the champion area. A blank name falls back to uid, and the avatar URL decides whether
     * an image or a letter badge is shown.
     */
    private void setFirstImag(final String imagUrl, String name, int pointNumber, String uid) {
        if (TextUtils.isEmpty(name)) {
            name = uid;
        }
        tvChampionName.setText(name);
        tvChampionScore.setText(String.valueOf(pointNumber));
        // When the avatar is the fixed default-avatar URL, a coloured letter badge is shown in
        // place of the image.
        if ("http://static.example/uc_server/images/noavatar_middle.jpg".equals(imagUrl)) {  //默认图片
            imgFChampion.setVisibility(View.INVISIBLE);
            tvFChampion.setVisibility(View.VISIBLE);

            // An ASCII letter gets the green background. Digits and CJK characters get the blue
            // one, while the "A" fallback counts as a letter and so is green.
            p = Pattern.compile("[a-zA-Z]");
            m = p.matcher(getFirstChar(name));
            if (m.matches()) {
                tvFChampion.setBackgroundResource(R.drawable.headline_rank_green);
                tvFChampion.setText(getFirstChar(name));
            } else  //数字+汉字
            {
                tvFChampion.setBackgroundResource(R.drawable.headline_rank_blue);
                tvFChampion.setText(getFirstChar(name));
            }
        } else {
            imgFChampion.setVisibility(View.VISIBLE);
            tvFChampion.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(imagUrl)
                    .placeholder(R.drawable.headline_rank_blue)
                    .dontAnimate()
                    .into(imgFChampion);
        }
    }

    /**
     * Opens ReadAudioActivity for the champion, passing the champion's uid, name and picture along
     * with the current article's voaId and type.
     */
    @OnClick(R.id.re_champion)
    void championToComment() {
        Intent intent = new Intent();
        intent.putExtra("uid", champion.getUid());
        intent.putExtra("voaId", voaId);
        intent.putExtra("type", type);
        intent.putExtra("userName", champion.getName());
        intent.putExtra("userPic", champion.getImgSrc());
        intent.setClass(mContext, ReadAudioActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Reads voaId and type from the article VideoDataManager reports as current. Both feed the
     * request and getTopic, so this must run before the first message 0.
     */
    public void getCurrentArticleInfo() {
        Headline headline = VideoDataManager.instence().getCurrArticle();
        voaId = headline.id;
        type = headline.type;
    }

    /**
     * Maps an article type to the topic sent to the server: "ted" and "japanvideos" map to
     * themselves, "bbc" and "bbcwordvideo" map to "bbc", and every other type maps to "voa". type
     * must be non-null, because a string switch on null throws NullPointerException.
     */
    private String getTopic(String type) {
        String topic;
        switch (type) {
            case "ted":
                topic = "ted";
                break;
            case "bbc":
            case "bbcwordvideo":
                topic = "bbc";
                break;
            case "japanvideos":
                topic = "japanvideos";
                break;
            case "voa":
            case "meiyu":
            case "topvideos":
            case "csvoa":
            case "voavideo":
            default:
                topic = "voa";
                break;
        }
        return topic;
    }

    /**
     * Starts the first request only after both the view setup (isPrepared) and a visible hint have
     * happened, in whichever order they arrive.
     */
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (isFirst) {
            if (waitingDialog != null)
                waitingDialog.show();
            rankHandler.sendEmptyMessage(0);
            isFirst = false;
        }
    }

    @OnClick(R.id.re_my_info)
    void myToComment() {
        // Signed-out users, whose id is "0", get no navigation when they tap their own header.
        if (!"0".equals(IyuUserManager.getInstance().getUserId())) {
            Intent intent = new Intent();
            intent.putExtra("uid", IyuUserManager.getInstance().getUserId() + "");
            intent.putExtra("type", type);
            intent.putExtra("voaId", voaId);
            intent.putExtra("userName", IyuUserManager.getInstance().getUsername());
            intent.putExtra("userPic", myImgUrl);
            intent.setClass(mContext, ReadAudioActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only once; later calls rebind to the same rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.headline_fragment_eval_rank, container, false);
        }
        // Binding happens on every onCreateView, and onDestroyView undoes it with unbinder.unbind.
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        // The waiting dialog is dismissed by the render and failure cases of rankHandler.
        waitingDialog = HeadlineWaittingDialog.showDialog(mContext);
        getCurrentArticleInfo();
        scrollAll.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Reloads from offset 0 for whatever article is current now. It must run after onCreateView,
     * because adapter is created in initRecyclerView.
     */
    public void refreshDate() {
        rankList.clear();
        adapter.notifyDataSetChanged();
        startRank = 0;
        isLastPage = false;
        getCurrentArticleInfo();
        rankHandler.sendEmptyMessage(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("sss","setUserVisibleHint");
        // setUserVisibleHint can be called before the view exists; lazyLoad's isPrepared check
        // covers that case.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }
}
