/*
 * Defines five calls that all GET getClass.jsp and differ only in their query parameters. The
 * operation that runs depends on the protocol value the caller passes, so a protocol that doesn't
 * match the method makes Gson fill the wrong body type from the answer. Each call returns a Single
 * of its ClassResponse body, which parse() turns into data or an error.
 */
package com.zaldenix.imooclib.data.remote;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能: 微课的课程分类、课程包、课程包信息、课程内容和浏览量. Every call goes to the same page; the
 * protocol selects the operation, and sign is md5(protocol + "class" + id).
 */
public interface ClassService {

    /**
     * Reads the course categories. Here id and sign are strings, while the pack and lesson calls
     * below take an int id.
     */
    @GET("getClass.jsp")
    Single<ClassResponse.GetCourseType> getCourseType(@Query("protocol") String protocol,
                                                      @Query("id") String id,
                                                      @Query("sign") String sign);

    /**
     * id is the category (owner) id, 0 for every pack.
     */
    @GET("getClass.jsp")
    Single<ClassResponse.GetCoursePacks> getCoursePacks(@Query("protocol") String protocol,
                                                        @Query("id") String id,
                                                        @Query("sort") String sort,
                                                        @Query("pageNumber") int pageNumber,
                                                        @Query("pageCounts") int pageCounts,
                                                        @Query("sign") String sign);

    @GET("getClass.jsp")
    Single<ClassResponse.GetCoursePackInfo> getCoursePackInfo(@Query("protocol") String protocol,
                                                              @Query("id") int packId,
                                                              @Query("sign") String sign);

    @GET("getClass.jsp")
    Single<ClassResponse.GetMbText> getMbText(@Query("protocol") String protocol,
                                              @Query("id") int titleId,
                                              @Query("sign") String sign);

    /**
     * Unlike the other calls, it sends no sign.
     */
    @GET("getClass.jsp")
    Single<ClassResponse.IncreaseReadCount> increaseReadCount(@Query("protocol") String protocol,
                                                              @Query("id") int id);
}
