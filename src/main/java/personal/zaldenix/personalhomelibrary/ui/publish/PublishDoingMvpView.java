/*
 * Callbacks the mood-publishing presenter drives: send button and progress state, compression and
 * send results, translated text and messages.
 */
package personal.zaldenix.personalhomelibrary.ui.publish;

import com.zaldenix.module.mvp.MvpView;

import java.io.File;

public interface PublishDoingMvpView extends MvpView {

    void setSendButton(boolean enable);

    void setSendProgressBar(boolean enable);

    void onSendMoodSuccess(int credits, int wealth);

    void onCompressSucceed(File srcFile, String mContent);

    void onTranslateSuccess(String str);

    void showMessage(String message);

}
