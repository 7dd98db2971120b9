/*
 * Loads one page of HeadlineCategory items for a type from the DataManager singleton on a
 * background scheduler, and reports progress and results to the attached view. At most one request
 * is live at a time: getLatest disposes the previous one before subscribing, and detachView
 * disposes the current one. The page value passed in is handed back unchanged to getArtList, so
 * the view can tell a first page from a later one.
 */
package personal.zaldenix.personalhomelibrary.ui.my.art;

import android.annotation.SuppressLint;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.HeadlineCategory;

import timber.log.Timber;

public class ArtListPresenter extends BasePresenter<ArtListMVPView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    public ArtListPresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        super.detachView();

        RxUtil.dispose(mDisposable);
    }

    @SuppressLint("CheckResult")
    public void getLatest(String type, final int pages, int pageCount) {
        // Disposing first keeps a refresh followed quickly by a scroll from delivering two pages
        // out of order.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getCategoryData(type, pages, pageCount)
                .compose(RxUtil.<List<HeadlineCategory>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This runs on subscribe to turn the refresh spinner on. Each callback
                        // checks isViewAttached, because the view may be gone by the time it runs.
                        if (isViewAttached()) {
                            getMvpView().setSwipe(true);
                        }
                    }
                }))
                .subscribe(new Consumer<List<HeadlineCategory>>() {
                    @Override
                    public void accept(List<HeadlineCategory> headlines) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSwipe(false);
                            // An empty page is not passed on; the view only gets a message, so its
                            // cursor stays where it was.
                            if (headlines.size() > 0) {
                                getMvpView().getArtList(headlines, pages);
                            } else {
                                getMvpView().showMessage("没有更多了");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);

                        if (isViewAttached()) {
                            getMvpView().setSwipe(false);
                            // A failure is logged and leaves the view's cursor unchanged, so the
                            // next refresh or scroll retries the same page.
                            getMvpView().showMessage("加载失败了");
                        }
                    }
                });

    }

}
