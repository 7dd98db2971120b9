/*
 * Callbacks a feed screen gives its presenter: swipe and endless-scroll switches, messages by text
 * or string resource, and the first and following pages of feed items.
 */
package personal.iyuba.personalhomelibrary.ui.my.doing;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;
import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;

/**
 * View contract of a user's feed (moods, reposts, videos).
 */
public interface MyActionMvpView extends MvpView {
    void setRecyclerEndless(boolean isEndless);

    void setSwipe(boolean isRefreshing);

    void showMessage(String msg);

    void showMessage(int stringId);

    void onInitDoingsLoaded(List<DoingsNewInfo.DataBean> data, int page, String feeds);

    /**
     * page is the page number that was requested.
     */
    void onMoreDoingsLoaded(List<DoingsNewInfo.DataBean> data, int page);
}
