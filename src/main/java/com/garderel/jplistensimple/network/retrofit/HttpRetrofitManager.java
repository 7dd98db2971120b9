package com.garderel.jplistensimple.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.garderel.jplistensimple.network.ResponseFormat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Holds the one Retrofit instance behind {@link RetrofitHttpService}. Nearly every method takes a
 * full {@code @Url}; the base URL only serves changeCredit's relative path. Responses are read with
 * Gson or Simple XML as the method's {@link ResponseFormat} says, request bodies are written as JSON.
 */
public class HttpRetrofitManager {

    private static final String BASE_URL = "http://api.credits.example/";

    private static volatile HttpRetrofitManager sInstance;

    private final RetrofitHttpService mRetrofitService;

    private HttpRetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(new FormatConverterFactory())
                .callbackExecutor(new Executor() {
                    private final Handler mHandler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        // callbacks touch views, so they run on the main thread
                        mHandler.post(command);
                    }
                })
                .build();
        mRetrofitService = retrofit.create(RetrofitHttpService.class);
    }

    public static HttpRetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (HttpRetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new HttpRetrofitManager();
                }
            }
        }
        return sInstance;
    }

    public RetrofitHttpService getRetrofitService() {
        return mRetrofitService;
    }

    /**
     * Retrofit hands the method's annotations to responseBodyConverter, so each method gets the
     * converter its {@link ResponseFormat} names ("xml" for Simple XML, anything else Gson).
     */
    private static class FormatConverterFactory extends Converter.Factory {
        private final GsonConverterFactory mGson = GsonConverterFactory.create();
        private final SimpleXmlConverterFactory mXml = SimpleXmlConverterFactory.createNonStrict();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof ResponseFormat
                        && "xml".equalsIgnoreCase(((ResponseFormat) annotation).value())) {
                    return mXml.responseBodyConverter(type, annotations, retrofit);
                }
            }
            return mGson.responseBodyConverter(type, annotations, retrofit);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return mGson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
