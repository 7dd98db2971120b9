/*
 * Retrofit interface for one GET request that changes a user's collection on the server. Each
 * argument becomes a query parameter of favor/updateCollect.jsp, and the reply is read as
 * UpdateCollectResult.
 */
package com.zaldenix.module.favor.data.remote;

import com.zaldenix.module.favor.data.model.UpdateCollectResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The apps service: collects ("insert") or uncollects ("del") one item for a user.
 */
public interface AppsService {

    /**
     * The parameter names differ from the query keys: action is sent as "type", id as "voaId" and
     * the item type as "topic".
     */
    @GET("favor/updateCollect.jsp")
    Single<UpdateCollectResult> updateCollect(@Query("groupName") String groupName,
                                              @Query("sentenceFlg") String sentenceFlg,
                                              @Query("appId") String appId,
                                              @Query("userId") String userId,
                                              @Query("type") String action,
                                              @Query("voaId") String id,
                                              @Query("sentenceId") String sentenceId,
                                              @Query("topic") String type);
}
