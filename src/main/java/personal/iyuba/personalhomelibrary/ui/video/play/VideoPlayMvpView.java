package personal.iyuba.personalhomelibrary.ui.video.play;

import com.zaldenix.module.mvp.MvpView;

import personal.zaldenix.personalhomelibrary.data.model.FeedInfo;

/**
 * View contract of the video player screens.
 */
public interface VideoPlayMvpView extends MvpView {
    void getFeedInfo(FeedInfo info);

    void showMessage(String msg);
}
