/*
 * Translates input-dialog text through DataManager.getTranslate and sorts the result for
 * DialogMvpView. An empty result or an error becomes a failure message. A result that starts with
 * a fixed four-character marker and has more after it goes to onBadInfo without the marker.
 * Anything else goes to onTranslateSuccess, and nothing reaches a detached view.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment.reply;

import android.annotation.SuppressLint;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;

import timber.log.Timber;

/**
 * 评论输入对话框的呈现类
 * 参与者：{@link CommentInputDialog}
 * 功能：翻译文本，并检测结果中是否有违禁词
 * 方法：
 * translate 针对文本进行翻译
 */
public class DialogPresenter extends BasePresenter<DialogMvpView> {

    private final DataManager mDataManager;

    public DialogPresenter() {
        mDataManager = DataManager.getInstance();
    }

    /**
     * The Disposable is discarded, so a pending translation cannot be cancelled and only the
     * attach check guards the view.
     */
    @SuppressLint("CheckResult")
    public void translate(String content, String type) {
        mDataManager.getTranslate(content, type)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String translation) throws Exception {
                        if (isViewAttached()) {
                            if (!translation.equals("")) {
                                // length > 4 requires text after the marker, so a result that is
                                // exactly the marker is passed on as a translation; the marker
                                // followed by "ab" calls onBadInfo("ab").
                                if (translation.length() > 4 && translation.substring(0, 4).equals("有违禁词")) {
                                    getMvpView().onBadInfo(translation.substring(4));
                                } else {
                                    getMvpView().onTranslateSuccess(translation);
                                }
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
