/*
 * Retrofit interface for a comment service at its own base address, covering listing comments,
 * posting a text comment and up-voting one. Each is a GET to appApi/UnicomApi, and the calls are
 * told apart by the protocol value passed as operation. Responses are the DaxueResponse beans,
 * whose parse methods turn them into model values. Creator wires the caller's OkHttp client, Gson
 * converter and RxJava2 adapter into one Retrofit instance and returns the proxy.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DaxueService {

    String ENDPOINT = "http://comments.service.example/";

    /**
     * The comment id goes out under voaid and the user under userid. pageNumber and pageCounts
     * page the list, and selflg is sent as an int.
     */
    @GET("appApi/UnicomApi")
    Single<DaxueResponse.CommentsBean> getCommentsList(@Query("protocol") String operation,
                                                       @Query("platform") String platform,
                                                       @Query("format") String format,
                                                       @Query("appName") String appName,
                                                       @Query("voaid") String commentId,
                                                       @Query("pageNumber") int pageNumber,
                                                       @Query("pageCounts") int pageCounts,
                                                       @Query("appid") String appId,
                                                       @Query("userid") int uid,
                                                       @Query("selflg") int selflg);

    /**
     * categoryId is sent as backId and voiceId as voaid. voaid is an int here, while
     * getCommentsList sends it as a string. star and shuoshuotype are ints.
     */
    @GET("appApi/UnicomApi")
    Single<DaxueResponse.SendTextComment> sendTextComment(@Query("protocol") String operation,
                                                          @Query("appName") String appName,
                                                          @Query("backId") String categoryId,
                                                          @Query("content") String text,
                                                          @Query("shuoshuotype") int type,
                                                          @Query("star") int star,
                                                          @Query("userid") int uid,
                                                          @Query("voaid") int voiceId,
                                                          @Query("platform") String platform,
                                                          @Query("format") String format);

    /**
     * Needs only the operation and the comment id; no user id is sent.
     */
    @GET("appApi/UnicomApi")
    Single<DaxueResponse.UpVoteComment> upVoteComment(@Query("protocol") String operation,
                                                      @Query("id") String commentId);

    class Creator {

        /**
         * Same construction as CnApiService.Creator but bound to this ENDPOINT, so both services
         * can share one OkHttp client and the same factory instances.
         */
        public static DaxueService createService(OkHttpClient okHttpClient,
                                                 GsonConverterFactory gsonConverterFactory,
                                                 RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(DaxueService.ENDPOINT)
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJava2CallAdapterFactory)
                    .build();
            return retrofit.create(DaxueService.class);
        }
    }

}
