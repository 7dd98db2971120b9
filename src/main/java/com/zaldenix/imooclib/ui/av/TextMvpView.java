package com.zaldenix.imooclib.ui.av;

import java.util.List;

/**
 * The audio lesson screen with its synced text.
 */
public interface TextMvpView extends AVMvpView {
    void setRefreshEnable(boolean value);

    void onSubtitleLoaded(List<Subtitle> subtitles);

    void onSubtitleLoadFail();

    void onSubtitleRefreshSucceed(List<Subtitle> subtitles);

    void onSubtitleRefreshFail();
}
