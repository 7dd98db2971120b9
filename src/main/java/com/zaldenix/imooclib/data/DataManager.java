/*
 * Wraps three Retrofit services behind one eagerly built singleton and returns RxJava Singles for
 * course packs, comments, study records, slides, texts and purchases. Each public method fills in
 * the fixed protocol and platform parameters and computes an MD5 request signature where the
 * endpoint takes one. It then calls the service and composes the shared SingleParser transformer
 * to get the typed result. Paged endpoints also pass through a page-number check that turns a
 * mismatched page into an empty list. All services share one OkHttp client, so timeouts and debug
 * logging are set in one place.
 */
package com.zaldenix.imooclib.data;

import android.util.Pair;

import com.zaldenix.imooclib.BuildConfig;
import com.zaldenix.imooclib.data.model.BuyRecord;
import com.zaldenix.imooclib.data.model.CourseComment;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.imooclib.data.model.CoursePackInfo;
import com.zaldenix.imooclib.data.model.CourseTypeDataBean;
import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.imooclib.data.model.SlideShowDataBean;
import com.zaldenix.imooclib.data.model.StudyRecord;
import com.zaldenix.imooclib.data.remote.AppService;
import com.zaldenix.imooclib.data.remote.ClassService;
import com.zaldenix.imooclib.data.remote.DaxueService;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.toolbox.SingleParser;
import com.zaldenix.retrofit2.converter.mixed.MixedConverterFactory;
import com.zaldenix.retrofit2.creator.ServiceCreator;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class DataManager {
    /**
     * Created when the class loads, so the HTTP client and all three services exist before the
     * first getInstance call and are shared by every caller.
     */
    private static DataManager sInstance = new DataManager();
    /**
     * Used only by buildStudyRecordSign to format the device's current day, so that signature
     * changes at local midnight.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static DataManager getInstance() {
        return sInstance;
    }

    private final ClassService mClassService;
    private final AppService mAppService;
    private final DaxueService mDaxueService;

    /**
     * Private so that only one instance exists; builds one client and binds each of the three
     * services to its own host.
     */
    private DataManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        // Debug builds log full request and response bodies, including the signature parameters;
        // release builds add no interceptor.
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        OkHttpClient client = builder.build();

        GsonConverterFactory gsonFactory = GsonConverterFactory.create();
        SimpleXmlConverterFactory simpleXmlFactory = SimpleXmlConverterFactory.create();
        // Registers Gson under the JSON key and Simple XML under the XML key. Only AppService gets
        // this mixed converter; ClassService and DaxueService decode with Gson alone.
        MixedConverterFactory mixedFactory = new MixedConverterFactory.Builder()
                .add(MixedConverterFactory.JSON.class, gsonFactory)
                .add(MixedConverterFactory.XML.class, simpleXmlFactory)
                .build();
        RxJava2CallAdapterFactory rxjavaFactory = RxJava2CallAdapterFactory.create();

        mClassService = ServiceCreator.createService(
                ClassService.class, "http://class.lingo.example/", client, gsonFactory, rxjavaFactory);

        mAppService = ServiceCreator.createService(
                AppService.class, "http://app.lingo.example/", client, mixedFactory, rxjavaFactory);

        mDaxueService = ServiceCreator.createService(
                DaxueService.class, "http://daxue.lingo.example/", client, gsonFactory, rxjavaFactory);
    }

    /**
     * The sign is built from the protocol and the pack id; for example, pack 7 hashes the string
     * "10104class7".
     */
    public Single<CoursePackInfo> getCoursePackInfo(int packId) {
        String pro = "10104";
        String sign = buildClassSign(pro, String.valueOf(packId));
        return mClassService.getCoursePackInfo(pro, packId, sign)
                .compose(applyParser());
    }

    public Single<Boolean> sendCourseComment(String userId, int id, String msgText,
                                             String score) {
        String protocol = "60002";
        String shuoshuoType = "0";
        // The message text goes through EnDecodeUtils.encode before sending, while the score
        // string is sent unchanged.
        String msg = EnDecodeUtils.encode(msgText);
        return mDaxueService.sendCourseComment(protocol, shuoshuoType, "microclass",
                userId, id, msg, score, "android", "json")
                .compose(applyParser());
    }

    /**
     * Runs two transformers. The parser yields a pair of the comment list and the page number the
     * server reports, then applyPageNumberChecker keeps the list only if that page equals
     * pageIndex. The explicit type arguments on applyParser let the second compose see a Pair as
     * its input.
     */
    public Single<List<CourseComment>> getCourseComment(int id, int pageIndex, int pageSize) {
        String protocol = "60001";
        return mDaxueService.getCourseComment(protocol, id, pageIndex, pageSize,
                "microclass", "android", "json")
                .compose(this.<Object, Pair<List<CourseComment>, Integer>>applyParser())
                .compose(applyPageNumberChecker(pageIndex));
    }

    /**
     * Reuses the comment protocol with page 1 and size 1, and the parser turns the response into a
     * pair of integers.
     */
    public Single<Pair<Integer, Integer>> getCourseCounts(int id) {
        String protocol = "60001";
        return mDaxueService.getCourseCounts(protocol, id, 1, 1,
                "microclass", "android", "json")
                .compose(applyParser());
    }

    public Single<Pair<Boolean, Integer>> uploadStudyRecord(StudyRecord studyRecord,
                                                            String device,
                                                            String deviceId,
                                                            String appId,
                                                            String appName) {
        // The signature covers the uid, the start time and today's date, while the request body
        // carries studyRecord.getStuff().
        String sign = buildStudyRecordSign(studyRecord);
        return mDaxueService.uploadStudyRecord(studyRecord.getStuff(), device, deviceId, appId,
                appName, sign, "android", "json")
                .compose(applyParser());
    }

    /**
     * Concatenates uid, startTime and the current yyyy-MM-dd date with no separators, then hashes
     * the result with MD5. For example, uid 42 and start time 900 give "42900" followed by the
     * date string.
     */
    private String buildStudyRecordSign(StudyRecord studyRecord) {
        StringBuilder builder = new StringBuilder();
        builder.append(studyRecord.uid)
                .append(studyRecord.startTime)
                .append(SDF.format(new Date()));
        return MD5.getMD5ofStr(builder.toString());
    }

    public Single<List<SlideShowDataBean>> getSlide(String app) {
        return mAppService.getSlide(app)
                .compose(applyParser());
    }

    /**
     * The request carries only titleId, so each returned text is stamped in place with both packId
     * and titleId before emission, and callers receive texts that carry both ids.
     */
    public Single<List<MbText>> getMbTexts(final int packId, final int titleId) {
        String protocol = "10003";
        String sign = buildClassSign(protocol, String.valueOf(titleId));
        return mClassService.getMbText(protocol, titleId, sign)
                .compose(this.<Object, List<MbText>>applyParser())
                .map(new Function<List<MbText>, List<MbText>>() {
                    @Override
                    public List<MbText> apply(List<MbText> texts) throws Exception {
                        for (MbText text : texts) {
                            text.packId = packId;
                            text.titleId = titleId;
                        }
                        return texts;
                    }
                });
    }

    /**
     * Unlike the other ClassService calls, the sign here is a fixed string rather than
     * buildClassSign output, so it does not follow any change to protocol or id.
     */
    public Single<List<CourseTypeDataBean>> getCourseType() {
        String protocol = "10103";
        String id = "0";
        String sign = "806e43f1d3416670861ef3b187f6a27c";
        return mClassService.getCourseType(protocol, id, sign)
                .compose(applyParser());
    }


    /**
     * Sends no sign; the parser maps the response to a Boolean.
     */
    public Single<Boolean> increaseReadCount(int id) {
        String protocol = "10107";
        return mClassService.increaseReadCount(protocol, id)
                .compose(applyParser());
    }

    /**
     * Here page is the requested page number and must equal the page the server echoes back;
     * otherwise applyPageNumberChecker emits an empty list.
     */
    public Single<List<CoursePackDataBean>> getCoursePacks(String id, String sort,
                                                           int page, int count) {
        String pro = "10102";
        String sign = buildClassSign(pro, id);
        return mClassService.getCoursePacks(pro, id, sort, page, count, sign)
                .compose(this.<Object, Pair<List<CoursePackDataBean>, Integer>>applyParser())
                .compose(applyPageNumberChecker(page));
    }

    /**
     * Hashes the protocol, the literal "class" and the id with no separators. getMbTexts signs
     * with the title id, and getCoursePackInfo and getCoursePacks sign with their id argument.
     */
    private String buildClassSign(String pro, String id) {
        return MD5.getMD5ofStr(pro + "class" + id);
    }

    public Single<List<BuyRecord>> getCoursePurchaseInfo(String userId, String vipFlag, int packId) {
        String sign = buildCoursePurchaseSign(userId, vipFlag, packId);
        return mAppService.getCoursePurchaseInfo(userId, vipFlag, packId, sign)
                .compose(applyParser());
    }

    /**
     * The field order differs from the request's parameter order; for example, vipFlag "1", userId
     * "u9" and packId 5 hash "1u95lingo".
     */
    private String buildCoursePurchaseSign(String userId, String vipFlag, int packId) {
        return MD5.getMD5ofStr(vipFlag + userId + packId + "lingo");
    }

    public Single<Pair<Boolean, Pair<String, String>>> purchaseCourse(int amount, String appId,
                                                                      String userId, int packId) {
        // The product id is always "0" here and goes into both the request and the sign.
        String productId = "0";
        String sign = buildPurchaseCourseSign(amount, appId, userId, packId, productId);
        return mAppService.purchaseCourse(userId, amount, appId, productId, packId, sign)
                .compose(applyParser());
    }

    /**
     * The expression starts with int amount plus String appId, so the whole expression is string
     * concatenation. For example, amount 300, appId "a", userId "u", packId 5 and productId "0"
     * hash "300au50lingo".
     */
    private String buildPurchaseCourseSign(int amount, String appId, String userId, int packId, String productId) {
        return MD5.getMD5ofStr(amount + appId + userId + packId + productId + "lingo");
    }

    /**
     * Returns the one shared SingleParser transformer for every T and R. The type parameters only
     * steer inference, so each call site's declared result type decides what the parser output is
     * treated as, with no runtime check here.
     */
    private <T, R> SingleTransformer<T, R> applyParser() {
        return SingleParser.parseTransformer;
    }

    /**
     * Compares the page number the server reports with the one requested. If request 3 gets reply
     * 3, the list passes through; if the reply is 2, the result is a new empty list, so a mismatch
     * reads as an empty page.
     */
    private <T> SingleTransformer<Pair<List<T>, Integer>, List<T>> applyPageNumberChecker(
            final int requestPageNumber) {
        return new SingleTransformer<Pair<List<T>, Integer>, List<T>>() {
            @Override
            public SingleSource<List<T>> apply(Single<Pair<List<T>, Integer>> upstream) {
                return upstream.map(new Function<Pair<List<T>, Integer>, List<T>>() {
                    @Override
                    public List<T> apply(Pair<List<T>, Integer> pair) throws Exception {
                        int resultPageNumber = pair.second;
                        if (requestPageNumber == resultPageNumber) {
                            return pair.first;
                        } else {
                            return new ArrayList<>();
                        }
                    }
                });
            }
        };
    }
}
