package personal.iyuba.personalhomelibrary.ui.message.groupNotice;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;
import personal.zaldenix.personalhomelibrary.data.model.NoticeBean;

/**
 * View contract of the list of requests to join a group.
 */
public interface GroupNoticeListMVPView extends MvpView {
    void showMessage(String msg);

    void getNoticeList(List<NoticeBean> list);

    void setRequest(boolean isAgree);

    void setSwipeRefreshing(boolean isRefreshing);

    void setEndless(boolean isEndless);
}
