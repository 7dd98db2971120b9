/*
 * Connects RegisterActivityByPhone's annotated fields and click methods to the views of its
 * window. The constructor looks each view up by id in the source view, failing with a message that
 * names the field or method if it is missing. It then casts the view to the field's type and, for
 * click targets, installs a DebouncingOnClickListener that calls the matching activity method.
 * Views that received listeners are kept so unbind can clear them; unbind then nulls the
 * activity's fields and finally calls the parent unbind.
 */
package com.garderel.jplistensimple.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;

public class RegisterActivityByPhone_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  private RegisterActivityByPhone target;

  private View jumpLoginView;

  private View registView;

  private View tvProtocolView;

  private View getCodeView;

  private View vertifyCodeView;

  private View registPhoneView;

  @UiThread
  public RegisterActivityByPhone_ViewBinding(RegisterActivityByPhone target) {
    // The single-argument form binds against the activity's decor view, which contains the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityByPhone_ViewBinding(final RegisterActivityByPhone target, View source) {
    // The parent binding runs first, covering BaseActivity's fields before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // tv_has_id is both a field and a click target, so one lookup serves both and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_has_id, "field 'mJumpLogin' and method 'jumpLogin'");
    target.mJumpLogin = Utils.castView(view, R.id.tv_has_id, "field 'mJumpLogin'", TextView.class);
    jumpLoginView = view;
    // After one debounced click is handled, further debounced clicks are ignored until a re-enable
    // posted to the main thread runs. This guards the activity methods against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpLogin();
      }
    });
    // Layout containers bound only as fields; the activity toggles their visibility after the SMS
    // code check.
    target.regist1_view = Utils.findRequiredViewAsType(source, R.id.regist1_view, "field 'regist1_view'", LinearLayout.class);
    target.regist2_view = Utils.findRequiredViewAsType(source, R.id.regist2_view, "field 'regist2_view'", LinearLayout.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'protocolView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_regist, "field 'txtRegist' and method 'regist'");
    target.txtRegist = Utils.castView(view, R.id.txt_regist, "field 'txtRegist'", TextView.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    target.hsaIdView = Utils.findRequiredViewAsType(source, R.id.has_id, "field 'hsaIdView'", RelativeLayout.class);
    // The four input fields the activity reads for validation and for the two network requests.
    target.registerUserName = Utils.findRequiredViewAsType(source, R.id.editText_userName, "field 'registerUserName'", EditText.class);
    target.registerPhoneNum = Utils.findRequiredViewAsType(source, R.id.editText_userPhone, "field 'registerPhoneNum'", EditText.class);
    target.securityCode = Utils.findRequiredViewAsType(source, R.id.editText_securityCode, "field 'securityCode'", EditText.class);
    target.registerPwd = Utils.findRequiredViewAsType(source, R.id.editText_pwd, "field 'registerPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'tv_protocol'");
    target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCodeButton' and method 'getCode'");
    target.getCodeButton = Utils.castView(view, R.id.get_code, "field 'getCodeButton'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.cb_choice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cb_choice'", CheckBox.class);
    // btn_next and btn_regist have click methods but no fields in the activity, so only the
    // listener is installed and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'vertifyCode'");
    vertifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vertifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'registPhone'");
    registPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registPhone();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivityByPhone target = this.target;
    // A second call throws instead of clearing twice, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding detached views after unbinding.
    target.mJumpLogin = null;
    target.regist1_view = null;
    target.regist2_view = null;
    target.protocolView = null;
    target.txtRegist = null;
    target.hsaIdView = null;
    target.registerUserName = null;
    target.registerPhoneNum = null;
    target.securityCode = null;
    target.registerPwd = null;
    target.tv_protocol = null;
    target.getCodeButton = null;
    target.cb_choice = null;

    // Removing the listeners drops the views' references to the anonymous classes that point back
    // at the activity.
    jumpLoginView.setOnClickListener(null);
    jumpLoginView = null;
    registView.setOnClickListener(null);
    registView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    vertifyCodeView.setOnClickListener(null);
    vertifyCodeView = null;
    registPhoneView.setOnClickListener(null);
    registPhoneView = null;

    // The parent bindings are released last, after this class's own.
    super.unbind();
  }
}
