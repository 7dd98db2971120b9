/*
 * Shows the lessons of the textbook chosen in shared preferences as a RecyclerView list, fed from
 * a local database and refreshed from the server. onViewCreated wires the views and registers for
 * EventBus events. It then loads lessons from the network when online, or from the local table
 * when offline. For a logged-in user with empty local tables, it also pulls listening and
 * evaluation records. Each server response writes into the DAOs or lesson objects, then
 * mLessonList is refilled and pushed to the adapter. A later ad request picks a content strategy
 * that wraps the lesson adapter, and choosing another book returns through onActivityResult, which
 * reloads when the stored choice changed.
 */
package com.garderel.jplistensimple.jps.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldenix.headlinelibrary.ui.title.ContentNonVipStrategy;
import com.zaldenix.headlinelibrary.ui.title.ContentStrategy;
import com.zaldenix.headlinelibrary.ui.title.ContentVipStrategy;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.user.LoginEvent;
import com.zaldenix.module.user.LogoutEvent;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.HomeLessonAdapter;
import com.garderel.jplistensimple.entity.ZaldenixADBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LessonVersionRes;
import com.garderel.jplistensimple.entity.ListenDetailResponse;
import com.garderel.jplistensimple.entity.TotalEvaluteDataResponse;
import com.garderel.jplistensimple.event.HomeRatioEvent;
import com.garderel.jplistensimple.jps.LessonChoiceActivity;
import com.garderel.jplistensimple.jps.LessonDetailActivity;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.ContentMixStrategy;
import com.garderel.jplistensimple.util.HttpStatusUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.zaldenix.personalhomelibrary.event.ArtDataSkipEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeLessonFragment extends Fragment {

    private HomeLessonAdapter mAdapter;
    private Context mContext;
    /**
     * Backing list for the adapter. It is cleared and refilled in place, never reassigned, so the
     * reference given to the adapter at construction and the positions used by jumpLessonActivity
     * refer to the same list.
     */
    private List<LessonBean> mLessonList = new ArrayList<>();
    private LessonTitleDao mDao;
    private LessonSenDao mSenDao;
    /**
     * Selected book number, read from preferences under key "1" when the fragment object is built
     * and changed only in onActivityResult. Its string form filters server lessons by source and
     * keys every DAO lesson query.
     */
    private int mlessonType = SPUtil.Instance().loadInt1("1");
    private CustomDialog dialog;
    /**
     * Adapter built by the content strategy around mAdapter; it stays unset until an ad response
     * with result "1" arrives while the fragment is attached.
     */
    private RecyclerView.Adapter mWorkAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.iv_right)
    CheckBox iv_right;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    ContentStrategy mContentStrategy;
    /**
     * Holds 0 or 9 from getStrategyCode once requestAd succeeds; -1 until then.
     */
    int mStrategyCode = -1;
    /**
     * One flag per level of the ad response. A slot becomes 1 when that level reads "1" and is
     * never set back to 2, so a 1 persists across later requestAd calls for this fragment
     * instance.
     */
    int[] mStreamTypes = {2,2,2};
    private boolean isRequest=false;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lesson_title, container, false);
        // Binding must follow inflation so the @BindView fields are filled before onViewCreated
        // touches them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        mToolbar.setNavigationIcon(null);
        // Kept for getListenTime, which shows it and dismisses it on every response path.
        dialog = WaittingDialog.showDialog(getActivity());
        if (mlessonType==1){
        }


        initTitle();
        // EventBus throws if an already registered subscriber registers again, and a fragment's
        // view can be recreated while unregister waits for onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The DAOs must exist before getLesstonTitle, which reads mDao synchronously to build its
        // map.
        mDao = new LessonTitleDao(mContext);
        mSenDao = new LessonSenDao(mContext);

        // Online, the list starts empty and is filled when the response arrives; offline, it is
        // filled from the database before the adapter is built.
        if (HttpStatusUtil.checkNetWorkConnect(mContext)) {
            swipeRefreshLayout.setRefreshing(true);

            getLesstonTitle();
        } else {
            mLessonList.addAll(mDao.getLessonList(mlessonType + ""));
        }

        // Retrofit delivers callbacks on the main thread, so the lesson response cannot run before
        // this method returns and mAdapter is always set when it does.
        mAdapter = new HomeLessonAdapter(mContext, mLessonList);
        recyclerView.setAdapter(mAdapter);

        // Remote records are pulled only into empty local tables and only for a logged-in user;
        // any exception here is swallowed so view setup continues.
        try {
            if (mDao.getCountRecord() == 0) {
                if (AccountManager.newInstance().isLogin()) {
                    getListenTime();
                }
            }

            if (mSenDao.getCountRecord() == 0) {
                if (AccountManager.newInstance().isLogin()) {
                    getEvaluteData();
                }
            }
        } catch (Exception e) {
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        iv_right.setVisibility(View.VISIBLE);
        iv_right.setButtonDrawable(R.mipmap.ic_book);
        iv_right.setText("选择课本");

        mAdapter.setOnItemClickListener(new HomeLessonAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, int ted_offset) {
                jumpLessonActivity(position, ted_offset);
            }
        });

        // Request code 100 is the one onActivityResult reacts to.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, LessonChoiceActivity.class), 100);
            }
        });

        // Unlike startup, pull-to-refresh runs the evaluation sync without checking login or
        // whether the table is empty.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLesstonTitle();
                getEvaluteData();
            }
        });



       // Runs last because the chosen strategy wraps mAdapter, which must already exist.
       requestAd();
    }

    /**
     * 获取课程更新 新增 状态
     */
    private void getLesstonTitle() {

        // Snapshot of stored lessons for the current book, keyed by lesson id and taken before the
        // request; the callback edits these objects directly. An empty map means nothing is stored
        // yet.
        final Map<String, LessonBean> lessonListMap = mDao.getLessonListMap(mlessonType + "");
        String url = "http://ai.jpstudy.example/japanese/japanese/getLesson";
        Call<LessonVersionRes> call = HttpRetrofitManager.getInstance().getRetrofitService().getLessonVersion(url, BiaoriUrlUtil.getSource());
        call.enqueue(new Callback<LessonVersionRes>() {
            @Override
            public void onResponse(Call<LessonVersionRes> call, Response<LessonVersionRes> response) {
                // Only a successful, non-empty response changes the list; the refresh spinner
                // stops on every outcome.
                if (response.isSuccessful() && response.body().getData().size() > 0) {

                    if (mLessonList != null)
                        mLessonList.clear();

                    // First load: keep server lessons whose source equals the type string, e.g.
                    // type 3 keeps lessons with source "3", then store them.
                    if (lessonListMap.size() == 0) {
                        // the source holds both books of a level: keep the chosen one's lessons
                        for (LessonBean lesson : response.body().getData()) {
                            if ((mlessonType + "").equals(lesson.getSource())) {
                                mLessonList.add(lesson);
                            }
                        }
                        mDao.insert(mLessonList);
                    } else {

                        // Merge: only ids already stored are touched and new server ids are not
                        // added. For each, the version is raised when the server's is higher, and
                        // a "0/0" progress gets the server total, e.g. "0/0" with 12 sentences
                        // becomes "0/12".
                        List<LessonBean> list = response.body().getData();

                        for (int i = 0; i < list.size(); i++) {

                            if (lessonListMap.containsKey(list.get(i).getLessonid())) {
                                if (list.get(i).getVersion() > lessonListMap.get(list.get(i).getLessonid()).getVersion()) {
                                    lessonListMap.get(list.get(i).getLessonid()).setVersion(list.get(i).getVersion());
                                }



                                if ("0/0".equals(lessonListMap.get(list.get(i).getLessonid()).getProgressEvalute())) {
                                    lessonListMap.get(list.get(i).getLessonid()).setProgressEvalute("0/" + list.get(i).getSentenceNum());
                                }

                                if ("0/0".equals(lessonListMap.get(list.get(i).getLessonid()).getProgressWord())){
                                    lessonListMap.get(list.get(i).getLessonid()).setProgressWord("0/"+list.get(i).getWordNum());
                                }
                            }
                        }
                        mLessonList.addAll(lessonListMap.values());
                        // Ordering comes from LessonBean's own compareTo.
                        Collections.sort(mLessonList);
                    }

                    mAdapter.notifyData(mLessonList);
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<LessonVersionRes> call, Throwable t) {
                ToastUtil.showToast(mContext, "服务器异常，请稍后再试！");
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    public void requestAd(){
        // The user id is appended to the ad URL as a string.
        String uid= AccountManager.newInstance().getUserId()+"";
        String url = "http://dev.jpstudy.example/getAdEntryAll.jsp?uid=" + uid + "&appId=YOUR_APP_ID&flag=2";
        Call<List<ZaldenixADBean>> call = HttpRetrofitManager.getInstance().getRetrofitService().loadSplashAd(url);
        call.enqueue(new Callback<List<ZaldenixADBean>>() {
            @Override
            public void onResponse(Call<List<ZaldenixADBean>> call, Response<List<ZaldenixADBean>> response) {
                try {
                    if (response.isSuccessful()&&response.body()!=null) {
                        // Only the first element is read; an empty list throws, is caught below,
                        // and leaves the current strategy untouched.
                        ZaldenixADBean result=response.body().get(0);
                        if ("1".equals(result.getResult())){
                            if (result.getData().getFirstLevel().equals("1")) {
                                mStreamTypes[0] = 1;
                            }
                            if (result.getData().getSecondLevel().equals("1")) {
                                mStreamTypes[1] = 1;
                            }

                            if (result.getData().getThirdLevel().equals("1")) {
                                mStreamTypes[2] = 1;
                            }

                            // Computed before the attachment check; it is stored only if the
                            // fragment is still attached.
                            int code = getStrategyCode();

                            // The strategy needs a live activity, so a response arriving after
                            // detachment is ignored.
                            if (getActivity() != null && isAdded()) {
                                mStrategyCode = code;
                                mContentStrategy = switchStrategy(mStrategyCode);

                                // The wrapped adapter is handed with the recycler view to the
                                // strategy's init.
                                mWorkAdapter = mContentStrategy.buildWorkAdapter(getActivity(), mAdapter);
                                mContentStrategy.init(recyclerView, mWorkAdapter);
                                Log.e("string",mStreamTypes[0]+""+mStreamTypes[1]+""+mStreamTypes[2]);

                                // Only the non-VIP strategy loads ads into the wrapped adapter.
                                if (mContentStrategy instanceof ContentNonVipStrategy) {
                                    ((ContentNonVipStrategy) mContentStrategy).loadAd(mWorkAdapter);
                                }

                            }
                        }
                    }

                }catch (Exception e){

                }


            }
            @Override
            public void onFailure(Call<List<ZaldenixADBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Returns 0 for a VIP account and 9 otherwise; switchStrategy turns 0 into the VIP strategy
     * and any other code into the mixed one.
     */
    private int getStrategyCode() {
        int code=0;
        if (AccountManager.newInstance().isVip()||mStreamTypes==null){
            code=0;
        }else {
            code=9;
        }
        return code;
    }

    private ContentStrategy switchStrategy(int code) {
        Log.e("=====","=======3");
        ContentStrategy strategy;
        switch (code) {
            case 0:
                strategy = new ContentVipStrategy();
                break;
            case 9:
            default:
            Log.e("=====","=======4");
                Log.e("string",mStreamTypes[0]+""+mStreamTypes[1]+""+mStreamTypes[2]);
                // Receives the current level flags from mStreamTypes.
                strategy = new ContentMixStrategy(2, 5, mStreamTypes, 1);
                break;
        }

        return strategy;
    }

    /**
     * The position comes from the adapter and indexes mLessonList; an out-of-range index or launch
     * failure is caught and only printed.
     */
    private void jumpLessonActivity(int position, int ted_offset) {
        try {
            Intent intent = new Intent(mContext, LessonDetailActivity.class);
            intent.putExtra("lesson_bean", mLessonList.get(position));
            intent.putExtra("offset", ted_offset);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle() {
        // Reads the preference directly rather than mlessonType, so onActivityResult can call it
        // before updating the field. Values outside 1 to 8 leave the title unchanged.
        int retVal = SPUtil.Instance().loadInt1("1");
        switch (retVal) {
            case 1:
                title.setText("标日初级(上册)");
                break;
            case 2:
                title.setText("标日初级(下册)");
                break;
            case 3:
                title.setText("标日中级(上册)");
                break;
            case 4:
                title.setText("标日中级(下册)");
                break;
            case 5:
                title.setText("标日高级(上册)");
                break;
            case 6:
                title.setText("标日高级(下册)");
                break;
            case 7:
                title.setText("大家的日语(上)");
                break;
            case 8:
                title.setText("大家的日语(下)");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Reloads only when the stored choice differs from the cached type, whatever
                // resultCode says.
                if (mlessonType != SPUtil.Instance().loadInt1("1")) {
                    initTitle();
                    mlessonType = SPUtil.Instance().loadInt1("1");
                    // Clearing before the fetch means the list shows nothing stale from the
                    // previous book while the request runs.
                    mLessonList.clear();
                    swipeRefreshLayout.setRefreshing(true);
                    getLesstonTitle();
                    recyclerView.scrollToPosition(0);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        try {
            if (mDao.getCountRecord() == 0) {
                getListenTime();
            }

            if (mSenDao.getCountRecord() == 0) {
                getEvaluteData();
            }
        } catch (Exception e) {

        }

        // For a VIP user, puts the plain lesson adapter back on the list in place of any strategy
        // wrapper.
        if (AccountManager.newInstance().isVip()) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
           // Re-requests ads so the strategy is chosen again for the logged-out account.
           requestAd();
            try {
                for (int i = 0; i < mLessonList.size(); i++) {
                    mLessonList.get(i).setProgressListen(0);
                    // Keeps the total and zeroes the done count, e.g. "5/12" becomes "0/12". This
                    // is in memory only; a string without "/" throws, stopping the loop and
                    // skipping the notify.
                    mLessonList.get(i).setProgressEvalute("0/" + mLessonList.get(i).getProgressEvalute().split("/")[1]);
                    mLessonList.get(i).setProgressWord("0/" + mLessonList.get(i).getProgressWord().split("/")[1]);
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRatioEvent event) {
        mLessonList.clear();
        mLessonList.addAll(mDao.getLessonList(mlessonType + ""));
        mAdapter.notifyData(mLessonList);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArtDataSkipEvent event) {
        if (event.exam != null) {
            String id = event.exam.topicId;
            Intent intent = new Intent(mContext, LessonDetailActivity.class);
            intent.putExtra("lesson_bean", mDao.getLesson(id));
            startActivity(intent);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return, e.g. from LessonDetailActivity. An empty result leaves the list
        // alone, so a first online load still in flight is not wiped.
        List<LessonBean> list = mDao.getLessonList(mlessonType + "");
        if (list.size() > 0) {
            mLessonList.clear();
            mLessonList.addAll(list);
            mAdapter.notifyData(mLessonList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 同步听力统计数据
     */
    private void getListenTime() {
        // Shown here and dismissed on every branch below, including exceptions and failure.
        dialog.show();

        // The sign is MD5 of the user id followed by today's date in yyyy-MM-dd form, e.g. "42"
        // plus that date string, so it changes daily.
        String url = "http://daxue.jpstudy.example/ecollege/getStudyRecordByTestMode.jsp?format=json&uid="
                + AccountManager.newInstance().getUserId() + "&Pageth=1&NumPerPage=10000&TestMode=1&sign="
                + MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + getCurTime())
                + "&Lesson=biaori";

        Call<ListenDetailResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().getListenRecord(url);
        call.enqueue(new Callback<ListenDetailResponse>() {
            @Override
            public void onResponse(Call<ListenDetailResponse> call, Response<ListenDetailResponse> response) {
                try {

                    // A null body throws here and lands in the catch, which still dismisses the
                    // dialog.
                    if ("1".equals(response.body().getResult())) {
                        List<ListenDetailResponse.DataBean> list = response.body().getData();
                        isRequest=true;

                        // keep only the most recent record per lesson
                        Map<String, ListenDetailResponse.DataBean> map = new HashMap<>();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // Only records whose lesson id starts with one of these five
                                // prefixes are synced.
                                if (list.get(i).getLessonId().startsWith("3333") ||
                                        list.get(i).getLessonId().startsWith("2222") ||
                                        list.get(i).getLessonId().startsWith("1111") ||
                                        list.get(i).getLessonId().startsWith("4444") ||
                                        list.get(i).getLessonId().startsWith("5555")) {
                                    // Keeps the record with the later end time for each lesson; on
                                    // equal timestamps the first one seen stays.
                                    if (map.containsKey(list.get(i).getLessonId())) {
                                        if (CommonUtils.getTimestamp(map.get(list.get(i).getLessonId()).getEndTime()) < CommonUtils.getTimestamp(list.get(i).getEndTime())) {
                                            map.put(list.get(i).getLessonId(), list.get(i));
                                        }
                                    } else {
                                        map.put(list.get(i).getLessonId(), list.get(i));
                                    }
                                }
                            }

                            for (Map.Entry<String, ListenDetailResponse.DataBean> item : map.entrySet()) {
                                // testWords becomes the stored listening progress. A non-numeric
                                // value throws, skipping the remaining entries and the list
                                // reload, though the catch still dismisses the dialog.
                                mDao.updatenListenProgress(item.getKey(), Integer.parseInt(item.getValue().getTestWords()));
                            }

                            dialog.dismiss();

                            // The list is refilled from the database so the progress just written
                            // shows up.
                            mLessonList.clear();
                            mLessonList.addAll(mDao.getLessonList(mlessonType + ""));
                            mAdapter.notifyData(mLessonList);
                        } else {
                            dialog.dismiss();
                        }
                    } else if ("0".equals(response.body().getResult())) {
                        dialog.dismiss();
                        ToastUtil.showToast(mContext, "登录后可同步听力统计数据哦！");
                    } else {
                        dialog.dismiss();
                        ToastUtil.showToast(mContext, "同步听力数据失败，请稍后再试！");
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ListenDetailResponse> call, Throwable t) {
                dialog.dismiss();
                Log.e("error", String.valueOf(t.getMessage()));
            }
        });
    }


    private void getEvaluteData() {
        // The news type comes from the current book number through CommonUtils.getLessonSource.
        String url = "http://ai.jpstudy.example/management/getTestRecord.jsp?" +
                "userId=" + AccountManager.newInstance().getUserId() +
                "&newstype=" + CommonUtils.getLessonSource(mlessonType);

        Call<TotalEvaluteDataResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().getEvaluteData(url);
        call.enqueue(new Callback<TotalEvaluteDataResponse>() {
            @Override
            public void onResponse(Call<TotalEvaluteDataResponse> call, Response<TotalEvaluteDataResponse> response) {
                try {

                    // A size of 0 shows a prompt to try speech evaluation; a null body is
                    // swallowed by the catch.
                    if (response.body().getSize() > 0) {
                        List<TotalEvaluteDataResponse.DataBean> list = response.body().getData();

                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // Each id is converted to a string to test the same five prefixes,
                                // and every match is marked recorded with flag 1 in the sentence
                                // table.
                                if (String.valueOf(list.get(i).getNewsid()).startsWith("3333") ||
                                        String.valueOf(list.get(i).getNewsid()).startsWith("2222") ||
                                        String.valueOf(list.get(i).getNewsid()).startsWith("1111") ||
                                        String.valueOf(list.get(i).getNewsid()).startsWith("4444") ||
                                        String.valueOf(list.get(i).getNewsid()).startsWith("5555")) {
                                    mSenDao.updateRecorded(list.get(i), 1);
                                }
                            }

                            // Lesson rows are reloaded from the title table afterwards.
                            mLessonList.clear();
                            mLessonList.addAll(mDao.getLessonList(mlessonType + ""));
                            mAdapter.notifyData(mLessonList);
                        }
                    } else {
                        ToastUtil.showToast(mContext, "暂无评测数据，快去体验日语口语评测啦！");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<TotalEvaluteDataResponse> call, Throwable t) {
                // On network failure, only a toast is shown and the list is left unchanged.
                ToastUtil.showToast(mContext, "获取评测数据失败，请稍后再试");
            }
        });
    }


    private String getCurTime() {
        // Uses the default locale and time zone, so the date part of the sign follows the device
        // clock.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(System.currentTimeMillis());
    }

}
