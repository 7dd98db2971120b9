/*
 * Builds two Retrofit services once, sharing one OkHttp client with 30-second connect and read
 * timeouts. The CMS service decodes JSON and the apps service decodes XML. updateCollect forwards
 * one action on one item to the apps host. getCollection asks the CMS host for a user's whole
 * collection, signed with an MD5 over the user, topic, app id and current day. Both pass the reply
 * through the shared SingleParser transformer, and since Retrofit Singles are cold, no request is
 * sent until someone subscribes.
 */
package com.zaldenix.module.favor.data;

import com.zaldenix.module.favor.data.model.CollectStuff;
import com.zaldenix.module.favor.data.model.UpdateCollectResult;
import com.zaldenix.module.favor.data.remote.AppsService;
import com.zaldenix.module.favor.data.remote.CmsService;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.toolbox.SingleParser;
import com.zaldenix.retrofit2.creator.ServiceCreator;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 数据获取管理类
 *
 */

public class DataManager {

    /**
     * Created eagerly when the class loads, so the HTTP client and both services are built on
     * first use of DataManager.
     */
    private static DataManager sInstance = new DataManager();

    public static DataManager getInstance() {
        return sInstance;
    }

    private final CmsService mCmsService;
    private final AppsService mAppsService;

    private DataManager() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();
        SimpleXmlConverterFactory simpleXmlConverterFactory = SimpleXmlConverterFactory.create();
        RxJava2CallAdapterFactory rxCallAdapterFactory = RxJava2CallAdapterFactory.create();
        mCmsService = ServiceCreator.createService(CmsService.class, "http://cms.zaldenix.cn/", okHttpClient,
                gsonConverterFactory, rxCallAdapterFactory);
        mAppsService = ServiceCreator.createService(AppsService.class, "http://apps.zaldenix.cn/", okHttpClient,
                simpleXmlConverterFactory, rxCallAdapterFactory);
    }

    public Single<UpdateCollectResult> updateCollect(String appId, String userId,
                                                     String action, String id, String type) {
        return mAppsService.updateCollect("Zaldenix", "0",
                appId, userId, action, id, "0", type)
                .compose(this.applySingleParser());
    }

    public Single<List<CollectStuff>> getCollection(String appId, String userId) {
        final String topic = "all";
        final String sentenceFlag = "0";
        final String format = "json";
        // The signature includes the day number, so it changes at midnight UTC+8, and the server
        // receives the same topic value that was hashed.
        String sign = buildSign(userId, appId, topic);
        return mCmsService.getCollection(userId, topic, appId, sentenceFlag, format, sign)
                .compose(this.applySingleParser());
    }

    private String buildSign(String userId, String appid, String type) {
        String ch = "zaldenix";
        // Example: userId "5", type "all", appid "100" and day 19676 hash the string
        // "zaldenix5all10019676".
        return MD5.getMD5ofStr(ch + userId + type + appid + convertTimestamp());
    }

    // 以东八区计的天数
    private String convertTimestamp() {
        // Counts whole days since the epoch in UTC+8: seconds plus 28800, divided by 86400.
        // Example: 1700000000 s becomes 1700028800, which gives day 19676; without the shift it
        // would be 19675.
        long timeStamp = new Date().getTime() / 1000;
        timeStamp += 3600 * 8;
        long days = timeStamp / 86400;
        return Long.toString(days);
    }

    /**
     * Unchecked cast of one shared transformer to whatever types the call site needs; the generic
     * types are not checked at runtime.
     */
    private <T, R> SingleTransformer<T, R> applySingleParser() {
        return (SingleTransformer<T, R>) SingleParser.parseTransformer;
    }
}
