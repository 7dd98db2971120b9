/*
 * Fetches one blog post through the DataManager singleton and hands it to the attached
 * WebBlogMVPView. getBlogWeb composes the request with RxUtil's single-I/O scheduler transformer
 * and subscribes with one consumer for success and one for errors. Both check isViewAttached
 * before touching the view, so an answer that arrives after detachView is not delivered.
 */
package personal.iyuba.personalhomelibrary.ui.web;

import android.annotation.SuppressLint;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.BlogWeb;

import timber.log.Timber;

public class WebBlogPresenter extends BasePresenter<WebBlogMVPView> {
    private final DataManager mDataManager;

    public WebBlogPresenter(){
        mDataManager = DataManager.getInstance();
    }

    @SuppressLint("CheckResult")
    public void getBlogWeb(String message_id,int start,int number){
        mDataManager.getBlogWeb(message_id,start,number)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<BlogWeb>() {
                    @Override
                    public void accept(BlogWeb blogWeb) throws Exception {
                        if (isViewAttached()){
                            // Only result 1 counts as success. Any other code shows the same toast
                            // text as a thrown error, so the view cannot tell the two apart.
                            if (blogWeb.result == 1){
                                getMvpView().onWebSuccess(blogWeb.subject,blogWeb.message,blogWeb.getPic());
                            }else {
                                getMvpView().showMessage("请求失败，请稍后再试!");
                            }
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are always logged, even when no view is attached.
                        Timber.e(throwable);
                        if (isViewAttached()){
                            getMvpView().showMessage("请求失败，请稍后再试!");
                        }
                    }
                });
    }

}
