package com.zaldenix.imooclib.ui.download;

import android.util.Pair;

import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * 已下载的微课 MVPView
 */
public interface DownloadMvpView extends MvpView {
    void showMessage(String message);

    /**
     * @param pairs each pack with one of its finished downloads
     */
    void onPacksLoaded(List<Pair<CoursePackDataBean, DLTaskInfo>> pairs);
}
