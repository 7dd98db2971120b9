/*
 * Loads one user's recorded speaking works for the work screen, and awards credit for sharing a
 * work. getUserWorks builds a daily signature, calls the works endpoint through Retrofit, and
 * fills each returned work with the caller's user details and its sentence text from the local
 * database. It then sorts the works and hands them to the view. addCredit goes through DataManager
 * with its own disposable, which detachView() disposes.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.toolbox.RxUtil;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;
import com.garderel.jplistensimple.rank.bean.UserWorkRespose;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SpeakWorkPresenter extends BasePresenter<SpeakWorkMvpView> {

    /**
     * The date pattern makes the request signature change once per calendar day.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private final DataManager mDataManager;

    private Disposable mDisposable;
    private Disposable mDisposable1;
    /**
     * Only this disposable is disposed in detachView(); it also cancels the previous credit call
     * in addCredit.
     */
    private Disposable mCreditDisposable;

    private LessonSenDao senDao;
    private TextDao tedbHelper;

    public SpeakWorkPresenter(Context context) {
        mDataManager = DataManager.getInstance();
        tedbHelper = new TextDao(context);
        senDao = new LessonSenDao(context);
    }

    @Override
    public void detachView() {
        RxUtil.dispose(mCreditDisposable);
        super.detachView();
    }

    public void getUserWorks(final int userId, final String username,
                             final int voaId, final String shuoshuoType, final String imgUrl) {
        // Shows the refresh indicator; both callback paths hide it again when the view is still
        // attached.
        getMvpView().setSwipeContainer(true);
        final String sign = buildWorkSign(userId);
        // A fixed type value sent with every works request.
        String type = "biaori";
        String voaid = String.valueOf(voaId);

        // The full URL is passed to the service method instead of a path relative to the Retrofit
        // base.
        String baseUrl = "http://api.example/voa/";
        String api = "getWorksByUserId.jsp";
        String url = baseUrl.concat(api);
        Call<UserWorkRespose> call = HttpRetrofitManager.getInstance()
                .getRetrofitService().getUserWorks(url, userId, type, shuoshuoType, sign, voaid);
        call.enqueue(new Callback<UserWorkRespose>() {
            @Override
            public void onResponse(Call<UserWorkRespose> call, Response<UserWorkRespose> response) {
                if (isViewAttached()) {
                    getMvpView().setSwipeContainer(false);
                    // A missing body, for example on an unsuccessful HTTP status, shows an error
                    // and leaves the current list untouched.
                    if (response.body() == null) {
                        getMvpView().showMessage("获取数据失败，请稍后再试!");
                        return;
                    }

                    // The server data lacks the owner's details, so the caller's id, name and
                    // avatar are copied into each work. readText comes from a database lookup, one
                    // per work, by voaId and idindex.
                    for (SpeakRankWork item : response.body().data) {
                        item.userid = userId;
                        item.username = username;
                        item.imgsrc = imgUrl;
                        item.readText = senDao.getSingleSen(item.voaId, item.idindex);
                    }

                    // Sorts by SpeakRankWork's natural ordering, in place, before the list reaches
                    // the view.
                    Collections.sort(response.body().data);
                    getMvpView().onUserWorksLoaded(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<UserWorkRespose> call, Throwable t) {
                if (isViewAttached()) {
                    getMvpView().setSwipeContainer(false);
                    getMvpView().showMessage("获取数据失败，请稍后再试!");
                }
            }
        });
    }

    /**
     * Signs the works request as MD5(uid + "getWorksByUserId" + today's yyyy-MM-dd date). For uid
     * 42 the hashed string is "42getWorksByUserId" followed by the current date.
     */
    private String buildWorkSign(int uid) {
        StringBuilder builder = new StringBuilder();
        builder.append(uid);
        builder.append("getWorksByUserId");
        builder.append(SDF.format(new Date()));
        return MD5.getMD5ofStr(builder.toString());
    }

    /**
     * Disposes any earlier credit request first. On success the view gets the credit change and
     * new total; a failure is only logged and the view is not told.
     */
    public void addCredit(int userId, int voaId, int srId) {
        RxUtil.dispose(mCreditDisposable);
        mCreditDisposable = mDataManager.addCredit(userId, voaId, srId)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<UpdateScoreInfo>() {
                    @Override
                    public void accept(UpdateScoreInfo info) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onShareCreditAdded(info.creditChange, info.totalCredit);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        Timber.e("add credit failed.");
                    }
                });
    }
}
