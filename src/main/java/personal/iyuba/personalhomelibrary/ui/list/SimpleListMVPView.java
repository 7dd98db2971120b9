/*
 * Callbacks the follow list presenter drives: refresh spinner, endless loading on or off, the
 * first page, a further page with its number, and messages.
 */
package personal.iyuba.personalhomelibrary.ui.list;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * View contract of the followers / following list.
 */
public interface SimpleListMVPView extends MvpView {
    void showMessage(String msg);

    void setSwipeRefreshing(boolean isRefreshing);

    void setRecyclerEndless(boolean isEndless);

    void onLatestLoaded(List<FollowItem> data);

    void onMoreLoaded(List<FollowItem> data, int page);
}
