/*
 * Loads the finished course downloads for the download screen and cancels the downloads of packs
 * the user deletes. Both jobs are wrapped in RxJava sources and composed with RxUtil's scheduler
 * transformers, and results go to the view only while it is attached. One subscription per job is
 * kept, so a new load or delete disposes the previous one of the same kind, and detachView
 * disposes both.
 */
package com.zaldenix.imooclib.ui.download;

import android.util.Pair;
import android.util.SparseArray;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.Course;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DownloadPresenter extends BasePresenter<DownloadMvpView> {
    private final DLManager mDLManager = DLManager.getInstance();
    private final IMoocDBManager mDBManager = IMoocDBManager.getInstance();
    private Disposable mLoadDisposable;
    private Disposable mDeleteDisposable;

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mLoadDisposable, mDeleteDisposable);
    }

    public void load() {
        // Dropping an unfinished earlier load means only the latest list reaches the view.
        RxUtil.dispose(mLoadDisposable);
        mLoadDisposable = loadData()
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<List<Pair<CoursePackDataBean, DLTaskInfo>>>() {
                    @Override
                    public void accept(List<Pair<CoursePackDataBean, DLTaskInfo>> pairs) throws Exception {
                        // The result can arrive after onDestroyView has detached the view, so
                        // attachment is checked before use.
                        if (isViewAttached()) {
                            getMvpView().onPacksLoaded(pairs);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load is only logged, and the view keeps whatever list it had.
                        Timber.e(throwable);
                    }
                });
    }

    private Single<List<Pair<CoursePackDataBean, DLTaskInfo>>> loadData() {
        return Single.create(new SingleOnSubscribe<List<Pair<CoursePackDataBean, DLTaskInfo>>>() {
            @Override
            public void subscribe(SingleEmitter<List<Pair<CoursePackDataBean, DLTaskInfo>>> emitter) throws Exception {
                // Collects tasks across the three categories in ppt, video, text order; that order
                // decides which task represents each pack.
                List<DLTaskInfo> theTasks = new ArrayList<>();
                // finished tasks (state 5) of each course download category
                List<DLTaskInfo> pptTasks = mDLManager.getDLTaskInfosByCategoryAndState("imooc_course_ppt", 5);
                List<DLTaskInfo> videoTasks = mDLManager.getDLTaskInfosByCategoryAndState("imooc_course_video", 5);
                List<DLTaskInfo> textTasks = mDLManager.getDLTaskInfosByCategoryAndState("imooc_course_text", 5);
                theTasks.addAll(pptTasks);
                theTasks.addAll(videoTasks);
                theTasks.addAll(textTasks);
                SparseArray<Pair<CoursePackDataBean, DLTaskInfo>> map = new SparseArray<>();
                // Groups tasks by pack id, keeping the first task seen for each id and reading the
                // pack from the database only once per id. For tasks with pack ids 7, 3, 7, the
                // map ends with two entries, 3 and 7, and pack 7 keeps its first task.
                for (DLTaskInfo task : theTasks) {
                    Pair<Integer, Integer> pair = Course.getIdFromDownloadTag(task.tag);
                    int packId = pair.first;
                    if (map.get(packId) == null) {
                        CoursePackDataBean pack = mDBManager.findPackDataByPickId(String.valueOf(packId));
                        map.put(packId, new Pair<>(pack, task));
                    }
                }

                List<Pair<CoursePackDataBean, DLTaskInfo>> packs = new ArrayList<>(map.size());
                // SparseArray keeps its keys sorted, so the list comes out in ascending pack id
                // order rather than task order: pack 3, then pack 7 in the example above.
                for (int i = 0; i < map.size(); i++) {
                    packs.add(map.get(map.keyAt(i)));
                }

                emitter.onSuccess(packs);
            }
        });
    }

    public void delete(final List<Pair<CoursePackDataBean, DLTaskInfo>> selected) {
        // A delete still in progress is disposed before the next one starts.
        RxUtil.dispose(mDeleteDisposable);
        mDeleteDisposable = deleteTasks(selected)
                .compose(RxUtil.applyCompletableIoScheduler())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getMvpView().showMessage("删除成功!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are both logged and reported to the user, unlike load failures.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("删除时出现问题，请稍后再试!");
                        }
                    }
                });
    }

    private Completable deleteTasks(final List<Pair<CoursePackDataBean, DLTaskInfo>> selected) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // An empty selection completes at once and still reports success.
                // Every finished task of a selected pack is cancelled, not only the one shown.
                List<DLTaskInfo> allTasks = new ArrayList<>();
                // Task lists are read fresh when the deletion runs, rather than reusing the tasks
                // held in the pairs.
                allTasks.addAll(mDLManager.getDLTaskInfosByCategoryAndState("imooc_course_ppt", 5));
                allTasks.addAll(mDLManager.getDLTaskInfosByCategoryAndState("imooc_course_video", 5));
                allTasks.addAll(mDLManager.getDLTaskInfosByCategoryAndState("imooc_course_text", 5));
                for (Pair<CoursePackDataBean, DLTaskInfo> pair : selected) {
                    // Only the tag of the task shown for the pack matters here; its pack id
                    // selects which current tasks to cancel.
                    int packId = Course.getIdFromDownloadTag(pair.second.tag).first;
                    for (DLTaskInfo task : allTasks) {
                        if (Course.getIdFromDownloadTag(task.tag).first == packId) {
                            mDLManager.cancelTask(task);
                        }
                    }
                }
                emitter.onComplete();
            }
        });
    }
}
