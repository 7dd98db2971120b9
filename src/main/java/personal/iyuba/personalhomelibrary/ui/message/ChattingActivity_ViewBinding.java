/*
 * Connects ChattingActivity's view fields and click handlers to the views of an inflated layout.
 * The constructor finds each view by resource id under the source view, casts it to the field's
 * type and assigns it to the target. For four views it also installs click listeners that call the
 * activity's handler methods, and it keeps those four views in fields here. unbind() reverses all
 * of this, so it must run after the constructor and only once.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.holybible.widget.recycler.ListRecyclerView;

import personal.iyuba.personalhomelibrary.widget.RecordButton;
import personal.iyuba.presonalhomelibrary.R;

public class ChattingActivity_ViewBinding<T extends ChattingActivity> implements Unbinder {
  /**
   * Set back to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the listener again.
   */
  private View chattingContentEdtView;

  private View backView;

  private View chattingSendBtnView;

  private View chattingShowEmotionBtnView;

  @UiThread
  public ChattingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mChatHistoryRv = Utils.findRequiredViewAsType(source, R.id.recycler_chatting_history, "field 'mChatHistoryRv'", ListRecyclerView.class);
    // Found and cast in two steps because the same view also receives a click listener below.
    view = Utils.findRequiredView(source, R.id.chatting_content_edt, "field 'textEditor' and method 'clickContentEditText'");
    target.textEditor = Utils.castView(view, R.id.chatting_content_edt, "field 'textEditor'", EditText.class);
    chattingContentEdtView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself on the
    // main thread, so a double tap calls clickContentEditText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContentEditText();
      }
    });
    target.mFriendNameTv = Utils.findRequiredViewAsType(source, R.id.chatting_username_tv, "field 'mFriendNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mIvGroupInfo = Utils.findRequiredViewAsType(source, R.id.iv_group_info, "field 'mIvGroupInfo'", ImageView.class);
    target.mIvChatAdd = Utils.findRequiredViewAsType(source, R.id.iv_chatting_add, "field 'mIvChatAdd'", ImageView.class);
    target.mChatVoice = Utils.findRequiredViewAsType(source, R.id.chatting_voice_message, "field 'mChatVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chatting_send_btn, "field 'mBtnSend' and method 'clickSend'");
    target.mBtnSend = Utils.castView(view, R.id.chatting_send_btn, "field 'mBtnSend'", TextView.class);
    chattingSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
    target.mAddVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice_send, "field 'mAddVoice'", RecordButton.class);
    target.mRlAdd = Utils.findRequiredViewAsType(source, R.id.rl_chat_add, "field 'mRlAdd'", RelativeLayout.class);
    target.mTvSendImage = Utils.findRequiredViewAsType(source, R.id.tv_send_image, "field 'mTvSendImage'", TextView.class);
    target.mTvSendVideo = Utils.findRequiredViewAsType(source, R.id.tv_send_video, "field 'mTvSendVideo'", TextView.class);
    target.mTvSendArt = Utils.findRequiredViewAsType(source, R.id.tv_send_art, "field 'mTvSendArt'", TextView.class);
    target.mTvSendLocation = Utils.findRequiredViewAsType(source, R.id.tv_send_location, "field 'mTvSendLocation'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmoViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_emotion, "field 'mEmoViewPager'", ViewPager.class);
    target.mRlEm = Utils.findRequiredViewAsType(source, R.id.rl_emotion, "field 'mRlEm'", RelativeLayout.class);
    // These four are bound as plain View, so no cast check is made.
    target.mV1 = Utils.findRequiredView(source, R.id.view_1, "field 'mV1'");
    target.mV2 = Utils.findRequiredView(source, R.id.view_2, "field 'mV2'");
    target.mV3 = Utils.findRequiredView(source, R.id.view_3, "field 'mV3'");
    target.mV4 = Utils.findRequiredView(source, R.id.view_4, "field 'mV4'");
    target.mIvEmDel = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvEmDel'", ImageView.class);
    // This button has no field, only a handler, so the listener is the sole binding and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.chatting_showemotion_btn, "method 'clickShowEmotions'");
    chattingShowEmotionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowEmotions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChatHistoryRv = null;
    target.textEditor = null;
    target.mFriendNameTv = null;
    target.mBack = null;
    target.mIvGroupInfo = null;
    target.mIvChatAdd = null;
    target.mChatVoice = null;
    target.mBtnSend = null;
    target.mAddVoice = null;
    target.mRlAdd = null;
    target.mTvSendImage = null;
    target.mTvSendVideo = null;
    target.mTvSendArt = null;
    target.mTvSendLocation = null;
    target.swipeRefreshLayout = null;
    target.mEmoViewPager = null;
    target.mRlEm = null;
    target.mV1 = null;
    target.mV2 = null;
    target.mV3 = null;
    target.mV4 = null;
    target.mIvEmDel = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    chattingContentEdtView.setOnClickListener(null);
    chattingContentEdtView = null;
    backView.setOnClickListener(null);
    backView = null;
    chattingSendBtnView.setOnClickListener(null);
    chattingSendBtnView = null;
    chattingShowEmotionBtnView.setOnClickListener(null);
    chattingShowEmotionBtnView = null;

    // Done last, so the null check above also protects against a call made partway through.
    this.target = null;
  }
}
