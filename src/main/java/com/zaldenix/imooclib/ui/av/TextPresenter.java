/*
 * Loads the subtitle lines of one title for the text view and turns each row into a Subtitle whose
 * start time is the row's seconds value multiplied by 1000. getSubtitle reads the local database
 * first and goes to the network only when nothing is stored there. refreshSubtitle always fetches
 * from the network. Both save fetched rows to the database through getRemoteMbText. They share
 * mSubtitleDisposable, so starting either one cancels the load still running, and detachView
 * cancels it too. Every view callback first checks isViewAttached, because a result can arrive
 * after the view has gone.
 */
package com.zaldenix.imooclib.ui.av;

import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TextPresenter extends BaseAVPresenter<TextMvpView> {

    /**
     * Holds the one subtitle load in progress. Both public methods dispose the previous load
     * before reassigning this field, so at most one load runs at a time.
     */
    private Disposable mSubtitleDisposable;

    private final IMoocDBManager mDBManager;

    public TextPresenter(IMoocDBManager dbManager) {
        mDBManager = dbManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels any pending subtitle load once the view is gone, so it cannot report into a
        // detached view.
        RxUtil.dispose(mSubtitleDisposable);
    }

    /**
     * Single.create defers the database query until subscription rather than running it when this
     * method is called. The int title id is passed as a String, so 42 becomes "42".
     */
    private Single<List<MbText>> getLocalMbText(final int titleId) {
        return Single.create(new SingleOnSubscribe<List<MbText>>() {
            @Override
            public void subscribe(SingleEmitter<List<MbText>> emitter) throws Exception {
                emitter.onSuccess(mDBManager.findMbTextByTitleId(String.valueOf(titleId)));
            }
        });
    }

    private Single<List<MbText>> getRemoteMbText(final int packId, final int titleId) {
        // Fetches from the network through the inherited mDataManager. It writes the rows to the
        // local database before they reach the later operators, so a later getSubtitle finds them
        // locally.
        return mDataManager.getMbTexts(packId, titleId)
                .doOnSuccess(new Consumer<List<MbText>>() {
                    @Override
                    public void accept(List<MbText> mbTexts) throws Exception {
                        mDBManager.saveMbText(mbTexts);
                    }
                });
    }

    /**
     * Forces a network reload that bypasses the local copy, saves the fetched rows through
     * getRemoteMbText and keeps the refresh control disabled while the request is subscribed.
     */
    public void refreshSubtitle(final int packId, final int titleId) {
        // Cancel any earlier load so that its result cannot arrive after, and replace, this one's.
        RxUtil.dispose(mSubtitleDisposable);

        mSubtitleDisposable = getRemoteMbText(packId, titleId)
                .map(new Function<List<MbText>, List<Subtitle>>() {
                    @Override
                    public List<Subtitle> apply(List<MbText> mbTexts) throws Exception {
                        List<Subtitle> subtitles = new ArrayList<>(mbTexts.size());
                        for (MbText mbText : mbTexts) {
                            Subtitle subtitle = new Subtitle();
                            subtitle.content = mbText.text;
                            // A stored value of 12 becomes 12000 here; getSubtitle uses the same
                            // scaling.
                            subtitle.startTime = mbText.seconds * 1000;
                            subtitles.add(subtitle);
                        }
                        return subtitles;
                    }
                })
                .compose(RxUtil.<List<Subtitle>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setRefreshEnable(false);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setRefreshEnable(true);
                        }
                    }
                }))
                .subscribe(new Consumer<List<Subtitle>>() {
                    @Override
                    public void accept(List<Subtitle> subtitles) throws Exception {
                        if (isViewAttached()) {
                            // An empty list is reported the same way as an error.
                            if (subtitles.size() > 0) {
                                getMvpView().onSubtitleRefreshSucceed(subtitles);
                            } else {
                                getMvpView().onSubtitleRefreshFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().onSubtitleRefreshFail();
                        }
                    }
                });
    }

    /**
     * Loads subtitles for display, preferring the database. The refresh control is turned off on
     * subscription and turned back on only after a non-empty list has been shown, so after an
     * empty result or an error it stays off.
     */
    public void getSubtitle(final int packId, final int titleId) {
        RxUtil.dispose(mSubtitleDisposable);
        mSubtitleDisposable = getLocalMbText(titleId)
                .flatMap(new Function<List<MbText>, Single<List<MbText>>>() {
                    @Override
                    public Single<List<MbText>> apply(List<MbText> mbTexts) throws Exception {
                        // Only an empty local list triggers the network fetch. With 0 stored rows
                        // getRemoteMbText is called; with 5 stored rows those 5 are passed on and
                        // no request is made.
                        return mbTexts.size() > 0 ? Single.just(mbTexts) : getRemoteMbText(packId, titleId);
                    }
                })
                .map(new Function<List<MbText>, List<Subtitle>>() {
                    @Override
                    public List<Subtitle> apply(List<MbText> mbTexts) throws Exception {
                        List<Subtitle> subtitles = new ArrayList<>(mbTexts.size());
                        for (MbText mbText : mbTexts) {
                            Subtitle subtitle = new Subtitle();
                            subtitle.content = mbText.text;
                            subtitle.startTime = mbText.seconds * 1000;
                            subtitles.add(subtitle);
                        }
                        return subtitles;
                    }
                })
                .compose(RxUtil.<List<Subtitle>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setRefreshEnable(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<Subtitle>>() {
                    @Override
                    public void accept(List<Subtitle> subtitles) throws Exception {
                        if (isViewAttached()) {
                            if (subtitles.size() > 0) {
                                getMvpView().onSubtitleLoaded(subtitles);
                                // Refresh becomes available only once something has actually been
                                // loaded.
                                getMvpView().setRefreshEnable(true);
                            } else {
                                getMvpView().onSubtitleLoadFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either the database branch or the network branch end here
                        // and are reported as a load failure.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().onSubtitleLoadFail();
                        }
                    }
                });
    }

}
