/*
 * Retrofit interface for one GET of a user's collection from favor/getCollection.jsp, with the
 * answer read as CmsResponse.GetCollection. Every argument, the sign included, is sent as a query
 * parameter.
 */
package com.zaldenix.module.favor.data.remote;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content service: a user's collection, signed for the day (see DataManager).
 */
public interface CmsService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null format or sign simply
     * drops out of the URL.
     */
    @GET("favor/getCollection.jsp")
    Single<CmsResponse.GetCollection> getCollection(@Query("userId") String userId,
                                                    @Query("topic") String topic,
                                                    @Query("appId") String appId,
                                                    @Query("sentenceFlg") String sentenceFlg,
                                                    @Query("format") String format,
                                                    @Query("sign") String sign);
}
