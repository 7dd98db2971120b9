/*
 * Builds one Retrofit instance on first use and creates all six API interfaces from it, so they
 * share one OkHttpClient, the Gson converter and the RxJava2 call adapter; the getters only hand
 * out these ready proxies.
 */
package com.zaldenix.headlinelibrary.data.remote;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 回调式(Call)的网络请求: credits, translation, publishing, merging and ranking of recordings, a
 * user's recordings. Most calls take their full address (@Url). The callbacks run on the main
 * thread, where the screens handle them.
 */
public class ApiRetrofit {
    private static ApiRetrofit sInstance;

    private final ApiService mApiService;
    private final TranslateApi mTranslateApi;
    private final AudioSendApi mAudioSendApi;
    private final AudioComposeApi mAudioComposeApi;
    private final AudioRankApi mAudioRankApi;
    private final ReadAudioApi mReadAudioApi;

    /**
     * synchronized makes concurrent first calls build only one instance; every later call returns
     * that same object.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (sInstance == null) {
            sInstance = new ApiRetrofit();
        }
        return sInstance;
    }

    private ApiRetrofit() {
        // Relative paths of the interfaces resolve against this base, while a @Url argument
        // holding a full address replaces it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.headline.example/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(new Executor() {
                    // One Handler on the main looper is made with the executor and reused for
                    // every callback it posts.
                    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

                    // Applies to callbacks of Call.enqueue; methods returning Single are adapted
                    // by RxJava2CallAdapterFactory instead, so the thread of their results depends
                    // on how they are subscribed.
                    @Override
                    public void execute(Runnable command) {
                        mMainHandler.post(command);
                    }
                })
                .build();
        // Each proxy is made once here, so its getter returns the same object on every call.
        mApiService = retrofit.create(ApiService.class);
        mTranslateApi = retrofit.create(TranslateApi.class);
        mAudioSendApi = retrofit.create(AudioSendApi.class);
        mAudioComposeApi = retrofit.create(AudioComposeApi.class);
        mAudioRankApi = retrofit.create(AudioRankApi.class);
        mReadAudioApi = retrofit.create(ReadAudioApi.class);
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public TranslateApi getTranslateApi() {
        return mTranslateApi;
    }

    public AudioSendApi getAudioSendApi() {
        return mAudioSendApi;
    }

    public AudioComposeApi getAudioComposeApi() {
        return mAudioComposeApi;
    }

    public AudioRankApi getAudioRankApi() {
        return mAudioRankApi;
    }

    public ReadAudioApi getReadAudioApi() {
        return mReadAudioApi;
    }
}
