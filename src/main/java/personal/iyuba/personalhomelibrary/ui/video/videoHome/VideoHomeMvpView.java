/*
 * Callbacks through which a presenter gives the video home its video list, messages, refresh state
 * and the results of following or unfollowing a user.
 */
package personal.iyuba.personalhomelibrary.ui.video.videoHome;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;
import personal.zaldenix.personalhomelibrary.data.model.VideoData;

/**
 * View contract of a user's video home.
 */
public interface VideoHomeMvpView extends MvpView {
    void getVideoList(List<VideoData> list);

    void showMessage(String msg);

    void showMessage(int stringId);

    void setSwipeRefreshing(boolean isRefreshing);

    void onUnFollowSuccess(int userId, int followId);

    void onFollowSuccess(int currentCount, int userId, int followId);
}
