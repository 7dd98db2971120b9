/*
 * Declares the list and text requests of each source with Single results, which
 * RxJava2CallAdapterFactory turns into one emission of the parsed body, or an error when the
 * request fails. Detail methods take one article id and a format; list methods take platform,
 * format, app id, maxid and paging, and some sources add parentID, protocol or language.
 */
package com.zaldenix.headlinelibrary.data.remote;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能:各个应用(voa, bbc, ted, 日语视频...)的列表与原文。Pages count from 1; parentID picks a category,
 * 0 (or left out) all of them.
 */
public interface AppService {

    /**
     * voaid and format are appended as query parameters to this relative path.
     */
    @GET("zaldenix/textNewApi.jsp")
    Single<HeadlinesResponse.Details> getDetails(@Query("voaid") String voaId, @Query("format") String format);

    /**
     * Same Details response type as getDetails, from another path keyed by bbcid.
     */
    @GET("minutes/textApi.jsp")
    Single<HeadlinesResponse.Details> getBBCDetails(@Query("bbcid") String bbcId, @Query("format") String format);

    /**
     * Keyed by songid and parsed into the same Details type.
     */
    @GET("afterclass/textApi.jsp")
    Single<HeadlinesResponse.Details> getSongDetails(@Query("songid") String songId, @Query("format") String format);

    @GET("zaldenix/titleNewApi.jsp?type=voa")
    Single<HeadlinesResponse.Headlines> getVoaData(@Query("platform") String platform, @Query("format") String format,
                                                   @Query("appid") String appId, @Query("maxid") String maxId,
                                                   @Query("pages") int pageCounts, @Query("pageNum") int pageNum,
                                                   @Query("parentID") int parentId);

    @GET("zaldenix/titleNewApi.jsp?type=csvoa")
    Single<HeadlinesResponse.Headlines> getCSVoaData(@Query("platform") String platform, @Query("format") String format,
                                                     @Query("appid") String appId, @Query("maxid") String maxId,
                                                     @Query("pages") int pageCounts, @Query("pageNum") int pageNum,
                                                     @Query("parentID") int parentId);

    /**
     * BBC list from its own path, with the same parameters as getVoaData.
     */
    @GET("minutes/titleApi.jsp")
    Single<HeadlinesResponse.Headlines> getBBCData(@Query("platform") String platform, @Query("format") String format,
                                                   @Query("appid") String appId, @Query("maxid") String maxId,
                                                   @Query("pages") int pageCounts, @Query("pageNum") int pageNum,
                                                   @Query("parentID") int parentId);

    /**
     * This overload sends no parentID and the next one adds it, so callers can leave the category
     * out.
     */
    @GET("zaldenix/titleTedApi.jsp")
    Single<HeadlinesResponse.Headlines> getTEDData(@Query("platform") String platform, @Query("format") String format,
                                                   @Query("appid") String appId, @Query("maxid") String maxId,
                                                   @Query("pages") int pageCounts, @Query("pageNum") int pageNum);

    @GET("zaldenix/titleTedApi.jsp")
    Single<HeadlinesResponse.Headlines> getTEDData(@Query("platform") String platform, @Query("format") String format,
                                                   @Query("appid") String appId, @Query("maxid") String maxId,
                                                   @Query("pages") int pageCounts, @Query("pageNum") int pageNum,
                                                   @Query("parentID") int parentId);

    /**
     * Adds protocol between app id and maxid; the overload below also takes parentID.
     */
    @GET("zaldenix/titleTopApi.jsp")
    Single<HeadlinesResponse.Headlines> getTopVideoData(@Query("platform") String platform, @Query("format") String format,
                                                        @Query("appid") String appId, @Query("protocol") String protocol,
                                                        @Query("maxid") String maxId, @Query("pages") int pageCounts,
                                                        @Query("pageNum") int pageNum);

    @GET("zaldenix/titleTopApi.jsp")
    Single<HeadlinesResponse.Headlines> getTopVideoData(@Query("platform") String platform, @Query("format") String format,
                                                        @Query("appid") String appId, @Query("protocol") String protocol,
                                                        @Query("maxid") String maxId, @Query("pages") int pageCounts,
                                                        @Query("pageNum") int pageNum, @Query("parentID") int parentId);

    /**
     * The only list taking language; Retrofit leaves a null String query value out of the URL,
     * while int values such as parentID are always sent.
     */
    @GET("zaldenix/titleJpApi.jsp")
    Single<HeadlinesResponse.Headlines> getJAPData(@Query("platform") String platform, @Query("format") String format,
                                                   @Query("appid") String appId, @Query("maxid") String maxId,
                                                   @Query("pages") int pageCounts, @Query("pageNum") int pageNum,
                                                   @Query("parentID") int parentId, @Query("language") String language);
}
