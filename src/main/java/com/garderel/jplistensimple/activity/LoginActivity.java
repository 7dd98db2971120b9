/*
 * Login screen. It prefills the fields from SPUtil and asks for fine location on start. On a login
 * click it checks the input, then sends an asynchronous Retrofit call carrying hashed credentials
 * and the current location. A success code stores the account in SPUtil and AccountManager, posts
 * LoginEvent and closes the screen; any other outcome becomes a MyHandler message code that
 * dismisses the waiting dialog and shows a toast.
 */
package com.garderel.jplistensimple.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.event.LoginEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.GetLocation;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The annotation pairs with LoginActivityPermissionsDispatcher, which calls getPermission or
 * showDeniedForGps for ACCESS_FINE_LOCATION.
 */
@RuntimePermissions
public class LoginActivity extends BaseActivity {

    public String message;
    /**
     * Every dialog and most toast updates go through this handler by message code, including those
     * from the network callbacks.
     */
    private MyHandler myHandler;
    public Context mContext;
    /**
     * Built in onCreate and only shown or dismissed through MyHandler codes 0 and 1.
     */
    public CustomDialog waittingDialog;

    // 用户名
    @BindView(R.id.editText_userId)
    EditText et_userId;

    // 密码
    @BindView(R.id.editText_userPwd)
    EditText et_userPwd;

    // 忘记密码
    @BindView(R.id.tv_find_password)
    TextView findPassword;

    // 自动登录
    @BindView(R.id.auto_login)
    CheckBox autoLogin;

    // 登录
    @BindView(R.id.tv_login)
    Button tv_login;

    // 注册
    @BindView(R.id.tv_regist)
    TextView tv_regist;


    /**
     * Set by verification from the text fields and read by login and its callback, so they hold
     * the values checked at the last click.
     */
    private String loginName;
    private String userPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        mContext = getApplicationContext();

        waittingDialog = WaittingDialog.showDialog(this);
        // Must exist before any click, since login sends message 0 to it straight away.
        myHandler = new MyHandler(this);

        // 初始化数据
        initView();

        // Asks for location at start. A grant leads to the empty getPermission, and a refusal
        // leads to showDeniedForGps.
        LoginActivityPermissionsDispatcher.getPermissionWithPermissionCheck(this);


    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void getPermission(){}

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForGps(){
        Toast.makeText(this, getString(R.string.permission_deny), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the dispatcher never sees the result and showDeniedForGps is
        // never called.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode,grantResults);

    }

    public void initView() {

        setBackListener();  // 后退监听事件

        mTitle.setText(R.string.login_title);

        findPassword.setText(Html.fromHtml("<a href=\"http://m.example/m_login/inputPhonefp.jsp\">"
                + getResources().getString(R.string.login_find_password) + "</a>"));

        // The movement method makes the anchor in the HTML text respond to taps rather than only
        // render as a link.
        findPassword.setMovementMethod(LinkMovementMethod.getInstance());

        // 从本地取得用户名，密码并显示在文本框中

        et_userId.setText(SPUtil.Instance().loadString("username"));
        // The saved password is an empty string unless auto login was checked at the last
        // successful login, so the field then shows blank.
        et_userPwd.setText(SPUtil.Instance().loadString("password"));


    }


    @OnClick(R.id.tv_login)
    void login(){

        // verification also copies the field text into loginName and userPwd, which the request
        // below depends on.
        if (verification()) {
            // 显示进度条对话框
            myHandler.sendEmptyMessage(0);  // 传数据到handleMessage 提示用户登录中

            // 登录后台、进行通讯访问
            String[] parms = GetLocation.getInstance(mContext).getLocation();

            try {
                // The signature is an MD5 over "11001", the raw login name, the MD5 of the
                // password and a constant suffix, while the name parameter itself is URL-encoded.
                // A name "a b" is sent as "a+b" but signed as "a b". The location is passed as
                // parms[1] and then parms[0].
                Call<LoginResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().login("http://api.example/v2/api",
                        "11001", URLEncoder.encode(loginName, "UTF-8"), MD5.getMD5ofStr(userPwd),
                        MD5.getMD5ofStr("11001" + loginName + MD5.getMD5ofStr(userPwd) + "YOUR_SIGN_SALT"), "json", "271",
                        parms[1], parms[0]);

                // The call runs in the background, and Retrofit on Android delivers these
                // callbacks on the main thread.
                call.enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                        // The dialog is dismissed first, whatever the outcome below.
                        myHandler.sendEmptyMessage(1);  //提示handleMessage 登录完毕取消进度条对话框

                        // 判断登录是否成功:101成功，102用户名不存在，103密码错误

                        if (response.body() == null) {
                            // A missing body, such as one from a non-success HTTP status, is
                            // reported with the generic failure toast.
                            myHandler.sendEmptyMessage(5);
                            return;
                        }

                        if ("101".equals(response.body().getResult())) {

                            // 登录成功
                            // 本地缓存存入jsonString
                            SPUtil.Instance().putString("userInfoJson", response.body().toString());

                            // 保存用户名；勾选自动登录时才保存密码，下次启动时自动登录
                            SPUtil.Instance().putString("username", loginName);
                            // Writing an empty string when auto login is unchecked clears any
                            // previously saved password.
                            SPUtil.Instance().putString("password", autoLogin.isChecked() ? userPwd : "");

                            // 将登录结果保存在用户信息类中

                            AccountManager.newInstance().setBean(response.body());

                            // 登录module
                            AccountManager.newInstance().initModuleUser(response.body());

                            // The event is posted after AccountManager is set, so any subscriber
                            // that reads the account finds it already updated.
                            EventBus.getDefault().post(new LoginEvent());

                            // 结束当前用户界面
                            finish();

                        } else if ("102".equals(response.body().getResult())) {
                            // 非法登录名
                            myHandler.sendEmptyMessage(3);
                        } else if ("103".equals(response.body().getResult())) {
                            // 密码错误
                            myHandler.sendEmptyMessage(4);
                        } else {
                            // Any result code other than 101, 102 or 103 falls back to the generic
                            // failure toast.
                            myHandler.sendEmptyMessage(5);
                        }

                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        // On a transport failure the dialog is dismissed through the handler, but
                        // the toast is shown directly.
                        myHandler.sendEmptyMessage(1);
                        ToastUtil.showToast(mContext, "登陆失败，请检查网络");

                    }
                });


            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so URLEncoder is not
                // expected to throw here.
                e.printStackTrace();
            }

        }

    }

    @OnClick(R.id.tv_regist)
    void jumpRegist(){
        Intent intent = new Intent(LoginActivity.this, RegisterActivityByPhone.class);

        startActivity(intent);

        // The login screen is closed, so going back from registration does not return to it.
        finish();
    }



    /**
     * 一，登录验证 1,判断用户名是否填写
     * <p/>
     * 2,判断密码是否小于6位
     */

    public boolean verification() {
        // Returns true only for a non-empty name and a password of at least 6 characters, showing
        // one toast per failure. An empty name is reported first even if the password is short,
        // and "12345" fails on length.
        boolean bRet = false;
        loginName = et_userId.getText().toString();
        userPwd = et_userPwd.getText().toString();

        if (loginName.equals("")) {
            // 判断用户名是否填写
            ToastUtil.showToast(mContext, getResources().getString(R.string.login_username_popup));
        } else if (userPwd.length() < 6) {
            // 判断用户密码填写是否小于6位

            ToastUtil.showToast(mContext, getResources().getString(R.string.login_pwd_popup2));
        } else {
            bRet = true;
        }

        return bRet;
    }




    /**
     * Static, with a weak reference, so queued messages do not keep the activity itself reachable.
     */
    private static class MyHandler extends Handler {

        private WeakReference<LoginActivity> mActivity;

        public MyHandler(LoginActivity activity) {

            mActivity = new WeakReference<LoginActivity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {

            LoginActivity activity = mActivity.get();

            // Codes: 0 shows the waiting dialog, 1 dismisses it, 3 means an unknown user name, 4 a
            // wrong password and 5 any other login failure.
            switch (msg.what) {

                case 0:
                    activity.waittingDialog.show();
                    break;

                case 1:
                    activity.waittingDialog.dismiss();
                    break;

                case 6:
                    // A duration of 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getResources().getString(R.string.login_failed2), 0).show();
                    break;

                case 3:
                    Toast.makeText(activity, activity.getResources().getString(R.string.login_pwd_popup4), 0).show();
                    break;

                case 4:
                    Toast.makeText(activity, activity.getResources().getString(R.string.login_pwd_popup5), 0).show();
                    break;

                case 5:
                    Toast.makeText(activity, activity.getResources().getString(R.string.login_pwd_popup3), 0).show();
                    break;

                default:
                    break;

            }
        }

    }


}
