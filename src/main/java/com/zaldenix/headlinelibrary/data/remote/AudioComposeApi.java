package com.zaldenix.headlinelibrary.data.remote;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 合成评测录音: audios are the recordings' paths, joined by commas.
 */
public interface AudioComposeApi {
    @GET
    Call<EvaMixBean> audioComposeApi(@Url String url, @Query("audios") String audios,
                                     @Query("type") String type);
}
