/*
 * Runs the background work for publishing a mood post and reports back through
 * PublishDoingMvpView. compressThenUpload compresses a picture into a target file and passes it,
 * with the text, to onCompressSucceed. sendMood posts the text and toggles the send button and
 * progress bar around the request. translate fetches a translation of the text. Every callback
 * checks isViewAttached before touching the view, since the view may detach while the work runs.
 * The compression and send subscriptions are kept in fields and disposed on a new call and on
 * detachView; translate's subscription is not kept.
 */
package personal.zaldenix.personalhomelibrary.ui.publish;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.iyuba.personalhomelibrary.utils.SaveImage;

import timber.log.Timber;

public class PublishDoingPresenter extends BasePresenter<PublishDoingMvpView> {

    private final DataManager mDataManager = DataManager.getInstance();

    /**
     * Subscription of the current send, replaced each time sendMood is called.
     */
    private Disposable mDisposable;
    private Disposable mCompressDisposable;

    @Override
    public void detachView() {
        super.detachView();
        // Ends both kept subscriptions together with the view.
        RxUtil.dispose(mDisposable, mCompressDisposable);
    }

    public void compressThenUpload(final File srcPicFile, final File targetFile, final String content) {
        // A new compression replaces any earlier one, so only the latest picture's result reaches
        // the view.
        RxUtil.dispose(mCompressDisposable);
        mCompressDisposable = Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(SingleEmitter<File> emitter) throws Exception {
                // Measured only for the log line below.
                long start = System.currentTimeMillis();
                SaveImage.compress(srcPicFile, targetFile);
                Timber.i("compress cost: %s", System.currentTimeMillis() - start);
                // Skips the result when the subscriber has already disposed, for example after a
                // newer call or detachView.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(targetFile);
                }
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).compose(RxUtil.<File>applySingleIoScheduler())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onCompressSucceed(file, content);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A compression failure is only logged; the view receives no callback for
                        // it.
                        Timber.e(throwable);
                    }
                });
    }

    public void sendMood(int uid, String userName, String content) {
        // Only one send is in flight at a time; an earlier one is disposed here.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager
                .sendMood(uid, userName, content)
                .compose(RxUtil.<Pair<Integer, Integer>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    // Disables sending and shows the progress bar while the post is in flight;
                    // both the success and the error branch below undo this.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSendButton(false);
                            getMvpView().setSendProgressBar(true);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<Integer, Integer>>() {
                    @Override
                    public void accept(Pair<Integer, Integer> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSendProgressBar(false);
                            getMvpView().setSendButton(true);
                            // The pair from DataManager.sendMood is passed as credits (first) and
                            // wealth (second).
                            getMvpView().onSendMoodSuccess(pair.first, pair.second);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setSendProgressBar(false);
                            getMvpView().setSendButton(true);
                            getMvpView().showMessage("发布失败！");
                        }
                    }
                });
    }

    //getTranlate
    @SuppressLint("CheckResult")
    public void translate(String content, String type) {

        // This subscription is not stored, so detachView does not dispose it; the isViewAttached
        // checks keep late results away from a detached view.
        mDataManager.getTranslate(content, type)
                .compose(RxUtil.<String>applySingleIoScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        //返回数据为string 形式
                        if (isViewAttached()) {
                            // An empty translation counts as a failure and shows the same message
                            // as an error.
                            if (!s.equals("")) {
                                getMvpView().onTranslateSuccess(s);
                            } else {
                                getMvpView().showMessage("翻译失败，请稍后再试!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("翻译失败，请稍后再试!");
                        }
                    }
                });


    }
}
