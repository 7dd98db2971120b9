/*
 * Declares a Retrofit interface for one remote API in which every request is an HTTP GET to the
 * same relative path, v2/api.zaldenix, so the operations differ only by their query parameters,
 * led by protocol. Each method returns an RxJava Single of a nested CnApiResponse type that Gson
 * fills from the response body. The nested Creator turns the interface into a working client: it
 * binds the base address, the caller's OkHttp client and the Gson and RxJava2 factories, and asks
 * Retrofit for a proxy implementing every method declared here.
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
 * Methods carry no body; Retrofit's proxy builds each URL from the annotations at call time.
 * Nothing is sent until the returned Single is subscribed, and each subscription sends its own
 * request. A non-2xx status reaches the subscriber as an error rather than as a parsed response.
 */
public interface CnApiService {

    String ENDPOINT = "http://api.cn-service.example/";

    /**
     * Parameters map one to one onto query keys in declaration order. id and feedid are separate
     * keys, both taken as strings, and uid is the only integer. Retrofit URL-encodes each value,
     * so a message with spaces or non-ASCII text is sent encoded.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.SendComment2> addComment(@Query("protocol") String protocol,
                                                  @Query("id") String feedId,
                                                  @Query("uid") int uid,
                                                  @Query("authorid") String authorId,
                                                  @Query("type") String type,
                                                  @Query("message") String message,
                                                  @Query("author") String author,
                                                  @Query("format") String format,
                                                  @Query("feedid") String feedid,
                                                  @Query("sign") String sign);

    /**
     * protocol is an int here, unlike most methods, and is written into the URL as decimal text,
     * so protocol 1 yields protocol=1. flag and feedid are integers as well.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.DoingHandle> doingHandle(@Query("protocol") int protocol,
                                                  @Query("uid") int uid,
                                                  @Query("flag") int flag,
                                                  @Query("feedid") int feedId,
                                                  @Query("sign") String sign);

    /**
     * Sends exactly one key/value pair per call, so changing several fields takes one request for
     * each field.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.EditUserDetail> editUserDetail(@Query("protocol") String protocol,
                                                        @Query("id") int id,
                                                        @Query("key") String key,
                                                        @Query("value") String value,
                                                        @Query("sign") String sign,
                                                        @Query("platform") String platform,
                                                        @Query("format") String format);

    /**
     * follow and unfollow take identical parameters and differ only in the protocol value the
     * caller passes and in their response type.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.Follow> follow(@Query("protocol") String protocol,
                                        @Query("uid") int uid,
                                        @Query("followid") int followId,
                                        @Query("sign") String sign);

    /**
     * Paged: pageNumber selects the page and pageCounts sets its size. blogId travels as a string,
     * while id is an int.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.BlogWebData> getBlogWeb(@Query("protocol") String protocol,
                                                 @Query("format") String format,
                                                 @Query("id") int id,
                                                 @Query("pageNumber") int pageNumber,
                                                 @Query("pageCounts") int pageCounts,
                                                 @Query("blogId") String blogId,
                                                 @Query("sign") String sign);

    /**
     * Sends no sign parameter. protocol and authorid are ints and feedid is a string, whereas
     * getFeedInfo takes feedid as an int.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.CommentList> getCommentList(@Query("protocol") int protocol,
                                                     @Query("id") int id,
                                                     @Query("idType") String idType,
                                                     @Query("authorid") int authorId,
                                                     @Query("format") String format,
                                                     @Query("pageNumber") int pageNumber,
                                                     @Query("feedid") String feedId);

    /**
     * Uses the key userId for the user, where most other methods use uid, and also sends appid.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.GetDoings> getDoings(@Query("protocol") String protocol,
                                              @Query("userId") int userId,
                                              @Query("appid") String appId,
                                              @Query("pageNumber") int pageNumber,
                                              @Query("sign") String sign,
                                              @Query("platform") String platform,
                                              @Query("format") String format);

    /**
     * The shortest request in the interface: only protocol, format and feedid are sent, with no
     * sign.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.FeedBean> getFeedInfo(@Query("protocol") int protocol,
                                               @Query("format") String format,
                                               @Query("feedid") int feedId);

    /**
     * getFollower and getFollowing share the same paged parameter list. Only the response type and
     * the protocol the caller passes tell them apart.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.GetFollower> getFollower(@Query("protocol") String protocol,
                                                  @Query("uid") int uid,
                                                  @Query("pageNumber") int pageNumber,
                                                  @Query("pageCounts") int pageCounts,
                                                  @Query("sign") String sign);

    @GET("v2/api.zaldenix")
    Single<CnApiResponse.GetFollowing> getFollowing(@Query("protocol") String protocol,
                                                    @Query("uid") int uid,
                                                    @Query("pageNumber") int pageNumber,
                                                    @Query("pageCounts") int pageCounts,
                                                    @Query("sign") String sign);

    /**
     * Java names and query keys differ here. specificUid is sent as uid and uid is sent as myid.
     * The String pageNumber2 is sent under pageCounts, next to the separate int pageNumber, so
     * arguments must be passed by position as declared.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.GetNewDoings> getNewDoings(@Query("protocol") String protocol,
                                                    @Query("uid") int specificUid,
                                                    @Query("myid") int uid,
                                                    @Query("pageNumber") int pageNumber,
                                                    @Query("sign") String sign,
                                                    @Query("pageCounts") String pageNumber2,
                                                    @Query("find") String find,
                                                    @Query("feeds") String feeds);

    /**
     * Sends doing and feedid, both as strings, and pages by pageNumber alone, with no page-size
     * key.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.GetReplyList> getReplyList(@Query("protocol") String protocol,
                                                    @Query("doing") String doing,
                                                    @Query("pageNumber") int pageNumber,
                                                    @Query("sign") String sign,
                                                    @Query("feedid") String feedId);

    /**
     * Overloaded: this form also sends myid, while the three-argument form below leaves that key
     * out entirely. Both forms map to the same GetUserBasicInfo response.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.GetUserBasicInfo> getUserBasicInfo(@Query("protocol") String protocol,
                                                            @Query("id") int id,
                                                            @Query("myid") int myId,
                                                            @Query("sign") String sign);

    @GET("v2/api.zaldenix")
    Single<CnApiResponse.GetUserBasicInfo> getUserBasicInfo(@Query("protocol") String protocol,
                                                            @Query("id") int id,
                                                            @Query("sign") String sign);

    /**
     * The Java parameter uid is sent under the key id.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.UserDetail> getUserDetail(@Query("protocol") String protocol,
                                                   @Query("id") int uid,
                                                   @Query("sign") String sign,
                                                   @Query("platform") String platform,
                                                   @Query("format") String format);

    /**
     * Sends type and chooseId alongside the paging pair pageNumber and pageCounts.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.VideoList> getVideoList(@Query("protocol") String protocol,
                                                 @Query("format") String format,
                                                 @Query("sign") String sign,
                                                 @Query("type") String type,
                                                 @Query("uid") int uid,
                                                 @Query("chooseId") int chooseId,
                                                 @Query("pageNumber") int pageNumber,
                                                 @Query("pageCounts") int pageCounts);

    /**
     * platform and imei are sent under the keys x and y, so the server-side names do not match the
     * Java parameter names.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.LoginInfo> login(@Query("protocol") String protocol,
                                          @Query("username") String username,
                                          @Query("password") String password,
                                          @Query("x") String platform,
                                          @Query("y") String imei,
                                          @Query("appid") String appId,
                                          @Query("sign") String sign,
                                          @Query("format") String format);

    /**
     * Both the current name and the new name are sent, as oldUsername and username.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.ModifyName> modifyName(@Query("protocol") String protocol,
                                                @Query("uid") int uid,
                                                @Query("oldUsername") String oldUsername,
                                                @Query("username") String username,
                                                @Query("sign") String sign,
                                                @Query("format") String format);

    /**
     * type is an int here, unlike the string type used by addComment and getVideoList. Results are
     * paged by pageNumber and pageCounts.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.SearchUser> searchUser(@Query("protocol") String protocol,
                                                @Query("uid") int uid,
                                                @Query("search") String search,
                                                @Query("type") int type,
                                                @Query("pageNumber") int pageNumber,
                                                @Query("pageCounts") int pageCounts,
                                                @Query("sign") String sign);

    /**
     * upid, fromUid, doid, grade and fromMsg are all strings and uid is an int. The call returns
     * SendComment, a different type from addComment's SendComment2.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.SendComment> sendComment(@Query("protocol") String protocol,
                                                  @Query("upid") String upid,
                                                  @Query("fromUid") String fromUid,
                                                  @Query("uid") int uid,
                                                  @Query("grade") String grade,
                                                  @Query("doid") String doid,
                                                  @Query("sign") String sign,
                                                  @Query("username") String username,
                                                  @Query("message") String message,
                                                  @Query("feedid") String feedid,
                                                  @Query("fromMsg") String fromMsg);

    /**
     * title, reply and image all travel as query strings. Because a GET has no body, longer text
     * makes the URL itself longer.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.MessageCode> sendIyuCircle(@Query("protocol") String protocol,
                                                    @Query("format") String format,
                                                    @Query("platform") String platform,
                                                    @Query("uid") int uid,
                                                    @Query("username") String username,
                                                    @Query("idtype") String idType,
                                                    @Query("id") String id,
                                                    @Query("title") String title,
                                                    @Query("reply") String reply,
                                                    @Query("image") String image,
                                                    @Query("sign") String sign);

    /**
     * The message text goes under the key context.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.SendMessageLetter> sendMessageLetter(@Query("protocol") String protocol,
                                                              @Query("uid") int uid,
                                                              @Query("username") String username,
                                                              @Query("context") String context,
                                                              @Query("sign") String sign);

    /**
     * Sends an extra from key alongside platform and format, with sign as the last parameter.
     */
    @GET("v2/api.zaldenix")
    Single<CnApiResponse.SendMood> sendMood(@Query("protocol") String protocol,
                                            @Query("uid") int uid,
                                            @Query("appid") String appId,
                                            @Query("username") String username,
                                            @Query("message") String message,
                                            @Query("platform") String platform,
                                            @Query("format") String format,
                                            @Query("from") String from,
                                            @Query("sign") String sign);

    @GET("v2/api.zaldenix")
    Single<CnApiResponse.Unfollow> unfollow(@Query("protocol") String protocol,
                                            @Query("uid") int uid,
                                            @Query("followid") int followId,
                                            @Query("sign") String sign);

    /**
     * Static factory, so callers get an implementation without building a Retrofit instance of
     * their own.
     */
    class Creator {

        /**
         * Each call builds a fresh Retrofit instance and proxy, so keeping one returned service
         * avoids repeating that work. The Gson factory is the only converter registered, so every
         * response type above must be readable by Gson. The RxJava2 factory is what lets the
         * methods return Single instead of Call.
         */
        public static CnApiService createService(OkHttpClient okHttpClient,
                                                 GsonConverterFactory gsonConverterFactory,
                                                 RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(CnApiService.ENDPOINT)
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJava2CallAdapterFactory)
                    .build();
            // create checks that the argument is an interface and returns a dynamic proxy. Each
            // method's annotations are parsed the first time that method is used.
            return retrofit.create(CnApiService.class);
        }

    }

}
