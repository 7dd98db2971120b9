/*
 * Retrofit interface for the ranking host, whose replies Gson turns into DaxueResponse models or a
 * vote response. The study, test and speaking rankings share the paging pair start and total. Each
 * also carries a sign that DataManager computes from those same values. The vote call instead
 * takes a full address from the caller. Creator binds the interface to ENDPOINT with the given
 * client, Gson converter and RxJava 2 adapter.
 */
package com.garderel.jplistensimple.network.Rxjava;

import com.garderel.jplistensimple.rank.bean.VoaResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DaxueService {

    String ENDPOINT = "http://rank.studyhost.example/";

    /**
     * The mode parameter is the only query here that is left out of the sign DataManager builds.
     */
    @GET("ecollege/getStudyRanking.jsp")
    Single<DaxueResponse.StudyRI> getStudyRankInfo(@Query("uid") int uid,
                                                   @Query("type") String type,
                                                   @Query("start") int start,
                                                   @Query("total") int total,
                                                   @Query("sign") String sign,
                                                   @Query("mode")String mode);

    @GET("ecollege/getTestRanking.jsp")
    Single<DaxueResponse.TestRI> getTestRankInfo(@Query("uid") int uid,
                                                 @Query("type") String type,
                                                 @Query("start") int start,
                                                 @Query("total") int total,
                                                 @Query("sign") String sign);

    /**
     * Entries in opitions become extra query parameters. An empty map adds none, which is how the
     * speaking rank is requested without a shuoshuotype.
     */
    @GET("ecollege/getTopicRanking.jsp")
    Single<DaxueResponse.GetSpeakRank> getSpeakRank(@Query("type") String type,
                                                    @Query("uid") int userId,
                                                    @Query("topic") String topic,
                                                    @Query("topicid") int topicId,
                                                    @Query("start") int start,
                                                    @Query("total") int total,
                                                    @Query("sign") String sign,
                                                    @QueryMap Map<String, String> opitions);

    @GET
    Observable<VoaResponse.VoteComment> voteWork(@Url String url,
                                                 @Query("protocol") String protocol,
                                                 @Query("id") int workId);


    class Creator {
        public static DaxueService createService(
                OkHttpClient client,
                GsonConverterFactory gsonConverterFactory,
                RxJava2CallAdapterFactory rxJavaCallAdapterFactory) {

            // Same construction as ApiService.Creator except for the JSON converter. The base URL
            // ends in a slash, which Retrofit requires for relative paths such as those under
            // ecollege.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ENDPOINT)
                    .client(client)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            return retrofit.create(DaxueService.class);
        }
    }
}
