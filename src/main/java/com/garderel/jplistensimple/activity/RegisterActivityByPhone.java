/*
 * Runs phone-number registration in two steps on one screen. The first step asks the server
 * whether the number is already registered, has SMSSDK text a code, counts down on the code
 * button, and submits the typed code. Only when SMSSDK accepts that code are the first-step views
 * hidden and regist2_view shown. The second step sends the name, the hashed password, a signature
 * and the phone number through Retrofit, then saves the account and logs in on success. SMS
 * results reach the UI through a main-looper Handler, and RegisterHandler shows and hides the
 * shared waiting dialog around both network calls.
 */
package com.garderel.jplistensimple.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zaldenix.module.toolbox.MD5;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.RegistBean;
import com.garderel.jplistensimple.entity.VertifyPhoneNumRes;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CheckUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Web;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RuntimePermissions
public class RegisterActivityByPhone extends BaseActivity {
    //昵称
    @BindView(R.id.editText_userName)
    EditText registerUserName;
    //手机号
    @BindView(R.id.editText_userPhone)
    EditText registerPhoneNum;
    //验证码
    @BindView(R.id.editText_securityCode)
    EditText securityCode;
    //密码
    @BindView(R.id.editText_pwd)
    EditText registerPwd;
    @BindView(R.id.tv_has_id)
    TextView mJumpLogin; //跳转登陆
    /**
     * When the submitted SMS code is accepted, regist1_view is hidden and regist2_view is shown;
     * no code here switches them back.
     */
    @BindView(R.id.regist1_view)
    LinearLayout regist1_view;
    @BindView(R.id.regist2_view)
    LinearLayout regist2_view;
    @BindView(R.id.ll_protocol)
    LinearLayout protocolView;
    @BindView(R.id.txt_regist)
    TextView txtRegist;

    @BindView(R.id.has_id) RelativeLayout hsaIdView;
    @BindView(R.id.tv_protocol) TextView tv_protocol;
    /**
     * A single dialog, created in onCreate, is shown and dismissed by RegisterHandler (messages 2,
     * 3 and 5) and by the code-submit branch of eventHandler.
     */
    private CustomDialog waittingDialog;
    @BindView(R.id.get_code)
    Button getCodeButton;
    private EventHandler eventHandler;
    /**
     * A new Timer is created for each successful code request and cancelled when the countdown
     * reaches 0 or in onDestroy; it stays null until the first code is sent.
     */
    private Timer timer;
    private TimerTask timerTask;
    // 验证码倒计时
    Handler handler_time = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is the remaining seconds from the timer task, running 60 down to 0. Any
            // positive value locks the button and shows, for example, "42s". The value 0 restores
            // the button.
            if (msg.what > 0) {
                getCodeButton.setText(msg.what + "s");
                getCodeButton.setEnabled(false);

            } else {
                // The tick that carries 0 stops the timer, so the countdown ends there.
                timer.cancel();
                getCodeButton.setEnabled(true);
                getCodeButton.setText("获取验证码");
            }
        }
    };
    @BindView(R.id.cb_choice)
    CheckBox cb_choice;

    /**
     * Wait-dialog messages from both Retrofit callbacks go through this handler, which reaches the
     * activity only through a weak reference.
     */
    private RegisterHandler registerHandler;

    /**
     * Form values are cached by the validation and click methods. registPhone sends phoneString,
     * last set by getCode or vertifyCode during the first step.
     */
    private String userNameString, phoneString, codeString, pwdString;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must come after setContentView, or the annotated views could not be found in the
        // inflated layout.
        ButterKnife.bind(this);
        mContext = getApplicationContext();
        registerHandler = new RegisterHandler(this);
        // The same dialog is reused for every wait on this screen.
        waittingDialog = WaittingDialog.showDialog(this);
        initView();
        // initHandler must run before the registration below, or SMSSDK would be handed a null
        // eventHandler.
        initHandler();
        SMSSDK.registerEventHandler(eventHandler);

        // Fine location is checked at start. A denial only shows a toast, and registration does
        // not depend on the answer.
        RegisterActivityByPhonePermissionsDispatcher.getPermissionWithPermissionCheck(RegisterActivityByPhone.this);
    }

    public void initHandler(){
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The arguments of afterEvent are packed into a Message and handed to a new
                // Handler on the main looper. This makes the toasts, visibility changes and timer
                // setup run on the UI thread, whatever thread SMSSDK calls back on.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                new Handler(Looper.getMainLooper(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        int event = msg.arg1;
                        int result = msg.arg2;
                        Object data = msg.obj;
                        // Result of a code request. On completion a toast confirms the send and a
                        // new countdown starts; on failure, data is treated as a Throwable and its
                        // trace printed.
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                ToastUtil.showToast(mContext, getResources().getString(R.string.register_securitycode_1));
                                timer = new Timer();
                                timerTask = new TimerTask() {
                                    // The first tick comes 1000 ms after scheduling and sends 60,
                                    // then one tick follows each second. The 61st tick, about 61 s
                                    // in, sends 0 and ends the countdown.
                                    int i = 60;

                                    @Override
                                    public void run() {
                                        Message msg = new Message();
                                        msg.what = i--;
                                        handler_time.sendMessage(msg);
                                    }
                                };
                                timer.schedule(timerTask, 1000, 1000);
                            } else {
                                ToastUtil.showToast(mContext, getResources().getString(R.string.register_securitycode_2));
                                ((Throwable) data).printStackTrace();
                            }
                        } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            //提交验证码的结果
                            waittingDialog.dismiss();
                            // An accepted code hides the first-step inputs, the switch to email
                            // registration, the has-account row and the policy row, and reveals
                            // regist2_view.
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                regist1_view.setVisibility(View.GONE);
                                txtRegist.setVisibility(View.GONE);
                                hsaIdView.setVisibility(View.GONE);
                                protocolView.setVisibility(View.GONE);
                                regist2_view.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtil.showToast(mContext, getResources().getString(R.string.register_code_false));
                                ((Throwable) data).printStackTrace();
                            }
                        }
                        // Returning false lets the Handler also call its own handleMessage, which
                        // does nothing for a plain Handler.
                        return false;
                    }
                }).sendMessage(msg);

            }
        };
    }

    public void initView() {
        setBackListener();
        mTitle.setText(getString(R.string.regist_title));

        // The policy string has one format slot, filled with a fixed app name. The whole resulting
        // text, from index 0 to its length, becomes a single link.
        String regist_policy = getResources().getString(R.string.regist_policy);
        regist_policy = String.format(regist_policy,"标准日本语");
        String url = "https://ai.vendor.example/api/ailanguageprotocol.jsp?apptype=标准日本语";
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the primary colour with an underline.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // Starts the screen built by Web.buildIntent, using the policy URL and its title.
                startActivity(Web.buildIntent(mContext, url, "用户隐私协议"));
            }
        };
        SpannableString spannableString = new SpannableString(regist_policy);
        spannableString.setSpan(clickableSpan, 0, regist_policy.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_protocol.setText(spannableString);
        // Without LinkMovementMethod the span would still be drawn, but taps would not reach its
        // onClick.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Only checks that the phone and code fields are non-empty, toasting the first missing one;
     * the phone format is not checked here.
     */
    private boolean isCheckedCode(){
        boolean isRight = false;
        phoneString = registerPhoneNum.getText().toString();
        codeString = securityCode.getText().toString();
        if (phoneString.equals("")) {
            ToastUtil.showToast(mContext, "手机号不能为空");
        } else if (codeString.equals("")) {
            ToastUtil.showToast(mContext, "请填写验证码");
        } else{
            isRight = true;

        }
        return isRight;
    }

    /**
     * The trimmed name must be 3 to 15 characters and the trimmed password 6 to 16, both limits
     * inclusive. For example, the name "ab" (2) sets an error on the name field, and the password
     * is then not checked. The untrimmed strings are what get stored and sent.
     */
    private boolean isCheckedName(){
        boolean isRight = false;
        userNameString = registerUserName.getText().toString();
        pwdString = registerPwd.getText().toString();
        if (userNameString.trim().length() < 3
                || userNameString.trim().length() > 15) {
            registerUserName.setError(getResources()
                    .getString(R.string.regist_unamehint));
        } else if (pwdString.trim().length() < 6
                || pwdString.trim().length() > 16) {
            registerPwd
                    .setError(getResources().getString(R.string.regist_pwdhint));
        } else {
            isRight = true;
        }
        return isRight;
    }

    /*
     * 跳转登陆页面
     */
    @OnClick(R.id.tv_has_id)
    void jumpLogin(){
        // finish() removes this screen from the back stack, so Back from the login screen does not
        // return here.
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    @OnClick(R.id.tv_protocol)
    void tv_protocol(){

    }

    @OnClick(R.id.txt_regist)
    void regist(){
        // Switches to email registration and closes this screen in the same way as jumpLogin.
        startActivity(new Intent(this,RegistActivityByEmail.class));
        finish();
    }

    @OnClick(R.id.btn_next)
    void vertifyCode(){
        // Policy consent is checked before the fields, so an unticked box blocks the submit even
        // when the code is valid.
        if (!cb_choice.isChecked()){
            ToastUtil.showToast(mContext, "同意用户隐私协议才可以注册哦！");
            return;
        }
        if(isCheckedCode()){
            waittingDialog.show();
            phoneString = registerPhoneNum.getText().toString();
            codeString = securityCode.getText().toString();
            // Uses the same "86" argument as getCode, so both calls name the same number. The
            // result arrives in eventHandler's EVENT_SUBMIT_VERIFICATION_CODE branch, which also
            // dismisses the dialog shown above.
            SMSSDK.submitVerificationCode("86", phoneString, codeString);
        }
    }
    /*
     * 点击进行注册
     */
    @OnClick (R.id.btn_regist)
    void registPhone() {
        if(isCheckedName()){
            // Message 2 shows the waiting dialog. Both callbacks below send 3 to dismiss it before
            // handling the outcome.
            registerHandler.sendEmptyMessage(2);
            // 发送网络请求进行注册
            try {
                // The password is sent as its MD5. The sign is the MD5 of "11002", the raw user
                // name, MD5(password) and a fixed suffix, joined in that order. The user name
                // parameter itself is URL-encoded as UTF-8. "11002" appears both as a parameter
                // and inside the sign, so the two must change together.
                Call<RegistBean> call = HttpRetrofitManager.getInstance()
                        .getRetrofitService()
                        .regist("http://api.vendor.example/v2/api.service", "11002", URLEncoder.encode(userNameString, "UTF-8"),
                                MD5.getMD5ofStr(pwdString), MD5.getMD5ofStr("11002"
                                        + userNameString + MD5.getMD5ofStr(pwdString)
                                        + "SIGN_SALT_PLACEHOLDER"), "json", "android", "biaori",
                                phoneString);
                call.enqueue(new Callback<RegistBean>() {
                    @Override
                    public void onResponse(Call<RegistBean> call, Response<RegistBean> response) {
                        registerHandler.sendEmptyMessage(3);
                        if (response.body() == null) {
                            ToastUtil.showToast(mContext, getResources().getString(R.string.register_failed));
                        } else if (response.body().getResult().equals("111")) {
                            ToastUtil.showToast(mContext, "注册成功");
                            // The response text, user name and password are stored in SPUtil
                            // before login(false) runs and the screen closes.
                            SPUtil.Instance().putString("userInfoJson",response.body().toString());
                            SPUtil.Instance().putString("username",userNameString);
                            SPUtil.Instance().putString("password",pwdString);
                            AccountManager.newInstance().login(false);
                            finish();
                        } else if (response.body().getResult().equals("112")) {
                            ToastUtil.showToast(mContext, getResources()
                                    .getString(R.string.register_uid_exist));
                        } else if (response.body().getResult().equals("115")){
                            ToastUtil.showToast(mContext,"手机号已注册，请使用手机号登录");
                        }else {
                            ToastUtil.showToast(mContext,getResources().getString(R.string.register_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<RegistBean> call, Throwable t) {
                        registerHandler.sendEmptyMessage(3);
                        ToastUtil.showToast(mContext, "注册失败，请检查网络");
                    }
                });


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.get_code)
    void getCode() {
        // sdk申请验证码
        phoneString = registerPhoneNum.getText().toString();
        // Nothing happens unless CheckUtils accepts the number. A valid number shows the dialog
        // and asks the server about the number before any SMS is requested.
        if (CheckUtils.isPhoneNumber(phoneString)) {
            registerHandler.sendEmptyMessage(2);
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // 判断手机号是否存在
            Call<VertifyPhoneNumRes> call = HttpRetrofitManager.getInstance().
                    getRetrofitService().vertifyPhoneNum("http://api.vendor.example/sendMessage3.jsp?format=json", phoneString);
            call.enqueue(new Callback<VertifyPhoneNumRes>() {
                @Override
                public void onResponse(Call<VertifyPhoneNumRes> call, Response<VertifyPhoneNumRes> response) {
                    if (response.body() == null) {
                        registerHandler.sendEmptyMessage(3);
                        ToastUtil.showToast(mContext, "请检查网络！");
                    } else if ("1".equals(response.body().getResult())) {
                        registerHandler.sendEmptyMessage(3);
                        // The outcome comes back in eventHandler's EVENT_GET_VERIFICATION_CODE
                        // branch, which starts the countdown.
                        SMSSDK.getVerificationCode("86", registerPhoneNum.getText().toString());
                    } else {
                        registerHandler.sendEmptyMessage(5);
                    }
                }

                @Override
                public void onFailure(Call<VertifyPhoneNumRes> call, Throwable t) {
                    registerHandler.sendEmptyMessage(3);
                    ToastUtil.showToast(mContext, "请检查网络！");
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMSSDK from delivering events to this destroyed activity. timer is
        // still null if no code was ever sent, hence the check.
        SMSSDK.unregisterEventHandler(eventHandler);
        if (timer != null) {
            timer.cancel();
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void getPermission() {

    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForGps(){
        Toast.makeText(this,getString(R.string.permission_deny), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call getPermission or showDeniedForGps.
        RegisterActivityByPhonePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Message codes: 0 and 1 toast number errors, 2 shows the dialog, 3 dismisses it, and 5 toasts
     * the registered-number text and dismisses. The weak reference keeps queued messages from
     * holding the activity.
     */
    private static class RegisterHandler extends Handler {
        private WeakReference<RegisterActivityByPhone> mActivity;

        public RegisterHandler(RegisterActivityByPhone activity) {
            mActivity = new WeakReference<RegisterActivityByPhone>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterActivityByPhone registerActivity = mActivity.get();
            switch (msg.what) {
                case 0:
                    ToastUtil.showToast(registerActivity, registerActivity.getResources().getString(R.string.register_num_null));
                    break;
                case 1:
                    ToastUtil.showToast(registerActivity, registerActivity.getResources().getString(R.string.register_num_illegal));
                    break;
                case 2:
                    registerActivity.waittingDialog.show();
                    break;
                case 3:
                    registerActivity.waittingDialog.dismiss();
                    break;
                case 5:
                    ToastUtil.showToast(registerActivity, registerActivity.getResources().getString(R.string.registered_num));
                    registerActivity.waittingDialog.dismiss();
                    break;
            }
        }
    }
}
