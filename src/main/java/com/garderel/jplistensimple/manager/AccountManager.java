/*
 * Holds the current user as a LoginResponse in one lazily created shared instance, loaded from the
 * stored "userInfoJson" string or else left empty. login re-authenticates in the background with
 * the stored username and password and saves the reply. It then hands that reply to initModuleUser
 * for the other user modules and push registration, and posts a LoginEvent. getUserInfo refreshes
 * only the VIP fields the same way. Login state is read from the stored strings, while the getters
 * read the in-memory bean.
 */
package com.garderel.jplistensimple.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.user.IyuUserManager;
import personal.zaldenix.personalhomelibrary.data.model.User;
import com.zaldenix.pushlib.InitPush;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.event.LoginEvent;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ShowAdUtil;
import com.garderel.jplistensimple.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * @title 全局用户管理
 */

public class AccountManager {
    /**
     * volatile makes the double-checked locking in newInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AccountManager instance;
    private Context mContext = MyApplication.getContext();
    private Gson gson = new Gson();
    private LoginResponse bean;
    /**
     * When set, overrides the bean's image in getImgSrc.
     */
    private String imgSrc;

    private AccountManager() {
        // An empty stored string gives a blank LoginResponse, so bean is not null after
        // construction, though its fields may be.
        if (!TextUtils.isEmpty(SPUtil.Instance().loadString("userInfoJson"))) {
            bean = gson.fromJson(SPUtil.Instance().loadString("userInfoJson"), LoginResponse.class);
        } else {
            bean = new LoginResponse();
        }
    }

    public static AccountManager newInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both the stored username and the user JSON must be non-empty. logout blanks only the JSON,
     * which makes this false while the username stays for getUserName.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(SPUtil.Instance().loadString("username")) && !TextUtils.isEmpty
                (SPUtil.Instance().loadString("userInfoJson"));
    }

    public int getUserId() {
        return bean.getUid();
    }

    public void logout() {
        // The push token is unregistered with the uid of the bean still in memory; only the stored
        // JSON is cleared.
        InitPush.getInstance().unRegisterToken(mContext,getUserId());
        SPUtil.Instance().putString("userInfoJson", "");
    }

    /**
     * @title: 用户登录
     */
    public void login(final boolean isUpdate) {
        String username = SPUtil.Instance().loadString("username");
        // If the username, password or stored JSON is missing, no request is sent and the modules
        // get a guest user with uid 0. The local bean shadows the field, which is left unchanged.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(getUserPwd()) || TextUtils.isEmpty
                (SPUtil.Instance().loadString("userInfoJson"))) {
            LoginResponse bean = new LoginResponse();
            bean.setUid(0);
            initModuleUser(bean);
            return;
        }
        Call<LoginResponse> call = null;
        try {
            // The password goes out as its MD5. The sign is the MD5 of the protocol code, the raw
            // (not URL-encoded) username, the password MD5 and a fixed salt.
            call = HttpRetrofitManager.getInstance().getRetrofitService().login(
                    "http://api.service.example/v2/api", "11001", URLEncoder.encode(username,"UTF-8"), MD5.getMD5ofStr(getUserPwd()), MD5.getMD5ofStr("11001" +
                            username + MD5.getMD5ofStr(getUserPwd()) + "YOUR_SIGN_SALT"), "json",
                    "YOUR_APP_ID", "", "");
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // Retrofit gives a null body for unsuccessful replies; nothing stored or held
                    // changes then.
                    if (response.body() == null) {
                        return;
                    }
                    // The constructor parses this string back with Gson, so toString must yield
                    // JSON for LoginResponse.
                    SPUtil.Instance().putString("userInfoJson", response.body().toString());
                    bean = response.body();
                    // 初始化个人模块UserManager跟IyuUserManager
                    initModuleUser(bean);
                    // Only with isUpdate are expiry and amount parsed as long and int and pushed
                    // to IyuUserManager directly.
                    if (isUpdate) {
                        IyuUserManager.getInstance().updateUserVIP(bean.getVipStatus(), Long
                                .parseLong(bean.getExpireTime()));
                        IyuUserManager.getInstance().updateUserAmount(Integer.parseInt(bean.getAmount
                                ()));
                    }

                    // Posted after the bean and modules are updated, so subscribers read the new
                    // data.
                    EventBus.getDefault().post(new LoginEvent());
                    ToastUtil.showToast(mContext, "欢迎回来" + getUserName());
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * @title: 获取vip信息
     */
    public void getUserInfo() {
        StringBuilder url = new StringBuilder();
        url.append("http://api.service.example/v2/api?");
        url.append("platform").append("=").append("android").append("&");
        url.append("format").append("=").append("json").append("&");
        url.append("appid").append("=").append("YOUR_APP_ID").append("&");
        url.append("protocol").append("=").append("20001").append("&");
        // Both id and myid are the current uid. The sign is the MD5 of the protocol code, that uid
        // and the salt.
        url.append("id").append("=").append(newInstance().getUserId()).append("&");
        url.append("myid").append("=").append(newInstance().getUserId()).append("&");
        url.append("sign").append("=").append(MD5.getMD5ofStr("20001" + newInstance().getUserId
                () + "YOUR_SIGN_SALT"));

        Call<UserInfoResponse> call = HttpRetrofitManager.getInstance().getRetrofitService()
                .getUserInfo(url.toString());
        call.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                if (response.body() != null) {
                    // Only a result of "201" is applied. The new VIP status and expiry change the
                    // in-memory bean and IyuUserManager but not the stored JSON.
                    if ("201".equals(response.body().result)) {
                        newInstance().bean.setVipStatus(response.body().vipStatus);
                        newInstance().bean.setExpireTime(response.body().expireTime);
                        IyuUserManager.getInstance().updateUserVIP(response.body().vipStatus, Long
                                .parseLong(response.body().expireTime));
                        EventBus.getDefault().post(new LoginEvent());
                    }
                }

            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {

            }
        });

    }

    /**
     * 初始化模块User数据
     *
     * @param: bean 登录后或者没登录时
     */
    public void initModuleUser(LoginResponse bean) {
        try {
            User user = new User();
            // With ads shown, a guest (uid 0) gets "0" and other users keep their status; with ads
            // off, every user is given "1".
            if (ShowAdUtil.isShowAd()) {
                user.vipStatus = bean.getUid() == 0 ? "0" : bean.getVipStatus();
            }else {
                user.vipStatus = "1";
            }

            // Expiry and amount are parsed only when present, and amount only when not "null". A
            // parse failure, e.g. expiry "abc", jumps to the catch and skips the rest, including
            // push registration.
            if (!TextUtils.isEmpty(bean.getExpireTime())) {
                user.vipExpireTime = Long.parseLong(bean.getExpireTime());
            }
            user.uid = bean.getUid();
            user.credit = bean.getCredits();
            user.name = bean.getUsername();
            user.imgUrl = bean.getImgSrc();
            user.email = bean.getEmail();
            user.mobile = bean.getMobile();

            if (!TextUtils.isEmpty(bean.getAmount()) && !"null".equals(bean.getAmount())) {
                user.iyubiAmount = Integer.parseInt(bean.getAmount());
            }


            IyuUserManager.getInstance().setCurrentUser(user);

            // Runs for guests too, so the modules and the push token then carry uid 0.
            PersonalManager.getInstance().setUserId(bean.getUid());
            PersonalManager.getInstance().userName = bean.getUsername();
            PersonalManager.getInstance().AppId = "YOUR_APP_ID";
            PersonalManager.getInstance().categoryType = "biaori";
            PersonalManager.getInstance().vipState = bean.getVipStatus();
            PersonalManager.getInstance().setMainPath("com.garderel.jplistensimple.activity.MainActivity");

            InitPush.getInstance().registerToken(mContext,bean.getUid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUserName() {
        if (bean != null && !TextUtils.isEmpty(bean.getUsername()))
            return bean.getUsername();
        else {
            return SPUtil.Instance().loadString("username");
        }
    }

    public String getUserPwd() {
        return SPUtil.Instance().loadString("password");
    }

    /**
     * Status "1" counts as VIP and "0" or empty does not; nothing counts unless isLogin holds.
     */
    public boolean isVip() {
        return isLogin() && !TextUtils.isEmpty(bean.getVipStatus()) && !"0".equals(bean.getVipStatus
                ());
    }

    /**
     * Throws NumberFormatException when the status is null, empty or not a number. isGoldVip
     * shares this and is true only for status 2 and above.
     */
    public int getVipStatus() {
        return Integer.parseInt(bean.getVipStatus());
    }

    public boolean isGoldVip() {
        return Integer.parseInt(bean.getVipStatus()) > 1;
    }

    public void setBean(LoginResponse bean) {
        this.bean = bean;
    }

    public String getImgSrc() {
        return imgSrc != null ? imgSrc : bean.getImgSrc();
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getAmount() {
        return bean.getAmount();
    }

    public int getJifen() {
        return bean.getJiFen();
    }

    public void setJifen(int jifen) {
        bean.setJiFen(jifen);
    }

    public String getExpireTime() {
        return bean.getExpireTime();
    }

    public int getMoney() {
        // A null bean, an empty value or the text "null" gives 0; anything else must parse as an
        // int.
        if (bean != null && !TextUtils.isEmpty(bean.getMoney())&&!"null".equals(bean.getMoney())) {
            return Integer.parseInt(bean.getMoney());
        }
        return 0;
    }

    /**
     * @param money red-packet money in fen, as the server reports the total
     */
    public void setMoney(int money) {
        // Stored as a string, which getMoney parses back.
        bean.setMoney(String.valueOf(money));
    }

    public void modifyUsername(String newUername) {
        bean.setUsername(newUername);
    }
}
