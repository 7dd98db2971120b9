/*
 * Declares two Retrofit calls, each returning a Single. The account lookup's body turns itself
 * into UserBasicInfo through its own parse(), while the circle post is mapped straight to
 * IyuCircleBean. The protocol parameter names the request, and a sign parameter goes with each
 * call.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.zaldenix.headlinelibrary.data.model.IyuCircleBean;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能:用户账户与爱语圈的网络请求, chosen by protocol (20001 the account, 31003 a post).
 */
public interface CnApiService {

    /**
     * Relative path, resolved against the base URL of the Retrofit instance that creates this
     * service.
     */
    @GET("v2/api")
    Single<CnApiResponse.GetUserBasicInfo> getUserBasicInfo(@Query("protocol") String protocol,
                                                            @Query("id") int id,
                                                            @Query("sign") String sign);

    @GET("v2/api.zaldenix")
    Single<IyuCircleBean> sendIyuCircle(@Query("protocol") String protocol,
                                        @Query("format") String format,
                                        @Query("platform") String platform,
                                        @Query("uid") int uid,
                                        @Query("username") String username,
                                        @Query("idtype") String idType,
                                        @Query("id") String id,
                                        @Query("title") String title,
                                        @Query("reply") String reply,
                                        @Query("image") String image,
                                        @Query("sign") String sign);
}
