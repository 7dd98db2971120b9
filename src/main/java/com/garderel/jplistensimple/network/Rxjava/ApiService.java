/*
 * Retrofit interface for the host whose replies are read as XML. Each method is a GET whose path
 * and query parameters come from its annotations, and whose reply type is one of the ApiResponse
 * models. Creator binds the interface to ENDPOINT with the caller's OkHttpClient, the Simple XML
 * converter and the RxJava 2 call adapter. As a result, each method returns a Single that sends
 * its request only when subscribed.
 */
package com.garderel.jplistensimple.network.Rxjava;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    String ENDPOINT = "http://api.studyhost.example/";

    /**
     * The appName value fills the {name} path segment, and currver carries the installed version
     * code for the server to compare against.
     */
    @GET("mobile/android/{name}/islatest.plain")
    Single<ApiResponse.AppUpdate> getAppUpdateInfo(@Path("name") String appName,
                                                   @Query("currver") int versionCode,
                                                   @Query("format") String format);

    @GET("mobile/android/{name}/feedback.plain")
    Single<ApiResponse.Feedback> sendFeedback(@Path("name") String appName,
                                              @Query("uid") int userId,
                                              @Query("content") String content,
                                              @Query("email") String email,
                                              @Query("format") String format);

    @GET
    Single<ApiResponse.GetUserWorks> getUserWorks(@Url String url,
                                                  @Query("uid") int uid,
                                                  @Query("topic") String topic,
                                                  @Query("shuoshuoType") String shuoshuoType,
                                                  @Query("sign") String sign,
                                                  @QueryMap Map<String, String> options);

    /**
     * Entries in the params map are appended as query parameters alongside the fixed ones; an
     * empty map adds none.
     */
    @GET("credits/updateScore.jsp")
    Single<ApiResponse.UpdateScore> updateScore(@Query("mobile") int mobile,
                                                @Query("srid") int srid,
                                                @Query("uid") int userId,
                                                @Query("appid") String appId,
                                                @QueryMap Map<String, String> params,
                                                @Query("flag") String flag,
                                                @Query("format") String format);

    class Creator {
        public static ApiService createService(
                OkHttpClient client,
                SimpleXmlConverterFactory xmlConverterFactory,
                RxJava2CallAdapterFactory rxJavaCallAdapterFactory) {

            // The converter and adapter factories are passed in, so DataManager can share one
            // client and one adapter between this service and DaxueService.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ENDPOINT)
                    .client(client)
                    .addConverterFactory(xmlConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            return retrofit.create(ApiService.class);
        }
    }
}
