/*
 * Fills the six bound fields of a ReplyListAdapter.ReplyHolder from one row view and nulls them
 * again on unbind, using required lookups and a null target as the cleared marker.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.zaldenix.presonalhomelibrary.R;

public class ReplyListAdapter$ReplyHolder_ViewBinding<T extends ReplyListAdapter.ReplyHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReplyListAdapter$ReplyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user_round, "field 'mImageUser'", CircleImageView.class);
        target.mTextUsername = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'mTextUsername'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mTextMessage'", TextView.class);
        target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip_statues, "field 'mIvVip'", ImageView.class);
        // mIvSend comes from iv_comment; the row's iv_comment_word view is not bound here, and the
        // holder looks it up by id each time it binds.
        target.mIvSend = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvSend'", ImageView.class);
    }

    /**
     * Clears only the six fields set above; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageUser = null;
        target.mTextUsername = null;
        target.mTextTime = null;
        target.mTextMessage = null;
        target.mIvVip = null;
        target.mIvSend = null;

        // Reset last, so the null check catches a repeat call.
        this.target = null;
    }
}
