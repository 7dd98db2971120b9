package com.zaldenix.imooclib.ui.av;

/**
 * Presenter of the video lesson screen, which only uploads study records.
 */
public class VideoPresenter extends BaseAVPresenter<AVMvpView> {
}
