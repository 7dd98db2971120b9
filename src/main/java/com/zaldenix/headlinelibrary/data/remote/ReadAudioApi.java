/*
 * Retrofit call that fetches a user's works as a ReadAudioBean.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.zaldenix.headlinelibrary.data.model.ReadAudioBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ReadAudioApi {
String BASEURL="http://voa.example/voa/getWorksByUserId.jsp";
@GET()
Call<ReadAudioBean> getReadAudioData(@Url String url,@Query("uid")String uid,@Query("topic")String topic,@Query("shuoshuoType")String shuoshuoType,@Query("type")String type,@Query("topicId")String topicId,@Query("sign")String sign);

}
