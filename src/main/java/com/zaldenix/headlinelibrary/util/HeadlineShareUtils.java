/*
 * Opens the ShareSDK one-key share dialog and, when a share finishes on some platforms, asks the
 * server to add credit for the logged-in user and shows the outcome as a toast. The instance's
 * platformActionListener turns the platform name into a message code, 49 or 19, and posts it to
 * the handler. The handler then makes the Retrofit addCredit call. setMContext and setVoaId must
 * be called before a share completes, because the handler reads voaId when it builds the request
 * and mContext when the response arrives.
 */
package com.zaldenix.headlinelibrary.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.remote.ApiResponse;
import com.zaldenix.headlinelibrary.data.remote.ApiRetrofit;
import com.zaldenix.module.user.IyuUserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class HeadlineShareUtils {
    /**
     * Fourteen-digit year-to-second stamp that buildCreditFlag encodes for every credit request.
     */
    private static final SimpleDateFormat CREDIT_SDF =
            new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    private Context mContext;
    private String voaId;

    public void setMContext(Context context) {
        mContext = context;
    }

    public void setVoaId(String voaId)
    {
        this.voaId = voaId;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int srId = msg.what;
            if (srId == 19 || srId == 49) {
                // Without a logged-in user no request is sent and no toast is shown.
                if (IyuUserManager.getInstance().checkUserLogin()) {
                    // Sends the fixed value 1, the platform code, the user id, the app id, the
                    // current voaId and a fresh time flag.
                    ApiRetrofit.getInstance().getApiService()
                            .addCredit(1,
                                    srId,
                                    IyuUserManager.getInstance().getUserId(),
                                    IHeadlineManager.appId,
                                    voaId,
                                    buildCreditFlag())
                            .enqueue(new retrofit2.Callback<ApiResponse.UpdateCredit>() {
                                @Override
                                public void onResponse(Call<ApiResponse.UpdateCredit> call,
                                                       Response<ApiResponse.UpdateCredit> response) {
                                    // Retrofit gives a null body for unsuccessful HTTP responses,
                                    // so these end silently.
                                    ApiResponse.UpdateCredit addCredit = response.body();
                                    if (addCredit == null) {
                                        return;
                                    }
                                    // A result of "200" shows the credit gained and the new total,
                                    // "201" shows only that the share succeeded, and any other
                                    // result shows nothing.
                                    if ("200".equals(addCredit.result)) {

                                        String msg = "分享成功，增加了" + addCredit.creditChange
                                                + "积分，共有" + addCredit.totalCredit + "积分";
                                        ToastUtil.showToast(mContext, msg);
                                    } else if ("201".equals(addCredit.result)) {
                                        ToastUtil.showToast(mContext, "分享成功");
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApiResponse.UpdateCredit> call,
                                                      Throwable t) {

                                }
                            });
                }
            }
        }
    };

    /**
     * Static and independent of any instance's state; to run the credit flow, pass an instance's
     * platformActionListener as the callback. Before the dialog opens, it removes the stored Sina
     * Weibo account and asks ShareSDK to drop cookies on authorize.
     */
    public static void showShare(Context mContext, String imageUrl, String siteUrl,
                                 String title, String content,
                                 PlatformActionListener platformActionListener) {
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.removeAccount(true);
        ShareSDK.removeCookieOnAuthorize(true);
        // 关闭sso授权
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        // siteUrl is used as the title link, the content link and the site link.
        oks.setTitleUrl(siteUrl);
        oks.setText(content);
        oks.setImageUrl(imageUrl);
        oks.setUrl(siteUrl);
        // The site name comes from the app_name string resource.
        oks.setSite(mContext.getString(R.string.app_name));
        oks.setSiteUrl(siteUrl);

        // 启动分享GUI
        oks.setCallback(platformActionListener);
        oks.show(mContext);
    }

    /**
     * The digit stamp is unchanged by URL encoding. Its 14 ASCII bytes become 20 Base64
     * characters, and the DEFAULT flag adds a trailing newline. If the charset is rejected, the
     * empty string is returned.
     */
    private String buildCreditFlag() {
        String result = "";
        try {
            result = URLEncoder.encode(CREDIT_SDF.format(new Date()), "utf-8");
            result = Base64.encodeToString(result.getBytes(), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only onComplete does anything. Errors and cancels send no message and award no credit.
     */
    public PlatformActionListener platformActionListener = new PlatformActionListener() {
        public void onError(Platform plat, int action, Throwable t) {
        }

        public void onComplete(Platform plat, int action,
                               HashMap<String, Object> res) {
            // 分享成功的处理代码
            Message message = new Message();
            message.obj = plat.getName();
            // Names are matched exactly and are case-sensitive. QQ, Wechat and WechatFavorite map
            // to 49; QZone, WechatMoments, SinaWeibo and TencentWeibo map to 19.
            if (plat.getName().equals("QQ")
                    || plat.getName().equals("Wechat")
                    || plat.getName().equals("WechatFavorite")) {
                message.what = 49;
            } else if (plat.getName().equals("QZone")
                    || plat.getName().equals("WechatMoments")
                    || plat.getName().equals("SinaWeibo")
                    || plat.getName().equals("TencentWeibo")) {
                message.what = 19;
            }
            // Sending the message moves the credit request and its toasts off the SDK callback and
            // onto the handler's Looper.
            handler.sendMessage(message);
        }

        public void onCancel(Platform plat, int action) {
        }
    };

}
