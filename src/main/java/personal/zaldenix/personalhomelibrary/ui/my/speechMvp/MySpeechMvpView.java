/*
 * Callbacks for a paged speech list: refresh spinner and endless-scroll toggles, messages,
 * first-page and next-page results with the next page number, credit earned from sharing, and a
 * waiting dialog.
 */
package personal.zaldenix.personalhomelibrary.ui.my.speechMvp;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.SpeechStuff;

public interface MySpeechMvpView extends MvpView {

    void setSwipe(boolean isRefreshing);

    void setRecyclerEndless(boolean isEndless);

    void showMessage(String text);

    void onLatestLoaded(List<SpeechStuff.SpeechListBean> data,int nextPage);

    void onMoreLoaded(List<SpeechStuff.SpeechListBean> data,int nextPage);

    void onShareCreditAdded(int credit,int total);

    void setWaitingDialog(boolean isWaiting);
}
