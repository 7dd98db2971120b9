/*
 * Declares the Retrofit calls of the chat and group service. Each returns an RxJava2 Single of a
 * Gson-mapped reply type, most of them from AiResponse. GET calls pass their arguments as query
 * parameters, including a sign value the caller supplies, while POST calls send a RequestBody the
 * caller has already built. Creator binds the interface to ENDPOINT using the caller's OkHttp
 * client, Gson converter and RxJava2 call adapter. Callers then run the reply's parse to get the
 * final value.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import io.reactivex.Single;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import personal.zaldenix.personalhomelibrary.data.model.ChatListBean;
import personal.zaldenix.personalhomelibrary.data.model.GroupInfo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AiService {
    /**
     * Base URL for every relative path below; Retrofit requires a base URL to end with a slash.
     */
    String ENDPOINT = "https://ai.langsite.example/";

    /**
     * 获取群成员列表
     */

    @GET("nlp/getmemberlist/")
    Single<AiResponse.MemberList> getMemberList(@Query("protocol") String protocol, @Query("from_uid") int fromUid, @Query("groupid") int groupdId, @Query("platform") String platform, @Query("format") String format, @Query("sign") String sign);


    /**
     * 发送消息
     */

    @POST("nlp/send_msg/")
    Single<AiResponse.SendMessage> sendMessage(@Body RequestBody requestBody);

    /**
     * The reply's parse gives the translated sentence, a banned-word notice or an empty string.
     */
    @GET("test/translate")
    Single<AiResponse.GetTranslate> getTranslate(@Query("sentence") String sen, @Query("type") String type);

    /**
     * 获取聊天信息列表
     */
    @POST("nlp/get_info/")
    Single<AiResponse.GetMessage> getMessageList(@Body RequestBody requestBody);


    /**
     * 消息撤回
     */
    @GET("nlp/withdraw/")
    Single<AiResponse.ResultMessage> withDraw(@Query("protocol") String protocol, @Query("from_uid") int fromUid, @Query("to_uid") int toUid, @Query("groupid") int groupdId, @Query("id") int Id, @Query("platform") String platform, @Query("format") String format, @Query("sign") String sign);


    /**
     * Unlike most calls here, this one maps straight to ChatListBean instead of an AiResponse
     * parser.
     */
    @POST("nlp/get_infolist/")
    Single<ChatListBean> getChatUserList(@Body RequestBody requestBody);


    /**
     * 获取申请群消息
     */
    @POST("nlp/notifyinfo/")
    Single<AiResponse.NoticeList> getNoticeList(@Body RequestBody requestBody);


    /**
     * Both this call and exitGroup reuse SetRequest, so each resolves to true only when state is
     * "success".
     */
    @POST("nlp/confirm/")
    Single<AiResponse.SetRequest> setUserRequest(@Body RequestBody requestBody);


    @POST("nlp/addgroup/")
    Single<AiResponse.ApplyGroup> setApplyGroup(@Body RequestBody requestBody);


    @POST("nlp/modifymbinfo/")
    Single<AiResponse.editNotify> editNotify(@Body RequestBody requestBody);


    /**
     * Resolves through DeleteMember to a Boolean success flag.
     */
    @POST("nlp/kickout/")
    Single<AiResponse.DeleteMember> deleteMember(@Body RequestBody requestBody);


    /**
     * 检测群信息
     */
    @POST("nlp/checkgroups/")
    Single<GroupInfo> getGroupInfo(@Body RequestBody requestBody);


    /**
     * 群主修改群昵称/群简介
     */
    @POST("nlp/modifymbinfobyadmin/")
    Single<AiResponse.editNickName> editNotifyAdmin(@Body RequestBody requestBody);


    /**
     * 群主更改群信息
     */
    @POST("nlp/modifygpinfo/")
    Single<AiResponse.ChangeGroupData> changeGroupInfo(@Body RequestBody requestBody);


    /**
     * 退出群
     */
    @POST("nlp/quitgroup/")
    Single<AiResponse.SetRequest> exitGroup(@Body RequestBody requestBody);


    class Creator {
        public static AiService createService(OkHttpClient client,
                                              GsonConverterFactory gsonConverterFactory,
                                              RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {

            // Each call builds a new Retrofit instance and a new service proxy from the given
            // client and factories.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ENDPOINT)
                    .client(client)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJava2CallAdapterFactory).build();

            return retrofit.create(AiService.class);
        }
    }

    /**
     * Interface fields are implicitly public static final, so these two strings are constants
     * shared by every user of AiService.
     */
    String enType = "toenglish";
    String chType = "tochinese";
}
