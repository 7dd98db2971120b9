/*
 * Callbacks the presenter uses to deliver a page of videos, show a message and stop the refresh
 * indicator.
 */
package personal.iyuba.personalhomelibrary.ui.video.list;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.VideoData;

public interface VideoListMvpView extends MvpView {
    void getVideoList(List<VideoData> info);

    void showMessage(String message);

    void setSwipeRefreshing(boolean isRefreshing);
}
