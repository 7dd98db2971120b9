package com.zaldenix.headlinelibrary.data.remote;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能:头条(cms)的网络请求: mixed lists of several types, the search, news lists and texts.
 */
public interface CmsService {

    @GET("cmsApi/getHeadlines.jsp")
    Single<HeadlinesResponse.Headlines> getHeadlines(@Query("uid") int uid, @Query("appid") String appId,
                                                     @Query("type") String type, @Query("page") int page,
                                                     @Query("length") int length, @Query("format") String format,
                                                     @Query("sign") String sign);

    /**
     * The keyword goes Base64-encoded; typeMap holds "type" when the search keeps to one type.
     */
    @GET("cmsApi/searchHeadline.jsp")
    Single<HeadlinesResponse.Headlines> searchHeadline(@Query("uid") int uid, @Query("appid") String appId,
                                                       @Query("content") String content, @Query("page") int page,
                                                       @Query("length") int length, @Query("format") String format,
                                                       @Query("sign") String sign, @QueryMap Map<String, String> typeMap);

    @GET("cmsApi/getText.jsp")
    Single<HeadlinesResponse.Details> getDetail(@Query("newsid") String newsId, @Query("format") String format,
                                                @Query("uid") int uid, @Query("appid") String appId);

    /**
     * maxId "0" asks for the newest news; otherwise the news older than maxId.
     */
    @GET("cmsApi/getNews.jsp")
    Single<HeadlinesResponse.Headlines> getNews(@Query("uid") int uid, @Query("pageCounts") int pageCounts,
                                                @Query("pageNum") int pageNum, @Query("maxid") String maxId,
                                                @Query("parentID") int source);
}
