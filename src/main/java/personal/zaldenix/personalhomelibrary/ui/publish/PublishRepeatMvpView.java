/*
 * Callbacks PublishRepeatPresenter uses to report send and translation results to the repost
 * screen.
 */
package personal.zaldenix.personalhomelibrary.ui.publish;

import com.zaldenix.module.mvp.MvpView;

public interface PublishRepeatMvpView extends MvpView {

    void showMessage(String message);

    void sendSuccess(String message);

    void onTranslateSuccess(String str);
}
