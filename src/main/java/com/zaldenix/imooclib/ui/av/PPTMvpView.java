package com.zaldenix.imooclib.ui.av;

import com.zaldenix.imooclib.data.model.MbText;

import java.util.List;

/**
 * The slide lesson screen: slides shown in step with their audio.
 */
public interface PPTMvpView extends AVMvpView {
    void setRefreshEnable(boolean value);

    void onPPTImagesLoaded(List<MbText> mbTexts);

    void onPPTLoadFail();

    void onPPTRefreshedSucceed(List<MbText> mbTexts);

    void onPPTRefreshFailed();
}
