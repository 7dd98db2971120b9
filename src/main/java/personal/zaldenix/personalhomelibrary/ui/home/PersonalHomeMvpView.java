/*
 * Declares the callbacks through which PersonalHomePresenter hands fan lists, follow and unfollow
 * results and user profiles to the view. It also lets the presenter toggle button states, the
 * waiting dialog and messages.
 */
package personal.zaldenix.personalhomelibrary.ui.home;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.UserBasicInfo;
import personal.iyuba.personalhomelibrary.ui.list.FollowItem;

/**
 * indicate what data will update to the view
 */

public interface PersonalHomeMvpView extends MvpView {
    void getFansList(List<FollowItem> followList);

    /**
     * currentCount is the count returned by the follow request, passed along with both ids.
     */
    void onFollowSuccess(int currentCount, int userId, int followId);

    void onUnFollowSuccess(int userId, int followId);

    void onUserBasicInfoLoaded(int currentUserId, int userId, UserBasicInfo userBasicInfo);

    void setUnFollowClickable(boolean enable);

    void setFollowClickable(boolean enable);

    void setWaitingDialog(boolean display);

    void showError(String error);

    void showMessage(int stringId);

    void showMessage(String message);

    void setRecyclerEndless(boolean canLoadMore);
}
