/*
 * Defines calls to the comment page and the study record page, each returning a Single whose
 * DaxueResponse body parse() turns into data. Sending a comment is a form-encoded POST; reading
 * comments, reading their totals and uploading a study record are GETs with query parameters.
 * getCourseComment and getCourseCounts send the same parameters to the same page and differ only
 * in the body class Gson fills from the answer. uploadStudyRecord merges the record's own fields
 * from a map with the device, app and sign parameters, so the map must not repeat those keys.
 * Every call sends platform and format, which the caller supplies.
 */
package com.zaldenix.imooclib.data.remote;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能: 微课的评论、评分和学习记录. Comments of a pack go to one page; protocol 60001 reads them
 * (and the mark totals), 60002 sends one.
 */
public interface DaxueService {

    @FormUrlEncoded
    @POST("courseApi/comment.jsp")
    Single<DaxueResponse.SendComment> sendCourseComment(@Field("protocol") String protocol,
                                                        @Field("shuoshuotype") String shuoshuoType,
                                                        @Field("topic") String topic,
                                                        @Field("userid") String userId,
                                                        @Field("id") int id,
                                                        @Field("content") String content,
                                                        @Field("star") String star,
                                                        @Field("platform") String platform,
                                                        @Field("format") String format);

    /**
     * pageNumber and pageCounts select the page; the answer succeeds only with result code "511"
     * and reports the page the server actually returned.
     */
    @GET("courseApi/comment.jsp")
    Single<DaxueResponse.GetComment> getCourseComment(@Query("protocol") String protocol,
                                                      @Query("id") int id,
                                                      @Query("pageNumber") int pageNumber,
                                                      @Query("pageCounts") int pageCounts,
                                                      @Query("topic") String topic,
                                                      @Query("platform") String platform,
                                                      @Query("format") String format);

    /**
     * The same page as getCourseComment, read for its totals only.
     */
    @GET("courseApi/comment.jsp")
    Single<DaxueResponse.GetCounts> getCourseCounts(@Query("protocol") String protocol,
                                                    @Query("id") int id,
                                                    @Query("pageNumber") int pageNumber,
                                                    @Query("pageCounts") int pageCounts,
                                                    @Query("topic") String topic,
                                                    @Query("platform") String platform,
                                                    @Query("format") String format);

    /**
     * stuff holds the record's own fields (see StudyRecord.getStuff()).
     */
    @GET("ecollege/updateStudyRecord.jsp")
    Single<DaxueResponse.UploadRecord> uploadStudyRecord(@QueryMap Map<String, String> stuff,
                                                         @Query("Device") String device,
                                                         @Query("DeviceId") String deviceId,
                                                         @Query("appId") String appId,
                                                         @Query("appName") String appName,
                                                         @Query("sign") String sign,
                                                         @Query("platform") String platform,
                                                         @Query("format") String format);
}
