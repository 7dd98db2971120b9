/*
 * Loads one feed's details through the shared data manager and hands them to the attached view, or
 * logs the error and shows a load-failure message. Only one request is live at a time, because
 * each new load and each detach dispose the previous subscription.
 */
package personal.iyuba.personalhomelibrary.ui.video.play;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.FeedInfo;

import timber.log.Timber;

public class VideoPlayPresenter extends BasePresenter<VideoPlayMvpView> {

	private final DataManager mDataManager;
	private Disposable mDisposable;

	public VideoPlayPresenter(){
		mDataManager = DataManager.getInstance();
	}

	@Override
	public void detachView() {
		RxUtil.dispose(mDisposable);
		super.detachView();
	}

	public void getFeedInfo(int feedId) {
		// Dropping the earlier request first means a slower older response can never overwrite a
		// newer one.
		RxUtil.dispose(mDisposable);
		mDisposable = mDataManager.getFeedInfo(feedId)
				.compose(RxUtil.applySingleIoScheduler())
				.subscribe(new Consumer<FeedInfo>() {
					@Override
					public void accept(FeedInfo resultBean) throws Exception {
						if (isViewAttached())
							getMvpView().getFeedInfo(resultBean);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						Timber.e(throwable);
						if (isViewAttached())
							getMvpView().showMessage("加载数据失败，请稍后再试!");
					}
				});
	}
}
