/*
 * Shows the word-practice stage map for the selected exam level and keeps the reached stage in
 * step with the server. On view creation it reads the stored level and stage from preferences,
 * sets up the stage view and title, and, for a logged-in user with no local answers, fetches
 * server answer records to work out the stage. That result either pulls server records into the
 * local database or uploads local ones. Taps on stages open the word list after login, lock and
 * VIP checks. EventBus events for stage changes, login, logout and avatar updates refresh the
 * view, and a Handler turns update-progress messages into a dialog.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.user.LogoutEvent;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.activity.WordLevelListActivity;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.event.HomeRatioEvent;
import com.garderel.jplistensimple.event.LoginEvent;
import com.garderel.jplistensimple.event.StageChangeEvent;
import com.garderel.jplistensimple.event.UploadElvatorEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.WordUpdateHttp;
import com.garderel.jplistensimple.view.GameStageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 单词模块
 */
public class ExerciseWordFragment extends Fragment implements GameStageView.OnGameItemClickListener {

    /**
     * Intent extra key that carries the tapped stage position to WordLevelListActivity.
     */
    public static final String CLICK_POS = "click_pos";
    /**
     * App id sent both as a plain request field and inside the MD5 signature in initLevel.
     */
    private static final String APPID = "YOUR_APP_ID";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;//toolbar标题
    @BindView(R.id.title)
    TextView mTitle;//等级
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.stageView)
    GameStageView stageView;
    @BindView(R.id.txt_word_hint)
    TextView txt_word_hint;

    private AlertDialog alertDialog;
    /**
     * Read when the fragment object is built, before any view exists; initTitle and the event
     * handlers reload it because the stored n_level can change elsewhere.
     */
    private int mNLevel = SPUtil.Instance().loadInt("n_level");
    /**
     * Stage reached in the current level as stored locally; initLevel compares it with the stage
     * computed from server records to decide the sync direction.
     */
    private int mLevel;
    private Context mContext;
    private WordDao mWordDao;

    /**
     * Wrong- and right-answer records from the latest server reply; both stay null until
     * initLevel's first response arrives.
     */
    private List<WordRecordResponse.WordRecoredServer> dataWrong;
    private List<WordRecordResponse.WordRecoredServer> dataRight;

    public static ExerciseWordFragment newInstance() {
        ExerciseWordFragment fragment = new ExerciseWordFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);//开启后，使ToolBar可以显示menu
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        // Each click builds a fresh non-cancelable dialog before starting the update, because the
        // handler shows, updates and dismisses this dialog as progress messages arrive.
        View.OnClickListener update = new View.OnClickListener() {//左上角图标的监听，检查单词更新
            @Override
            public void onClick(View v) {
                alertDialog = new AlertDialog.Builder(getContext())
                        .setTitle(LevelHelper.LEVELS[SPUtil.Instance().loadInt("n_level") - 1] + "正在更新")
                        .setMessage("更新进度")
                        .setCancelable(false).create();
                new WordUpdateHttp(mContext, handler).checkWordUpdate();
            }
        };
        mToolbar.setNavigationOnClickListener(update);
        getView().findViewById(R.id.update_word).setOnClickListener(update);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_exercise_word, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The stage position is looked up per level, so it depends on the n_level value read at
        // construction.
        mLevel = SPUtil.Instance().loadLevel(mNLevel);

        mContext = getContext();

        mWordDao = new WordDao(mContext);
        stageView.setNowPosition(mLevel);
        stageView.setOnGameItemClickListener(this);
        // LevelHelper is initialised before initTitle, which reads its level names, gateway counts
        // and word counts.
        LevelHelper.initLevelHelper();//N等级初始化
        initTitle();
        try {
            // Server sync runs only when the user is logged in and the local database holds no
            // answered words; any exception from these checks is swallowed and the sync is
            // skipped.
            if (AccountManager.newInstance().isLogin() && mWordDao.getAnsweredWordSum() == 0) {
                initLevel();
            }
        } catch (Exception e) {

        }

        mTxtRight.setVisibility(View.GONE);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.ic_getyun);

        // Guarded because onViewCreated can run again on the same fragment when its view is
        // recreated, while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    /**
     * 设置等级
     */
    private void initTitle() {
        //初始化闯关设置
        if (mNLevel != 0) {
            // n_level is 1-based, so level N reads gateway count index N-1.
            stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        } else {
            // n_level 0 means nothing is stored yet; the literal "6" parses to 6, so the
            // sixth-level branch runs, taking columns from index 5 and storing 6.
            if (Integer.parseInt("6") == 1) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[0]);
                SPUtil.Instance().putInt("n_level", 1);
            } else if (Integer.parseInt("6") == 2) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[1]);
                SPUtil.Instance().putInt("n_level", 2);
            } else if (Integer.parseInt("6") == 3) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[2]);
                SPUtil.Instance().putInt("n_level", 3);
            } else if (Integer.parseInt("6") == 6) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[5]);
                SPUtil.Instance().putInt("n_level", 6);
            }

        }
        // Reloaded because the branch above may have just written a default level.
        mNLevel = SPUtil.Instance().loadInt("n_level");
        mTitle.setText(LevelHelper.LEVELS[SPUtil.Instance().loadInt("n_level") - 1] + "闯关");


        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum() + "，每关单词数：" + LevelHelper.getLevelWordNum());
    }

    private void initLevel() {
        // The signature is the MD5 of user id, level code, "2W", app id and today's date, so it
        // changes daily; the level code, "W" and 2 are also sent as plain fields and must agree
        // with the signed values.
        String sign2 = MD5.getMD5ofStr(AccountManager.newInstance().getUserId() +
                BiaoriUrlUtil.getLevel(SPUtil.Instance().loadInt1("n_level")) + "2W" + APPID
                + getCurTime());
        Call<WordRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().exampleDetail("http://exam.example/ecollege/getExamDetail.jsp", APPID
                , "" + AccountManager.newInstance().getUserId(), BiaoriUrlUtil.getLevel(SPUtil.Instance().loadInt1("n_level")), "W"
                , 2, sign2, "json");
        call.enqueue(new Callback<WordRecordResponse>() {
            @Override
            public void onResponse(Call<WordRecordResponse> call, Response<WordRecordResponse> response) {
                try {
                    // A null body or any later failure throws into the catch below, which drops
                    // the whole response silently.
                    dataWrong = response.body().getDataWrong();
                    dataRight = response.body().getDataRight();
                    //需要更新的数据
                    List<WordRecordResponse.WordRecoredServer> dataList = new ArrayList<>();
                    if (dataWrong != null && dataWrong.size() > 0) {
                        dataList.addAll(dataWrong);
                    }
                    if (dataRight != null && dataRight.size() > 0) {
                        dataList.addAll(dataRight);
                    }
                    // Counts records inside the current level's id range: for level 11 every id
                    // from LEVEL_GATEWAY_BEGIN_IDRECORD onward, otherwise ids strictly between the
                    // begin id and begin plus the total word count, e.g. begin 1000 and total 500
                    // count ids 1001 to 1499.
                    int sum = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        WordRecordResponse.WordRecoredServer bean = dataList.get(i);
                        if (mNLevel == 11) {
                            if (bean.getId() >= LevelHelper.LEVEL_GATEWAY_BEGIN_IDRECORD[mNLevel - 1]) {
                                sum++;
                            }
                        } else if (bean.getId() > LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] && bean.getId() < (LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] + LevelHelper.getTotalWordNum())) {
                            sum++;
                        }
                    }

                    // Whole stages cleared plus one gives the current stage, e.g. 45 counted
                    // records at 20 words per stage gives 45/20 = 2, so stage 3.
                    int level = (sum / LevelHelper.getLevelWordNum()) + 1;//第几关
                    stageView.setNowPosition(level);
                    stageView.invalidate();
                    // The server-derived stage is stored before the comparison below, which still
                    // uses the old local value in mLevel.
                    SPUtil.Instance().putLevel(SPUtil.Instance().loadInt1("n_level"), level);
                    if (level > mLevel) {//服务器数据较新，更新到本地
                        new WordUpdateHttp(mContext, handler).updateWordRecordFromServer(dataList);
                    } else if (level < mLevel) {//本地数据较新，上传
                        //上传数据
                        new WordUpdateHttp(mContext, handler).uploadExamRecordFisrt();
                    }
                    //本地记录比服务器少时从服务器更新
                    if (level == 1 && mLevel == 1) {
                        // When both sides are at stage 1 the stage comparison shows no difference,
                        // so the record counts decide instead and the server list is pulled if it
                        // holds more.
                        if (dataList.size() > mWordDao.getLevelRecordWord().size()) {
                            new WordUpdateHttp(mContext, handler).updateWordRecordFromServer(dataList);
                        }
                    }

                    //首页更新
                    EventBus.getDefault().post(new HomeRatioEvent(0));
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<WordRecordResponse> call, Throwable t) {
                // Network failure is only logged; the view keeps its locally stored stage.
                Log.e("devuser", String.valueOf(t.getMessage()));

            }
        });

    }


    @Override
    public void onGameItemClick(int position, boolean isLock) {

        // Logged-out users may open only stage 1 as a trial; any other stage sends them to login.
        if (!AccountManager.newInstance().isLogin() && position == 1) {//试做题
            Intent intent = new Intent(getContext(), WordLevelListActivity.class);
            intent.putExtra(CLICK_POS, position);
            startActivity(intent);
        } else if (!AccountManager.newInstance().isLogin()) {//未登陆
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            if (isLock) {
                ToastUtil.showToast(getContext(), "尚未闯关成功，请继续前一关！");
            } else if (position >= 3 && (!AccountManager.newInstance().isVip())) {
                ToastUtil.showToast(getContext(), "请到个人中心购买vip后才可继续闯关！");
            } else {
                Intent intent = new Intent(getContext(), WordLevelListActivity.class);
                intent.putExtra(CLICK_POS, position);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.txt_right)
    void jumpWordList() {
        stageView.setTotalColumns(20);
        stageView.setLineColumns(4);
        stageView.invalidate();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.level, menu);
        menu.setGroupVisible(0, true);
    }

    /**
     * Receives progress from WordUpdateHttp, what 0 for words and 1 for sentences, with a
     * "progress" fraction in the data bundle; the dialog is shown on the first message and
     * dismissed when the rounded percent reaches 100.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    if (!alertDialog.isShowing()) {
                        alertDialog.setTitle(LevelHelper.LEVELS[SPUtil.Instance().loadInt("n_level") - 1] + "：单词正在更新");
                        alertDialog.show();
                    }
                    // Fraction to rounded percent: 0.994 gives 99, 0.996 gives 100 and closes the
                    // dialog.
                    long progress = Math.round((msg.getData().getDouble("progress") * 100));
                    // computing progress message
                    alertDialog.setMessage("更新进度：" + progress + "%");
                    //computing percentage
                    if (progress == 100)
                        alertDialog.dismiss();
                }
                break;
                case 1: {
                    if (!alertDialog.isShowing()) {
                        alertDialog.setTitle(LevelHelper.LEVELS[SPUtil.Instance().loadInt("n_level") - 1] + "：句子正在更新");
                        alertDialog.show();
                    }
                    long progress = Math.round((msg.getData().getDouble("progress") * 100));
                    // computing progress message
                    alertDialog.setMessage("更新进度：" + progress + "%");
                    //computing percentage
                    if (progress == 100)
                        alertDialog.dismiss();
                }
                break;
                default:
                    break;
            }
        }
    };


    // 点击菜单选项触发的事件

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_1:
                // Each menu item stores its index under level_word, sets LevelHelper's current
                // level from the matching LEVEL_NUM entry and posts StageChangeEvent so
                // subscribers refresh.
                SPUtil.Instance().putInt("level_word", 0);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[0]));
                EventBus.getDefault().post(new StageChangeEvent());
                break;

            case R.id.menu_2:
                SPUtil.Instance().putInt("level_word", 1);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[1]));
                EventBus.getDefault().post(new StageChangeEvent());
                break;
            case R.id.menu_3:
                SPUtil.Instance().putInt("level_word", 2);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[2]));
                EventBus.getDefault().post(new StageChangeEvent());
                break;
            case R.id.menu_4:
                SPUtil.Instance().putInt("level_word", 3);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[3]));
                EventBus.getDefault().post(new StageChangeEvent());
                break;
            case R.id.menu_5:
                SPUtil.Instance().putInt("level_word", 4);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[4]));
                EventBus.getDefault().post(new StageChangeEvent());
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Runs only for the handled menu items, since the default case has already returned.
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum() + "，每关单词数：" + LevelHelper.getLevelWordNum());
        stageView.setNowPosition(SPUtil.Instance().loadLevel(SPUtil.Instance().loadInt("n_level")));
        stageView.invalidate();
        // Returns false even after handling the item.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StageChangeEvent event) {
        // Only a changed n_level reloads the stored stage and re-syncs with the server; the hint,
        // title, column count and position are refreshed either way.
        if (mNLevel != SPUtil.Instance().loadInt("n_level")) {
            mLevel = SPUtil.Instance().loadLevel(SPUtil.Instance().loadInt("n_level"));
            initLevel();
        }
        mNLevel = SPUtil.Instance().loadInt("n_level");
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum() + "，每关单词数：" + LevelHelper.getLevelWordNum());
        mTitle.setText(LevelHelper.LEVELS[SPUtil.Instance().loadInt("n_level") - 1] + "闯关");
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        stageView.setNowPosition(SPUtil.Instance().loadLevel(SPUtil.Instance().loadInt("n_level")));
        stageView.invalidate();
        stageView.requestLayout();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(LoginEvent event) {
        // Runs on a background thread, so the avatar bitmap is built off the main thread;
        // initLevel, which touches views, is posted to stageView so it runs on the main thread.
        Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        stageView.setHeadBitmap(bitmap);
        mNLevel = SPUtil.Instance().loadInt("n_level");
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        stageView.post(new Runnable() {
            @Override
            public void run() {
                initLevel();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        Bitmap bitmap = null;
        stageView.setHeadBitmap(bitmap);
        stageView.setItemHeadSrc(R.mipmap.ic_elvator);
        stageView.setNowPosition(1);
        // Stored stage progress is reset on logout, and the view is moved back to stage 1 to
        // match.
        SPUtil.Instance().resetLevel();
        stageView.invalidate();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UploadElvatorEvent event) {
        // On a background thread, so the redraw is requested with postInvalidate rather than
        // invalidate.
        Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        stageView.setHeadBitmap(bitmap);
        stageView.postInvalidate();
    }

    private static String getCurTime() {
        // Date for the signature at day precision, formatted in the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(System.currentTimeMillis());
    }
}
