/*
 * Builds the network services once and turns each personal-space, comment, follow, login,
 * chat-group, article-category and credit action of the app into a request, returned as an RxJava
 * Single. Most methods follow the same path: build an MD5 request signature from a protocol code,
 * some arguments and a salt through the buildV2Sign overloads, encode free text with
 * EnDecodeUtils, call a service, and pass the response through the shared apply() transformer,
 * which maps it to the declared result type. VOA and BBC title lookups share VoaTitleCache.
 * getVoaTitle reads the cache first and falls back to the network, and the title and detail
 * requests store what they receive. The shared state is the set of service instances built in the
 * private constructor and held by the eager singleton.
 */
package personal.zaldenix.personalhomelibrary.data;

import android.util.Base64;
import android.util.Pair;

import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import personal.zaldenix.personalhomelibrary.data.local.CacheMiss;
import personal.zaldenix.personalhomelibrary.data.local.VoaTitleCache;
import personal.zaldenix.personalhomelibrary.data.model.BlogWeb;
import personal.zaldenix.personalhomelibrary.data.model.ChatListBean;
import personal.zaldenix.personalhomelibrary.data.model.DoingComment;
import personal.zaldenix.personalhomelibrary.data.model.DoingsInfo;
import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;
import personal.zaldenix.personalhomelibrary.data.model.FeedInfo;
import personal.zaldenix.personalhomelibrary.data.model.Follower;
import personal.zaldenix.personalhomelibrary.data.model.Following;
import personal.zaldenix.personalhomelibrary.data.model.GroupInfo;
import personal.zaldenix.personalhomelibrary.data.model.HeadlineCategory;
import personal.zaldenix.personalhomelibrary.data.model.HeadlineTopCategory;
import personal.zaldenix.personalhomelibrary.data.model.MemberBean;
import personal.iyuba.personalhomelibrary.data.model.NickNameBean;
import personal.zaldenix.personalhomelibrary.data.model.NoticeBean;
import personal.zaldenix.personalhomelibrary.data.model.NotifyBean;
import personal.zaldenix.personalhomelibrary.data.model.ReplyListInfo;
import personal.zaldenix.personalhomelibrary.data.model.ResultBean;
import personal.zaldenix.personalhomelibrary.data.model.SearchUserItem;
import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;
import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.zaldenix.personalhomelibrary.data.model.UserBasicInfo;
import personal.zaldenix.personalhomelibrary.data.model.UserDetailInfo;
import personal.zaldenix.personalhomelibrary.data.model.VideoData;
import personal.zaldenix.personalhomelibrary.data.model.Voa;
import personal.zaldenix.personalhomelibrary.data.remote.AiResponse;
import personal.zaldenix.personalhomelibrary.data.remote.AiService;
import com.garderel.jplistensimple.network.Rxjava.ApiService;
import personal.zaldenix.personalhomelibrary.data.remote.AppsResponse;
import personal.zaldenix.personalhomelibrary.data.remote.AppsService;
import personal.zaldenix.personalhomelibrary.data.remote.CmsApiService;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiService;
import personal.zaldenix.personalhomelibrary.data.remote.DaxueResponse;
import personal.zaldenix.personalhomelibrary.data.remote.DaxueService;
import personal.zaldenix.personalhomelibrary.data.remote.VoaResponse;
import personal.zaldenix.personalhomelibrary.data.remote.VoaService;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import timber.log.Timber;

/**
 * Reach it only through getInstance(), since the constructor is private.
 */
public class DataManager {

    /**
     * Created when the class is initialised, so the constructor and all service setup run once,
     * before the first getInstance() returns.
     */
    private static DataManager sInstance = new DataManager();
    private final CnApiService mCnApiService;
    private final VoaService mVoaService;
    private final ApiService mApiService;
    /**
     * Holds titles fetched by getVoaDetails, getBBCDetails and getLatestTitle, and getVoaTitle
     * reads from it before going to the network.
     */
    private final VoaTitleCache mVoaTitleCache;
    private final DaxueService mDaxueService;
    private final AppsService mAppsService;
    private final AiService mAiService;
    private final CmsApiService mCmsApiService;

    /**
     * Gives a 14-digit timestamp with no separators. It is shared by every buildCreditFlag call.
     */
    private static final SimpleDateFormat CREDIT_SDF =
            new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public static DataManager getInstance() {
        return sInstance;
    }

    private DataManager() {
        // One client is shared by all services
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        // At BODY level, the headers and bodies of every request and response go to Timber's debug
        // log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Timber.d(message));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        // The client is built once and passed to all seven creators, so every service shares its
        // 60-second timeouts, its logging and its connection pool.
        OkHttpClient client = builder.build();

        SimpleXmlConverterFactory xmlConverterFactory = SimpleXmlConverterFactory.create();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();
        RxJava2CallAdapterFactory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

        mCnApiService = CnApiService.Creator.createService(
                client,
                gsonConverterFactory,
                rxJavaCallAdapterFactory
        );

        mDaxueService = DaxueService.Creator.createService(
                client,
                gsonConverterFactory,
                rxJavaCallAdapterFactory
        );

        mAiService = AiService.Creator.createService(
                client,
                gsonConverterFactory,
                rxJavaCallAdapterFactory
        );

        mAppsService = AppsService.Creator.createService(
                client,
                gsonConverterFactory,
                rxJavaCallAdapterFactory
        );

        mCmsApiService = CmsApiService.Creator.createService(
                client,
                gsonConverterFactory,
                rxJavaCallAdapterFactory
        );

        mVoaService = VoaService.Creator.createService(
                client,
                gsonConverterFactory,
                rxJavaCallAdapterFactory
        );

        // Only this service gets the XML converter, which matches the "xml" format that addCredit
        // requests. All the others parse JSON with Gson.
        mApiService = ApiService.Creator.createService(
                client,
                xmlConverterFactory,
                rxJavaCallAdapterFactory
        );

        // The cache is a singleton of its own. This class only holds a reference to it.
        mVoaTitleCache = VoaTitleCache.getInstance();
    }

    // Personal home
    public Single<UserBasicInfo> getUserBasicInfo(int userId) {
        String appId = "20001";
        // The int overload turns the id into text. For userId 42 the sign is the MD5 of "20001" +
        // "42" + the salt literal.
        String sign = buildV2Sign(appId, userId);
        return mCnApiService.getUserBasicInfo(appId, userId,sign).compose(apply());
    }

    // Personal info
    public Single<UserBasicInfo> getUserBasicInfo(int otherId, int ownId) {
        String appId = "20001";
        // The sign covers ownId only. otherId is sent with the request but is not part of the
        // hash.
        String sign = buildV2Sign(appId, ownId);
        return mCnApiService.getUserBasicInfo(appId, ownId, otherId, sign).compose(apply());
    }

    // 个人空间说说列表
    public Single<List<DoingsInfo>> getDoings(int userId, int page) {
        String appId = "30001";
        String sign = buildV2Sign(appId, userId);
        // Besides the user and page, the request carries the current app id held by
        // PersonalManager.
        return mCnApiService.getDoings(appId, userId, PersonalManager.getInstance().AppId, page, sign, "android", "json")
                .compose(apply());
    }

    public Single<List<DoingsNewInfo.DataBean>> getNewDoings(int userId, int myId, int page, String type, String feeds) {
        String appId = "31001";
        String sign = buildV2Sign(appId, userId);
        return mCnApiService.getNewDoings(appId, userId, myId, page, sign, "10", type, feeds)
                .compose(apply());
    }

    public Single<DaxueResponse.CommentsBean> getCommentsList(String appName, int pageNumber, int pageCounts, String appId, int uId, int selflg) {
        String protocol = "60001";
        String platform = "android";
        String format = "json";
        String voaId = "0";
        // Neither a sign nor apply() is used here, so callers receive the service's raw response
        // type. voaId is fixed at "0".
        return mDaxueService.getCommentsList(protocol, platform, format, appName, voaId, pageNumber, pageCounts, appId, uId, selflg);
    }

    /**
     * 个人详情页提交修改
     *
     * @param key   字段名
     * @param value 对应的值
     */
    public Single<Boolean> editUserDetail(int userId, String key, String value) {
        String appId = "20003";
        // The sign covers only the protocol code and userId, not the key or value being changed.
        String sign = buildV2Sign(appId, userId);
        return mCnApiService.editUserDetail(appId, userId, key, value, sign, "android", "json").compose(apply());
    }

    /**
     * 用户详细信息获取
     * @param userId id
     */
    public Single<UserDetailInfo> getUserDetail(int userId) {
        String appId = "20002";
        String sign = buildV2Sign(appId, userId);
        return mCnApiService.getUserDetail(appId, userId, sign, "android", "json").compose(apply());
    }

    //评论提交
    public Single<Pair<Boolean, Integer>> addComment(String doId, int uid, String idType, String toUid, String username, String subject, String feedId) {
        String appId = "30005";
        // Seven strings resolve to the varargs overload, which adds no salt of its own, so the
        // salt literal is passed as the last argument. The order of the arguments here is the
        // order that gets hashed.
        String sign = buildV2Sign(appId, doId, idType, String.valueOf(uid), username, toUid, "your_sign_salt");
        Timber.e("MD5" + buildV2Sign(appId, "46774", "picid"));
        // Encoding happens after signing, so the sign covers the raw username and subject.
        // Encoding first would change the hashed text.
        username = EnDecodeUtils.encode(username);
        subject = EnDecodeUtils.encode(subject);
        return mCnApiService.addComment(appId, doId, uid, toUid, idType, subject, username, "json", feedId, sign).compose(apply());
    }

    //评论提交
    public Single<Pair<Boolean, Integer>> sendComment(int uid, String upId, String grade, String fromUid, String doId, String username, String message, String fromMsg, String feedId) {
        String appId = "30007";
        // Four strings resolve to the four-parameter overload, which appends the salt. The hash
        // uses the raw username and message, before the encoding below.
        String sign = buildV2Sign(appId, String.valueOf(uid), username, message);
        username = EnDecodeUtils.encode(username);
        message = EnDecodeUtils.encode(message);
        return mCnApiService.sendComment(appId, upId, fromUid, uid, grade, doId, sign, username, message, feedId, fromMsg).compose(apply());
    }

    // 提交说说
    public Single<Pair<Integer, Integer>> sendMood(int uid, String username, String message) {
        String appId = "30006";
        // An int plus a String concatenates. uid 7, username "abc" and message "hi" give "7abchi",
        // which the two-argument overload then salts and hashes.
        String sign = buildV2Sign(appId, uid + username + message);
        // Only the request carries the encoded username and message. The sign above was built from
        // the raw text.
        return mCnApiService.sendMood(appId, uid, PersonalManager.getInstance().AppId, EnDecodeUtils.encode(username), EnDecodeUtils.encode(message), "android", "json", "android", sign)
                .compose(apply());
    }

    // 获取回复列表
    public Single<List<ReplyListInfo.ReplyBean>> getReplyList(String doId, int page, String feedId) {
        String appId = "30002";
        // The sign covers doId alone, even though page and feedId are also sent.
        String sign = buildV2Sign(appId, doId);
        return mCnApiService.getReplyList(appId, doId, page, sign, feedId).compose(apply());
    }

    /**
     * 获取粉丝列表
     *
     * @param userId 用户id
     * @param page   页码
     * @param size   页码大小
     */
    public Single<List<Follower>> getFollower(int userId, int page, int size) {
        String appId = "51002";
        // The sign depends only on userId, so every page of the same user's list carries the same
        // sign.
        String sign = buildV2Sign(appId, userId);
        return mCnApiService.getFollower(appId, userId, page, size, sign)
                .compose(apply());
    }

    /**
     * 获取关注列表
     *
     * @param userId 用户id
     * @param page   页码
     * @param size   页码大小
     */
    public Single<List<Following>> getFollowing(int userId, int page, int size) {
        String appId = "51001";
        String sign = buildV2Sign(appId, userId);
        return mCnApiService.getFollowing(appId, userId, page, size, sign)
                .compose(apply());
    }

    /**
     * 关注
     * @param userId id
     * @param followId 被关注id
     */
    public Single<Pair<Boolean, Integer>> follow(int userId, int followId) {
        String appId = "50001";
        // The leading "" forces string concatenation. For userId 12 and followId 345 this gives
        // "12345", whereas plain int addition would give 357.
        String sign = buildV2Sign(appId, "" + userId + followId);
        return mCnApiService.follow(appId, userId, followId, sign)
                .compose(apply());
    }

    /**
     * 取消关注
     * @param userId id
     * @param followId 被关注id
     */
    public Single<Boolean> unfollow(int userId, int followId) {
        String appId = "50002";
        String sign = buildV2Sign(appId, "" + userId + followId);
        return mCnApiService.unfollow(appId, userId, followId, sign)
                .compose(apply());
    }

    public Single<Boolean> modifyName(int userId, String oldName, String newName) {
        String appId = "10012";
        String sign = buildV2Sign(appId, userId);
        return mCnApiService.modifyName(appId, userId, oldName, newName, sign, "json")
                .compose(apply());
    }

    public Single<Pair<String, User>> login(String userName, String password) {
        String appId = "11001";
        // The server receives the MD5 of the password, never the plain text. The sign is built
        // from the raw userName followed by that hash.
        String encryptedPass = MD5.getMD5ofStr(password);
        String sign = buildV2Sign(appId, userName + encryptedPass);
        // The name is encoded only after signing. retry(2) sits before compose, so a failing raw
        // request is resubscribed up to two more times, three attempts in all, before apply() sees
        // an error.
        userName = EnDecodeUtils.encode(userName);
        // 网络请求使用 try-retry 策略
        return mCnApiService.login(appId, userName, encryptedPass, "0", "0", "200", sign, "json").retry(2)
                .compose(apply());
    }

    /**
     * 提交私信
     *
     * @param uid 用户id
     * @param user 私信对象
     * @param message 私信内容
     * @return 是否成功
     */
    public Single<Pair<Boolean, Integer>> sendMessageLetter(int uid, String user, String message){
        String appId = "60002";
        // The sign covers uid only. user is encoded for the request, while message is sent as
        // given.
        String sign = buildV2Sign(appId, uid);
        return mCnApiService.sendMessageLetter(appId, uid, EnDecodeUtils.encode(user), message, sign)
                .compose(apply());
    }

    /**
     * 说说中的视频
     *
     * @param uid 用户id
     * @param maxDataId 数据id
     * @param type 类型
     * @param plus 页码
     * @param pageNum 请求数量
     * @return 视频列表
     */
    public Single<List<VideoData>> getVideoList(int uid, int maxDataId, String type,  int plus, int pageNum){
        String appId = "99004";
        // The sign covers uid only. type, maxDataId, plus and pageNum are sent unsigned.
        String sign = buildV2Sign(appId, String.valueOf(uid));
        return mCnApiService.getVideoList(appId, "json", sign, type, uid, maxDataId, plus, pageNum)
                .compose(apply());
    }


    public Single<List<SearchUserItem>> searchUser(int userId, String searchInfo, int flag, int page, int size) {
        String appId = "52001";
        String sign = buildV2Sign(appId, userId);
        // The search text is encoded after the sign is built, and the sign does not include it.
        searchInfo = EnDecodeUtils.encode(searchInfo);
        return mCnApiService.searchUser(appId, userId, searchInfo, flag, page, size, sign)
                .compose(apply());
    }

    /**
     * 在社区讨论文本
     *
     * @param userId 用户id
     * @param voaid 文本id
     * @param message 评论内容
     * @param topic 类型
     * @param backId 回复的评论id
     * @return Pair<Boolean, Integer>
     */
    public Single<Pair<Boolean, Integer>> sendTextComment(int userId, int voaid, String message, String topic, String backId){
        String appId = "60003";

        // Uses the two-argument form of encode. No sign is built for this request.
        message = EnDecodeUtils.encode(message, 2);

        // Both values are fixed at 0 for every text comment.
        int type = 0;
        int deviceSource = 0;
        return mDaxueService.sendTextComment(appId, topic, backId, message, type, deviceSource, userId, voaid, "android", "json")
                .compose(apply());
    }

    /**
     * get the micro blog information
     *
     * @param blogId 博客id
     * @param pageNumber 页码
     * @param pageCount 页码大小
     * @return BlogWeb
     */
    public Single<BlogWeb> getBlogWeb(String blogId, int pageNumber, int pageCount ){
        String appId = "200065";
        // The id is a fixed value sent with every blog request, regardless of blogId.
        int id = 242141;

        String sign = buildV2Sign("20006",blogId);

        return mCnApiService.getBlogWeb(appId, "json", id,  pageNumber,pageCount,blogId,  sign)
                .compose(apply());
    }

    /**
     * 顶 评论
     *
     * @param cid 评论id
     * @return Boolean
     */
    public Single<Boolean> upVoteComment(String cid) {
        // No sign is built. The same protocol code 61001 is used by upVoteSpeech on a different
        // service.
        String appId = "61001";
        return mDaxueService.upVoteComment(appId, cid).compose(apply());
    }

    /**
     * 顶 评价
     *
     * @param schemeId 查询id
     * @return Boolean
     */
    public Single<Boolean> upVoteSpeech(String schemeId) {
        // Goes to VoaService, while upVoteComment goes to DaxueService.
        String appId = "61001";
        return mVoaService.upVoteSpeech(appId, schemeId).compose(apply());
    }


    /**
     * Delegates to the two-string form. 42 becomes "42" before the salt is appended.
     */
    private String buildV2Sign(String zaldenixV1, int parseInt) {
        return buildV2Sign(zaldenixV1, String.valueOf(parseInt));
    }

    public Single<String> getTranslate(String text, String provider) {
        // text and provider are passed through unchanged, and apply() maps the response to a
        // String.
        return mAiService.getTranslate(text, provider).compose(apply());
    }

    public Single<Voa> getVoaDetails(int voaId, String parentId) {
        Single<AppsResponse.GetTitle> single = mAppsService.getVoaDetail("android", voaId, parentId);
        // The explicit type arguments are needed because target typing does not flow through the
        // chained doOnSuccess call. Without them, R would be inferred as Object and the lambda
        // could not receive a Voa.
        return single.compose(this.<AppsResponse.GetTitle, Voa>apply())
                .doOnSuccess(voa -> mVoaTitleCache.putVoa(voa));
    }

    public Single<Voa> getBBCDetails(int voaId) {
        // Asks the BBC endpoint with fixed paging and flag values. On success the result is cached
        // exactly as getVoaDetails does.
        Single<AppsResponse.GetTitle> single = mAppsService.getBBCDetail("android", 0, voaId, 1, 1, "json");
        return single.compose(this.<AppsResponse.GetTitle, Voa>apply())
                .doOnSuccess(voa -> mVoaTitleCache.putVoa(voa));
    }

    public Single<List<HeadlineTopCategory>> getNewsDetails(int newsId) {
        // Unlike the VOA and BBC detail methods, this result is not written to VoaTitleCache.
        return mCmsApiService.getNewsDetail(newsId).compose(apply());
    }

    // Loads from the cache first, falls back to the network on a cache miss
    public Single<Voa> getVoaTitle(int voaId, String type) {
        // A CacheMiss error switches to getLatestTitle, which fetches the title and fills the
        // cache. Any other error from the cache is passed on unchanged rather than hidden by a
        // network call.
        return mVoaTitleCache.getVoaAsSingle(voaId).onErrorResumeNext(
                (Function<Throwable, Single<Voa>>) throwable -> throwable instanceof CacheMiss
                        ? getLatestTitle(voaId, type)
                        : Single.<Voa>error(throwable));
    }

    public Single<Voa> getLatestTitle(int voaId, String type) {
        // The two service calls return different types, so apply() is typed from Object to Voa. A
        // null type throws a NullPointerException inside isBBC before any request is made.
        return (isBBC(type) ? mAppsService.getBBCTitle(voaId, 1, 1, 0, "android", "json")
                : mAppsService.getVoaTitle(voaId, "json"))
                .compose(this.<Object, Voa>apply())
                .doOnSuccess((Consumer<Voa>) voa -> mVoaTitleCache.putVoa(voa));
    }

    public Single<VoaResponse.SpeechBean> getSpeechList(String appName, int pageNumber, int pageCounts, String appId, int uId, int selflg) {
        String protocol = "60001";
        // Only the protocol code is fixed. As with getCommentsList, no apply() is used, so the raw
        // response type is returned.
        return mVoaService.getSpeechList(protocol, appName, pageNumber, pageCounts, appId, uId, selflg);
    }

    public Single<UpdateScoreInfo> addCredit(int userId, int voaId, int srId) {
        // The score endpoint takes extra fields as a map. Here that map holds only idindex, set to
        // voaId.
        Map<String, String> params = new HashMap<>();
        params.put("idindex", String.valueOf(voaId));
        // The flag is recomputed from the current time on every call, so two calls in different
        // seconds send different flags.
        String flag = buildCreditFlag();
        // The "xml" format matches the XML converter that this service was built with.
        return mApiService.updateScore(1, srId, userId, PersonalManager.getInstance().AppId, params, flag, "xml")
                .compose(apply());
    }

    public Single<CnApiResponse.DoingHandle> doingHandle(int uid, int flag, int feedId) {
        int protocol = 99001;
        // The int protocol is turned into text for the sign. For uid 5 the sign is the MD5 of
        // "99001" + "5" + the salt literal.
        String sign = buildV2Sign(String.valueOf(protocol), String.valueOf(uid));
        return mCnApiService.doingHandle(protocol, uid, flag, feedId, sign).compose(apply());
    }

    public Single<List<DoingComment>> getReplyList(int uid, int id, String idType, int pageNum, String feedId) {
        // This overload of getReplyList goes to a different endpoint, protocol 99002, and sends no
        // sign.
        return mCnApiService.getCommentList(99002, id, idType, uid, "json", pageNum, feedId).compose(apply());
    }


    public Single<ResultBean> sendRepeat(int uid,String username,String idType,String idIndex,String showText,String reText,String picUrl) {
        String protocol = "31003";
        // The sign covers the protocol code and uid only. username and the texts are sent without
        // the encoding that the other post methods apply.
        String sing = buildV2Sign(protocol,String.valueOf(uid));
        return mCnApiService.sendIyuCircle(protocol,"json","android",uid,username,idType,idIndex,showText,reText,picUrl,sing).compose(apply());
    }

    /**
     * @param flag feed id
     * @return Single<FeedInfo>
     */
    public Single<FeedInfo> getFeedInfo(int flag){
        int apkId=99003;
        // Sends no sign. flag is passed through as the feed id.
        return mCnApiService.getFeedInfo(apkId,"json",flag).compose(apply());
    }

    public Single<List<HeadlineCategory>> getCategoryData(String type, int pages, int pageNum) {
        // Stays 0 for every type except "meiyu".
        int parentId = 0;
        Single<List<HeadlineCategory>> single;
        // Switching on a null type throws a NullPointerException, so callers must pass a non-null
        // category.
        switch (type) {
            case "meiyu":
                // With no break, this case falls into "voa", so "meiyu" makes the VOA request with
                // parent 198 while "voa" uses 0.
                parentId = 198;
                // falls through to the VOA request with the meiyu parent category
            case "voa":
                single = mAppsService.getVOACategoryData("android", "json", PersonalManager.getInstance().AppId, 0,
                        pages, pageNum, parentId).compose(apply());
                break;
            case "csvoa":
            // "csvoa" and "voavideo" share one request, just as "bbc" and "bbcwordvideo" share the
            // BBC request below.
            case "voavideo":
                single = mAppsService.getCSCategoryData("android", "json", PersonalManager.getInstance().AppId, 0,
                        pages, pageNum, 0).compose(apply());
                break;
            case "bbc":
            case "bbcwordvideo":
                single = mAppsService.getBBCCategoryData("android", "json", PersonalManager.getInstance().AppId, 0,
                        pages, pageNum, 0).compose(apply());
                break;
            case "ted":
                single = mAppsService.getTEDCategoryData("android", "json", PersonalManager.getInstance().AppId, 0,
                        pages, pageNum).compose(apply());
                break;
            case "topvideos":
                single = mAppsService.getTopVideoCategoryData("android", "json", PersonalManager.getInstance().AppId,
                        "videoTopTitle", 0, pages, pageNum, "").compose(apply());
                break;
            case "japanvideos":
                single = mAppsService.getJAPCategoryData("android", "json", PersonalManager.getInstance().AppId, 0,
                        pages, pageNum, -1, "jp").compose(apply());
                break;
            case "news":
                // News categories come from the CMS service rather than AppsService, with their
                // own fixed arguments.
                single = mCmsApiService.getNewsCategoryData("0", "0", pageNum, pages, "json", "0", 0)
                        .compose(apply());
                break;
            default:
                // Any unlisted type, such as a typo, silently gets the plain VOA categories with
                // parent 0 instead of an error.
                single = mAppsService.getVOACategoryData("android", "json", PersonalManager.getInstance().AppId, 0,
                        pages, pageNum, 0).compose(apply());
                break;
        }
        return single;
    }

    public Single<List<ChatListBean.MessageUser>> getChatUser(RequestBody body) {
        // The caller builds the request body. Every AiService method below sends its body as given
        // and adds no sign.
        return mAiService.getChatUserList(body).compose(apply());
    }

    public Single<AiResponse.GetMessage> getChatMessage(RequestBody body) {
        return mAiService.getMessageList(body).compose(apply());
    }

    public Single<Boolean> deleteMember(RequestBody body) {
        return mAiService.deleteMember(body).compose(apply());
    }

    public Single<Boolean> exitGroup(RequestBody body) {
        return mAiService.exitGroup(body).compose(apply());
    }

    public Single<NotifyBean> editNotify(RequestBody noticeJs) {
        return mAiService.editNotify(noticeJs).compose(apply());
    }

    public Single<NickNameBean> editNotifyAdmin(RequestBody body) {
        return mAiService.editNotifyAdmin(body).compose(apply());
    }

    public Single<Integer> sendMessage(RequestBody body) {
        return mAiService.sendMessage(body).compose(apply());
    }

    public Single<GroupInfo> getGroupInfo(RequestBody body) {
        // The only AiService call here without apply(), so the service's own result is returned as
        // is.
        return mAiService.getGroupInfo(body);
    }

    public Single<Boolean> setApplyGroup(RequestBody body) {
        return mAiService.setApplyGroup(body).compose(apply());
    }

    public Single<List<NoticeBean>> getNoticeList(RequestBody body) {
        return mAiService.getNoticeList(body).compose(apply());
    }

    public Single<Boolean> setUserRequest(RequestBody body) {
        return mAiService.setUserRequest(body).compose(apply());
    }

    public Single<AiResponse.GroupData> changeGroupInfo(RequestBody body) {
        return mAiService.changeGroupInfo(body).compose(apply());
    }

    public Single<ResultBean> withDraw(int fromUid, int toUid, int groupId, int id) {
        String protocol = "60001";
        String format = "json";
        String platform = "android";
        // The argument order is reversed from the other methods: fromUid comes first, then the
        // protocol. For fromUid 8 the sign is the MD5 of "8" + "60001" + the salt literal.
        String sign = buildV2Sign(String.valueOf(fromUid), protocol);
        return mAiService.withDraw(protocol, fromUid, toUid, groupId, id, platform, format, sign).compose(apply());
    }

    public Single<List<MemberBean>> getMemberList(int groupId, int fromUid) {
        String protocol = "20001";
        String format = "json";
        String platform = "android";
        // Signed the same way as withDraw, so the sign depends on fromUid but not on groupId.
        String sign = buildV2Sign(String.valueOf(fromUid), protocol);
        return mAiService.getMemberList(protocol, fromUid, groupId, platform, format, sign).compose(apply());
    }

    private boolean isBBC(String category) {
        // Only these two exact strings count as BBC. A null category throws a
        // NullPointerException.
        return category.equals("bbc") || category.equals("bbcwordvideo");
    }

    private String buildCreditFlag() {
        // Formats the current time as 14 digits and encodes the result with EnDecodeUtils.
        String flag = EnDecodeUtils.encode(CREDIT_SDF.format(new Date()));
        // getBytes() uses the platform default charset. Base64.DEFAULT wraps long output and ends
        // it with a newline.
        return Base64.encodeToString(flag.getBytes(), Base64.DEFAULT);
    }

    private <T, R> SingleTransformer<T, R> apply() {
        // Every call returns the same transformer object, so all compose(apply()) chains share one
        // conversion. The type parameters come from each call site and are not checked against
        // what that transformer actually emits.
        return SingleParser.parseTransformer;
    }

    /**
     * Handles all calls with exactly two strings, because a fixed-arity overload is preferred to
     * varargs. The text hashed is the appId, then stuff, then the salt literal.
     */
    private String buildV2Sign( String appId, String  stuff) {
        StringBuilder sb = new StringBuilder();
        sb.append(appId).append(stuff).append("your_sign_salt");
        return MD5.getMD5ofStr(sb.toString());
    }

    /**
     * Catches every call with exactly four strings, as in sendComment, and appends the salt after
     * them in the order they were passed.
     */
    private String buildV2Sign(String appId, String bookId, String UserId, String appName) {
        StringBuilder sb = new StringBuilder();
        sb.append(appId).append(bookId).append(UserId).append(appName).append("your_sign_salt");
        return MD5.getMD5ofStr(sb.toString());
    }

    /**
     * Reached only by argument counts other than two or four, and it adds no salt. A caller
     * needing one must pass it as an argument, as addComment does.
     */
    private String buildV2Sign(String...args) {
        StringBuilder sb = new StringBuilder();
        for (String arg : args) {
            sb.append(arg);
        }
        return MD5.getMD5ofStr(sb.toString());
    }

}
