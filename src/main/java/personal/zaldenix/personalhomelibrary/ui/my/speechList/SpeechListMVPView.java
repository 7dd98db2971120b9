/*
 * Callbacks a speech-list view implements to get messages, a loaded Voa title, and notice that an
 * up-vote on the item at a given position succeeded.
 */
package personal.zaldenix.personalhomelibrary.ui.my.speechList;

import com.zaldenix.module.mvp.MvpView;

import personal.zaldenix.personalhomelibrary.data.model.SpeechStuff;
import personal.zaldenix.personalhomelibrary.data.model.Voa;

public interface SpeechListMVPView extends MvpView{

    void showMessage(String text);

    void onVoaTitleLoaded(Voa voa);

    void onUpVoteSuccess(SpeechStuff.SpeechListBean bean,int position);
}
