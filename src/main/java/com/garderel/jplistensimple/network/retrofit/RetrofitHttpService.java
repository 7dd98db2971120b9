/*
 * Declares the Retrofit HTTP endpoints the app calls for accounts, evaluation and study records,
 * recording uploads and audio merging, package and payment data, word and lesson content, ranking
 * works, splash ads and statistics reports. Every method except changeCredit takes the request
 * address as its first @Url argument, so the caller builds the URL and Retrofit resolves it
 * against the base URL only when it is relative. The other arguments become query parameters, a
 * serialized body, form fields or multipart parts. Each method returns an unexecuted Call that the
 * caller must execute or enqueue, and every method except getLessonAudio and changeCredit carries
 * the project's @ResponseFormat("json") marker.
 */
package com.garderel.jplistensimple.network.retrofit;

import com.garderel.jplistensimple.entity.BiaoriDetail;
import com.garderel.jplistensimple.entity.BiaoriVersion;
import com.garderel.jplistensimple.entity.CancalAccountBean;
import com.garderel.jplistensimple.entity.CreditResult;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.ExamRecordPost;
import com.garderel.jplistensimple.entity.ExamRecordResponse;
import com.garderel.jplistensimple.entity.ZaldenixADBean;
import com.garderel.jplistensimple.entity.LessonSenRes;
import com.garderel.jplistensimple.entity.LessonVersionRes;
import com.garderel.jplistensimple.entity.ListenDetailResponse;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.MergeAudiosResponse;
import com.garderel.jplistensimple.entity.ModifyUsernameRes;
import com.garderel.jplistensimple.entity.OrderGenerateWeiXinRequest;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.entity.PayBean;
import com.garderel.jplistensimple.entity.PdfRes;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.entity.QQBean;
import com.garderel.jplistensimple.entity.RegistBean;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.entity.SignBean;
import com.garderel.jplistensimple.entity.StudyRecordResponse;
import com.garderel.jplistensimple.entity.StudyTimeBeanNew;
import com.garderel.jplistensimple.entity.TestRecordRequest;
import com.garderel.jplistensimple.entity.TestRecordResponse;
import com.garderel.jplistensimple.entity.TongjiListenRes;
import com.garderel.jplistensimple.entity.TongjiReportDetailBase;
import com.garderel.jplistensimple.entity.TongjiReportDetailListen;
import com.garderel.jplistensimple.entity.TongjiReportDetailSpeak;
import com.garderel.jplistensimple.entity.TongjiReportDetailWord;
import com.garderel.jplistensimple.entity.TotalEvaluteDataResponse;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.entity.VertifyPhoneNumRes;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.entity.WordUpdateBean;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.garderel.jplistensimple.network.ResponseFormat;
import com.garderel.jplistensimple.rank.bean.UserWorkRespose;
import com.garderel.jplistensimple.statistics.bean.TongjiSpeakRes;
import com.garderel.jplistensimple.statistics.bean.TongjiWordRes;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds a proxy from this interface. Its first method, login, sends its eight named
 * values as query parameters of a GET on the supplied URL, and Retrofit leaves out any query
 * parameter whose value is null.
 */
public interface RetrofitHttpService {
    //====================用户登录注册请求============================================================
    @ResponseFormat("json")
    @GET
    Call<LoginResponse> login(@Url String urlStr,
                              @Query("protocol") String protocol,
                              @Query("username") String username,
                              @Query("password") String password,
                              @Query("sign") String sign,
                              @Query("format") String format,
                              @Query("appid") String appid,
                              @Query("x") String x,
                              @Query("y") String y);


    /**
     * uid is an int, so Retrofit writes it into the query as decimal text: 1234 becomes uid=1234.
     * The old and new names are sent side by side with the caller's sign.
     */
    @ResponseFormat("json")
    @GET
    Call<ModifyUsernameRes> modifyUsername(@Url String urlStr,@Query("uid") int uid,@Query("oldUsername") String oldUsername,
                                           @Query("username") String username,@Query("sign") String sign);


    /**
     * Uses the same query shape as login without appid and the x/y pair: protocol, username,
     * password, sign and format on a GET.
     */
    @ResponseFormat("json")
    @GET
    Call<CancalAccountBean> cancalAccount(@Url String urlStr,
                                          @Query("protocol") String protocol,
                                          @Query("username") String username,
                                          @Query("password") String password,
                                          @Query("sign") String sign,
                                          @Query("format") String format);

    /**
     * Adds only the phone number as userphone, so any other parameter must already be in urlStr.
     */
    @ResponseFormat("json")
    @GET
    Call<VertifyPhoneNumRes> vertifyPhoneNum(@Url String urlStr, @Query("userphone") String userphone);

    /**
     * Registers by phone, adding platform, app and mobile after the shared protocol, username,
     * password, sign and format set. The result type is RegistBean, the same one registByEmail
     * uses.
     */
    @ResponseFormat("json")
    @GET
    Call<RegistBean> regist(@Url String urlStr,@Query("protocol") String protocol,
                            @Query("username") String username,
                            @Query("password") String password,
                            @Query("sign") String sign,
                            @Query("format") String format,
                            @Query("platform") String platform,
                            @Query("app") String app,
                            @Query("mobile") String mobile);

    /**
     * Takes no separate parameters, so the caller must encode every registration field into urlStr
     * before the call.
     */
    @ResponseFormat("json")
    @GET
    Call<RegistBean> registByEmail(@Url String urlStr);

    /**
     * 获取用户信息
     * @param url
     * @return
     */
    @ResponseFormat("json")
    @GET
    Call<UserInfoResponse> getUserInfo(@Url String url);

    //=====================课程评测请求===============================================================
    @ResponseFormat("json")
    @GET
    Call<TotalEvaluteDataResponse> getEvaluteData(@Url String urlStr);

    /**
     * Reads practice data as a TestRecordResponse, and every query value comes from the URL the
     * caller built.
     */
    @ResponseFormat("json")
    @GET
    Call<TestRecordResponse> getExceriseData(@Url String url);


    /**
     * Returns listening detail records, and the caller supplies the whole query in url.
     */
    @ResponseFormat("json")
    @GET
    Call<ListenDetailResponse> getListenRecord(@Url String url);

    @ResponseFormat("json")
    @GET
    Call<WordRecordResponse> exampleDetail(@Url String urlStr, @Query("appId") String appId,
                           @Query("uid") String uid,
                           @Query("lesson") String lesson,
                           @Query("TestMode") String testMode,
                           @Query("mode") int mode,
                           @Query("sign") String sign,
                           @Query("format") String format);

    /**
     * 上传练习记录
     *
     * @param url
     * @return
     */
    @ResponseFormat("json")
    @POST
    Call<ExamRecordResponse> uploadExceriseData(@Url String url, @Body TestRecordRequest body);

    /**
     * Unlike uploadExceriseData, the body here is an ExamRecordPost, but both calls answer with
     * ExamRecordResponse. Each body is serialized by whatever converter the Retrofit instance was
     * built with.
     */
    @ResponseFormat("json")
    @POST
    Call<ExamRecordResponse> uploadExamRecord(@Url String url, @Body ExamRecordPost body);


    /**
     * 上传学习记录
     *
     * @param url
     * @return
     */
    @ResponseFormat("json")
    @GET
    Call<StudyRecordResponse> uploadStudyRecord(@Url String url);


    /**
     * 上传评测记录
     *
     * @param url
     * @param parts
     * @return
     */
    @ResponseFormat("json")
    @Multipart
    @POST
    Call<EvaluteRecordResponse> uploadSingleFile(@Url String url, @PartMap Map<String, RequestBody> parts);



    /**
     * In this form-encoded POST, Retrofit URL-encodes type itself. audios is marked encoded =
     * true, so the caller's string is sent unchanged and must already be form-encoded.
     */
    @ResponseFormat("json")
    @FormUrlEncoded
    @POST
    Call<MergeAudiosResponse> mergeAudios(@Url String url, @Field("type") String type, @Field(value = "audios", encoded = true) String array);

    /**
     * 发表动态
     *
     * @param url
     * @return
     */
    @ResponseFormat("json")
    @GET
    Call<PublishRecordResponse> publishRecord(@Url String url);

    //===========================获取包信息=============================================================
    /**
     * 获取相应的包
     * @param url
     * @param level
     * @return
     */
    @ResponseFormat("json")
    @GET
    Call<PackageInfoBean> getPackInfoList(@Url String url,@Query("level") String level);

    /**
     * 获取对应包的详细信息
     * @param url
     * @param id
     * @param level
     * @return
     */
    @ResponseFormat("json")
    @GET
    Call<DetailInfoBean> getDetailPackInfo(@Url String url,@Query("id") String id,@Query("level") String level);
    /**
     * 获取二维码对应的qq群
     * @param url
     * @return
     */
    @ResponseFormat("json")
    @GET
    Call<QQBean> getQQGroup(@Url String url);




    /**
     * 意见反馈
     * @param url
     */
    @ResponseFormat("json")
    @GET
    Call<ResponseBody> submitFeedback(@Url String url,@Query("uid") String uid,@Query("content") String content,
                                      @Query("email") String email,@Query("app") String app,@Query("platform") String plantform);


    @GET
    @Streaming
    Call<ResponseBody> getLessonAudio(@Url String url);

    /**
     * This POST has no body or fields, so all order data travels in the URL. The reply is read as
     * PayBean.
     */
    @ResponseFormat("json")
    @POST
    Call<PayBean> getPayInfo(@Url String url);

    /**
     * Makes the same bodiless POST as getPayInfo, but the reply is read as
     * OrderGenerateWeiXinRequest.
     */
    @ResponseFormat("json")
    @POST
    Call<OrderGenerateWeiXinRequest> getPayWeixinInfo(@Url String url);

    //课表统计
    @ResponseFormat("json")
    @GET
    Call<StudyTimeBeanNew> signEveryDay(@Url String url);

    /**
     * A plain GET whose whole query is in url, returning a ShowKeben.
     */
    @ResponseFormat("json")
    @GET
    Call<ShowKeben> getShowKeben(@Url String url);

    /**
     * Returns a SignBean, and as with signEveryDay the parameters are in the URL the caller built.
     */
    @ResponseFormat("json")
    @GET
    Call<SignBean> updateJifen(@Url String url);

    /**
     * 单词相关
     */

    @ResponseFormat("json")
    @GET
    Call<WordVersionList> checkWordUpdate(@Url String url);

    /**
     * Appends source and level to url as query parameters. getSenList has the same parameters and
     * result type, so only the URL the caller passes tells the two calls apart.
     */
    @ResponseFormat("json")
    @GET
    Call<WordUpdateBean> getWordList(@Url String url,@Query("source") String source,@Query("level") String level);
    @ResponseFormat("json")
    @GET
    Call<WordUpdateBean> getSenList(@Url String url,@Query("source") String source,@Query("level") String level);

    /**
     * The fixed relative path is resolved against the base URL the Retrofit instance was built
     * with, so the request goes to that host. All six values are sent as query strings.
     */
    @GET("credits/updateScore.jsp")
    Call<CreditResult> changeCredit(@Query("srid") String srid,@Query("mobile") String mobile, @Query("flag") String flag,@Query("uid") String uid,
                                     @Query("appid") String appid,@Query("idindex") String idindex);

    /**
     * uid is an int rendered as decimal text. topic, shuoshuoType, sign and topicId are added
     * after any query already present in url.
     */
    @ResponseFormat("json")
    @GET
    Call<UserWorkRespose> getUserWorks(@Url String url, @Query("uid") int uid, @Query("topic") String topic, @Query("shuoshuoType") String shuoshuoType,
                                           @Query("sign") String sign, @Query("topicId") String topicId);
    /**
     * 开屏广告
     */
    @ResponseFormat("json")
    @GET
    Call<List<ZaldenixADBean>> loadSplashAd(@Url String url);
    /**
     * 统计
     */
    @ResponseFormat("json")
    @GET
    Call<TongjiListenRes> getTongjiListen(@Url String url);
    /**
     * The listen, speak and word summaries differ only in result type, and Retrofit picks the
     * class to convert into from each method's declared return type.
     */
    @ResponseFormat("json")
    @GET
    Call<TongjiSpeakRes> getTongjiSpeak(@Url String url);
    @ResponseFormat("json")
    @GET
    Call<TongjiWordRes> getTongjiWord(@Url String url);
    /**
     * The parameterized TongjiReportDetailBase<T> stays in the signature, so Retrofit passes the
     * full generic type to its converter. That lets the nested detail be read as
     * TongjiReportDetailListen.
     */
    @ResponseFormat("json")
    @GET
    Call<TongjiReportDetailBase<TongjiReportDetailListen>> getTongjiListenDetail(@Url String url);

    /**
     * Uses the same wrapper as getTongjiListenDetail, with TongjiReportDetailSpeak as the type
     * argument.
     */
    @ResponseFormat("json")
    @GET
    Call<TongjiReportDetailBase<TongjiReportDetailSpeak>> getTongjiSpeakDetail(@Url String url);

    /**
     * Uses the same wrapper again, with TongjiReportDetailWord as the type argument.
     */
    @ResponseFormat("json")
    @GET
    Call<TongjiReportDetailBase<TongjiReportDetailWord>> getTongjiWordDetail(@Url String url);
    /**
     * This overload of getLessonVersion is chosen when a source is passed, and it returns
     * LessonVersionRes. The one-argument form returns BiaoriVersion.
     */
    @ResponseFormat("json")
    @GET
    Call<LessonVersionRes> getLessonVersion(@Url String url,@Query("source") String source);
    /**
     * Sends source and sourceid as two separate query keys added to url.
     */
    @ResponseFormat("json")
    @GET
    Call<LessonSenRes> getLessonSen(@Url String url,@Query("source") String source,@Query("sourceid") String sourceid);

    /**
     * Returns a PdfRes parsed from a GET on the URL the caller built.
     */
    @ResponseFormat("json")
    @GET
    Call<PdfRes> pdfGet(@Url String url);
    /**
     * Returns a BiaoriDetail, and every selection value is carried in url.
     */
    @ResponseFormat("json")
    @GET
    Call<BiaoriDetail> getLessonDetail(@Url String url);

    /**
     * This one-argument overload of getLessonVersion adds no source query, and its reply is read
     * as BiaoriVersion.
     */
    @ResponseFormat("json")
    @GET
    Call<BiaoriVersion> getLessonVersion(@Url String url);
}
