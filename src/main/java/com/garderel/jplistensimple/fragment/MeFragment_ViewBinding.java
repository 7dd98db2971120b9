/*
 * Connects a MeFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each id under the source view, casts it, and stores it in the matching
 * fragment field. For clickable views it also installs a listener that forwards the click to a
 * fragment method, and keeps the view in a field of this object. After construction, unbind must
 * be called exactly once: it clears the fragment's fields, detaches every listener, and marks the
 * binding as cleared, so a second call throws.
 */
package com.garderel.jplistensimple.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; unbind sets it to null and uses that null
   * as its "already cleared" marker.
   */
  private MeFragment target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener; this field is not
   * exposed to the fragment.
   */
  private View tvUsernameView;

  private View userImageView;

  private View logoutButtonView;

  private View txtUnregistView;

  private View imgVipHintView;

  private View rlCollectTitleView;

  private View imgModifyView;

  private View rlUpdateLessonView;

  private View rlTongjiView;

  /**
   * From this field down, the fragment has no field of its own for the view, so this object holds
   * the only reference to it and is the only place its listener can be removed.
   */
  private View llJifenView;

  private View rlWordView;

  private View vipRelativelayoutView;

  private View rlMsgView;

  private View rlChatGroupView;

  private View rlSpeakCircleView;

  private View rlShareAppView;

  private View rlMoreAppView;

  private View llVipView;

  private View rlCollectVideoView;

  private View rlJudgeView;

  private View rlCollectWordView;

  private View rlLevelView;

  private View rlNumView;

  private View rlRankView;

  private View rlQqGroupView;

  private View llSignView;

  private View rlFeedbackView;

  private View llWalletView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // This is a display-only binding with no click handler, so the view goes straight into the
    // fragment field and no copy is kept here.
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    // This view serves as both a field and a click source, so it is found once and reused; the
    // description names both, so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tv_username' and method 'login_button'");
    // The cast checks the view against TextView and fails with the field's description if the
    // layout uses another widget type for this id.
    target.tv_username = Utils.castView(view, R.id.tv_username, "field 'tv_username'", TextView.class);
    tvUsernameView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before they
    // reach doClick. The anonymous class captures the constructor's final target, not this.target,
    // so it keeps calling the fragment even after unbind has nulled the field; that is why unbind
    // must remove the listener from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_button();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_image, "field 'user_image' and method 'uploadImage'");
    target.user_image = Utils.castView(view, R.id.user_image, "field 'user_image'", CircleImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "field 'logout_button' and method 'logout'");
    target.logout_button = Utils.castView(view, R.id.logout_button, "field 'logout_button'", Button.class);
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_unregist, "field 'txt_unregist' and method 'txt_unregist'");
    target.txt_unregist = Utils.castView(view, R.id.txt_unregist, "field 'txt_unregist'", TextView.class);
    txtUnregistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_unregist();
      }
    });
    // These four are display-only text fields, bound with a single typed lookup each and released
    // in unbind with the other fragment fields.
    target.txt_level = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txt_level'", TextView.class);
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.txt_jifen = Utils.findRequiredViewAsType(source, R.id.txt_jifen, "field 'txt_jifen'", TextView.class);
    target.txt_word_level = Utils.findRequiredViewAsType(source, R.id.txt_word_level, "field 'txt_word_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_vip_hint, "field 'img_vip_hint' and method 'jumpVip'");
    target.img_vip_hint = Utils.castView(view, R.id.img_vip_hint, "field 'img_vip_hint'", ImageView.class);
    imgVipHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect_title, "field 'rl_collect_title' and method 'jumpTitle'");
    target.rl_collect_title = Utils.castView(view, R.id.rl_collect_title, "field 'rl_collect_title'", RelativeLayout.class);
    rlCollectTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTitle();
      }
    });
    // Another display-only field is bound between clickable ones; the order of lookups matches the
    // fragment's declarations but has no effect on the result.
    target.txt_wallet = Utils.findRequiredViewAsType(source, R.id.txt_wallet, "field 'txt_wallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_modify, "field 'img_modify' and method 'modifyUsername'");
    target.img_modify = Utils.castView(view, R.id.img_modify, "field 'img_modify'", ImageView.class);
    imgModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUsername();
      }
    });
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_updateLesson, "field 'rl_updateLesson' and method 'updateLesson'");
    target.rl_updateLesson = Utils.castView(view, R.id.rl_updateLesson, "field 'rl_updateLesson'", RelativeLayout.class);
    rlUpdateLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLesson();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tongji, "field 'rl_tongji' and method 'tongji'");
    target.rl_tongji = Utils.castView(view, R.id.rl_tongji, "field 'rl_tongji'", RelativeLayout.class);
    rlTongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tongji();
      }
    });
    // Views from here on are bound only for their clicks. The description mentions just the
    // method, because the fragment has no field to receive the view.
    view = Utils.findRequiredView(source, R.id.ll_jifen, "method 'jifen'");
    llJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jifen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_word, "method 'jumpWordBook'");
    rlWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpWordBook();
      }
    });
    // The vip_relativelayout view and the ll_vip view, bound a few steps below, call different
    // fragment methods (jumpCenter and jumpVipCenter), so the two VIP-related entries are handled
    // separately.
    view = Utils.findRequiredView(source, R.id.vip_relativelayout, "method 'jumpCenter'");
    vipRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'jumpMsgCenter'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpMsgCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_group, "method 'jumpChatGroup'");
    rlChatGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpChatGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speak_circle, "method 'jumpSpeakCircle'");
    rlSpeakCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpSpeakCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shareApp, "method 'shareApp'");
    rlShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_moreApp, "method 'moreApp'");
    rlMoreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'jumpVipCenter'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpVipCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect_video, "method 'jumpCollectVideo'");
    rlCollectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpCollectVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_judge, "method 'jumpGoodJudge'");
    rlJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpGoodJudge();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect_word, "method 'jumpCollectWord'");
    rlCollectWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpCollectWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'setLevel'");
    rlLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_num, "method 'setNum'");
    rlNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'jumpRank'");
    rlRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qqGroup, "method 'jumpQQ'");
    rlQqGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'sign'");
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'feedback'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    // This is the last binding; all twenty-eight clickable views found above must be released in
    // unbind, or their listeners would keep the fragment reachable.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'wallet'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wallet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Calling unbind twice is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned on the fragment, so the fragment no longer
    // holds on to the old view hierarchy after its view is destroyed.
    target.txtVersion = null;
    target.tv_username = null;
    target.user_image = null;
    target.logout_button = null;
    target.txt_unregist = null;
    target.txt_level = null;
    target.txt_num = null;
    target.txt_jifen = null;
    target.txt_word_level = null;
    target.img_vip_hint = null;
    target.rl_collect_title = null;
    target.txt_wallet = null;
    target.img_modify = null;
    target.tv_protocol = null;
    target.rl_updateLesson = null;
    target.rl_tongji = null;

    // Clearing the fields alone is not enough, because each view still holds a listener that
    // refers to the fragment; setting the listener to null breaks that link before this object
    // drops the view.
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    txtUnregistView.setOnClickListener(null);
    txtUnregistView = null;
    imgVipHintView.setOnClickListener(null);
    imgVipHintView = null;
    rlCollectTitleView.setOnClickListener(null);
    rlCollectTitleView = null;
    imgModifyView.setOnClickListener(null);
    imgModifyView = null;
    rlUpdateLessonView.setOnClickListener(null);
    rlUpdateLessonView = null;
    rlTongjiView.setOnClickListener(null);
    rlTongjiView = null;
    // These last views exist only in this object, so detaching their listeners here is the only
    // cleanup they get.
    llJifenView.setOnClickListener(null);
    llJifenView = null;
    rlWordView.setOnClickListener(null);
    rlWordView = null;
    vipRelativelayoutView.setOnClickListener(null);
    vipRelativelayoutView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlChatGroupView.setOnClickListener(null);
    rlChatGroupView = null;
    rlSpeakCircleView.setOnClickListener(null);
    rlSpeakCircleView = null;
    rlShareAppView.setOnClickListener(null);
    rlShareAppView = null;
    rlMoreAppView.setOnClickListener(null);
    rlMoreAppView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    rlCollectVideoView.setOnClickListener(null);
    rlCollectVideoView = null;
    rlJudgeView.setOnClickListener(null);
    rlJudgeView = null;
    rlCollectWordView.setOnClickListener(null);
    rlCollectWordView = null;
    rlLevelView.setOnClickListener(null);
    rlLevelView = null;
    rlNumView.setOnClickListener(null);
    rlNumView = null;
    rlRankView.setOnClickListener(null);
    rlRankView = null;
    rlQqGroupView.setOnClickListener(null);
    rlQqGroupView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
  }
}
