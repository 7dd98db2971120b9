/*
 * Retrofit calls that look up words and update a user's word list, each returning a WordResponse
 * type.
 */
package com.zaldenix.headlinelibrary.data.remote;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WordService {
    String ENDPOINT = "http://word.example/";
    /**
     * Value intended for the groupName parameter of updateWords.
     */
    String GROUP_NAME = "Zaldenix";

    @GET("words/apiWord.jsp")
    Single<WordResponse.Dict> getWord(@Query("q") String words,@Query("uid") int uid,@Query("appid") String appId);

    /**
     * mod picks the kind of update, and it is sent as is.
     */
    @GET("words/updateWord.jsp")
    Single<WordResponse.Update> updateWords(@Query("userId")int uid, @Query("mod")String mod, @Query("groupName")String groupName, @Query("word")String words);
}
