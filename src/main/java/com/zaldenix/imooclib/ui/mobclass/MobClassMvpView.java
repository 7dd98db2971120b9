package com.zaldenix.imooclib.ui.mobclass;

import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.imooclib.data.model.CourseTypeDataBean;
import com.zaldenix.imooclib.data.model.SlideShowDataBean;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * 微课目录 MVPView
 */
public interface MobClassMvpView extends MvpView {
    void showMessage(String message);

    void setWaitingDialog(boolean show);

    /**
     * @param refresh true after a refresh, false after loading more
     */
    void finishRefreshLayout(boolean refresh);

    /**
     * @param fromLocal true when the packs are the stored ones, because the network failed
     */
    void onLatestDataLoaded(List<SlideShowDataBean> slides, List<CoursePackDataBean> packs, boolean fromLocal);

    void onMoreDataLoaded(List<CoursePackDataBean> packs, int pageNumber);

    void onTypeLoaded(List<CourseTypeDataBean> types);

    void onLoadTypeFail();
}
