/*
 * Retrofit requests for the daxue service. Every like and comment call hits one path,
 * appApi/UnicomApi, and the caller tells them apart by the protocol value it passes. Comments are
 * fetched by GET with pageNumber and pageCounts, and they are posted as a form-encoded body whose
 * fixed fields are joined by the extra entries of otherParams. Each method returns a Single of its
 * response type, and the DaxueResponse types are then unwrapped through parse(). Study records go
 * to a separate path with their own signed parameters.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.zaldenix.headlinelibrary.data.model.GiveFiveInfo;
import com.zaldenix.headlinelibrary.data.model.LikeCountInfo;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能:与daxue有关的网络请求
 */

public interface DaxueService {
    /**
     * Base URL for this interface. Retrofit needs the trailing slash so that the relative paths
     * below resolve beneath it.
     */
    String ENDPOINT = "http://daxue.example/";

    //--------------------------------------------------------------
    //对文章对点赞和取消点赞
    @GET("appApi/UnicomApi")
    Single<GiveFiveInfo> giveFive(@Query("protocol") String protocol, @Query("platform")String platform,
                                  @Query("voaid")String voaid, @Query("appName") String appName,
                                  @Query("userid")int userid, @Query("mod")String mod);

    //获取多个文章对点赞数量
    @GET("appApi/UnicomApi")
    Single<LikeCountInfo> getLikeCounts(@Query("protocol") String protocol, @Query("platform")String platform,
                                          @Query("voaids")String voaids, @Query("appName") String appName,
                                          @Query("userid")int userid);

    //网络请求评论
    @GET("appApi/UnicomApi")
    Single<DaxueResponse.GetComment> getComment(@Query("protocol")String protocol,@Query("platform")String platform,
                                                @Query("format")String format, @Query("appName") String appName,
                                                @Query("voaid") String voaid, @Query("pageNumber") int pageNumber,
                                                @Query("pageCounts") int pageCounts, @Query("appid")String appid);

    //发表评论
    @FormUrlEncoded
    @POST("appApi/UnicomApi")
    Single<DaxueResponse.SendComment> sendComment(@Field("protocol") String protocol, @Field("platform")String platform,
                                                  @Field("format")String format, @Field("shuoshuotype")String shuoshuoType, @Field("appName") String appName,
                                                  @Field("star")String star, @Field("userid") int userid,
                                                  @Field("voaid") String voaid,
                                                  @Field("content") String content, @Field("show") String show,
                                                  @FieldMap Map<String,String> otherParams);

    /**
     * Only protocol and the comment id are sent, and UpVoteComment.parse gives true only for code
     * 001.
     */
    @GET("appApi/UnicomApi")
    Single<DaxueResponse.UpVoteComment> upVoteComment(@Query("protocol")String protocol, @Query("id")String pid);

    /**
     * The entries of commonParams are added to the query as they are. Device is marked encoded, so
     * Retrofit sends it without escaping it again, and the caller must pass it already
     * percent-encoded.
     */
    @GET("ecollege/updateStudyRecordNew.jsp")
    Single<DaxueResponse.UploadRecord> uploadStudyRecord(@QueryMap Map<String,String> commonParams, @Query(value = "Device",encoded = true)String device,
                                                         @Query("DeviceId")String deviceId, @Query("appId") String appId,
                                                         @Query("appName")String appName, @Query("sign") String sign,
                                                         @Query("platform")String platform,
                                                         @Query("format") String format
    );
}
