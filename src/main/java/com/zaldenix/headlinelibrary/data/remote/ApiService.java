package com.zaldenix.headlinelibrary.data.remote;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能:积分的网络请求。srid tells what the credits are for (40 a download or a PDF, 19 and 49
 * sharing); flag is the Base64 of the request time.
 */
public interface ApiService {

    @GET("credits/updateScore.jsp")
    Single<ApiResponse.UpdateCredit> updateCredit(@Query("mobile") int mobile, @Query("srid") int srid,
                                                  @Query("uid") int uid, @Query("appid") String appId,
                                                  @Query("idindex") int voaId, @Query("flag") String flag);

    @GET("credits/updateScore.jsp")
    Call<ApiResponse.UpdateCredit> addCredit(@Query("mobile") int mobile, @Query("srid") int srid,
                                             @Query("uid") int uid, @Query("appid") String appId,
                                             @Query("idindex") String voaId, @Query("flag") String flag);
}
