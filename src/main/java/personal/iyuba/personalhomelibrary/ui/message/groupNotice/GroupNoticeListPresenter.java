/*
 * Builds multipart form requests for the group notice list and for answering a join request, runs
 * them through DataManager as RxJava singles, and reports the results to the attached
 * GroupNoticeListMVPView. Both calls share one Disposable, so starting either request disposes
 * whatever request is still pending. detachView disposes the last request. Every result callback
 * first checks isViewAttached, so results that arrive after detach are dropped.
 */
package personal.iyuba.personalhomelibrary.ui.message.groupNotice;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.NoticeBean;

import timber.log.Timber;

public class GroupNoticeListPresenter extends BasePresenter<GroupNoticeListMVPView> {

    /**
     * Holds only the most recent subscription. Each new request disposes the old one before
     * replacing it.
     */
    private Disposable mDisposable;
    private final DataManager mDataManager;

    public GroupNoticeListPresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    /**
     * Sends uid, pages and pageNum as form fields. A non-empty result goes to the view and stops
     * the spinner. An empty result shows a no-more-data toast, stops the spinner and turns off
     * endless loading so further scrolling sends no more requests. For example, if page 3 comes
     * back empty, page 4 is never asked for until a refresh turns endless loading back on.
     */
    public void getMessageList(int uId, int pages, int pageNum) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("uid", String.valueOf(uId))
                .addFormDataPart("pages", String.valueOf(pages))
                .addFormDataPart("pageNum", String.valueOf(pageNum));
        RequestBody requestBody = builder.build();
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getNoticeList(requestBody)
                .compose(RxUtil.<List<NoticeBean>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                        }
                    }
                }))
                .subscribe(new Consumer<List<NoticeBean>>() {
                    @Override
                    public void accept(List<NoticeBean> list) throws Exception {
                        if (isViewAttached()) {
                            if (list.size() > 0) {
                                getMvpView().getNoticeList(list);
                                getMvpView().setSwipeRefreshing(false);
                            } else {
                                getMvpView().showMessage("没有更多数据!");
                                getMvpView().setSwipeRefreshing(false);
                                getMvpView().setEndless(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are logged with Timber and shown as a toast. Endless loading is
                    // left on, so a later scroll or refresh can try again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("获取数据失败，请稍后再试!");
                            getMvpView().setSwipeRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Posts to_uid, from_uid, groupid and validation. Only a true result calls
     * setRequest(isAgree), which makes the view reload. A false result gives the user no feedback,
     * and an error shows the same failure toast as the list load.
     */
    public void setUserRequest(int toUid, int fromUid, int groupId, String validation, boolean isAgree) {
        MultipartBody.Builder builder=new  MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("to_uid", String.valueOf(toUid))
        .addFormDataPart("from_uid", String.valueOf(fromUid))
        .addFormDataPart("groupid",String.valueOf(groupId))
        .addFormDataPart("validation",validation);
        RequestBody requestBody=builder.build();
        RxUtil.dispose(mDisposable);
        mDisposable=mDataManager.setUserRequest(requestBody)
                .compose(RxUtil.<Boolean>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()){
                        }
                    }
                }))
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (isViewAttached()) {
                    if (aBoolean) {
                        getMvpView().setRequest(isAgree);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable);
                if (isViewAttached()) {
                    getMvpView().showMessage("获取数据失败，请稍后再试!");
                }
            }
        });
    }
}
