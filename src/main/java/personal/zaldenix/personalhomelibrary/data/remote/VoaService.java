/*
 * Both calls go to the same SpeechApi path, and the protocol string the caller passes picks the
 * operation. Results are Gson-decoded Singles, and Creator wraps a caller's client and factories
 * into a Retrofit implementation.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Published speech recordings (说说): the lists (protocol 60001; selflg 0 the user's, 1 the
 * user's friends', 2 everybody's latest) and votes for one (protocol 61001).
 */
public interface VoaService {

    String ENDPOINT = "http://voa.learnapp.example/";

    /**
     * pageNumber and pageCounts are passed through unchanged. userid and selflg are ints, so they
     * are always sent, even when 0.
     */
    @GET("voa/SpeechApi")
    Single<VoaResponse.SpeechBean> getSpeechList(@Query("protocol") String protocol,
                                                 @Query("topic") String topic,
                                                 @Query("pageNumber") int pageNumber,
                                                 @Query("pageCounts") int pageCounts,
                                                 @Query("appid") String appId,
                                                 @Query("userid") int uid,
                                                 @Query("selflg") int selflg);

    /**
     * Only the protocol and the speech id are sent, and a null speechId drops id from the URL; the
     * reply is decoded as DaxueResponse.UpVoteComment.
     */
    @GET("voa/SpeechApi")
    Single<DaxueResponse.UpVoteComment> upVoteSpeech(@Query("protocol") String protocol,
                                                     @Query("id") String speechId);

    class Creator {

        /**
         * Each call builds a new Retrofit over ENDPOINT, so one service instance can be kept and
         * reused instead of calling this again.
         */
        public static VoaService createService(OkHttpClient okHttpClient,
                                               GsonConverterFactory gsonConverterFactory,
                                               RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(VoaService.ENDPOINT)
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJava2CallAdapterFactory)
                    .build();
            return retrofit.create(VoaService.class);
        }
    }
}
