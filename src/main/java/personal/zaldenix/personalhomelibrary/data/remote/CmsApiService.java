/*
 * Declares two GET calls for news: one article's text by its id, and a paged list by category.
 * Both are answered as RxJava Singles decoded by Gson. Creator builds the implementation over a
 * caller's client and factories the same way the other remote services do.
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
 * News articles: one article's details and the news list.
 */
public interface CmsApiService {

    String ENDPOINT = "http://cms.zaldenix.cn/";

    /**
     * The query name is sent with its capital N as written, and the detail comes back as a
     * GetCategoryTopHeadlines rather than a GetTitle.
     */
    @GET("cmsApi/getText.jsp")
    Single<CmsResponse.GetCategoryTopHeadlines> getNewsDetail(@Query("NewsId") int newsId);

    /**
     * Here maxid is a String, unlike the int maxid of the list calls in AppsService, so a null
     * maxId leaves it out of the URL; parentId is sent with this casing.
     */
    @GET("cmsApi/getTitles.jsp")
    Single<CmsResponse.GetCategoryHeadlines> getNewsCategoryData(@Query("categoryId") String categoryId,
                                                                @Query("parentId") String parentId,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("pages") int pages,
                                                                @Query("format") String format,
                                                                @Query("maxid") String maxId,
                                                                @Query("sort") int sort);

    class Creator {

        public static CmsApiService createService(OkHttpClient okHttpClient,
                                                  GsonConverterFactory gsonConverterFactory,
                                                  RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(CmsApiService.ENDPOINT)
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJava2CallAdapterFactory)
                    .build();
            return retrofit.create(CmsApiService.class);
        }
    }
}
