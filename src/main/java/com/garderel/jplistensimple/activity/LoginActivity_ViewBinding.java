/*
 * ButterKnife binding for LoginActivity. The constructor finds the five annotated views and casts
 * them into the activity's fields, and wires the login and register buttons to login and
 * jumpRegist. unbind clears those fields and listeners. Base class fields are bound before and
 * cleared after this class's own.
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

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View tvLoginView;

  private View tvRegistView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the binding looks views up in the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // Binds the BaseActivity fields first, such as mTitle used in initView.
    super(target, source);

    this.target = target;

    View view;
    target.et_userId = Utils.findRequiredViewAsType(source, R.id.editText_userId, "field 'et_userId'", EditText.class);
    target.et_userPwd = Utils.findRequiredViewAsType(source, R.id.editText_userPwd, "field 'et_userPwd'", EditText.class);
    target.findPassword = Utils.findRequiredViewAsType(source, R.id.tv_find_password, "field 'findPassword'", TextView.class);
    target.autoLogin = Utils.findRequiredViewAsType(source, R.id.auto_login, "field 'autoLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'login'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", Button.class);
    tvLoginView = view;
    // The debouncing listener ignores further clicks until the next main-loop turn, so a quick
    // double tap calls login once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tv_regist' and method 'jumpRegist'");
    target.tv_regist = Utils.castView(view, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpRegist();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_userId = null;
    target.et_userPwd = null;
    target.findPassword = null;
    target.autoLogin = null;
    target.tv_login = null;
    target.tv_regist = null;

    // Listeners are removed so the button views no longer reference this binding or the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;

    super.unbind();
  }
}
