package personal.zaldenix.personalhomelibrary.ui.my.comment.reply;

import com.zaldenix.module.mvp.MvpView;

/**
 * View contract of the comment input dialog.
 */
public interface DialogMvpView extends MvpView {
    void showMessage(String msg);

    void onTranslateSuccess(String text);

    void onBadInfo(String text);
}
