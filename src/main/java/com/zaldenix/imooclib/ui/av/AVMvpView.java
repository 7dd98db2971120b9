package com.zaldenix.imooclib.ui.av;

import com.zaldenix.module.mvp.MvpView;

/**
 * A lesson player screen, which uploads the user's study of the lesson.
 */
public interface AVMvpView extends MvpView {
    void showMessage(String message);

    /**
     * @param credit the credit the study earned, 0 for none
     */
    void onStudyRecordUploaded(int credit);
}
