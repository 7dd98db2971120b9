/*
 * Lists test packs in a RecyclerView, each with rows of question types, backed by local SQLite
 * DAOs and refreshed from the server. On view creation it loads the stored packs, builds mQuesList
 * index-aligned with mList, and then asks the server for the pack list; new, changed or
 * not-yet-downloaded packs are written to PackInfoDao and the whole list is rebuilt from the
 * database. A click on a pack or a question type either opens the stored questions or first
 * downloads that pack's detail, which replaces its rows in four DAOs. Before TitleQuestionActivity
 * starts, the title, text, answer and explain lists go into MyApplication. EventBus events from
 * other screens trigger jumps to one question, record sync on login and progress resets on logout.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.user.LoginEvent;
import com.zaldenix.module.user.LogoutEvent;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.TitleListActivity;
import com.garderel.jplistensimple.activity.TitleQuestionActivity;
import com.garderel.jplistensimple.adapter.HomeAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.ListenDetailResponse;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.entity.TestRecordResponse;
import com.garderel.jplistensimple.entity.TitleTypeItem;
import com.garderel.jplistensimple.entity.TotalEvaluteDataResponse;
import com.garderel.jplistensimple.event.HomeRatioEvent;
import com.garderel.jplistensimple.event.TongjiChangeEvent;
import com.garderel.jplistensimple.listener.OnItemClickListener;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.PackInfoDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.HttpStatusUtil;
import com.garderel.jplistensimple.util.TitleTypeUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.LoadingView;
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

/**
 * Serves as the adapter's click listener and as an EventBus subscriber for the four event types
 * handled below.
 */
public class HomeFragment extends Fragment implements OnItemClickListener {
    private Context mContext;
    private HomeAdapter mAdapter;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private LoadingView mLoadingView;
    private PackInfoDao packInfoDao;
    private TextDao mTextDao;
    private TitleInfoDao mTitleInfoDao;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private CustomDialog dialog;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Pack rows shown by the adapter. After the adapter is built, the list is only changed in
     * place (clear, addAll, setters) and never reassigned.
     */
    private List<PackageInfoBean.DataBean> mList = new ArrayList<>();
    /**
     * Parallel to mList: index i holds the question-type rows for pack i. initQuesList only
     * appends, so the list must be cleared before a full rebuild, and updateQuesList replaces a
     * single index.
     */
    private List<List<TitleTypeItem>> mQuesList = new ArrayList<>();
    /**
     * Part types shown as the default rows for a pack whose detail has not been downloaded; the
     * fallback loop in initQuesList reads exactly these five entries.
     */
    private int[] quesTypeList = {306, 307, 308, 309, 310};
    /**
     * Zero-based title index set by the ArtDataSkipEvent handler and read as position_title when
     * the id-based getDetailInfo finishes.
     */
    private int mSkipTitlePos;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is assigned here, not in onCreate, and every DAO and request below uses it.
        mContext = getContext();
        // The waiting dialog is created once here and then shown and dismissed by getListenTime.
        dialog = WaittingDialog.showDialog(getActivity());
        mToolbar.setNavigationIcon(null);
        mTitle.setText("标日历年真题听力");
        // The guard matters because onViewCreated can run again when the view is recreated on the
        // same fragment instance, and EventBus throws when an already registered subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        packInfoDao = new PackInfoDao(mContext);
        mTextDao = new TextDao(mContext);
        mTitleInfoDao = new TitleInfoDao(mContext);
        mAnswerDao = new AnswerDao(mContext);
        mExplainDao = new ExplainDao(mContext);
        // The stored packs must be loaded before initQuesList, which iterates mList to build the
        // parallel mQuesList.
        mList = packInfoDao.selectAll();
        initQuesList();
        mAdapter = new HomeAdapter(mContext, mList, mQuesList);
        mAdapter.setOnItemClickListener(this);
        mLoadingView = new LoadingView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        txt_title.setText("标日历年真题");
        txt_title.setVisibility(View.GONE);

        // Both calls are asynchronous, so the list first shows only what is stored locally, and
        // server data replaces it later through notifyAdapter.
        try {
            requestPackInfo();
            getTongjiData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one row list per pack in mList order. For a pack whose stored titleSum is positive,
     * queryTitleInfo(id, 0) supplies the entries whose part types become rows, and each row gets
     * the titles of its part type. Otherwise the pack gets the five default types with no titles.
     * Example: three packs, one downloaded and two not, add three lists, and the last two each
     * hold rows for 306 to 310.
     */
    private void initQuesList() {
        for (int j = 0; j < mList.size(); j++) {
            List<TitleTypeItem> list = new ArrayList<>();
            // titleSum is read from the stored row, not from the mList entry, and get(0) requires
            // that the pack id has a row in PackInfoDao.
            if (packInfoDao.queryById(mList.get(j).getId()).get(0).getTitleSum() > 0) {
                List<DetailInfoBean.ItemListBean.TitleInfoBean> types = mTitleInfoDao.queryTitleInfo(mList.get(j).getId(), 0);
                for (DetailInfoBean.ItemListBean.TitleInfoBean item : types) {
                    TitleTypeItem titleItem1 = new TitleTypeItem();
                    titleItem1.setPartType(item.getPartType());
                    if (item.getPartType() == 307) {
                        // For part type 307, only the first four characters of the type name are
                        // shown.
                        titleItem1.setTypeName(TitleTypeUtil.getTypeName(item.getPartType()).substring(0, 4));
                    } else {
                        titleItem1.setTypeName(TitleTypeUtil.getTypeName(item.getPartType()));
                    }
                    titleItem1.setTitles(mTitleInfoDao.queryTitleInfo(mList.get(j).getId(), item.getPartType()));
                    list.add(titleItem1);
                }
            } else {
                // details not downloaded yet: show the default question types without titles
                for (int i = 0; i < 5; i++) {
                    TitleTypeItem titleItem1 = new TitleTypeItem();
                    titleItem1.setPartType(quesTypeList[i]);
                    if (quesTypeList[i] == 307) {
                        titleItem1.setTypeName(TitleTypeUtil.getTypeName(quesTypeList[i]).substring(0, 4));
                    } else {
                        titleItem1.setTypeName(TitleTypeUtil.getTypeName(quesTypeList[i]));
                    }
                    list.add(titleItem1);
                }
            }
            // Appending in loop order keeps index j of mQuesList matched to index j of mList.
            mQuesList.add(list);
        }
    }

    /**
     * Without a network connection it only shows a toast, and the locally stored list stays as it
     * is.
     */
    private void requestPackInfo() {
        if (!HttpStatusUtil.checkNetWorkConnect(mContext)) {
            ToastUtil.showToast(mContext, getString(R.string.no_wifi));
            return;
        }
        Call<PackageInfoBean> call = HttpRetrofitManager.getInstance().getRetrofitService().getPackInfoList("http://ai.jpapp.example/japanese/japanese/getNTestList", "标日");
        call.enqueue(new Callback<PackageInfoBean>() {
            @Override
            public void onResponse(Call<PackageInfoBean> call, Response<PackageInfoBean> response) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a successful response with a non-null body and a positive size is
                        // processed.
                        if (response.body() != null && response.isSuccessful() && response.body().getSize() > 0) {
                            // Sorts the server data in place by DataBean's natural order before
                            // the loop below reads it by index.
                            Collections.sort(response.body().getData());
                            List<PackageInfoBean.DataBean> list = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                // Only packs whose numeric id is greater than 200912 are
                                // considered. A non-numeric id makes parseInt throw inside run().
                                if (Integer.parseInt(response.body().getData().get(i).getId()) > 200912) {
                                    List<PackageInfoBean.DataBean> list1 = packInfoDao.queryById(response.body().getData().get(i).getId());
                                    // If the stored row is already downloaded (titleSum not 0) and
                                    // has the same version, the server bean only copies that
                                    // titleSum and nothing is written. Otherwise the bean is
                                    // inserted. Example: stored version 2 with titleSum 30 and
                                    // server version 2 keeps 30; server version 3 is inserted.
                                    if (list1 != null && list1.size() > 0 && list1.get(0).getTitleSum() != 0
                                            && list1.get(0).getVersion() == response.body().getData().get(i).getVersion()) {
                                        response.body().getData().get(i).setTitleSum(list1.get(0).getTitleSum());
                                    } else {
                                        packInfoDao.insert(response.body().getData().get(i));
                                    }
                                }
                            }
                            // Reloads from the database, so the screen shows stored rows rather
                            // than the server beans.
                            notifyAdapter();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<PackageInfoBean> call, Throwable t) {

            }
        });
    }

    /**
     * Rebuilds both parallel lists from the database and publishes the pack list to MyApplication.
     * It returns early while the fragment is detached, because the application is reached through
     * getActivity().
     */
    private void notifyAdapter() {
        if (getActivity() == null) {
            return;
        }
        List<PackageInfoBean.DataBean> data = packInfoDao.selectAll();
        ((MyApplication) getActivity().getApplication()).setPackInfoList(data);
        mList.clear();
        mList.addAll(data);
        // Must be cleared first, because initQuesList appends one list per pack and would
        // otherwise double the entries.
        mQuesList.clear();
        initQuesList();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int position, Object o) {
        if (position > 0 && !AccountManager.newInstance().isVip()) {
            ToastUtil.showToast(mContext, "请到会员中心开通VIP功能，才可继续练习哦！");
        } else if (packInfoDao.queryById(mList.get(position).getId()).get(0).getTitleSum() == 0
                || packInfoDao.queryById(mList.get(position).getId()).get(0).getVersion() != mList.get(position).getVersion()) {
            getDetailInfo(position, 300);
        } else {
            Intent intent = new Intent(mContext, TitleListActivity.class);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    @Override
    public void onQuesItemClick(View v, int position, Object o) {
        if (packInfoDao.queryById(mList.get(position).getId()).get(0).getTitleSum() == 0
                || packInfoDao.queryById(mList.get(position).getId()).get(0).getVersion() != mList.get(position).getVersion()) {
            getDetailInfo(position, ((TitleTypeItem) o).getPartType());
        } else {
            List<DetailInfoBean.ItemListBean.TitleInfoBean> list = mTitleInfoDao.queryTitleInfo(mList.get(position).getId(), ((TitleTypeItem) o).getPartType());
            MyApplication.getInstance().setTitleInfoList(list);
            MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(list.get(0).getTitleNum()));
            MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(list.get(0).getTitleNum()));
            MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(list.get(0).getTitleNum()));
            Intent intent = new Intent(mContext, TitleQuestionActivity.class);
            intent.putExtra("position_title", 0);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArtDataSkipEvent event) {
        if (event.exam != null) {
            try {
                // topicId: first six characters are the pack id, the rest is the 1-based title number
                String id = event.exam.topicId.substring(0, 6);
                int titlePos = Integer.parseInt(event.exam.topicId.substring(6, event.exam.topicId.length())) - 1;
                if (packInfoDao.queryById(id).get(0).getTitleSum() == 0) {
                    // Stored before the request, because the asynchronous callback of the id-based
                    // getDetailInfo reads this field instead of taking a parameter.
                    mSkipTitlePos = titlePos;
                    getDetailInfo(id, 300);
                } else {
                    // Both branches use type 300, and the stored branch passes titlePos directly
                    // as the start index.
                    List<DetailInfoBean.ItemListBean.TitleInfoBean> list = mTitleInfoDao.queryTitleInfo(id, 300);
                    MyApplication.getInstance().setTitleInfoList(list);
                    MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(list.get(0).getTitleNum()));
                    MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(list.get(0).getTitleNum()));
                    MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(list.get(0).getTitleNum()));
                    Intent intent = new Intent(mContext, TitleQuestionActivity.class);
                    intent.putExtra("position_title", titlePos);
                    startActivity(intent);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Downloads one pack's detail by its mList position. position must still index the same pack
     * when the callback runs. type 300 opens the title list afterwards, and any other value is a
     * part type whose first question set opens. The loading view is shown before the request and
     * dismissed on both success and failure.
     */
    private void getDetailInfo(final int position, final int type) {
        try {
            if (!HttpStatusUtil.checkNetWorkConnect(mContext)) {
                ToastUtil.showToast(mContext, getString(R.string.no_wifi));
                return;
            }
            mLoadingView.show();
            Call<DetailInfoBean> call = HttpRetrofitManager.getInstance().getRetrofitService().getDetailPackInfo("http://ai.jpapp.example/japanese/japanese/getNTestDetail", mList.get(position).getId(), "标日");
            call.enqueue(new Callback<DetailInfoBean>() {
                @Override
                public void onResponse(Call<DetailInfoBean> call, Response<DetailInfoBean> response) {
                    // Counts text entries across all items; the total becomes the denominator of
                    // the evaluation progress string.
                    int senSum = 0;
                    final DetailInfoBean detailInfoBean = response.body();
                    if (detailInfoBean != null) {
                        // Deleting the pack's old rows in all four DAOs before inserting keeps a
                        // re-download after a version change from leaving duplicate rows.
                        mTitleInfoDao.delete(mList.get(position).getId());
                        mAnswerDao.delete(Integer.parseInt(mList.get(position).getId()));
                        mExplainDao.delete(Integer.parseInt(mList.get(position).getId()));
                        mTextDao.delete(Integer.parseInt(mList.get(position).getId()));
                        for (DetailInfoBean.ItemListBean item : detailInfoBean.getItemList()) {
                            mTitleInfoDao.insert(item.getTitleInfo());
                            mAnswerDao.insert(item.getAnswer());
                            mExplainDao.insert(item.getExplain());
                            mTextDao.insert(item.getTextList());
                            senSum += item.getTextList().size();
                        }
                        // Record sync runs only for a logged-in user, and each of the three
                        // requests ends by reloading the list through notifyAdapter.
                        if (AccountManager.newInstance().isLogin()) {
                            getEvaluteData();
                            getExceriseData();
                            getListenTime();
                        }
                    }
                    // A final copy is needed because senSum is reassigned in the loop and cannot
                    // be captured by the Runnable below.
                    final int senSum1 = senSum;
                    mLoadingView.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (detailInfoBean != null) {
                                // The in-memory entry is updated and then persisted by
                                // packInfoDao.update, so the next click's titleSum check sees the
                                // download.
                                mList.get(position).setTitleSum(detailInfoBean.getItemNum());
                                updateQuesList(position);
                                mList.get(position).setProgressListen("0");
                                // Progress strings use the form "done/total". Example: 4 items
                                // with 5, 3, 6 and 2 text entries give "0/16". The logout handler
                                // relies on this slash.
                                mList.get(position).setProgressEvalute("0/" + senSum1);
                                mList.get(position).setProgressExcerise("0/" + detailInfoBean.getItemNum());
                                mAdapter.notifyItemChanged(position);
                                mAdapter.notifyItemChanged(position);
                                mList.get(position).setId(mList.get(position).getId());
                                packInfoDao.update(mList.get(position));

                            }
                            // 300 comes from onItemClick and the skip event; any other value is a
                            // part type from onQuesItemClick.
                            if (type == 300) {
                                Intent intent = new Intent(mContext, TitleListActivity.class);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            } else {
                                List<DetailInfoBean.ItemListBean.TitleInfoBean> list = mTitleInfoDao.queryTitleInfo(mList.get(position).getId(), type);
                                // The downloaded data may hold no title of the requested part
                                // type; then only a toast is shown and nothing is opened.
                                if (list.isEmpty()) {
                                    ToastUtil.showToast(mContext, "暂无该题型题目");
                                    return;
                                }
                                MyApplication.getInstance().setTitleInfoList(list);
                                MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(list.get(0).getTitleNum()));
                                MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(list.get(0).getTitleNum()));
                                MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(list.get(0).getTitleNum()));
                                Intent intent = new Intent(mContext, TitleQuestionActivity.class);
                                intent.putExtra("position_title", 0);
                                startActivity(intent);
                            }
                        }
                    });

                }

                @Override
                public void onFailure(Call<DetailInfoBean> call, Throwable t) {
                    if (getActivity() == null) {
                        mLoadingView.dismiss();
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "数据加载失败,请检查网络！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    mLoadingView.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Variant used by the skip event that names the pack by id, so it does not depend on mList
     * positions. On a null body it shows a toast and stops. Otherwise it replaces the four DAOs'
     * rows and stores the new titleSum directly on the database row. Unlike the position variant,
     * it does not reset the progress strings, sync records or update mQuesList.
     */
    private void getDetailInfo(final String id, final int type) {
        if (!HttpStatusUtil.checkNetWorkConnect(mContext)) {
            ToastUtil.showToast(mContext, getString(R.string.no_wifi));
            return;
        }
        mLoadingView.show();
        Call<DetailInfoBean> call = HttpRetrofitManager.getInstance().getRetrofitService().getDetailPackInfo("http://ai.jpapp.example/japanese/japanese/getNTestDetail", id, "标日");
        call.enqueue(new Callback<DetailInfoBean>() {
            @Override
            public void onResponse(Call<DetailInfoBean> call, Response<DetailInfoBean> response) {
                final DetailInfoBean detailInfoBean = response.body();
                if (detailInfoBean == null) {
                    mLoadingView.dismiss();
                    ToastUtil.showToast(mContext, "数据加载失败,请检查网络！");
                    return;
                }
                mTitleInfoDao.delete(id);
                mAnswerDao.delete(Integer.parseInt(id));
                mExplainDao.delete(Integer.parseInt(id));
                mTextDao.delete(Integer.parseInt(id));
                for (DetailInfoBean.ItemListBean item : detailInfoBean.getItemList()) {
                    mTitleInfoDao.insert(item.getTitleInfo());
                    mAnswerDao.insert(item.getAnswer());
                    mExplainDao.insert(item.getExplain());
                    mTextDao.insert(item.getTextList());
                }
                // get(0) requires that the pack id already has a row in PackInfoDao.
                PackageInfoBean.DataBean pack = packInfoDao.queryById(id).get(0);
                pack.setTitleSum(detailInfoBean.getItemNum());
                packInfoDao.update(pack);
                mLoadingView.dismiss();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // list.get(0) requires at least one title of the requested type in the
                        // downloaded data.
                        List<DetailInfoBean.ItemListBean.TitleInfoBean> list = mTitleInfoDao.queryTitleInfo(id, type);
                        MyApplication.getInstance().setTitleInfoList(list);
                        MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(list.get(0).getTitleNum()));
                        MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(list.get(0).getTitleNum()));
                        MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(list.get(0).getTitleNum()));
                        Intent intent = new Intent(mContext, TitleQuestionActivity.class);
                        // Starts at the title index saved by the ArtDataSkipEvent handler rather
                        // than at 0.
                        intent.putExtra("position_title", mSkipTitlePos);
                        startActivity(intent);

                    }
                });
            }

            @Override
            public void onFailure(Call<DetailInfoBean> call, Throwable t) {
                if (getActivity() == null) {
                    mLoadingView.dismiss();
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "数据加载失败,请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                });
                mLoadingView.dismiss();
            }
        });
    }

    /**
     * Rebuilds a single pack's rows the same way as the downloaded branch of initQuesList. pos
     * must already exist in mQuesList, because set replaces an index and does not append.
     */
    private void updateQuesList(int pos) {
        List<TitleTypeItem> list = new ArrayList<>();
        List<DetailInfoBean.ItemListBean.TitleInfoBean> types = mTitleInfoDao.queryTitleInfo(mList.get(pos).getId(), 0);
        for (DetailInfoBean.ItemListBean.TitleInfoBean item : types) {
            TitleTypeItem titleItem1 = new TitleTypeItem();
            titleItem1.setPartType(item.getPartType());
            if (item.getPartType() == 307) {
                titleItem1.setTypeName(TitleTypeUtil.getTypeName(item.getPartType()).substring(0, 4));
            } else {
                titleItem1.setTypeName(TitleTypeUtil.getTypeName(item.getPartType()));
            }
            titleItem1.setTitles(mTitleInfoDao.queryTitleInfo(mList.get(pos).getId(), item.getPartType()));
            list.add(titleItem1);
        }
        mQuesList.set(pos, list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyRatioAnswer(HomeRatioEvent event) {
        mAdapter.notifyItemChanged(event.getPostion());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyRatioAnswer(TongjiChangeEvent event) {
        notifyAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        try {
            getTongjiData();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing for a logged-out user or when no title rows are stored. Each of the three
     * fetches runs only when its DAO's getCountRecord returns 0, so the fetches are independent of
     * each other. Exceptions are caught with no message.
     */
    private void getTongjiData() {
        try {
            if (!AccountManager.newInstance().isLogin()) {
                return;
            }
            if (mTitleInfoDao.queryAll() == null || mTitleInfoDao.queryAll().size() == 0) {
                return;
            }
            if (mTitleInfoDao.getCountRecord() == 0) {
                getListenTime();
            }
            if (mTextDao.getCountRecord() == 0) {
                getEvaluteData();
            }
            if (mAnswerDao.getCountRecord() == 0) {
                getExceriseData();
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        try {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setProgressListen("0");
                mList.get(i).setProgressEvalute("0/" + mList.get(i).getProgressEvalute().split("/")[1]);
                mList.get(i).setProgressExcerise("0/" + mList.get(i).getProgressExcerise().split("/")[1]);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the user's evaluation records. Each returned record is passed to
     * mTextDao.updateRecorded with flag 1. An empty result shows a prompt toast. Errors such as a
     * null body are caught and logged. notifyAdapter runs after every response, even a failed
     * parse.
     */
    private void getEvaluteData() {
        String url = "http://ai.jpapp.example/management/getTestRecord.jsp?userId=" + AccountManager.newInstance().getUserId() + "&newstype=jlpt6";
        Call<TotalEvaluteDataResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().getEvaluteData(url);
        call.enqueue(new Callback<TotalEvaluteDataResponse>() {
            @Override
            public void onResponse(Call<TotalEvaluteDataResponse> call, Response<TotalEvaluteDataResponse> response) {
                try {
                    if (response.body().getSize() > 0) {
                        List<TotalEvaluteDataResponse.DataBean> list = response.body().getData();
                        if (list != null) {
                            //评测数据
                            for (int i = 0; i < list.size(); i++) {
                                mTextDao.updateRecorded(list.get(i), 1);
                            }
                        }
                    } else {
                        ToastUtil.showToast(mContext, "暂无评测数据，快去体验日语口语评测啦！");
                    }
                } catch (Exception e) {
                    Log.d("jpdebug", e.getMessage());
                }
                notifyAdapter();
            }

            @Override
            public void onFailure(Call<TotalEvaluteDataResponse> call, Throwable t) {
                ToastUtil.showToast(mContext, "获取评测数据失败，请稍后再试");
            }
        });

    }

    private void getListenTime() {
        // Shows the shared waiting dialog; each path of the response handler and onFailure
        // dismisses it.
        dialog.show();
        // The sign parameter is the MD5 of the user id followed by the current date text from
        // getCurTime.
        String url = "http://daxue.jpapp.example/ecollege/getStudyRecordByTestMode.jsp?format=json&uid=" + AccountManager.newInstance().getUserId() +
                "&Pageth=1&NumPerPage=10000&TestMode=1&sign="
                + MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + getCurTime())
                + "&Lesson=biaori";
        Call<ListenDetailResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().getListenRecord(url);
        call.enqueue(new Callback<ListenDetailResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onResponse(Call<ListenDetailResponse> call, Response<ListenDetailResponse> response) {
                try {
                    // Result "1" means success, "0" shows a login prompt, and any other value
                    // shows a sync-failure toast.
                    if ("1".equals(response.body().getResult())) {
                        List<ListenDetailResponse.DataBean> list = response.body().getData();
                        Map<String, ListenDetailResponse.DataBean> map = new HashMap<>();
                        if (list != null) {
                            // keep the latest record per lesson
                            for (int i = 0; i < list.size(); i++) {
                                // The lesson filter ignores case, unlike the exact appName match
                                // in getExceriseData.
                                if ("biaori".equalsIgnoreCase(list.get(i).getLesson())) {
                                    if (map.containsKey(list.get(i).getLessonId())) {
                                        if (CommonUtils.getTimestamp(map.get(list.get(i).getLessonId()).getEndTime())
                                                < CommonUtils.getTimestamp(list.get(i).getEndTime())) {
                                            map.put(list.get(i).getLessonId(), list.get(i));
                                        }
                                    } else {
                                        map.put(list.get(i).getLessonId(), list.get(i));
                                    }
                                }
                            }
                            for (Map.Entry<String, ListenDetailResponse.DataBean> item : map.entrySet()) {
                                // testWords must parse as an int; a bad value throws into the
                                // catch, which dismisses the dialog and skips the remaining
                                // entries in HashMap order.
                                mTitleInfoDao.updatenListenProgress(item.getKey(), Integer.parseInt(item.getValue().getTestWords()));
                            }
                            notifyAdapter();
                        }
                        dialog.dismiss();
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

    /**
     * Fetches the user's exercise records with the same date-based MD5 sign as getListenTime. It
     * keeps the record with the latest testTime for each lesson id and writes its right and user
     * answers through mAnswerDao.updateAnswer.
     */
    private void getExceriseData() {
        String url = "http://daxue.jpapp.example/ecollege/getTestRecordDetail.jsp?format=json&uid=" + AccountManager.newInstance().getUserId() +
                "&TestMode=1&sign=" + MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + getCurTime()) + "&Pageth=1&NumPerPage=10000";
        Call<TestRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().getExceriseData(url);
        call.enqueue(new Callback<TestRecordResponse>() {
            @Override
            public void onResponse(Call<TestRecordResponse> call, Response<TestRecordResponse> response) {
                try {
                    if ("1".equals(response.body().getResult())) {
                        Map<String, TestRecordResponse.DataBean> map = new HashMap<>();
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            List<TestRecordResponse.DataBean> list = response.body().getData();
                            for (int i = 0; i < list.size(); i++) {
                                // Matches appName exactly and with case.
                                if ("biaori".equals(list.get(i).getAppName())) {
                                    if (map.containsKey(list.get(i).getLessonId())) {
                                        if (CommonUtils.getTimestamp(map.get(list.get(i).getLessonId()).getTestTime())
                                                < CommonUtils.getTimestamp(list.get(i).getTestTime())) {
                                            map.put(list.get(i).getLessonId(), list.get(i));
                                        }
                                    } else {
                                        map.put(list.get(i).getLessonId(), list.get(i));
                                    }
                                }
                            }
                            for (Map.Entry<String, TestRecordResponse.DataBean> item : map.entrySet()) {
                                // The lesson id must parse as an int; a failure lands in the
                                // catch, which still reloads the list.
                                mAnswerDao.updateAnswer(Integer.parseInt(item.getValue().getLessonId()), item.getValue().getRightAnswer(), item.getValue().getUserAnswer());
                            }
                            notifyAdapter();
                        }
                    }
                } catch (Exception e) {
                    notifyAdapter();
                    Log.e("jpdebug", e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TestRecordResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Returns today's date as yyyy-MM-dd text for the request signs. DateFormat.format accepts the
     * millisecond Long directly, and the default time zone decides which date it is.
     */
    private String getCurTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(System.currentTimeMillis());
    }
}
