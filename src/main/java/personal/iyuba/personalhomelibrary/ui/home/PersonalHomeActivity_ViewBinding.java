/*
 * Binds the views of the personal home screen to a PersonalHomeActivity and clears them again, as
 * a ButterKnife Unbinder. The constructor looks up eighteen views by id under the given root view
 * and stores each one in its activity field, checking its type. unbind sets the same eighteen
 * fields back to null. The target reference is the only state, so unbind works only once and only
 * after construction.
 */
package personal.iyuba.personalhomelibrary.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import personal.zaldenix.presonalhomelibrary.R;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;

public class PersonalHomeActivity_ViewBinding<T extends PersonalHomeActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    protected T target;

    /**
     * Runs on the UI thread; source must be the inflated root that contains every id below.
     */
    @UiThread
    public PersonalHomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is missing from source or
        // the view is not of the given class. A layout that drops or retypes one of these views
        // therefore fails here rather than leaving a null field.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.person_sex = Utils.findRequiredViewAsType(source, R.id.name_sex, "field 'person_sex'", ImageView.class);
        target.person_pic = Utils.findRequiredViewAsType(source, R.id.personal_image, "field 'person_pic'", CircleImageView.class);
        target.fix = Utils.findRequiredViewAsType(source, R.id.personal_fix, "field 'fix'", TextView.class);
        target.person_name = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'person_name'", TextView.class);
        target.mTvFansAttention = Utils.findRequiredViewAsType(source, R.id.fans_attention, "field 'mTvFansAttention'", TextView.class);
        target.mTvFansFans = Utils.findRequiredViewAsType(source, R.id.fans_fans, "field 'mTvFansFans'", TextView.class);
        target.mViewCountTv = Utils.findRequiredViewAsType(source, R.id.personal_view, "field 'mViewCountTv'", TextView.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.vp_personal, "field 'mViewPage'", ViewPager.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.new_action, "field 'mTvAction'", TextView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_my_comment, "field 'mTvComment'", TextView.class);
        target.mTvSpeech = Utils.findRequiredViewAsType(source, R.id.tv_my_speech, "field 'mTvSpeech'", TextView.class);
        target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_my_friend, "field 'mTvChat'", TextView.class);
        target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.publish_doing, "field 'mTvPublish'", TextView.class);
        target.mFlAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'mFlAction'", FrameLayout.class);
        target.mFlCommentMe = Utils.findRequiredViewAsType(source, R.id.fl_comment_me, "field 'mFlCommentMe'", FrameLayout.class);
        target.mFlSpeech = Utils.findRequiredViewAsType(source, R.id.fl_speech, "field 'mFlSpeech'", FrameLayout.class);
        target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the views be collected while the activity object itself may live
        // on.
        target.backIv = null;
        target.person_sex = null;
        target.person_pic = null;
        target.fix = null;
        target.person_name = null;
        target.mTvFansAttention = null;
        target.mTvFansFans = null;
        target.mViewCountTv = null;
        target.mViewPage = null;
        target.mTvAction = null;
        target.mTvComment = null;
        target.mTvSpeech = null;
        target.mTvChat = null;
        target.mTvPublish = null;
        target.mFlAction = null;
        target.mFlCommentMe = null;
        target.mFlSpeech = null;
        target.mFlComment = null;

        // Cleared last, which makes the check above fail on any later call.
        this.target = null;
    }
}
