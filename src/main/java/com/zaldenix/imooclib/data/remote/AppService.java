package com.zaldenix.imooclib.data.remote;

import com.zaldenix.retrofit2.converter.mixed.MixedConverterFactory;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 功能: 微课的轮播图和购买. The slides and purchase records answer JSON, the purchase answers XML.
 * Purchase calls are signed md5(... + "lingo").
 */
public interface AppService {

    @MixedConverterFactory.JSON
    @GET("getSlides.jsp")
    Single<AppResponse.GetSlide> getSlide(@Query("type") String type);

    @MixedConverterFactory.JSON
    @GET("getCoursePurchase.jsp")
    Single<AppResponse.GetPurchaseInfo> getCoursePurchaseInfo(@Query("userId") String userId,
                                                              @Query("appId") String appId,
                                                              @Query("packId") int packId,
                                                              @Query("sign") String sign);

    /**
     * Pays amount 爱语币 of the user's balance for the pack (productId 0: the whole pack).
     */
    @MixedConverterFactory.XML
    @FormUrlEncoded
    @POST("purchaseCourse.jsp")
    Single<AppResponse.PurchaseCourse> purchaseCourse(@Field("userId") String userId,
                                                      @Field("amount") int amount,
                                                      @Field("appId") String appId,
                                                      @Field("productId") String productId,
                                                      @Field("packId") int packId,
                                                      @Field("sign") String sign);
}
