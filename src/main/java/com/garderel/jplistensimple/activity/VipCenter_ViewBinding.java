/*
 * Binds a VipCenter activity's views and click handlers from a source view. The constructor looks
 * up thirteen views by id and stores them in the target's fields, then attaches debounced click
 * listeners to seven more views, each forwarding to a target method. unbind reverses both steps
 * and may run once only, because the cleared target field marks the bindings as gone.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class VipCenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private VipCenter target;

  /**
   * This field and the six like it keep each clickable view so unbind can detach its listener
   * without looking the view up again.
   */
  private View view2131230885;

  private View view2131231101;

  private View view2131230883;

  private View view2131230882;

  private View view2131230886;

  private View view2131230947;

  private View view2131230948;

  @UiThread
  public VipCenter_ViewBinding(VipCenter target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content is
    // reachable; the content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenter_ViewBinding(final VipCenter target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text only names the field in that error message, so a missing radio button fails
    // binding at once rather than later as a null.
    target.rb_all_vip_1 = Utils.findRequiredViewAsType(source, R.id.rb_all_vip_1, "field 'rb_all_vip_1'", RadioButton.class);
    target.rb_all_vip_6 = Utils.findRequiredViewAsType(source, R.id.rb_all_vip_6, "field 'rb_all_vip_6'", RadioButton.class);
    target.rb_all_vip_12 = Utils.findRequiredViewAsType(source, R.id.rb_all_vip_12, "field 'rb_all_vip_12'", RadioButton.class);
    target.rb_all_vip_36 = Utils.findRequiredViewAsType(source, R.id.rb_all_vip_36, "field 'rb_all_vip_36'", RadioButton.class);
    target.rb_local_vip_1 = Utils.findRequiredViewAsType(source, R.id.rb_local_vip_1, "field 'rb_local_vip_1'", RadioButton.class);
    target.rb_local_vip_6 = Utils.findRequiredViewAsType(source, R.id.rb_local_vip_6, "field 'rb_local_vip_6'", RadioButton.class);
    target.rb_local_vip_12 = Utils.findRequiredViewAsType(source, R.id.rb_local_vip_12, "field 'rb_local_vip_12'", RadioButton.class);
    target.rb_local_vip_36 = Utils.findRequiredViewAsType(source, R.id.rb_local_vip_36, "field 'rb_local_vip_36'", RadioButton.class);
    target.rb_gold_vip_1 = Utils.findRequiredViewAsType(source, R.id.rb_gold_vip_1, "field 'rb_gold_vip_1'", RadioButton.class);
    target.rb_gold_vip_3 = Utils.findRequiredViewAsType(source, R.id.rb_gold_vip_3, "field 'rb_gold_vip_3'", RadioButton.class);
    target.rb_gold_vip_6 = Utils.findRequiredViewAsType(source, R.id.rb_gold_vip_6, "field 'rb_gold_vip_6'", RadioButton.class);
    target.rb_gold_vip_12 = Utils.findRequiredViewAsType(source, R.id.rb_gold_vip_12, "field 'rb_gold_vip_12'", RadioButton.class);
    target.img_vip_hint = Utils.findRequiredViewAsType(source, R.id.img_vip_hint, "field 'img_vip_hint'", ImageView.class);
    // findRequiredView throws on a missing view; the description names the handler method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_buy_gold, "method 'buyGoldVip'");
    view2131230885 = view;
    // The debouncing listener drops rapid repeated clicks, so one tap on a buy button calls
    // buyGoldVip once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyGoldVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_viphint, "method 'copyHint'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_local, "method 'buyLocalVip'");
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyLocalVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_all, "method 'buyAllVip'");
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyAllVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_iyubi, "method 'buyIyubi'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyIyubi();
      }
    });
    // The view with id img and the buy_state view both lead to login handlers, login and login1
    // respectively, not to purchase methods.
    view = Utils.findRequiredView(source, R.id.img, "method 'login'");
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_state, "method 'login1'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenter target = this.target;
    // A second unbind call lands here, because the first call set the target field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.rb_all_vip_1 = null;
    target.rb_all_vip_6 = null;
    target.rb_all_vip_12 = null;
    target.rb_all_vip_36 = null;
    target.rb_local_vip_1 = null;
    target.rb_local_vip_6 = null;
    target.rb_local_vip_12 = null;
    target.rb_local_vip_36 = null;
    target.rb_gold_vip_1 = null;
    target.rb_gold_vip_3 = null;
    target.rb_gold_vip_6 = null;
    target.rb_gold_vip_12 = null;
    target.img_vip_hint = null;

    // Each anonymous listener captures the target, so removing it ends the view's reference to the
    // activity before the field is dropped.
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
  }
}
