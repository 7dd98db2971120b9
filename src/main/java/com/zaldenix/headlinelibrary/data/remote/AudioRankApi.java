package com.zaldenix.headlinelibrary.data.remote;

import com.zaldenix.headlinelibrary.data.model.EvaRankBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 文章的评测排行: total places from the start-th on, for the article topicid of topic.
 */
public interface AudioRankApi {
    @GET
    Call<EvaRankBean> getRankList(@Url String url, @Query("uid") String uid, @Query("topic") String topic,
                                  @Query("topicid") String topicId, @Query("start") String start,
                                  @Query("total") String total, @Query("sign") String sign);
}
