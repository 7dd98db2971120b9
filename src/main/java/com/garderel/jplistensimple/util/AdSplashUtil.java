package com.garderel.jplistensimple.util;

import android.content.Context;
import android.widget.ImageView;

import com.garderel.jplistensimple.entity.ZaldenixADBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开屏广告: asks the ad service for the splash entry of this app. An own ad hands its picture path
 * to {@link SCallback#loadLocal} and stores its click URL under {@link SPUtil#AD_SPLASH_URL};
 * without an ad the splash is left at once through {@link SCallback#finishGo}.
 */
public class AdSplashUtil {

    public interface SCallback {
        void loadLocal(String picPath);

        void onAdClick();

        void startTimer();

        void finishGo();
    }

    private SCallback mCallback;
    private Call<List<ZaldenixADBean>> mCall;
    private boolean mRequestEnd;
    private boolean mClick;

    /**
     * The ad view is where an SDK ad would draw itself; an own ad is drawn by the caller.
     */
    public AdSplashUtil(Context context, ImageView adView) {
    }

    public void setCallback(SCallback callback) {
        mCallback = callback;
    }

    public void requestAd() {
        String uid = AccountManager.newInstance().getUserId() + "";
        String url = "http://dev.jpstudy.example/getAdEntryAll.jsp?uid=" + uid + "&appId=YOUR_APP_ID&flag=1";
        mCall = HttpRetrofitManager.getInstance().getRetrofitService().loadSplashAd(url);
        mCall.enqueue(new Callback<List<ZaldenixADBean>>() {
            @Override
            public void onResponse(Call<List<ZaldenixADBean>> call, Response<List<ZaldenixADBean>> response) {
                mRequestEnd = true;
                List<ZaldenixADBean> body = response.body();
                if (response.isSuccessful() && body != null && !body.isEmpty() && "1".equals(body.get(0).getResult())) {
                    ZaldenixADBean.DataBean data = body.get(0).getData();
                    SPUtil.Instance().putString(SPUtil.AD_SPLASH_URL, data.getStartuppic_Url());
                    mCallback.loadLocal(data.getStartuppic());
                    mCallback.startTimer();
                } else {
                    mCallback.finishGo();
                }
            }

            @Override
            public void onFailure(Call<List<ZaldenixADBean>> call, Throwable t) {
                mRequestEnd = true;
                if (!call.isCanceled()) {
                    mCallback.finishGo();
                }
            }
        });
    }

    public boolean isRequestEnd() {
        return mRequestEnd;
    }

    /**
     * True once the ad shown in the ad view has opened its target itself.
     */
    public boolean isClick() {
        return mClick;
    }

    public void destroy() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
