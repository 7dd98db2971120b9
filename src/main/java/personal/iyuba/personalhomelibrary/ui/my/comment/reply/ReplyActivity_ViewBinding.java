/*
 * Looks up sixteen views of a ReplyActivity in the source view by resource id and stores each one
 * in the matching activity field, then sets those fields back to null on unbind. Every lookup is
 * required, so the constructor must run after the activity's layout is in place. A missing id, or
 * a view of another class, makes ButterKnife's Utils throw. Unbind works only once, because a null
 * target marks the binding as already cleared.
 */
package personal.iyuba.personalhomelibrary.ui.my.comment.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.EndlessListRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.zaldenix.presonalhomelibrary.R;
import personal.iyuba.personalhomelibrary.ui.my.comment.reply.ReplyActivity;

public class ReplyActivity_ViewBinding<T extends ReplyActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which reads null here as already cleared.
     */
    protected T target;

    @UiThread
    public ReplyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the lookup fails.
        target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user_round, "field 'mImageUser'", CircleImageView.class);
        target.mTextUsername = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'mTextUsername'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mTextMessage'", TextView.class);
        target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip_statues, "field 'mIvVip'", ImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // The recycler is found under personalhome_doingslist, so that id in the layout must be an
        // EndlessListRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.personalhome_doingslist, "field 'mRecyclerView'", EndlessListRecyclerView.class);
        target.mSwipeRefreshContainer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'mSwipeRefreshContainer'", SwipeRefreshLayout.class);
        target.mTextComment = Utils.findRequiredViewAsType(source, R.id.text_write_comment, "field 'mTextComment'", TextView.class);
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        target.mLlShadow = Utils.findRequiredViewAsType(source, R.id.ll_shadow, "field 'mLlShadow'", LinearLayout.class);
        target.mFlImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'mFlImage'", FrameLayout.class);
        target.mRlArt = Utils.findRequiredViewAsType(source, R.id.rl_art, "field 'mRlArt'", RelativeLayout.class);
        target.mIvArt = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'mIvArt'", ImageView.class);
        target.mIvArtType = Utils.findRequiredViewAsType(source, R.id.iv_art_type, "field 'mIvArtType'", ImageView.class);
        target.mTextArt = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextArt'", TextView.class);
    }

    /**
     * Nulls the same sixteen fields the constructor set, so the activity stops holding its views;
     * a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy is checked first, so nothing is touched when the binding was already
        // cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageUser = null;
        target.mTextUsername = null;
        target.mTextTime = null;
        target.mTextMessage = null;
        target.mIvVip = null;
        target.mIvBack = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshContainer = null;
        target.mTextComment = null;
        target.mIvPhoto = null;
        target.mLlShadow = null;
        target.mFlImage = null;
        target.mRlArt = null;
        target.mIvArt = null;
        target.mIvArtType = null;
        target.mTextArt = null;

        // Reset last, so any later call fails the null check above.
        this.target = null;
    }
}
