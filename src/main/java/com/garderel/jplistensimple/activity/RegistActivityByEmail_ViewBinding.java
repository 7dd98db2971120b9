/*
 * Connects RegistActivityByEmail's annotated fields and click methods to views found under a root
 * view, and undoes this in unbind(). The one-argument constructor uses the window's decor view as
 * the root. Each id is looked up as a required view of the expected type, so a missing or mistyped
 * view fails at bind time. The three clickable views are kept in fields so unbind() can remove
 * their listeners before the base binding unbinds.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class RegistActivityByEmail_ViewBinding extends BaseActivity_ViewBinding {
  private RegistActivityByEmail target;

  /**
   * Held only so unbind() can detach the click listener and drop the reference.
   */
  private View registView;
  private View jumpRegistView;
  private View jumpLoginView;

  @UiThread
  public RegistActivityByEmail_ViewBinding(RegistActivityByEmail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivityByEmail_ViewBinding(final RegistActivityByEmail target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'mUserName'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'mPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'mRegist' and method 'regist'");
    target.mRegist = Utils.castView(view, R.id.btn_regist, "field 'mRegist'", Button.class);
    registView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before regist() is called. This
    // works alongside the send flag inside regist().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    target.mJumpProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mJumpProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump_regist, "field 'mJumpRegist' and method 'jumpRegist'");
    target.mJumpRegist = Utils.castView(view, R.id.tv_jump_regist, "field 'mJumpRegist'", TextView.class);
    jumpRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpRegist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mLogin' and method 'jumpLogin'");
    target.mLogin = Utils.castView(view, R.id.tv_login, "field 'mLogin'", TextView.class);
    jumpLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpLogin();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.cb_choice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cb_choice'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegistActivityByEmail target = this.target;
    // Nulling target first makes unbinding one-shot, so a second call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views after unbinding.
    target.mEmail = null;
    target.mUserName = null;
    target.mPassword = null;
    target.mPasswordAgain = null;
    target.mRegist = null;
    target.mJumpProtocol = null;
    target.mJumpRegist = null;
    target.mLogin = null;
    target.mTitle = null;
    target.cb_choice = null;

    registView.setOnClickListener(null);
    registView = null;
    jumpRegistView.setOnClickListener(null);
    jumpRegistView = null;
    jumpLoginView.setOnClickListener(null);
    jumpLoginView = null;

    // Runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
