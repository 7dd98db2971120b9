/*
 * Declares a single Retrofit call that publishes a scored recording; each argument after the
 * address becomes one query parameter.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.zaldenix.headlinelibrary.data.model.EvaSendBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 发布评测录音到排行榜 (protocol 60003): content is the recording's path on the voa server.
 */
public interface AudioSendApi {
    @GET
    Call<EvaSendBean> audioSendApi(@Url String url, @Query("topic") String topic,
                                   @Query("platform") String platform, @Query("format") String format,
                                   @Query("protocol") String protocol, @Query("username") String username,
                                   @Query("userid") String userId, @Query("voaid") String voaId,
                                   @Query("score") String score, @Query("shuoshuotype") String shuoshuoType,
                                   @Query("content") String content);
}
