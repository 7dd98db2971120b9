/*
 * Shows an email registration form, checks the entered fields locally, then sends a signed GET
 * request and reacts to the server's result code. A tap on the register button reaches regist()
 * through the bound click listener. regist() runs verification(), sets the send flag, and enqueues
 * the Retrofit call. The callbacks turn each outcome into an integer message for handler, which
 * shows toasts and shows or hides the waiting dialog. On creation the activity also asks for fine
 * location permission through RegistActivityByEmailPermissionsDispatcher, and the answer comes
 * back through onRequestPermissionsResult.
 */
package com.garderel.jplistensimple.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.module.toolbox.MD5;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.RegistBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Web;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RuntimePermissions
public class RegistActivityByEmail extends BaseActivity {


    @BindView(R.id.et_email)
    EditText mEmail;
    @BindView(R.id.et_userName)
    EditText mUserName;
    @BindView(R.id.et_pwd)
    EditText mPassword;
    @BindView(R.id.et_pwd_again)
    EditText mPasswordAgain;
    @BindView(R.id.btn_regist)
    Button mRegist;
    @BindView(R.id.tv_protocol)
    TextView mJumpProtocol;
    @BindView(R.id.tv_jump_regist)
    TextView mJumpRegist;
    @BindView(R.id.tv_login)
    TextView mLogin;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cb_choice)
    CheckBox cb_choice;

    /**
     * Stops requests from overlapping. It is set true just before the call is enqueued and reset
     * in both onResponse and onFailure, so repeated taps while a request is pending return early.
     */
    private boolean send = false;
    /**
     * Shown by message 5 and dismissed by message 6, so every path that posts 5 must later post 6.
     */
    private CustomDialog mWaittingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_by_phone);
        ButterKnife.bind(this);

        mWaittingDialog = WaittingDialog.showDialog(this);
        setBackListener();
        mTitle.setText(getResources().getString(R.string.regist_title));

        initView();
        // Runs after ButterKnife.bind, once the views exist. If the permission is already held,
        // getPermission() runs at once. Otherwise the system prompt appears and the answer arrives
        // in onRequestPermissionsResult.
        RegistActivityByEmailPermissionsDispatcher.getPermissionWithPermissionCheck(this);
    }

    private void initView() {
        mTitle.setText(R.string.login_regist);

        String policy = getResources().getString(R.string.regist_policy);
        // The policy resource is a format pattern, and its placeholder is filled with the app
        // label.
        String policy1 = String.format(policy, "标准日本语");
        String url="https://ai.vendor.example/api/ailanguageprotocol.jsp?apptype="+"标准日本语";
        // Draws the policy text in the primary colour with an underline, and opens the policy page
        // in the Web screen with a fixed title.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                // 下划线
                ds.setUnderlineText(true);
            }
            @Override
            public void onClick(View widget) {
                startActivity(Web.buildIntent(RegistActivityByEmail.this, url,"用户隐私协议"));
            }
        };
        SpannableString spannableString = new SpannableString(policy1);
        // The span runs from index 0 to the full length, so a tap anywhere on the text triggers
        // it.
        spannableString.setSpan(span, 0, policy1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mJumpProtocol.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mJumpProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        mWaittingDialog = WaittingDialog.showDialog(this);
    }

    /**
     * 注册
     */
    @OnClick(R.id.btn_regist)
    void regist() {
        // The checks run in a fixed order: consent checkbox, then field validation, then the
        // in-flight guard. The dialog is shown and the request sent only after all three pass.
        if (!cb_choice.isChecked()){
            ToastUtil.showToast(this,"同意用户隐私协议才可以注册哦！");
            return;
        }
        if (!verification()) {
            return;
        }

        if (send) {
            return;
        } else {
            send = true;
            handler.sendEmptyMessage(5);
        }
        String path = getUrl();
        Call<RegistBean> call = HttpRetrofitManager.getInstance().getRetrofitService().registByEmail(path);
        call.enqueue(new Callback<RegistBean>() {
            @Override
            public void onResponse(Call<RegistBean> call, Response<RegistBean> response) {
                send = false;
                // The dialog is dismissed before branching, so it closes whatever the body holds.
                handler.sendEmptyMessage(6);
                // 服务器返回错误时没有响应体
                if (response.body() == null) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                // The result code chooses the outcome. With "111" the response text, user name and
                // trimmed password are stored, AccountManager logs in, and the screen closes.
                // "112" posts message 3 (user id exists), "113" posts message 1 (email used), and
                // any other code posts message 4 carrying the server's message.
                if ("111".equals(response.body().getResult())) {
                    ToastUtil.showToast(RegistActivityByEmail.this, "注册成功");
                    SPUtil.Instance().putString("userInfoJson", response.body().toString());
                    SPUtil.Instance().putString("username", mUserName.getText().toString().trim());
                    SPUtil.Instance().putString("password", mPassword.getText().toString().trim());
                    AccountManager.newInstance().login(false);
                    finish();
                } else if ("112".equals(response.body().getResult())) {
                    handler.sendEmptyMessage(3);
                } else if ("113".equals(response.body().getResult())) {
                    handler.sendEmptyMessage(1);
                } else {
                    // The server message travels as msg.obj, and case 4 of the handler shows it
                    // through toString().
                    handler.obtainMessage(4, response.body().getMessage()).sendToTarget();
                }
            }

            @Override
            public void onFailure(Call<RegistBean> call, Throwable t) {
                // On a transport failure the flag is reset, a network toast is queued, and the
                // dialog is dismissed.
                send = false;
                handler.sendEmptyMessage(2);
                handler.sendEmptyMessage(6);
            }
        });

    }

    private String getUrl() {
        String userName = mUserName.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String email = mEmail.getText().toString();
        String sign = "11002" + userName + MD5.getMD5ofStr(password) + email + "SIGN_SECRET_PLACEHOLDER";

        // Email and user name go through Uri.encode in the query but enter the sign raw. The
        // password is sent only in hashed form, and the email is not trimmed, unlike the name and
        // password.
        String path = "http://api.vendor.example/v2/api.vendor" + "?" + "protocol=11002" + "&email=" + Uri.encode(email) + "&username=" + Uri.encode(userName) +"&password="+ MD5.getMD5ofStr(password)+"&platform="+"android"+ "&app=标准日本语"+
                "&" +"format=json"+ "&sign=" + MD5.getMD5ofStr(sign);


        return path;
    }

    /**
     * Maps message codes to UI actions: 0 finishes, 1 email taken, 2 check network, 3 user id
     * exists, 4 shows the text in obj, 5 and 6 show and hide the waiting dialog, 7 shows an
     * in-progress toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    RegistActivityByEmail.this.finish();
                    break;
                case 1:
                    ToastUtil.showToast(RegistActivityByEmail.this, getString(R.string.regist_email_used));
                    break;
                case 2:
                    ToastUtil.showToast(RegistActivityByEmail.this, getString(R.string.check_network));
                    break;
                case 3:
                    ToastUtil.showToast(RegistActivityByEmail.this, getString(R.string.regist_userid_exist));
                    break;
                case 4:
                    ToastUtil.showToast(RegistActivityByEmail.this, msg.obj.toString());
                    break;
                case 5:
                    mWaittingDialog.show();
                    break;
                case 6:
                    mWaittingDialog.dismiss();
                    break;
                case 7:
                    ToastUtil.showToast(RegistActivityByEmail.this, getString(R.string.regist_operating));
                    break;
                default:
                    break;
            }

        };
    };

    /**
     * 跳转至手机号注册
     */
    @OnClick(R.id.tv_jump_regist)
    void jumpRegist() {
        startActivity(new Intent(this, RegisterActivityByPhone.class));
    }

    /**
     * 跳转至登录
     */
    @OnClick(R.id.tv_login)
    void jumpLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, setting an error only on
     * that field. It returns true only when every check passes. For example, name "ab" fails
     * checkUserId (length 2 < 3), so the name gets an error and the password is never examined.
     */
    public boolean verification() {
        boolean valid = false;
        String userNameString = mUserName.getText().toString();// 用户名字符串
        String userPwdString = mPassword.getText().toString();// 密码字符串
        String reUserPwdString = mPasswordAgain.getText().toString();// 确认密码字符串
        String emailString = mEmail.getText().toString();// 邮箱字符串

        if (userNameString.length() == 0) {
            mUserName.setError(getString(R.string.regist_check_username_1));
        }else if (!checkUserId(userNameString)) {
            mUserName.setError(getResources().getString(R.string.regist_check_username_1));
        } else if (!checkUserName(userNameString)) {
            mUserName.setError(getResources().getString(R.string.regist_check_username_2));
        } else if (userPwdString.length() == 0) {
            mPassword.setError(getResources().getString(R.string.regist_check_userpwd_1));
        } else if (!checkUserPwd(userPwdString)) {
            mPassword.setError(getResources().getString(R.string.regist_check_userpwd_1));
        } else if (!reUserPwdString.equals(userPwdString)) {
            mPasswordAgain.setError(getResources().getString(R.string.regist_check_reuserpwd));
        } else if (emailString.length() == 0) {
            mEmail.setError(getResources().getString(R.string.regist_check_email_1));
        } else if (!emailCheck(emailString)) {
            mEmail.setError(getResources().getString(R.string.regist_check_email_2));
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * 验证用户Id
     */
    public boolean checkUserId(String UserId) {
        // Accepts lengths from 3 to 20 inclusive.
        if (UserId.length() < 3 || UserId.length() > 20) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证用户名
     */
    public boolean checkUserName(String UserId) {

        // String.matches needs a whole-string match, so this is true only when the name fits
        // neither pattern.
        return !UserId.matches("^([a-z0-9A-Z]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")
                && !UserId.matches("^(1)\\d{10}$");

    }

    /**
     * 验证密码
     */
    public boolean checkUserPwd(String userPwd) {
        // Accepts lengths from 6 to 20 inclusive.
        if (userPwd.length() < 6 || userPwd.length() > 20) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查邮箱是否有效
     */
    public boolean emailCheck(String email) {
        return email
                .matches("^([a-z0-9A-Z]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
    }

    /**
     * The body is empty, so a grant changes nothing. Only a denial has a visible effect, through
     * showDeniedForGps.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void getPermission() {
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForGps() {
        Toast.makeText(this, getString(R.string.permission_deny), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands only the request code and grant results to the dispatcher, which picks
        // getPermission or showDeniedForGps.
        RegistActivityByEmailPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
