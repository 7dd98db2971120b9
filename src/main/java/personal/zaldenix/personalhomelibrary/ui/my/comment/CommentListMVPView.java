/*
 * Callbacks a presenter makes to one comment row: a message, an up-vote result with its row
 * position, translations, a loaded article and the credit after a comment is sent.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment;

import com.zaldenix.module.mvp.MvpView;

import android.widget.ImageView;
import android.widget.TextView;
import personal.zaldenix.personalhomelibrary.data.model.CommentStuff;
import personal.zaldenix.personalhomelibrary.data.model.Voa;

/**
 * View contract of one comment row.
 */
public interface CommentListMVPView extends MvpView {
    void showMessage(String msg);

    void onUpVoteSuccess(CommentStuff.CommentDataBean bean, int position);

    void onTranslateSuccess(CommentStuff.CommentDataBean bean, String text);

    /**
     * This overload also receives the TextView and ImageView to update for a BackBean's
     * translation.
     */
    void onTranslateSuccess(CommentStuff.BackBean bean, String text, TextView textView, ImageView imageView);

    void onVoaTitleLoaded(Voa voa);

    void onSendCommentSuccess(int credit);
}
