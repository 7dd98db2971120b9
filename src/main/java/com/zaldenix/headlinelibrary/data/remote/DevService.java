/*
 * Retrofit calls to getAdEntryAll.jsp that return lists of DevResponse wrappers, and each item is
 * unwrapped with parse().
 */
package com.zaldenix.headlinelibrary.data.remote;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能:零碎的网络访问请求
 */

public interface DevService{
    String ENDPOINT = "http://dev.example/";

    @GET("getAdEntryAll.jsp")
    Single<List<DevResponse.GetStreamType>> getStreamTypeInfo(@Query("appId") String appId,@Query("flag") int flag);
    /**
     * Same path and parameters as above, but it reads the body as ComplexAD.
     */
    @GET("getAdEntryAll.jsp")
    Single<List<DevResponse.ComplexAD>> getComplexAdInfo( @Query("flag") int flag, @Query("appId") String appid);
}
