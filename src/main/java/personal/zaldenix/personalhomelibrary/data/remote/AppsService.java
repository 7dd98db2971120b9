/*
 * Declares the HTTP GET calls for one article's title record and for paged category lists of
 * several article kinds, all under ENDPOINT. Each call is answered as an RxJava Single whose body
 * Gson decodes into an AppsResponse or CmsResponse type. Creator.createService joins a caller's
 * OkHttpClient and factories into one Retrofit instance and returns its implementation of this
 * interface. No state is kept between calls, so each method call is a separate request.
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
 * Articles of the VOA, BBC, TED and video categories: one article's title and sound, and the
 * category lists (pages of pageNum items; parentID narrows VOA and Japanese videos).
 */
public interface AppsService {

    String ENDPOINT = "http://apps.zaldenix.cn/";

    @GET("voa/titleApi.jsp")
    Single<AppsResponse.GetTitle> getVoaDetail(@Query("platform") String platform,
                                               @Query("voaid") int voaId,
                                               @Query("parentID") String parentId);

    /**
     * Same path as getVoaDetail but with another parameter set, voaid and format only, decoded
     * into the same GetTitle type.
     */
    @GET("voa/titleApi.jsp")
    Single<AppsResponse.GetTitle> getVoaTitle(@Query("voaid") int voaId,
                                              @Query("format") String format);

    /**
     * getBBCDetail and getBBCTitle send the same six query names to the same path, but in
     * different argument orders. Four of those arguments are ints, so a caller who swaps voaId,
     * maxId, pages or pageNum still compiles and silently asks for something else.
     */
    @GET("minutes/titleApi.jsp")
    Single<AppsResponse.GetTitle> getBBCDetail(@Query("platform") String platform,
                                               @Query("maxid") int maxId,
                                               @Query("voaid") int voaId,
                                               @Query("pages") int pages,
                                               @Query("pageNum") int pageNum,
                                               @Query("format") String format);

    @GET("minutes/titleApi.jsp")
    Single<AppsResponse.GetTitle> getBBCTitle(@Query("voaid") int voaId,
                                              @Query("pages") int pages,
                                              @Query("pageNum") int pageNum,
                                              @Query("maxid") int maxId,
                                              @Query("platform") String platform,
                                              @Query("format") String format);

    /**
     * The three list calls from here share one signature and differ only in path. All return
     * CmsResponse.GetCategoryHeadlines, so callers read every result the same way.
     */
    @GET("voa/titleList.jsp")
    Single<CmsResponse.GetCategoryHeadlines> getVOACategoryData(@Query("platform") String platform,
                                                                @Query("format") String format,
                                                                @Query("appid") String appId,
                                                                @Query("maxid") int maxId,
                                                                @Query("pages") int pages,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("parentID") int parentId);

    @GET("voavideo/titleList.jsp")
    Single<CmsResponse.GetCategoryHeadlines> getCSCategoryData(@Query("platform") String platform,
                                                               @Query("format") String format,
                                                               @Query("appid") String appId,
                                                               @Query("maxid") int maxId,
                                                               @Query("pages") int pages,
                                                               @Query("pageNum") int pageNum,
                                                               @Query("parentID") int parentId);

    @GET("minutes/titleList.jsp")
    Single<CmsResponse.GetCategoryHeadlines> getBBCCategoryData(@Query("platform") String platform,
                                                                @Query("format") String format,
                                                                @Query("appid") String appId,
                                                                @Query("maxid") int maxId,
                                                                @Query("pages") int pages,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("parentID") int parentId);

    /**
     * Unlike the calls above, this one takes no parentID, so its lists cannot be narrowed by a
     * parent category through this interface.
     */
    @GET("ted/titleList.jsp")
    Single<CmsResponse.GetCategoryHeadlines> getTEDCategoryData(@Query("platform") String platform,
                                                                @Query("format") String format,
                                                                @Query("appid") String appId,
                                                                @Query("maxid") int maxId,
                                                                @Query("pages") int pages,
                                                                @Query("pageNum") int pageNum);

    /**
     * Adds free-form type and sort strings to the usual list parameters and has no parentID.
     */
    @GET("topvideos/titleList.jsp")
    Single<CmsResponse.GetCategoryHeadlines> getTopVideoCategoryData(@Query("platform") String platform,
                                                                     @Query("format") String format,
                                                                     @Query("appid") String appId,
                                                                     @Query("type") String type,
                                                                     @Query("maxid") int maxId,
                                                                     @Query("pages") int pages,
                                                                     @Query("pageNum") int pageNum,
                                                                     @Query("sort") String sort);

    /**
     * Takes both parentID and a language string; a null language leaves that parameter out.
     */
    @GET("japanvideos/titleList.jsp")
    Single<CmsResponse.GetCategoryHeadlines> getJAPCategoryData(@Query("platform") String platform,
                                                                @Query("format") String format,
                                                                @Query("appid") String appId,
                                                                @Query("maxid") int maxId,
                                                                @Query("pages") int pages,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("parentID") int parentId,
                                                                @Query("language") String language);

    /**
     * Nested in the interface, so the factory is reached as AppsService.Creator without another
     * top-level class.
     */
    class Creator {

        /**
         * Builds a fresh Retrofit on every call, so each call yields a separate service object
         * over the caller's client and factories.
         */
        public static AppsService createService(OkHttpClient okHttpClient,
                                                GsonConverterFactory gsonConverterFactory,
                                                RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
            // The Gson converter turns each JSON body into the declared response type, and the
            // RxJava2 call adapter is what lets the methods return Single; without either,
            // Retrofit fails as soon as a method is used.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppsService.ENDPOINT)
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJava2CallAdapterFactory)
                    .build();
            // create returns a proxy that builds each request from the method's annotations. The
            // HTTP call is made only when the returned Single is subscribed, and each subscription
            // makes its own call.
            return retrofit.create(AppsService.class);
        }
    }
}
