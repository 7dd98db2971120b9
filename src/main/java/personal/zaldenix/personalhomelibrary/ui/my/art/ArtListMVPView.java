package personal.zaldenix.personalhomelibrary.ui.my.art;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;
import personal.zaldenix.personalhomelibrary.data.model.HeadlineCategory;

/**
 * View contract of the article list to pick an article for the chat.
 */
public interface ArtListMVPView extends MvpView {
    void getArtList(List<HeadlineCategory> list, int page);

    void showMessage(String msg);

    void setSwipe(boolean isRefreshing);
}
