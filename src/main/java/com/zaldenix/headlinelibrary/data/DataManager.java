/*
 * Routes the headline library's remote requests through one eagerly created singleton that owns a
 * set of HTTP service interfaces, all sharing a single client. Each public method builds the
 * request parameters: fixed platform and format strings, Base64-encoded text, and MD5 signatures
 * derived from the current time, a user id or a protocol code. It then calls a service and, in
 * most cases, composes the shared SingleParser transformer to turn wire responses into model
 * objects. Signatures and time-based flags are computed when the method is called, not when the
 * returned Single is subscribed. A Single held past a day boundary therefore carries a stale day
 * value.
 */
package com.zaldenix.headlinelibrary.data;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.zaldenix.headlinelibrary.BuildConfig;
import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.GiveFiveInfo;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.model.IyuCircleBean;
import com.zaldenix.headlinelibrary.data.model.LikeCountInfo;
import com.zaldenix.headlinelibrary.data.model.PDFInfo;
import com.zaldenix.headlinelibrary.data.model.StreamTypeInfo;
import com.zaldenix.headlinelibrary.data.model.StudyRecord;
import com.zaldenix.headlinelibrary.data.model.TranslateBean;
import com.zaldenix.headlinelibrary.data.model.UserBasicInfo;
import com.zaldenix.headlinelibrary.data.remote.ApiService;
import com.zaldenix.headlinelibrary.data.remote.AppService;
import com.zaldenix.headlinelibrary.data.remote.CmsService;
import com.zaldenix.headlinelibrary.data.remote.CnApiService;
import com.zaldenix.headlinelibrary.data.remote.DaxueResponse;
import com.zaldenix.headlinelibrary.data.remote.DaxueService;
import com.zaldenix.headlinelibrary.data.remote.DevResponse;
import com.zaldenix.headlinelibrary.data.remote.DevService;
import com.zaldenix.headlinelibrary.data.remote.PDFService;
import com.zaldenix.headlinelibrary.data.remote.TranslateApi;
import com.zaldenix.headlinelibrary.data.remote.WordResponse;
import com.zaldenix.headlinelibrary.data.remote.WordService;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.toolbox.SingleParser;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.retrofit2.creator.ServiceCreator;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class DataManager {
    /**
     * Created during class initialization, so the constructor runs exactly once and builds the
     * client and every service before getInstance can return.
     */
    private static DataManager sInstance = new DataManager();
    /**
     * SDF gives day-granularity dates for the study-record signature, and CREDIT_SDF gives
     * second-granularity stamps for the credit flag. Both are shared static instances.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);
    private static final SimpleDateFormat CREDIT_SDF = new SimpleDateFormat("yyyyMMddHHmmss",
            Locale.CHINA);

    /**
     * The four PDFService fields share one interface and differ only in base path; getPDFInfo
     * chooses among them by content type.
     */
    private final PDFService mPdfNewsService;
    private final PDFService mPdfVoaService;
    private final PDFService mPdfBBCService;
    private final PDFService mPdfSongService;
    private final CmsService mCmsService;
    private final ApiService mApiService;
    private final DaxueService mDaxueService;
    private final DevService mDevService;
    private final WordService mWordService;
    private final AppService mAppService;
    private final CnApiService mCnApiService;
    private final TranslateApi mTranslateApi;

    /**
     * Reduces an ad list to its first element, so the parser downstream receives a single ad. An
     * empty list becomes an error Single with the message "size error" rather than a null or an
     * index exception. getBannerAdInfo composes it before applyParser.
     */
    private final SingleTransformer<List<DevResponse.ComplexAD>, DevResponse.ComplexAD> adPicker =
            new SingleTransformer<List<DevResponse.ComplexAD>, DevResponse.ComplexAD>() {
                @Override
                public Single<DevResponse.ComplexAD> apply(Single<List<DevResponse.ComplexAD>> upstream) {
                    return upstream.flatMap(new Function<List<DevResponse.ComplexAD>, Single<DevResponse.ComplexAD>>() {
                        @Override
                        public Single<DevResponse.ComplexAD> apply(List<DevResponse.ComplexAD> complexADs)
                                throws Exception {
                            if (complexADs.size() >= 1) {
                                return Single.just(complexADs.get(0));
                            }
                            return Single.error(new Throwable("size error"));
                        }
                    });
                }
            };

    public static DataManager getInstance() {
        return sInstance;
    }

    /**
     * One OkHttpClient is built and shared by every service below. The logging interceptor is
     * added only in debug builds and logs full request and response bodies.
     */
    private DataManager() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor interceptor =
                    new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        final OkHttpClient client = builder.build();
        // The converter and call-adapter factories are created once and reused. The word service
        // alone gets the XML converter; every other service decodes through Gson.
        final GsonConverterFactory gsonFactory = GsonConverterFactory.create();
        final SimpleXmlConverterFactory xmlFactory = SimpleXmlConverterFactory.create();
        final RxJava2CallAdapterFactory rxJavaFactory = RxJava2CallAdapterFactory.create();

        mCmsService = ServiceCreator.createService(CmsService.class, "http://cms.headline.example/",
                client, gsonFactory, rxJavaFactory);
        mCnApiService = ServiceCreator.createService(CnApiService.class, "http://api.headline-cn.example/",
                client, gsonFactory, rxJavaFactory);
        mApiService = ServiceCreator.createService(ApiService.class, "http://api.headline.example/",
                client, gsonFactory, rxJavaFactory);
        mDaxueService = ServiceCreator.createService(DaxueService.class, "http://daxue.headline.example/",
                client, gsonFactory, rxJavaFactory);
        mDevService = ServiceCreator.createService(DevService.class, "http://dev.headline.example/",
                client, gsonFactory, rxJavaFactory);
        mWordService = ServiceCreator.createService(WordService.class, "http://word.headline.example/",
                client, xmlFactory, rxJavaFactory);
        mAppService = ServiceCreator.createService(AppService.class, "http://apps.headline.example/",
                client, gsonFactory, rxJavaFactory);
        mPdfNewsService = ServiceCreator.createService(PDFService.class,
                "http://cms.headline.example/cmsApi/", client, gsonFactory, rxJavaFactory);
        mPdfVoaService = ServiceCreator.createService(PDFService.class,
                "http://apps.headline.example/zaldenix/", client, gsonFactory, rxJavaFactory);
        mPdfBBCService = ServiceCreator.createService(PDFService.class,
                "http://apps.headline.example/minutes/", client, gsonFactory, rxJavaFactory);
        mPdfSongService = ServiceCreator.createService(PDFService.class,
                "http://apps.headline.example/afterclass/", client, gsonFactory, rxJavaFactory);
        mTranslateApi = ServiceCreator.createService(TranslateApi.class,
                "https://ai.headline.example/test/", client, gsonFactory, rxJavaFactory);
    }

    /**
     * 上传学习记录。
     *
     * @param record 学习记录
     */
    public Single<Pair<Boolean, Integer>> uploadStudyRecord(StudyRecord record,
                                                String device,
                                                String deviceId,
                                                String appId,
                                                String appName) {
        // The signature is fixed at call time from the record and today's date. Subscribing to the
        // returned Single after midnight still sends the earlier day's value.
        final String sign = buildStudyRecordSign(record);
        return mDaxueService.uploadStudyRecord(record.getStuff(), device, deviceId, appId,
                appName, sign, "android", "json")
                .compose(applyParser());
    }

    /**
     * Concatenates uid, startTime and today's yyyy-MM-dd date with no separators, then returns the
     * MD5 of that string.
     */
    private String buildStudyRecordSign(StudyRecord record) {
        StringBuilder builder = new StringBuilder();
        builder.append(record.uid);
        builder.append(record.startTime);
        builder.append(SDF.format(new Date()));
        return MD5.getMD5ofStr(builder.toString());
    }

    /**
     * 获取单词释义。
     *
     * @param word 单词
     * @param uid 用户id
     * @param appId 平台的id
     */
    public Single<WordResponse.Dict> getWord(String word, int uid, String appId) {
        return mWordService.getWord(word, uid, appId).compose(applyParser());
    }

    /**
     * 收藏词语。
     *
     * @param uid 用户id
     * @param words 添加的生词词语组，以逗号连接后上传
     */
    public Single<Boolean> insertWords(int uid, List<String> words) {
        // The list is flattened into one comma-joined string before being sent with the fixed
        // "insert" action.
        String wordsStr = buildUpdateWords(words);
        return mWordService.updateWords(uid, "insert", "Zaldenix", wordsStr).compose(applyParser());
    }

    /**
     * Joins the words with commas, writing no separator before the first one. For example,
     * ["apple", "pear"] gives "apple,pear", a one-element list gives that element, and an empty
     * list gives an empty string.
     */
    private String buildUpdateWords(List<String> words) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            if (i == 0) {
                builder.append(words.get(i));
            } else {
                builder.append(",").append(words.get(i));
            }
        }
        return builder.toString();
    }

    /**
     * 扣除积分。
     *
     * @param uid uid
     */
    public Single<Pair<Integer, Integer>> deductCredit(int uid, int voaId, String appId) {
        // Uses the same updateCredit call as addCredit, except that the slot addCredit fills with
        // srId is fixed at 40 here. The flag is a fresh timestamp for each call.
        final String flag = buildCreditFlag();
        return mApiService.updateCredit(1, 40, uid, appId, voaId, flag).compose(applyParser());
    }

    /**
     * 添加积分。
     *
     * @param uid uid
     */
    public Single<Pair<Integer, Integer>> addCredit(int uid, int voaId, int srId,
                                       String appId) {
        // Identical to deductCredit apart from taking the caller's srId.
        final String flag = buildCreditFlag();
        return mApiService.updateCredit(1, srId, uid, appId, voaId, flag).compose(applyParser());
    }

    /**
     * 获取头条列表。
     */
    public Single<List<Headline>> getHeadlines(int uid, String appId,
                                               String type, int page, int pageSize) {
        // The signature covers only the type string plus the day count, so the same type yields
        // the same sign for a whole UTC+8 day.
        final String sign = buildSign(type);
        return mCmsService.getHeadlines(uid, appId, type, page, pageSize, "json", sign)
                .compose(applyParser());
    }

    /**
     * 搜索头条。
     *
     * @param content 搜索关键字
     * @param searchType 为空时不传
     */
    public Single<List<Headline>> searchHeadline(int uid, String appId,
                                                 String content, int page, int pageSize, String searchType) {
        // search type
        final Map<String, String> typeMap = new HashMap<>(1);
        // When searchType is null or empty the map stays empty, so no type entry is added to the
        // request.
        if (!TextUtils.isEmpty(searchType)) {
            typeMap.put("type", searchType);
        }
        // The keyword is sent as single-line Base64 (NO_WRAP), but the signature is computed over
        // the raw keyword, not the encoded one.
        final String base64 = EnDecodeUtils.encode(content, Base64.NO_WRAP);
        final String sign = buildSign(content);
        return mCmsService.searchHeadline(uid, appId, base64, page, pageSize, "json", sign, typeMap)
                .compose(applyParser());
    }

    /**
     * 获取翻译数据。
     *
     * @param sentence 翻译文本
     */
    public Single<TranslateBean> getTranslate(String sentence, String chType) {
        // No parser is applied, so the caller receives the TranslateBean exactly as the service
        // decodes it.
        return mTranslateApi.getTranslate(sentence, chType);
    }

    /**
     * 点赞评论。
     */
    public Single<Boolean> upVoteComment(String commentId) {
        // Comment operations select their action through a fixed protocol code passed as the first
        // argument.
        final String protocol = "61001";
        return mDaxueService.upVoteComment(protocol, commentId).compose(applyParser());
    }

    /**
     * 获取评论列表。
     *
     * <p>返回的页码与请求的页码不一致时，返回空列表。
     */
    public Single<List<Comment>> getComment(String appName, String appId, String voaId,
                                            final int pageNumber, int limit) {
        final String protocol = "60001";
        // The explicit type arguments on applyParser are needed because map is chained directly on
        // the result, and Java cannot infer R from a later call in the chain.
        return mDaxueService.getComment(protocol, "android", "json", appName, voaId,
                pageNumber, limit, appId)
                .compose(this.<DaxueResponse.GetComment, Pair<List<Comment>, Integer>>applyParser())
                .map(new Function<Pair<List<Comment>, Integer>, List<Comment>>() {
                    @Override
                    public List<Comment> apply(Pair<List<Comment>, Integer> value) throws Exception {
                        final List<Comment> list = value.first;
                        // value.second is the page number taken from the response. For example,
                        // requesting page 3 and receiving page 2 yields a new empty list instead
                        // of page 2's comments.
                        return pageNumber == value.second ? list : new ArrayList<Comment>();
                    }
                });
    }

    /**
     * 发送评论。
     *
     * @param backId 为空时不传
     */
    public Single<Boolean> sendComment(String shuoshuoType, String topic, int uid,
                                       String voaId, String comment, String backId) {
        final String protocol = "60002";
        // The comment body is Base64-encoded. backId is added to its own map only when non-empty,
        // so replies and top-level comments use the same call.
        final String base64 = EnDecodeUtils.encode(comment);
        final Map<String, String> backIdMap = new HashMap<>();
        if (!TextUtils.isEmpty(backId)) {
            backIdMap.put("backId", backId);
        }
        return mDaxueService.sendComment(protocol, "android", "json", shuoshuoType,
                topic, "0", uid, voaId, base64, "yes", backIdMap)
                .compose(applyParser());
    }

    /**
     * 获取头条详情。
     *
     * @param uid uid
     * @param appId appId
     * @param categ 类型
     * @param headlineId headlineId
     */
    public Single<List<HeadlineDetail>> getDetails(int uid,
                                                   String appId,
                                                   final String categ,
                                                   String headlineId) {
        Single<List<HeadlineDetail>> single;
        // A switch on a String throws NullPointerException if categ is null. "bbc" and
        // "bbcwordvideo" share one endpoint, and any unlisted category falls through to the
        // generic details call.
        switch (categ) {
            case "news":
                single = mCmsService.getDetail(headlineId, "json", uid, appId)
                        .compose(applyParser());
                break;
            case "bbc":
            case "bbcwordvideo":
                single = mAppService.getBBCDetails(headlineId, "json").compose(applyParser());
                break;
            case "song":
                single = mAppService.getSongDetails(headlineId, "json").compose(applyParser());
                break;
            default:
                single = mAppService.getDetails(headlineId, "json").compose(applyParser());
                break;
        }
        return single;
    }

    /**
     * Formats the current time to the second, URL-encodes it, then Base64-encodes the bytes.
     */
    private String buildCreditFlag() {
        String flag = "";
        try {
            final String timeFormat = CREDIT_SDF.format(new Date());
            final String encoded = URLEncoder.encode(timeFormat, "utf-8");
            // Base64.DEFAULT appends a line break to the output, unlike the NO_WRAP encoding used
            // in searchHeadline.
            flag = Base64.encodeToString(encoded.getBytes(), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return flag;
    }

    private String buildDetailSign(String type, String headlineId) {
        StringBuilder builder = new StringBuilder();
        builder.append("YOUR_SIGN_SALT").append(buildTimestamp()).append(headlineId).append(type);
        return MD5.getMD5ofStr(builder.toString());
    }

    /**
     * Prepends the salt and the UTC+8 day count to the content before hashing. The sign for a
     * given content is stable within a day and changes at that zone's midnight.
     */
    private String buildSign(String content) {
        StringBuilder builder = new StringBuilder();
        builder.append("YOUR_SIGN_SALT").append(buildTimestamp()).append(content);
        return MD5.getMD5ofStr(builder.toString());
    }

    // number of days since the epoch, counted in UTC+8
    private String buildTimestamp() {
        // 28800 seconds is eight hours. For example, 57,600,000 ms gives 57600 + 28800 = 86400
        // seconds, which divides to day 1, while 0 ms gives 28800 / 86400 = day 0.
        long seconds = (new Date().getTime() / 1000) + 28800;
        long timestamp = seconds / 86400;
        return Long.toString(timestamp);
    }

    /**
     * 发表说说。
     */
    public Single<IyuCircleBean> sendIyuCircle(int uid,
                                               String uname,
                                               String idType,
                                               String id,
                                               String title,
                                               String reply,
                                               String image) {
        final String protocol = "31003";
        // This signature uses only the protocol and uid, with no time component.
        final String sign = buildV2Sign(protocol, uid);
        // Returned without the parser, so the caller gets the IyuCircleBean as the service decodes
        // it.
        return mCnApiService.sendIyuCircle(protocol, "json", "android",
                uid, uname, idType, id, title, reply, image, sign);
    }

    /**
     * 获取用户账户信息。
     */
    public Single<UserBasicInfo> getUserBasicInfo(int uid) {
        final String protocol = "20001";
        final String sign = buildV2Sign(protocol, uid);
        return mCnApiService.getUserBasicInfo(protocol, uid, sign).compose(applyParser());
    }

    /**
     * Concatenates protocol, uid and salt before hashing. For example, protocol "20001" with uid 7
     * begins "200017", and the result is constant for a given protocol and user.
     */
    private String buildV2Sign(String protocol, int uid) {
        StringBuilder builder = new StringBuilder();
        builder.append(protocol).append(uid).append("YOUR_V2_SIGN_SALT");
        return MD5.getMD5ofStr(builder.toString());
    }

    /**
     * 获取数据流信息。
     */
    public Single<StreamTypeInfo> getStreamType(String appId) {
        // Keeps only the first stream-type entry. On an empty list, get(0) throws inside map, and
        // RxJava delivers that exception as the Single's error.
        return mDevService.getStreamTypeInfo(appId, 2)
                .map(new Function<List<DevResponse.GetStreamType>, DevResponse.GetStreamType>() {
                    @Override
                    public DevResponse.GetStreamType apply(List<DevResponse.GetStreamType> list)
                            throws Exception {
                        return list.get(0);
                    }
                })
                .compose(applyParser());
    }

    /**
     * 获取广告配置信息。
     */
    public Single<ComplexAdInfo> getBannerAdInfo(String appId) {
        // adPicker runs first, so the parser only ever sees one ComplexAD, or the "size error"
        // failure.
        return mDevService.getComplexAdInfo(4, appId).compose(adPicker).compose(applyParser());
    }

    /**
     * Hands back the one shared SingleParser.parseTransformer for any T and R. The type parameters
     * only satisfy the compiler, so the actual conversion of each response type is done by
     * SingleParser.
     */
    private <T, R> SingleTransformer<T, R> applyParser() {
        return SingleParser.parseTransformer;
    }

    /**
     * 获取新闻列表。
     */
    public Single<List<Headline>> getNews(int uid, int pageCounts, int pageNum,
                                          String maxId, int source) {
        // Parameters pass straight through; no signature is built for this list.
        return mCmsService.getNews(uid, pageCounts, pageNum, maxId, source).compose(applyParser());
    }

    /**
     * VOA新闻列表
     */
    public Single<List<Headline>> getVOAData(String appid, String maxId,
                                             int pageCounts, int pageNum, int parentID) {
        // The VOA, CSVOA and BBC list calls differ only in the service method called. Each
        // prepends the same fixed "android" and "json" arguments.
        return mAppService.getVoaData("android", "json", appid, maxId, pageCounts, pageNum, parentID).compose(applyParser());
    }


    /**
     * csVoa新闻列表
     */
    public Single<List<Headline>> getCSVOAData(String appid, String maxId,
                                             int pageCounts, int pageNum, int parentID) {
        return mAppService.getCSVoaData("android", "json", appid, maxId, pageCounts, pageNum, parentID).compose(applyParser());
    }

    /**
     * 获取BBC新闻列表
     */
    public Single<List<Headline>> getBBCData(String appid, String maxId,
    int pageCounts, int pageNum, int parentID) {
        return mAppService.getBBCData("android", "json", appid, maxId, pageCounts, pageNum, parentID).compose(applyParser());
    }


    /**
     * 获取TED 演讲列表，parentID为0时不传parentID
     */
    public Single<List<Headline>> getTEDData(String appid, String maxId,
                                       int pageCounts, int pageNum, int parentID) {
        // A parentID of 0 selects the overload that omits parentID altogether, rather than sending
        // 0.
        return parentID == 0
                ? mAppService.getTEDData("android", "json", appid, maxId, pageCounts, pageNum).compose(applyParser())
                : mAppService.getTEDData("android", "json", appid, maxId, pageCounts, pageNum, parentID).compose(applyParser());
    }

    /**
     * 获取Top视频列表，parentID为0时不传parentID
     */
    public Single<List<Headline>> getTopVideoData(String appid, String maxId,
                                       int pageCounts, int pageNum, int parentID) {
        // Follows the same parentID rule as getTEDData, with an extra fixed "videoTopTitle"
        // argument on both branches.
        return parentID == 0
                ? mAppService.getTopVideoData("android", "json", appid, "videoTopTitle", maxId, pageCounts, pageNum).compose(applyParser())
                : mAppService.getTopVideoData("android", "json", appid, "videoTopTitle", maxId, pageCounts, pageNum, parentID).compose(applyParser());
    }



    /**
     * 获取日语新闻列表
     */
    public Single<List<Headline>> getJAPDate(String appid, String maxId,
                                             int pageCounts, int pageNum, int parentID) {
        // Unlike getTEDData, this always sends parentID, even when it is 0, followed by a fixed
        // "jp" argument.
        return mAppService.getJAPData("android", "json", appid, maxId, pageCounts, pageNum, parentID, "jp").compose(applyParser());
    }

    /**
     * 获取二维码Pdf。
     *
     * @param type 新闻属性，决定使用的接口
     * @param id 新闻id
     */
    public Single<PDFInfo> getPDFInfo(String type, String id, int isEnglish) {
        Single<PDFInfo> single;
        // A null type throws NullPointerException in the switch. "voa" and "csvoa" share the
        // VOA-path service, and "japanvideos" also uses that service but calls getJAPPdf. Any
        // unlisted type falls back to the news service, just like "news". No parser is applied.
        switch (type) {
            case "news":
                single = mPdfNewsService.getNewsPdf(type, id, isEnglish);
                break;
            case "voa":
            case "csvoa":
                single = mPdfVoaService.getVoaPdf(type, id, isEnglish);
                break;
            case "bbc":
                single = mPdfBBCService.getBBCPdf(type, id, isEnglish);
                break;
            case "japanvideos":
                single = mPdfVoaService.getJAPPdf(type, id, isEnglish);
                break;
            case "song":
                single = mPdfSongService.getSongPdf(type, id, isEnglish);
                break;
            default:
                single = mPdfNewsService.getNewsPdf(type, id, isEnglish);
                break;
        }
        return single;
    }

    public Single<LikeCountInfo> getLikeCounts(String voaId, String appName) {
        // The user id is read from IyuUserManager when this method is called, not passed in. The
        // response is returned without the parser.
        return mDaxueService.getLikeCounts("70003", "android", voaId,
                appName, IyuUserManager.getInstance().getUserId());
    }

    public Single<GiveFiveInfo> giveFive(String voaId, String appName,
                                         String mod) {
        // Same user-id lookup as getLikeCounts, with the caller's mod value forwarded as the last
        // argument.
        return mDaxueService.giveFive("70004", "android", voaId,
                appName, IyuUserManager.getInstance().getUserId(), mod);
    }
}
