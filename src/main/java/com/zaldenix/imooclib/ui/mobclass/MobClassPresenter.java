/*
 * Builds the course home screen from two loads run in parallel: the banner slides and the first
 * page of course packs. It also loads course categories and fetches further pages on request. Each
 * remote fetch writes its result into the local database, and that local copy is the fallback when
 * the remote Single fails. Banners fall back once more, to a fixed set built in code. The home and
 * paging loads share mDisposable, so starting one cancels the other; category loads use
 * mTypeDisposable, and detachView disposes both. Results reach the view only while
 * isViewAttached() is true.
 */
package com.zaldenix.imooclib.ui.mobclass;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.zaldenix.imooclib.data.DataManager;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.imooclib.data.model.CourseTypeDataBean;
import com.zaldenix.imooclib.data.model.SlideShowDataBean;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MobClassPresenter extends BasePresenter<MobClassMvpView> {
    private final DataManager mDataManager;
    private final IMoocDBManager mDBManager;
    /**
     * Holds the running home-page or load-more subscription; each new request of either kind
     * disposes it before replacing it, so at most one of them is in flight.
     */
    private Disposable mDisposable;
    /**
     * Separate from mDisposable so a category load and a course load can run at the same time
     * without cancelling each other.
     */
    private Disposable mTypeDisposable;

    public MobClassPresenter(IMoocDBManager DBManager) {
        // Remote data comes from the shared DataManager instance, while the database helper is
        // supplied by whoever creates the presenter.
        this.mDataManager = DataManager.getInstance();
        this.mDBManager = DBManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing both subscriptions here stops pending loads after detach; the isViewAttached
        // checks in the callbacks guard any callback that still runs.
        RxUtil.dispose(mDisposable, mTypeDisposable);
    }

    /**
     * 装载默认广告数据
     */
    private Single<List<SlideShowDataBean>> loadDefaultSlides() {
        return Single.create(new SingleOnSubscribe<List<SlideShowDataBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<SlideShowDataBean>> emitter) throws Exception {
                // Fixed fallback of three slides, reached only when the database has no slides for
                // the owner.
                List<SlideShowDataBean> defaultData = new ArrayList<>(3);
                defaultData.add(new SlideShowDataBean(26, "8600", "托福听力", "upload/1430274693593.png", "7", "听得好才能记得好"));
                defaultData.add(new SlideShowDataBean(803, "0", "雅思听力导学", "upload/1459324400736.png", "61", "雅思听力导学"));
                defaultData.add(new SlideShowDataBean(804, "0", "N1语法", "upload/1459417381077.png", "61", "雅思口语入门"));
                emitter.onSuccess(defaultData);
            }
        });
    }

    /**
     * 读取本地广告数据并进行展示
     */
    private Single<List<SlideShowDataBean>> loadLocalSlides(final String ownerId) {
        return Single.create(new SingleOnSubscribe<List<SlideShowDataBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<SlideShowDataBean>> emitter) throws Exception {
                // The query runs when the Single is subscribed, not when loadLocalSlides is
                // called, so the database is read only if the remote fetch actually fails.
                List<SlideShowDataBean> data = mDBManager.findSlidesByOwnerId(ownerId);
                emitter.onSuccess(data);
            }
        }).flatMap(new Function<List<SlideShowDataBean>, Single<List<SlideShowDataBean>>>() {
            @Override
            public Single<List<SlideShowDataBean>> apply(List<SlideShowDataBean> slides) throws Exception {
                // An empty result (size 0) switches to the built-in defaults; a non-empty list
                // passes through unchanged.
                return slides.size() > 0 ? Single.just(slides) : loadDefaultSlides();
            }
        });
    }

    /**
     * 读取网络轮播广告数据并进行展示
     */
    @NonNull
    private Single<List<SlideShowDataBean>> loadBanner(final String ownerId, String type) {
        // On success, remote slides are saved before they flow on. An error in either the fetch or
        // the save switches to the local-then-default chain, so this half of the zip fails only if
        // the local read fails too.
        return mDataManager.getSlide(type)
                .doOnSuccess(new Consumer<List<SlideShowDataBean>>() {
                    @Override
                    public void accept(List<SlideShowDataBean> slides) throws Exception {
                        mDBManager.saveSlides(slides);
                    }
                })
                .onErrorResumeNext(loadLocalSlides(ownerId));
    }

    /**
     * 获取本地视频包数据
     */
    private Single<Pair<List<CoursePackDataBean>, Boolean>> getLocalCourse(final String id) {
        return Single.create(new SingleOnSubscribe<Pair<List<CoursePackDataBean>, Boolean>>() {
            @Override
            public void subscribe(SingleEmitter<Pair<List<CoursePackDataBean>, Boolean>> emitter) throws Exception {
                // An id that parses to 0 or less, such as "0" or "-1", reads every stored pack,
                // while any other id reads only that owner's packs. A non-numeric id makes
                // parseInt throw, and the exception reaches the subscriber as an error.
                List<CoursePackDataBean> data = Integer.parseInt(id) <= 0 ? mDBManager.findAllCoursePack() : mDBManager.findDataByOwnerId(id);
                // The true flag marks the list as read from the database; remote results in
                // loadLatestCourse carry false instead.
                Pair pair = new Pair(data, true);
                emitter.onSuccess(pair);
            }
        });
    }

    /**
     * 获取本地视频包数据
     */
    @NonNull
    private Single<Pair<List<CoursePackDataBean>, Boolean>> getLocalCourse(final List<CoursePackDataBean> localData) {
        return Single.create(new SingleOnSubscribe<Pair<List<CoursePackDataBean>, Boolean>>() {
            @Override
            public void subscribe(SingleEmitter<Pair<List<CoursePackDataBean>, Boolean>> emitter) throws Exception {
                // Wraps a list the caller already holds and flags it false, the same flag a remote
                // result carries.
                Pair pair = new Pair(localData, false);
                emitter.onSuccess(pair);
            }
        });
    }

    /**
     * 获取远程视频数据并保存到本地
     */
    private Single<List<CoursePackDataBean>> getRemoteCourse(String id, int pageNumber, int pageSize) {
        // Every request passes "1" as the second argument. Each fetched page is inserted into the
        // database before downstream sees it, so pages from loadMore also end up in the local
        // cache.
        return mDataManager.getCoursePacks(id, "1", pageNumber, pageSize)
                .doOnSuccess(new Consumer<List<CoursePackDataBean>>() {
                    @Override
                    public void accept(List<CoursePackDataBean> coursePacks) throws Exception {
                        mDBManager.insertCoursePacks(coursePacks);
                    }
                });
    }

    /**
     * 获取视频数据
     *
     * @param id       分类ID
     * @param pageSize 每页个数
     */
    @NonNull
    private Single<Pair<List<CoursePackDataBean>, Boolean>> loadLatestCourse(String id, int pageSize) {
        // Always requests page 1. On any remote or insert error it resumes with the local packs
        // for id, so the Boolean in the result tells the view which source supplied the list.
        return getRemoteCourse(id, 1, pageSize)
                .map(new Function<List<CoursePackDataBean>, Pair<List<CoursePackDataBean>, Boolean>>() {
                    @Override
                    public Pair<List<CoursePackDataBean>, Boolean> apply(List<CoursePackDataBean> packs) throws Exception {
                        return new Pair(packs, false);
                    }
                })
                .onErrorResumeNext(getLocalCourse(id));
    }

    /**
     * 获取最新数据
     *
     * @param ownerId  分类ID
     * @param pageSize 每页个数
     */
    public void getLatestData(String ownerId, String desc, int pageSize) {
        RxUtil.dispose(mDisposable);
        // zip emits once both loads succeed. Because each load has its own fallback, the combined
        // pair usually arrives even without a network, and any error that still gets through is
        // only logged.
        mDisposable = Single.zip(
                loadBanner(ownerId, desc),
                loadLatestCourse(ownerId, pageSize),
                new BiFunction<List<SlideShowDataBean>, Pair<List<CoursePackDataBean>, Boolean>, Pair<List<SlideShowDataBean>, Pair<List<CoursePackDataBean>, Boolean>>>() {
                    @Override
                    public Pair<List<SlideShowDataBean>, Pair<List<CoursePackDataBean>, Boolean>> apply(List<SlideShowDataBean> slideShowDataBeans, Pair<List<CoursePackDataBean>, Boolean> pair) throws Exception {
                        return new Pair(slideShowDataBeans, pair);
                    }
                })
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Shows the waiting dialog. The Action passed next hides it again
                                // and finishes the refresh layout with true, whereas loadMore
                                // passes false.
                                if (isViewAttached()) {
                                    getMvpView().setWaitingDialog(true);
                                }
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                if (isViewAttached()) {
                                    getMvpView().setWaitingDialog(false);
                                    getMvpView().finishRefreshLayout(true);
                                }
                            }
                        })
                )
                .subscribe(new Consumer<Pair<List<SlideShowDataBean>, Pair<List<CoursePackDataBean>, Boolean>>>() {
                    @Override
                    public void accept(Pair<List<SlideShowDataBean>, Pair<List<CoursePackDataBean>, Boolean>> pair) throws Exception {
                        if (isViewAttached()) {
                            // Unpacks the nested pair into the slides, the course packs, and the
                            // flag that is true when the packs came from the database.
                            getMvpView().onLatestDataLoaded(pair.first, pair.second.first, pair.second.second);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is only logged; the view gets no message here.
                        Timber.e(throwable);

                    }
                });
    }

    /**
     * 加载更多
     *
     * @param id         分类ID
     * @param pageNumber 当前页
     * @param pageSize   每页个数
     */
    public void loadMore(String id, final int pageNumber, int pageSize) {
        // This also cancels a still-running home-page load, because both share mDisposable.
        RxUtil.dispose(mDisposable);
        // Further pages come only from the network with no local fallback, so a failure reaches
        // the error consumer below. pageNumber is handed back to the view unchanged along with the
        // results.
        mDisposable = getRemoteCourse(id, pageNumber, pageSize)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (isViewAttached()) {
                                    getMvpView().setWaitingDialog(true);
                                }
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                if (isViewAttached()) {
                                    getMvpView().setWaitingDialog(false);
                                    getMvpView().finishRefreshLayout(false);
                                }
                            }
                        })
                )
                .subscribe(new Consumer<List<CoursePackDataBean>>() {
                    @Override
                    public void accept(List<CoursePackDataBean> packs) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().finishRefreshLayout(false);
                            // An empty page, for example page 5 when only 4 exist, ends paging
                            // with a message instead of calling onMoreDataLoaded.
                            if (packs.size() > 0) {
                                getMvpView().onMoreDataLoaded(packs, pageNumber);
                            } else {
                                getMvpView().showMessage("加载完毕!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("加载失败，请稍后再试!");
                        }
                    }
                });
    }

    /**
     * 获取本地数据
     */
    private Single<List<CourseTypeDataBean>> loadLocalType() {
        return Single.create(new SingleOnSubscribe<List<CourseTypeDataBean>>() {
            @Override
            public void subscribe(SingleEmitter<List<CourseTypeDataBean>> emitter) throws Exception {
                List<CourseTypeDataBean> data = mDBManager.findAllCoursePackType();
                emitter.onSuccess(data);
            }
        });
    }

    /**
     * 获取远程数据
     */
    private Single<List<CourseTypeDataBean>> loadRemoteType() {
        // A remote failure becomes an empty list, which can never outnumber the local list in the
        // zip below, so the local types are used.
        return mDataManager.getCourseType()
                .onErrorResumeNext(Single.just(new ArrayList<CourseTypeDataBean>()));
    }

    /**
     * 读取频道数据
     *
     * @param typeIdFilter 频道过滤，后台的TypeId，null为不过滤
     */
    public void loadType(@Nullable final ArrayList<Integer> typeIdFilter) {
        RxUtil.dispose(mTypeDisposable);
        mTypeDisposable = Single.zip(
                loadRemoteType(),
                loadLocalType(),
                new BiFunction<List<CourseTypeDataBean>, List<CourseTypeDataBean>, Pair<List<CourseTypeDataBean>, Boolean>>() {
                    @Override
                    public Pair<List<CourseTypeDataBean>, Boolean> apply(List<CourseTypeDataBean> remoteTypes, List<CourseTypeDataBean> localTypes) throws Exception {
                        // The remote list wins, flagged true for saving, only when it has strictly
                        // more entries than the database. For example, 12 remote against 12 local
                        // keeps the local list, while 13 against 12 takes the remote one.
                        return remoteTypes.size() > localTypes.size() ? new Pair<>(remoteTypes, true) : new Pair<>(localTypes, false);
                    }
                })
                .doOnSuccess(new Consumer<Pair<List<CourseTypeDataBean>, Boolean>>() {
                    @Override
                    public void accept(Pair<List<CourseTypeDataBean>, Boolean> pair) throws Exception {
                        // Stored types are replaced as a whole, delete then insert, only when the
                        // remote list won. This runs before filtering, so the database keeps every
                        // type.
                        if (pair.second) {
                            mDBManager.deleteCoursePackTypeData();
                            mDBManager.insertCoursePackType(pair.first);
                        }
                    }
                })
                .map(new Function<Pair<List<CourseTypeDataBean>, Boolean>, List<CourseTypeDataBean>>() {
                    @Override
                    public List<CourseTypeDataBean> apply(Pair<List<CourseTypeDataBean>, Boolean> pair) throws Exception {
                        // Filtering applies to whichever list won, after it has been saved, so the
                        // view may receive fewer types than were stored.
                        return filterType(pair.first, typeIdFilter);
                    }
                })
                .compose(RxUtil.<List<CourseTypeDataBean>>applySingleIoSchedulerWith(
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (isViewAttached()) {
                                }
                            }
                        }))
                .subscribe(new Consumer<List<CourseTypeDataBean>>() {
                    @Override
                    public void accept(List<CourseTypeDataBean> types) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onTypeLoaded(types);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onLoadTypeFail();
                        }
                    }
                });
    }

    /**
     * id过滤
     */
    private List<CourseTypeDataBean> filterType(List<CourseTypeDataBean> raws, @Nullable ArrayList<Integer> ownerIdFilter) {
        // A null filter returns raws itself. Otherwise a new list keeps the input order and holds
        // only entries whose id equals an element of the filter; for example, filter [3, 7] over
        // ids 1, 3, 5, 7 yields 3 and 7, and an empty filter yields an empty list.
        if (ownerIdFilter != null) {
            List<CourseTypeDataBean> types = new ArrayList<>();
            for (CourseTypeDataBean raw : raws) {
                if (ownerIdFilter.contains(raw.id)) {
                    types.add(raw);
                }
            }
            raws = types;
        }
        return raws;
    }

}
