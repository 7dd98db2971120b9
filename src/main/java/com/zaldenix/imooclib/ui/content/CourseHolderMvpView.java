package com.zaldenix.imooclib.ui.content;

import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * A lesson row, which fetches the lesson's texts along with its downloads.
 */
interface CourseHolderMvpView extends MvpView {
    void showMessage(String message);

    void onMbTextsLoaded(List<MbText> mbTexts);
}
