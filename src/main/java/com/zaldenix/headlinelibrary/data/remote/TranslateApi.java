/*
 * The same translation request in two forms: a Single resolved against the base url, or a Call
 * sent to a full address such as url_all.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.zaldenix.headlinelibrary.data.model.TranslateBean;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TranslateApi {
String url="https://ai.example/test/";
String url_all="https://ai.example/test/translate";
/**
 * chType and enType are the values meant for the type query parameter.
 */
String chType="tochinese";
String enType="toenglish";

@GET("translate")
Single<TranslateBean> getTranslate(@Query("sentence")String sentence,@Query("type")String type);
@GET()
Call<TranslateBean> getTranslate(@Url String url,@Query("sentence")String sentence, @Query("type")String type);
}
