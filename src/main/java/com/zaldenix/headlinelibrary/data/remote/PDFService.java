/*
 * Retrofit calls that each fetch PDF information for one item, identified by a type value, the
 * item's id and an isenglish flag. The scripts sit in different server directories, so each method
 * must be called on a Retrofit instance whose base URL hosts that script.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.zaldenix.headlinelibrary.data.model.PDFInfo;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能:根据服务器目录不同
 */

public interface PDFService {
    /**
     * One base per directory. Pairing a method with the wrong base gives a path that does not
     * exist.
     */
    String ENDPOINT_VOA="http://apps.example/zaldenix/";
    String ENDPOINT_BBC = "http://apps.example/minutes/";
    String ENDPOINT_NEWS = "http://cms.example/cmsApi/";
    String ENDPOINT_SONG = "http://apps.example/afterclass/";

    @GET("getBbcpdfFile_new.jsp")
    Single<PDFInfo> getBBCPdf(@Query("type") String appIdForType, @Query("bbcid") String downloadId, @Query("isenglish") int isEnglish);

    @GET("getSongpdfFile_new.jsp")
    Single<PDFInfo> getSongPdf(@Query("type") String appIdForType, @Query("songid") String downloadId, @Query("isenglish") int isEnglish);

    @GET("getVoapdfFile_new.jsp")
    Single<PDFInfo> getVoaPdf(@Query("type") String appIdForType, @Query("voaid") String downloadId, @Query("isenglish") int isEnglish);


    @GET("getNewspdfFile_new.jsp")
    Single<PDFInfo> getNewsPdf(@Query("type") String appIdForType, @Query("newsid") String downloadId, @Query("isenglish") int isEnglish);

    @GET("getJapanpdfFile.jsp")
    Single<PDFInfo> getJAPPdf(@Query("type") String appIdForType, @Query("voaid") String downloadId, @Query("isenglish") int isEnglish);
}
