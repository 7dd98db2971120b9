/*
 * Fetches one item's details through DataManager and reports it to an attached SkipMVPView. Each
 * method subscribes once; results and errors reach the view only while it is still attached and
 * are otherwise dropped, though errors are always logged. Media addresses are partly completed
 * here, and the view finishes them in getVoaSuccess.
 */
package personal.iyuba.personalhomelibrary.helper.skip;

import android.annotation.SuppressLint;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.HeadlineTopCategory;
import personal.zaldenix.personalhomelibrary.data.model.Voa;

import timber.log.Timber;

public class SkipPresenter extends BasePresenter<SkipMVPView> {

    private final DataManager mDataManager = DataManager.getInstance();

    @SuppressLint("CheckResult")
    public void getVoaData(int voaId, final String name) {
        mDataManager.getVoaDetails(voaId, "json")
                .compose(RxUtil.<Voa>applySingleIoScheduler())
                .subscribe(new Consumer<Voa>() {
                    @Override
                    public void accept(Voa voa) throws Exception {
                        if (isViewAttached()) {
                            // Only categories 1 and 106 get the VOA sound prefix here; other
                            // categories keep the server value and are completed, if needed, by
                            // the view.
                            if (voa.category == 1 || voa.category == 106) {
                                voa.sound = "http://staticvip.zaldenix.cn/sounds/voa" + voa.sound;
                            }
                            // The name passed in is handed back unchanged so the view can choose
                            // the play type from it.
                            getMvpView().getVoaSuccess(name, voa);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            // A fixed failure message is shown; all three methods use the same
                            // text.
                            getMvpView().showMessage("操作失败，请稍后再试!");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void getBBcData(int voaId, final String name) {
        mDataManager.getBBCDetails(voaId)
                .compose(RxUtil.<Voa>applySingleIoScheduler())
                .subscribe(new Consumer<Voa>() {
                    @Override
                    public void accept(Voa voa) throws Exception {
                        if (isViewAttached()) {
                            // Every BBC result gets the minutes prefix here, so the value reaching
                            // the view starts with http and the view's own prefixing is skipped.
                            voa.sound = "http://staticvip.zaldenix.cn/sounds/minutes/" + voa.sound;
                            getMvpView().getVoaSuccess(name, voa);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("操作失败，请稍后再试!");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void getHeadLineData(int voaId, final String name) {
        mDataManager.getNewsDetails(voaId)
                .compose(RxUtil.<List<HeadlineTopCategory>>applySingleIoScheduler())
                .subscribe(new Consumer<List<HeadlineTopCategory>>() {
                    @Override
                    public void accept(List<HeadlineTopCategory> newsInfos) throws Exception {
                        // An empty list produces no callback at all, neither success nor message;
                        // when several entries arrive, only the first is passed on.
                        if (isViewAttached() && newsInfos.size() != 0) {

                            getMvpView().getNewsSuccess(newsInfos.get(0));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("操作失败，请稍后再试!");
                        }
                    }
                });
    }

}
