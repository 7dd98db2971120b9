/*
 * Single entry point for the rank, works and credit requests. An eagerly created singleton builds
 * one OkHttpClient and, from it, two Retrofit services: a JSON one for the ranking host and an XML
 * one for the API host. Each public method derives any sign the server expects from its request
 * fields plus today's date, and MD5-hashes it. It then issues the call and composes the shared
 * SingleParser transformer onto the raw response model. Callers receive Singles, or an Observable
 * for upvotes, that run nothing until subscribed.
 */
package com.garderel.jplistensimple.network.Rxjava;

import android.util.Base64;
import android.util.Pair;

import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.toolbox.SingleParser;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;
import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;
import com.garderel.jplistensimple.rank.bean.VoaResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class DataManager {

    private static DataManager sInstance = new DataManager();

    public static DataManager getInstance() {
        return sInstance;
    }

    /**
     * Shared formatter for the day stamp appended to every MD5 sign. A sign computed on one
     * calendar day, in the device's default time zone, therefore differs from the next day's.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat WXSDF = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    private static final SimpleDateFormat CREDIT_SDF = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    private final DaxueService mDaxueService;
    private final ApiService mApiService;

    /**
     * Both services use the same client, with 60-second connect, read and write timeouts, and the
     * same RxJava 2 adapter. Only the converter differs: Gson for DaxueService and Simple XML for
     * ApiService.
     */
    private DataManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();
        SimpleXmlConverterFactory xmlConverterFactory = SimpleXmlConverterFactory.create();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();
        RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.create();

        mDaxueService = DaxueService.Creator.createService(client, gsonConverterFactory, adapterFactory);
        mApiService = ApiService.Creator.createService(client, xmlConverterFactory, adapterFactory);
    }

    public Single<Pair<List<StudyRankInfo>, StudyRankInfo>> getStudyRankInfo(
            int uid, String type, int start, int total,String mode) {
        // The sign covers uid, type, start and total, so changing any of them needs a new sign;
        // mode is sent without being signed.
        String sign = buildRankInfoSign(uid, type, start, total);
        return mDaxueService.getStudyRankInfo(uid, type, start, total, sign,mode)
                .compose(applyParser());
    }

    public Single<Pair<List<TestRankInfo>, TestRankInfo>> getTestRankInfo(
            int uid, String type, int start, int total) {
        String sign = buildRankInfoSign(uid, type, start, total);
        return mDaxueService.getTestRankInfo(uid, type, start, total, sign)
                .compose(applyParser());
    }

    /**
     * The fields are concatenated with no separator before hashing. For example, uid 5, type
     * "week", start 0 and total 20 give "5week020" followed by today's yyyy-MM-dd stamp.
     */
    private String buildRankInfoSign(int uid, String type, int start, int total) {
        StringBuilder sb = new StringBuilder();
        sb.append(uid)
                .append(type)
                .append(start)
                .append(total)
                .append(SDF.format(new Date()));
        return MD5.getMD5ofStr(sb.toString());
    }

    public Single<Pair<List<SpeakRank>, SpeakRank>> getSpeakRank(
            int userId, String type, int topicId, int start, int total) {
        // The value -233 tells the full overload to leave the shuoshuotype parameter out.
        return getSpeakRank(userId, type, topicId, start, total, -233);
    }

    public Single<Pair<List<SpeakRank>, SpeakRank>> getSpeakRank(
            int userId, String type, int topicId, int start, int total, int shuoshuoType) {
        // The topic is fixed, and it is both signed and sent, so the two uses must stay equal.
        String topic = "biaori";
        String sign = buildReadRankSign(userId, topic, topicId, start, total);

        Map<String, String> opitions = new HashMap<>();
        // Example: shuoshuoType 3 adds shuoshuotype=3 to the query, while -233 leaves the map
        // empty and the request unchanged.
        if (shuoshuoType != -233) {
            opitions.put("shuoshuotype", String.valueOf(shuoshuoType));
        }

        return mDaxueService.getSpeakRank(
                type, userId, topic, topicId, start, total,
                sign, opitions)
                .compose(applyParser());
    }

    private String buildReadRankSign(int uid, String topic, int topicId, int start, int total) {
        StringBuilder sb = new StringBuilder();
        String now = SDF.format(new Date());
        sb.append(uid)
                .append(topic)
                .append(topicId)
                .append(start)
                .append(total)
                .append(now);
        return MD5.getMD5ofStr(sb.toString());
    }

    public Single<List<SpeakRankWork>> getUserWorks(final int userId, final String username,
                                                    String topic, int topicId, String shuoshuoType) {
        // This sign depends only on the user id and the date, not on topic, topicId or
        // shuoshuoType.
        String sign = buildWorkSign(userId);
        Map<String, String> map = new HashMap<>();
        // A topicId of 0 means no topic filter, so the parameter is omitted.
        if (topicId != 0) {
            map.put("topicId", String.valueOf(topicId));
        }
        final String url = "http://voa.studyhost.example/voa/getWorksByUserId.jsp";

        return mApiService.getUserWorks(url, userId, topic, shuoshuoType, sign, map)
                .compose(this.<ApiResponse.GetUserWorks, List<SpeakRankWork>>applyParser())
                .map(new Function<List<SpeakRankWork>, List<SpeakRankWork>>() {
                    @Override
                    public List<SpeakRankWork> apply(List<SpeakRankWork> works) throws Exception {
                        // Each returned work is stamped with the requesting user's id and name,
                        // overwriting whatever the reply held in those fields.
                        for (SpeakRankWork w : works) {
                            w.userid = userId;
                            w.username = username;
                        }
                        return works;
                    }
                });
    }

    private String buildWorkSign(int userId) {
        StringBuilder sb = new StringBuilder();
        sb.append(userId)
                .append("getWorksByUserId")
                .append(SDF.format(new Date()));
        return MD5.getMD5ofStr(sb.toString());
    }

    /**
     * One more upvote (protocol 61001) for the work, on the server that lists the works.
     */
    public Observable<VoaResponse.VoteComment> upvoteWork(int workId) {
        return mDaxueService.voteWork("http://api.example/voa/UnicomApi", "61001", workId);
    }

    public Single<UpdateScoreInfo> addCredit(int userId, int voaId, int srId) {
        // The voa id travels as idindex through the query map; mobile is fixed at 1 and the reply
        // is requested as xml.
        Map<String, String> map = new HashMap<>();
        map.put("idindex", String.valueOf(voaId));
        String flag = buildCreditFlag();
        return mApiService.updateScore(1, srId, userId, "YOUR_APP_ID", map, flag, "xml")
                .compose(applyParser());
    }

    private String buildCreditFlag() {
        // The flag is the current time to the second, passed through EnDecodeUtils.encode and then
        // Base64-encoded. The DEFAULT flags add line breaks and a trailing newline to the encoded
        // text.
        String sign = CREDIT_SDF.format(new Date());
        sign = EnDecodeUtils.encode(sign);
        return Base64.encodeToString(sign.getBytes(), Base64.DEFAULT);
    }

    /**
     * Returns the one shared SingleParser.parseTransformer, cast unchecked to the caller's types,
     * so no transformer is built per call. Every caller here uses T as the response model and R as
     * the type its parse() emits.
     */
    private <T, R> SingleTransformer<T, R> applyParser() {
        return (SingleTransformer<T, R>) SingleParser.parseTransformer;
    }
}
