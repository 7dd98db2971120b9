/*
 * Fetches one page of videos for a user and type through DataManager on an I/O scheduler and
 * reports to the attached view. Each call disposes the previous subscription, and detachView
 * disposes it too. As a result, only the latest request's result can reach the view.
 */
package personal.iyuba.personalhomelibrary.ui.video.list;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.VideoData;

import timber.log.Timber;

public class VideoListPresenter extends BasePresenter<VideoListMvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;

    public VideoListPresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    public void getList(int userId, String type, int pageNum, int pageCount) {
        // Disposing first means a quick refresh after a load-more drops the older page instead of
        // delivering both.
        RxUtil.dispose(mDisposable);
        // The second argument is always 0 here; the other values come straight from the caller.
        mDisposable = mDataManager.getVideoList(userId, 0, type, pageNum, pageCount)
                .compose(RxUtil.<List<VideoData>>applySingleIoScheduler())
                .subscribe(new Consumer<List<VideoData>>() {
                    @Override
                    public void accept(List<VideoData> list) throws Exception {
                        // Results arriving after detach are dropped, and the refresh indicator is
                        // left untouched.
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                            // An empty page does not call getVideoList, so the adapter keeps its
                            // rows and only the all-loaded message is shown.
                            if (list.size() > 0) {
                                getMvpView().getVideoList(list);
                            } else {
                                getMvpView().showMessage("已加载全部");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                            getMvpView().showMessage("加载数据失败，请稍后再试!");
                        }
                    }
                });
    }
}
