package com.zaldenix.headlinelibrary.data.remote;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped response bodies of the article lists and texts (CmsService, AppService).
 */
public interface HeadlinesResponse {
    /** A page of a list: result 1 with the page's articles (none past the last page). */
    class Headlines implements SingleParser<List<Headline>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public List<Headline> data;

        @Override
        public Single<List<Headline>> parse() {
            if (result != 1) {
                return Single.error(new Throwable(message));
            }
            return Single.just(data == null ? new ArrayList<Headline>() : data);
        }
    }

    /** The sentences of an article; an unknown article fails with the server message. */
    class Details implements SingleParser<List<HeadlineDetail>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public List<HeadlineDetail> data;

        @Override
        public Single<List<HeadlineDetail>> parse() {
            if (result != 1 || data == null) {
                return Single.error(new Throwable(message));
            }
            return Single.just(data);
        }
    }
}
